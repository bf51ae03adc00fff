/*
 * Wraps a list of CONT entries, each of which prints as its contact text.
 */
package com.privalix.kbe.model

data class ContactUsResponse(
    val CONT: List<CONT>
)
