/*
 * Mutable payload with a new beneficiary's account, bank, identity and contact fields plus
 * CUST_ID; all are non-null, so each must be set at construction.
 */
package com.privalix.kbe.model

data class AddBeneficiaryRequest(
		var BNF_ACC_CURR_ID: Int,
		var BNF_ACC_NUM: String,
		var BNF_ACC_TYPE: String,
		var BNF_ADDRESS1: String,
		var BNF_ADDRESS2: String,
		var BNF_BANK_BRANCH: String,
		var BNF_BANK_ID: Int,
		var BNF_ID_CARD_NUM: String,
		var BNF_NAME: String,
		var BNF_NATIONALITY: String,
		var BNF_TEL_NUM: String,
		var CITY: String,
		var COUNTRY: String,
		var CUST_ID: String,
		var REL_TO_BNF: String,
		var TRANSFER_TYPE: String
) {

}
