/*
 * Holds one remittance entry from a RemittanceCartResponse, with all amounts and rates as Double
 * and TRAN_DATE kept as a String.
 */
package com.privalix.kbe.model

/**
 * CUST_NO is a Double here but an Int in RemovingCartRequest, so passing it across needs an
 * explicit conversion.
 */
data class REMIT(
    val BEN_BANK: String,
    val BEN_BR: String,
    val BNF_ACC_NUM: String,
    val BNF_NAME: String,
    val COMMISSION: Double,
    val CURR_CODE: String,
    val CURR_RATE: Double,
    val CUST_ID: String,
    val CUST_NAME: String,
    val CUST_NO: Double,
    val EFT_NUM: String,
    val FC_AMT: Double,
    val KWD_2_FC: Double,
    val LC_AMT: Double,
    val OTHER_CHARGES: Double,
    val TRAN_DATE: String
)
