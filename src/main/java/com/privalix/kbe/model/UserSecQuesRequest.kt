/*
 * Holds one security-question answer with login, question, sequence and device identifiers.
 */
package com.privalix.kbe.model

data class UserSecQuesRequest(

    var ANSWER: String,
    var LOGIN_ID: String,
    var QUESTION_ID: String,
    var SEQ_ID: String,
    var DEVICE_ID: String
)
