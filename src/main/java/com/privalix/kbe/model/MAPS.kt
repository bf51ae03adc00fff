/*
 * Branch map entry displayed by its Arabic name when the language is "ar" in any case, and by its
 * English name otherwise.
 */
package com.privalix.kbe.model

import com.privalix.kbe.utils.Utils

data class MAPS(
    var BRN_MAP_INFO: String,
    var BRN_NAME: String,
    var BRN_NAME_AR: String
) {
    override fun toString(): String {
        return if (Utils.getLang().equals("ar", true)) BRN_NAME_AR else BRN_NAME
    }
}
