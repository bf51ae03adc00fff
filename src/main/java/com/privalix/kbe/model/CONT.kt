/*
 * Holds one contact entry in English and Arabic; printing it shows only the contact text.
 */
package com.privalix.kbe.model

import com.privalix.kbe.utils.Utils

data class CONT(
    val CONT_INFO: String,
    val CONT_INFO_AR: String,
    val TITLE: String,
    val TITLE_AR: Any
){
    override fun toString(): String {
        // The check ignores case, so "AR" also selects Arabic; any other language gets English.
        if (Utils.lang.lowercase() == "ar")
            return this.CONT_INFO_AR;
        else
            return this.CONT_INFO
    }

}
