/*
 * Supplies the four signup pages to a FragmentPagerAdapter. getCount and getPageTitle both read
 * TAB_TITLES, while getItem maps each index to a new fragment, so the title array and the getItem
 * branches must keep the same order and length.
 */
package com.privalix.kbe.Signup

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.privalix.kbe.R

@StringRes
private val TAB_TITLES = arrayOf(R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_3,
    R.string.tab_text_4)

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // Builds a new fragment for each index: 0 to 3 give the mobile validation, personal, contact
    // and security pages.
    override fun getItem(position: Int): Fragment {

        if (position == 0) {
            return  MobileValidationFragment()
        }
        if (position == 1) {
            return  PersonalInformationFragment()
        }
        if (position == 2) {
            return  ContactInformationFragment()
        }
        if (position == 3) {
            return  SecurityInformationFragment()
        }


        // Any other index falls back to the mobile validation page.
        return  MobileValidationFragment()
    }

    // Indexes TAB_TITLES directly, so a position outside 0..3 throws.
    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }
}
