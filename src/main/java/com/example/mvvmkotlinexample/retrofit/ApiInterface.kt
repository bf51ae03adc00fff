/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, whose implementation Retrofit
 * generates at runtime. Each method maps to one relative path and returns a Call that sends
 * nothing until execute or enqueue is invoked, and a single Call can be run only once. GET methods
 * send their arguments as URL-encoded query parameters. POST and PUT methods serialize a request
 * model into the body through the converter set on the Retrofit instance. Methods typed
 * Call<String> return the response body as a String, leaving any structure in it for the caller to
 * parse.
 */
package com.example.mvvmkotlinexample.retrofit

import com.privalix.kbe.model.AccountTypeResponse
import com.privalix.kbe.model.AddBeneficiaryRequest
import com.privalix.kbe.model.BankResponse
import com.privalix.kbe.model.BeneficiariesResponse
import com.privalix.kbe.model.BranchLocationResponse
import com.privalix.kbe.model.BranchesResponse
import com.privalix.kbe.model.CheckOTPRequest
import com.privalix.kbe.model.ContactUsResponse
import com.privalix.kbe.model.CountryResponse
import com.privalix.kbe.model.CurrencyResponse
import com.privalix.kbe.model.DocUploadRequest
import com.privalix.kbe.model.FaqResponse
import com.privalix.kbe.model.FavoriteDisabledRequest
import com.privalix.kbe.model.GenOTPRequest
import com.privalix.kbe.model.LangRequest
import com.privalix.kbe.model.ListSourceofIncomeResponse
import com.privalix.kbe.model.LoginRequest
import com.privalix.kbe.model.NationalityResponse
import com.privalix.kbe.model.NotficationUpdateRequst
import com.privalix.kbe.model.NotificationsResponse
import com.privalix.kbe.model.PayLinkRequest
import com.privalix.kbe.model.PromoResponse
import com.privalix.kbe.model.PurposeResponse
import com.privalix.kbe.model.RatesResponse
import com.privalix.kbe.model.RegistrationRequest
import com.privalix.kbe.model.RemittanceCartResponse
import com.privalix.kbe.model.RemovingCartRequest
import com.privalix.kbe.model.ResetPasscodeRequest
import com.privalix.kbe.model.SecQuestionsResponse
import com.privalix.kbe.model.SendMonyRequest
import com.privalix.kbe.model.SessionRequest
import com.privalix.kbe.model.SessionResponse
import com.privalix.kbe.model.TermsResponse
import com.privalix.kbe.model.TransferResponse
import com.privalix.kbe.model.TransferTypeResponse
import com.privalix.kbe.model.UserInquiryRequest
import com.privalix.kbe.model.UserSecQuesRequest
import com.privalix.kbe.model.UserSecQuestionsResponse
import com.privalix.kbe.model.UserinfoResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit appends each one to the base URL's path. Each path is
 * sent with its letter case exactly as written, and the case varies from one endpoint to the next.
 */
interface ApiInterface  {

    /**
     * The credentials travel in the JSON body rather than the URL. The result is a bare String, so
     * success or failure has to be read from its text as well as from the HTTP status.
     */
    @POST("kbiecweb/api/values/userauth")
     fun getLogin(@Body params: LoginRequest) : Call<String>

    @GET("kbiecweb/api/values/getUserinfo")
     fun getUserinfo(@Query("id") id: String ): Call<UserinfoResponse>

     /**
      * This uses the same id query name as getUserinfo but reads the reply as a String instead of
      * a model.
      */
     @GET("kbiecweb/api/values/User")
     fun getUservalidation(@Query("id") id: String ): Call<String>

     @POST("kbiecWEB/api/kbeApp/Registration")
     fun getReg(@Body params: RegistrationRequest) : Call<String>

/**
 * The Int level is turned into text for the query, so a level of 2 is sent as level=2.
 */
@GET("kbiecweb/api/values/ListSecQuestions")
    fun getSecQuestions(@Query("level") level: Int ): Call<SecQuestionsResponse>

