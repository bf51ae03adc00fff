/*
 * Wraps two repository calls, the document-type lookup and the upload of one DocUploadRequest, and
 * casts each unchecked to LiveData<Any>?, so a null from the repository stays null.
 */
package com.privalix.kbe.ui.uploaddocument

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.privalix.kbe.model.DocUploadRequest
import com.privalix.kbe.repository.Repository

class UploadDocumentViewModel : ViewModel() {

    // The document types come from the getRelation lookup, keyed by "DOC_TYPE".
    fun getDocumentsType(): LiveData<Any>? {
        return Repository.getRelation("DOC_TYPE", false) as LiveData<Any>?
    }

    fun uploadDoc(docUploadRequest: DocUploadRequest): LiveData<Any>? {
        return Repository.uploadDoc(docUploadRequest) as LiveData<Any>?
    }
}
