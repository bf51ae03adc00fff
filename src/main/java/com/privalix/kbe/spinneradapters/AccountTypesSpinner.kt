/*
 * Feeds AccountType items to a PowerSpinnerView as a RecyclerView adapter. setItems replaces the
 * backing list and redraws every row, and each row shows the item's toString() in the text1 view
 * of simple_list_item_1. Tapping a row runs notifyItemSelected with that row's position. That call
 * records the index, sets the spinner's displayed text and then passes the index to clickListener.
 */
package com.privalix.kbe.spinneradapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.AccountType
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView

class AccountTypesSpinner(
    powerSpinnerView: PowerSpinnerView,
    val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<AccountTypesSpinner.ViewHolder>(), PowerSpinnerInterface<AccountType> {

    /**
     * Last selected position; it starts at 0 and setItems leaves it unchanged.
     */
    override var index: Int = 0
    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<AccountType>? = null
    override val spinnerView: PowerSpinnerView = powerSpinnerView
    private val spinnerItems: MutableList<AccountType> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.simple_list_item_1, parent, false)

        // Reads adapterPosition at tap time, not when the holder is created, so a recycled holder
        // reports the row it currently shows.
        return ViewHolder(view).also { holder ->
            view.setOnClickListener { notifyItemSelected(holder.adapterPosition) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(spinnerItems[position], spinnerView)

    override fun setItems(itemList: List<AccountType>) {
        spinnerItems.clear()
        spinnerItems.addAll(itemList)
        notifyDataSetChanged()
    }

    /**
     * The index must lie within the current items or the list lookup throws; for example, tapping
     * the third row gives index 2.
     */
    override fun notifyItemSelected(index: Int) {
        this.index = index
        spinnerView.notifyItemSelected(index, spinnerItems[index].toString())
        clickListener(index)
    }

    override fun getItemCount(): Int = spinnerItems.size

    class ViewHolder(private val binding: View) : RecyclerView.ViewHolder(binding) {

        fun bind(item: AccountType, spinnerView: PowerSpinnerView) {

            binding.findViewById<RegularTextView>(R.id.text1).text = item.toString()
        }
    }
}
