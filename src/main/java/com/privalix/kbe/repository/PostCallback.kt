package com.privalix.kbe.repository

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands on the body of a reply, or a String saying why there is none: the failure's message, or
 * "ERROR - " and the HTTP code when the server answered with an error status or no body.
 * Retrofit delivers both on the main thread, so a subclass may set LiveData values directly.
 */
abstract class ReplyCallback<T : Any> : Callback<T> {

    abstract fun onBody(body: T)

    abstract fun onError(error: String)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (body != null) onBody(body) else onError("ERROR - " + response.code())
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onError(t.message.toString())
    }
}

// Posts the body, or the error String, to data.
open class PostCallback<T : Any>(val data: MutableLiveData<in Any>) : ReplyCallback<T>() {

    override fun onBody(body: T) {
        data.value = body
    }

    override fun onError(error: String) {
        data.value = error
    }
}

// The same for the replies that Repository keeps as String.
open class StringCallback(private val data: MutableLiveData<String?>) : ReplyCallback<String>() {

    override fun onBody(body: String) {
        data.value = body
    }

    override fun onError(error: String) {
        data.value = error
    }
}

/**
 * Fills ref with the body, or with failure when there is none, then calls onDone, which
 * publishes once both refs of a pair are filled.
 */
open class RefCallback<T : Any>(
    private val ref: Ref.ObjectRef<T?>,
    private val failure: T,
    private val onDone: () -> Unit
) : ReplyCallback<T>() {

    override fun onBody(body: T) {
        ref.element = body
        onDone()
    }

    override fun onError(error: String) {
        ref.element = failure
        onDone()
    }
}
