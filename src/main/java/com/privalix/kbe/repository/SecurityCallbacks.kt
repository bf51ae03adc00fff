/*
 * Single requests post their reply like the other session callbacks. Paired requests go through
 * postPair, which waits for the first reply before sending the second. The Ref-based callbacks
 * fill a shared slot with the body, or with a failure value (FailureCodeNeg or an empty question
 * set), and then call onDone, leaving the caller to publish once both slots are set. Question sets
 * are fetched with 1 and 2, and user questions with "1" and "2".
 */
package com.privalix.kbe.repository

import androidx.lifecycle.MutableLiveData

import com.example.mvvmkotlinexample.retrofit.RetrofitClient
import com.privalix.kbe.model.DocUploadRequest
import com.privalix.kbe.model.SecQuestionsResponse
import com.privalix.kbe.model.UserSecQuesRequest
import com.privalix.kbe.utils.Utils

import kotlin.jvm.internal.Ref

// Callbacks of the security questions and the document uploads. The session variants that send
// two requests post both replies as one Pair, the first request's reply first.

// Stands in for a question set whose request failed.
private fun failedQuestions() = SecQuestionsResponse(listOf()).apply { responseCode = Utils.FailureCodeNeg }

/**
 * Each instance builds its own failure set, so a failed reply never shares one with another
 * callback.
 */
class GetSecQuestionsCallback1(ref: Ref.ObjectRef<SecQuestionsResponse?>, onDone: () -> Unit) :
    RefCallback<SecQuestionsResponse>(ref, failedQuestions(), onDone)

class GetSecQuestionsCallback2(ref: Ref.ObjectRef<SecQuestionsResponse?>, onDone: () -> Unit) :
    RefCallback<SecQuestionsResponse>(ref, failedQuestions(), onDone)

class GetSecQuestionsCallback3(data: MutableLiveData<in Any>) : SessionCallback(data) {
    /**
     * The set for 1 is requested first and comes first in the Pair; if it fails, set 2 is never
     * asked for.
     */
    override fun request() =
        postPair(RetrofitClient.apiInterface.getSecQuestions(1), RetrofitClient.apiInterface.getSecQuestions(2))
}

class GetUserSecQuestionsCallback(data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = postPair(
        RetrofitClient.apiInterface.getUserSecQuestions(Utils.loginid, "1"),
        RetrofitClient.apiInterface.getUserSecQuestions(Utils.loginid, "2")
    )
}

open class GetSecQuesRequest1Callback1(ref: Ref.ObjectRef<String?>, onDone: () -> Unit) :
    RefCallback<String>(ref, Utils.FailureCodeNeg, onDone)

open class GetSecQuesRequest1Callback2(ref: Ref.ObjectRef<String?>, onDone: () -> Unit) :
    RefCallback<String>(ref, Utils.FailureCodeNeg, onDone)

open class GetSecQuesRequest1Callback3(
    data: MutableLiveData<in Any>,
    private val item: UserSecQuesRequest,
    private val item1: UserSecQuesRequest
) : SessionCallback(data) {
    /**
     * item is registered before item1. A failure of item stops item1 from being sent, and a
     * failure of item1 posts only its error String.
     */
    override fun request() =
        postPair(RetrofitClient.apiInterface.getUserSecQuesRegis(item), RetrofitClient.apiInterface.getUserSecQuesRegis(item1))
}

// getSecQuesRequest2 has the same flow as getSecQuesRequest1 under its own class names.
class GetSecQuesRequest2Callback1(ref: Ref.ObjectRef<String?>, onDone: () -> Unit) :
    GetSecQuesRequest1Callback1(ref, onDone)

class GetSecQuesRequest2Callback2(ref: Ref.ObjectRef<String?>, onDone: () -> Unit) :
    GetSecQuesRequest1Callback2(ref, onDone)

class GetSecQuesRequest2Callback3(data: MutableLiveData<in Any>, item: UserSecQuesRequest, item1: UserSecQuesRequest) :
    GetSecQuesRequest1Callback3(data, item, item1)

class GetUploadImagesCallback1(ref: Ref.ObjectRef<String?>, onDone: () -> Unit) :
    RefCallback<String>(ref, Utils.FailureCodeNeg, onDone)

class GetUploadImagesCallback2(ref: Ref.ObjectRef<String?>, onDone: () -> Unit) :
    RefCallback<String>(ref, Utils.FailureCodeNeg, onDone)

class GetUploadImagesCallback3(
    data: MutableLiveData<in Any>,
    private val item: DocUploadRequest,
    private val item1: DocUploadRequest
) : SessionCallback(data) {
    /**
     * The two uploads go one after the other, not at once, so the second waits on the first reply.
     */
    override fun request() = postPair(RetrofitClient.apiInterface.uploadDoc(item), RetrofitClient.apiInterface.uploadDoc(item1))
}

class UploadDocCallback(private val docUploadRequest: DocUploadRequest, data: MutableLiveData<in Any>) : SessionCallback(data) {
    override fun request() = post(RetrofitClient.apiInterface.uploadDoc(docUploadRequest))
}
