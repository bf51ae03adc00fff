/*
 * Shows REMIT entries in a RecyclerView using the cart_adapter layout. Each row's data, its
 * position and both callbacks are passed to ViewHolder.bindView, which does all per-row work.
 */
package com.privalix.kbe.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.model.REMIT
import java.util.ArrayList

class CartAdpters(
    val mRemittancelist: ArrayList<REMIT>,
    val clickListener: (REMIT) -> Unit,
    val totalListener: (Double) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cart_adapter, parent, false)
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The list and its element type are non-null, so the safe calls never skip binding. get
        // throws on a position outside the list.
        mRemittancelist?.get(position)?.let { (holder as ViewHolder).bindView(it, position,clickListener, totalListener) }
    }

    override fun getItemCount(): Int {
        return mRemittancelist.size
    }
}
