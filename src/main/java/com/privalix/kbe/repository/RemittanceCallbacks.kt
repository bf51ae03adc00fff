/*
 * Each class waits for the session check, then sends a remittance request with any amounts and ids
 * it was built with, and posts the reply or error String to its data. Ids converted with toInt
 * drop any fraction, so 12.9 becomes "12", and values beyond Int range clamp to Int.MAX_VALUE or
 * Int.MIN_VALUE. The cart and transfer lists are fetched for Utils.loginid as it stands at request
 * time.
 */
package com.privalix.kbe.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.example.mvvmkotlinexample.retrofit.RetrofitClient
import com.privalix.kbe.model.PayLinkRequest
import com.privalix.kbe.model.RemovingCartRequest
import com.privalix.kbe.model.SendMonyRequest
import com.privalix.kbe.utils.Utils

// Callbacks of sending money: rates, charges, validation, the cart and the transfers. Currency and
// bank ids arrive as Double and go out as whole numbers, so 12.0 is sent as "12".

class GetDailyRatesCallback(data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getDailyRates(Utils.loginid))
}

class GetExchRateCallback(private val amount: String, private val currId: Double, data: MutableLiveData<in Any>) :
    SessionCallback(data) {
    /**
     * amount is sent as typed, without parsing; only currId is converted.
     */
    override fun request() = post(RetrofitClient.apiInterface.getExchRate(amount, currId.toInt().toString()))
}

class GetCommissionRateCallback(
    private val amount: String,
    private val currId: Double,
    private val payBankId: Double,
    data: MutableLiveData<in Any>
) : SessionCallback(data) {
    /**
     * The arguments go in the order amount, currency, paying bank, and each id is converted the
     * same way.
     */
    override fun request() = post(
        RetrofitClient.apiInterface.getCommissionRate(amount, currId.toInt().toString(), payBankId.toInt().toString())
    )
}

class GetSourceofIncomeResponseCallback(data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getSourceofIncomeList())
}

class GetPurposeCallback(private val payBankId: Double, data: MutableLiveData<in Any>) : SessionCallback(data) {
    /**
     * Purposes are requested per paying bank, so a new payBankId needs a new callback.
     */
    override fun request() = post(RetrofitClient.apiInterface.getPurposeList(payBankId.toInt().toString()))
}

class GetOtherChargesCallback(mContext: Context?, data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getOtherCharges(Utils.loginid))
}

class SendMoneyValidationCallback(private val sendingData: String, data: MutableLiveData<in Any>) : SessionCallback(data) {
    /**
     * sendingData is a ready String and is sent unchanged.
     */
    override fun request() = post(RetrofitClient.apiInterface.getsendMoneyValidation(sendingData))
}

class GetMoneyTransferCallback(private val item: SendMonyRequest, data: MutableLiveData<in Any>) : SessionCallback(data) {
    /**
     * The transfer goes out only after the session matches; an "unauthenticated" value means
     * nothing was sent.
     */
    override fun request() = post(RetrofitClient.apiInterface.getMoneyTransfer(item))
}

class SendPaylinkCallback(private val item: PayLinkRequest, data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.sendPaylink(item))
}

class GetRemittanceCartCallback(mContext: Context?, data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getRemittanceCart(Utils.loginid))
}

class RemovingCartCallback(private val removingCartRequest: RemovingCartRequest, data: MutableLiveData<in Any>) :
    SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getRemovingCart(removingCartRequest))
}

class GetUserTransferCallback(mContext: Context, data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getUserTransfer(Utils.loginid))
}
