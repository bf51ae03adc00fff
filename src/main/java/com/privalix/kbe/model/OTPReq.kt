/*
 * OTP result that pairs an error text with the otp value.
 */
package com.privalix.kbe.model

data class OTPReq(
    val error: String,
    val otp: String
)
