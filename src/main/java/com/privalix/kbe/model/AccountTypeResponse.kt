package com.privalix.kbe.model

/**
 * Each list entry is an AccountType record, though the reply names the list BANKS.
 */
data class AccountTypeResponse(
	val BANKS: List<AccountType>
)
