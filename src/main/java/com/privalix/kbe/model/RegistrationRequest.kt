/*
 * Groups a registration request's customer, address, login and API fields into one data class
 * whose properties are all non-null, mutable Strings.
 */
package com.privalix.kbe.model

/**
 * No parameter has a default, so callers must pass every field; the generated equals, hashCode and
 * copy cover all of them.
 */
data class RegistrationRequest (

    var API_PARAM:String,
    var API_SEC_KEY:String,
    var BLOCK_NUM:String,
    var BUILD_NUM:String,
    var CUST_ADDR:String,
    var CUST_CITY:String,
    var CUST_DOB:String,
    var CUST_EMAIL:String,
    var CUST_ID:String,
    var CUST_ID_EXP:String,
    var CUST_MIDDLE_NAME:String,
    var CUST_NAME_A:String,
    var CUST_NAME_E:String,
    var CUST_NATION:String,
    var CUST_TEL:String,
    var FLAT_NUM:String,
    var FLOOR_NUM:String,
    var GENDER:String,
    var LOGIN_ID:String,
    var LOGIN_PWD:String,
    var OCCUPATION:String,
    var REMARKS:String,
    var SALARY_RANGE:String,
    var SESSION_ID:String,
    var SPONSOR_DETAIL:String,
    var STREET:String,
    var USER_IP:String
)
