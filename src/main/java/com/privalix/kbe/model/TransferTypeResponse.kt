/*
 * Wraps a list of TrfBS entries under a property named TrfBS.
 */
package com.privalix.kbe.model

data class TransferTypeResponse(
    val TrfBS: List<TrfBS>
)
