/*
 * Shows remittances at checkout. POViewHolder fills each REMIT row's text fields, computes a KD
 * total and wires a delete icon. onTotle receives a row's total each time that row is bound, and
 * onitemclick receives the REMIT whose icon was tapped. Summing and removing rows is left to the
 * caller.
 */
package com.privalix.kbe.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.REMIT
import java.util.ArrayList
import java.util.Locale

class CheckoutAdpters(
    val mRemittancelist: ArrayList<REMIT>,
    val onitemclick: (REMIT) -> Unit,
    val onTotle: (Double) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each extension property runs findViewById on every access, not once per holder.
     */
    class POViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val View.account: RegularTextView get() = findViewById(R.id.account)
        private val View.amountfc: BoldTextView get() = findViewById(R.id.amountfc)
        private val View.amounttotal: BoldTextView get() = findViewById(R.id.amounttotal)
        private val View.bank: RegularTextView get() = findViewById(R.id.bank)
        private val View.bnfname: RegularTextView get() = findViewById(R.id.bnfname)
        private val View.imag_del: ImageView get() = findViewById(R.id.imag_del)
        private val View.mid: BoldTextView get() = findViewById(R.id.mid)
        private val View.nameetf: BoldTextView get() = findViewById(R.id.nameetf)
        private val View.valCommission: RegularTextView get() = findViewById(R.id.valCommission)
        private val View.valkd: RegularTextView get() = findViewById(R.id.valkd)
        private val View.valother: RegularTextView get() = findViewById(R.id.valother)

        /**
         * Takes the total listener before the click listener, and onBindViewHolder passes them in
         * that order.
         */
        fun bindView(favData: REMIT, position: Int,totalListener: (Double) -> Unit, clickListener: (REMIT) -> Unit) {
            itemView.nameetf.text = "EFT# : ${favData.EFT_NUM}"
            itemView.bnfname.text = "${favData.BNF_NAME}"
            itemView.account.text = "${favData.BNF_ACC_NUM}"
            itemView.bank.text = "${favData.BEN_BANK}"


            // Locale("en") keeps a dot as the decimal separator. The literal space plus the space
            // flag put two spaces before a positive value, so 1.5 shows as ":   1.500".
            itemView.valkd.text = ": " +  String.format(Locale("en"), " % .3f", favData.LC_AMT)
            itemView.valCommission.text = ": " + String.format(Locale("en"), " % .3f", favData.COMMISSION)

            itemView.valother.text = ": " + String.format(Locale("en"), " % .3f", favData.OTHER_CHARGES)

            // Foreign-currency amounts use two decimals, so 250.0 with CURR_CODE USD shows as "
            // 250.00 USD".
            itemView.amountfc.text = "" + String.format(Locale("en"), " % .2f", favData.FC_AMT)+" "+favData.CURR_CODE

            // The total is reported on every bind, so a rebound row reports its total again.
            val totalkd = favData.LC_AMT+favData.COMMISSION+favData.OTHER_CHARGES
              // Example: LC_AMT 10.0, COMMISSION 0.5 and OTHER_CHARGES 0.25 give 10.75, shown as "
              // 10.750 KD".
              totalListener(totalkd)
            itemView.amounttotal.text = String.format(Locale("en"), " % .3f", totalkd)+" KD"

            // The row number is one-based, so position 0 shows "1".
            itemView.mid.text = "" + (position + 1)

            // Captures this bind's favData, so a recycled row reports the REMIT it currently
            // shows.
            itemView.imag_del.setOnClickListener {
                clickListener(favData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return POViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.checkout_adapter, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mRemittancelist.size
    }

    /**
     * The cast holds because onCreateViewHolder creates a POViewHolder for every viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        mRemittancelist?.get(position)?.let {
            (holder as POViewHolder).bindView(
                it,
                position,
                onTotle,
                onitemclick
            )
        }
    }

}
