/*
 * Runs the civil-ID and mobile-number step of sign-up: it checks both inputs, asks the view model
 * for an OTP, then checks the OTP the user types before moving the activity on. btnBack sends or
 * resends the OTP and btnNext verifies it, so btnBack must succeed first, because SubmitForom only
 * acts once Utils.mCivilID and Utils.mPhone hold the values stored by validateCivilId. Shared
 * state sits in Utils (mCivilID, mPhone, otp) and in SignUpActivity (attempt, civilidvaldation,
 * the loading view). Every text change is also pushed to the activity through append as a
 * one-entry map.
 */
package com.privalix.kbe.Signup

import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.model.CheckOTPRequest
import com.privalix.kbe.model.GenOTPRequest
import com.privalix.kbe.utils.SpinerHide
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.viewmodel.SignUpViewModel
import kotlin.text.Regex

class MobileValidationFragment : Fragment(), SpinerHide {
    /**
     * These getters look the view up again on every access through requireView(), so they only
     * work between onCreateView and onDestroyView, including inside timer and observer callbacks.
     */
    private val TimerTextView: BoldTextView get() = requireView().findViewById(R.id.TimerTextView)
    private val btnBack: ConstraintLayout get() = requireView().findViewById(R.id.btnBack)
    private val mtitleOtps: BoldTextView get() = requireView().findViewById(R.id.mtitleOtps)
    /**
     * This extension on View shadows the member btnBack when called as requireView().btnBack. Bare
     * btnBack uses the member, and both resolve to the same id.
     */
    private val View.btnBack: ConstraintLayout get() = findViewById(R.id.btnBack)
    private val View.btnNext: RegularButton get() = findViewById(R.id.btnNext)
    private val View.iv_otp: ImageView get() = findViewById(R.id.iv_otp)
    private val View.mCivilID: RegularEditText get() = findViewById(R.id.mCivilID)
    private val View.mOtp: RegularEditText get() = findViewById(R.id.mOtp)
    private val View.mPhone: RegularEditText get() = findViewById(R.id.mPhone)

    private lateinit var signUpViewModel: SignUpViewModel
    private var imei = ""
    private var telephonyManager: TelephonyManager? = null
    /**
     * One timer is created and then reused; loadTimer restarts it instead of building a new one.
     */
    internal var timer: CountDownTimer? = null

    /**
     * Carries the page switch sent to SignUpActivity.SignUpPageData; SubmitForom sets "index" to 0
     * before passing it.
     */
    val item: MutableMap<String, Any> = LinkedHashMap()

