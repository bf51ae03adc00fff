package com.privalix.kbe.model

import com.privalix.kbe.utils.Utils

data class SEC(
    val QUESTION: String,
    val QUESTION_AR: String,
    val QUES_ID: Double
){

    // Shows the question in the app's current language
    override fun toString(): String {
        // Any language code other than "ar", in any letter case, falls back to QUESTION.
        return when(Utils.lang.toLowerCase())
        {
            "ar" -> QUESTION_AR
            else -> QUESTION
        }

    }
}
