/*
 * Request body holding a login ID, OTP type and OTP value.
 */
package com.privalix.kbe.model

data class CheckOTPRequest (
    var LOGIN_ID:String,
    var OTP_TYPE:String,
    var OTP_VALUE:String
        )
