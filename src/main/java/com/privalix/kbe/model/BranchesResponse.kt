package com.privalix.kbe.model

/**
 * Entries are Branch records, though the property has the same name, BANKS, as in
 * BankResponse.
 */
data class BranchesResponse(
        val BANKS: List<Branch>
)
