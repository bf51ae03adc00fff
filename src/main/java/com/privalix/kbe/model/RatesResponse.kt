/*
 * Wraps the list of RATES entries carried by a rates reply.
 */
package com.privalix.kbe.model

data class RatesResponse(
    val RATES: List<RATES>
)
