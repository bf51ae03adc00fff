/*
 * Shows a splash layout for three seconds, then routes to the next screen. onStart stores flags
 * and the saved login and session ids, and sets classname from the stored LOGIN_FLAG. The delayed
 * runnable posted in onCreate reads classname to pick MainActivity or LoginActivity, or reveals
 * the start button when Utils.getinitialize is false.
 */
package com.privalix.kbe

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.utils.LocaleHelper
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.view.LoginActivity

class SplashActivity : AppCompatActivity() {
    /**
     * 0 picks MainActivity and 1 LoginActivity; onStart sets it well before the delayed runnable
     * normally fires.
     */
    var classname=1
    private var mDelayHandler: Handler? = null
    private val SPLASH_DELAY: Long = 3000 //3 seconds

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onStart() {
        super.onStart()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        Utils.SaveFlag("promo",true,this)
        Utils.SaveFlag("LOGIN_FLAG",false,this)

        val preferences = Utils.getSharedPreferences(this)
        // If preferences is null or a key is absent, toString yields the text "null", and that
        // text is what gets stored.
        Utils.setLoginid(preferences?.get("LOGIN_ID").toString())
        Utils.setLoginSESSION_ID(preferences?.get("SESSION_ID").toString())
        if (preferences?.get("LOGIN_FLAG") != null) {
            // Only a stored value equal to Boolean true gives 0; false, a value of any other type,
            // or a missing key all give 1.
            classname= if (preferences?.get("LOGIN_FLAG")==true) {
                0
            } else {
                1
            }
        } else {
            classname = 1
        }
    }
    // Runs after the splash delay: opens the next screen or shows the start button
    private val mRunnable = Runnable {
        // Navigation is skipped if the activity is already finishing, for example after the user
        // backs out during the delay.
        if (!isFinishing) {
            val language = Utils.getlocaleLang(this).toLowerCase()
            Utils.setLang(language)
            if(Utils.getinitialize(this)){
                Utils.intentCallClr(this, if(classname==0 )MainActivity::class.java else LoginActivity:: class.java)
            }else{
                findViewById<RegularButton>(R.id.getstart).visibility=View.VISIBLE
            }
        }
    }

    // A recreated splash posts its own runnable, so the old one must not open a screen too
    override fun onDestroy() {
        mDelayHandler?.removeCallbacks(mRunnable)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Created on the main thread, so mRunnable runs there and may touch views.
        mDelayHandler = Handler()
        mDelayHandler!!.postDelayed(mRunnable, SPLASH_DELAY);
        // Hidden until the runnable finds that no automatic navigation will happen.
        findViewById<RegularButton>(R.id.getstart).visibility=View.GONE
         findViewById<RegularButton>(R.id.getstart).setOnClickListener {
            Utils.intentCallClr(this, LoginActivity:: class.java)
        }

    }
}
