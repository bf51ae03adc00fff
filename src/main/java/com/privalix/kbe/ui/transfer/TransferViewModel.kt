/*
 * Passes the repository's transfer-history LiveData to TransferFragment, which reads each value as
 * a TransferResponse or an error String.
 */
package com.privalix.kbe.ui.transfer

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.privalix.kbe.repository.Repository

class TransferViewModel : ViewModel() {

    fun getUserTransfer(mContext: Context): LiveData<Any>? {
        return Repository.getUserTransfer(mContext) as LiveData<Any>?
    }
}
