/*
 * Covers forgot password with an OTP, the reset screen and the in-app change from the drawer. Each
 * path ends by proving the server's stored password changed: the old password is refused and the
 * new one logs in. Helpers fill forms and tap buttons, and they call ShadowToast.reset() first, so
 * toast() reports only what the latest tap produced, or null. The flows need steps in order: the
 * OTP dialog appears only after the civil ID is accepted, and the reset screen opens only with the
 * civil ID passed in the intent bundle.
 */
package com.privalix.kbe

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.utils.OtpDialog
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.view.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Forgot password, reset password and change password in the app (J13–J15). */
@RunWith(RobolectricTestRunner::class)
class PasswordJobsTest : AppTest() {
    /**
     * Customer whose password each test changes; backend.store.customer and backend.store.otps are
     * looked up by it.
     */
    private val civilId = "285031412345"
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Latest toast text as a String, or null when none has been shown since the last reset.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** Logs in through the login screen with a password the stand-in must refuse. */
    private fun loginRefused(password: String) {
        // A fresh login screen each time, so earlier field contents or started activities cannot
        // affect the check.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<RegularEditText>(R.id.username).setText(civilId)
        login.findViewById<RegularEditText>(R.id.password).setText(password)
        // Clears older toasts, so the wait below can only be satisfied by this login's refusal.
        ShadowToast.reset()
        login.findViewById<RegularButton>(R.id.login).performClick()
        waitFor { toast() == app.getString(R.string.toast_login_failed) }
        assertNull(shadowOf(login).nextStartedActivity)
    }

    /** Types both passwords, taps the button and returns the toast it shows at once. */
    private fun submit(root: View, new: Int, conf: Int, button: Int, newText: String, confText: String): String? {
        // Field IDs are passed in because the reset activity and the in-app fragment use different
        // view IDs for the same two fields.
        root.findViewById<RegularEditText>(new).setText(newText)
        root.findViewById<RegularEditText>(conf).setText(confText)
        // After the reset, toast() returns null unless the tap shows a toast synchronously, which
        // is how the field checks report.
        ShadowToast.reset()
        root.findViewById<RegularButton>(button).performClick()
        return toast()
    }

