/*
 * Lists saved beneficiaries in fav_bnf_adapter rows, each showing name, account, bank, transfer
 * type, a running number and a reformatted system date. The adapter passes its context and two
 * callbacks to the holder on every bind. Tapping the send icon calls one callback with the row's
 * BNF, and tapping the favourite icon calls the other. Which icons are visible depends first on
 * the approval status and then on ENABLED_BNF.
 */
package com.privalix.kbe.adapters

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.BNF
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * listOfItem must be non-null for getItemCount. SendMonyclickListener and FavclickListener each
 * receive the BNF of the tapped row.
 */
class FavBnfAdapters(
    val context: Context,
    val listOfItem: ArrayList<BNF>?,
    val SendMonyclickListener: (BNF) -> Unit,
    val FavclickListener: (BNF) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.fav_bnf_adapter, parent, false)
        return POViewHolder(view)
    }
    override fun getItemCount(): Int {
        return listOfItem!!.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var listData = listOfItem?.get(position)
        if (listData != null) {
            (holder as POViewHolder).bindView(
                listData,
                position,
                context,
                SendMonyclickListener,
                FavclickListener
            )
        }
    }
    class POViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(
            favData: BNF,
            position: Int,
            context: Context,
            sendMonyclickListener: (BNF) -> Unit,
            favclickListener: (BNF) -> Unit
        ) {
            // SYS_DATE must match the yyyy-MM-dd'T'HH:mm:ss pattern, or SimpleDateFormat.parse
            // throws ParseException and the bind fails. The parsed value is then printed as
            // day/short month name/year in English, whatever the device locale.
            var df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            var date = df.parse(favData.SYS_DATE)
            df = SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH)
            var sys_date = df.format(date)
            // APPROVAL_STATUS is compared case-insensitively; "dft" hides both action icons, and
            // any other status shows both and sets the favourite drawable.
            when (favData.APPROVAL_STATUS.toString().toLowerCase()) {
                "dft" -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        itemView.findViewById<ImageView>(R.id.img_send).visibility = View.GONE
                        itemView.findViewById<ImageView>(R.id.img_fav).visibility = View.GONE
                    }
                }
                else -> {
                    itemView.findViewById<ImageView>(R.id.img_send).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.img_fav).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.img_fav).setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.g_fav
                        )
                    )
                }
            }
            itemView.findViewById<BoldTextView>(R.id.name).text = "${favData.BEN_NAME}"
            // A null account number is shown as a dash.
            itemView.findViewById<RegularTextView>(R.id.account).text =
                "${if (favData.BEN_ACT == null) "-" else favData.BEN_ACT}"
            itemView.findViewById<RegularTextView>(R.id.bank).text =
                "${favData.BNF_BANK_CODE_EN} (${favData.BRN_NAME})"
            itemView.findViewById<RegularTextView>(R.id.type).text =
                "${favData.TRANSFER_TYPE} (${context.getString(R.string.tv_transfer)})"
            // The row number is 1-based, so position 0 shows "1".
            itemView.findViewById<BoldTextView>(R.id.mid).text = "${(position + 1)}"
            itemView.findViewById<RegularTextView>(R.id.mdate).text = "${sys_date}"
            // This check runs after the status switch, so it sets img_send's final visibility. An
            // enabled beneficiary shows the send icon even when the status is dft, while img_fav
            // keeps whatever the switch set.
            if (favData.ENABLED_BNF.toInt() == 1) {
                itemView.findViewById<ImageView>(R.id.img_send).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.img_send).visibility = View.GONE
            }
            // Both listeners are reassigned on every bind, so a recycled row calls back with the
            // item it now shows, not the one it showed before.
            itemView.findViewById<ImageView>(R.id.img_send).setOnClickListener {
                sendMonyclickListener(favData)
            }
            itemView.findViewById<ImageView>(R.id.img_fav).setOnClickListener {
                favclickListener(favData)
            }
        }
    }
}
