/*
 * Lets a user set a new password for the civil_id handed in by the launching intent. The ID is
 * read once in onCreate. The login button's listener then checks both fields in a fixed order and
 * asks ForgotpasswordViewModel for a reset, observing its reply. The loading image doubles as a
 * busy flag: it is shown when a request starts, hidden when a string reply arrives, and taps are
 * ignored while it is visible. Two eye icons toggle masking of the new and confirm fields on their
 * own.
 */
package com.privalix.kbe

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.model.ResetPasscodeRequest
import com.privalix.kbe.utils.SpinerHide
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.view.LoginActivity
import com.privalix.kbe.viewmodel.ForgotpasswordViewModel

class ResetPasswordActivity : AppCompatActivity(),SpinerHide {

    lateinit var forgotpasswordViewModel: ForgotpasswordViewModel
    /**
     * Stays null when the intent has no "Bundle" extra or no "civil_id" entry in it; the empty
     * start value is overwritten in onCreate before any click can read it.
     */
    var civil_id: String? = ""

    override fun hideSpiner() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the typed passwords out of screenshots and the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        val layout = layoutInflater.inflate(R.layout.activity_reset_password, null)
        Utils.checkView(layout, this, this)
        setContentView(layout)
        Glide.with(this).load(R.drawable.load)
            .into(findViewById<ImageView>(R.id.loading))
        val bundle = intent.getBundleExtra("Bundle")
        civil_id = bundle?.getString("civil_id")
        // ViewModelProvider hands back the same ViewModel instance across configuration changes of
        // this activity, so it outlives a rotation.
        forgotpasswordViewModel = ViewModelProvider(this).get(ForgotpasswordViewModel::class.java)
        findViewById<RegularButton>(R.id.login).setOnClickListener(View.OnClickListener {
            // While the loading image is visible a request is in flight, so repeated taps cannot
            // start a second one.
            if (findViewById<ImageView>(R.id.loading).getVisibility() == View.VISIBLE) return@OnClickListener
            // Checks run in order and stop at the first failure, each with its own toast: new
            // password empty, new password rejected by Utils.passwordmach, confirm empty, then
            // trimmed values differ; "abc " and "abc" count as equal because both sides are
            // trimmed.
            if ((findViewById<RegularEditText>(R.id.mNewPasword).text.toString()).trim() == "") {
                Toast.makeText(
                    this, getString(R.string.toast_new_password),
                    Toast.LENGTH_SHORT
                ).show()
                return@OnClickListener
            } else if (!Utils.passwordmach(
                    findViewById<RegularEditText>(R.id.mNewPasword).text.toString().trim()
                )) {
                Toast.makeText(
                    this,
                    getString(R.string.toast_valid_password),
                    Toast.LENGTH_SHORT
                ).show()
                return@OnClickListener
            } else if ((findViewById<RegularEditText>(R.id.mConfPassword).text.toString()).trim() == "") {
                Toast.makeText(
                    this,
                    getString(R.string.toast_conf_password),
                    Toast.LENGTH_SHORT
                ).show()
                return@OnClickListener
            } else if ((findViewById<RegularEditText>(R.id.mNewPasword).text.toString().trim() != findViewById<RegularEditText>(R.id.mConfPassword).text.toString()
                    .trim()
                )) {
                Toast.makeText(
                    this,
                    getString(R.string.toast_conf_password_conflct),
                    Toast.LENGTH_SHORT
                ).show()
                return@OnClickListener
            }
            // Shown before the request goes out, so the guard above blocks every further tap from
            // here on.
            findViewById<ImageView>(R.id.loading).setVisibility(View.VISIBLE)
            var login: ResetPasscodeRequest? = null
            if (civil_id != null) {
                // Values are passed by position as confirm, civil_id, new, and
                // ResetPasscodeRequest's parameter order gives them their meaning; after
                // validation both password values are equal.
                login = ResetPasscodeRequest(
                    findViewById<RegularEditText>(R.id.mConfPassword).text.toString().trim(),
                    civil_id!!,
                    findViewById<RegularEditText>(R.id.mNewPasword).text.toString().trim(),

                    )
            }
            // The observer is registered with this activity as lifecycle owner, and any reply that
            // is not a String is skipped without touching the screen.
            forgotpasswordViewModel.getResetPasscode(login!!)?.observe(
                this
            ) { resetPasscodeResponse ->
                if(!(resetPasscodeResponse is String)) return@observe

                // A reply containing "ERROR" counts as a failure: that word and every hyphen are
                // removed and the rest is toasted, so "ERROR-Invalid code" shows "Invalid code"
                // and the user stays here to retry.
                if (resetPasscodeResponse.contains("ERROR")) {
                    findViewById<ImageView>(R.id.loading).setVisibility(View.GONE)
                    Toast.makeText(
                        this,
                        (resetPasscodeResponse.replace("ERROR", "")).replace(
                            "-",
                            ""
                        ), Toast.LENGTH_SHORT
                    ).show()
                } else {
                    findViewById<ImageView>(R.id.loading).setVisibility(View.GONE)
                    // Any other reply is shown word for word in a dialog whose only button goes to
                    // LoginActivity through Utils.intentCallClr.
                    val alertDialog = AlertDialog.Builder(this)
                    alertDialog.setMessage(resetPasscodeResponse)
                    alertDialog.setPositiveButton("Login"
                    ) { dialog, _ -> Utils.intentCallClr(this, LoginActivity::class.java) }
                    val alert = alertDialog.create()
                    // Touches outside the dialog do not dismiss it, so the user moves on through
                    // the button; the back key is not blocked by this call.
                    alert.setCanceledOnTouchOutside(false)
                    alert.show()


                }
            }
        })
        findViewById<ImageView>(R.id.iv_showNewPasword).setOnClickListener(View.OnClickListener {
            // Masking is detected by identity with the shared PasswordTransformationMethod
            // instance; HideReturnsTransformationMethod shows the text plainly. The icon is
            // ic_invisible while the text is visible and ic_view while it is masked.
            if (findViewById<RegularEditText>(R.id.mNewPasword).getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                findViewById<RegularEditText>(R.id.mNewPasword).setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance()
                )
                findViewById<ImageView>(R.id.iv_showNewPasword).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_invisible
                    )
                )

            } else {
                findViewById<RegularEditText>(R.id.mNewPasword).setTransformationMethod(
                    PasswordTransformationMethod.getInstance()
                )
                findViewById<ImageView>(R.id.iv_showNewPasword).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_view
                    )
                )

            }
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text.
            findViewById<RegularEditText>(R.id.mNewPasword).setSelection(
                findViewById<RegularEditText>(R.id.mNewPasword).text.toString().length
            )
        })

        findViewById<ImageView>(R.id.iv_showConfPassword).setOnClickListener(View.OnClickListener {

            // Same toggle as for the new password, applied to the confirm field and its own icon,
            // so each field's visibility changes on its own.
            if (findViewById<RegularEditText>(R.id.mConfPassword).getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                findViewById<RegularEditText>(R.id.mConfPassword).setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance()
                )
                findViewById<ImageView>(R.id.iv_showConfPassword).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_invisible
                    )
                )

            } else {
                findViewById<RegularEditText>(R.id.mConfPassword).setTransformationMethod(
                    PasswordTransformationMethod.getInstance()
                )
                findViewById<ImageView>(R.id.iv_showConfPassword).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_view
                    )
                )

            }
            findViewById<RegularEditText>(R.id.mConfPassword).setSelection(
                findViewById<RegularEditText>(R.id.mConfPassword).text.toString().length
            )
        })
    }
}
