/*
 * Forwards promotion requests to Repository, widening the result to LiveData<Any> so the fragment
 * can receive either a PromoResponse or a String.
 */
package com.privalix.kbe.ui.promotions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privalix.kbe.model.PromoResponse
import com.privalix.kbe.repository.Repository

class PromotionsViewModel : ViewModel() {

    var PromoLiveData: MutableLiveData<PromoResponse>? = null

    fun getPromo():LiveData<Any>?{
        return Repository.getPromo() as LiveData<Any>?
    }

}
