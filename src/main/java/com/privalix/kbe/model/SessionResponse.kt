/*
 * Wraps a list of SESSION entries, each carrying one SESSION_ID.
 */
package com.privalix.kbe.model

data class SessionResponse(
    val SESSION: List<SESSION>
)
