package com.privalix.kbe.ui.beneficiary

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.privalix.kbe.model.FavoriteDisabledRequest
import com.privalix.kbe.model.LangRequest
import com.privalix.kbe.repository.Repository

class BeneficiaryViewModel : ViewModel() {

    /**
     * The cast to LiveData<Any>? is unchecked, and a null from the repository is passed through as
     * null.
     */
    fun getBNF(mContext: Context?): LiveData<Any>? {
        return Repository.getBNF(mContext) as LiveData<Any>?
    }

    fun getFavDis(item: FavoriteDisabledRequest?): LiveData<Any> {
        return Repository.getFavDis(item)
    }


    /**
     * This is not cached here, so each read returns whatever Repository.promo holds at that
     * moment.
     */
    val promo: MutableLiveData<Any>
        get() = Repository.promo


    fun getRemittanceCart(mContext: Context?): LiveData<Any> {
        return Repository.getRemittanceCart(mContext)
    }

    fun getListingTerms(languageCode: String?, withAll: Boolean): LiveData<Any> {
        return Repository.getListingTerms(languageCode, withAll)
    }

    fun getUserNotifications(mContext: Context): LiveData<Any> {
        return Repository.getUserNotifications(mContext)
    }

    fun getUserLang(langRequest: LangRequest): LiveData<Any> {
        return Repository.getUserLang(langRequest)
    }

}
