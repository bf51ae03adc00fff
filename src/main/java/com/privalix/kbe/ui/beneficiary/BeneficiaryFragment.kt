/*
 * Shows the user's beneficiaries in a list that can be refreshed, searched and narrowed by a popup
 * filter, and sends favourite and enabled toggles for single rows. onViewCreated attaches an
 * adapter over mBNFFilterlist. loadBNF then fetches through the view model, refills both the full
 * list and the shown list, and reapplies either the search text or the chosen FilterKey.
 * loadFilter rebuilds the shown list from the full list, so the two lists must be kept in step.
 * Each listener first checks the activity's loading_container and does nothing while it is
 * visible.
 */
package com.privalix.kbe.ui.beneficiary

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.adapters.BnfAdapters
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.model.BNF
import com.privalix.kbe.model.BeneficiariesResponse
import com.privalix.kbe.model.FavoriteDisabledRequest
import com.privalix.kbe.utils.Utils

class BeneficiaryFragment : Fragment(){

    /**
     * mBNFlist keeps every row from the last fetch, while mBNFFilterlist is the list handed to
     * BnfAdapters; both are changed in place with clear and addAll, then the adapter is notified.
     */
    var mBNFlist= arrayListOf<BNF>()
    var mBNFFilterlist= arrayListOf<BNF>()
    /**
     * Title of the last chosen filter menu item; while it is empty, loadBNF reapplies the search
     * text instead of a filter.
     */
    var FilterKey: String = ""

