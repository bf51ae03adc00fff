/*
 * Shows transfer history rows in a RecyclerView and lets them be narrowed by beneficiary name.
 * listOfItem holds the full data, while listOfItemFilterList is what counting and binding read.
 * The Filter from getFilter builds a subset away from the main thread, swaps it in publishResults,
 * reports emptiness through nodata, and then redraws. POViewHolder turns each History into a
 * formatted date, amounts and rate text.
 */
package com.privalix.kbe.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.History
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The filter calls nodata with true when its result is empty and with false otherwise; it is not
 * called at construction.
 */
class HistoryAdapters(
    val listOfItem: ArrayList<History>,
    val nodata: (Boolean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This starts as the very same instance as listOfItem, so edits to listOfItem show up here
     * until the first filter result replaces it.
     */
    var listOfItemFilterList = ArrayList<History>()

    init {
        this.listOfItemFilterList = listOfItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var view: View

        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_adapter, parent, false)
        return POViewHolder(view)

    }

    /**
     * Counts the current filtered view, not the full list.
     */
    override fun getItemCount(): Int = listOfItemFilterList.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as POViewHolder).bindView(listOfItemFilterList.get(position), position)
    }


    class POViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * position only feeds the 1-based row number, so the same History gets a different number
         * depending on where the filter places it.
         */
        fun bindView(
            favData: History,
            position: Int
        ) {
            // TRAN_DATE must start in the yyyy-MM-dd'T'HH:mm:ss shape, else parse throws
            // ParseException; parse ignores any text after the seconds.
            var tranDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(favData.TRAN_DATE)
            // The output has the day, an English short month name and the year; the time part is
            // dropped.
            var formattedDate = SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH).format(tranDate)
            itemView.findViewById<BoldTextView>(R.id.eft).text = "EFT# "+favData.EFT
            itemView.findViewById<BoldTextView>(R.id.name).text = favData.BEN_NAME
            itemView.findViewById<RegularTextView>(R.id.account).text = favData.BEN_ACT
            itemView.findViewById<RegularTextView>(R.id.bank).text =favData.BEN_BANK.toString()
            itemView.findViewById<RegularTextView>(R.id.mdate).text =formattedDate
            itemView.findViewById<BoldTextView>(R.id.mid).text = (position+1).toString()
            itemView.findViewById<RegularTextView>(R.id.mtype).text =favData.BEN_BRN_NAME
            // The space flag plus the literal leading space put two spaces before a positive
            // value: 12.5 becomes "  12.500 KD", while -12.5 becomes " -12.500 KD". Locale("en")
            // keeps the dot as the decimal separator whatever the device locale.
            val amountCurr = String.format(Locale("en"), " % .3f", favData.LC_AMOUNT_TOTAL)+" KD"
            itemView.findViewById<RegularTextView>(R.id.lc_amont).text =amountCurr
            // Follows the same padding rule with two decimals, then appends the transfer's
            // CURR_CODE.
            val transactionCurr = String.format(Locale("en"), " % .2f", favData.TRF_AMOUNT)+" "+favData.CURR_CODE
            itemView.findViewById<RegularTextView>(R.id.fc_amont).text =transactionCurr
            // KWD_1_FC is converted to Float first, so it is rounded to float precision before
            // being rounded to two decimals.
            val fcValueCurr = String.format(Locale("en"), " % .2f", favData.KWD_1_FC.toFloat())
            itemView.findViewById<RegularTextView>(R.id.mCurrency).text = "1.000 KD = "+fcValueCurr
        }
    }
    fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults {
                // An empty query, including a null one (shown as "null"), switches back to the
                // full list instance. This runs on a worker thread, so the adapter's list is only
                // swapped in publishResults.
                val filtered = if (charSequence.toString().isEmpty()) {
                    listOfItem
                } else {
                    val filteredList = java.util.ArrayList<History>()
                    for (row in listOfItem) {

                        // A row matches on a case-insensitive substring test against BEN_NAME
                        // only, with both sides lowercased in the device locale; "ab" matches both
                        // "AB" and "Crab".
                        if (row.BEN_NAME
                                .lowercase(Locale.getDefault())
                                .contains(charSequence.toString().lowercase(Locale.getDefault()))
                        ) {
                            filteredList.add(row)
                        }

                    }

                    filteredList
                }

                val filterResults = Filter.FilterResults()
                filterResults.values = filtered

                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: Filter.FilterResults?
            ) {
                // The cast holds because performFiltering always stores an ArrayList in values,
                // either listOfItem itself or a new list.
                listOfItemFilterList = filterResults!!.values as ArrayList<History>
                // An empty result, whether from no matches or from an empty full list, leads to
                // nodata(true).
                if (listOfItemFilterList.size == 0){
                    nodata(true)
                }else{
                    nodata(false)
                }
                // The whole list is redrawn because rows may have been removed, added or
                // renumbered.
                notifyDataSetChanged()

            }
        }
    }}
