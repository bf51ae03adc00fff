/*
 * Backs a PowerSpinnerView dropdown with LookUP items, each shown as its toString in one text row.
 * setItems swaps the whole list and redraws. A row tap, wired when its holder is created, goes to
 * notifyItemSelected, which records the index, sends that label to the spinner view and then
 * passes the index to clickListener.
 */
package com.privalix.kbe.spinneradapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.LookUP
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView

class RelationsSpinner(powerSpinnerView: PowerSpinnerView, val clickListener: (Int) -> Unit) : RecyclerView.Adapter<RelationsSpinner.ViewHolder>(), PowerSpinnerInterface<LookUP> {
	private val spinnerItems = mutableListOf<LookUP>()
	override var index = 0
	override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<LookUP>? = null
	override val spinnerView = powerSpinnerView

	class ViewHolder(private val binding: View) :
		RecyclerView.ViewHolder(binding) {
		fun bind(item: LookUP, spinnerView: PowerSpinnerView) {
			val value = item.toString()
			binding.findViewById<RegularTextView>(R.id.text1).text = value
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.simple_list_item_1, parent,false)
		val holder = ViewHolder(view)
		// adapterPosition is read at tap time, so a recycled holder reports the row it shows now.
		view.setOnClickListener { notifyItemSelected(holder.adapterPosition) }
		return holder
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(spinnerItems[position], spinnerView)
	}

	override fun setItems(itemList: List<LookUP>) {
		spinnerItems.clear()
		spinnerItems.addAll(itemList)
		notifyDataSetChanged()
	}

	override fun notifyItemSelected(index: Int) {
		this.index = index
		// The index must lie within spinnerItems, or this lookup throws before clickListener runs.
		spinnerView.notifyItemSelected(index, spinnerItems[index].toString())
		clickListener(index)
	}

	override fun getItemCount() = spinnerItems.size
}
