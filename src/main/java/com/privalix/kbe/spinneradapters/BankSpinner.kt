/*
 * Binds Bank entries into a spinner's dropdown list. The adapter keeps its own copy of the items:
 * setItems clears it, adds the new entries and rebinds all rows, and getItemCount reports its
 * size. Each tapped row calls notifyItemSelected, which keeps index, the spinner's shown text and
 * the callback in step.
 */
package com.privalix.kbe.spinneradapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.Bank
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView

/**
 * Lists Bank items in a PowerSpinnerView and hands the chosen row position to clickListener.
 */
class BankSpinner(
    powerSpinnerView: PowerSpinnerView,
    val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<BankSpinner.ViewHolder>(), PowerSpinnerInterface<Bank> {

    /**
     * Holds the most recent selection; it starts at 0 before any tap.
     */
    override var index: Int = 0
    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<Bank>? = null
    override val spinnerView: PowerSpinnerView = powerSpinnerView
    private val spinnerItems: MutableList<Bank> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.simple_list_item_1, parent, false)

        return ViewHolder(view).also { holder ->
            view.setOnClickListener { notifyItemSelected(holder.adapterPosition) }
        }
    }

    /**
     * Rows are bound by position into spinnerItems, so the position must be below getItemCount().
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(spinnerItems[position], spinnerView)

    /**
     * Replacing the list leaves index at its prior value.
     */
    override fun setItems(itemList: List<Bank>) {
        spinnerItems.clear()
        spinnerItems.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun notifyItemSelected(index: Int) {
        this.index = index
        // The label comes from toString(), the same text each row shows through bind.
        spinnerView.notifyItemSelected(index, spinnerItems[index].toString())
        clickListener(index)
    }

    override fun getItemCount(): Int = spinnerItems.size

    class ViewHolder(private val binding: View) : RecyclerView.ViewHolder(binding) {

        fun bind(item: Bank, spinnerView: PowerSpinnerView) {

            binding.findViewById<RegularTextView>(R.id.text1).text = item.toString()
        }
    }
}
