package com.privalix.kbe.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privalix.kbe.model.LoginRequest
import com.privalix.kbe.model.SessionRequest
import com.privalix.kbe.repository.Repository

class MainActivityViewModel : ViewModel() {
    /**
     * Null until getUser runs. Each getUser call replaces it with a new LiveData, so observers of
     * an earlier one get no later results.
     */
    var servicesLiveData: MutableLiveData<String>? = null
    /**
     * This function uses for login for the authentication
     * @param [loginRequest] Login Request
     * @return LiveData<String> This function returns livedata
     */
    fun getUser(loginRequest:LoginRequest): LiveData<String> {
        servicesLiveData= Repository.getServicesApiCall(loginRequest) as MutableLiveData<String>?
        return servicesLiveData!!
    }
    /**
     * This function uses for getting the user information
     * @param [loginID] The LoginID
     * @return LiveData<Any>
     */
    fun getUserinfo(loginID:String):LiveData<Any>{
        // Passes false here, while ForgotpasswordViewModel passes true to the same Repository
        // call.
        return  Repository.getUserinfo(loginID,false)
    }

    /**
     * This function uses for getting the contact us information
     * @return LiveData<Any>
     */
    fun getContactUs(): LiveData<Any> {
        return Repository.getContactUs(true) as LiveData<Any>
    }

    /**
     * This function uses for creating the session
     * @param [sessionRequest] SessionRequest
     * @return LiveData<String>
     */
    fun createSession(sessionRequest: SessionRequest): LiveData<String>  {
        return Repository.getCreateSession(sessionRequest) as LiveData<String>
    }

}
