/*
 * Bank record whose toString reads Utils.lang on every call, so the name it shows follows later
 * language changes.
 */
package com.privalix.kbe.model

import com.privalix.kbe.utils.Utils

data class Bank(
        val BANK_ID: Double,
        val BANK_NAME_AR: String,
        val BANK_NAME_EN: String
) {
    override fun toString(): String {
        return if (Utils.lang.toLowerCase() == "ar") {
            BANK_NAME_AR
        } else {
            BANK_NAME_EN
        }
    }
}
