/*
 * Wraps a single list field named BS that holds BS values.
 */
package com.privalix.kbe.model

data class CountryResponse(
    val BS: List<BS>
)
