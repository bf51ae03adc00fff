/*
 * Wraps a list of UserSecQuestion entries held in the SEC property.
 */
package com.privalix.kbe.model

data class UserSecQuestionsResponse(

    var SEC: List<UserSecQuestion>
)
