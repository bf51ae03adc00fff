/*
 * Response that wraps the list of countries in a field named Country.
 */
package com.privalix.kbe.model

data class NationalityResponse(
    val Country: List<Country>
)
