/*
 * Wraps a list of Purpose entries under the purpose property.
 */
package com.privalix.kbe.model

data class PurposeResponse(
    val purpose: List<Purpose>
)
