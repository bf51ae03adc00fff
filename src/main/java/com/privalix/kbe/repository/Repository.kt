/*
 * Wraps the app's Retrofit endpoints as calls that return LiveData for callers to observe. Each
 * function creates a fresh MutableLiveData and enqueues one or two calls on
 * RetrofitClient.apiInterface. The callback object for each call holds that LiveData and any
 * request arguments. The function then returns the LiveData before any reply arrives. Most
 * functions first call getUserSession with Utils.loginid, so their request data travels inside the
 * callback rather than being sent here; functions taking a flag use true to call the endpoint
 * directly and false to go through that session call. The object keeps no fields of its own; its
 * only shared input is loginid, read again at each call.
 */
package com.privalix.kbe.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.mvvmkotlinexample.retrofit.RetrofitClient
import com.privalix.kbe.model.AddBeneficiaryRequest
import com.privalix.kbe.model.CheckOTPRequest
import com.privalix.kbe.model.DocUploadRequest
import com.privalix.kbe.model.FavoriteDisabledRequest
import com.privalix.kbe.model.GenOTPRequest
import com.privalix.kbe.model.LangRequest
import com.privalix.kbe.model.LoginRequest
import com.privalix.kbe.model.NotficationUpdateRequst
import com.privalix.kbe.model.PayLinkRequest
import com.privalix.kbe.model.RegistrationRequest
import com.privalix.kbe.model.RemovingCartRequest
import com.privalix.kbe.model.ResetPasscodeRequest
import com.privalix.kbe.model.SecQuestionsResponse
import com.privalix.kbe.model.SendMonyRequest
import com.privalix.kbe.model.SessionRequest
import com.privalix.kbe.model.UserInquiryRequest
import com.privalix.kbe.model.UserSecQuesRequest
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.utils.Utils.loginid

import kotlin.jvm.internal.Ref

/**
 * Every function returns a new LiveData at once and fills it later from a Retrofit callback, so a
 * caller must observe it rather than read its value right after the call. The declared return
 * types are mostly nullable, but no branch here returns null.
 */
object Repository {



    //Login Api
    fun getServicesApiCall(loginRequest: LoginRequest): MutableLiveData<String?>? {
        // The LiveData starts with no value, and nothing in this function writes to it; only the
        // callback that receives it can.
        val data: MutableLiveData<String?> = MutableLiveData()
        // The login request is sent directly to getLogin, with no session call before it.
        RetrofitClient.apiInterface.getLogin(loginRequest).enqueue(
            GetServicesApiCallCallback(
                data
            )
        )
        return data
    }


