/*
 * Adds nothing to AppCompatTextView and needs attrs, so layouts make it.
 */
package com.privalix.kbe.customwidget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MediumTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs)
