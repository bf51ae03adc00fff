/*
 * Shows the branch-location screen inside MainActivity, which it casts its host to. The layout is
 * inflated unattached. Once the view exists, it tells the activity to show its top bar, refresh
 * the cart count and set the title.
 */
package com.privalix.kbe.ui.Branch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.skydoves.powerspinner.PowerSpinnerView

class BranchFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_branch_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showTopbar()
        (activity as MainActivity).cartcount()
        (activity as MainActivity).SetTitle(getString(R.string.title_branch_location))
        (activity as MainActivity).displaymenu { showing ->
            if(showing) {
                requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)?.dismiss()
            }
        }

    }
}
