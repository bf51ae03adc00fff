/*
 * Holds a currency id and its names in English and Arabic; printing it gives the name in the
 * current language.
 */
package com.privalix.kbe.model

import com.privalix.kbe.utils.Utils

data class CurrBS(
    val CURR_ID: Double,
    val CURR_NAME_AR: String,
    val CURR_NAME_EN: String
) {

    override fun toString(): String {
        return if (Utils.lang.lowercase() == "ar") CURR_NAME_AR else CURR_NAME_EN
    }
}
