/*
 * Adapter that lets a PowerSpinnerView list BNF items and report which one is picked. Rows are
 * inflated from simple_list_item_1 and show each item's toString(). setItems swaps in the whole
 * list and calls notifyDataSetChanged. Taps go through notifyItemSelected, so the spinner label
 * and clickListener both receive the same position.
 */
package com.privalix.kbe.spinneradapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.BNF
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView

class BNFSpinner(
    powerSpinnerView: PowerSpinnerView,
    val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<BNFSpinner.ViewHolder>(), PowerSpinnerInterface<BNF> {

    override var index: Int = 0
    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<BNF>? = null
    override val spinnerView: PowerSpinnerView = powerSpinnerView
    /**
     * Backing list owned by the adapter; setItems copies the entries in rather than keeping the
     * caller's list.
     */
    private val spinnerItems: MutableList<BNF> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.simple_list_item_1, parent, false)

        return ViewHolder(view).also { holder ->
            view.setOnClickListener { notifyItemSelected(holder.adapterPosition) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(spinnerItems[position], spinnerView)

    override fun setItems(itemList: List<BNF>) {
        spinnerItems.clear()
        spinnerItems.addAll(itemList)
        notifyDataSetChanged()
    }

    /**
     * Order matters: index is stored before the spinner label and callback run, so clickListener
     * already sees the new index. With two items, tapping the second sets index 1 and shows
     * spinnerItems[1].
     */
    override fun notifyItemSelected(index: Int) {
        this.index = index
        spinnerView.notifyItemSelected(index, spinnerItems[index].toString())
        clickListener(index)
    }

    override fun getItemCount(): Int = spinnerItems.size

    class ViewHolder(private val binding: View) : RecyclerView.ViewHolder(binding) {

        fun bind(item: BNF, spinnerView: PowerSpinnerView) {

            binding.findViewById<RegularTextView>(R.id.text1).text = item.toString()
        }
    }
}
