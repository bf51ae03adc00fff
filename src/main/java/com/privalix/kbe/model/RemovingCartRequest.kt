/*
 * Names a cart entry to remove by customer, EFT number and whole-number amount.
 */
package com.privalix.kbe.model

data class RemovingCartRequest(
    val CUST_ID: String,
    val CUST_NO: Int,
    val EFT_NUM: String,
    val FC_AMOUNT: Int
)
