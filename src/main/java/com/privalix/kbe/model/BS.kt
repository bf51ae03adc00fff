/*
 * Record whose toString returns COUN_NAME_AR when Utils.lang, lower-cased, equals "ar", and
 * COUN_NAME otherwise.
 */
package com.privalix.kbe.model

import com.privalix.kbe.utils.Utils

data class BS(
        val COUN_CODE3: String,
        val COUN_NAME: String,
        val COUN_NAME_AR: String
) {
    override fun toString(): String {
        return if (Utils.lang.toLowerCase() == "ar") {
            COUN_NAME_AR
        } else {
            COUN_NAME
        }
    }
}
