package com.privalix.kbe.customwidget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * An autocomplete field that lists its items before anything is typed: an empty text counts as
 * enough to filter, and the list is filtered again (and so opens) when the field gets focus.
 */
class InstantAutoComplete(context: Context, attrs: AttributeSet) : AppCompatAutoCompleteTextView(context, attrs) {

    override fun enoughToFilter(): Boolean = true

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // The list opens when the filter is done, if the window still has focus
        if (focused && adapter != null)
            performFiltering(text, 0)
    }
}
