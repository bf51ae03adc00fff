package com.privalix.kbe.ui.remittance

import androidx.lifecycle.Observer
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularEditText
import java.util.Locale

/**
 * Receives the commission in KD for amount, as text. The total is that amount plus the
 * commission plus the other charges, with three decimals.
 */
class GetCommissionObserver(
    currId: Double,
    private val fragment: RemittanceFragment,
    private val amount: String
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        if (it is String) {
            if (it == "unauthenticated") {
                (fragment.requireActivity() as MainActivity).logflag()
            } else {
                // The same value fills both the visible text and the mCommission field, as the
                // other charges do. AddToCart sends the visible text as COMM_AMOUNT.
                fragment.requireView().findViewById<BoldTextView>(R.id.mBNFCommission).text = it
                fragment.requireView().findViewById<RegularEditText>(R.id.mCommission).setText(it)
                try {
                    val total = amount.trim().toDouble() + it.trim().toDouble() +
                            fragment.requireView().findViewById<RegularEditText>(R.id.Othercharges).text.toString()
                                .trim().toDouble()
                    fragment.requireView().findViewById<RegularEditText>(R.id.mTotal)
                        .setText(String.format(Locale("en"), "%.3f", total))
                } catch (nfe: NumberFormatException) {

                }
            }
        }
    }
}
