/*
 * Carries a login ID with the new passcode and its confirmation.
 */
package com.privalix.kbe.model

data class ResetPasscodeRequest(
    val CONF_PWD: String,
    val LOGIN_ID: String,
    val NEW_PWD: String
)
