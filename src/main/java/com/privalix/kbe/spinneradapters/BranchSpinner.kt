package com.privalix.kbe.spinneradapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.Branch
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView

/**
 * Adapter for a PowerSpinnerView; rows show toString() of each Branch and picks reach
 * clickListener as a position.
 */
class BranchSpinner(
    powerSpinnerView: PowerSpinnerView,
    val clickListener: (Int) -> Unit,
) : RecyclerView.Adapter<BranchSpinner.ViewHolder>(), PowerSpinnerInterface<Branch> {

    override var index: Int = 0
    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<Branch>? = null
    private val spinnerItems = mutableListOf<Branch>()


    override val spinnerView: PowerSpinnerView = powerSpinnerView

    /**
     * provides a view when the [RecyclerView] needs it to display.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.simple_list_item_1, parent, false)
        val viewHolder = ViewHolder(view)
        // Position is read at click time because RecyclerView reuses holders for other rows.
        view.setOnClickListener { notifyItemSelected(viewHolder.adapterPosition) }
        return viewHolder
    }

    /** binds an object T to the view inside of the viewHolder typed to [ViewHolder].  */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(spinnerItems[position], spinnerView)
    }



    /** sets a list of objects of type T.  */
    override fun setItems(itemList: List<Branch>) {
        spinnerItems.clear()
        // Elements are copied in, so later edits to the caller's list show only after another
        // setItems.
        spinnerItems += itemList
        this.notifyDataSetChanged()
    }

    override fun notifyItemSelected(index: Int) {
        // Stored first so the spinner and clickListener see the new pick; index must be within 0
        // until getItemCount().
        this@BranchSpinner.index = index
        spinnerView.notifyItemSelected(index, spinnerItems[index].toString())
        clickListener!!.invoke(index)
    }

    override fun getItemCount(): Int = spinnerItems.size

    /** ViewHolder for a spinner item. */
    class ViewHolder(private val binding: View) : RecyclerView.ViewHolder(binding) {
        // Bind data to UI elements
        fun bind(item: Branch, spinnerView: PowerSpinnerView) {
            val txtText = binding.findViewById<RegularTextView>(R.id.text1)
            txtText.text = item.toString()

        }
    }
}
