/*
 * Runs the sign-in screen. It applies the saved language to the resources and the layout
 * direction, then wires the login form, the support dialog, the password visibility toggle,
 * navigation, the language toggle and a fingerprint prompt that can open as soon as the screen is
 * created. The login button and an accepted fingerprint both end in Logincall. Logincall sends the
 * credentials through MainActivityViewModel and, on a JSON reply, saves them with the reply's
 * fields and a new session id in shared preferences. It then registers the session, loads the user
 * profile, stores the customer names and opens MainActivity. promptInfo must be built before
 * either authenticate call runs, and mContactUsResponse is filled asynchronously before the
 * support link can use it.
 */
package com.privalix.kbe.view

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.privalix.kbe.ForgotpasswordActivity
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.Signup.SignUpActivity
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.ContactUsResponse
import com.privalix.kbe.model.LoginRequest
import com.privalix.kbe.model.SessionRequest
import com.privalix.kbe.model.UserinfoResponse
import com.privalix.kbe.utils.LocaleHelper
import com.privalix.kbe.utils.SpinerHide
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.viewmodel.MainActivityViewModel
import org.json.JSONObject
import java.security.SecureRandom
import java.util.Locale
import java.util.Random

/**
 * hideSpiner is left empty, so the loading image is shown and hidden by Logincall itself rather
 * than through this interface.
 */
class LoginActivity : AppCompatActivity(), SpinerHide {

    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Set only when the contact-us LiveData emits something other than a String; the support link
     * checks isInitialized before reading it.
     */
    private lateinit var mContactUsResponse: ContactUsResponse
    /**
     * Stays null until the end of onCreate; both authenticate calls dereference it with !!, so
     * they depend on the builder having run first.
     */
    var promptInfo: PromptInfo? = null

