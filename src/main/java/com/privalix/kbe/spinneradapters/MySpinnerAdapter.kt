package com.privalix.kbe.spinneradapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.RATES
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView

/**
 * Drop-down adapter for a PowerSpinnerView over RATES items. Selections reach clickListener as a
 * position, so callers must index a list in the same order as the one given to setItems.
 */
class MySpinnerAdapter(
    powerSpinnerView: PowerSpinnerView,
    val clickListener: (Int) -> Unit,
) : RecyclerView.Adapter<MySpinnerAdapter.ViewHolder>(),
    PowerSpinnerInterface<RATES> {
    private val spinnerItems: MutableList<RATES> = mutableListOf()
    /**
     * Left null. This class reports selections through clickListener instead.
     */
    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<RATES>? =
        null
    override val spinnerView: PowerSpinnerView = powerSpinnerView
    override var index: Int = 0

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var view =
            inflater.inflate(R.layout.simple_list_item_1, parent, false)
        val holder = ViewHolder(view)
        // adapterPosition is read at click time because recycling rebinds this holder to other
        // rows.
        view.setOnClickListener { notifyItemSelected(holder.adapterPosition) }
        return holder
    }

    /**
     * Shows the item at [position] in the given [holder].
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.bind(spinnerItems[position], spinnerView)
    }

    override fun setItems(itemList: List<RATES>) {
        // Clearing first replaces the old items rather than appending. addAll copies the elements,
        // so the caller's list can change later without affecting this one. index keeps its old
        // value.
        this.spinnerItems.clear()
        this.spinnerItems.addAll(itemList)

        // it should be called after the internal job completes
        notifyDataSetChanged()
    }

    /**
     * Gets the number of items in the list
     *
     * @return the number of items in the list.
     */
    override fun getItemCount(): Int {
        return spinnerItems.size
    }

    /**
     * Provide a reference to the type of views that you are using (custom ViewHolder)
     */
    class ViewHolder(private val binding: View) : RecyclerView.ViewHolder(binding) {
        fun bind(
            item: RATES,
            spinnerView: PowerSpinnerView,
        ) {
            // The inflated layout must contain a RegularTextView with id text1.
            val text1 = binding.findViewById<RegularTextView>(R.id.text1)
            // This text matches the string notifyItemSelected passes to the spinner.
            text1.text = item.toString()
        }
    }

    /**
     * index must be within 0 until getItemCount(). The order is: store the index, update the
     * spinner text, notify the caller.
     */
    override fun notifyItemSelected(index: Int) {
        this.index = index
        spinnerView.notifyItemSelected(index, spinnerItems[index].toString())
        clickListener(index)
    }
}
