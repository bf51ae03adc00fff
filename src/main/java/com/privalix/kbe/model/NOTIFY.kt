/*
 * Notification record with a title, a message, a creation time and a viewed flag held as text.
 */
package com.privalix.kbe.model

data class NOTIFY(
    val CREATED_ON: String,
    val IS_VIEW: String,
    val NF_MSG: String,
    val NF_TITLE: String
)
