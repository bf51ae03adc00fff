/*
 * Holds a currency's id, code, name and rate strings.
 */
package com.privalix.kbe.model

data class RATES(
    val CURR_CODE: String,
    val CURR_ID: Double,
    val CURR_NAME_EN: String,
    val CURR_RATE: String,
    val FC_TO_KWD: String,
    val USER_DEFAULT_CURRENCY_CODE: String
){
    /**
     * Printing an instance yields only CURR_CODE.
     */
    override fun toString(): String {
        return CURR_CODE
    }
}
