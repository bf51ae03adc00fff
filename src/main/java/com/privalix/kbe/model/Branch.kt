/*
 * Branch record whose toString gives BRN_NAME_AR when Utils.lang, lower-cased, is "ar", and
 * BRN_NAME otherwise; the address, city, state and code fields play no part in display.
 */
package com.privalix.kbe.model

import com.privalix.kbe.utils.Utils

data class Branch(
        val BEN_BRN_ADDR1: String,
        val BEN_BRN_CITY: String,
        val BEN_BRN_CODE: String,
        val BEN_BRN_STATE: String,
        val BRN_NAME: String,
        val BRN_NAME_AR: String
) {
    override fun toString(): String {
        return if (Utils.lang.toLowerCase() == "ar") {
            BRN_NAME_AR
        } else {
            BRN_NAME
        }
    }
}
