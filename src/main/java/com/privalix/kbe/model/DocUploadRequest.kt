/*
 * Carries a document upload's customer id, page, type and value as mutable strings.
 */
package com.privalix.kbe.model

data class DocUploadRequest (
    var CUST_ID: String,
    var DOC_PAGE: String,
    var DOC_TYPE: String,
    var DOC_VALUE: String
)
