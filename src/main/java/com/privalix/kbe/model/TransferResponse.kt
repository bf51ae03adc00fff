/*
 * Wraps a list of History entries under a property named History.
 */
package com.privalix.kbe.model

data class TransferResponse(
    val History: List<History>
)