    private lateinit var beneficiaryViewModel: BeneficiaryViewModel
    private var mContext: Context?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // mContext is later cast to MainActivity for navigation, so the host activity must be a
        // MainActivity.
        this.mContext=activity
        return inflater.inflate(R.layout.fragment_beneficiary, container, false)
    }

    /**
     * Each time a child fragment is attached, the host's langChang runs.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (activity as MainActivity).langChang()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showTopbar()
        (activity as MainActivity).cartcount()
        (activity as MainActivity).SetTitle(getString(R.string.title_beneficiary))

        // Each row action is ignored while the page loader is showing
        val BnFadapter= mContext?.let {
            // The three callbacks open send money for the row, toggle favourite and toggle
            // enabled. The !! assumes the activity layout contains loading_container; if it is not
            // found, the !! throws.
            BnfAdapters(it,mBNFFilterlist,{partItem : BNF ->
                    if (!activity?.findViewById<ConstraintLayout>(R.id.loading_container)?.isVisible!!) {
                        (mContext as MainActivity).movetoSendmony(partItem)
                    }
                },
                {partItem : BNF ->
                    if (!activity?.findViewById<ConstraintLayout>(R.id.loading_container)?.isVisible!!) {
                        FavoriteApi(partItem)
                    }
                },
                {partItem : BNF ->
                    if (!activity?.findViewById<ConstraintLayout>(R.id.loading_container)?.isVisible!!) {
                        DisabledApi(partItem)
                    }
                })
        }

        this.requireView().findViewById<RecyclerView>(R.id.bnfRecyclerView)?.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        }

        val recyclerView= this.requireView().findViewById<RecyclerView>(R.id.bnfRecyclerView)
        recyclerView.adapter=BnFadapter

        // The view model is lateinit, so it must be set before loadBNF, which uses it immediately.
        beneficiaryViewModel = ViewModelProvider(this).get(BeneficiaryViewModel::class.java)
        loadBNF()

        // The swipe spinner is switched off at once, and the page loader shown by loadBNF signals
        // the fetch instead.
        this.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container).setOnRefreshListener {
            if (activity?.findViewById<ConstraintLayout>(R.id.loading_container)?.isVisible!!) {
                return@setOnRefreshListener
            }
            this.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container).isRefreshing = false
            loadBNF()
        }

        // Swaps the title for the search box and focuses it, or swaps back and hides the keyboard.
        // Hiding the box keeps its text, so the adapter filter stays applied.
        this.requireView().findViewById<ImageView>(R.id.imageViewStep4).setOnClickListener {
            if (activity?.findViewById<ConstraintLayout>(R.id.loading_container)?.isVisible!!) {
                return@setOnClickListener
            }
            if (!this.requireView().findViewById<RegularEditText>(R.id.mStep1title4).isVisible){
                this.requireView().findViewById<RegularEditText>(R.id.mStep1title4).visibility= View.VISIBLE
                this.requireView().findViewById<RegularEditText>(R.id.mStep1title4).requestFocus()
                this.requireView().findViewById<BoldTextView>(R.id.mStep1title3).visibility= View.GONE
            }else{
                this.requireView().findViewById<RegularEditText>(R.id.mStep1title4).visibility= View.GONE
                this.requireView().findViewById<BoldTextView>(R.id.mStep1title3).visibility= View.VISIBLE
                val imm = (activity as MainActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)

            }
        }

        this.requireView().findViewById<ImageView>(R.id.filter).setOnClickListener {
            if (activity?.findViewById<ConstraintLayout>(R.id.loading_container)?.isVisible!!) {
                return@setOnClickListener
            }
            // The popup is anchored to the fragment's root view, the view parameter of
            // onViewCreated, not to the tapped icon.
            val popup = PopupMenu(activity, view)
            popup.menuInflater.inflate(R.menu.filter_menu, popup.menu)
            popup.setOnMenuItemClickListener { item ->
               FilterKey = item.title.toString()
               loadFilter(FilterKey)
                true
            }
            popup.show()
        }

        // Opens the add beneficiary page through MainActivity, keyed by its title string.
        this.requireView().findViewById<ConstraintLayout>(R.id.mSteap3).setOnClickListener {
            if (activity?.findViewById<ConstraintLayout>(R.id.loading_container)?.isVisible!!) {
                return@setOnClickListener
            }

            (mContext as MainActivity).Loadpage(getString(R.string.title_add_beneficiary))
        }

        // Every keystroke runs the adapter's own filter with the full current text.
        this@BeneficiaryFragment.requireView().findViewById<RegularEditText>(R.id.mStep1title4).onChange { it->
            if (activity?.findViewById<ConstraintLayout>(R.id.loading_container)?.isVisible!!) {
                return@onChange
            }
            (this@BeneficiaryFragment.requireView().findViewById<RecyclerView>(R.id.bnfRecyclerView)!!.adapter as BnfAdapters)
                .filter.filter(it)
        }
    }

    /**
     * Compares the menu title with four string resources and rebuilds the shown list from
     * mBNFlist. A title matching none of them returns without touching the list.
     */
    fun loadFilter(string: String) {
       if (string == getString(R.string.tv_all)) {
           mBNFFilterlist.clear()
           mBNFFilterlist.addAll(mBNFlist)
           (this.requireView().findViewById<RecyclerView>(R.id.bnfRecyclerView).adapter as BnfAdapters).notifyDataSetChanged()
           return
       }
       if (string == getString(R.string.tv_Favorite)) {
           mBNFFilterlist.clear()
           for (bnf in mBNFlist) {
               // Only FAV_BNF exactly 1 counts here. A null value is skipped before toInt is
               // reached.
               if (bnf.FAV_BNF != null && bnf.FAV_BNF.toInt() == 1) {
                   mBNFFilterlist.add(bnf)
               }
           }

           (this.requireView().findViewById<RecyclerView>(R.id.bnfRecyclerView).adapter as BnfAdapters).notifyDataSetChanged()
           return
       }
       if (string == getString(R.string.tv_Active)) {
           mBNFFilterlist.clear()
           for (bnf in mBNFlist) {
               // Active needs a non-draft status and ENABLED_BNF 1. For example, status "Dft" with
               // ENABLED_BNF 1 lowercases to "dft", so that row is excluded here and appears only
               // under Inactive.
               if (bnf.APPROVAL_STATUS.toString().toLowerCase() != "dft" && bnf.ENABLED_BNF.toInt() == 1) {
                   mBNFFilterlist.add(bnf)
               }
           }

           (this.requireView().findViewById<RecyclerView>(R.id.bnfRecyclerView).adapter as BnfAdapters).notifyDataSetChanged()
           return
       }
       if (string == getString(R.string.tv_in_Active)) {
           mBNFFilterlist.clear()
           for (bnf in mBNFlist) {
               // Inactive is the opposite of Active only while ENABLED_BNF is 0 or 1. A non-draft
               // row with ENABLED_BNF 2 falls into neither list.
               if (bnf.APPROVAL_STATUS.toString().toLowerCase() == "dft" ||bnf.ENABLED_BNF.toInt() == 0) {
                   mBNFFilterlist.add(bnf)
               }
           }
           (this.requireView().findViewById<RecyclerView>(R.id.bnfRecyclerView).adapter as BnfAdapters).notifyDataSetChanged()
           return
       }
   }


    /**
     * Shows the page loader, then handles the reply. "unauthenticated" calls logflag without
     * hiding the loader here. Any other string only hides the loader. Anything that is not a
     * string is cast to BeneficiariesResponse.
     */
    private fun loadBNF() {
        (activity as MainActivity).ShowPageLoader()
        beneficiaryViewModel.getBNF(mContext)?.observe(viewLifecycleOwner, Observer {
            when (it) {
                is String -> {
                    if (it == "unauthenticated") {
                        (activity as MainActivity).logflag()
                    } else {
                        (activity as MainActivity).HidePageLoader()
                    }
                }
                else -> {
                    val response = it as BeneficiariesResponse
                    mBNFlist.clear()
                    mBNFFilterlist.clear()
                    // Both lists get the same rows before any search or filter narrows the shown
                    // one.
                    mBNFFilterlist.addAll(response.BNF)
                    mBNFlist.addAll(response.BNF)
                    if (FilterKey == ""){
                        // The search text is applied again, so a search in progress shows the fresh rows
                        (this.requireView().findViewById<RecyclerView>(R.id.bnfRecyclerView).adapter as BnfAdapters).filter.filter(this.requireView().findViewById<RegularEditText>(R.id.mStep1title4).text)
                        (activity as MainActivity).HidePageLoader()
                    }else{
                        (activity as MainActivity).HidePageLoader()
                        // The loader is hidden first; loadFilter then replaces the rows with the
                        // chosen subset. In this branch the search text is not reapplied.
                        loadFilter(FilterKey)
                    }
                }
            }
        })
    }

    /**
     * Builds a request from the fixed "122323", the row's CUST_ID and CUST_NO, the stored LOGIN_ID
     * and the action "BNF_FAVORITE". If mContext is null, data is null and LOGIN_ID is sent as the
     * text "null".
     */
    private fun FavoriteApi(partItem: BNF){
        val data=mContext?.let { Utils.getSharedPreferences(it) }
        val disabledStatus="0"
        val favStatus: String
        // Toggles favourite: a nonzero FAV_BNF sends "0", while null or 0 sends "1".
        // disabledStatus stays "0".
        if (partItem.FAV_BNF != null && partItem.FAV_BNF.toInt() != 0){
            favStatus="0"
        }else{
            favStatus="1"
        }

        val request= FavoriteDisabledRequest("122323", partItem.CUST_ID,partItem.CUST_NO.toString(),
            data?.get("LOGIN_ID").toString(),disabledStatus,favStatus,"BNF_FAVORITE")
        // Only string replies are handled; any other reply type is ignored. A string other than
        // "unauthenticated" is shown as a toast, and the list is reloaded so the toggled state
        // comes from the server.
        beneficiaryViewModel.getFavDis(request)?.observe(viewLifecycleOwner, Observer {
            when (it) {
                is String -> {
                    if (it == "unauthenticated") {
                        (activity as MainActivity).logflag()
                    }
                    else{
                        Toast.makeText(mContext,it, Toast.LENGTH_SHORT).show()
                        loadBNF()
                    }
                }
            }
        })
    }
     /**
      * Same flow as FavoriteApi, but it toggles the enabled state and sends the action
      * "BNF_DISABLED".
      */
     private fun DisabledApi(partItem: BNF){
         val data=mContext?.let { Utils.getSharedPreferences(it) }
         val disabledStatus: String
         val favStatus="0"
         // Toggles enabled: ENABLED_BNF 0 sends disabledStatus "1", any other value sends "0".
         // favStatus is always "0" here.
         if (partItem.ENABLED_BNF.toInt() == 0){
             disabledStatus="1"
         }else{
             disabledStatus="0"
         }

         val request= FavoriteDisabledRequest("122323", partItem.CUST_ID,partItem.CUST_NO.toString(),
             data?.get("LOGIN_ID").toString(),disabledStatus,favStatus,"BNF_DISABLED")
         // Replies are handled as in FavoriteApi: logout on "unauthenticated", otherwise a toast
         // and a reload.
         beneficiaryViewModel.getFavDis(request)?.observe(viewLifecycleOwner, Observer {
             when (it) {
                 is String -> {
                     if (it == "unauthenticated") {
                         (activity as MainActivity).logflag()
                     }
                     else{
                         Toast.makeText(mContext,it, Toast.LENGTH_SHORT).show()
                         loadBNF()
                     }
                 }
             }
         })
     }

    /**
     * Forwards each onTextChanged call to cb as a String; the before and after callbacks do
     * nothing.
     */
    private fun EditText.onChange(cb: (String) -> Unit) {
        this.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) { cb(s.toString()) }
        })
    }
}
