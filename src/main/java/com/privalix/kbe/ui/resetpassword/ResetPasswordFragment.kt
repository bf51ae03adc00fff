/*
 * Shows a form for choosing a new password for the login ID kept in shared preferences, checks the
 * input locally, and sends it through the view model. onViewCreated does all the wiring: it fills
 * the ID label, gives each password field a show/hide toggle, makes Back clear both fields, and
 * makes Next run the checks in a fixed order before it submits. The reply LiveData is observed for
 * the view's lifetime, and a String reply leads to logflag, an error toast, or a saved password
 * and a cleared form. The host activity must be a MainActivity, because every call casts to it.
 */
package com.privalix.kbe.ui.resetpassword

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.ResetPasscodeRequest
import com.privalix.kbe.utils.Utils

class ResetPasswordFragment : Fragment() {

    /**
     * Assigned in onViewCreated before any listener can run, so the Next handler can use it;
     * reading it earlier throws.
     */
    private lateinit var resetPasswordViewodel: ResetPasswordViewodel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; the wiring waits for onViewCreated, when requireView() can
        // return this view.
        return inflater.inflate(R.layout.fragment_reset_password, container, false)
    }

    /**
     * Runs each time a child fragment attaches to this one, and calls the activity's langChang
     * every time.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (activity as MainActivity).langChang()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showTopbar()
        (activity as MainActivity).cartcount()
        (activity as MainActivity).SetTitle(getString(R.string.title_rest_pasword))
        // Scoped to this fragment, so the same instance is returned across this fragment's
        // configuration changes.
        resetPasswordViewodel = ViewModelProvider(this).get(ResetPasswordViewodel::class.java)
        // If this returns null, the safe call gives null, and null.toString() is the text "null",
        // which is then shown as the ID.
        val sharedPreferences =
            Utils.getSharedPreferences(activity as MainActivity)

        requireView().findViewById<RegularTextView>(R.id.mCivilID).setText(
            sharedPreferences?.get("LOGIN_ID").toString()
        )

        // While the field uses the PasswordTransformationMethod singleton, a tap shows plain text
        // and the ic_invisible icon; any other state masks the field again with ic_view.
        requireView().findViewById<ImageView>(R.id.iv_showpassword).setOnClickListener() {
            if (requireView().findViewById<RegularEditText>(R.id.mNewpassword).transformationMethod == PasswordTransformationMethod.getInstance()) {
                requireView().findViewById<RegularEditText>(R.id.mNewpassword).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                requireView().findViewById<ImageView>(R.id.iv_showpassword)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            activity as MainActivity,
                            R.drawable.ic_invisible
                        )
                    )
            } else {
                requireView().findViewById<RegularEditText>(R.id.mNewpassword).transformationMethod =
                    PasswordTransformationMethod.getInstance()
                requireView().findViewById<ImageView>(R.id.iv_showpassword)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            activity as MainActivity,
                            R.drawable.ic_view
                        )
                    )
            }
            // Puts the caret after the last character (index 4 for "abc1"), so typing goes on at
            // the end after the toggle.
            requireView().findViewById<RegularEditText>(R.id.mNewpassword)
                .setSelection(
                    requireView().findViewById<RegularEditText>(R.id.mNewpassword)
                        .getText().toString()
                        .length
                )
        }


        // Same toggle as the new-password field, applied to the confirm field and its own icon.
        requireView().findViewById<ImageView>(R.id.iv_showConfirmpassword).setOnClickListener() {
            if (requireView().findViewById<RegularEditText>(R.id.mConfirmpassword).transformationMethod == PasswordTransformationMethod.getInstance()) {
                requireView().findViewById<RegularEditText>(R.id.mConfirmpassword).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                requireView().findViewById<ImageView>(R.id.iv_showConfirmpassword)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            activity as MainActivity,
                            R.drawable.ic_invisible
                        )
                    )
            } else {
                requireView().findViewById<RegularEditText>(R.id.mConfirmpassword).transformationMethod =
                    PasswordTransformationMethod.getInstance()
                requireView().findViewById<ImageView>(R.id.iv_showConfirmpassword)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            activity as MainActivity,
                            R.drawable.ic_view
                        )
                    )
            }
            requireView().findViewById<RegularEditText>(R.id.mConfirmpassword)
                .setSelection(
                    requireView().findViewById<RegularEditText>(R.id.mConfirmpassword)
                        .getText().toString()
                        .length
                )
        }

        // Back only empties both password fields; it does not navigate anywhere.
        requireView().findViewById<RegularButton>(R.id.btnBack).setOnClickListener() {

            requireView().findViewById<RegularEditText>(R.id.mNewpassword).setText(
                ""
            )
            requireView().findViewById<RegularEditText>(R.id.mConfirmpassword).setText(
                ""
            )
        }


        // The checks run in order, and the first failure shows one toast and returns. All checks
        // use trimmed text, so "  Abc1 " and "Abc1" count as the same password.
        requireView().findViewById<RegularButton>(R.id.btnNext).setOnClickListener() {

            if(requireView().findViewById<RegularEditText>(R.id.mNewpassword).text.toString().trim().toString() == ""){
                Toast.makeText(activity as MainActivity,getString(R.string.toast_new_password),Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Only the trimmed new password goes through Utils.passwordmach; the confirm field is
            // covered by the equality check below.
            if(!Utils.passwordmach(requireView().findViewById<RegularEditText>(R.id.mNewpassword).text.toString().trim().toString())){
                Toast.makeText(activity as MainActivity,getString(R.string.toast_valid_password),Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if(requireView().findViewById<RegularEditText>(R.id.mConfirmpassword).text.toString().trim().toString() == ""){
                Toast.makeText(activity as MainActivity,getString(R.string.toast_conf_password),Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }


            // Trimmed texts must match exactly, so "Abc1" and "abc1" are rejected as different.
            if(requireView().findViewById<RegularEditText>(R.id.mNewpassword).text.toString().trim().toString() !=
                    requireView().findViewById<RegularEditText>(R.id.mConfirmpassword).text.toString().trim().toString()){
                Toast.makeText(activity as MainActivity,getString(R.string.toast_conf_password_conflct),Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val sharedPreferences =
                Utils.getSharedPreferences(activity as MainActivity)

            // Constructor order is confirm text, login ID, then new password; the ID is read again
            // at submit time and becomes "null" if the preferences are missing.
            val resetPasscodeRequest: ResetPasscodeRequest = ResetPasscodeRequest(requireView().findViewById<RegularEditText>(R.id.mConfirmpassword).text.toString().trim().toString(), sharedPreferences?.get("LOGIN_ID").toString(),requireView().findViewById<RegularEditText>(R.id.mNewpassword).text.toString().trim().toString())
            (activity as MainActivity).ShowPageLoader()
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed; each
            // tap on Next adds an observer to whatever LiveData the repository returns, and
            // replies that are not Strings are ignored.
            resetPasswordViewodel.getResetPasscode(resetPasscodeRequest)?.observe(viewLifecycleOwner, Observer { response ->
                if (response is String) {
                    // Only an exact "unauthenticated" reply goes to the activity's logflag; other
                    // replies are sorted by whether they contain "ERROR".
                    if (response.equals("unauthenticated")) {
                        (activity as MainActivity).logflag()
                    } else {
                        if(response.contains("ERROR")){
                            (activity as MainActivity).HidePageLoader()
                            // Every "ERROR" and every "-" is removed, so "ERROR - Invalid code" is
                            // shown as "  Invalid code", and hyphens inside the message are lost
                            // too.
                            Toast.makeText(activity as MainActivity,response.replace("ERROR","").replace("-",""), Toast.LENGTH_SHORT).show()
                        }else{
                            (activity as MainActivity).HidePageLoader()
                            // Saves the new-password text as it reads when the reply arrives, then
                            // clears both fields and shows the reply itself as the toast.
                            Utils.SavePassword(requireView().findViewById<RegularEditText>(R.id.mNewpassword).text.toString().trim().toString(), activity as MainActivity)
                            requireView().findViewById<RegularEditText>(R.id.mNewpassword).setText("")
                            requireView().findViewById<RegularEditText>(R.id.mConfirmpassword).setText("")
                            Toast.makeText(activity as MainActivity,response, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
        }
    }

}
