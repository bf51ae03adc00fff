package com.privalix.kbe.utils

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.customwidget.RegularTextView

/**
 * Asks for the OTP sent to mobile. The code goes to listenerSubmit as soon as it has OTP_LENGTH
 * digits; the caller has the server check it and dismisses the dialog. btnBack resends to
 * mobile once the countdown is over. Back cancels the dialog and calls listenerSCancel.
 */
class OtpDialog(
    activity: Activity,
    private val mobile: String,
    private val listenerSubmit: (String) -> Unit,
    private val listenerResendCode: (String) -> Unit,
    private val listenerSCancel: () -> Unit
) : Dialog(activity) {

    // Two minutes, as on the sign-up page; resend is enabled again when it ends
    private val timer = object : CountDownTimer(120000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            findViewById<RegularTextView>(R.id.TimerTextView).setText("remaining: " + millisUntilFinished / 1000 + " sec.")
        }

        override fun onFinish() {
            findViewById<RegularTextView>(R.id.TimerTextView).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.btnBack).isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.popup_input_dialog)
        findViewById<RegularEditText>(R.id.firstPinView).doAfterTextChanged {
            if (it.toString().length == OTP_LENGTH)
                listenerSubmit(it.toString())
        }
        findViewById<ConstraintLayout>(R.id.btnBack).setOnClickListener {
            listenerResendCode(mobile)
            startTimer()
        }
        setOnCancelListener { listenerSCancel() }
        setOnDismissListener { timer.cancel() }
        // The code has just been sent when the dialog opens
        startTimer()
    }

    companion object {
        // The server sends six-digit codes
        const val OTP_LENGTH = 6
    }

    private fun startTimer() {
        findViewById<ConstraintLayout>(R.id.btnBack).isEnabled = false
        findViewById<RegularTextView>(R.id.TimerTextView).visibility = View.VISIBLE
        timer.start()
    }
}
