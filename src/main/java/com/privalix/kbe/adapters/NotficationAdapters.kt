/*
 * Shows a list of NOTIFY items, each as a formatted creation time, a title, a message and a
 * 1-based row number. onBindViewHolder hands the item at the adapter position to
 * POViewHolder.bindView, which does all the formatting. The adapter only reads the list, so any
 * change to it must be followed by one of RecyclerView's notify calls before the rows update.
 */
package com.privalix.kbe.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.NOTIFY
import java.text.SimpleDateFormat
import java.util.Locale

class NotficationAdapters(
    val listOfItem: List<NOTIFY>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var view: View

        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.natfication_adapter, parent, false)
        return POViewHolder(view)

    }

    override fun getItemCount(): Int = listOfItem.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var mclass = listOfItem.get(position)
            (holder as POViewHolder).bindView(mclass, position)
    }


    class POViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindView(
            favData: NOTIFY,
            position: Int
        ) {
            // CREATED_ON must start in the yyyy-MM-dd'T'HH:mm:ss shape, else parse throws
            // ParseException.
            var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(favData.CREATED_ON)
            // The pattern gives day-month-year and a comma with no space, then 12-hour time with
            // an AM/PM marker; 14:05 appears as "2:05 PM".
            var sdf1 = SimpleDateFormat("dd-MMM-yyyy,h:mm a", Locale.ENGLISH).format(sdf)
            itemView.findViewById<RegularTextView>(R.id.timeLblTxt).text = sdf1
            itemView.findViewById<BoldTextView>(R.id.nameLblTxt).text = favData.NF_TITLE.toString()
            itemView.findViewById<RegularTextView>(R.id.mobileLblTxt).text = favData.NF_MSG.toString()
            // Shows the row's 1-based index, not any field of the notification.
            itemView.findViewById<BoldTextView>(R.id.mid).text = (position+1).toString()
        }
    }



}
