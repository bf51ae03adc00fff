/*
 * Runs a forgot-password flow: the user enters a 12-character ID, the view model validates it and
 * fetches user info, an OTP is sent to the stored phone number, and an OtpDialog collects the
 * code. A correct code opens ResetPasswordActivity with the ID. Each step observes an observable
 * result from ForgotpasswordViewModel and starts the next request inside that observer. The login1
 * button's clickability and the loading spinner's visibility serve as shared busy state: both are
 * set while a request runs and restored on each failure path.
 */
package com.privalix.kbe

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.model.CheckOTPRequest
import com.privalix.kbe.model.GenOTPRequest
import com.privalix.kbe.model.UserinfoResponse
import com.privalix.kbe.utils.OtpDialog
import com.privalix.kbe.utils.SpinerHide
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.view.LoginActivity
import com.privalix.kbe.viewmodel.ForgotpasswordViewModel

class ForgotpasswordActivity : AppCompatActivity(), SpinerHide {
    private lateinit var forgotpasswordViewModel:ForgotpasswordViewModel
    private var otp:String? = null
    /**
     * Assigned in loadotp; the OTP-check observer dismisses it once the code is accepted.
     */
    private lateinit var otpDialog: OtpDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops screenshots and hides the window content in the recent-apps view.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        val root = layoutInflater.inflate(R.layout.activity_forgotpassword, null)
        Utils.checkView(root,this,this)

        setContentView(root)
        // Glide loads the loading drawable into the spinner view. Elsewhere, that view's
        // visibility is what marks a request as in progress.
        Glide.with(this)
            .load(R.drawable.load)
            .into(findViewById<ImageView>(R.id.loading))
        forgotpasswordViewModel=ViewModelProvider(this).get(ForgotpasswordViewModel::class.java)

