/*
 * Drives the login screen and the main activity under Robolectric against the test backend from
 * AppTest. The tests cover field checks, session storage, fingerprint login, the support dialog,
 * the language switch and logout. Each test builds activities with buildActivity(...).setup() and
 * acts through view clicks. Because results arrive asynchronously, it then polls with waitFor
 * until a toast, a started activity or a dialog appears. State is shared across steps through the
 * app's shared preferences (read with prefs()), the static fields on Utils and backend.store,
 * which tests edit to set up conditions on the server side. Order matters: backend.stop() before
 * an action makes that call fail, and startBackend() brings the server back.
 */
package com.privalix.kbe

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.lifecycle.ViewModelProvider
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.view.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.Cont
import java.util.Locale

/** The jobs of the login screen and of leaving the app: login, fingerprint, support, language, logout. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest : AppTest() {
    /**
     * Login ID of the customer used throughout; backend.store.sessions is keyed by it, so the
     * session checks below read the server's view of this customer.
     */
    private val civilId = "285031412345"

    /**
     * Reads the app's shared preferences through Utils on every call, so each assertion sees what
     * has been written up to that moment.
     */
    private fun prefs() = Utils.getSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * setup() runs create, start and resume, so the views exist and the screen's startup work has
     * begun before the test touches it.
     */
    private fun loginScreen() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Fills both fields and taps Login, then returns whatever toast is latest at that moment; for
     * the field checks that is the toast the tap just showed, while a server reply comes later and
     * callers wait for it.
     */
    private fun tryLogin(login: LoginActivity, civilId: String, password: String): CharSequence? {
        login.findViewById<RegularEditText>(R.id.username).setText(civilId)
        login.findViewById<RegularEditText>(R.id.password).setText(password)
        login.findViewById<RegularButton>(R.id.login).performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun loginChecksTheFieldsThenOpensTheDashboardWithTheCustomersNames() {
        val login = loginScreen()
        // A civil ID made only of a space counts as empty, so the empty-ID toast wins over the
        // length check.
        assertEquals(login.getString(R.string.toast_empty_civil_id), tryLogin(login, " ", "Kuwait@123"))
        // This ID has 11 characters, one fewer than civilId's 12, so only the length toast is
        // expected.
        assertEquals(login.getString(R.string.toast_empty_civil_id_len), tryLogin(login, "28503141234", "Kuwait@123"))
        assertEquals(login.getString(R.string.toast_password), tryLogin(login, civilId, " "))
        // A password that contains a space inside it, not only one that is blank, is refused with
        // the whitespace toast.
        assertEquals(login.getString(R.string.toast_whitespace), tryLogin(login, civilId, "Kuwait @123"))
        // A well-formed but wrong password passes the field checks and reaches the server, so the
        // refusal toast is awaited rather than read at once, and no activity may start.
        tryLogin(login, civilId, "Kuwait@999")
        waitFor { ShadowToast.getTextOfLatestToast() == login.getString(R.string.toast_login_failed) }
        assertNull(shadowOf(login).nextStartedActivity)

        // The shared login helper is used here as returning the MainActivity reached after a
        // successful login.
        val main = login()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The nav host's primary navigation fragment is the destination currently shown, so its
        // class name names the screen.
        assertEquals("DashboardFragment", host.childFragmentManager.primaryNavigationFragment!!.javaClass.simpleName)
        assertEquals("Welcome Ahmad Ali Hassan", main.findViewById<BoldTextView>(R.id.welcome_name).text.toString())
        assertEquals("Last Login Date: 10/12/2026 09:30", main.findViewById<BoldTextView>(R.id.txt_time).text.toString())
        // The session the server issued for this civil ID must be the one stored locally, and the
        // static Utils.loginSESSION_ID must hold the same value.
        assertEquals(backend.store.sessions[civilId], prefs()["SESSION_ID"])
        assertEquals(Utils.loginSESSION_ID, prefs()["SESSION_ID"])
        assertEquals(true, prefs()["LOGIN_FLAG"])
        assertEquals(true, prefs()["SecQuestions_initialize"])
        assertEquals("66123456", prefs()["CUST_TEL"])
        // A second customer's login must set SecQuestions_initialize to false, so the flag follows
        // whoever logged in last rather than staying true.
        login("281100354321", "Kuwait@789")
        assertEquals(false, prefs()["SecQuestions_initialize"])
    }

    @Test
    fun loginWithoutTheServerSaysWhyAndStays() {
        val login = loginScreen()
        // With the server stopped, the login request cannot connect; the toast names the
        // connection failure, no screen opens and LOGIN_FLAG is never written, so it reads as
        // null.
        backend.stop()
        tryLogin(login, civilId, "Kuwait@123")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Failed to connect"))
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(prefs()["LOGIN_FLAG"])
    }

    // The library keeps the prompt's state and the app's callback in its ViewModel
    private fun prompt(login: LoginActivity, name: String): Any =
        BiometricViewModel::class.java.getDeclaredMethod(name).apply { isAccessible = true }
            .invoke(ViewModelProvider(login).get(BiometricViewModel::class.java))

    /**
     * Without stored credentials, the fingerprint icon only shows a toast. After credentials are
     * saved and LOGIN_FLAG is set to false, which is how a logout leaves them, a new login screen
     * opens the prompt at once. Success then logs in with those credentials.
     */
    @Test
    fun fingerprintLogsInWithTheStoredCredentialsAfterALogout() {
        val first = loginScreen()
        first.findViewById<ImageView>(R.id.figerprint).performClick()
        assertEquals(first.getString(R.string.toast_figrprint), ShadowToast.getTextOfLatestToast())
        // The prompt's showing state is read from the library's ViewModel through the prompt
        // helper, which calls its method by reflection.
        assertEquals(false, prompt(first, "isPromptShowing"))

        // Saving LOGIN_ID and LOGIN_PWD while LOGIN_FLAG is false reproduces the preferences a
        // logout leaves behind.
        Utils.SaveSharedPreferences(mapOf("LOGIN_ID" to civilId, "LOGIN_PWD" to "Kuwait@123"), first)
        Utils.SaveFlag("LOGIN_FLAG", false, first)
        val login = loginScreen()
        assertEquals(true, prompt(login, "isPromptShowing"))
        // The user closes the prompt with its Cancel button, then taps the fingerprint icon
        (prompt(login, "getNegativeButtonListener") as DialogInterface.OnClickListener).onClick(null, DialogInterface.BUTTON_NEGATIVE)
        // Cancelling is processed asynchronously, so the test polls until the prompt reports that
        // it is hidden before tapping the icon again.
        waitFor { prompt(login, "isPromptShowing") == false }
        login.findViewById<ImageView>(R.id.figerprint).performClick()
        assertEquals(true, prompt(login, "isPromptShowing"))

        // AuthenticationResult offers no public constructor, so one is created by reflection with
        // a null first argument and the biometric result type. The app's own callback then
        // receives it as the library would pass it.
        val success = BiometricPrompt.AuthenticationResult::class.java.declaredConstructors[0].apply { isAccessible = true }
            .newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC) as BiometricPrompt.AuthenticationResult
        (prompt(login, "getClientCallback") as BiometricPrompt.AuthenticationCallback).onAuthenticationSucceeded(success)
        var next: android.content.Intent? = null
        // nextStartedActivity hands out each recorded start only once, so the loop keeps the first
        // non-null intent in next for the assertions below.
        waitFor { next = shadowOf(login).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals(true, prefs()["LOGIN_FLAG"])
        // The fingerprint path must end with the same server session in the preferences as a typed
        // login.
        assertEquals(backend.store.sessions[civilId], prefs()["SESSION_ID"])
    }

    /**
     * The support link opens a dialog with the contact lines the backend supplies. Both lines must
     * be laid out at least 268dp wide.
     */
    @Test
    fun supportLinkShowsTheContactLinesOfTheStandIn() {
        val login = loginScreen()
        // The tap is repeated on every poll until a dialog exists, so the test does not depend on
        // when the link first responds.
        waitFor {
            login.findViewById<RegularTextView>(R.id.SupportLink).performClick()
            ShadowDialog.getLatestDialog() != null
        }
        val dialog = ShadowDialog.getLatestDialog()
        // The condition is already true, so this call only gives waitFor's own processing a turn
        // before the dialog's views are read.
        waitFor { true }
        val phone = dialog.findViewById<TextView>(R.id.text_contect_info)
        val email = dialog.findViewById<TextView>(R.id.text_contect_email)
        assertEquals("+965 1800 100", phone.text.toString())
        assertEquals("care@exchange.example", email.text.toString())
        // Both lines are laid out at the dialog's readable width, not squeezed to nothing
        val readable = (268 * login.resources.displayMetrics.density).toInt()
        assertTrue(phone.width >= readable && email.width >= readable)
    }

    /**
     * The toggle switches the login screen without the server, which changes the stored language,
     * the default Locale, the layout direction and the texts. Inside the app, the switch waits for
     * the server to accept it.
     */
    @Test
    fun languageTogglesSwitchBetweenEnglishAndArabic() {
        // The login screen's toggle needs no server
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // The server is stopped only after setup, so the screen has loaded normally and only the
        // toggle tap runs without a backend.
        backend.stop()
        controller.get().findViewById<ToggleButton>(R.id.toggleButton).performClick()
        waitFor { true }
        // After the switch, four things must agree: the saved language, Locale.getDefault(),
        // right-to-left layout and the checked toggle; the login button's text must come from the
        // Arabic resources.
        assertEquals("ar", Utils.getlocaleLang(controller.get()))
        assertEquals("ar", Locale.getDefault().language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, controller.get().window.decorView.layoutDirection)
        assertTrue(controller.get().findViewById<ToggleButton>(R.id.toggleButton).isChecked)
        assertEquals("تسجيل الدخول", controller.get().findViewById<RegularButton>(R.id.login).text.toString())

        // In Arabic the support dialog shows the Arabic contact line; the toggle goes back to English
        startBackend()
        // Replaces the contact at index 1 with a Cont whose second value is the text the dialog
        // must show while the app is in Arabic.
        backend.store.contacts = backend.store.contacts.toMutableList().also { it[1] = Cont("+965 1800 100", "٩٦٥ ١٨٠٠ ١٠٠+", "Phone", "الهاتف") }
        // A new login screen is built while the language is Arabic, so its support dialog is
        // created in that language.
        val arabic = Robolectric.buildActivity(LoginActivity::class.java).setup()
        waitFor {
            arabic.get().findViewById<RegularTextView>(R.id.SupportLink).performClick()
            ShadowDialog.getLatestDialog() != null
        }
        assertEquals("٩٦٥ ١٨٠٠ ١٠٠+", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_contect_info).text.toString())
        // Toggling again returns to English, with left-to-right layout and the English button
        // text.
        arabic.get().findViewById<ToggleButton>(R.id.toggleButton).performClick()
        waitFor { true }
        assertEquals("en", Utils.getLang())
        assertEquals(View.LAYOUT_DIRECTION_LTR, arabic.get().window.decorView.layoutDirection)
        assertEquals("Login", arabic.get().findViewById<RegularButton>(R.id.login).text.toString())

        // Inside the app the toggle applies the language once the server accepts it, and the
        // recreated screen's toggles, the drawer's too, both show Arabic
        login()
        // MainActivity is built directly after login. Its toggle goes through the server, so the
        // test waits for Utils.lang to change instead of reading it right after the tap.
        val inApp = Robolectric.buildActivity(MainActivity::class.java).setup()
        inApp.get().findViewById<ToggleButton>(R.id.toggleButton).performClick()
        waitFor { Utils.lang == "ar" }
        // The controller is asked again for its activity, so the checks run on whichever instance
        // it now holds.
        val again = inApp.get()
        assertEquals("ar", Utils.getlocaleLang(again))
        assertTrue(again.findViewById<ToggleButton>(R.id.toggleButton).isChecked)
        // Both the screen's toggle and the drawer's toggleButton1 must show the new language as
        // checked.
        assertTrue(again.findViewById<ToggleButton>(R.id.toggleButton1).isChecked)
        // With the server stopped, the drawer toggle's request fails and shows a toast, and
        // Utils.lang must stay at its previous value.
        backend.stop()
        again.findViewById<ToggleButton>(R.id.toggleButton1).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("ar", Utils.lang)
    }

    // The dashboard takes no taps while its loader shows
    private fun loaded(main: MainActivity) = main.also { waitFor { it.findViewById<View>(R.id.loading_container).visibility != View.VISIBLE } }

    /**
     * Logout and back both ask for confirmation first. If the server later holds a different
     * session for the customer, the next request sends the app back to login.
     */
    @Test
    fun logoutAsksFirstAndALoginElsewhereLogsOut() {
        // The loaded helper waits until the dashboard's loader is hidden, because taps are ignored
        // while it shows.
        val main = loaded(login())
        main.findViewById<View>(R.id.menuLogOut).performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.logout_msg), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Confirming returns to LoginActivity and writes LOGIN_FLAG as false.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(false, prefs()["LOGIN_FLAG"])

        // Back on the dashboard asks too; Cancel stays
        val again = loaded(login())
        // Back on the dashboard shows the same confirmation; Cancel must leave without starting
        // any activity.
        again.onBackPressed()
        val back = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(again.getString(R.string.logout_msg), back.findViewById<TextView>(android.R.id.message)!!.text.toString())
        back.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { true }
        assertNull(shadowOf(again).nextStartedActivity)

        // A login of the same customer elsewhere: the next screen's call is refused
        backend.store.sessions[civilId] = "a-login-elsewhere"
        // The server's session for this civil ID no longer matches the stored one, so the home
        // tab's request is refused. The app then starts LoginActivity and clears LOGIN_FLAG.
        again.findViewById<View>(R.id.navigation_home).performClick()
        var next: android.content.Intent? = null
        waitFor { next = shadowOf(again).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertEquals(false, prefs()["LOGIN_FLAG"])
    }
}
