/*
 * Exposes branch-location data by calling Repository.getBranchLocation() anew on every read of
 * branchLocation.
 */
package com.privalix.kbe.ui.branch_location

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.privalix.kbe.repository.Repository

class BranchLocationViewModel : ViewModel() {

    val branchLocation: LiveData<Any>?
        get() = Repository.getBranchLocation() as LiveData<Any>?
}
