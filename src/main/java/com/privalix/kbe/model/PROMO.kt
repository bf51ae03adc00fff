/*
 * Promotion record that pairs a description with its PROMO_CLOB text.
 */
package com.privalix.kbe.model

data class PROMO(
    val PROMO_CLOB: String,
    val PROMO_DESC: String
)
