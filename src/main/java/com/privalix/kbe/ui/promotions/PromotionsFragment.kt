/*
 * Shows a list of promotions in a vertical RecyclerView inside a swipe-to-refresh container,
 * hosted by MainActivity, which every call here casts `activity` to. The fragment owns one list
 * that the adapter also holds, and each load refills that list in place when the view model's
 * LiveData emits. An emission is either a String, treated as an error, or a PromoResponse whose
 * PROMO items become the new list contents. Swiping down stops the refresh spinner at once and
 * starts another load, with MainActivity's page loader showing progress.
 */
package com.privalix.kbe.ui.promotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.adapters.PromotionsAdapters
import com.privalix.kbe.model.PROMO
import com.privalix.kbe.model.PromoResponse

class PromotionsFragment : Fragment() {
    /**
     * The adapter is built on this same instance, so the clear and addAll calls in loadPromstions
     * change what it displays; assigning a new list here would leave the adapter showing the old
     * one.
     */
    var mPromotionslist = ArrayList<PROMO>()
    private var mContext: FragmentActivity?= null
    private lateinit var promotionsViewModel: PromotionsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContext = activity
        // Scoped to this fragment, so the view model lasts across configuration changes but not
        // beyond the fragment.
        promotionsViewModel = ViewModelProvider(this).get(PromotionsViewModel::class.java)
        return inflater.inflate(R.layout.fragment_promotions, container, false)
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (activity as MainActivity).langChang()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showTopbar()
        (activity as MainActivity).cartcount()
        (activity as MainActivity).SetTitle(getString(R.string.title_promotions))
        Glide.with(activity as MainActivity).load(R.drawable.load).into(requireView().findViewById<ImageView>(R.id.loading))
        var mPromotionsRecyclerViewAdapter = PromotionsAdapters(mPromotionslist ,1)
        //Set layout manager as Vertical Linear
        requireView().findViewById<RecyclerView>(R.id.PromoRecyclerView)?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.PromoRecyclerView).adapter = mPromotionsRecyclerViewAdapter
        // Called after the adapter is attached, so the notifyDataSetChanged call in the observer
        // reaches an adapter already bound to the RecyclerView.
        loadPromstions()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container).setOnRefreshListener {
            // The swipe spinner is turned off immediately; loadPromstions shows the activity's
            // page loader instead while data is fetched.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container).isRefreshing = false
            (requireView().findViewById<RecyclerView>(R.id.PromoRecyclerView).adapter as PromotionsAdapters).notifyDataSetChanged()
            loadPromstions()
        }
    }

    private fun loadPromstions() {
        (activity as MainActivity).ShowPageLoader()
        // Observing with viewLifecycleOwner ties delivery to the fragment's view, so emissions
        // stop once the view is destroyed.
        promotionsViewModel.getPromo()?.observe(viewLifecycleOwner, Observer {
            if(it is String){
                (activity as MainActivity).HidePageLoader()
                // Only this exact string calls MainActivity.logflag; any other string just hides
                // the loader and leaves the list unchanged.
                if(it == "unauthenticated"){
                    (activity as MainActivity).logflag()
                }
            } else{
                // Any emission that is not a String is cast here, so a value of any other type
                // would throw ClassCastException.
                val response = it as PromoResponse
                (activity as MainActivity).HidePageLoader()
                // Clearing before adding replaces the contents rather than appending, so repeated
                // loads do not duplicate items.
                mPromotionslist.clear()
                mPromotionslist.addAll(response.PROMO)
                (requireView().findViewById<RecyclerView>(R.id.PromoRecyclerView).adapter as PromotionsAdapters).notifyDataSetChanged()
            }
        })
    }
}
