/*
 * Bundles device, login, mobile number and OTP type as mutable, non-null Strings.
 */
package com.privalix.kbe.model

data class GenOTPRequest (
    var DEVICE_ID: String,

    var LOGIN_ID: String,

    var MOBILE_NUM: String,

    var OTP_TYPE: String
)
