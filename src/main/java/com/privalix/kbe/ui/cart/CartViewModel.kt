/*
 * Passes each cart and OTP call straight to the Repository object and returns its LiveData
 * unchanged. It holds no state of its own, so callers observe the repository's results directly.
 */
package com.privalix.kbe.ui.cart

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.privalix.kbe.model.CheckOTPRequest
import com.privalix.kbe.model.GenOTPRequest
import com.privalix.kbe.model.RemovingCartRequest
import com.privalix.kbe.repository.Repository

class CartViewModel : ViewModel() {

    fun getRemittanceCart(mContext: Context?): LiveData<Any>? {
        return Repository.getRemittanceCart(mContext)
    }

    fun RemovingCart(removingCartRequest: RemovingCartRequest): LiveData<Any>? {
        // The cast gives callers the same LiveData<Any>? type that getRemittanceCart returns.
        return Repository.RemovingCart(removingCartRequest) as LiveData<Any>?
    }

    fun getOTP(item: GenOTPRequest): LiveData<Any>? {
        return Repository.getOtp(item, false)
    }

    fun checkOTP(item: CheckOTPRequest): LiveData<Any> {
        return Repository.checkOtp(item)
    }
}
