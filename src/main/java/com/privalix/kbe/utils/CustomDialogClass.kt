package com.privalix.kbe.utils

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.privalix.kbe.R
import com.privalix.kbe.adapters.PromotionsAdapters
import com.privalix.kbe.model.PROMO

// The promotions popup: one promotion per page, with arrows to page through and a close button
class CustomDialogClass(activity: Activity, private val promos: ArrayList<PROMO>) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.custom_layout)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        viewPager.adapter = PromotionsAdapters(promos, 0)
        // ViewPager2 keeps the page number within the list
        findViewById<ImageView>(R.id.mBack).setOnClickListener { viewPager.currentItem = viewPager.currentItem - 1 }
        findViewById<ImageView>(R.id.mForword).setOnClickListener { viewPager.currentItem = viewPager.currentItem + 1 }
        findViewById<ImageView>(R.id.menu_close).setOnClickListener { dismiss() }
    }
}
