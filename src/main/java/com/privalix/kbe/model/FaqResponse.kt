/*
 * Wraps a list of FAQS entries in one immutable data holder.
 */
package com.privalix.kbe.model

data class FaqResponse(
    val FAQS: List<FAQS>
)
