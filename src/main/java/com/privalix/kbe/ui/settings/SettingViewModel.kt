/*
 * Hands notification data from Repository to the settings screen as LiveData<Any>, which the
 * fragment observes for either a message String or a response object.
 */
package com.privalix.kbe.ui.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.privalix.kbe.model.NotficationUpdateRequst
import com.privalix.kbe.repository.Repository

class SettingViewModel : ViewModel() {

    fun getUserNotifications(mContext: Context): LiveData<Any>{
        return Repository.getUserNotifications(mContext) as LiveData<Any>
    }

    /**
     * The request carries the login id and target status, and the result arrives through the
     * returned LiveData.
     */
    fun getNotficationStatus(notficationUpdateRequst: NotficationUpdateRequst): LiveData<Any>{
        return Repository.getNotficationStatus (notficationUpdateRequst) as LiveData<Any>
    }
}