    //GetDailyRates
    fun getDailyRates(): MutableLiveData<Any?>? {
        val data: MutableLiveData<Any?> = MutableLiveData()
        // Only the session request is sent here, and no rates endpoint is called in this function,
        // so any value observers see must come from GetDailyRatesCallback.
        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetDailyRatesCallback(data))
        return data
    }

    //GetBNFList
    fun getBNF(mContext: Context?): MutableLiveData<Any?>? {

        val data: MutableLiveData<Any?> = MutableLiveData()
        // mContext is passed through to the callback unchanged and may be null, as its type
        // allows.
        RetrofitClient.apiInterface.getUserSession(loginid)
        .enqueue(GetBNFCallback(mContext, data))
        return data
    }
    // Get ExchRate
    fun getExchRate(amount: String, currId: Double): MutableLiveData<Any?>? {
        val data: MutableLiveData<Any?> = MutableLiveData()
        // amount stays a String and currId a Double; both reach the callback as given, with no
        // parsing or range check here.
        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetExchRateCallback(amount, currId, data))
        return data
    }

    fun getCommissionRate(
        amount: String, currId: Double, payBankId: Double
    ): MutableLiveData<Any?>? {
        val data: MutableLiveData<Any?> = MutableLiveData()
        // Same path as getExchRate with payBankId added; all three values go to the callback
        // unvalidated.
        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetCommissionRateCallback(amount, currId, payBankId, data))
        return data
    }
    fun getSourceofIncomeResponse(): MutableLiveData<Any?>? {
        val data: MutableLiveData<Any?> = MutableLiveData()

        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetSourceofIncomeResponseCallback(data))
        return data
    }
    //Purpose
    fun getPurpose(payBankId: Double): MutableLiveData<Any?>? {
        val data: MutableLiveData<Any?> = MutableLiveData()

        // payBankId is not used in this function beyond being carried into GetPurposeCallback.
        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetPurposeCallback(payBankId, data))
        return data
    }
    //GetOtherCharges

    fun getOtherCharges(mContext: Context?): MutableLiveData<Any?>? {
        val data: MutableLiveData<Any?> = MutableLiveData()
        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetOtherChargesCallback(mContext, data))
        return data
    }



    /**
     * True calls getCountryList with no session step and uses GetCountryCallback; false goes
     * through the session call and GetCountryCallback2. Both write into the same LiveData, which
     * is returned as read-only LiveData.
     */
    fun getCountry(flag:Boolean): LiveData<Any?>? {
        val data: MutableLiveData<Any?> = MutableLiveData()
        if (flag){
            RetrofitClient.apiInterface.getCountryList().enqueue(GetCountryCallback(data))

        }else{
            RetrofitClient.apiInterface.getUserSession(loginid).enqueue(GetCountryCallback2(data))

        }

        return data
    }

    /**
     * s is forwarded to the callback as is; an empty string is not rejected here.
     */
    fun getCurrency(s: String): MutableLiveData<Any?>? {
        val data: MutableLiveData<Any?> = MutableLiveData()
        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetCurrencyCallback(s,data))
        return data
    }


    fun getTransferType(country: String, curr: String): MutableLiveData<Any?>? {
        val data: MutableLiveData<Any?> = MutableLiveData()
        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetTransferTypeCallback(country, curr ,data))
        return data

    }

    fun getAccountTypes(curr: String): MutableLiveData<Any?>? {
        val data: MutableLiveData<Any?> = MutableLiveData()
        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetAccountTypesCallback(curr,data))
        return data
    }

    /**
     * The three strings go to the callback constructor in this order; since all are String,
     * passing curr and countryCode in swapped positions would still compile.
     */
    fun getBank(countryCode: String, curr: String, trfmode: String): MutableLiveData<Any?>? {
        val data: MutableLiveData<Any?> = MutableLiveData()
        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetBankCallback(countryCode,curr,trfmode,data))

        return data
    }

    fun getBankBranch(mBankID: String): MutableLiveData<Any?>? {
        val data: MutableLiveData<Any?> = MutableLiveData()
        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetBankBranchCallback(mBankID,data))
        return data
    }

    /**
     * With flag true, s is sent directly to the relation endpoint; with false, s rides in
     * GetRelationCallback2 until the session call answers.
     */
    fun getRelation(s: String, flag: Boolean): MutableLiveData<Any?>? {

        val data: MutableLiveData<Any?> = MutableLiveData()

        if (flag){
            RetrofitClient.apiInterface.getRelation(s).enqueue(GetRelationCallback(data))

        }else{
            RetrofitClient.apiInterface.getUserSession(loginid).enqueue(GetRelationCallback2(s,data))
        }

        return data

    }

    /**
     * Flag true sends s at once with GetOccupationCallback; flag false defers s to
     * GetOccupationCallback2 behind the session call.
     */
    fun getOccupation(s: String, flag: Boolean): MutableLiveData<Any?>? {
        val data: MutableLiveData<Any?> = MutableLiveData()

        if (flag){
                RetrofitClient.apiInterface.getRelation(s)
                    .enqueue(GetOccupationCallback(data))

        }else{

                RetrofitClient.apiInterface.getUserSession(loginid).enqueue(GetOccupationCallback2(s,data))
        }
        return data
    }

    fun getFaq(): MutableLiveData<Any?>? {
        val data: MutableLiveData<Any?> = MutableLiveData()
        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetFaqCallback(data))
        return data
    }

    fun getPromo(): MutableLiveData<Any?>? {
        val data: MutableLiveData<Any?> = MutableLiveData()
        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetPromoCallback(data))
        return data
    }

    /**
     * When flag is true, question sets 1 and 2 are fetched in parallel and published together as
     * one Pair. When false, a single session call is made and its callback publishes the result.
     */
    fun getSecQuestions(flag: Boolean): LiveData<Any?>? {

       // The value is typed Any? because observers can receive either a single
       // SecQuestionsResponse or a Pair of two.
       val data : MutableLiveData<Any?> = MutableLiveData()

        if (flag){
            // Filled in by the two callbacks; the result is published once both have arrived
            val questions1 = Ref.ObjectRef<SecQuestionsResponse?>()
            val questions2 = Ref.ObjectRef<SecQuestionsResponse?>()
            // Each callback is given this lambda. While either holder is still null it publishes
            // nothing, so the first reply to arrive does nothing and the second publishes, in
            // whichever order they come.
            val outputValue = {

                if (questions1.element != null && questions2.element != null) {

                    when {
                        // Set 1 is checked first, so if both sets carry the failure code, set 1's
                        // response is published and set 2's is dropped.
                        questions1.element!!.responseCode.equals(Utils.FailureCodeNeg) -> {
                            data.value = questions1.element    //merge
                        }
                        questions2.element!!.responseCode.equals(Utils.FailureCodeNeg) -> {
                            data.value = questions2.element    //merge
                        }
                        else -> {
                            // Each set keeps its own questions: the Pair holds set 1 first and
                            // set 2 second.
                            data.value = Pair(questions1.element!!, questions2.element!!)

                        }
                    }
                }
            }


            // The two requests run side by side without waiting on each other; each Ref.ObjectRef
            // is a mutable holder that its callback fills and the lambda reads.
            RetrofitClient.apiInterface.getSecQuestions(1).enqueue(GetSecQuestionsCallback1(questions1,outputValue))
            RetrofitClient.apiInterface.getSecQuestions(2).enqueue(GetSecQuestionsCallback2(questions2,outputValue))

        }else{

            // Only the session call is made here; its callback then requests both sets.
            RetrofitClient.apiInterface.getUserSession(loginid)
                .enqueue(GetSecQuestionsCallback3(data))
        }


        return data
    }

    /**
     * Registration is sent directly, with no session call first, and the result is typed String?.
     */
    fun getReg(item: RegistrationRequest): LiveData<String?>? {

        val data : MutableLiveData<String?> = MutableLiveData()

        RetrofitClient.apiInterface.getReg(item).enqueue(GetRegCallback(data))

        return data
    }

    /**
     * With flag true, the two UserSecQuesRequest items go out as two separate getUserSecQuesRegis
     * calls in parallel. With false, both items are handed to GetSecQuesRequest1Callback3 after
     * the session call.
     */
    fun getSecQuesRequest1(item: UserSecQuesRequest, item1: UserSecQuesRequest,flag:Boolean): LiveData<Any?>? {

        val data : MutableLiveData<Any?> = MutableLiveData()

        if (flag){

            val reply1 = Ref.ObjectRef<String?>()
            val reply2 = Ref.ObjectRef<String?>()
            // If reply1 is "OK" and reply2 is "Saved", observers get "OK\nSaved". If either reply
            // equals Utils.FailureCodeNeg, only that one is published, with reply1 taking
            // precedence.
            val outputValue = {

                if (reply1.element != null && reply2.element != null) {

                    when {
                        reply1.element!!.equals(Utils.FailureCodeNeg) -> {
                            data.value = reply1.element    //merge
                        }
                        reply2.element!!.equals(Utils.FailureCodeNeg) -> {
                            data.value = reply2.element    //merge
                        }
                        else -> {
                            // Both parts were checked non-null above, so the joined text cannot
                            // contain the word null.
                            data.value = reply1.element+"\n"+reply2.element

                        }
                    }
                }
            }

      RetrofitClient.apiInterface.getUserSecQuesRegis(item)
                .enqueue(GetSecQuesRequest1Callback1(reply1,outputValue))

            RetrofitClient.apiInterface.getUserSecQuesRegis(item1)
                .enqueue(GetSecQuesRequest1Callback2(reply2,outputValue))


        }else{

            RetrofitClient.apiInterface.getUserSession(loginid)
                .enqueue(GetSecQuesRequest1Callback3(data,item,item1))

        }

        return data
    }

    /**
     * This method has the same structure as getSecQuesRequest1 but uses its own callback classes.
     * The merge lambda is a separate copy here and in getUploadImages, so a change to the rule has
     * to be made in each.
     */
    fun getSecQuesRequest2(item: UserSecQuesRequest, item1: UserSecQuesRequest,flag: Boolean): LiveData<Any?>? {
        val data : MutableLiveData<Any?> = MutableLiveData()

        if (flag){

            val reply1 = Ref.ObjectRef<String?>()
            val reply2 = Ref.ObjectRef<String?>()
            val outputValue = {

                if (reply1.element != null && reply2.element != null) {

                    when {
                        reply1.element!!.equals(Utils.FailureCodeNeg) -> {
                            data.value = reply1.element    //merge
                        }
                        reply2.element!!.equals(Utils.FailureCodeNeg) -> {
                            data.value = reply2.element    //merge
                        }
                        else -> {
                            data.value = reply1.element+"\n"+reply2.element

                        }
                    }
                }
            }


            RetrofitClient.apiInterface.getUserSecQuesRegis(item)
                .enqueue(GetSecQuesRequest2Callback1(reply1,outputValue))

            RetrofitClient.apiInterface.getUserSecQuesRegis(item1)
                .enqueue(GetSecQuesRequest2Callback2(reply2,outputValue))


        }
        else{

            RetrofitClient.apiInterface.getUserSession(loginid)
                .enqueue(GetSecQuesRequest2Callback3(data,item,item1))

        }

        return data
    }

    /**
     * With flag true, the two documents are uploaded in parallel through uploadDoc. With false,
     * both are deferred to GetUploadImagesCallback3 after the session call.
     */
    fun getUploadImages(item: DocUploadRequest, item1: DocUploadRequest, flag:Boolean): LiveData<Any?>? {
        val data : MutableLiveData<Any?> = MutableLiveData()

        if (flag){

            val reply1 = Ref.ObjectRef<String?>()
            val reply2 = Ref.ObjectRef<String?>()
            val outputValue = {

                if (reply1.element != null && reply2.element != null) {

                    when {
                        reply1.element!!.equals(Utils.FailureCodeNeg) -> {
                            data.value = reply1.element    //merge
                        }
                        reply2.element!!.equals(Utils.FailureCodeNeg) -> {
                            data.value = reply2.element    //merge
                        }
                        else -> {
                            // Only the exact FailureCodeNeg string counts as failure; any other
                            // reply text, including other error strings, is joined and published
                            // as is.
                            data.value = reply1.element+"\n"+reply2.element

                        }
                    }
                }
            }


            RetrofitClient.apiInterface.uploadDoc(item)
                .enqueue(GetUploadImagesCallback1(reply1,outputValue))

            RetrofitClient.apiInterface.uploadDoc(item1)
                .enqueue(GetUploadImagesCallback2(reply2,outputValue))


        }else{

            RetrofitClient.apiInterface.getUserSession(loginid)
                .enqueue(GetUploadImagesCallback3(data,item,item1))

        }
         return data
    }

    /**
     * Unlike most functions here, the LiveData is typed non-null Any, yet it still starts with no
     * value.
     */
    fun getOtp(item: GenOTPRequest, flag: Boolean): LiveData<Any> {
        val data : MutableLiveData<Any> = MutableLiveData()

        if (flag){
            RetrofitClient.apiInterface.getOtp(item).enqueue(GetOtpCallback(data))

        }else{

            RetrofitClient.apiInterface.getUserSession(loginid)
                .enqueue(GetOtpCallback2(data,item))
        }
        return data
    }

    /** Asks the server whether OTP_VALUE is the code it sent for LOGIN_ID; it answers "1" when it is. */
    fun checkOtp(item: CheckOTPRequest): LiveData<Any> {
        val data : MutableLiveData<Any> = MutableLiveData()
        // The check is sent directly, with no session call first.
        RetrofitClient.apiInterface.checkOtp(item).enqueue(CheckOtpCallback(data))
        return data
    }

    /**
     * addBeneficiaryRequest is not sent from here; it goes into AddBnfCallback together with the
     * LiveData.
     */
    fun addBnf(addBeneficiaryRequest: AddBeneficiaryRequest): MutableLiveData<Any?>? {

        val data : MutableLiveData<Any?> = MutableLiveData()



        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(AddBnfCallback(addBeneficiaryRequest,data))
         return data
    }

    /**
     * The session call is the only request made here; the branch data can only arrive through
     * GetBranchLocationCallback.
     */
    fun getBranchLocation(): MutableLiveData<Any?>? {
        val data : MutableLiveData<Any?> = MutableLiveData()
        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetBranchLocationCallback(data))
        return data

    }

    fun getUserSecQuestions(mContext: Context?): LiveData<Any?>? {
        val data : MutableLiveData<Any?> = MutableLiveData()

        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetUserSecQuestionsCallback(data))
        return data
             }
    /**
     * True calls getContactUs directly; false goes through the session call and
     * GetContactUsCallback2.
     */
    fun getContactUs(flag:Boolean): LiveData<Any?>? {
        val data : MutableLiveData<Any?> = MutableLiveData()

        if (flag){
            RetrofitClient.apiInterface.getContactUs().enqueue(GetContactUsCallback(data))
        }else{
            RetrofitClient.apiInterface.getUserSession(loginid).enqueue(GetContactUsCallback2(data))
        }

        return data
    }

    /**
     * The LiveData is non-null typed, and mContext is passed to the callback along with it.
     */
    fun getRemittanceCart(mContext: Context?): LiveData<Any> {

        val data : MutableLiveData<Any> = MutableLiveData()

        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetRemittanceCartCallback(mContext,data))
        return data
    }

    /**
     * sendingData is a raw String passed unchanged to the callback; nothing here checks its
     * format.
     */
    fun sendMoneyValidation(sendingData: String): LiveData<Any?>? {
        val data : MutableLiveData<Any?> = MutableLiveData()

        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(SendMoneyValidationCallback(sendingData,data))


        return data
    }

    /**
     * Observers get whatever GetUserSessionCallback writes. This is the same session endpoint that
     * most other functions here call as their first step.
     */
    fun getUserSession(): LiveData<Any?>? {
        val data : MutableLiveData<Any?> = MutableLiveData()

        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetUserSessionCallback(data))

        return data
    }

    /**
     * The SendMonyRequest item is held by GetMoneyTransferCallback rather than sent here.
     */
    fun getMoneyTransfer(item: SendMonyRequest): LiveData<Any?>? {
        val data : MutableLiveData<Any?> = MutableLiveData()
        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(GetMoneyTransferCallback(item,data))
        return data
    }

    /**
     * removingCartRequest travels inside the callback and is not sent until the session call
     * replies.
     */
    fun RemovingCart(removingCartRequest: RemovingCartRequest): LiveData<Any?>? {
        val data : MutableLiveData<Any?> = MutableLiveData()

        RetrofitClient.apiInterface.getUserSession(loginid)
            .enqueue(RemovingCartCallback(removingCartRequest,data))

        return data
    }

    /**
     * True sends restpas straight to ResetPasscode; false holds it in ResetPasscodeCallback2
     * behind the session call.
     */
    fun ResetPasscode(restpas: ResetPasscodeRequest, flag: Boolean): LiveData<Any?>? {
        val data : MutableLiveData<Any?> = MutableLiveData()

        if (flag){
            RetrofitClient.apiInterface.ResetPasscode(restpas).enqueue(ResetPasscodeCallback(data))
        }else{
           RetrofitClient.apiInterface.getUserSession(loginid).enqueue(ResetPasscodeCallback2(restpas,data))
        }


        return data
    }

    /**
     * s is sent directly to the validation endpoint, with no session call first.
     */
    fun getUservalidation(s: String): LiveData<String?>? {

        val data: MutableLiveData<String?> = MutableLiveData()

        RetrofitClient.apiInterface.getUservalidation(s).enqueue(GetUservalidationCallback(data))


        return data
    }

    /**
     * True sends s to getUserinfo at once; false carries s into GetUserinfoCallback2 after the
     * session call.
     */
    fun getUserinfo(s: String, flag: Boolean): LiveData<Any> {

        val data: MutableLiveData<Any> = MutableLiveData()

        if (flag){
            RetrofitClient.apiInterface.getUserinfo(s).enqueue(GetUserinfoCallback(data))

        }else{
            RetrofitClient.apiInterface.getUserSession(loginid).enqueue(GetUserinfoCallback2(s,data))
        }

        return data
    }

    /**
     * mContext is non-null here, unlike the nullable Context taken by getBNF and getOtherCharges.
     */
    fun getUserNotifications(mContext: Context): LiveData<Any?>? {

        val data : MutableLiveData<Any?> = MutableLiveData()

        RetrofitClient.apiInterface.getUserSession(loginid).enqueue(GetUserNotificationsCallback(mContext,data))

        return data
    }

    fun getUserTransfer(mContext: Context): LiveData<Any?>? {

        val data : MutableLiveData<Any?> = MutableLiveData()

        RetrofitClient.apiInterface.getUserSession(loginid).enqueue(GetUserTransferCallback(mContext,data))

        return data
    }

    /**
     * The inquiry request is held by the callback and follows the session call.
     */
    fun getSubmitInquiry(userInquiryRequest: UserInquiryRequest): LiveData<Any?>? {

        val data : MutableLiveData<Any?> = MutableLiveData()
        RetrofitClient.apiInterface.getUserSession(loginid).enqueue(GetSubmitInquiryCallback(userInquiryRequest,data))
        return data
    }

    /**
     * The pay link request is held by SendPaylinkCallback until the session call answers.
     */
    fun sendPaylink(item: PayLinkRequest): LiveData<Any?>? {
        val data : MutableLiveData<Any?> = MutableLiveData()
        RetrofitClient.apiInterface.getUserSession(loginid).enqueue(SendPaylinkCallback(item,data))
        return data
              }

    /**
     * A single document goes through the session path here, while getUploadImages with flag true
     * calls the uploadDoc endpoint directly for two documents.
     */
    fun uploadDoc(docUploadRequest: DocUploadRequest): LiveData<Any?>? {
        val data : MutableLiveData<Any?> = MutableLiveData()
        RetrofitClient.apiInterface.getUserSession(loginid).enqueue(UploadDocCallback(docUploadRequest,data))
        return data
              }

    /**
     * item may be null and is passed to the callback without a check.
     */
    fun getFavDis(item: FavoriteDisabledRequest?): LiveData<Any?>? {
        val data : MutableLiveData<Any?> = MutableLiveData()
        RetrofitClient.apiInterface.getUserSession(loginid).enqueue(GetFavDisCallback(item,data))
        return data
    }

    /**
     * s may be null here, but its endpoint needs a value, so both paths send it with !!.
     */
    fun getListingTerms(s: String?, flag: Boolean): LiveData<Any?>? {

        val data : MutableLiveData<Any?> = MutableLiveData()


        if (flag){
            // If s is null, the !! throws here on the caller's thread before anything is enqueued,
            // so the LiveData is never returned.
            RetrofitClient.apiInterface.getListingTerms(s!!).enqueue(GetListingTermsCallback(data))
        }else{
            RetrofitClient.apiInterface.getUserSession(loginid).enqueue(GetListingTermsCallback2(s,data))
        }
        return data
    }

    /**
     * The session request is sent directly, with no prior getUserSession call, and the result is
     * typed String?.
     */
    fun getCreateSession(sessionRequest: SessionRequest): LiveData<String?>? {
        val data : MutableLiveData<String?> = MutableLiveData()

        RetrofitClient.apiInterface.CreateSession(sessionRequest).enqueue(GetCreateSessionCallback(data))
        return data
    }

    /**
     * The notification update request is handed to the callback behind the session call.
     */
    fun getNotficationStatus(notficationUpdateRequst: NotficationUpdateRequst): LiveData<Any?>? {
        val data : MutableLiveData<Any?> = MutableLiveData()

        RetrofitClient.apiInterface.getUserSession(loginid).enqueue(GetNotficationStatusCallback(notficationUpdateRequst,data))

        return data
    }

    /**
     * True calls getNationality directly; false uses the session call with
     * GetNationalityCallback2.
     */
    fun getNationality(flag: Boolean): LiveData<Any?>? {

        val data : MutableLiveData<Any?> = MutableLiveData()

        if (flag){
            RetrofitClient.apiInterface.getNationality().enqueue(GetNationalityCallback(data))

        }else{
            RetrofitClient.apiInterface.getUserSession(loginid).enqueue(GetNationalityCallback2(data))
        }

        return data
    }

    /**
     * langRequest is carried in GetUserLangCallback and is not sent until the session call
     * replies.
     */
    fun getUserLang(langRequest: LangRequest): LiveData<Any?>? {
        val data : MutableLiveData<Any?> = MutableLiveData()


        RetrofitClient.apiInterface.getUserSession(loginid).enqueue(GetUserLangCallback(langRequest,data))
        return data
    }

}
