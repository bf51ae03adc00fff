/*
 * Handles the add-beneficiary button: it guards against repeat taps, validates the form, then
 * requests a one-time password for the customer's stored phone number. A reply containing a digit
 * opens an OTP dialog, whose callbacks verify the entered code, resend a code, or cancel. A
 * verified code triggers the fragment's AddBNF, while error and cancel paths re-enable the button.
 * All requests go through the fragment's view model and are observed on its view lifecycle.
 */
package com.privalix.kbe.ui.addbeneficiary

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.model.CheckOTPRequest
import com.privalix.kbe.model.GenOTPRequest
import com.privalix.kbe.utils.OtpDialog
import com.privalix.kbe.utils.Utils

internal class AddBeneficiaryClickListener(private val fragment: AddBeneficiaryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The button stays disabled while the request chain runs, so a second tap cannot start
        // another OTP request.
        fragment.requireView().findViewById<RegularButton>(R.id.addBNF).isEnabled = false
        val isProgressBarVisible = (fragment.activity as MainActivity).findViewById<ConstraintLayout>(R.id.loading_container).visibility
        // A visible loading container means an earlier request is still pending, so this click is
        // ignored.
        if(isProgressBarVisible == View.VISIBLE) return
        if (fragment.Validate()) {

            (fragment.activity as MainActivity).ShowPageLoader()

            val sharedPreferences = Utils.getSharedPreferences(fragment.activity as MainActivity)
            // 8-digit numbers get the 965 country code prepended
            val num = if (sharedPreferences?.get("CUST_TEL")
                    .toString().length == 8
            ) "965" + sharedPreferences?.get("CUST_TEL")
                .toString() else sharedPreferences?.get(
                "CUST_TEL"
            ).toString()
            // The same "AB" code is reused in the resend and check requests below.
            val item = GenOTPRequest(Utils.macAddr,Utils.loginid, num, "AB")
            // Observing with the view lifecycle owner stops delivery once the fragment's view is
            // destroyed, and non-String emissions are ignored.
            fragment.addBeneficiaryViewModel.getOTP(item)?.observe(fragment.viewLifecycleOwner, object :
                Observer<Any> {
                override fun onChanged(it: Any?) {
                    if(it is String){
                        (fragment.activity as MainActivity).HidePageLoader()
                        if(it.contains("ERROR")){
                            fragment.requireView().findViewById<RegularButton>(R.id.addBNF).isEnabled = true
                            // The marker and all hyphens are stripped before display, so
                            // "ERROR-Invalid request" is shown as "Invalid request".
                            Toast.makeText(
                                fragment.activity as MainActivity,
                                it.replace("ERROR","").replace("-",""),
                                Toast.LENGTH_SHORT
                            ).show()
                        }else{
                            // A reply with at least one digit anywhere counts as success, for
                            // example "OTP 1234 sent". A reply with no digit goes to the else
                            // branch below and is shown as a message.
                            if (it.matches(Regex(".*\\d.*"))) {
                                (fragment.activity as MainActivity).HidePageLoader()
                                Toast.makeText(
                                    fragment.activity as MainActivity,
                                    fragment.getString(R.string.toast_otp_sent),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // The dialog is kept on the fragment so the check callback can
                                // dismiss it. Its first callback gets the entered code, its second
                                // gets a value used as the phone number for a new request, and its
                                // third only re-enables the button.
                                fragment.otpDialog =
                                    OtpDialog(fragment.activity as MainActivity,num,
                                        {
                                            val check = CheckOTPRequest(Utils.loginid, "AB", it)
                                            fragment.addBeneficiaryViewModel.checkOTP(check).observe(fragment.viewLifecycleOwner, Observer {
                                            // Only the exact reply "1" counts as a valid code:
                                            // then the button is re-enabled, the dialog is closed
                                            // and the beneficiary is added. Any other reply keeps
                                            // the dialog open and shows the invalid-code toast.
                                            if (it == "1") {
                                                fragment.requireView().findViewById<RegularButton>(R.id.addBNF).isEnabled = true
                                                fragment.otpDialog.dismiss()
                                                fragment.AddBNF()
                                            }
                                            else {
                                                fragment.requireView().findViewById<RegularButton>(R.id.addBNF).isEnabled = true
                                                Toast.makeText(
                                                    fragment.activity as MainActivity,
                                                    fragment.getString(R.string.toast_otp_invaild),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                            })
                                        },
                                        {
                                            // Resending leaves the loader and button untouched and
                                            // reports the outcome only by toast, using the same
                                            // error stripping and digit test as the first request.
                                            var item:GenOTPRequest  = GenOTPRequest(Utils.macAddr,Utils.loginid,it,"AB")
                                            // Each resend registers another observer on whatever
                                            // getOTP returns.
                                            fragment.addBeneficiaryViewModel.getOTP(item)?.observe(fragment.viewLifecycleOwner, object :
                                                Observer<Any> {
                                                override fun onChanged(it: Any?) {
                                                    if (it is String) {
                                                        if(it.contains("ERROR")){
                                                            Toast.makeText(
                                                                fragment.activity as MainActivity,
                                                                it.replace("ERROR","").replace("-",""),
                                                                Toast.LENGTH_SHORT
                                                            ).show()
                                                        }else {
                                                            if (it.matches(Regex(".*\\d.*"))) {
                                                                Toast.makeText(
                                                                    fragment.activity as MainActivity,
                                                                    fragment.getString(R.string.toast_otp_sent),
                                                                    Toast.LENGTH_SHORT
                                                                ).show()
                                                            }else{
                                                                Toast.makeText(
                                                                    fragment.activity as MainActivity,
                                                                    it.replace("ERROR","").replace("-",""),
                                                                    Toast.LENGTH_SHORT
                                                                ).show()
                                                            }
                                                        }
                                                    }
                                                }
                                            })
                                        },
                                        {
                                            fragment.requireView().findViewById<RegularButton>(R.id.addBNF).isEnabled = true
                                        }
                                    )
                                // Gives the dialog a transparent window background and a
                                // full-width, content-height layout.
                                fragment.otpDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                fragment.otpDialog.window?.setLayout(
                                    WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT
                                )
                                // no outside touch
                                fragment.otpDialog.setCanceledOnTouchOutside(false)
                                fragment.otpDialog.show()
                            }else{
                                (fragment.activity as MainActivity).HidePageLoader()
                                // A reply without "ERROR" and without any digit is treated as a
                                // failure and shown as text after the same stripping.
                                fragment.requireView().findViewById<RegularButton>(R.id.addBNF).isEnabled = true
                                Toast.makeText(
                                    fragment.activity as MainActivity,
                                    it.replace("ERROR","").replace("-",""),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            })
        } else  {
            // Validation failed, so no request is made and the button is re-enabled for another
            // attempt.
            fragment.requireView().findViewById<RegularButton>(R.id.addBNF).isEnabled = true

        }
    }
}
