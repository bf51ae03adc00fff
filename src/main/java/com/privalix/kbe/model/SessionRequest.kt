/*
 * Holds LOGIN_ID, SESSION_ID and USER_IP, each nullable, mutable and null by default.
 */
package com.privalix.kbe.model

data class SessionRequest(
    var LOGIN_ID: String? = null,
    var SESSION_ID : String? = null,
    var USER_IP : String? = null
)
