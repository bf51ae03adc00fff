/*
 * Wraps the BNF list, and each entry displays as its BEN_NAME.
 */
package com.privalix.kbe.model

data class BeneficiariesResponse(
        val BNF: List<BNF>
)
