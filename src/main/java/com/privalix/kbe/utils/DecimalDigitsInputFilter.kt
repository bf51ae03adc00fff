package com.privalix.kbe.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * Keeps an amount field to at most maxDigitsIncludingPoint characters with at most
 * maxDecimalPlaces digits after the point. An edit that would break this is dropped.
 */
class DecimalDigitsInputFilter(maxDigitsIncludingPoint: Int, maxDecimalPlaces: Int) : InputFilter {

    private val pattern: Pattern =
        Pattern.compile("(?=.{0,$maxDigitsIncludingPoint}$)[0-9]*(\\.[0-9]{0,$maxDecimalPlaces})?")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.substring(start, end) + dest.substring(dend)
        return if (pattern.matcher(result).matches()) null else ""
    }
}
