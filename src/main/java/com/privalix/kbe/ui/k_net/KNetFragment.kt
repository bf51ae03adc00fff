/*
 * Runs a card payment page inside a WebView and turns its outcome into a stored status that
 * decides where the back button leads. onViewCreated builds a request URL from saved login data,
 * the app language and the amount argument, then sets up clients that keep every navigation in the
 * WebView and toggle the loading spinner. When the result page finishes, injected JavaScript reads
 * one element's HTML and passes it to LoadListener, which stores it with Utils.setPaymentStatus.
 * onStart clears that status first, so an empty status means no result has arrived yet.
 */
package com.privalix.kbe.ui.k_net

import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.mvvmkotlinexample.retrofit.RetrofitClient
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.ui.remittance.RemittanceViewModel
import com.privalix.kbe.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class KNetFragment : Fragment() {


    private lateinit var remittanceViewModel: RemittanceViewModel
    var status = ""
    /**
     * Set from the PaymentID query parameter of any navigated URL whose query contains that text;
     * it can become null if the text appears without being a parameter name.
     */
    var paymentID: String? = ""


    class LoadListener(
        val data: (result: String) -> Unit
    ) {
        @JavascriptInterface
        fun processHTML(html: String?) {
            // A missing element yields null, which is dropped so the callback only ever receives a
            // string.
            if (html != null) {
                data(html)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // FLAG_SECURE blocks screenshots and hides the window in the recent-apps preview while
        // payment details are on screen.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        return inflater.inflate(R.layout.fragment_k_net, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Reapplies the language from Utils.getLang() to the default locale and the activity
        // resources when the page is left.
        val locale = Locale(Utils.getLang())
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        (activity as MainActivity).resources.updateConfiguration(config, (activity as MainActivity).resources.displayMetrics)
    }


    override fun onDestroy() {
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Clearing the status on every start makes the back button treat the payment as unfinished
        // until a result page reports again.
        Utils.setPaymentStatus("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as  MainActivity).hideTopbar()
        requireView().findViewById<ImageView>(R.id.loading)?.visibility = View.VISIBLE
        val locale = Locale(Utils.getLang())
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale

        super.onViewCreated(view, savedInstanceState)
        Glide.with(activity as MainActivity)
            .load(R.drawable.load)
            .into(requireView().findViewById<ImageView>(R.id.loading))
        remittanceViewModel =
            ViewModelProvider(this)[RemittanceViewModel::class.java]
        val sharedPreferences = Utils.getSharedPreferences(activity as MainActivity)
        requireView().findViewById<WebView>(R.id.web_view).webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)

                // update toolbar title
                requireView().findViewById<TextView>(R.id.textViewTitle)?.text = title
            }
        }
        requireView().findViewById<WebView>(R.id.web_view).webViewClient = object : WebViewClient() {
            // The URL is loaded by hand and true is returned, so redirects stay in this WebView
            // instead of opening a browser; for example "...?PaymentID=123&x=1" sets paymentID to
            // "123" first.
            override fun shouldOverrideUrlLoading(view: WebView?, startUrl: String?): Boolean {
                val uri = Uri.parse(startUrl)

                if (uri.query?.contains("PaymentID") == true) {
                    paymentID = uri.getQueryParameter("PaymentID")
                }

                if (startUrl != null)
                    if (view != null) {
                        view.loadUrl(startUrl)
                    }

                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The match ignores case, and a null url becomes the text "null", which never
                // matches.
                if (url.toString().lowercase().contains("Mobile_PaymentResult.aspx".lowercase())){

                    if (view != null) {
                        // Relies on JavaScript being enabled and the HTMLOUT interface registered
                        // further down in onViewCreated.
                        view.loadUrl("javascript:window.HTMLOUT.processHTML(document.getElementById('PayResultlbl2').innerHTML);")
                    }
                }
                if (requireView().findViewById<ImageView>(R.id.loading)?.visibility == View.VISIBLE)
                    requireView().findViewById<ImageView>(R.id.loading)?.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (!(requireView().findViewById<ImageView>(R.id.loading)?.visibility == View.VISIBLE))
                    requireView().findViewById<ImageView>(R.id.loading)?.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }
        }
        // TID is the current time as day, month, two-digit year, hour, minute and second, 12
        // digits in all. AMT uses an English locale so an amount of "7.5" becomes "7.500" with a
        // dot. NAM is URI-encoded but CID is not.
        val startUrl = RetrofitClient.baseUrl + "knet/Mobile_PaymentReq.aspx?TID=" + SimpleDateFormat("ddMMyyHHmmss", Locale.ENGLISH).format(Date()) +
                "&CID=" + sharedPreferences?.get("LOGIN_ID") +
                "&NAM=" + Uri.encode(sharedPreferences?.get("NAME").toString()) +
                "&LANG=" + (if (Utils.getLang() == "ar") "ar-KW" else "en-US") +
                "&AMT=" + String.format(Locale("en"), "%.3f", arguments?.getString("amount")?.toDouble()) +
                "&DID=" + Utils.getMacAddr() +
                "&APIK=YOUR_API_KEY"

        requireView().findViewById<WebView>(R.id.web_view).loadUrl(startUrl)
        requireView().findViewById<WebView>(R.id.web_view).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.web_view).settings.setSupportZoom(true)

        // The name HTMLOUT must match the object named in the script injected by onPageFinished.
        requireView().findViewById<WebView>(R.id.web_view).addJavascriptInterface(
            LoadListener { result ->
                Utils.setPaymentStatus(result)
            },
            "HTMLOUT"
        )
        config.locale = locale
        (activity as MainActivity).resources.updateConfiguration(config, (activity as MainActivity).resources.displayMetrics)

        requireView().findViewById<LinearLayout>(R.id.linearLayoutBack).setOnClickListener {
            // An empty status asks before leaving. A status other than SUCCESSFUL, compared
            // without case, goes straight back. SUCCESSFUL opens the done page.
            if (Utils.getPaymentStatus() == ""){
                val alertDialog = AlertDialog.Builder(activity as MainActivity)
                alertDialog.setMessage("Do you want to cancel this transaction request?")
                alertDialog.setPositiveButton("Yes") { _, _ ->
                    (activity as MainActivity).back()
                }
                alertDialog.setNegativeButton("No") { _, _ ->

                }
                val alert: AlertDialog = alertDialog.create()
                // Only the buttons or the back key close the dialog; touches outside it do not.
                alert.setCanceledOnTouchOutside(false)
                alert.show()
            }else if (Utils.getPaymentStatus().lowercase() != "SUCCESSFUL".lowercase()){
                (activity as MainActivity).back()
            }else{
                (activity as MainActivity).loadDonePage()
            }
        }
    }
}
