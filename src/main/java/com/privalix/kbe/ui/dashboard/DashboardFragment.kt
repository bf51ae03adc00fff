/*
 * Builds the dashboard: a two-column menu grid, a list of favourite beneficiaries and a one-time
 * startup popup. onViewCreated sets up both adapters, which ignore taps while MainActivity's
 * loading container is visible. It then reads the login preferences: an expired civil ID shows a
 * dialog that leads to the profile page, and otherwise a true "promo" flag loads promotions into a
 * dialog. loadBNF fills the shared mBNFlist with favourites, and lodfav toggles one favourite and
 * reloads the list. Replies arrive either as a String, where "unauthenticated" triggers logflag,
 * or as a typed response object.
 */
package com.privalix.kbe.ui.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.adapters.FavBnfAdapters
import com.privalix.kbe.adapters.GridAdapters
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.model.BNF
import com.privalix.kbe.model.BeneficiariesResponse
import com.privalix.kbe.model.FavoriteDisabledRequest
import com.privalix.kbe.model.PROMO
import com.privalix.kbe.model.PromoResponse
import com.privalix.kbe.ui.beneficiary.BeneficiaryViewModel
import com.privalix.kbe.utils.CustomDialogClass
import com.privalix.kbe.utils.Utils

class DashboardFragment : Fragment() {

    /**
     * Set to the activity in onCreateView, so it is still null before then, and the mContext?.let
     * blocks skip creating the adapters if it is null.
     */
    private var mContext: Context? = null
    private var root: View? = null
    private lateinit var beneficiaryViewModel: BeneficiaryViewModel

    var mPromotionslist = ArrayList<PROMO>()
    /**
     * This instance is handed to FavBnfAdapters, so loadBNF clears and refills it in place rather
     * than reassigning it.
     */
    var mBNFlist = ArrayList<BNF>()

    /**
     * Four title string resources for the menu grid. They are passed to GridAdapters together with
     * GridImages, which also holds four entries.
     */
    private var GridItem = intArrayOf(
        R.string.title_remittance,
        R.string.title_my_transfers,
        R.string.title_beneficiary ,
        R.string.title_exchange_rate)

