/*
 * Holds a lookup ID with two descriptions; toString returns one of them.
 */
package com.privalix.kbe.model

import com.privalix.kbe.utils.Utils

data class TrfBS(
    val DESC_A: String,
    val DESC_E: String,
    val LOOKUP_ID: String
) {
    override fun toString(): String {
        // Case is ignored, so "AR" or "ar" gives DESC_A; any other lang gives DESC_E.
        return if (Utils.lang.lowercase() == "ar") DESC_A else DESC_E
    }
}
