/*
 * Shows a list of beneficiary records in a RecyclerView and lets the user narrow it with a text
 * search. The full list stays in listOfItem, while listOfItemFilterList holds the rows actually
 * shown. The filter builds a matching subset off the main thread, and publishResults swaps it in
 * and redraws. Each row is bound by POViewHolder.bindView, which formats the date and styles the
 * status badge from the approval status and the favourite and enabled flags. It also wires three
 * callbacks that receive the tapped row's BNF.
 */
package com.privalix.kbe.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.BNF
import com.privalix.kbe.utils.Utils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The three callbacks fire when the send badge, the favourite icon or the enable icon is tapped,
 * each getting that row's BNF.
 */
class BnfAdapters(
    val context: Context,
    val listOfItem: ArrayList<BNF>,
    val SendMonyclickListener: (BNF) -> Unit,
    val FavclickListener: (BNF) -> Unit,
    val enablclickListener: (BNF) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as the very same list object as listOfItem, so before any filtering the adapter shows
     * the source list directly.
     */
    var listOfItemFilterList: ArrayList<BNF> = listOfItem


    /**
     * Every view type inflates the same row layout, so the per-position types from getItemViewType
     * only affect reuse.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.bnf_adapter, parent, false)
        return POViewHolder(view)

    }

    override fun getItemCount(): Int {
        return listOfItemFilterList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position indexes the displayed (filtered) list, not listOfItem, so indices change after
        // each search.
        val myDraftItem = listOfItemFilterList.get(position)
        myDraftItem.let { favData ->
            (holder as POViewHolder).bindView(
                favData,
                position,
                context,
                SendMonyclickListener,
                FavclickListener,
                enablclickListener
            )
        }
    }


    /**
     * Each read builds a new Filter; every instance publishes to the same listOfItemFilterList.
     */
    val filter: Filter
        get() = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // This runs on a worker thread, so the adapter's list is only swapped in publishResults
                val filtered: ArrayList<BNF>
                // An empty query hands back the source list itself, so clearing the search
                // restores every row.
                if (constraint.toString().isEmpty()) {
                    filtered = listOfItem
                } else {
                    val filteredList: ArrayList<BNF> = ArrayList()
                    for (row in listOfItem) {

                        // Case-insensitive substring match on name, bank code or account number.
                        // For example, the query "AL" matches a name "Salem". A null BEN_ACT
                        // yields null, and "== true" treats that as no match.
                        if ((row.BEN_NAME.toLowerCase().contains(
                                constraint.toString().toLowerCase()
                            )
                                    ) || (
                                    row.BNF_BANK_CODE_EN.toLowerCase().contains(
                                        constraint.toString().toLowerCase()
                                    )
                                    ) || (
                                    row.BEN_ACT?.toLowerCase()?.contains(
                                        constraint.toString().toLowerCase()
                                    ) == true
                                    )
                        ) {

                            filteredList.add(row)
                        }
                    }

                    filtered = filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                // Assumes values is always the ArrayList built in performFiltering.
                listOfItemFilterList = results?.values as ArrayList<BNF>
                notifyDataSetChanged()
            }
        }

    class POViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(
            favData: BNF,
            position: Int,
            context: Context,
            sendMonyclickListener: (BNF) -> Unit,
            favclickListener: (BNF) -> Unit,
            enablclickListener: (BNF) -> Unit
        ) {

            // SYS_DATE must match this pattern exactly, or parse throws ParseException and the
            // bind fails.
            val inputFormatsDate: SimpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.ENGLISH
            )
            val outputFormatsDate: SimpleDateFormat = SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH)
            val mdate = inputFormatsDate.parse(favData.SYS_DATE)
            val formattedDate = outputFormatsDate.format(mdate)
            // Captured by the mStatus click listener below, so the send callback checks this
            // bind's final label.
            var mStatus = ""
            val s = favData.APPROVAL_STATUS.toLowerCase()
            // Draft rows (status "dft" in any case) hide the favourite and enable icons. They show
            // a gray badge reading Waiting with no icon, and that label never triggers the send
            // callback.
            if (s == "dft") {
                itemView.findViewById<RegularTextView>(R.id.mStatus)
                    .setBackground(
                        context.getResources()
                            .getDrawable(R.drawable.btn_gray, null)
                    )

                itemView.findViewById<ImageView>(R.id.img_enable).setVisibility(View.GONE)
                itemView.findViewById<ImageView>(R.id.img_fav).setVisibility(View.GONE)
                itemView.findViewById<RegularTextView>(R.id.mStatus).setVisibility(View.VISIBLE)

                itemView.findViewById<RegularTextView>(R.id.mStatus)
                    .setTextColor(context.getColorStateList(R.color.white))
                mStatus = context.getString(R.string.Waiting)

                // Clears any send icon left on this view from an earlier bind of a non-draft row.
                itemView.findViewById<RegularTextView>(R.id.mStatus)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                itemView.findViewById<RegularTextView>(R.id.mStatus).text = mStatus

            } else {

                itemView.findViewById<ImageView>(R.id.img_enable).setVisibility(View.VISIBLE)
                itemView.findViewById<ImageView>(R.id.img_fav).setVisibility(View.VISIBLE)

                itemView.findViewById<RegularTextView>(R.id.mStatus)
                    .setBackground(context.getResources().getDrawable(R.drawable.btn, null))

                itemView.findViewById<RegularTextView>(R.id.mStatus)
                    .setTextColor(context.getColorStateList(R.color.white))
                // The cast requires g_send to be a bitmap resource. It is rescaled to 50×50 pixels
                // so the badge icon has a fixed size.
                val myDrawable = context.resources.getDrawable(R.drawable.g_send)
                val b = (myDrawable as BitmapDrawable).bitmap
                val drawable: Drawable = BitmapDrawable(
                    context.resources,
                    Bitmap.createScaledBitmap(b, 50, 50, true)
                )

                // The label is padded with spaces on both sides, and the click check trims both
                // strings before comparing.
                mStatus =  " "+context.getString(R.string.tv_send_monoy1)+" "

                itemView.findViewById<RegularTextView>(R.id.mStatus).text = mStatus

                // In Arabic the icon goes on the left and is rotated 180 degrees so it points the
                // opposite way. Other languages put it unrotated on the right.
                if (Utils.getLang().toLowerCase() == "ar") {
                    itemView.findViewById<RegularTextView>(R.id.mStatus)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            getRotateDrawable(drawable, 180f),
                            null,
                            null,
                            null
                        )
                } else {
                    itemView.findViewById<RegularTextView>(R.id.mStatus)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            drawable,
                            null
                        )
                }


                // FAV_BNF may be null, which is treated like not favourite; only the value 1 shows
                // the filled icon.
                if (favData.FAV_BNF != null && favData.FAV_BNF.toInt() == 1) {
                    itemView.findViewById<ImageView>(R.id.img_fav)
                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.g_fav))
                } else {
                    itemView.findViewById<ImageView>(R.id.img_fav)
                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fav))
                }

                // Only enabled beneficiaries (value 1) keep the send badge visible; disabled ones
                // hide it entirely.
                if (favData.ENABLED_BNF.toInt() == 1) {
                    itemView.findViewById<ImageView>(R.id.img_enable)
                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.g_enabl))
                    itemView.findViewById<RegularTextView>(R.id.mStatus).setVisibility(View.VISIBLE)
                } else {
                    itemView.findViewById<ImageView>(R.id.img_enable)
                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.enabled))
                    itemView.findViewById<RegularTextView>(R.id.mStatus).setVisibility(View.GONE)
                }

            }

            // Listeners are set on every bind, replacing those from the holder's previous row so
            // taps report the current BNF.
            itemView.findViewById<ImageView>(R.id.img_fav).setOnClickListener {
                favclickListener(favData)
            }
            itemView.findViewById<ImageView>(R.id.img_enable).setOnClickListener {
                enablclickListener(favData)

            }

            itemView.findViewById<RegularTextView>(R.id.mStatus).setOnClickListener {
                // The send callback fires only when the badge shows the send label, so draft rows
                // with the Waiting text do nothing when tapped.
                if (mStatus.trim() == context.getString(R.string.tv_send_monoy1).trim())
                    sendMonyclickListener(favData)
            }

            // These fields are set for draft and non-draft rows alike.
            itemView.findViewById<BoldTextView>(R.id.name).text = favData.BEN_NAME.toString()
            itemView.findViewById<RegularTextView>(R.id.account).text = favData.BEN_ACT ?: "-"
            itemView.findViewById<RegularTextView>(R.id.bank).text =
                favData.BNF_BANK_CODE_EN + " (" + favData.BRN_NAME + ")"
            itemView.findViewById<RegularTextView>(R.id.type).text =
                favData.TRANSFER_TYPE + " (" + context.getString(R.string.tv_transfer) + ")"
            // Shows a 1-based index into the displayed list. Row 0 shows "1", and numbers restart
            // from 1 after each filter.
            itemView.findViewById<BoldTextView>(R.id.mid).text = ((position) + 1).toString()
            itemView.findViewById<RegularTextView>(R.id.mStatus).text = mStatus
            itemView.findViewById<RegularTextView>(R.id.mdate).text = formattedDate






        }


        // Wraps the drawable so it is drawn rotated by the given angle around its centre
        private fun getRotateDrawable(d: Drawable, angle: Float): Drawable {
            val arD = arrayOf(d)
            return object : LayerDrawable(arD) {
                override fun draw(canvas: Canvas) {
                    // Saving and restoring keeps the rotation from affecting anything else drawn
                    // on the same canvas.
                    canvas.save()
                    // Pivots on the centre of the wrapped drawable's bounds. For example, 50×50
                    // bounds give a pivot at (25, 25), so a 180-degree turn flips the icon in
                    // place.
                    canvas.rotate(angle, d.bounds.width() / 2.toFloat(), d.bounds.height() / 2.toFloat())
                    super.draw(canvas)
                    canvas.restore()
                }
            }
        }

    }










    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
