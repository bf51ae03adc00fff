package com.privalix.kbe.ui.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.Signup.DateClickListener
import com.privalix.kbe.adapters.HistoryAdapters
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.model.History
import com.privalix.kbe.model.TransferResponse
import com.privalix.kbe.ui.remittance.OnChangeWatcher

class TransferFragment : Fragment() {

    private lateinit var transferViewModel: TransferViewModel
    var mHistorylist = ArrayList<History>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        transferViewModel = ViewModelProvider(this).get(TransferViewModel::class.java)
        return inflater.inflate(R.layout.fragment_transfar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showTopbar()
        (activity as MainActivity).cartcount()
        (activity as MainActivity).SetTitle(getString(R.string.title_my_transfers))

        // The adapter holds this same list instance, so loadData fills it in place. Its filter
        // reports whether any row is left, which drives the no-data icon and text.
        val historyAdapter = HistoryAdapters(mHistorylist) { nodata ->
            showNodata(nodata)
        }
        requireView().findViewById<RecyclerView>(R.id.transferRecyclerView).apply {
            layoutManager = LinearLayoutManager(activity as MainActivity, RecyclerView.VERTICAL, false)
            adapter = historyAdapter
        }
        showNodata(false)

        // Each keystroke narrows the list to the beneficiary names that contain the text.
        requireView().findViewById<RegularEditText>(R.id.mBranchAuto).addTextChangedListener(OnChangeWatcher {
            historyAdapter.getFilter().filter(it)
        })
        // A tap on a date field or its calendar icon picks the date, written as the sign-up dates are
        for ((field, icon) in mapOf(R.id.mFromdate to R.id.evnt1, R.id.mTodate to R.id.evnt2)) {
            val pick = DateClickListener(this, field, null)
            requireView().findViewById<RegularEditText>(field).setOnClickListener(pick)
            requireView().findViewById<ImageView>(icon).setOnClickListener(pick)
        }
        // The button runs the name filter, then keeps its rows whose TRAN_DATE day falls from From
        // to To; an empty end leaves that side open.
        requireView().findViewById<RegularButton>(R.id.mCheckout).setOnClickListener {
            val days = day(R.id.mFromdate, "")..day(R.id.mTodate, "9999-12-31")
            historyAdapter.getFilter().filter(requireView().findViewById<RegularEditText>(R.id.mBranchAuto).text) { _ ->
                historyAdapter.listOfItemFilterList = historyAdapter.listOfItemFilterList.filterTo(ArrayList()) { it.TRAN_DATE.take(10) in days }
                showNodata(historyAdapter.itemCount == 0)
                historyAdapter.notifyDataSetChanged()
            }
        }
        loadData()
    }

    private fun loadData() {
        (activity as MainActivity).ShowPageLoader()
        transferViewModel.getUserTransfer(activity as MainActivity)?.observe(viewLifecycleOwner, Observer {
            when (it) {
                is String -> {
                    if (it == "unauthenticated") {
                        (activity as MainActivity).logflag()
                    } else {
                        (activity as MainActivity).HidePageLoader()
                        showNodata(true)
                        Toast.makeText(activity as MainActivity, it, Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {
                    (activity as MainActivity).HidePageLoader()
                    val response = it as TransferResponse
                    mHistorylist.clear()
                    mHistorylist.addAll(response.History)
                    showNodata(mHistorylist.size == 0)
                    requireView().findViewById<RecyclerView>(R.id.transferRecyclerView).adapter!!.notifyDataSetChanged()
                }
            }
        })
    }

    /** The dd/MM/yyyy date of the field as yyyy-MM-dd, the form TRAN_DATE begins with, or [empty]. */
    private fun day(field: Int, empty: String) = requireView().findViewById<RegularEditText>(field).text.toString()
        .let { if (it.isEmpty()) empty else it.split("/").reversed().joinToString("-") }

    private fun showNodata(nodata: Boolean) {
        val visibility = if (nodata) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.menu_icon).visibility = visibility
        requireView().findViewById<BoldTextView>(R.id.menutext).visibility = visibility
    }
}