        findViewById<RegularButton>(R.id.login1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The button is disabled first so repeated taps cannot start duplicate requests.
                // Every early return below re-enables it.
                findViewById<RegularButton>(R.id.login1)!!.isClickable = false

                val spiner=findViewById<ImageView>(R.id.loading)


                // A visible spinner means a request is already running, so the tap is ignored.
                if(spiner.visibility ==View.VISIBLE)
                {
                    findViewById<RegularButton>(R.id.login1)!!.isClickable = true
                    return
                }

                // Input that is blank or only whitespace is rejected before the length check.
                if (findViewById<RegularEditText>(R.id.username).text.toString().trim()=="") {
                    findViewById<RegularButton>(R.id.login1)!!.isClickable = true
                    Toast.makeText(this@ForgotpasswordActivity, getString(R.string.toast_empty_civil_id), Toast.LENGTH_SHORT).show()
                    return

                }

                // This length check uses the untrimmed text. For example, 11 characters plus a
                // trailing space counts as 12 and passes.
                if (findViewById<RegularEditText>(R.id.username).text.toString().length!=12) {
                    findViewById<RegularButton>(R.id.login1)!!.isClickable = true
                    Toast.makeText(this@ForgotpasswordActivity, getString(R.string.toast_empty_civil_id_len), Toast.LENGTH_SHORT).show()
                    return
                }

                    if (findViewById<RegularEditText>(R.id.username).text.toString().isNotEmpty() && findViewById<RegularEditText>(R.id.username).text.toString().length>=12) {
                        // The spinner stays visible until a failure path or a successful OTP send
                        // hides it.
                        findViewById<ImageView>(R.id.loading).visibility = View.VISIBLE;
                        loadUserInfo()

                    } else {
                        findViewById<RegularButton>(R.id.login1)!!.isClickable = true
                        Toast.makeText(baseContext, getString(R.string.toast_civilid), Toast.LENGTH_SHORT).show()

                    }

                }

        })


        findViewById<ImageView>(R.id.BackButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Utils.intentCallClr(this@ForgotpasswordActivity, LoginActivity::class.java)
            }

        })

    }
    /**
     * Runs in two stages. A validation value of "1" means the ID was accepted and user info is
     * then fetched. Any other value is shown to the user as the message.
     */
    private fun loadUserInfo()
    {

        val uservalidation=forgotpasswordViewModel.getUservalidation(findViewById<RegularEditText>(R.id.username).text.toString())
        // If the view model returns null, no observer is attached, so the spinner and the disabled
        // button stay as they are.
        uservalidation?.observe(this, Observer {

            if(it=="1") {
                // This observer is registered inside the validation observer. Each further "1"
                // emission attaches another user-info observer.
                val userinfo = forgotpasswordViewModel.getUserinfo(findViewById<RegularEditText>(R.id.username).text.toString())


                userinfo?.observe(this, Observer {

                    // The result is either a String message or a UserinfoResponse.
                    if (it is String) {

                        Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                        findViewById<ImageView>(R.id.loading).visibility = View.GONE
                        findViewById<RegularButton>(R.id.login1)!!.isClickable = true



                    } else {

                        // An empty USER list means no account matches the ID.
                        if ((it as UserinfoResponse).USER.size != 0) {
                            sendSms(it)

                        } else {
                            findViewById<ImageView>(R.id.loading).visibility = View.GONE
                            findViewById<RegularButton>(R.id.login1)!!.isClickable = true
                            Toast.makeText(
                                this,
                                getString(R.string.toast_cilvilid_donot),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                })
            }
            else
            {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                findViewById<ImageView>(R.id.loading).visibility = View.GONE
                findViewById<RegularButton>(R.id.login1)!!.isClickable = true


            }
        })
    }

    /**
     * Builds the phone number from the first USER entry and asks for an OTP tagged "FP".
     */
    fun sendSms(userinfoResponse: UserinfoResponse)
    {
        var mobilenum=""
        if (userinfoResponse.USER.size != 0) {

            // 8-digit local numbers get the 965 country prefix
            if (userinfoResponse.USER[0].CUST_TEL.length == 8)
                 // For example, "12345678" becomes "96512345678". Numbers of any other length are
                 // sent unchanged.
                 mobilenum = "965" + userinfoResponse.USER[0].CUST_TEL
            else
               mobilenum = userinfoResponse.USER[0].CUST_TEL
         }

        // The same device address, ID, number and "FP" tag are reused when the code is resent from
        // the dialog.
        val request = GenOTPRequest(Utils.macAddr,findViewById<RegularEditText>(R.id.username).text.toString(),mobilenum,"FP")
        forgotpasswordViewModel.getOTP(request).observe(this, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                // Non-String results are ignored, which leaves the spinner showing.
                if(t is String){
                    // A reply containing "ERROR" is a failure. The text shown has "ERROR" and
                    // every hyphen removed, so "ERROR-Invalid" becomes "Invalid".
                    if (t.contains("ERROR")) {
                        findViewById<ImageView>(R.id.loading).visibility = View.GONE
                        Toast.makeText(this@ForgotpasswordActivity, t.replace("ERROR","").replace("-",""), Toast.LENGTH_SHORT).show()
                        findViewById<ImageView>(R.id.BackButton).setEnabled(true);
                        findViewById<RegularButton>(R.id.login1)!!.isClickable = true
                    }
                    else if(t.matches(Regex(".*\\d.*")))
                    {
                        Toast.makeText(
                            this@ForgotpasswordActivity,
                            getString(R.string.toast_otp_sent),
                            Toast.LENGTH_SHORT
                        ).show()
                        findViewById<ImageView>(R.id.loading).visibility = View.GONE

                        // On success the button stays disabled while the dialog is open. The
                        // dialog's third callback re-enables it.
                        loadotp(mobilenum)

                    }
                    else{
                        // A reply with neither "ERROR" nor a digit is treated as a failure
                        // message.
                        findViewById<ImageView>(R.id.loading).visibility = View.GONE

                        Toast.makeText(this@ForgotpasswordActivity, t.replace("ERROR","").replace("-",""), Toast.LENGTH_SHORT).show()
                        findViewById<ImageView>(R.id.BackButton).setEnabled(true);
                        findViewById<RegularButton>(R.id.login1)!!.isClickable = true

                    }

                }
            }
        })


    }

    /**
     * Passes three callbacks to OtpDialog. The first checks an entered code, the second resends
     * the OTP, and the third only re-enables the login button.
     */
    private fun loadotp(mobile:String) {


        otpDialog = OtpDialog(this, mobile, {

            val check = CheckOTPRequest(findViewById<RegularEditText>(R.id.username).text.toString(), "FP", it)
            // "1" means the code matched. The dialog is dismissed and the reset screen opens with
            // the ID under "civil_id".
            forgotpasswordViewModel.checkOTP(check).observe(this, Observer {
            if(it=="1")
            {
                findViewById<RegularButton>(R.id.login1)!!.isClickable = true
                otpDialog.dismiss()
                val bundle=Bundle()
                bundle.putString("civil_id",findViewById<RegularEditText>(R.id.username).text.toString())
               Utils.intentCallWFExtra(this,ResetPasswordActivity::class.java,bundle)

            }
            else
            {
                // On a wrong code the dialog stays open so the user can try again.
                findViewById<RegularButton>(R.id.login1)!!.isClickable = true
                Toast.makeText(this,
                    getString(R.string.toast_otp_invaild), Toast.LENGTH_SHORT).show()
            }
            })

        }, {
            // Resending only shows toasts. It does not touch the spinner, the button or the back
            // button.
            val request = GenOTPRequest(Utils.macAddr,findViewById<RegularEditText>(R.id.username).text.toString(),mobile,"FP")
            forgotpasswordViewModel.getOTP(request).observe(this, Observer {
                if(it is String) {
                    if (it.contains("ERROR")) {
                        Toast.makeText(
                            this,
                            it.replace("ERROR", "").replace("-", ""),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else if(it.matches(Regex(".*\\d.*")))
                    {
                        Toast.makeText(
                            this,
                            getString(R.string.toast_otp_sent),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else{
                        Toast.makeText(
                            this,
                            it.replace("ERROR","").replace("-",""),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            })

        },
            {
        findViewById<RegularButton>(R.id.login1)!!.isClickable = true

            }

        )
        // A transparent background with full width lets the dialog layout draw its own shape.
        otpDialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        otpDialog.window?.setLayout( LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        // Touches outside the dialog do not close it.
        otpDialog.setCanceledOnTouchOutside(false)
            otpDialog.show()

    }

    private fun sendEmail(userinfoResponse: UserinfoResponse) {
    }

    /**
     * Required by SpinerHide but does nothing here. The request observers show and hide the
     * spinner directly.
     */
    override fun hideSpiner() {

    }
}
