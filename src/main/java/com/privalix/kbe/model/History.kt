/*
 * Holds one money-transfer record with beneficiary and bank details, customer details, currency
 * rate, amounts, commission, discount and payment status. Gson fills these properties from JSON
 * keys that match their exact names.
 */
package com.privalix.kbe.model

import com.google.gson.annotations.SerializedName

/**
 * The EFT property takes its value from the "EFT#" key, which is not a legal Kotlin name. Fields
 * typed Any? accept any JSON value.
 */
data class History(
    val BEN_ACT: String?,
    val BEN_BANK: String,
    val BEN_BANK_BRN_ADDR1: Any?,
    val BEN_BRN_CODE: String,
    val BEN_BRN_NAME: String,
    val BEN_NAME: String,
    val BEN_TEL1: Any?,
    val BEN_TEL2: Any?,
    val COMMISSION: Double,
    val CURR_CODE: String,
    val CURR_RATE: Double,
    val CUST_ID: String,
    val CUST_NAME: String,
    val CUST_TEL: String,
    val DEST_COUNTRY_NAME: String,
    val DISCOUNT: Double,
    @SerializedName("EFT#")
    val EFT: String,
    val LC_AMOUNT: Double,
    val LC_AMOUNT_TOTAL: Double,
    val PAID_STATUS: String,
    val PAYMENT_METHOD: String,
    val KWD_1_FC: String,
    val TRAN_DATE: String,
    val TRAN_ID: String,
    val TRF_AMOUNT: Double
)
