/*
 * Gives the sign-up screens LiveData for lookup lists (salary ranges, countries, nationalities,
 * occupations, security questions), registration, security-question answers, OTP generation and
 * checking, and document uploads. It keeps no state and returns what each Repository call
 * produces, cast to the declared type.
 */
package com.privalix.kbe.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privalix.kbe.model.CheckOTPRequest
import com.privalix.kbe.model.DocUploadRequest
import com.privalix.kbe.model.GenOTPRequest
import com.privalix.kbe.model.RegistrationRequest
import com.privalix.kbe.model.UserSecQuesRequest
import com.privalix.kbe.repository.Repository

class SignUpViewModel: ViewModel() {
    fun getSalary(): LiveData<Any> {
      // Generic casts are unchecked at runtime, so a mismatched value type only fails where an
      // observer uses it.
      return  Repository.getRelation("SALARY_RANGE",true) as LiveData<Any>
    }

    fun getCountrys(): LiveData<Any> {
        return Repository.getCountry(true) as LiveData<Any>
    }
    fun getNationality(): LiveData<Any> {
        return Repository.getNationality(true) as LiveData<Any>
    }
    /**
     * Unlike the other lookups, this returns MutableLiveData; the cast throws if Repository hands
     * back a plain LiveData.
     */
    fun getOccupation(): MutableLiveData<Any> {
        return Repository.getOccupation("OCCUPATION",true) as MutableLiveData<Any>
    }

    fun getSecQuestions(): LiveData<Any> {
        return Repository.getSecQuestions(true) as LiveData<Any>
    }

    fun Reg(item: RegistrationRequest): LiveData<String> {
        return Repository.getReg(item) as LiveData<String>
    }

    /**
     * Both security-question requests go to Repository together; getSecQues1 takes the same
     * arguments but calls a different Repository method.
     */
    fun getSecQues2(item: UserSecQuesRequest, item1: UserSecQuesRequest): LiveData<Any> {
            return Repository.getSecQuesRequest2(item,item1,true) as LiveData<Any>

    }

    fun getSecQues1(item: UserSecQuesRequest, item1: UserSecQuesRequest): LiveData<Any> {
    return Repository.getSecQuesRequest1(item,item1,true) as LiveData<Any>

}

    fun getOTP(item: GenOTPRequest): LiveData<Any> {
        return Repository.getOtp(item,true)
    }

    fun checkOTP(item: CheckOTPRequest): LiveData<Any> {
        return Repository.checkOtp(item)
    }

    /**
     * Both document requests are passed to Repository together in one call.
     */
    fun UploadImages(item: DocUploadRequest, item1: DocUploadRequest):LiveData<Any> {

        return Repository.getUploadImages(item,item1,true) as LiveData<Any>

    }
}
