/*
 * Holds one question and answer in English and Arabic, with no language-based toString.
 */
package com.privalix.kbe.model

data class FAQS(
    val FAQ_ANS: String,
    val FAQ_ANS_AR : String,
    val FAQ_QUES: String,
    val FAQ_QUES_AR:String
)
