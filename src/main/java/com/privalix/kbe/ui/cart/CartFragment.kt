/*
 * Shows the user's remittance cart as a list with a running total and a checkout button, using
 * CartViewModel for loading and removal. onViewCreated builds the adapter with two callbacks,
 * attaches it to the RecyclerView, obtains the view model and calls loadData. loadData observes
 * the cart result and either fills the shared mRemittancelist or shows the empty or error state.
 * Removing a row sends a request and, on any non-"unauthenticated" String reply, shows the loader
 * and calls loadData again. mRemittancelist and total are shared between the adapter callbacks and
 * loadData.
 */
package com.privalix.kbe.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.adapters.CartAdpters
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.model.REMIT
import com.privalix.kbe.model.RemittanceCartResponse
import com.privalix.kbe.model.RemovingCartRequest

import java.util.Locale

class CartFragment : Fragment() {

    private lateinit var cartViewModel:CartViewModel
    /**
     * The adapter is given this same list object, so loadData's clear and addAll change what the
     * adapter shows in place.
     */
    var mRemittancelist = ArrayList<REMIT>()
    var total = 0.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cart, container, false)
    }

    /**
     * This runs when a child fragment attaches, not when this fragment attaches.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (activity as MainActivity).langChang()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showTopbar()
        (activity as MainActivity).cartcount()
        (activity as MainActivity).SetTitle(getString(R.string.title_cart))

        // The adapter is built before cartViewModel is assigned below; this works only because its
        // callbacks run later, after that assignment.
        val itemAdapter = CartAdpters(mRemittancelist,{
            total=0.0
            // The request is built from the removed row, with CUST_NO and FC_AMT converted through
            // toInt. The result is observed on the view lifecycle, so the observer stops when the
            // view is destroyed.
            cartViewModel.RemovingCart(RemovingCartRequest(it.CUST_ID,it.CUST_NO.toInt(),it.EFT_NUM,it.FC_AMT.toInt()))?.observe(this.viewLifecycleOwner, Observer {
                // Only String replies are handled here; any other result type is ignored.
                when (it) {
                    is String -> {
                        if (it=="unauthenticated"){
                            (activity as MainActivity).logflag()
                        }else {
                            // Any message other than "unauthenticated" is treated as a completed
                            // removal: it is shown as a toast and the cart is reloaded.
                            Toast.makeText(activity as MainActivity, it, Toast.LENGTH_SHORT).show()
                            (activity as MainActivity).ShowPageLoader()
                            requireView().findViewById<ImageView>(R.id.menu_icon).visibility=View.GONE
                            requireView().findViewById<BoldTextView>(R.id.menutext).visibility=View.GONE
                            loadData()
                        }
                    }
                }
            })
        },{
            // Every row amount reported by the adapter is added here, so total must be reset
            // before the list is refilled (on a removal and on each load), or amounts would be
            // counted twice.
            total += it
            // The " % .3f" format puts a space before positive numbers, so a total of 12.5 is
            // shown as "KD  12.500".
            requireView().findViewById<BoldTextView>(R.id.mTotalAmount).text= "KD " + String.format(Locale("en")," % .3f",total)
        })
        
        requireView().findViewById<RecyclerView>(R.id.cartRecyclerView)?.apply {
            layoutManager = LinearLayoutManager(activity as MainActivity, RecyclerView.VERTICAL, false)
        }
        requireView().findViewById<RecyclerView>(R.id.cartRecyclerView)?.apply {
            adapter = itemAdapter
        }

        // The view model is scoped to this fragment, so it survives configuration changes while
        // the fragment does.
        cartViewModel=ViewModelProvider(this).get(CartViewModel::class.java)

        (activity as MainActivity).ShowPageLoader()
        requireView().findViewById<ImageView>(R.id.menu_icon).visibility=View.GONE
        requireView().findViewById<BoldTextView>(R.id.menutext).visibility=View.GONE
        // Checkout and the total stay hidden until loadData finds at least one item.
        requireView().findViewById<RegularButton>(R.id.mCheckout).visibility=View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.total_layout).visibility=View.GONE
        loadData()

        requireView().findViewById<RegularButton>(R.id.mCheckout).setOnClickListener {
            (activity as MainActivity).Loadpage(getString(R.string.title_checkout))
        }

    }

    /**
     * Needs cartViewModel assigned and the view created, since every branch calls requireView. A
     * String result is either "unauthenticated", which triggers logflag, or an error message that
     * leaves the empty-cart layout showing. Any other result is cast to RemittanceCartResponse.
     */
    fun loadData(){
        cartViewModel.getRemittanceCart(activity as MainActivity)?.observe(this.viewLifecycleOwner, Observer {
            when (it) {
                is String -> {
                    if (it=="unauthenticated"){
                        (activity as MainActivity).logflag()
                    }else {
                        (activity as MainActivity).HidePageLoader()
                        requireView().findViewById<ImageView>(R.id.menu_icon).visibility=View.VISIBLE
                        requireView().findViewById<BoldTextView>(R.id.menutext).visibility=View.VISIBLE
                        requireView().findViewById<RegularButton>(R.id.mCheckout).visibility=View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.total_layout).visibility=View.GONE
                        Toast.makeText(activity as MainActivity, it, Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {
                    // Resetting here keeps the total from carrying over from the previous load.
                    total=0.0
                    mRemittancelist.clear()
                    (activity as MainActivity).HidePageLoader()
                    val response = it as RemittanceCartResponse
                    // With one or more items, checkout and the total are shown. With none, the
                    // menu icon and text are shown instead.
                    if (response.REMIT.size > 0) {
                        (activity as MainActivity).cartcount()
                        mRemittancelist.addAll(response.REMIT)
                        (requireView().findViewById<RecyclerView>(R.id.cartRecyclerView)?.adapter as CartAdpters).notifyDataSetChanged()
                        requireView().findViewById<RegularButton>(R.id.mCheckout).visibility=View.VISIBLE
                        requireView().findViewById<ConstraintLayout>(R.id.total_layout).visibility=View.VISIBLE
                    } else {
                        (activity as MainActivity).cartcount()
                        requireView().findViewById<ImageView>(R.id.menu_icon).visibility=View.VISIBLE
                        requireView().findViewById<BoldTextView>(R.id.menutext).visibility=View.VISIBLE
                        requireView().findViewById<RegularButton>(R.id.mCheckout).visibility=View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.total_layout).visibility=View.GONE
                    }

                }
            }
        })
    }
}
