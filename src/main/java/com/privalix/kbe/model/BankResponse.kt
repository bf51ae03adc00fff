package com.privalix.kbe.model

/**
 * Each Bank entry renders its own name through toString in the current language.
 */
data class BankResponse(
        val BANKS: List<Bank>
)
