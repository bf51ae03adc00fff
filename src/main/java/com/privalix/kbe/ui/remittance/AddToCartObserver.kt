package com.privalix.kbe.ui.remittance

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.utils.Utils

/**
 * A reply without "ERROR" is the EFT number of the transfer just put in the cart. kind 0 keeps it
 * there and starts a new remittance; kind 1 goes on to pay it.
 */
class AddToCartObserver(private val fragment: RemittanceFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        if (it is String) {
            val activity = fragment.requireActivity() as MainActivity
            if (it == "unauthenticated") {
                activity.logflag()
            } else if (it.contains("ERROR")) {
                activity.HidePageLoader()
                fragment.requireView().findViewById<RegularButton>(R.id.btnNext).isEnabled = true
                Toast.makeText(activity, it.replace("ERROR", "").replace("-", ""), Toast.LENGTH_SHORT)
                    .show()
            } else {
                // The loader is hidden first: loadKnet and navigation ignore calls while it shows.
                activity.HidePageLoader()
                if (kind == 1) {
                    fragment.payment()
                } else {
                    Toast.makeText(activity, fragment.getString(R.string.toast_add_cart), Toast.LENGTH_SHORT)
                        .show()
                    activity.cartcount()
                    // Clears the remittance draft as MainActivity does, then replaces this form with
                    // an empty one.
                    Utils.bnf = ""
                    Utils.purpose = -1
                    Utils.source = -1
                    Utils.termsandcondions = false
                    activity.navController.popBackStack(R.id.navigation_remittance, true)
                    activity.navController.navigate(R.id.navigation_remittance, bundleOf("name" to ""))
                }
            }
        }
    }
}
