package com.privalix.kbe.model

import com.privalix.kbe.utils.Utils

data class Purpose(val PP_CODE: String, val PP_DESC: String, val PP_DESC_AR: String) {
    // Shows the description in the app's current language
    override fun toString(): String {
        // Any casing of "ar" picks the Arabic text; every other language falls back to PP_DESC.
        if (Utils.getLang().lowercase() == "ar"){
            return PP_DESC_AR
        } else{
            return PP_DESC
        }
    }
}
