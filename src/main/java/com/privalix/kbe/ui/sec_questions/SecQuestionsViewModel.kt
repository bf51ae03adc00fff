/*
 * Exposes the user's security questions to the UI by forwarding a possibly null context to
 * Repository and casting the returned LiveData to LiveData<Any>.
 */
package com.privalix.kbe.ui.sec_questions

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.privalix.kbe.repository.Repository

class SecQuestionsViewModel : ViewModel() {

    fun getUserSecQuestions(context: Context?): LiveData<Any>{
        return Repository.getUserSecQuestions(context) as LiveData<Any>
    }
}
