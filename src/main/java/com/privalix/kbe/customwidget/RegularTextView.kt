/*
 * Adds nothing to AppCompatTextView and needs attrs, so layouts make it.
 */
package com.privalix.kbe.customwidget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RegularTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs)
