/*
 * Serves the add-beneficiary screen's data calls, each forwarding its arguments to Repository and
 * returning the result as LiveData<Any>. Most apply an unchecked cast, so the emitted types are
 * whatever Repository posts, and callers must check them, as the click listener does with is
 * String.
 */
package com.privalix.kbe.ui.addbeneficiary

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.privalix.kbe.model.AddBeneficiaryRequest
import com.privalix.kbe.model.CheckOTPRequest
import com.privalix.kbe.model.GenOTPRequest
import com.privalix.kbe.repository.Repository

class AddBeneficiaryViewModel: ViewModel() {
    fun getCountrys(): LiveData<Any> {
        return Repository.getCountry(false) as LiveData<Any>
    }

    fun getCurrency(s: String): LiveData<Any> {
        return Repository.getCurrency(s) as LiveData<Any>
    }
    fun getTransferType(country:String,curr: String): LiveData<Any> {
        return Repository.getTransferType(country,curr) as LiveData<Any>
    }

    fun getAccountTypes(curr: String): LiveData<Any> {
        return Repository.getAccountTypes(curr) as LiveData<Any>
    }

    fun getBank(
        countryCode: String,
        curr: String,
        trfmode: String
    ): LiveData<Any> {
        return Repository.getBank(countryCode,curr,trfmode) as LiveData<Any>

    }

    fun getBankBranch(mBankID: String): LiveData<Any> {
        return Repository.getBankBranch(mBankID) as LiveData<Any>

    }

    /**
     * The relation list is requested with the fixed key "HBL_RLN".
     */
    fun getRelation(): LiveData<Any> {
        return Repository.getRelation("HBL_RLN", false) as LiveData<Any>
    }


    /**
     * Returns null without calling Repository when the request is null.
     */
    fun addBnf(mAddBeneficiaryRequest: AddBeneficiaryRequest?): LiveData<Any>? {
        return mAddBeneficiaryRequest?.let { Repository.addBnf(it) } as LiveData<Any>?
    }

    /**
     * The OTP calls return Repository's LiveData directly, with no cast.
     */
    fun getOTP(item: GenOTPRequest): LiveData<Any> {
        return Repository.getOtp(item,true)
    }

    fun checkOTP(item: CheckOTPRequest): LiveData<Any> {
        return Repository.checkOtp(item)
    }
    fun getNationality():LiveData<Any>{return Repository.getNationality(false) as LiveData<Any>}
}