    @POST("kbiecweb/api/kbeapp/CreateUserSecQues")
     fun getUserSecQuesRegis(@Body params: UserSecQuesRequest) : Call<String>

    /**
     * Both id and level are non-null, so Retrofit always sends both query parameters.
     */
    @GET("kbiecweb/api/values/getUserSecQuestions")
    fun getUserSecQuestions(@Query("id") id: String ,
                            @Query("level") level: String): Call<UserSecQuestionsResponse>

    /**
     * The Kotlin parameter is named channelid, but the value goes out under the query name id.
     */
    @GET("kbiecweb/api/values/getUserSession")
    fun getUserSession(@Query("id") channelid: String ): Call<SessionResponse>

    @POST("kbiecweb/api/kbeapp/loginHistory")
    fun CreateSession(@Body sessionRequest: SessionRequest) : Call<String>

    /**
     * The body is sent with PUT, not POST, even though genOTP further down creates the code with
     * POST.
     */
    @PUT("kbiecweb/api/kbeapp/getOTP")
    fun checkOtp(@Body checkOTPRequest: CheckOTPRequest) : Call<String>


    @GET("kbiecWEB/api/values/ListSourceofIncome")
    fun getSourceofIncomeList() : Call<ListSourceofIncomeResponse>

    @GET("kbiecweb/api/values/ListPromotions")
    fun getPromo() : Call<PromoResponse>

    @GET("kbiecweb/api/KBEApp/ListingFaqs")
    fun getFaq() : Call<FaqResponse>

    @GET("kbiecWeb/api/values/getPurposeCodes")
    fun getPurposeList(@Query("pBank") pBank: String): Call<PurposeResponse>

    @GET("kbiecweb/api/values/UserNotifications")
    fun getUserNotifications(@Query("LoginId") loginid: String) : Call<NotificationsResponse>

    @GET("kbiecWEB/api/KBEApp/ListingTerms")
    fun getListingTerms(@Query("Type") type: String) : Call<TermsResponse>

    @GET("KbiecWeb/api/values/contactus")
    fun getContactUs() : Call<ContactUsResponse>

    @GET("kbiecWeb/api/kbeapp/ListCountry")
    fun getNationality() : Call<NationalityResponse>

    /**
     * The reply is parsed into the same model as getSourceofIncomeList, so it has the same shape.
     * The rgid value chooses which lookup group the server returns.
     */
    @GET("kbiecWEB/api/values/ListLookup")
    fun getRelation( @Query("rgid") rgid: String ) : Call<ListSourceofIncomeResponse>

    @POST("kbiecweb/api/kbeapp/genOTP")
    fun getOtp(@Body item: GenOTPRequest): Call<String>

    @GET("kbiecweb/api/values/getOtherCharges")
    fun getOtherCharges(@Query("p_login") p_login: String) : Call<String>

    @GET("kbiecWeb/api/BNFList")
    fun getBNFList(@Query("id") id: String) : Call<BeneficiariesResponse>

    @GET("kbiecWeb/api/BnfList/ListCountryBS")
    fun getCountryList() : Call<CountryResponse>

    /**
     * Transfer types depend on both country and currency, so both must be chosen before this call.
     * Bank, branch and account-type lookups then narrow the choice step by step.
     */
    @GET("kbiecWeb/api/BNFList/ListTransferBS")
    fun getTransferTypeList(@Query("Country") Country: String , @Query("curr") curr: String ) : Call<TransferTypeResponse>

    @GET("kbiecWeb/api/BNFList/ListCurrencyBS")
    fun getCurrency(@Query("country") country: String) : Call<CurrencyResponse>


