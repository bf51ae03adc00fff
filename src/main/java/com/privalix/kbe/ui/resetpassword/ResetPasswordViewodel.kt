/*
 * Passes the fragment's reset request to Repository and returns the repository's LiveData result.
 */
package com.privalix.kbe.ui.resetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.privalix.kbe.model.ResetPasscodeRequest
import com.privalix.kbe.repository.Repository

class ResetPasswordViewodel : ViewModel() {


    fun getResetPasscode(resetPasscodeRequest: ResetPasscodeRequest): LiveData<Any?> {
        // The !! throws a NullPointerException if the repository returns null.
        return Repository.ResetPasscode(resetPasscodeRequest, false)!!
    }
}
