/*
 * Holds the text of one term; TermsResponse lists these entries.
 */
package com.privalix.kbe.model

data class TERMS(
    val TERM_TEXT: String
)
