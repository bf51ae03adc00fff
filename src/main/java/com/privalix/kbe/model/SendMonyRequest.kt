/*
 * Holds sixteen required, immutable values; CUST_NO, FC_AMOUNT, OTHER_CHARGES and both *_TEL
 * fields are Int, while COMM, EXCH_RATE and LC_AMOUNT are Double.
 */
package com.privalix.kbe.model

data class SendMonyRequest(
    val ADDL_INFO: String,
    val BNF_ACC: String,
    val BNF_NAME: String,
    val BNF_TEL: Int,
    val COMM: Double,
    val CUST_NO: Int,
    val CUST_TEL: Int,
    val EXCH_RATE: Double,
    val FC_AMOUNT: Int,
    val LC_AMOUNT: Double,
    val OTHER_CHARGES: Int,
    val PURPOSE_TXN: String,
    val RELATIONSHIP_BNF: String,
    val SESSION_ID: String,
    val SOURCE_OF_INCOME: String,
    val USER_IP: String
)
