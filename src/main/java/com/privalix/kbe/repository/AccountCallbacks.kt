/*
 * Each class here does one of two things. It publishes a reply's body or error String to LiveData,
 * or, as a SessionCallback, it first gets the session check's reply and only then sends its own
 * request through RetrofitClient.apiInterface. The String subclasses feed a
 * MutableLiveData<String?>; the others accept any value, since a session callback may publish
 * "unauthenticated", an error String or the body. Where there are arguments, they are kept in
 * fields until request() runs, so they are read after the session reply and not when the callback
 * is made.
 */
package com.privalix.kbe.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.example.mvvmkotlinexample.retrofit.RetrofitClient
import com.privalix.kbe.model.GenOTPRequest
import com.privalix.kbe.model.LangRequest
import com.privalix.kbe.model.NotficationUpdateRequst
import com.privalix.kbe.model.ResetPasscodeRequest
import com.privalix.kbe.model.SessionResponse
import com.privalix.kbe.model.UserInquiryRequest
import com.privalix.kbe.model.UserinfoResponse
import com.privalix.kbe.utils.Utils

// Callbacks of the account: login, sign-up, OTP, password, user info, notifications, language.

class GetServicesApiCallCallback(data: MutableLiveData<String?>) : StringCallback(data)

class GetRegCallback(data: MutableLiveData<String?>) : StringCallback(data)

class GetUservalidationCallback(data: MutableLiveData<String?>) : StringCallback(data)

class GetCreateSessionCallback(data: MutableLiveData<String?>) : StringCallback(data)

class GetOtpCallback(data: MutableLiveData<in Any>) : PostCallback<String>(data)

/**
 * The OTP request is built only after the session check passes; its reply or error goes to the
 * same data.
 */
class GetOtpCallback2(data: MutableLiveData<in Any>, private val item: GenOTPRequest) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getOtp(item))
}

class CheckOtpCallback(data: MutableLiveData<in Any>) : PostCallback<String>(data)

class ResetPasscodeCallback(data: MutableLiveData<in Any>) : PostCallback<String>(data)

class ResetPasscodeCallback2(private val restpas: ResetPasscodeRequest, data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.ResetPasscode(restpas))
}

class GetUserinfoCallback(data: MutableLiveData<in Any>) : PostCallback<UserinfoResponse>(data)

class GetUserinfoCallback2(private val s: String, data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getUserinfo(s))
}

// Publishes the session reply itself; the remittance screen stores its SESSION_ID.
class GetUserSessionCallback(data: MutableLiveData<in Any>) : PostCallback<SessionResponse>(data)

class GetUserNotificationsCallback(mContext: Context, data: MutableLiveData<in Any>) : SessionCallback(data) {
    /**
     * Utils.loginid is read when request() runs, after the session reply, not when the callback is
     * built.
     */
    override fun request() = post(RetrofitClient.apiInterface.getUserNotifications(Utils.loginid))
}

class GetNotficationStatusCallback(
    private val notficationUpdateRequst: NotficationUpdateRequst,
    data: MutableLiveData<in Any>
) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getNotficationStatus(notficationUpdateRequst))
}

class GetSubmitInquiryCallback(private val userInquiryRequest: UserInquiryRequest, data: MutableLiveData<in Any>) :
    SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.getSubmitInquiry(userInquiryRequest))
}

class GetUserLangCallback(private val langRequest: LangRequest, data: MutableLiveData<in Any>) : SessionCallback(data) {
    /**
     * The language request goes out only with a matching session; otherwise data gets
     * "unauthenticated" and nothing is sent.
     */
    override fun request() = post(RetrofitClient.apiInterface.getLang(langRequest))
}
