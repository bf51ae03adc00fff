/*
 * Gives the forgot-passcode screens LiveData for user lookup and validation, OTP generation and
 * checking, and passcode reset. It holds no state and returns whatever each Repository call
 * produces.
 */
package com.privalix.kbe.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.privalix.kbe.model.CheckOTPRequest
import com.privalix.kbe.model.GenOTPRequest
import com.privalix.kbe.model.ResetPasscodeRequest
import com.privalix.kbe.repository.Repository

class ForgotpasswordViewModel:ViewModel() {

    fun getUserinfo(UserID:String):LiveData<Any>{
        return  Repository.getUserinfo(UserID,true)
    }
    fun getUservalidation(UserID:String):LiveData<String>{
        // The generic casts are unchecked, so a wrong value type only fails where an observer
        // reads it.
        return Repository.getUservalidation(UserID) as LiveData<String>
    }

    fun getResetPasscode(ResetReq: ResetPasscodeRequest): LiveData<Any> {
        return Repository.ResetPasscode(ResetReq,true) as LiveData<Any>
    }

    fun getOTP(item: GenOTPRequest): LiveData<Any> {
        return Repository.getOtp(item,true)
    }

    fun checkOTP(item: CheckOTPRequest): LiveData<Any> {
        return Repository.checkOtp(item)
    }



}
