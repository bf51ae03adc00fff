/*
 * Holds an observable menu-open flag; Menuopen assigns it directly, so it must be called on the
 * main thread.
 */
package com.privalix.kbe.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PageViewModel : ViewModel() {

    var _index = MutableLiveData<Boolean>()

    val menuopen : MutableLiveData<Boolean>
        get() = _index


    fun Menuopen(index:Boolean)
    {

        _index.value=index
    }



}
