/*
 * Pairs a LOGIN_ID with an OTP_TYPE, both mutable and non-null.
 */
package com.privalix.kbe.model

data class SendOtpRequest (var LOGIN_ID : String, var OTP_TYPE : String)
