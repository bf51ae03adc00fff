/*
 * Hands the repository's daily rates to the screen, cast unchecked to LiveData<Any>.
 */
package com.privalix.kbe.ui.exchange_rate

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.privalix.kbe.repository.Repository

class ExchangeRateViewModel : ViewModel() {
    fun getDailyRates(): LiveData<Any> {
        return Repository.getDailyRates() as LiveData<Any>
    }
}
