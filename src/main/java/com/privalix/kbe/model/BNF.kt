/*
 * Holds one beneficiary record, and its toString returns only BEN_NAME, so anything that shows it
 * through toString displays just that name.
 */
package com.privalix.kbe.model

/**
 * This is a plain class, not a data class, so equals compares identity. BEN_NAME is the only var,
 * so it is the one field that can change after construction.
 */
class BNF(
        val APPROVAL_STATUS: String,
        val BANK_ACC_NAME: String,
        val BEN_ACT: String?,
        var BEN_NAME: String,
        val BNF_BANK_CODE_EN: String,
        val BRN_NAME: String,
        val COUN_CODE: String?,
        val CURR_CODE: String,
        val CURR_DECIMAL: Double,
        val CURR_ID: Double,
        val CUST_ADDR: String?,
        val CUST_DOB: String?,
        val CUST_ID: String,
        val CUST_NAME: String,
        val CUST_NO: Double,
        val CUST_TEL: String,
        val ENABLED_BNF: Double,
        val FAV_BNF: Double?,
        val PAY_BANK_ID: Double,
        val REL_TO_BNF: String,
        val SYS_DATE: String,
        val TRANSFER_TYPE: String
) {
    override fun toString(): String {
        return BEN_NAME
    }
}
