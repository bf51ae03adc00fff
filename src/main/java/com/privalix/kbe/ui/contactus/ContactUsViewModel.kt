/*
 * Passes contact-page requests straight to Repository and casts each result to LiveData<Any>? so
 * callers observe a single type. Only the inquiry submission does more: it sets the request's
 * CUST_ID from the LOGIN_ID in shared preferences before sending.
 */
package com.privalix.kbe.ui.contactus

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.privalix.kbe.model.ListSourceofIncomeResponse
import com.privalix.kbe.model.UserInquiryRequest
import com.privalix.kbe.repository.Repository
import com.privalix.kbe.utils.Utils

class ContactUsViewModel : ViewModel() {

    var RelationLiveData: MutableLiveData<ListSourceofIncomeResponse>? = null
    fun getRelation(): LiveData<Any>? {
        return Repository.getRelation("ONLINE_WEB_INQR_TYPE", false) as LiveData<Any>?

    }


    fun getContactUs(): LiveData<Any>? {
        return Repository.getContactUs(false) as LiveData<Any>?
    }

    fun getUserinfo(): LiveData<Any>? {
        return Repository.getUserinfo(Utils.loginid,  false)
    }

    fun getSubmitInquiry(userInquiryRequest: UserInquiryRequest , context: Context): LiveData<Any>? {

        val map = context?.let { Utils.getSharedPreferences(it) }
       // If the preferences map or its LOGIN_ID entry is null, Kotlin's null-safe toString()
       // yields the text "null", and that text is sent as CUST_ID.
       userInquiryRequest.CUST_ID=map?.get("LOGIN_ID").toString()

        return Repository.getSubmitInquiry(userInquiryRequest) as LiveData<Any>?
    }




}
