package com.privalix.kbe.ui.uploadcivil_id

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.privalix.kbe.model.DocUploadRequest
import com.privalix.kbe.repository.Repository

class UploadCivilIdViewModel : ViewModel() {

    /**
     * Both sides of the civil ID go up after the session check, and the two replies come back as
     * one Pair; a String reports a failure.
     */
    fun UploadImages(item: DocUploadRequest, item1: DocUploadRequest): LiveData<Any> {
        return Repository.getUploadImages(item, item1, false) as LiveData<Any>
    }
}
