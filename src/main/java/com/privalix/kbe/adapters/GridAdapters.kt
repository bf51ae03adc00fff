/*
 * Builds a grid of tappable cards from two parallel arrays, one of title string ids and one of
 * icon drawable ids. On each bind the holder reads both arrays at the row position and tints the
 * icon. It also wires the card so that a tap passes the resolved title text to the click callback.
 */
package com.privalix.kbe.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView

/**
 * titles holds string resource ids and icons holds drawable ids, both read at the same position.
 * icons must be at least as long as titles, which sets the item count.
 */
class GridAdapters(
    val context: Context, val titles: IntArray, val icons: IntArray, val clickListener: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.grid_row_item, parent, false)
        return POViewHolder(itemView)
    }
    override fun getItemCount(): Int {
        return titles.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as POViewHolder).bindView(position,context,titles,icons,clickListener)
    }
    class POViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(
            position: Int,
            context: Context,
            titles: IntArray,
            icons: IntArray,
            clickListener: (String) -> Unit
        ) {
            // Both arrays are indexed with the same position, so an icons array shorter than
            // titles fails here with an out-of-bounds error.
            itemView.findViewById<BoldTextView>(R.id.textView).setText(context.getString(titles[position]))
            itemView.findViewById<ImageView>(R.id.imageView).setImageDrawable(ContextCompat.getDrawable(context, icons[position]))
            // SRC_ATOP paints btnshadowcolore over the icon's opaque pixels, keeping its shape but
            // replacing its colours.
            itemView.findViewById<ImageView>(R.id.imageView).setColorFilter(itemView.findViewById<ImageView>(R.id.imageView).context.getResources().getColor(R.color.btnshadowcolore),
                PorterDuff.Mode.SRC_ATOP)
            // The callback receives the localized title text, not the resource id, so a caller
            // that compares it sees the string for the current locale.
            itemView.findViewById<CardView>(R.id.mListItem).setOnClickListener {
                clickListener(context.getString(titles[position]))
            }
        }
    }
}
