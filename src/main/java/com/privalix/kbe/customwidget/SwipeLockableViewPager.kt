/*
 * Blocks swiping in a ViewPager until setSwipePagingEnabled(true) is called: while the flag is
 * off, both touch hooks return false without reaching the ViewPager logic, so drags neither turn
 * pages nor are taken from child views.
 */
package com.privalix.kbe.customwidget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeLockableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    /**
     * Starts false, so a newly inflated pager ignores swipes.
     */
    private var swipeEnabled: Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean {

        return if (this.swipeEnabled) {
            super.onTouchEvent(event)

        } else {
            false
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {

        return if (this.swipeEnabled) {
            super.onInterceptTouchEvent(event)

        } else {
            false
        }
    }

     /** Updates the [SwipeLockableViewPager.swipeEnabled] flag.
     *
     * If `false`, it ignores all touch events */
    fun setSwipePagingEnabled(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled
    }
}
