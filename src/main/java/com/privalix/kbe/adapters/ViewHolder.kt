/*
 * Binds one REMIT row: the bank, the beneficiary name, a total in KD, a 1-based number and a
 * delete image. The row total is LC_AMT plus COMMISSION, which is both reported to totalListener
 * and displayed. Clicking imag_del hands the bound REMIT to clickListener.
 */
package com.privalix.kbe.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.REMIT
import java.util.Locale

class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    fun bindView(
        favData: REMIT,
        position: Int,
        clickListener: (REMIT)-> Unit,
        totalListener: (Double)-> Unit
    ){

        // This runs on every bind, so a row scrolled back into view reports its sum again.
        totalListener(favData.LC_AMT+favData.COMMISSION)

        itemView.findViewById<BoldTextView>(R.id.nameLblTxt).text = favData.BEN_BANK
        itemView.findViewById<RegularTextView>(R.id.mobileLblTxt).text = favData.BNF_NAME
        // With the space flag and the leading space, 5.0 + 0.25 gives "  5.250", which shows as
        // "KD   5.250".
        val amountCurr = String.format(Locale("en"), " % .3f", favData.LC_AMT + favData.COMMISSION)
        itemView.findViewById<BoldTextView>(R.id.amountLblTxt).text = "KD $amountCurr"
        itemView.findViewById<BoldTextView>(R.id.mid).text =(position+1).toString()
        // Each bind replaces the earlier listener, so a click always refers to the REMIT currently
        // bound.
        itemView.findViewById<ImageView>(R.id.imag_del).setOnClickListener { clickListener(favData)}
    }
}
