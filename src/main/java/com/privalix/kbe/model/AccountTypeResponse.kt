package com.privalix.kbe.model

/**
 * Each list entry is a BANKS record, which shares its name with this property.
 */
data class AccountTypeResponse(
	val BANKS: List<BANKS>
)
