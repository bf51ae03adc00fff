/*
 * Wraps the list of PROMO entries under the PROMO property.
 */
package com.privalix.kbe.model

data class PromoResponse(
    val PROMO: List<PROMO>
)
