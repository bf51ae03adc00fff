/*
 * Request body for a login, with an id and password that are both nullable and default to null.
 */
package com.privalix.kbe.model

data class LoginRequest(
    var LOGIN_ID: String? = null,
    var LOGIN_PWD: String? = null
)
