/*
 * Groups seven mutable, non-null String fields: a key, customer and login identifiers, and three
 * SET_BNF values.
 */
package com.privalix.kbe.model

data class FavoriteDisabledRequest(

    var APP_SECURE_KEY: String,

    var CUST_ID: String,

    var CUST_NO: String,

    var LOGIN_ID: String,

    var SET_BNF_DISABLED: String,

    var SET_BNF_FAV: String,

    var SET_BNF_OPER: String
)
