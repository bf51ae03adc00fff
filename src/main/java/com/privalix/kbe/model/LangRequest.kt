/*
 * Carries a chosen language together with login, device, session and request-source identifiers.
 */
package com.privalix.kbe.model

data class LangRequest(var LOGIN_ID : String, var LANG : String,var REQ_FROM : String,var DEVICE_ID : String,var SESSION_ID : String) {
}
