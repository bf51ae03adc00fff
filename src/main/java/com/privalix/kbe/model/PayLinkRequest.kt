/*
 * Holds a pay link's customer, payment and amount fields as strings.
 */
package com.privalix.kbe.model

data class PayLinkRequest(
    val CUST_ID: String,
    val EFT_AMOUNT: String,
    val EFT_NUM: String,
    val PAYMENT_ID: String,
    val TOTAL_KNET_AMOUNT: String
)
