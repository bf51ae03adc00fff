/*
 * Shows the terms and conditions text, fetched through BeneficiaryViewModel.getListingTerms with
 * "SEND_MONEY" and a session flag read from the launching intent. The window is marked secure and
 * a loading image stays visible until the LiveData result arrives. A String result is shown as a
 * toast; any other result is read as a TermsResponse, and its first term's HTML is rendered into
 * the text view. The up arrow finishes the activity.
 */
package com.privalix.kbe.view

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.model.TermsResponse
import com.privalix.kbe.ui.beneficiary.BeneficiaryViewModel

class TermsAndConditionsActivity : AppCompatActivity() {
    /**
     * These getters call findViewById on every access, so they only work after setContentView has
     * run.
     */
    private val loading: ImageView get() = findViewById(R.id.loading)
    private val mtoolbar: Toolbar get() = findViewById(R.id.mtoolbar)
    private val tv_termsandcondtions: BoldTextView get() = findViewById(R.id.tv_termsandcondtions)
    private var Session: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops the window's content from appearing in screenshots or on non-secure
        // displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(R.layout.activity_terms_and_conditions)
        setSupportActionBar(mtoolbar)
        var bundle = intent.getBundleExtra("Bundle")
        // The key is spelled "sestion" and must match what the sender puts in the "Bundle" extra.
        // The value defaults to false when that key or the bundle is absent.
        Session=(bundle?.getBoolean("sestion",false)) ?: false

        // The loading view stays visible until the observer below hides it.
        Glide.with(this).load(R.drawable.load).into(findViewById<ImageView>(R.id.loading));



        supportActionBar?.setBackgroundDrawable(ColorDrawable(
            getColor(R.color.colorPrimaryDark)
        ))
        supportActionBar?.setTitle(getString(R.string.tv_termsandcondions))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        var termsAndConditionsviewmodel = ViewModelProvider(this).get(
            BeneficiaryViewModel::class.java)
        loading.visibility=View.VISIBLE

        // Session cannot be null here because the line above falls back to false.
        var terms=termsAndConditionsviewmodel.getListingTerms("SEND_MONEY",Session!!)

        // If the call returns null, nothing is observed and the loading image stays on screen.
        terms?.observe(this, Observer {

            if (it is String) {

                Toast.makeText(this,it,Toast.LENGTH_SHORT).show()
                loading.visibility=View.GONE
            }else{
                // Any result that is not a String must be a TermsResponse, or this cast throws.
                var terms= it as TermsResponse

                // TERMS must hold at least one entry; only the first one is rendered.
                var html = terms.TERMS[0].TERM_TEXT
                var terms_text: Spanned
                // API 24 and above takes the overload with a flags argument, where compact mode
                // separates block elements with single line breaks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    terms_text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    @Suppress("DEPRECATION")
                    terms_text = Html.fromHtml(html)
                }
                tv_termsandcondtions.text = terms_text
                loading.visibility=View.GONE
            }
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            // This is the up arrow enabled in onCreate; returning true marks the event as handled.
            android.R.id.home ->
            {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)

        }
    }
}
