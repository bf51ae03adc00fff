/*
 * Shows the user's notifications in a list and lets them be cleared with a button. On view
 * creation the fragment sets up the list, loads notifications through SettingViewModel and reloads
 * them on swipe. Every observer treats a String result as a message: "unauthenticated" goes to
 * MainActivity.logflag, and any other String is treated as an error. A non-String result is a
 * NotificationsResponse that refills the shared list. After each successful load the fragment
 * reports the status "VIEWED", and the button reports "INACTIVE". Both load and update depend on
 * settingViewModel, which onViewCreated sets before the first call.
 */
package com.privalix.kbe.ui.settings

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.adapters.NotficationAdapters
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.model.NOTIFY
import com.privalix.kbe.model.NotficationUpdateRequst
import com.privalix.kbe.model.NotificationsResponse
import com.privalix.kbe.utils.Utils

class SettingsFragment : Fragment() {

    private lateinit var settingViewModel: SettingViewModel

    /**
     * The adapter is built over this same list instance, so clearing or refilling it and then
     * calling notifyDataSetChanged is what changes the rows on screen.
     */
    val mNotfications: MutableList<NOTIFY> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment


        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    /**
     * Runs each time a child fragment attaches and asks the hosting MainActivity to call
     * langChang; the cast fails if the host is not a MainActivity.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (activity as MainActivity).langChang()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).showTopbar()
        (activity as MainActivity).cartcount()
        (activity as MainActivity).SetTitle(getString(R.string.title_notifications))

        // The empty-state text, icon and button start hidden, and loadNotfications decides which
        // of them to show once a result arrives.
        requireView()?.findViewById<BoldTextView>(R.id.nodatatext).apply {
            if (this != null) setVisibility(View.GONE)
        }
        requireView()?.findViewById<ImageView>(R.id.nodata_icon).apply {
            if (this != null) setVisibility(View.GONE)
        }
        requireView()?.findViewById<RegularButton>(R.id.mCheckout).apply {
            if (this != null) setVisibility(View.GONE)
        }


        var adapters = NotficationAdapters(mNotfications)

        requireView()?.findViewById<RecyclerView>(R.id.bnfRecyclerView).apply {
            if (this != null) layoutManager = LinearLayoutManager(activity as MainActivity, RecyclerView.VERTICAL, false)

        }
        requireView().findViewById<RecyclerView>(R.id.bnfRecyclerView).adapter = adapters

        // The ViewModel is scoped to this fragment, and loadNotfications uses it, so this
        // assignment has to come before the first load.
        settingViewModel = ViewModelProvider(this).get(SettingViewModel::class.java)

        loadNotfications()

        // The swipe spinner is stopped at once, and the page loader shown by loadNotfications
        // signals the reload instead.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container).setOnRefreshListener {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container).setRefreshing(false);
            loadNotfications()
        }

        // The button sends "INACTIVE", and on success the list is emptied and the empty state is
        // shown.
        requireView().findViewById<RegularButton>(R.id.mCheckout).setOnClickListener {
            NotfucationStatusUpdate("INACTIVE")

        }

    }


    /**
     * Sends the login id and status through the ViewModel and reacts only to String results. For
     * "VIEWED", success only refreshes the activity's cart count. For any other status, success
     * clears the list and switches to the empty state.
     */
    private fun NotfucationStatusUpdate(status: String) {
        (activity as MainActivity).ShowPageLoader()

        settingViewModel.getNotficationStatus(NotficationUpdateRequst(Utils.loginid, status))
            ?.observe(viewLifecycleOwner, Observer<Any?> {

                if (it is String) {
                    if (it == "unauthenticated") {
                        (activity as MainActivity).logflag()
                    } else if (it.contains("ERROR")) {

                        (activity as MainActivity).HidePageLoader()
                        Toast.makeText(
                            activity as MainActivity,
                            it.replace("ERROR", "").replace("-", ""),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {

                        // "VIEWED" is the status sent automatically after a successful load, so
                        // the list is kept and only the count is refreshed.
                        if (status != "VIEWED") {

                            mNotfications.clear()
                            requireView().findViewById<RecyclerView>(R.id.bnfRecyclerView).adapter?.notifyDataSetChanged()


                            Toast.makeText(
                                activity as MainActivity,
                                getString(R.string.notfication_msg),
                                Toast.LENGTH_SHORT
                            ).show()

                            requireView()?.findViewById<BoldTextView>(R.id.nodatatext).apply {
                                if (this != null) setVisibility(View.VISIBLE)
                            }
                            requireView()?.findViewById<ImageView>(R.id.nodata_icon).apply {
                                if (this != null) setVisibility(View.VISIBLE)
                            }
                            requireView()?.findViewById<RegularButton>(R.id.mCheckout).apply {
                                if (this != null) setVisibility(View.GONE)
                            }
                        }else{
                            (activity as MainActivity).cartcount()
                        }
                        (activity as MainActivity).HidePageLoader()
                    }
                }
            })
    }


    /**
     * Shows the page loader and observes the notification result. Any String other than
     * "unauthenticated" is shown as a toast and leaves an empty list. A NotificationsResponse
     * replaces the list contents, and the empty state or the button is then shown depending on
     * whether any items came back.
     */
    private fun loadNotfications() {
        (activity as MainActivity).ShowPageLoader()

        settingViewModel.getUserNotifications(activity as MainActivity)
            ?.observe(viewLifecycleOwner, Observer<Any?> {

                if (it is String) {
                    if (it == "unauthenticated") {
                        (activity as MainActivity).logflag()
                    } else {
                        Toast.makeText(activity as MainActivity, it, Toast.LENGTH_SHORT).show()
                        (activity as MainActivity).HidePageLoader()
                        // A message result also clears rows from an earlier load, so stale
                        // notifications do not stay visible beside the empty state.
                        mNotfications.clear()
                        requireView().findViewById<RecyclerView>(R.id.bnfRecyclerView).adapter?.notifyDataSetChanged()
                        requireView().findViewById<RegularButton>(R.id.mCheckout).apply {
                            if (this != null) setVisibility(View.GONE)
                        }

                        requireView().findViewById<BoldTextView>(R.id.nodatatext).apply {
                            if (this != null) setVisibility(View.VISIBLE)
                        }
                        requireView().findViewById<ImageView>(R.id.nodata_icon).apply {
                            if (this != null) setVisibility(View.VISIBLE)
                        }
                    }
                } else {
                    mNotfications.clear()
                    // The response's NOTIFY items replace the old contents rather than being added
                    // to them, so a swipe reload does not duplicate rows.
                    mNotfications.addAll((it as NotificationsResponse).NOTIFY)
                    requireView().findViewById<ImageView>(R.id.loading).setVisibility(View.GONE);

                    // With zero items only the empty state shows, and the button appears only when
                    // there is at least one notification to clear.
                    if (mNotfications.size == 0) {
                        requireView().findViewById<BoldTextView>(R.id.nodatatext).apply {
                            if (this != null) setVisibility(View.VISIBLE)
                        }
                        requireView().findViewById<ImageView>(R.id.nodata_icon).apply {
                            if (this != null) setVisibility(View.VISIBLE)
                        }
                        requireView()?.findViewById<RegularButton>(R.id.mCheckout).apply {
                            if (this != null) setVisibility(View.GONE)
                        }
                    } else {
                        requireView().findViewById<BoldTextView>(R.id.nodatatext).apply {
                            if (this != null) setVisibility(View.GONE)
                        }
                        requireView().findViewById<ImageView>(R.id.nodata_icon).apply {
                            if (this != null) setVisibility(View.GONE)
                        }
                        requireView()?.findViewById<RegularButton>(R.id.mCheckout).apply {
                            if (this != null) setVisibility(View.VISIBLE)
                        }
                    }

                    (activity as MainActivity).HidePageLoader()
                    requireView().findViewById<RecyclerView>(R.id.bnfRecyclerView).adapter?.notifyDataSetChanged()

                    // Each successful load reports the notifications as viewed, and that path ends
                    // by refreshing MainActivity's cart count.
                    NotfucationStatusUpdate("VIEWED")
                }
            })

    }

}
