package com.privalix.kbe.Signup

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands each text change on to onTextChange. The other two TextWatcher calls do nothing.
 */
abstract class CallbackTextWatcher : TextWatcher {

    abstract fun onTextChange(s: CharSequence, start: Int, before: Int, count: Int)

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChange(s, start, before, count)
    }
}
