/*
 * Displays the remittance cart at checkout, lets the user remove entries and starts the KNET
 * payment for the cart total. loadData fetches the cart through CartViewModel, refills
 * mRemittancelist in place and tells the CheckoutAdpters adapter to redraw. Amounts passed to the
 * adapter's onTotle callback are summed into total, which is reset before each reload. Removing an
 * entry calls RemovingCart and then reloads the cart. Paying passes total to
 * MainActivity.loadKnet, directly up to 3000 or after an OTP sent to the stored phone number is
 * confirmed in OtpDialog.
 */
package com.privalix.kbe.ui.checkout

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.adapters.CheckoutAdpters
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.model.CheckOTPRequest
import com.privalix.kbe.model.GenOTPRequest
import com.privalix.kbe.model.REMIT
import com.privalix.kbe.model.RemittanceCartResponse
import com.privalix.kbe.model.RemovingCartRequest
import com.privalix.kbe.ui.cart.CartViewModel
import com.privalix.kbe.utils.OtpDialog
import com.privalix.kbe.utils.Utils
import java.util.Locale

/**
 * Each activity cast assumes the host is MainActivity and would throw a ClassCastException under
 * any other activity.
 */
class CheckOutFragment : Fragment() {
    private lateinit var checkOutViewModel: CartViewModel
    /**
     * The adapter holds this same list object, so loadData changes it with clear and addAll rather
     * than replacing it; a new list would leave the adapter showing stale rows.
     */
    var mRemittancelist: ArrayList<REMIT> = ArrayList()
    /**
     * Running cart total built only from onTotle callbacks; it is compared with the OTP threshold
     * and sent as the "amount" string to loadKnet.
     */
    var total: Double = 0.0
    /**
     * Created only after an OTP request succeeds; the submit listener dismisses it, and reading it
     * before the first assignment throws because it is lateinit.
     */
    private lateinit var otpDialog: OtpDialog


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_check_out, container, false)
    }

    /**
     * Reapplies the activity's language handling each time a child fragment is attached to this
     * one.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (activity as MainActivity).langChang()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showTopbar()
        (activity as MainActivity).cartcount()
        (activity as MainActivity).SetTitle(getString(R.string.title_checkout))
        // Scoped to this fragment, so the view model survives configuration changes but not
        // leaving the fragment.
        checkOutViewModel = ViewModelProvider(this).get(CartViewModel::class.java)
        // onitemclick sends the row's customer ids, transfer number and foreign amount (converted
        // to Int) to RemovingCart after zeroing total. onTotle adds each reported amount to total
        // and shows it with "% .3f"; the space flag pads positive numbers, so 12.5 shows as "KD
        // 12.500".
        val adpters = CheckoutAdpters(mRemittancelist, onitemclick = { Myremit ->
            total = 0.0
            val data = checkOutViewModel.RemovingCart(RemovingCartRequest(
                CUST_ID = Myremit.CUST_ID,
                CUST_NO = Myremit.CUST_NO.toInt(),
                EFT_NUM = Myremit.EFT_NUM,
                FC_AMOUNT = Myremit.FC_AMT.toInt()))
            data?.observe(viewLifecycleOwner, Observer {
                // Only String replies are handled: "unauthenticated" logs the user out, and any
                // other text is shown as a toast and triggers a full cart reload.
                if (it is String) {
                    if (it.equals("unauthenticated")) {
                        (activity as MainActivity).logflag()
                    } else {
                        Toast.makeText(activity as MainActivity, it, Toast.LENGTH_SHORT).show()
                        (activity as MainActivity).ShowPageLoader()
                        // Hides the empty-cart icon and text while the reload runs; loadData shows
                        // them again if the cart is empty or fails.
                        requireView().findViewById<ImageView>(R.id.menu_icon).visibility =
                            View.GONE
                        requireView().findViewById<BoldTextView>(R.id.menutext).visibility =
                            View.GONE
                        loadData()
                    }
                }
            })
        }, onTotle = {
            total += it
            requireView().findViewById<BoldTextView>(R.id.mTotalAmount).text =
                "KD " + String.format(Locale("en"), " % .3f", total)
        })
        // A vertical, non-reversed list; the adapter is attached before loadData so the first
        // notifyDataSetChanged has a target.
        requireView().findViewById<RecyclerView>(R.id.cartRecyclerView)?.layoutManager =
            LinearLayoutManager(activity as MainActivity,
                LinearLayoutManager.VERTICAL,
                false)
        requireView().findViewById<RecyclerView>(R.id.cartRecyclerView)?.adapter = adpters
        (activity as MainActivity).ShowPageLoader()
        requireView().findViewById<ImageView>(R.id.menu_icon).visibility = View.GONE
        requireView().findViewById<BoldTextView>(R.id.menutext).visibility = View.GONE
        loadData()
        // total is compared as a Float against 3000: 3000.0 goes straight to payment, while
        // 3000.001 needs OTP confirmation first.
        requireView().findViewById<RegularButton>(R.id.mPayment).setOnClickListener {
            // start knet payment directly if total amount is at most 3000
            if (total.toFloat() > 3000) {
                // above 3000 the payment is confirmed with an OTP sent to the customer's phone
                requireView().findViewById<RegularButton>(R.id.mPayment).isEnabled = false
                (activity as MainActivity).ShowPageLoader()
                // The number comes from the stored CUST_TEL entry; if the map or key is absent,
                // Kotlin's nullable toString gives the text "null".
                val map = Utils.getSharedPreferences(((activity as MainActivity)))
                var mobile = map?.get("CUST_TEL").toString()
                // An eight-digit local number gets the 965 prefix, so "12345678" becomes
                // "96512345678"; numbers of any other length are sent unchanged.
                if (mobile.length == 8) {
                    mobile = "965$mobile"
                }
                // Built once per click and reused by the resend listener, so a resend goes to the
                // same number.
                val mGenOTPRequest =
                    GenOTPRequest(Utils.macAddr, Utils.loginid, mobile, "SM")
                val data =
                    checkOutViewModel.getOTP(mGenOTPRequest)
                // The button stays disabled until a reply arrives, which stops a second OTP
                // request while one is pending.
                data?.observe(viewLifecycleOwner, Observer {
                    if (it is String) {
                        // A reply containing "ERROR" is shown with "ERROR" and every "-" removed,
                        // so "ERROR-Limit" is shown as "Limit"; any other reply with a digit
                        // counts as an OTP that was sent.
                        if (it.contains("ERROR")) {
                            (activity as MainActivity).HidePageLoader()
                            requireView().findViewById<RegularButton>(R.id.mPayment).isEnabled =
                                true
                            Toast.makeText(activity as MainActivity,
                                it.replace("ERROR", "").replace("-", ""),
                                Toast.LENGTH_SHORT).show()
                        } else if (it.matches(Regex(".*\\d.*"))) {
                            (activity as MainActivity).HidePageLoader()
                            /*open OTP Dialog */
                            Toast.makeText(activity as MainActivity,
                                getString(R.string.toast_otp_sent),
                                Toast.LENGTH_SHORT).show()
                            // Submit checks the entered code, resend repeats the same
                            // GenOTPRequest, and cancel only re-enables the pay button.
                            otpDialog = OtpDialog(activity as MainActivity,
                                mobile,
                                listenerSubmit = { data ->
                                    val check = CheckOTPRequest(Utils.loginid, "SM", data)
                                    checkOutViewModel.checkOTP(check).observe(viewLifecycleOwner, Observer {
                                    // Only the exact reply "1" accepts the code: the dialog closes
                                    // and the current total goes to loadKnet.
                                    if (it == "1") {
                                        requireView().findViewById<RegularButton>(R.id.mPayment).isEnabled =
                                            true
                                        otpDialog.dismiss()
                                        val bundle = bundleOf("amount" to total.toString())
                                        (activity as MainActivity).loadKnet(bundle)
                                    } else {
                                        // Any other reply keeps the dialog open so the user can
                                        // retry or request a new code.
                                        requireView().findViewById<RegularButton>(R.id.mPayment).isEnabled =
                                            true
                                        Toast.makeText(activity as MainActivity,
                                            getString(R.string.toast_otp_invaild),
                                            Toast.LENGTH_SHORT).show()
                                    }
                                    })
                                },
                                listenerResendCode = {
                                    //to regenerate OTP if required we push mobile number
                                    val data =
                                        checkOutViewModel.getOTP(mGenOTPRequest)
                                    data?.observe(viewLifecycleOwner, Observer {
                                        // Resend replies only show toasts; the pay button and
                                        // loader are left as they are because the dialog is still
                                        // open.
                                        if (it is String) {
                                            if (it.contains("ERROR")) {
                                                Toast.makeText(activity as MainActivity,
                                                    it.replace("ERROR", "").replace("-", ""),
                                                    Toast.LENGTH_SHORT).show()
                                            } else if (it.matches(Regex(".*\\d.*"))) {
                                                Toast.makeText(activity as MainActivity,
                                                    getString(R.string.toast_otp_sent),
                                                    Toast.LENGTH_SHORT).show()
                                                Toast.makeText(activity as MainActivity,
                                                    getString(R.string.toast_otp_sent),
                                                    Toast.LENGTH_SHORT).show()
                                            } else {
                                                Toast.makeText(activity as MainActivity,
                                                    it.replace("ERROR", "").replace("-", ""),
                                                    Toast.LENGTH_SHORT).show()
                                            }
                                        }
                                    })
                                },
                                listenerSCancel = {
                                    requireView().findViewById<RegularButton>(R.id.mPayment).isEnabled =
                                        true
                                })
                            // Makes the dialog background transparent and full width, with the
                            // height fitting its content.
                            otpDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            otpDialog.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT)
                            // Tapping outside does not dismiss the dialog, so it is normally
                            // closed through its submit or cancel paths.
                            otpDialog.setCanceledOnTouchOutside(false)
                            otpDialog.show()
                        } else {
                            // A reply with neither "ERROR" nor a digit is treated as a failure,
                            // and its cleaned text is shown.
                            requireView().findViewById<RegularButton>(R.id.mPayment).isEnabled =
                                true
                            (activity as MainActivity).HidePageLoader()
                            Toast.makeText(activity as MainActivity,
                                it.replace("ERROR", "").replace("-", ""),
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            } else {
                // At or below the threshold, the payment starts at once without disabling the
                // button.
                val bundle = bundleOf("amount" to total.toString())
                (activity as MainActivity).loadKnet(bundle)
            }
        }
    }

    /**
     * Fetches the cart; a String result means a failure or an expired session, and any other
     * result is taken to be a RemittanceCartResponse.
     */
    fun loadData() {
        val data =
            checkOutViewModel.getRemittanceCart((activity as MainActivity))
        data?.observe(viewLifecycleOwner, Observer {
            if (it is String) {
                // On "unauthenticated" the loader is left to MainActivity.logflag and no views are
                // changed.
                if (it.equals("unauthenticated")) {
                    (activity as MainActivity).logflag()
                } else {
                    (activity as MainActivity).HidePageLoader()
                    // On failure the screen falls back to the empty-cart state, with the pay
                    // button and total hidden.
                    requireView().findViewById<ImageView>(R.id.menu_icon).visibility = View.VISIBLE
                    requireView().findViewById<BoldTextView>(R.id.menutext).visibility =
                        View.VISIBLE
                    requireView().findViewById<RegularButton>(R.id.mPayment).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.total_layout).visibility =
                        View.GONE
                    Toast.makeText(activity as MainActivity, it, Toast.LENGTH_SHORT).show()
                }
            } else {
                // Clearing total and the list before the refill lets the onTotle sums start from
                // zero as the adapter rebinds rows.
                total = 0.0
                mRemittancelist.clear()
                (activity as MainActivity).HidePageLoader()
                // A cast rather than a check, so an unexpected result type throws a
                // ClassCastException.
                it as RemittanceCartResponse
                // cartcount runs in both branches to refresh the cart count shown by the activity.
                if (it.REMIT.size > 0) {
                    (activity as MainActivity).cartcount()
                    mRemittancelist.addAll(it.REMIT)
                    (requireView().findViewById<RecyclerView>(R.id.cartRecyclerView)?.adapter as CheckoutAdpters).notifyDataSetChanged()
                    requireView().findViewById<RegularButton>(R.id.mPayment).visibility =
                        View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.total_layout).visibility =
                        View.VISIBLE
                } else {
                    (activity as MainActivity).cartcount()
                    // An empty cart shows the empty-cart icon and text and hides the payment
                    // controls, so total cannot be paid.
                    requireView().findViewById<ImageView>(R.id.menu_icon).visibility = View.VISIBLE
                    requireView().findViewById<BoldTextView>(R.id.menutext).visibility =
                        View.VISIBLE
                    requireView().findViewById<RegularButton>(R.id.mPayment).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.total_layout).visibility =
                        View.GONE

                }
            }
        })

    }
}