    override fun onStart() {
        super.onStart()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onPause() {
        // Stops any open fingerprint prompt when the screen leaves the foreground; because the
        // property is lazy, reaching it here also creates the prompt if nothing else has.
        myBiometricPrompt.cancelAuthentication()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Lazy: BiometricPrompt 1.1 reads the activity's ViewModelStore, which exists only once the
    // activity is attached.
    val myBiometricPrompt by lazy {
        BiometricPrompt(this, ContextCompat.getMainExecutor(this), object : BiometricPrompt.AuthenticationCallback() {
            // Only success is handled; errors and rejected fingerprints keep the base callback's
            // empty behaviour, so the screen simply stays as it is.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Log in with the stored credentials once the fingerprint is accepted
                val sharedPreferences = Utils.getSharedPreferences(this@LoginActivity)
                // The callback already runs on the main executor, and this keeps Logincall's view
                // changes and LiveData observe calls on the UI thread.
                runOnUiThread {
                    // toString turns a missing entry into the text "null"; both guards before
                    // authenticate reject exactly that text, so this path receives stored values.
                    Logincall(
                        sharedPreferences?.get("LOGIN_ID").toString(),
                        sharedPreferences?.get("LOGIN_PWD").toString()
                    )
                }
            }
        }) }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change delivered here rebuilds the activity so onCreate reapplies the
        // language and layout direction; loadLang calls this method directly to force that
        // rebuild.
        recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and blanks the window in the recent-apps list while the
        // credential fields are on screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )

        // Only the code "ar" gives right-to-left layout; every other language code is laid out
        // left to right.
        if (Utils.getLang().equals("ar")) {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        // The locale is pushed into both the JVM default and the base resources before inflation,
        // so the strings in the layout resolve in the saved language.
        val locale = Locale(Utils.getLang())
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(
            config,
            baseContext.resources.displayMetrics
        )
        val view = layoutInflater.inflate(R.layout.activity_login, null)
        Utils.checkView(
            view,
            this, this
        )
        setContentView(view)
       val toggleButton= findViewById<ToggleButton>(R.id.toggleButton)
        // The checked state mirrors whether the stored locale is Arabic; loadLang reads the state
        // after a tap, so checked means switch to Arabic.
        toggleButton.isChecked = Utils.getlocaleLang(this).lowercase(Locale.getDefault())=="ar"
        //Loader glide setter
        Glide.with(this).load(R.drawable.load).into(findViewById<ImageView>(R.id.loading))
        Utils.Saveinitialize(true, this)
        mainActivityViewModel = ViewModelProvider(this).get(MainActivityViewModel::class.java)
        // A String emission is ignored, and any other value is cast to ContactUsResponse; if only
        // Strings ever arrive, the support link stays inert.
        mainActivityViewModel.getContactUs()?.observe(this, Observer { contactUsResponse ->

            if (contactUsResponse is String) {
            } else {
                //Contact response
                mContactUsResponse = contactUsResponse as ContactUsResponse
            }
        })
        //Figure print
        findViewById<ImageView>(R.id.figerprint).setOnClickListener {
            val sharedPreferences = Utils.getSharedPreferences(this)
            // The prompt opens only when LOGIN_FLAG exists and is false and both credential
            // entries exist. For example, a false flag with LOGIN_ID and LOGIN_PWD saved opens the
            // prompt, while a missing or true flag, or a missing entry, shows the same toast.
            if (sharedPreferences?.get("LOGIN_FLAG") != null) {
                if (sharedPreferences?.get("LOGIN_FLAG") == false && sharedPreferences?.get("LOGIN_ID").toString() != "null" && sharedPreferences?.get("LOGIN_PWD").toString() != "null") {
                    myBiometricPrompt.authenticate(promptInfo!!)
                } else {
                    Toast.makeText(this, getString(R.string.toast_figrprint), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, getString(R.string.toast_figrprint), Toast.LENGTH_SHORT).show()
            }
        }
        //Login button
        findViewById<RegularButton>(R.id.login).setOnClickListener(object : View.OnClickListener {

            override fun onClick(p0: View?) {
                // The checks run in order, and the first one that fails shows its toast and
                // returns without calling Logincall.
                if (findViewById<RegularEditText>(R.id.username).text.toString()
                        .trim() == ""
                ) {
                    Toast.makeText(
                        this@LoginActivity, getString(R.string.toast_empty_civil_id), Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Length is measured on the untrimmed text, so exactly 12 characters are needed as
                // typed, with leading or trailing spaces counted.
                if (findViewById<RegularEditText>(R.id.username).text.toString().length != 12) {
                    Toast.makeText(
                        this@LoginActivity, getString(R.string.toast_empty_civil_id_len), Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                if (findViewById<RegularEditText>(R.id.password).text.toString()
                        .trim() == ""
                ) {
                    Toast.makeText(
                        this@LoginActivity, getString(R.string.toast_password), Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Because whitespace anywhere in the password is rejected here, the trim applied
                // to the password below never changes it.
                if ((findViewById<RegularEditText>(R.id.password).text.toString()
                        .contains("\\s".toRegex()))
                ) {
                    Toast.makeText(
                        this@LoginActivity, getString(R.string.toast_whitespace), Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                Logincall(
                    findViewById<RegularEditText>(R.id.username).text.toString().trim(),
                    findViewById<RegularEditText>(R.id.password).text.toString()
                        .trim()
                )
            }
        })

        //support link
        findViewById<RegularTextView>(R.id.SupportLink)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {

                    // Before the contact data has arrived, taps do nothing. CONT needs at least
                    // three entries, because index 1 fills the info line and index 2 fills the
                    // email line.
                    if (this@LoginActivity::mContactUsResponse.isInitialized) {
                        val dialog = Dialog(this@LoginActivity)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.dialog)
                        val text = dialog.findViewById<TextView>(R.id.text_contect_info)
                        text.text = mContactUsResponse.CONT[1].toString()
                        val textEmail = dialog.findViewById<TextView>(R.id.text_contect_email)
                        textEmail.text = mContactUsResponse.CONT[2].toString()

                        val dialogButton = dialog.findViewById<ImageView>(R.id.btn_dialog)
                        dialogButton.setOnClickListener { dialog.dismiss() }

                        dialog.show()
                    }
                }
            })

        //Password visibility
        findViewById<ImageView>(R.id.iv_showpassword)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // The check compares against the shared PasswordTransformationMethod instance;
                    // any other method counts as visible, so a tap switches it back to masked.
                    if (findViewById<RegularEditText>(R.id.password).transformationMethod
                        == PasswordTransformationMethod.getInstance()
                    ) {//Show Password

                        findViewById<RegularEditText>(R.id.password).transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        findViewById<ImageView>(R.id.iv_showpassword).setImageDrawable(
                            ContextCompat.getDrawable(
                                this@LoginActivity, R.drawable.ic_invisible
                            )
                        )
                    } else { //Hide Password

                        findViewById<RegularEditText>(R.id.password).transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        findViewById<ImageView>(R.id.iv_showpassword).setImageDrawable(
                            ContextCompat.getDrawable(this@LoginActivity, R.drawable.ic_view)
                        )
                    }
                    // Changing the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    findViewById<RegularEditText>(R.id.password).setSelection(
                        findViewById<RegularEditText>(R.id.password).text.toString().length
                    )
                }
            })

        //Forgot password
        findViewById<RegularTextView>(R.id.forgotpassword).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    Utils.intentCall(this@LoginActivity, ForgotpasswordActivity::class.java)
                }
            })

        //Signup at the bottom
        findViewById<RegularButton>(R.id.signup).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                Utils.intentCall(this@LoginActivity, SignUpActivity::class.java)
            }
        })

        //Lang Icon
        findViewById<ToggleButton>(R.id.toggleButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                loadLang()
            }
        })


        // Figure Auth
        promptInfo = PromptInfo.Builder()
            .setTitle("KBE").setSubtitle("").setDescription("").setNegativeButtonText("Cancel")
            .build()
        val sharedPreferences = Utils.getSharedPreferences(this)
        // Uses the same rule as the fingerprint button, so the prompt opens automatically on
        // entry; unlike the button, nothing is shown when the rule fails.
        if (sharedPreferences?.get("LOGIN_FLAG") != null) {
            if (sharedPreferences?.get("LOGIN_FLAG") == false && sharedPreferences?.get("LOGIN_ID").toString() != "null" && sharedPreferences?.get("LOGIN_PWD").toString() != "null") {
                myBiometricPrompt.authenticate(promptInfo!!)
            }
        }
    }

    companion object {
        /**
         * There are 36 characters in this set: 10 digits and 26 lowercase letters. getsession
         * draws each character of a session id from it.
         */
        private const val ALLOWED_CHARACTERS = "0123456789qwertyuiopasdfghjklzxcvbnm"
    }

    /**
     * Assigned only in deviceId; the grant branch of onRequestPermissionsResult reads it, so that
     * branch needs deviceId to have run first.
     */
    private lateinit var telephonyManager: TelephonyManager
    /**
     * Returns false after requesting READ_PHONE_STATE when it is not yet granted. Otherwise it
     * saves an identifier under "divice_id" and returns true, using slot 0 from API M onward.
     */
    private fun deviceId(): Boolean {
        telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 101 is the one that onRequestPermissionsResult matches to repeat the
            // identifier lookup.
            ActivityCompat.requestPermissions(
                this, arrayOf<String>(Manifest.permission.READ_PHONE_STATE), 101
            )
            return false
        } else {
            try {
                val mindivice_id_map = java.util.HashMap<String, String>()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mindivice_id_map["divice_id"] =
                        telephonyManager.getDeviceId(0).toString()
                    Utils.SaveSharedPreferences(mindivice_id_map, this)
                } else {
                    mindivice_id_map["divice_id"] = telephonyManager.deviceId.toString()
                    Utils.SaveSharedPreferences(mindivice_id_map, this)
                }
            } catch (e: SecurityException) {
                val mindivice_id_map = java.util.HashMap<String, String>()
                // If the lookup is refused, a fixed prefix plus a random number from 0 to 999998
                // is saved instead, so the key is always written.
                mindivice_id_map["divice_id"] =
                    "dfgdfgfdgfd" + Random().nextInt(999999).toString()
                Utils.SaveSharedPreferences(mindivice_id_map, this)
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Code 101 repeats the deviceId storage once permission is granted, and any other code is
        // passed to the superclass.
        when (requestCode) {
            101 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The permission is checked again even after a grant; if it still reads as denied,
                // it is requested once more under the same code.
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf<String>(Manifest.permission.READ_PHONE_STATE),
                        101
                    )
                } else {
                    try {
                        val mindivice_id_map = java.util.HashMap<String, String>()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            mindivice_id_map["divice_id"] =
                                telephonyManager.getDeviceId(0).toString()
                            Utils.SaveSharedPreferences(mindivice_id_map, this)
                        } else {
                            mindivice_id_map["divice_id"] = telephonyManager.deviceId.toString()
                            Utils.SaveSharedPreferences(mindivice_id_map, this)
                        }
                    } catch (e: SecurityException) {
                        val mindivice_id_map = java.util.HashMap<String, String>()
                        mindivice_id_map["divice_id"] =
                            "dfgdfgfdgfd" + Random().nextInt(999999).toString()
                        Utils.SaveSharedPreferences(mindivice_id_map, this)
                    }
                }
            } else {
                // An empty grantResults array, which an interrupted request returns, also lands
                // here and shows the toast.
                Toast.makeText(this, "Without permission we check", Toast.LENGTH_LONG).show()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    //Function to call login user start with API
    internal fun Logincall(username: String, password: String) {

        // Only empty strings are rejected, so the text "null" read from preferences would still be
        // sent.
        if ((username != "") && (password != "")) {
            // The loading image appears before the request and is hidden by the first emission,
            // whatever it holds.
            findViewById<ImageView>(R.id.loading).visibility = View.VISIBLE
            mainActivityViewModel.getUser(LoginRequest(username, password))
                ?.observe(this, Observer<String> { response ->
                    findViewById<ImageView>(R.id.loading).visibility = View.GONE
                    // A reply that starts with "{" counts as success and is parsed as a JSON
                    // object.
                    if (response?.startsWith("{") == true) {
                        // Keep the credentials for the fingerprint login
                        val loginMap = java.util.HashMap<String, String>()
                        loginMap["LOGIN_ID"] = username
                        loginMap["LOGIN_PWD"] = password
                        // The reply holds DATETIME, CIVIL_ID_EXPIRED, POPUP_MSG and SEC_QUES
                        val login = JSONObject(response)
                        // Reply keys are copied after the credentials, so a reply key named
                        // LOGIN_ID or LOGIN_PWD would replace them; SESSION_ID is set afterwards
                        // and always takes its generated value.
                        login.keys().forEach { loginMap[it] = login.getString(it) }
                        // Each successful login creates a new 24-character session id.
                        loginMap["SESSION_ID"] = getsession()
                        Utils.SaveSharedPreferences(loginMap, this)
                        // The flag is true only when SEC_QUES is exactly "yes"; a missing key
                        // gives the empty string from optString and saves false.
                        Utils.SaveFlag("SecQuestions_initialize", login.optString("SEC_QUES") == "yes", this)
                        Utils.setLoginid(username)
                        // The !! holds because SESSION_ID was put into the map three lines above.
                        Utils.setLoginSESSION_ID(loginMap["SESSION_ID"]!!)
                        // Register the session, then keep the names the drawer and the OTPs read
                        mainActivityViewModel.createSession(SessionRequest(username, Utils.loginSESSION_ID, Utils.macAddr)).observe(this, Observer {
                            mainActivityViewModel.getUserinfo(username).observe(this, Observer { info ->
                                if (info is UserinfoResponse && info.USER.isNotEmpty()) {
                                    val user = info.USER[0]
                                    // NAME receives the same value as CUST_NAME_E.
                                    Utils.SaveSharedPreferences(mapOf("CUST_NAME_E" to user.CUST_NAME_E, "CUST_MIDDLE_NAME" to user.CUST_MIDDLE_NAME,
                                        "CUST_NAME_A" to user.CUST_NAME_A, "CUST_TEL" to user.CUST_TEL, "NAME" to user.CUST_NAME_E), this)
                                    // LOGIN_FLAG becomes true only here, after the profile is
                                    // saved; the fingerprint rule requires this flag to be false.
                                    Utils.SaveFlag("LOGIN_FLAG", true, this)
                                    Utils.intentCallClr(this, MainActivity::class.java)
                                }
                            })
                        })
                    } else {
                        // An empty reply refuses the login; any other text says why the request failed
                        Toast.makeText(this, if (response.isNullOrEmpty()) getString(R.string.toast_login_failed) else response, Toast.LENGTH_SHORT).show()
                    }
                })
        } else {
            // The application context shows this toast; the message is the same as for any empty
            // username or password.
            Toast.makeText(
                getApplicationContext(), getString(R.string.toast_login_error), Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun hideSpiner() {

    }

    /**
     * Builds 24 characters, each picked by SecureRandom from the 36-character set. For example,
     * draws of 0, 10 and 35 give '0', 'q' and 'm', so there are 36^24 possible ids.
     */
    internal fun getsession(): String {
        val random = SecureRandom()
        val sb = StringBuilder(24)
        for (i in 0..23) sb.append(ALLOWED_CHARACTERS[random.nextInt(ALLOWED_CHARACTERS.length)])
        return sb.toString()
    }

    //Lang Icon load
    private fun loadLang() {
        // The toggle has already changed state when its click listener runs, so checked here means
        // the user has just chosen Arabic.
        val toggleButton=findViewById<ToggleButton>(R.id.toggleButton)
        if (toggleButton.isChecked) {
            Utils.setLang("ar")
            // The choice is saved both through setLang, which onCreate reads for direction and
            // locale, and through setlocaleLang, which sets the toggle's starting state.
            Utils.setlocaleLang(this, "ar")
            val locale = Locale(Utils.getLang())
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            baseContext.resources.updateConfiguration(
                config, baseContext.resources.displayMetrics
            )
            // Calling onConfigurationChanged directly leads to recreate, so onCreate runs again
            // and applies the new language and layout direction.
            onConfigurationChanged(config)
        } else {
            Utils.setLang("en")
            Utils.setlocaleLang(this, "en")
            val locale = Locale(Utils.getLang())
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            baseContext.resources.updateConfiguration(
                config, baseContext.resources.displayMetrics
            )
            onConfigurationChanged(config)
        }
    }
}
