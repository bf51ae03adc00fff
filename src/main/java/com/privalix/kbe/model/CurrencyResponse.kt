/*
 * Wraps the list of CurrBS currencies under a field named CurrBS.
 */
package com.privalix.kbe.model

data class CurrencyResponse(
    val CurrBS: List<CurrBS>
)
