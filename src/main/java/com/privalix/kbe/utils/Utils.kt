package com.privalix.kbe.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.RegularButton
import java.net.NetworkInterface
import kotlin.random.Random

/**
 * App-wide state and helpers. Everything saved lives in one preferences file; the other values
 * only last as long as the process.
 */
object Utils {

    private const val PREFS = "app_prefs"

    // Marker a callback stores as its reply when the request failed
    const val FailureCodeNeg = "-1"

    // Plain fields where the code also calls getX()/setX(), so the two do not clash on the JVM
    @JvmField var lang: String = "en"
    @JvmField var paymentStatus: String = ""
    @JvmField val macAddr: String = getMacAddr()

    var loginid: String = ""
        private set
    var loginSESSION_ID: String = ""
        private set

    // Added to macAddr for the sign-up OTP; one value per run
    val randomNumberString: String = Random.nextInt(100000, 1000000).toString()

    // The sign-up code that the server has accepted; the app is never sent the code itself
    var otp: String = ""
    var mCivilID: String = ""
    var mPhone: String = ""

    // Remittance form kept while moving between pages; -1 means nothing selected
    var bnf: String = ""
    var purpose: Int = -1
    var source: Int = -1
    var termsandcondions: Boolean = false

    fun getLang(): String = lang

    fun setLang(lang: String) {
        this.lang = lang
    }

    fun getPaymentStatus(): String = paymentStatus

    fun setPaymentStatus(status: String) {
        paymentStatus = status
    }

    fun setLoginid(id: String) {
        loginid = id
    }

    fun setLoginSESSION_ID(id: String) {
        loginSESSION_ID = id
    }

    // The wlan0 hardware address; Android 6 and later hide it, so this gives 02:00:00:00:00:00
    fun getMacAddr(): String {
        val mac = NetworkInterface.getNetworkInterfaces()?.toList()
            ?.firstOrNull { it.name.equals("wlan0", true) }?.hardwareAddress
            ?: return "02:00:00:00:00:00"
        return mac.joinToString(":") { String.format("%02X", it) }
    }

    /**
     * Everything saved so far. Flags saved by SaveFlag come back as Booleans, the rest
     * as Strings.
     */
    fun getSharedPreferences(context: Context): HashMap<String, Any> {
        @Suppress("UNCHECKED_CAST")
        return HashMap(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).all as Map<String, Any>)
    }

    fun SaveSharedPreferences(map: Map<String, String>, context: Context) {
        val editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        for ((key, value) in map) editor.putString(key, value)
        editor.apply()
    }

    fun SaveFlag(key: String, flag: Boolean, context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, flag).apply()
    }

    // Same key the login reads for the fingerprint login
    fun SavePassword(password: String, context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("LOGIN_PWD", password).apply()
    }

    // True once the login screen has been shown; the splash then skips its start button
    fun Saveinitialize(initialize: Boolean, context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("initialize", initialize).apply()
    }

    fun getinitialize(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("initialize", false)

    fun setlocaleLang(context: Context, lang: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("lang", lang).apply()
    }

    fun getlocaleLang(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("lang", "en")

    // Opens cls and closes the current screen
    fun intentCall(activity: Activity, cls: Class<*>) {
        activity.startActivity(Intent(activity, cls))
        activity.finish()
    }

    // Opens cls as the only screen of a new task
    fun intentCallClr(activity: Activity, cls: Class<*>) {
        val intent = Intent(activity, cls)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    // Opens cls on top; the current screen stays for Back
    fun intentCallWF(activity: Activity, cls: Class<*>) {
        activity.startActivity(Intent(activity, cls))
    }

    // As intentCallWF, with the bundle under the "Bundle" extra
    fun intentCallWFExtra(activity: Activity, cls: Class<*>, bundle: Bundle) {
        val intent = Intent(activity, cls)
        intent.putExtra("Bundle", bundle)
        activity.startActivity(intent)
    }

    /**
     * A touch on anything but a text field hides the keyboard and the open lists. Set on every
     * view of the tree, so it must run on the inflated root before it is shown.
     */
    fun checkView(view: View, activity: Activity, spinerHide: SpinerHide) {
        if (view !is EditText) {
            view.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    spinerHide.hideSpiner()
                }
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) checkView(view.getChildAt(i), activity, spinerHide)
        }
    }

    fun ViewClickable(root: View?, clickable: Boolean) {
        root?.isClickable = clickable
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) ViewClickable(root.getChildAt(i), clickable)
        }
    }

    // At least 8 characters with a letter, a digit and a special character
    fun passwordmach(password: String): Boolean =
        Regex("(?=.*[A-Za-z])(?=.*[0-9])(?=.*[^A-Za-z0-9\\s]).{8,}").matches(password)

    // 8 digits, or 11 when it starts with the country code 965
    fun mobileNo(mobile: String): Boolean = Regex("(965)?[0-9]{8}").matches(mobile)

    // An amount: digits with an optional decimal part
    fun numbermach(number: String): Boolean = Regex("[0-9]+(\\.[0-9]*)?").matches(number)

    // Lets only letters and spaces into name fields
    class FilterTexts : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val kept = source.subSequence(start, end).filter { it.isLetter() || it == ' ' }
            return if (kept.length == end - start) null else kept
        }
    }

    interface ImagePickerCallback {
        fun openCamera(alertDialog: AlertDialog?)
        fun openBrowser(alertDialog: AlertDialog?)
    }

    // Asks camera or gallery; the callback closes the dialog
    fun openPictureChooserPopUp(activity: Activity, callback: ImagePickerCallback) {
        val view = activity.layoutInflater.inflate(R.layout.dlg_image_chooser, null)
        val alertDialog = AlertDialog.Builder(activity).setView(view).create()
        view.findViewById<RegularButton>(R.id.btnCamera).setOnClickListener { callback.openCamera(alertDialog) }
        view.findViewById<RegularButton>(R.id.btnBrowse).setOnClickListener { callback.openBrowser(alertDialog) }
        alertDialog.show()
    }
}