    @Test
    fun forgotPasswordSendsAnOtpAndTheRightOrResentCodeOpensResetForTheCivilId() {
        val forgot = Robolectric.buildActivity(ForgotpasswordActivity::class.java).setup().get()
        val username = forgot.findViewById<RegularEditText>(R.id.username)
        // A 12-digit civil ID the server does not know is refused with the server's message, and
        // the loader must be hidden again afterwards.
        username.setText("123456789012")
        forgot.findViewById<RegularButton>(R.id.login1).performClick()
        waitFor { toast() == "This civil ID is not registered" }
        assertEquals(View.GONE, forgot.findViewById<View>(R.id.loading).visibility)

        // Utils.otp is cleared first, so the inequality below shows that the app did not store the
        // sent code.
        Utils.otp = ""
        username.setText(civilId)
        forgot.findViewById<RegularButton>(R.id.login1).performClick()
        waitFor { toast() == app.getString(R.string.toast_otp_sent) }
        // The code goes to the phone only: the app neither receives nor keeps it
        assertNotEquals(backend.store.otps[civilId], Utils.otp)
        val dialog = ShadowDialog.getLatestDialog() as OtpDialog
        assertTrue(dialog.isShowing)

        // Typing a six-digit code triggers the check without a button, and a wrong code keeps the
        // user on this screen.
        dialog.findViewById<RegularEditText>(R.id.firstPinView).setText("000000")
        waitFor { toast() == app.getString(R.string.toast_otp_invaild) }
        assertNull(shadowOf(forgot).nextStartedActivity)

        // Resend is enabled when the countdown ends; the code it sends replaces the first one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        // Idling the main looper for 120 seconds runs the countdown to its end, after which
        // btnBack is enabled and acts as the resend button.
        val resend = dialog.findViewById<View>(R.id.btnBack)
        assertTrue(resend.isEnabled)
        ShadowToast.reset()
        resend.performClick()
        waitFor { toast() == app.getString(R.string.toast_otp_sent) }
        // The store now holds the resent code, so entering it proves the new code is accepted. The
        // dialog then closes and the reset screen starts.
        dialog.findViewById<RegularEditText>(R.id.firstPinView).setText(backend.store.otps[civilId])
        waitFor { !dialog.isShowing }
        val next = shadowOf(forgot).nextStartedActivity
        assertEquals(ResetPasswordActivity::class.java.name, next.component!!.className)
        // The reset screen finds the civil ID under "civil_id" inside the bundle extra named
        // "Bundle".
        assertEquals(civilId, next.getBundleExtra("Bundle")!!.getString("civil_id"))

        // The reset activity is built with the exact intent the forgot screen produced, so it
        // receives the same civil ID.
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, next).setup().get()
        submit(reset.window.decorView, R.id.mNewPasword, R.id.mConfPassword, R.id.login, "Kuwait@2024", "Kuwait@2024")
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        loginRefused("Kuwait@123")
        login(civilId, "Kuwait@2024")
    }

    @Test
    fun resetPasswordChecksTheFieldsThenSetsTheNewPasswordForLogin() {
        val intent = Intent(app, ResetPasswordActivity::class.java)
            .putExtra("Bundle", Bundle().apply { putString("civil_id", civilId) })
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, intent).setup().get()
        val root = reset.window.decorView
        val send = { new: String, conf: String -> submit(root, R.id.mNewPasword, R.id.mConfPassword, R.id.login, new, conf) }
        // The checks run in order and only the first failure shows. Empty fields are refused
        // first, then a password without a special character, then an empty confirmation, then a
        // confirmation that does not match.
        assertEquals(app.getString(R.string.toast_new_password), send("", ""))
        assertEquals(app.getString(R.string.toast_valid_password), send("Kuwait2024", "Kuwait2024"))
        assertEquals(app.getString(R.string.toast_conf_password), send("Kuwait@2024", ""))
        assertEquals(app.getString(R.string.toast_conf_password_conflct), send("Kuwait@2024", "Kuwait@2025"))
        // None of the refused attempts may reach the server, so the stored password is still the
        // original.
        assertEquals("Kuwait@123", backend.store.customer(civilId)!!.LOGIN_PWD)

        send("Kuwait@2024", "Kuwait@2024")
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        // Success shows an AlertDialog, and OK on it returns to LoginActivity.
        assertEquals("Your password has been changed", done.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Kuwait@2024", backend.store.customer(civilId)!!.LOGIN_PWD)
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(reset).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)

        loginRefused("Kuwait@123")
        login(civilId, "Kuwait@2024")
    }

    @Test
    fun changePasswordFromTheDrawerChecksTheFieldsThenTheNextLoginNeedsTheNewPassword() {
        val main = login()
        main.findViewById<View>(R.id.menu_icon).performClick()
        val menu = main.findViewById<RecyclerView>(R.id.rcv_drawer_menu)
        // RecyclerView creates holders only for rows that are laid out, so the list is scrolled to
        // row 9 and the test waits for its holder before reading it.
        menu.scrollToPosition(9)
        waitFor { menu.findViewHolderForAdapterPosition(9) != null }
        val row = menu.findViewHolderForAdapterPosition(9)!!.itemView
        // Row 9 is checked by its title to make sure it is the change-password entry before it is
        // tapped.
        assertEquals(main.getString(R.string.title_rest_pasword), row.findViewById<TextView>(R.id.txt_menu).text.toString())
        row.findViewById<LinearLayout>(R.id.lin_menu_container).performClick()
        waitFor { main.findViewById<View>(R.id.mNewpassword) != null }
        assertEquals(R.id.navigation_resetpassword, main.navController.currentDestination!!.id)
        // The in-app form shows the logged-in customer's civil ID instead of asking for it.
        assertEquals(civilId, main.findViewById<RegularTextView>(R.id.mCivilID).text.toString())

        val root = main.window.decorView
        val send = { new: String, conf: String -> submit(root, R.id.mNewpassword, R.id.mConfirmpassword, R.id.btnNext, new, conf) }
        assertEquals(main.getString(R.string.toast_new_password), send("", ""))
        // A lowercase password is refused with the same toast_valid_password as one without a
        // special character.
        assertEquals(main.getString(R.string.toast_valid_password), send("kuwait@", "kuwait@"))
        assertEquals(main.getString(R.string.toast_conf_password), send("Kuwait@2024", ""))
        assertEquals(main.getString(R.string.toast_conf_password_conflct), send("Kuwait@2024", "Kuwait@2025"))
        assertEquals("Kuwait@123", backend.store.customer(civilId)!!.LOGIN_PWD)

        send("Kuwait@2024", "Kuwait@2024")
        // In the app, success is reported by a toast, not by the dialog the reset screen uses.
        waitFor { toast() == "Your password has been changed" }
        assertEquals("Kuwait@2024", backend.store.customer(civilId)!!.LOGIN_PWD)
        // The locally saved LOGIN_PWD is updated too, since the fingerprint login reads the stored
        // credentials.
        assertEquals("Kuwait@2024", Utils.getSharedPreferences(main)["LOGIN_PWD"])
        // Both fields are emptied after success, so the form is ready for another entry.
        assertEquals("", main.findViewById<RegularEditText>(R.id.mNewpassword).text.toString())
        assertEquals("", main.findViewById<RegularEditText>(R.id.mConfirmpassword).text.toString())

        loginRefused("Kuwait@123")
        login(civilId, "Kuwait@2024")
    }
}
