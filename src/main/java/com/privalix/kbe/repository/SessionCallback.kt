package com.privalix.kbe.repository

import androidx.lifecycle.MutableLiveData

import com.privalix.kbe.model.SessionResponse
import com.privalix.kbe.utils.Utils

import retrofit2.Call

/**
 * Receives the server's current session for the login id. With no session, or one other than the
 * id this app registered at login (Utils.loginSESSION_ID), it posts "unauthenticated", which every
 * screen turns into a logout. Otherwise request() makes the real call.
 */
abstract class SessionCallback(data: MutableLiveData<in Any>) : PostCallback<SessionResponse>(data) {

    abstract fun request()

    override fun onBody(body: SessionResponse) {
        if (body.SESSION.isNullOrEmpty() || body.SESSION[0].SESSION_ID != Utils.loginSESSION_ID) {
            data.value = "unauthenticated"
        } else {
            request()
        }
    }

    // Posts the body of call, or its error String.
    fun <T : Any> post(call: Call<T>) {
        call.enqueue(PostCallback<T>(data))
    }

    /**
     * Sends first, then second once first has answered, and posts both bodies as one Pair, first's
     * body first. If either fails, its error String is posted instead.
     */
    fun <A : Any, B : Any> postPair(first: Call<A>, second: Call<B>) {
        first.enqueue(object : PostCallback<A>(data) {
            override fun onBody(body: A) {
                val firstBody = body
                second.enqueue(object : PostCallback<B>(data) {
                    override fun onBody(body: B) {
                        data.value = Pair(firstBody, body)
                    }
                })
            }
        })
    }
}
