/*
 * Forwards profile-screen requests to Repository and hands back LiveData for the caller to
 * observe, holding no state of its own. Most results are cast to LiveData<Any>.
 */
package com.privalix.kbe.ui.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.privalix.kbe.model.CheckOTPRequest
import com.privalix.kbe.model.GenOTPRequest
import com.privalix.kbe.model.UserSecQuesRequest
import com.privalix.kbe.repository.Repository
import com.privalix.kbe.utils.Utils

class MyProfileViewModel : ViewModel() {

    /**
     * getSecQues2 and getSecQues1 pass identical arguments to the same repository call, so both
     * behave the same.
     */
    fun getSecQues2(item: UserSecQuesRequest,item1: UserSecQuesRequest): LiveData<Any> {
        return Repository.getSecQuesRequest1(item,item1, false) as LiveData<Any>

    }
    fun getSecQues1(item: UserSecQuesRequest,item1: UserSecQuesRequest): LiveData<Any> {
        return Repository.getSecQuesRequest1(item,item1, false) as LiveData<Any>

    }
    fun getSecQuestions(): LiveData<Any> {
        return Repository.getSecQuestions(false) as LiveData<Any>

    }
    fun getUserinfo(): LiveData<Any> {
        // The login id comes from the shared Utils field, not a parameter, so it must be set
        // before this runs.
        return Repository.getUserinfo(Utils.loginid,false)
    }
    fun getBNF(mContext: Context): LiveData<Any> {
        return Repository.getBNF(mContext) as LiveData<Any>
    }
    /**
     * Only this result is nullable, so callers need a safe call before observing it.
     */
    fun getOTP(item: GenOTPRequest): LiveData<Any>? {
        return Repository.getOtp(item,true)

    }
    fun checkOTP(item: CheckOTPRequest): LiveData<Any> {
        return Repository.checkOtp(item)
    }
}
