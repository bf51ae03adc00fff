/*
 * Shows a numbered list of FAQ entries, one question and its answer per faq_adapter row; the
 * adapter inflates the rows and its holder fills them, using the Arabic text when the app language
 * is Arabic.
 */
package com.privalix.kbe.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.FAQS
import com.privalix.kbe.utils.Utils

/**
 * listOfItem must be non-null whenever the RecyclerView asks for the count, because getItemCount
 * dereferences it with !!; null elements are not bound.
 */
class FaqAdapters(val listOfItem: ArrayList<FAQS>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.faq_adapter, parent, false)
        return POViewHolder(view)
    }
    override fun getItemCount(): Int {
        return listOfItem!!.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var listData = listOfItem?.get(position)
        if (listData != null) {
            (holder as POViewHolder).bindView(listData,position)
        }
    }
    class POViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The language is checked on every bind: Utils.getLang() lowercased and equal to "ar"
         * selects FAQ_QUES_AR and FAQ_ANS_AR, and any other value selects the default fields.
         */
        fun bindView(favData: FAQS, position: Int) {
            itemView.findViewById<BoldTextView>(R.id.nameLblTxt).text =
                    "${
                        if (Utils.getLang().toLowerCase() == "ar") favData.FAQ_QUES_AR else favData.FAQ_QUES
                    }"
            itemView.findViewById<RegularTextView>(R.id.mobileLblTxt).text =
                    "${
                        if (Utils.getLang().toLowerCase() == "ar") favData.FAQ_ANS_AR else favData.FAQ_ANS
                    }"
            // The row number is 1-based, so position 0 shows "1".
            itemView.findViewById<BoldTextView>(R.id.mid).text = "${(position+1)}"
        }
    }
}
