/*
 * Adds nothing to AppCompatButton and needs attrs, so layouts make it.
 */
package com.privalix.kbe.customwidget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class RegularButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs)
