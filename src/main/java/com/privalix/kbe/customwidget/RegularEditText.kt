/*
 * Adds nothing to AppCompatEditText and needs attrs, so layouts make it.
 */
package com.privalix.kbe.customwidget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class RegularEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs)
