package com.privalix.kbe.ui.remittance

import android.text.Editable
import android.text.TextWatcher

/**
 * Passes the full current text to cb on every change.
 */
class OnChangeWatcher(private val cb: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        cb(s.toString())
    }
}
