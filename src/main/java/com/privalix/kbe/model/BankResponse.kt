package com.privalix.kbe.model

/**
 * Each BANKSX entry renders its own name through toString in the current language.
 */
data class BankResponse(
        val BANKS: List<BANKSX>
)
