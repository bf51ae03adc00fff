/*
 * Gives remittance screens one entry point for their data by forwarding each call directly to the
 * Repository singleton. Most methods cast the repository's result to LiveData<Any>? without
 * checking it, so an observer has to inspect the runtime type of each emission itself. The view
 * model keeps no state and no cache, and each call returns whatever LiveData the repository
 * produces.
 */
package com.privalix.kbe.ui.remittance

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.privalix.kbe.model.CheckOTPRequest
import com.privalix.kbe.model.GenOTPRequest
import com.privalix.kbe.model.PayLinkRequest
import com.privalix.kbe.model.SendMonyRequest
import com.privalix.kbe.repository.Repository

class RemittanceViewModel : ViewModel(){


    fun getBNF(mContext: Context):LiveData<Any>?{
        return Repository.getBNF(mContext) as LiveData<Any>?
    }

    fun getDailyRates():LiveData<Any>?{
        return Repository.getDailyRates() as LiveData<Any>?
    }


    /**
     * The amount is passed on as text and the currency id as a Double, both unchanged.
     */
    fun getExchRate(amount: String, currId: Double):LiveData<Any>?{
        return Repository.getExchRate(amount,currId) as LiveData<Any>?
    }

    fun getCommissionRate(amount: String, currId: Double, payBankId: Double):LiveData<Any>?{
        return Repository.getCommissionRate(amount,currId,payBankId) as LiveData<Any>?
    }

    fun getSourceofIncome():LiveData<Any>?{
        return Repository.getSourceofIncomeResponse() as LiveData<Any>?
    }


    fun getPurpose(payBankId: Double):LiveData<Any>?{
        return Repository.getPurpose(payBankId) as LiveData<Any>?
    }

    fun getOtherCharges(mContext: Context):LiveData<Any>?{
        return Repository.getOtherCharges(mContext) as LiveData<Any>?
    }


    fun getsendMoneyValidation(sendingData:String):LiveData<Any>?{
        return Repository.sendMoneyValidation(sendingData) as LiveData<Any>?
    }

    fun getUserSession():LiveData<Any>?{
        return Repository.getUserSession() as LiveData<Any>?
    }

    fun getMoneyTransfer(item: SendMonyRequest):LiveData<Any>?{
        return Repository.getMoneyTransfer(item) as LiveData<Any>?
    }

    fun sendPaylink(item: PayLinkRequest):LiveData<Any>?{
        return Repository.sendPaylink(item) as LiveData<Any>?
    }

    fun getRemittanceCart(mContext: Context):LiveData<Any>?{
        // Returned without a cast, so Repository.getRemittanceCart must already be typed as
        // LiveData<Any>?.
        return Repository.getRemittanceCart(mContext)
    }

    fun getOTP(item: GenOTPRequest):LiveData<Any>?{
        // The second argument is fixed to true for every OTP request made through this view model.
        return Repository.getOtp(item, true)
    }

    /**
     * Unlike the other methods, this one has a non-null return type, so callers can observe the
     * result without a null check.
     */
    fun checkOTP(item: CheckOTPRequest): LiveData<Any> {
        return Repository.checkOtp(item)
    }


}
