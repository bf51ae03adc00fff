/*
 * Holds one customer's profile in read-only properties; as a data class, its equality, hashing and
 * copy use all twenty-four constructor values.
 */
package com.privalix.kbe.model

/**
 * The Any? fields accept any type or null, while every String field must be non-null; CURR_ID is
 * the only Double.
 */
data class USER(
   val BLOCK_NUM: Any?,
   val BUILD_NUM: Any?,
   val CURR_CODE: String,
   val CURR_ID: Double,
   val CUST_ADDR: String,
   val CUST_CITY: String,
   val CUST_DOB: String,
   val CUST_EMAIL: String,
   val CUST_ID: String,
   val CUST_ID_EXP: String,
   val CUST_NAME_A: String,
   val CUST_NAME_E: String,
   val CUST_NATION: String,
   val CUST_TEL: String,
   val FLAT_NUM: Any?,
   val FLOOR_NUM: Any?,
   val REMARKS: String,
   val SALARY: String,
   val SALARY_RANGE: Any?,
   val SPONSOR_DETAIL: Any?,
   val STREET: String,
   val DOC_UPLOAD_ENABLED: String,
   val CHANGE_PWD_ENABLED: String,
   val CUST_MIDDLE_NAME: String
)
