/*
 * Carries one customer inquiry in var fields that can change after construction.
 */
package com.privalix.kbe.model

data class UserInquiryRequest(
    var CUST_ID: String,
    var INQR_SUBJECT: String,
    var INQR_TEXT: String,
    var INQR_TYPE: String
)
