/*
 * Account type record whose toString gives the Arabic description when Utils.getLang() is "ar" in
 * any case, otherwise the default one.
 */
package com.privalix.kbe.model

import com.privalix.kbe.utils.Utils

data class AccountType(
		val AC_TYPE_ID: String,
		val TYPE_DESC: String,
		val TYPE_DESC_AR: String,
		val TYPE_ID: Double
) {
	override fun toString(): String {
		return if (Utils.getLang().toLowerCase() == "ar") {
			TYPE_DESC_AR
		} else {
			TYPE_DESC
		}
	}
}
