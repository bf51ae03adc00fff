package com.privalix.kbe.model

/**
 * Entries are BANKSXX branch records, though the property has the same name, BANKS, as in
 * BankResponse.
 */
data class BranchesResponse(
        val BANKS: List<BANKSXX>
)
