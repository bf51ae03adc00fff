/*
 * Shows a branch picker and an embedded map for the chosen branch. On view creation the fragment
 * reapplies the app language to the activity resources, sets up the host MainActivity top bar and
 * wires a title label to open and close the PowerSpinnerView. It then observes the ViewModel's
 * branch list. Each list emission replaces mMaplist and rebinds the BranchLocationSpinner adapter.
 * Picking an index writes that branch's map URL into an iframe loaded into the WebView, while a
 * string emission of "unauthenticated" calls the activity's logflag. onPause closes the dropdown
 * and applies the locale again.
 */
package com.privalix.kbe.ui.branch_location

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.BranchLocationResponse
import com.privalix.kbe.model.MAPS
import com.privalix.kbe.spinneradapters.BranchLocationSpinner
import com.privalix.kbe.utils.Utils
import com.skydoves.powerspinner.PowerSpinnerView

import java.util.ArrayList
import java.util.Locale

class BranchLocationFragment : Fragment() {

    
    private var mContext: Context? = null
    /**
     * Assigned in onViewCreated before the observer is registered.
     */
    private lateinit var mBranchLocationViewModel: BranchLocationViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_branch_location, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Closing the dropdown here keeps its popup from outliving the visible fragment;
        // requireView is still valid because the view exists during onPause.
        requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).dismiss();
        // The locale from Utils.getLang() becomes the JVM default and is pushed into the
        // activity's resources, so strings resolved afterwards use the selected language.
        val locale = Locale(Utils.getLang())//Set Selected Locale
        Locale.setDefault(locale)//set new locale as default
        val config = Configuration()//new Configuration
        config.locale = locale//set config locale as selected locale
        (activity as MainActivity).getResources().updateConfiguration(
            config,
            (activity as MainActivity).getResources().getDisplayMetrics()
        )
    }

    override fun onAttachFragment(childFragment: Fragment) {
        // Every child fragment attached to this one triggers MainActivity.langChang().
        super.onAttachFragment(childFragment)
        (activity as MainActivity).langChang()
    }


    /**
     * The selection callback indexes into this list, so it must hold the same items in the same
     * order as those passed to setItems.
     */
    val mMaplist: MutableList<MAPS> = ArrayList()
    private lateinit var BranchLocationitem: BranchLocationSpinner
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val locale = Locale(Utils.getLang())//Set Selected Locale
        Locale.setDefault(locale)//set new locale as default
        val config = Configuration()//new Configuration
        config.locale = locale//set config locale as selected locale
        (activity as MainActivity).getResources().updateConfiguration(
            config,
            (activity as MainActivity).getResources().getDisplayMetrics()
        )


        // Scoping the ViewModel to this fragment keeps it across configuration changes but not
        // beyond the fragment's removal.
        mBranchLocationViewModel = ViewModelProvider(this)[BranchLocationViewModel::class.java]
        (this.activity as MainActivity).showTopbar()
        (this.activity as MainActivity).cartcount()
        (this.activity as MainActivity).SetTitle(getString(R.string.title_branch_location))
        (this.activity as MainActivity).displaymenu { flag: Boolean ->
            if (flag) {
                val spinner: PowerSpinnerView? =
                    requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)
                // When the activity's menu callback reports true, any open dropdown is closed.
                spinner?.dismiss()
            }

        }

        requireView().findViewById<RegularTextView>(R.id.mSpinnertitle)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Tapping the title toggles the dropdown between shown and dismissed.
                    if (requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).isShowing) {
                        requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).dismiss();
                    } else {
                        requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).show()
                    }
                }
            })



        requireView().findViewById<WebView>(R.id.map_view).setWebChromeClient(
            WebChromeClient()
        )
        requireView().findViewById<WebView>(R.id.map_view).setWebViewClient(WebViewClient())
        // JavaScript is switched on for the page loaded into the map view.
        requireView().findViewById<WebView>(R.id.map_view).getSettings()
            .setJavaScriptEnabled(true)
        // The lambda receives the selected position. It sets the grey border, shows that branch's
        // toString() as the title and loads its map.
        BranchLocationitem = BranchLocationSpinner(
            requireView().findViewById<PowerSpinnerView>(R.id.mSpinner),
            { index ->
                requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)
                    .setBackgroundResource(com.privalix.kbe.R.drawable.gray_border_box)
                requireView().findViewById<RegularTextView>(R.id.mSpinnertitle)
                    .setText(mMaplist[index].toString())
                // The map URL is escaped so it cannot break out of the iframe's src attribute
                val html =
                    "<html><head><title>.</title><style>body,html,iframe{margin:0;padding:0;}</style></head><body><iframe width='100%' height='100%' src='" + TextUtils.htmlEncode(mMaplist[index].BRN_MAP_INFO ?: "null") + "' frameborder=\"0\" allowfullscreen webkitallowfullscreen></iframe></body></html>";
                requireView().findViewById<WebView>(R.id.map_view).loadData(
                    html,
                    "text/html",
                    "utf-8"
                )


                // Block navigation away from the embedded map
                requireView().findViewById<WebView>(R.id.map_view).setWebViewClient(object :
                    WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        // Returning true tells the WebView the host handled the URL, so no load
                        // takes place.
                        return true
                    }
                })

            })


        // branchLocation calls the Repository again on each access, and the safe call skips
        // observing if it yields null. The view lifecycle owner stops callbacks once the view is
        // destroyed.
        mBranchLocationViewModel.branchLocation?.observe(
            getViewLifecycleOwner(),
            object : Observer<Any?> {
                override fun onChanged(o: Any?) {
                    if (o is String) {

                        // Strings carry status instead of data; only "unauthenticated" is acted
                        // on, and any other string is ignored.
                        if (o == "unauthenticated") {
                            (activity as MainActivity).logflag()
                        }
                    } else {
                        // Clearing first makes each emission replace the list instead of adding
                        // duplicates to it.
                        mMaplist.clear()
                        mMaplist.addAll(
                            (o as BranchLocationResponse).MAPS
                        )
                        // The refreshed list reaches the adapter before the adapter is attached to
                        // the spinner.
                        BranchLocationitem.setItems(mMaplist)
                        requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)
                            .setSpinnerAdapter(BranchLocationitem)

                    }
                }
            })

        // Reapplies the locale after the setup calls above, reusing the config and locale built at
        // the top of this method.
        config.locale = locale//set config locale as selected locale
        (activity as MainActivity).getResources().updateConfiguration(
            config,
            (activity as MainActivity).getResources().getDisplayMetrics()
        )


    }
}
