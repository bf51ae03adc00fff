/*
 * Runs the profile update flow. It validates the form, sends an OTP to the customer's stored
 * phone, shows an OtpDialog for the code, and once the server confirms the code it submits the
 * first two security-question requests. The listener shares the fragment's request list, otpDialog
 * field, view model and the activity's page loader. The update button stays disabled from the OTP
 * request until verification succeeds or fails, or the dialog's third callback fires.
 */
package com.privalix.kbe.ui.profile

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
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

class UpdateClickListener(private val fragment: MyProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val container = (fragment.activity as MainActivity).findViewById<ConstraintLayout>(R.id.loading_container)
        // A visible loading container means a request is already running, so repeated taps are
        // ignored.
        if (container.visibility == View.VISIBLE) return
        // The list is emptied before Validate runs and is read at indices 0 and 1 after the OTP
        // check, so it must hold two entries by then.
        fragment.mUserSecQuesRequestlist.clear()
        if (fragment.Validate(Utils.getSharedPreferences(fragment.activity as MainActivity)?.get("LOGIN_ID").toString())) {
            // If the preferences or the key are missing, toString yields "null", which is not 8
            // characters and is used unchanged. For example, 12345678 becomes 96512345678.
            val prefs = Utils.getSharedPreferences(fragment.activity as MainActivity)
            // 8-digit local numbers get the 965 country code prefix
            val phone = if (prefs?.get("CUST_TEL").toString().length == 8) "965" + prefs
                ?.get("CUST_TEL").toString() else prefs?.get("CUST_TEL").toString()

            fragment.view!!.findViewById<RegularButton>(R.id.mUpdate).isEnabled = false
            (fragment.activity as MainActivity).ShowPageLoader()

            val mrequest = GenOTPRequest(Utils.macAddr, Utils.loginid, phone ,"SQ")
            // If this is null nothing is observed, and the button stays disabled with the loader
            // showing.
            val otp = fragment.myProfileViewModel.getOTP(mrequest)
            otp?.observe(fragment.viewLifecycleOwner, Observer {
                // Non-String results are ignored.
                if (it is String) {
                    // The "ERROR" check comes before the digit check, so "ERROR-5" is an error
                    // even though it holds a digit. It shows as "5" after "ERROR" and hyphens are
                    // stripped.
                    if (it.contains("ERROR")) {
                        (fragment.activity as MainActivity).HidePageLoader()
                        Toast.makeText(fragment.activity as MainActivity, it.replace("ERROR", "").replace("-", ""), Toast.LENGTH_SHORT).show()
                    } else if (it.matches(Regex(".*\\d.*"))) {
                        (fragment.activity as MainActivity).HidePageLoader()
                        Toast.makeText(fragment.activity as MainActivity, fragment.getString(R.string.toast_otp_sent), Toast.LENGTH_SHORT).show()
                        // The dialog takes three callbacks: code entry, resend with a phone it
                        // supplies, and a third that only re-enables the button.
                        fragment.otpDialog = OtpDialog(fragment.activity as MainActivity, phone, {

                            val check = CheckOTPRequest(Utils.loginid, "SQ", it)
                            fragment.myProfileViewModel.checkOTP(check).observe(fragment.viewLifecycleOwner, Observer {
                            // Only the exact string "1" counts as a verified code. Any other value
                            // re-enables the button and shows the invalid-OTP toast.
                            if (it == "1") {
                                fragment.view!!.findViewById<RegularButton>(R.id.mUpdate).isEnabled = true
                                fragment.otpDialog.dismiss()
                                (fragment.activity as MainActivity).ShowPageLoader()
                                fragment.SecQues1(fragment.mUserSecQuesRequestlist[0], fragment.mUserSecQuesRequestlist[1])
                            } else {
                                fragment.view!!.findViewById<RegularButton>(R.id.mUpdate).isEnabled = true
                                Toast.makeText(fragment.activity as MainActivity, fragment.getString(R.string.toast_otp_invaild), Toast.LENGTH_SHORT).show()
                            }
                            })

                        }, {
                            // Resend uses the number the dialog passes in rather than the phone
                            // built above, and it does not touch the page loader.
                            val request = GenOTPRequest(Utils.macAddr, Utils.loginid, it ,"SQ")
                            val otp2 = fragment.myProfileViewModel.getOTP(request)
                            otp2?.observe(fragment.viewLifecycleOwner, Observer {
                                if (it is String) {
                                    if (it.contains("ERROR")) {
                                        Toast.makeText(fragment.activity as MainActivity, it.replace("ERROR", "").replace("-", ""), Toast.LENGTH_SHORT).show()
                                    } else if (it.matches(Regex(".*\\d.*"))) {
                                        Toast.makeText(fragment.activity as MainActivity, fragment.getString(R.string.toast_otp_sent), Toast.LENGTH_SHORT).show()
                                    } else {
                                        Toast.makeText(fragment.activity as MainActivity, it.replace("ERROR", "")
                                                .replace("-", ""), Toast.LENGTH_SHORT).show()
                                    }
                                }

                            })
                        }
                        , {
                            fragment.view!!.findViewById<RegularButton>(R.id.mUpdate).isEnabled = true
                        })
                        // A transparent window lets the dialog layout draw its own background, and
                        // the window is sized to full width.
                        fragment.otpDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        fragment.otpDialog.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                        // Outside taps cannot dismiss the dialog, so the button is re-enabled only
                        // through the callbacks.
                        fragment.otpDialog.setCanceledOnTouchOutside(false)
                        fragment.otpDialog.show()

                    } else {
                        (fragment.activity as MainActivity).HidePageLoader()
                        // A reply with neither "ERROR" nor a digit is shown as-is, minus hyphens.
                        Toast.makeText(fragment.activity as MainActivity, it.replace("ERROR", "").replace("-", ""), Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }

}
