/*
 * Forwards beneficiary-screen requests to the Repository singleton and hands back its LiveData for
 * observers. The ViewModel keeps no state of its own, so every call or property read goes straight
 * to the Repository and returns whatever it produces. Most results pass through an unchecked cast
 * to LiveData<Any>.
 */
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
     * The nullable cast lets a null from Repository.getBNF pass through, so callers must
     * null-check before observing.
     */
    fun getBNF(mContext: Context?): LiveData<Any>? {
        return Repository.getBNF(mContext) as LiveData<Any>?
    }

    fun getFavDis(item: FavoriteDisabledRequest?): LiveData<Any> {
        return Repository.getFavDis(item) as LiveData<Any>
    }


    /**
     * This is not cached here, so each read starts a new Repository.getPromo() request at that
     * moment.
     */
    val promo: MutableLiveData<Any>
        get() = Repository.getPromo() as MutableLiveData<Any>


    /**
     * No cast is needed here because the Repository result already fits LiveData<Any>.
     */
    fun getRemittanceCart(mContext: Context?): LiveData<Any> {
        return Repository.getRemittanceCart(mContext)
    }

    fun getListingTerms(type: String?, flag: Boolean): LiveData<Any> {
        return Repository.getListingTerms(type, flag) as LiveData<Any>
    }

    fun getUserNotifications(mContext: Context): LiveData<Any> {
        return Repository.getUserNotifications(mContext) as LiveData<Any>
    }

    fun getUserLang(langRequest: LangRequest): LiveData<Any> {
        return Repository.getUserLang(langRequest) as LiveData<Any>
    }

}
