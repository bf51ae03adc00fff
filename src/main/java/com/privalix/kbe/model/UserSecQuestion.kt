/*
 * Holds one question whose toString shows text for Utils.lang.
 */
package com.privalix.kbe.model

import com.privalix.kbe.utils.Utils

data class UserSecQuestion (var QUES_ANS : String, var QUES_DESC : String, var QUES_DESC_AR : String, var QUES_ID : Double){
    override fun toString(): String {
        // Any case of "ar", such as "AR", yields QUES_DESC_AR; otherwise QUES_DESC.
        return if(Utils.lang.toLowerCase() == "ar") QUES_DESC_AR else QUES_DESC
    }
}
