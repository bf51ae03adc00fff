/*
 * Wraps the list of REMIT entries that make up the remittance cart.
 */
package com.privalix.kbe.model

data class RemittanceCartResponse(
    val REMIT: List<REMIT>
)