    /**
     * The three filters are sent as country_code, curr_id and trfmode; the Kotlin parameter
     * country maps to country_code.
     */
    @GET("kbiecWeb/api/BNFList/ListBNFBank")
    fun getBanks(@Query("country_code") country: String ,
                 @Query("curr_id") curr_id: String , @Query("trfmode") trfmode: String) : Call<BankResponse>


    @GET("kbiecWeb/api/BNFList/ListBNFBankBranches")
    fun getBranches(@Query("bank_id") bank_id: String) : Call<BranchesResponse>

    @GET("kbiecWeb/api/BNFList/ListAccountTypes")
    fun getAccountTypes(@Query("curr_id") curr_id: String) : Call<AccountTypeResponse>

    @POST("kbiecWeb/api/BNFlist/bnfRegistration")
    fun addBnf(@Body item: AddBeneficiaryRequest)  : Call<String>

    @PUT("kbiecWeb/api/kbeapp/setBnfAttr")
    fun getFavDis(@Body item: FavoriteDisabledRequest) : Call<String>

    /**
     * The amount, currency and bank are all sent as strings, so the caller formats the amount
     * before the call. The commission comes back as unparsed text.
     */
    @GET("kbiecWEB/api/values/getTrxComm")
    fun getCommissionRate(@Query("p_amount") p_amount: String,  @Query("p_curr") p_curr: String, @Query("p_bank") p_bank: String) : Call<String>

    @PUT("kbiecweb/api/kbeapp/setNotify")
    fun getNotficationStatus(@Body item: NotficationUpdateRequst) : Call<String>

    @GET("kbiecweb/api/values/ListMaps")
    fun getBranchLocation() : Call<BranchLocationResponse>

    @GET("kbiecWeb/api/KBEAPP/ListingHistoryTrx")
    fun getUserTransfer(@Query("CustId") CustId: String) : Call<TransferResponse>

    @GET("KbiecWeb/api/values/ListDailyRates")
    fun getDailyRates(@Query("loginid") loginid: String) : Call<RatesResponse>


    /**
     * This takes the same p_amount and p_curr pair as getTrxComm, but without a bank, and also
     * returns raw text.
     */
    @GET("kbiecWEB/api/values/getExchRate")
    fun getExchRate(@Query("p_amount") p_amount: String,  @Query("p_curr") p_curr: String) : Call<String>


    @POST("kbiecweb/api/KBEApp/paylink")
    fun sendPaylink(@Body item: PayLinkRequest): Call<String>

    @GET("kbiecweb/api/KBEAPP/getRemittanceCart")
    fun getRemittanceCart(@Query("custid") custid: String ): Call<RemittanceCartResponse>

    @POST("kbiecweb/api/KBEApp/setUserAddlInfo")
    fun uploadDoc (@Body item: DocUploadRequest): Call<String>

    @PUT("kbiecweb/api/kbeapp/ResetPasscode")
    fun ResetPasscode(@Body item: ResetPasscodeRequest): Call<String>

    @PUT("kbiecWEB/api/KBEAPP/delTXNfromCart")
    fun getRemovingCart(@Body item: RemovingCartRequest): Call<String>

     @POST("kbiecweb/api/kbeApp/setLang")
     fun getLang(@Body item: LangRequest): Call<String>

    /**
     * All of strData rides in the query string, and Retrofit percent-encodes it. For example, a
     * space becomes %20, so the server sees the original text once it decodes the value.
     */
    @GET("kbiecweb/api/KBEApp/sendMoneyValidation")
    fun getsendMoneyValidation(@Query("strData") strData: String): Call<String>

    /**
     * The transfer request goes in the POST body, and the reply is a String the caller has to
     * interpret.
     */
    @POST("kbiecWEB/api/kbeApp/MoneyTransfer")
    fun getMoneyTransfer(@Body item: SendMonyRequest): Call<String>

    @POST("kbiecweb/api/kbeApp/CreateUserInquiry")
    fun  getSubmitInquiry(@Body item: UserInquiryRequest): Call<String>

}