    var otp = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_mobile_validation, container, false)
        Utils.checkView(view, activity!! as SignUpActivity,this)
        return view
    }

    override fun onResume() {
        super.onResume()
        // If the OTP stored in Utils by a successful check still matches the field, the step
        // counts as done. The inputs are locked, only Next stays enabled, and resend is blocked.
        // An empty Utils.otp never matches, because SendOTP clears it on each new send.
        if (Utils.otp != "" && Utils.otp == requireView().mOtp.text.toString().trim()) {
            requireView().mCivilID.isEnabled = false
            requireView().mPhone.isEnabled = false
            requireView().mOtp.isEnabled = false
            requireView().btnNext.isEnabled = true
            requireView().btnBack.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same check as onResume, but here only the two inputs are locked.
        if (Utils.otp != "" && Utils.otp == requireView().mOtp.text.toString().trim()) {
            requireView().mCivilID.isEnabled = false
            requireView().mPhone.isEnabled = false
        }
        signUpViewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)
        requireView().mCivilID.onChange {
            val map: MutableMap<String, Any> = LinkedHashMap()
            // Each keystroke sends the whole current text under its key, so the activity always
            // holds the latest value, never a diff.
            map["civilid"] = it
            (activity!! as SignUpActivity).append(map)
        }
        requireView().mPhone.onChange {
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["Phone"] = it
            (activity!! as SignUpActivity).append(map)
        }

        requireView().mOtp.onChange {
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["Otp"] = it
            (activity!! as SignUpActivity).append(map)
        }

        requireView().btnNext.setOnClickListener {

            // This reads SignUpActivity's loading view, and the !! throws if that id is missing
            // from the activity layout. While the spinner is visible the click is ignored, so a
            // second request cannot start over one in flight.
            val isProgressBarShown =
                ((activity!! as SignUpActivity).findViewById(R.id.loading) as ImageView?)?.let { it.visibility == View.VISIBLE }!!

            if (isProgressBarShown)
                return@setOnClickListener

            // A civil ID shorter than 12 characters, e.g. 11, is rejected before any network call.
            if (requireView().mCivilID.text.toString().length == 0 || (requireView().mCivilID.text.toString().length < 12)) {
                Toast.makeText(activity!! as SignUpActivity, getString(R.string.toast_civilid), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Phone format rules live in Utils.mobileNo; a false result stops here with a toast.
            if (!Utils.mobileNo(requireView().mPhone.text.toString())) {
                Toast.makeText(activity!! as SignUpActivity, getString(R.string.toast_mobile), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            SubmitForom()
       }
        requireView().iv_otp.setOnClickListener {

            // if the OTP is hidden then show it
            if (requireView().mOtp.transformationMethod == PasswordTransformationMethod.getInstance()) {

                // change text view transformationMethod
                requireView().mOtp.transformationMethod = HideReturnsTransformationMethod.getInstance()

                // change visibility button icon
                requireView().iv_otp.setImageDrawable(ContextCompat.getDrawable(activity!! as SignUpActivity, R.drawable.ic_invisible))

            } else {
                // change text view transformationMethod
                requireView().mOtp.transformationMethod = PasswordTransformationMethod.getInstance()
                // change visibility button icon
                requireView().iv_otp.setImageDrawable(ContextCompat.getDrawable(activity!! as SignUpActivity, R.drawable.ic_view))
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the OTP text.
            requireView().mOtp.setSelection(requireView().mOtp.text.toString().length)
        }

        requireView().btnBack.setOnClickListener {

            val isProgressBarShown =
                ((activity!! as SignUpActivity).findViewById(R.id.loading) as ImageView?)?.let { it.visibility == View.VISIBLE }!!

            if (isProgressBarShown)
                return@setOnClickListener

            // Same gate as btnNext: no spinner, a civil ID of 12 or more characters, and a valid
            // mobile number.
            if (requireView().mCivilID.text.toString().length == 0 || (requireView().mCivilID.text.toString().length < 12)) {
                Toast.makeText(activity!! as SignUpActivity, getString(R.string.toast_civilid), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!Utils.mobileNo(requireView().mPhone.text.toString())) {
                Toast.makeText(activity!! as SignUpActivity, getString(R.string.toast_mobile), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            btnBack.isEnabled = false
            // attempt counts sends across the activity, so sends 0, 1 and 2 go through and the
            // fourth tap only shows toast_attempt. The counter is raised right after the request
            // starts, not when it succeeds.
            if ((activity!! as SignUpActivity).attempt < 3) {
                btnBack.isEnabled = false
                // The device value sent with the request is Utils.macAddr with
                // Utils.randomNumberString appended. "RG" marks the request type, and SubmitForom
                // uses the same code.
                val macAddr = Utils.macAddr + Utils.randomNumberString
                val request = GenOTPRequest(macAddr, requireView().mCivilID.text.toString(), requireView().mPhone.text.toString(), "RG")
                validateCivilId(request)
                (activity!! as SignUpActivity).attempt++
            } else {
                btnBack.isEnabled = true
                Toast.makeText(activity!! as SignUpActivity, getString(R.string.toast_attempt), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun hideSpiner() {
    }

    // The countdown draws on this view, so it ends with it
    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }

    // Shows a two-minute countdown; the resend button is re-enabled when it ends
    private fun loadTimer() {
        // A successful check hides the countdown, so it is shown again on each new send.
        if (TimerTextView?.visibility != View.VISIBLE)
            TimerTextView?.visibility = View.VISIBLE
        if (timer == null) {
            // 120000 ms counted in 1000 ms steps gives about 120 ticks. millisUntilFinished / 1000
            // is integer division, so 119999 shows as "remaining: 119 sec.".
            timer = object : CountDownTimer(120000, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    TimerTextView?.setText("remaining: " + millisUntilFinished / 1000 + " sec.")
                }

                override fun onFinish() {
                    TimerTextView?.visibility = View.GONE
                    // btnBack stays disabled while the countdown runs and comes back only here,
                    // after a failed request, after the attempt limit, or after a correct OTP.
                    btnBack?.isEnabled = true
                }

            }
            timer?.start()
        } else
            timer?.start()
    }

    // Continues only if civil ID and phone are the ones the OTP was sent for and the server accepts the entered OTP
    private fun SubmitForom(): Boolean {
            // If nothing has been sent yet, so the stored civil ID or phone is null or empty, the
            // tap does nothing at all.
            if (Utils.mCivilID != "" && Utils.mCivilID != null){
                if (Utils.mPhone != "" && Utils.mPhone != null){
                    // Edited fields no longer match the numbers the OTP went to, so the user is
                    // told to resend instead of the server being asked.
                    if (Utils.mCivilID == requireView().mCivilID.text.toString().trim() && Utils.mPhone == requireView().mPhone.text.toString().trim()) {
                        val entered = requireView().mOtp.text.toString().trim()
                        signUpViewModel.checkOTP(CheckOTPRequest(Utils.mCivilID, "RG", entered)).observe(viewLifecycleOwner, Observer {
                        // The server's "1" means the OTP is accepted. The entered code is saved in
                        // Utils.otp so that onResume can tell the step is done, and the countdown
                        // is stopped so it cannot re-enable anything later.
                        if (it == "1") {
                            Utils.otp = entered
                            TimerTextView.visibility =  View.GONE
                            timer?.cancel()
                            btnBack.isEnabled = true
                            item["index"] = 0
                            (activity!! as SignUpActivity).SignUpPageData(item)
                        }
                        else
                            Toast.makeText(activity!! as SignUpActivity, getString(R.string.toast_otp_invaild), Toast.LENGTH_SHORT).show()
                        })
                    }
                    else
                        Toast.makeText(activity!! as SignUpActivity, "Resend otp", Toast.LENGTH_SHORT).show()
                }
            }
        // The click listener ignores this result; the outcome is delivered only through the
        // observer.
        return false
    }

    private fun validateCivilId(item: GenOTPRequest) {
        (activity!! as SignUpActivity).SowpPrograsbar()
        // A reply containing "ERROR" is shown with every "ERROR" and "-" removed, e.g.
        // "ERROR-Invalid" becomes "Invalid". A reply with any digit counts as success. Any other
        // text is shown the same way as an error.
        signUpViewModel.getOTP(item)?.observe(viewLifecycleOwner, Observer {
            when (it) {

                is String -> {

                    if (it.contains("ERROR")) {
                        (activity!! as SignUpActivity).HidePrograsbar()
                        Toast.makeText(activity!! as SignUpActivity, it.replace("ERROR", "").replace("-", ""), Toast.LENGTH_SHORT).show()
                        btnBack.isEnabled = true
                    } else if (it.matches(Regex(".*\\d.*"))) {
                        // These stored values are what SubmitForom later compares the fields
                        // against.
                        Utils.mCivilID = requireView().mCivilID.text.toString()
                        Utils.mPhone = requireView().mPhone.text.toString()
                        (activity!! as SignUpActivity).civilidvaldation = true
                        SendOTP(it)
                    } else {
                        (activity!! as SignUpActivity).HidePrograsbar()
                        Toast.makeText(activity!! as SignUpActivity, it.replace("ERROR", "").replace("-", ""), Toast.LENGTH_SHORT).show()
                        btnBack.isEnabled = true
                    }
                }
            }
        })
    }

    private fun SendOTP(otp: String) {
        var mobile = ""
        // An 8-character number gets "965" in front, e.g. 12345678 becomes 96512345678, and any
        // other length is kept as typed.
        if (requireView().mPhone.text.toString().length == 8) {
            mobile = "965" + requireView().mPhone.text
        } else {
            mobile = requireView().mPhone.text.toString()
        }
        // The previous OTP is cleared, so onResume and onViewCreated stop treating the step as
        // done until the new code is checked.
        Utils.otp = ""
        (activity!! as SignUpActivity).HidePrograsbar()
        // The title changes to the resend text unless the activity's attempt counter is 0 when the
        // reply arrives.
        if ((activity!! as SignUpActivity).attempt != 0)
            mtitleOtps.text = getString(R.string.tv_resend1)

        loadTimer()
        Toast.makeText(activity!! as SignUpActivity, getString(R.string.toast_otp_sent), Toast.LENGTH_SHORT).show()
    }

    private fun EditText.onChange(cb: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only onTextChanged forwards the text; the other two callbacks are empty, so cb
                // runs once per edit with the full new text.
                cb(s.toString())
            }
        })
    }

}
