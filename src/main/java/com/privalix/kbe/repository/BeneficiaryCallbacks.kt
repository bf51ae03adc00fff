/*
 * The session callbacks here keep their arguments as fields and send them only after
 * SessionCallback has matched the session, posting the reply or its error String to the same data.
 * GetCountryCallback takes a CountryResponse reply as it is, with no session check.
 */
package com.privalix.kbe.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.example.mvvmkotlinexample.retrofit.RetrofitClient
import com.privalix.kbe.model.AddBeneficiaryRequest
import com.privalix.kbe.model.CountryResponse
import com.privalix.kbe.model.FavoriteDisabledRequest
import com.privalix.kbe.utils.Utils

// Callbacks of the beneficiaries: the list, adding one and the lookups of the add form.

class GetBNFCallback(mContext: Context?, data: MutableLiveData<in Any>) : SessionCallback(data) {
    /**
     * Utils.loginid is read at request time, not at construction.
     */
    override fun request() = post(RetrofitClient.apiInterface.getBNFList(Utils.loginid))
}

class GetCountryCallback(data: MutableLiveData<in Any>) : PostCallback<CountryResponse>(data)

class GetCountryCallback2(data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getCountryList())
}

class GetCurrencyCallback(private val s: String, data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getCurrency(s))
}

class GetTransferTypeCallback(private val country: String, private val curr: String, data: MutableLiveData<in Any>) :
    SessionCallback(data) {
    /**
     * country and curr are both Strings passed in this order, so swapping them still compiles but
     * changes the request.
     */
    override fun request() = post(RetrofitClient.apiInterface.getTransferTypeList(country, curr))
}

class GetAccountTypesCallback(private val curr: String, data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getAccountTypes(curr))
}

class GetBankCallback(
    private val countryCode: String,
    private val curr: String,
    private val trfmode: String,
    data: MutableLiveData<in Any>
) : SessionCallback(data) {
    /**
     * All three Strings are read only when the session reply arrives.
     */
    override fun request() = post(RetrofitClient.apiInterface.getBanks(countryCode, curr, trfmode))
}

class GetBankBranchCallback(private val mBankID: String, data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getBranches(mBankID))
}

class AddBnfCallback(private val addBeneficiaryRequest: AddBeneficiaryRequest, data: MutableLiveData<in Any>) :
    SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.addBnf(addBeneficiaryRequest))
}

class GetFavDisCallback(private val item: FavoriteDisabledRequest?, data: MutableLiveData<in Any>) : SessionCallback(data) {
    /**
     * A null item throws NullPointerException inside the reply callback, so callers must pass a
     * request.
     */
    override fun request() = post(RetrofitClient.apiInterface.getFavDis(item!!))
}
