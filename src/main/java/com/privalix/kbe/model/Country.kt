/*
 * Holds a country's code and names in English and Arabic; printing it shows the nationality in the
 * current language, not the country name.
 */
package com.privalix.kbe.model

import com.privalix.kbe.utils.Utils

data class Country(
    val COUNTRY_CODE: String,
    val COUNTRY_DESC: String,
    val COUNTRY_DESC_AR: String,
    val NATIONALITY_AR: String,
    val NATIONALITY_EN: String
){

    override fun toString(): String {
        return if (Utils.lang.lowercase() == "ar") NATIONALITY_AR else NATIONALITY_EN;
    }
}