    private var GridImages = intArrayOf(
        R.drawable.ic_autorenew,
        R.drawable.ic_credit_card,
        R.drawable.ic_person,
        R.drawable.ic_internet)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        mContext=activity
        root = inflater.inflate(R.layout.fragment_dashboard2, container, false)
        return root
    }
    /**
     * Each time a child fragment attaches, MainActivity.langChang is run.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (activity as MainActivity).langChang()    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showTopbar()
        (activity as MainActivity).cartcount()
        (activity as MainActivity).SetTitle(resources.getString(R.string.title_dashboard))
        Utils.ViewClickable(root, false)

        //region Grid View
        requireView().findViewById<ImageView>(R.id.nodata_icon).visibility = View.GONE
        requireView().findViewById<BoldTextView>(R.id.nodatatext).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.menuRecyclerView)?.apply {
            layoutManager = GridLayoutManager(mContext, 2)
        }
        var gridAdapter: GridAdapters? = null
        mContext?.let{
            // Taps are dropped while loading_container is visible. Otherwise the value
            // GridAdapters passes back is handed to Loadpage.
            gridAdapter =
                GridAdapters(it, GridItem, GridImages) {
                    // Ignore taps while the page loader is showing
                    if ((activity as MainActivity).findViewById<ConstraintLayout>(
                            R.id.loading_container
                        ).visibility == View.VISIBLE
                    )
                        return@GridAdapters
                    (context as MainActivity).Loadpage(it)

                }
        }

        requireView().findViewById<RecyclerView>(R.id.menuRecyclerView).adapter =gridAdapter
        //endregion

       //region BNF View
        var mBNFAdapters: FavBnfAdapters? = null
        mContext?.let {
            // The first callback sends the tapped beneficiary to movetoSendmony and the second
            // toggles its favourite state through lodfav. Both use the same loader-visible guard
            // as the grid.
            mBNFAdapters = FavBnfAdapters(it, mBNFlist,{
                if ((activity as MainActivity).findViewById<ConstraintLayout>(
                        R.id.loading_container
                    ).visibility == View.VISIBLE
                )
                    return@FavBnfAdapters
                (mContext as MainActivity).movetoSendmony(it)

            },{
                if ((activity as MainActivity).findViewById<ConstraintLayout>(
                        R.id.loading_container
                    ).visibility == View.VISIBLE
                )
                    return@FavBnfAdapters
                lodfav(it)
            })

        }
        requireView().findViewById<RecyclerView>(R.id.bnfRecyclerView)?.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        }
        requireView().findViewById<RecyclerView>(R.id.bnfRecyclerView).adapter =mBNFAdapters
        //endregion

        beneficiaryViewModel = ViewModelProvider(this).get(BeneficiaryViewModel::class.java)
        val loginPref =    Utils.getSharedPreferences(activity as MainActivity)
        // The value is compared in lower case, so "YES" or "Yes" also match. A missing key becomes
        // the text "null" and falls through to the promo branch.
        val civilIdExpired:String= loginPref["CIVIL_ID_EXPIRED"].toString()

        if(civilIdExpired.lowercase()=="yes")
        {
            try {
                // The dialog has only a positive button and outside taps do not close it. Any
                // exception thrown while building or showing it is swallowed.
                val builder = AlertDialog.Builder(activity as MainActivity)

                builder.setMessage(loginPref["POPUP_MSG"].toString())
                builder.setPositiveButton(getString(R.string.tv_uploadcivilid))
                { dialog, which ->
                    (activity as MainActivity).Loadpage(resources.getString(R.string.title_profile))
                }

                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()

            } catch (ex: Exception) { }

        }
        else{
        if (loginPref["promo"] != null) {
            // The promo block runs only when the stored value equals Boolean true; any other
            // non-null value skips promotions.
            if (loginPref["promo"] == true) {
                val promo = beneficiaryViewModel.promo
                if (promo != null) {
                    promo.observe(viewLifecycleOwner
                    ) { response ->
                        when (response) {
                            is String -> {
                                if (response == "unauthenticated") {
                                    (activity as MainActivity).logflag()
                                    return@observe
                                }

                            }

                            else -> {
                                response as PromoResponse
                                // An empty PROMO list leaves mPromotionslist unchanged and shows
                                // no dialog.
                                if (response.PROMO.isNotEmpty()) {
                                    mPromotionslist.clear()
                                    mPromotionslist.addAll(response.PROMO)
                                    LodProm()
                                }
                            }
                        }
                    }
                }

            }
        }
        }
         // Runs in both branches, so favourites load even while the civil ID dialog is showing.
         loadBNF()
    }

    private fun lodfav(it: BNF) {
        var loginPref:HashMap<String,Any>?=null
        mContext?.let {
            loginPref = Utils.getSharedPreferences(it)
        }
var favStatus="0"
        // FAV_BNF 0 sends favStatus "1". Any other value, including null, sends "0".
        if(it.FAV_BNF?.toInt()==0)
            favStatus="1"
        // The constants "122323", "0" and "BNF_FAVORITE" are passed as they stand, alongside the
        // beneficiary's CUST_ID and CUST_NO. A null mContext or a missing LOGIN_ID sends the text
        // "null".
        val request = FavoriteDisabledRequest("122323", it.CUST_ID, it.CUST_NO.toString(),
            loginPref?.get("LOGIN_ID").toString(), "0", favStatus, "BNF_FAVORITE")

        val reply = beneficiaryViewModel.getFavDis(request)
        if (reply != null) {
            reply.observe(viewLifecycleOwner
            ) { response ->
                when (response) {
                    is String -> {
                        // Only String replies are handled. Any text other than "unauthenticated"
                        // is shown as a toast, and the list is then reloaded so the toggled
                        // beneficiary appears or drops out; replies of other types are ignored.
                        if (response == "unauthenticated") {
                            (activity as MainActivity).logflag()
                            return@observe
                        }
                        else
                        {
                            Toast.makeText(mContext, response, Toast.LENGTH_SHORT).show()
                            loadBNF()
                        }

                    }


                }
            }
        }

    }

    private fun loadBNF() {
        (activity as MainActivity).ShowPageLoader()
        val beneficiaries = beneficiaryViewModel.getBNF( mContext)
        if (beneficiaries != null) {
            beneficiaries.observe(viewLifecycleOwner
            ) { response ->
                when (response) {
                    is String -> {
                        if (response == "unauthenticated") {
                            (activity as MainActivity).logflag()
                            return@observe
                        }
                        (activity as MainActivity).HidePageLoader()

                    }
                    else ->
                    {   response as BeneficiariesResponse
                        mBNFlist.clear()
                        for (bnf in response.BNF) {
                            // Only FAV_BNF equal to 1 is kept, so null or other values are
                            // excluded. For example, three beneficiaries with FAV_BNF of 1, 0 and
                            // null leave one entry in the list.
                            if(bnf.FAV_BNF?.toInt()==1)
                                mBNFlist.add(bnf)
                        }
                        // An empty favourites list shows the empty-state icon and text; otherwise
                        // both are hidden.
                        if (mBNFlist.size == 0) {

                            requireView().findViewById<ImageView>(R.id.nodata_icon).visibility =
                                View.VISIBLE
                            requireView().findViewById<BoldTextView>(R.id.nodatatext).visibility =
                                View.VISIBLE
                        } else {
                            requireView().findViewById<ImageView>(R.id.nodata_icon).visibility =
                                View.GONE
                            requireView().findViewById<BoldTextView>(R.id.nodatatext).visibility =
                                View.GONE
                        }
                        (activity as MainActivity).HidePageLoader()

                        (requireView().findViewById<RecyclerView>(R.id.bnfRecyclerView).adapter as FavBnfAdapters).notifyDataSetChanged()

                    }
                }
            }
        }

    }

    private fun LodProm() {
       // Stores false under "promo" before the dialog opens. If onViewCreated later reads that
       // stored false, it skips loading promotions.
       mContext?.let { Utils.SaveFlag("promo",false, it) }
        try {
            // The dialog spans the full width with a transparent background and ignores outside
            // taps. Any exception is swallowed, so a failed dialog shows nothing.
            val promoDialog = CustomDialogClass(
                activity as MainActivity,mPromotionslist
            )
            promoDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            promoDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            promoDialog.setCanceledOnTouchOutside(false)
            promoDialog.show()
        } catch (ex: Exception) { }

    }
}
