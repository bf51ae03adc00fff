/*
 * Shows a refreshable list of FAQ entries inside MainActivity, which it calls to show the top bar,
 * title, cart count and page loader. onCreateView gets FaqViewModel, and onViewCreated binds an
 * adapter to mFAQSlist and calls loadData, which the swipe gesture also triggers. loadData
 * observes the view model's LiveData. A String value marks an error: it hides the loader and calls
 * logflag only on "unauthenticated". A FaqResponse replaces the list contents and notifies the
 * adapter.
 */
package com.privalix.kbe.ui.faq

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.adapters.FaqAdapters
import com.privalix.kbe.model.FAQS
import com.privalix.kbe.model.FaqResponse

class FaqFragment : Fragment() {

    private var mContext: Context? = null
    private lateinit var faqViewModel: FaqViewModel
    /**
     * Passed to FaqAdapters and refilled in place by loadData rather than reassigned.
     */
    var mFAQSlist = ArrayList<FAQS>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContext = activity
        faqViewModel = ViewModelProvider(this).get(FaqViewModel::class.java)

        val root = inflater.inflate(R.layout.fragment_faq, container, false)
        return root
    }
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (activity as MainActivity).langChang();
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showTopbar()
        (activity as MainActivity).cartcount()
        (activity as MainActivity).SetTitle(getString(R.string.title_faq))
        Glide.with(activity as MainActivity).load(R.drawable.load).into(requireView().findViewById<ImageView>(R.id.loading))

        val faqAdapter = FaqAdapters(mFAQSlist)
        if (requireView().findViewById<RecyclerView>(R.id.faqRecyclerView) != null) {
            val layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.faqRecyclerView).layoutManager = layoutManager
        }
        requireView().findViewById<RecyclerView>(R.id.faqRecyclerView).apply {
            adapter = faqAdapter
        }
        val swipeContainer = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener {
            val swipeContainer = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container)
            // Stops the swipe spinner at once, since loadData shows the page loader instead.
            swipeContainer.isRefreshing = false
            loadData()
        }
        loadData()
    }

    private fun loadData() {
        (activity as MainActivity).ShowPageLoader()

        // Observation is tied to the view's lifecycle, so updates stop once the view is destroyed.
        faqViewModel.getFaq()?.observe(viewLifecycleOwner, Observer {
            if (it is String) { // a String result signals an error
                (activity as MainActivity).HidePageLoader()
                // Only "unauthenticated" is acted on; other error strings just end the loading.
                if (it == "unauthenticated")
                    (activity as MainActivity).logflag()
            }
            else {
                // Any value that is not a String is taken to be a FaqResponse, and any other type
                // would throw ClassCastException.
                val data: FaqResponse = it as FaqResponse
                (activity as MainActivity).HidePageLoader()
                // Clear then addAll keeps the list object the adapter was given, so 3 old items
                // replaced by 5 new ones show after notifyDataSetChanged.
                mFAQSlist.clear()
                mFAQSlist.addAll(data.FAQS)
                requireView().findViewById<RecyclerView>(R.id.faqRecyclerView).adapter!!.notifyDataSetChanged()
            }
        })
    }
}
