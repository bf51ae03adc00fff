package com.privalix.kbe.utils

// Closes the screen's open dropdowns; Utils.checkView calls it on a touch outside them
interface SpinerHide {
    fun hideSpiner()
}
