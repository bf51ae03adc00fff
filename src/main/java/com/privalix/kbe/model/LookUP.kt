/*
 * Lookup entry whose displayed text is its Arabic description when the language is "ar" in any
 * letter case, and its English description otherwise.
 */
package com.privalix.kbe.model

import com.privalix.kbe.utils.Utils

data class LookUP(val DESC_A: String, val DESC_E: String, val LOOKUP_ID: String) {
    override fun toString(): String {
        return if (Utils.getLang().equals("ar", true)) DESC_A else DESC_E
    }
}
