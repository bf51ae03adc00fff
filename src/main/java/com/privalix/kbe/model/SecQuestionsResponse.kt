package com.privalix.kbe.model

/**
 * Wraps the SEC entries in a list that is never null but may be empty.
 */
data class SecQuestionsResponse(
    val SEC: List<SEC>
)
