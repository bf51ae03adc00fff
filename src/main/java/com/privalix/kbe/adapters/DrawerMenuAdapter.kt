/*
 * Drives a navigation drawer list from parallel arrays of string and drawable resource ids and
 * highlights the selected row. A tap stores its index in selectedPosition, rebinds every row so
 * only that one keeps the highlight, then forwards the index to the hosting MainActivity.
 * menuIcons must be at least as long as menuItems, because getItemCount counts only menuItems.
 */
package com.privalix.kbe.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.utils.Utils

class DrawerMenuAdapter(
    val context: Context,
    val menuItems: IntArray,
    val menuIcons: IntArray
) : RecyclerView.Adapter<DrawerMenuAdapter.DrawerItemHolder>() {
    /**
     * Starts at 0, so the first item is highlighted before any tap.
     */
    var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerMenuAdapter.DrawerItemHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_drawer_menu, parent, false)
        return DrawerItemHolder(view)
    }

    override fun onBindViewHolder(holder: DrawerMenuAdapter.DrawerItemHolder, position: Int) {
        holder.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, menuIcons[position]))
        // A reused holder may come from the mirrored FAQ row
        holder.imgIcon.rotation = 0f
        // Compares resolved text, not resource ids, so any item whose string equals the FAQ title
        // gets the rotated icon.
        if (context.getString(menuItems[position]).equals(context.getString(R.string.title_faq))) {
            // Mirror the FAQ icon for Arabic layouts
            if (Utils.lang.toLowerCase().equals("ar")) {
                holder.imgIcon.rotation = 180f
            }
        }
        holder.txtMenu.text = context.getString(menuItems[position])
        if (selectedPosition == position) {
            holder.linMenuContainer.setBackgroundColor(Color.parseColor("#0C0C24"))
        } else {
            // Alpha 00 makes this color fully transparent, which clears a highlight left on a
            // recycled row.
            holder.linMenuContainer.setBackgroundColor(Color.parseColor("#00ffffff"))
        }
        // The context must be a MainActivity, or the cast after notifyDataSetChanged throws on
        // tap.
        holder.linMenuContainer.setOnClickListener {
            selectedPosition = position
            // Rebinding all rows is what removes the background from the previous selection.
            notifyDataSetChanged()
            (context as MainActivity).onDrawerMenuSelected(position)
        }
    }

    override fun getItemCount(): Int = menuItems.size

    inner class DrawerItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtMenu: TextView = itemView.findViewById(R.id.txt_menu)
        var imgIcon: ImageView = itemView.findViewById(R.id.img_icon)
        var linMenuContainer: LinearLayout = itemView.findViewById(R.id.lin_menu_container)
    }

}
