/*
 * Validates and advances a three-step remittance form in a RemittanceFragment each time its Next
 * button is clicked, with the fragment's steps counter choosing the branch. Step 1 checks the
 * beneficiary spinner and the amount, then calls the fragment's GetCommission. Step 2 checks the
 * purpose and source spinners and swaps the visible layout to the third page. Step 3 requires the
 * agreement checkbox, loads the remittance cart, and either adds to the cart directly or first
 * runs an OTP exchange through an OtpDialog. The button is disabled on entry, and every validation
 * failure and every String reply enables it again so the user can retry.
 */
package com.privalix.kbe.ui.remittance

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.model.GenOTPRequest
import com.privalix.kbe.model.RemittanceCartResponse
import com.privalix.kbe.utils.OtpDialog
import com.privalix.kbe.utils.Utils
import com.skydoves.powerspinner.PowerSpinnerView

/**
 * Holds no state of its own: every read and write goes through the fragment's views, its steps
 * counter, its remittanceViewModel and its otpDialog field.
 */
class StepClickListener(private val fragment: RemittanceFragment) : View.OnClickListener {
    override fun onClick(v:View) {
        // Disabled before anything else, so repeated taps are ignored while this click is handled.
        fragment.requireView().findViewById<RegularButton>(R.id.btnNext).setEnabled(false);
        val mainactivity = fragment.activity  as MainActivity;
        val loadingContainer = mainactivity.findViewById<ConstraintLayout>(R.id.loading_container);
        // A visible page loader is taken as an earlier request still running, so the click is
        // dropped and the button is left disabled.
        if(loadingContainer.visibility == View.VISIBLE) {
            return;
        }
        if (fragment.steps == 1){
            // Empty spinner text is read as no beneficiary chosen.
            if (fragment.requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).text.toString() == "") {
                Toast.makeText(
                    fragment.mContext,
                    fragment.getString(R.string.toast_bnf),
                    Toast.LENGTH_SHORT
                ).show()
                // Keeping steps at 1 makes the next click run this same validation again.
                fragment.steps = 1;
                fragment.requireView().findViewById<RegularButton>(R.id.btnNext).setEnabled(true);
                return;
            }else {
                var checkamount=true;
                // a missing or non-numeric amount and an amount below 1 get different messages
                var amountMessage = R.string.toast_kd;
                // Only non-empty text that also passes Utils.numbermach is parsed; anything else
                // keeps the toast_kd message.
                if (fragment.requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString() != "" && Utils.numbermach(fragment.requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString())) {
                    try {
                        // For example, "0.5" parses below 1 and gets toast_kd_amount, while "1"
                        // passes.
                        if (fragment.requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString().toFloat() < 1) {
                            checkamount=false;
                            amountMessage = R.string.toast_kd_amount;
                        }
                    } catch (e: NumberFormatException) {
                        // Text accepted by numbermach that toFloat still rejects gets the same
                        // message as an amount below 1.
                        checkamount=false;
                        amountMessage = R.string.toast_kd_amount;
                    }
                }else{
                    checkamount=false;
                }
                if(checkamount==false){
                    Toast.makeText(fragment.mContext, fragment.getString(amountMessage), Toast.LENGTH_SHORT).show();
                    fragment.steps = 1;
                    // Re-enabled because no request was started and the user must correct the
                    // amount.
                    fragment.requireView().findViewById<RegularButton>(R.id.btnNext).setEnabled(true);
                    return;
                }
            }
            // Closes the spinner's popup before control leaves step 1; steps is not changed here,
            // so moving on is left to GetCommission.
            fragment.requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).dismiss();
            fragment.GetCommission(3);
        }else if (fragment.steps == 2){
            // Purpose is checked before source, so only one toast is shown per click even if both
            // are empty.
            if (fragment.requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner).text.toString() == "") {
                Toast.makeText(
                    fragment.mContext,
                    fragment.getString(R.string.toast_Purpose),
                    Toast.LENGTH_SHORT
                ).show()
                fragment.steps = 2;
                fragment.requireView().findViewById<RegularButton>(R.id.btnNext).setEnabled(true);
                return;
            }
            if (fragment.requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner).text.toString() == "") {
                Toast.makeText(
                    fragment.mContext,
                    fragment.getString(R.string.toast_Source),
                    Toast.LENGTH_SHORT
                ).show()
                fragment.steps = 2;
                fragment.requireView().findViewById<RegularButton>(R.id.btnNext).setEnabled(true);
                return;
            }else{
                // Advances the counter so the next click runs the step 3 branch, then closes both
                // popups before switching pages.
                fragment.steps = 3;
                fragment.requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner).dismiss();
                fragment.requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner).dismiss();
                fragment.funStep3();
                // Only the third page's container stays visible after this.
                fragment.requireView().findViewById<ConstraintLayout>(R.id.mLinSteap1).visibility = View.GONE;
                fragment.requireView().findViewById<ConstraintLayout>(R.id.mLinSteap2).visibility = View.GONE;
                fragment.requireView().findViewById<ConstraintLayout>(R.id.mLinSteap3).visibility = View.VISIBLE;
                // No request is pending at this point, so the button is usable straight away.
                fragment.requireView().findViewById<RegularButton>(R.id.btnNext).setEnabled(true);
            }
        }else if (fragment.steps == 3) {
            if (fragment.requireView().findViewById<CheckBox>(R.id.magre).isChecked) {
                (fragment.activity as MainActivity).ShowPageLoader();
                // Set only after the agreement box is confirmed checked.
                Utils.termsandcondions = true;
                // The reply is observed against viewLifecycleOwner. A String reply is shown as an
                // error message, and any other reply is cast to RemittanceCartResponse.
                fragment.remittanceViewModel.getRemittanceCart(fragment.activity as MainActivity)?.observe(
                    fragment.viewLifecycleOwner,
                    Observer {
                        // A String here is shown as-is, and the loader is hidden so a later click
                        // is not dropped by the loader check.
                        if (it is String) {
                            fragment.requireView().findViewById<RegularButton>(R.id.btnNext).setEnabled(true);
                            Toast.makeText(fragment.mContext, it, Toast.LENGTH_SHORT).show()
                            (fragment.activity as MainActivity).HidePageLoader();
                        } else {
                            val data = it as RemittanceCartResponse;
                            // A non-empty REMIT list goes straight to AddToCart(0); only an empty
                            // list leads to the total check below.
                            if (data.REMIT.size > 0) {
                                fragment.AddToCart(0);
                            } else {
                                // totals above 3000 must be confirmed with an OTP first
                                if (fragment.requireView().findViewById<RegularEditText>(R.id.mTotal).text.toString()
                                        .toFloat() > 3000
                                ) {
                                    // If pref is null or the key is missing, toString yields
                                    // "null", which is then used as the number.
                                    val pref =
                                        Utils.getSharedPreferences((fragment.activity as MainActivity))
                                    var tel: String = ""
                                    // 8-digit local numbers get the 965 country code
                                    if (pref?.get("CUST_TEL").toString()
                                            .length == 8
                                    ) {
                                        // For example, "12345678" becomes "96512345678"; any other
                                        // length is sent unchanged.
                                        tel = "965" + pref?.get("CUST_TEL").toString();
                                    } else {
                                        tel = pref?.get("CUST_TEL").toString();
                                    }
                                    // Asks for an OTP using the device and login values held in
                                    // Utils, the number built above, and the fixed "SM" value.
                                    fragment.remittanceViewModel.getOTP(
                                        GenOTPRequest(
                                            Utils.macAddr,
                                            Utils.loginid,
                                            tel,
                                            "SM"
                                        )
                                    )
                                        ?.observe(fragment.viewLifecycleOwner,
                                            Observer {
                                                // Only String replies are handled; any other result
                                                // leaves the loader showing and the button disabled.
                                                if (it is String) {
                                                    fragment.requireView().findViewById<RegularButton>(R.id.btnNext).setEnabled(true);
                                                    // The "ERROR" test runs before the digit test. For
                                                    // example, "ERROR-42" is caught here and shown as
                                                    // "42" once "ERROR" and then "-" are removed.
                                                    if (it.contains("ERROR")) {
                                                        (fragment.activity as MainActivity).HidePageLoader()
                                                        Toast.makeText(
                                                            fragment.activity as MainActivity,
                                                            it.replace("ERROR", "")
                                                                .replace("-", ""),
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    } else if (it.matches(".*\\d.*".toRegex())) {
                                                        (fragment.activity as MainActivity).HidePageLoader()
                                                        // Any other reply containing at least one digit is
                                                        // treated as the OTP having been sent.
                                                        Toast.makeText(
                                                            fragment.activity as MainActivity,
                                                            fragment.getString(R.string.toast_otp_sent),
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                        // The dialog gets three callbacks. The first passes
                                                        // the entered code with the original tel to
                                                        // UserEnteredOtp, the second requests a new OTP, and
                                                        // the third closes the dialog.
                                                        fragment.otpDialog = OtpDialog(
                                                            fragment.activity as MainActivity,
                                                            tel,
                                                            { otp ->
                                                                fragment.UserEnteredOtp(otp, tel)

                                                            },
                                                            { phone ->
                                                                val request = GenOTPRequest(
                                                                    Utils.macAddr,
                                                                    Utils.loginid,
                                                                    phone,
                                                                    "SM"
                                                                )

                                                                // A resend uses the phone value handed back by the
                                                                // dialog, not tel, and asserts that getOTP returned
                                                                // a non-null LiveData.
                                                                fragment.remittanceViewModel.getOTP(
                                                                    request
                                                                )!!
                                                                    .observe(fragment.viewLifecycleOwner,
                                                                        Observer {
                                                                            // Each resend adds its own observer to a new
                                                                            // LiveData under the same viewLifecycleOwner.
                                                                            if (it is String) {
                                                                                fragment.requireView().findViewById<RegularButton>(R.id.btnNext).setEnabled(true);
                                                                                // Same error stripping as for the first request. For
                                                                                // example, "ERROR-7" is shown as "7".
                                                                                if (it.contains("ERROR")) {
                                                                                    (fragment.activity as MainActivity).HidePageLoader()
                                                                                    Toast.makeText(
                                                                                        fragment.activity as MainActivity,
                                                                                        it.replace(
                                                                                            "ERROR",
                                                                                            ""
                                                                                        )
                                                                                            .replace(
                                                                                                "-",
                                                                                                ""
                                                                                            ),
                                                                                        Toast.LENGTH_SHORT
                                                                                    ).show()
                                                                                } else {
                                                                                    (fragment.activity as MainActivity).HidePageLoader()
                                                                                    // Unlike the first request, any reply without
                                                                                    // "ERROR" counts as sent, even if it has no digit.
                                                                                    Toast.makeText(
                                                                                        fragment.activity as MainActivity,
                                                                                        fragment.getString(
                                                                                            R.string.toast_otp_sent
                                                                                        ),
                                                                                        Toast.LENGTH_SHORT
                                                                                    ).show()
                                                                                }


                                                                            }
                                                                        })
                                                            },
                                                            {
                                                                // The close callback enables Next again before
                                                                // dismissing, so the user can start over.
                                                                fragment.requireView().findViewById<RegularButton>(R.id.btnNext).setEnabled(true);
                                                                fragment.otpDialog.dismiss()
                                                            }).apply {
                                                            // A transparent background lets the dialog's own
                                                            // layout show its shape, stretched to full width
                                                            // with height fitted to content.
                                                            window?.setBackgroundDrawable(
                                                                ColorDrawable(
                                                                    Color.TRANSPARENT
                                                                )
                                                            );
                                                            window?.setLayout(
                                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                                            );
                                                            // Taps outside do not close the dialog, so closing
                                                            // always goes through the callback that re-enables
                                                            // Next.
                                                            this.setCanceledOnTouchOutside(false);
                                                            this.show()
                                                        }
                                                    } else {
                                                        // Replies with neither "ERROR" nor a digit are shown
                                                        // after the same stripping of "ERROR" and "-".
                                                        fragment.requireView().findViewById<RegularButton>(R.id.btnNext).setEnabled(true);
                                                        (fragment.activity as MainActivity).HidePageLoader()
                                                        Toast.makeText(
                                                            fragment.activity as MainActivity,
                                                            it.replace("ERROR", "")
                                                                .replace("-", ""),
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    }
                                                }
                                            })
                                } else {
                                    // Totals of 3000 or less skip the OTP. For example, "3000" is
                                    // not greater than 3000 and goes to AddToCart(1).
                                    fragment.AddToCart(1);
                                }
                            }
                        }
                    })
            } else {
                // The unchecked box only shows a toast: no loader is shown and no request is made.
                Toast.makeText(fragment.mContext, fragment.getString(R.string.toast_agre), Toast.LENGTH_SHORT)
                    .show();
                fragment.steps = 3;
                // Re-enabled so the user can tick the box and click again.
                fragment.requireView().findViewById<RegularButton>(R.id.btnNext).setEnabled(true);
            }
        }
    }

}
