/*
 * Holds one SESSION_ID string, the element type of SessionResponse.SESSION.
 */
package com.privalix.kbe.model

data class SESSION(
    val SESSION_ID: String
)
