/*
 * Hands the repository's FAQ data to FaqFragment as nullable LiveData<Any>, cast unchecked.
 */
package com.privalix.kbe.ui.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.privalix.kbe.repository.Repository

class FaqViewModel : ViewModel() {
    fun getFaq(): LiveData<Any>? {
        return Repository.getFaq() as LiveData<Any>?
    }
}
