package com.privalix.kbe.model

/**
 * Wraps the SEC entries in a list that is never null but may be empty.
 */
data class SecQuestionsResponse(
    val SEC: List<SEC>
){
    // Not part of the reply: set to Utils.FailureCodeNeg when the request for this set failed.
    @Transient
    var responseCode: String? = null
}
