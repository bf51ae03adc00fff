/*
 * Several lookups come as two classes: the plain one posts a typed reply as it is, while the one
 * ending in 2 waits for the session check and then sends the lookup. Those without arguments
 * (nationalities, FAQ, promotions, branch locations, contact details) send a fixed request, so
 * their reply depends only on the server. Any reply, error or "unauthenticated" lands in the one
 * data, so a value there may be a String or a body.
 */
package com.privalix.kbe.repository

import androidx.lifecycle.MutableLiveData

import com.example.mvvmkotlinexample.retrofit.RetrofitClient
import com.privalix.kbe.model.ContactUsResponse
import com.privalix.kbe.model.ListSourceofIncomeResponse
import com.privalix.kbe.model.NationalityResponse
import com.privalix.kbe.model.TermsResponse

// Callbacks of the lists and texts that several screens show: lookups, nationalities, FAQ,
// promotions, branches, contact details and terms.

class GetRelationCallback(data: MutableLiveData<in Any>) : PostCallback<ListSourceofIncomeResponse>(data)

class GetRelationCallback2(private val s: String, data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getRelation(s))
}

class GetOccupationCallback(data: MutableLiveData<in Any>) : PostCallback<ListSourceofIncomeResponse>(data)

class GetOccupationCallback2(private val s: String, data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getRelation(s))
}

class GetNationalityCallback(data: MutableLiveData<in Any>) : PostCallback<NationalityResponse>(data)

class GetNationalityCallback2(data: MutableLiveData<in Any>) : SessionCallback(data) {
    /**
     * Only the session gates this call; a failed session request posts its error String instead.
     */
    override fun request() = post(RetrofitClient.apiInterface.getNationality())
}

class GetFaqCallback(data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getFaq())
}

class GetPromoCallback(data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getPromo())
}

class GetBranchLocationCallback(data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getBranchLocation())
}

class GetContactUsCallback(data: MutableLiveData<in Any>) : PostCallback<ContactUsResponse>(data)

class GetContactUsCallback2(data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getContactUs())
}

class GetListingTermsCallback(data: MutableLiveData<in Any>) : PostCallback<TermsResponse>(data)

class GetListingTermsCallback2(private val s: String?, data: MutableLiveData<in Any>) : SessionCallback(data) {
    /**
     * A null s throws NullPointerException inside the session reply, so s must be set by the time
     * that reply arrives.
     */
    override fun request() = post(RetrofitClient.apiInterface.getListingTerms(s!!))
}
