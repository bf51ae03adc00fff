/*
 * Wraps a list of TERMS entries under a property named TERMS.
 */
package com.privalix.kbe.model

data class TermsResponse(
    val TERMS: List<TERMS>
)
