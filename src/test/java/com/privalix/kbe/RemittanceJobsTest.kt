/*
 * Drives the remittance flow end to end through the real screens against the test backend: filling
 * the steps, adding to the cart, checkout, the OTP step and the KNET payment page. Private
 * extensions on MainActivity find views in whichever fragment the nav host currently shows, so
 * each helper works on the current screen after a navigation. Tests seed or read `backend.store`
 * (cart, beneficiaries, sessions, otps, history) to set up cases and check what the app sent. Most
 * steps run as tap, then `waitFor` or `waitForLoader`, then assert, because responses and
 * navigation arrive asynchronously.
 */
package com.privalix.kbe

import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.mvvmkotlinexample.retrofit.RetrofitClient
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.ui.k_net.KNetFragment
import com.privalix.kbe.utils.OtpDialog
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.view.LoginActivity
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.Remit
import java.net.URL

/** J19–J25: the remittance steps, the cart, checkout and the KNET payment. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RemittanceJobsTest : AppTest() {

    /**
     * Resolves the fragment the nav host shows now, so views are looked up on the current
     * destination; `!!` throws if no destination is shown yet.
     */
    private fun MainActivity.fragment(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * `requireView` throws if the current fragment has no view yet, which surfaces a navigation
     * that has not finished.
     */
    private fun MainActivity.view(id: Int): View = fragment().requireView().findViewById(id)

    /**
     * Throws ClassCastException for views that are not TextViews; EditText and the spinners
     * qualify because both are TextViews.
     */
    private fun MainActivity.text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Counts the entries the spinner offers; it stays 0 until the list has been loaded into its
     * adapter.
     */
    private fun PowerSpinnerView.items() = getSpinnerRecyclerView().adapter!!.itemCount

    /** Taps Next and returns the toast it shows, if any. */
    private fun MainActivity.next(): String? {
        // Clearing earlier toasts means a null result shows that this tap raised no toast at all.
        ShadowToast.reset()
        waitForLoader()
        view(R.id.btnNext).performClick()
        waitFor { true }
        // A validation failure shows a toast; null means the step was accepted.
        return ShadowToast.getTextOfLatestToast()
    }

    /** Opens the remittance form with the FAB and waits for its lists. */
    private fun MainActivity.openRemittance() {
        // Waiting for the loader first keeps the FAB tap from landing while an earlier request
        // still blocks the screen.
        waitForLoader()
        findViewById<View>(R.id.fab).performClick()
        waitFor { destination() == R.id.navigation_remittance }
        val bnf = view(R.id.mSpinner) as PowerSpinnerView
        // The beneficiary list, the source list and the other-charges value load separately; all
        // three must be present before the form is usable.
        waitFor { bnf.items() > 0 && (view(R.id.mSourceSpinner) as PowerSpinnerView).items() > 0 && text(R.id.mBNFOthercharges) != "" }
    }

    /** Walks steps 1 and 2 with the first beneficiary, purpose and source, and this KD amount. */
    private fun MainActivity.fillSteps(kd: String) {
        openRemittance()
        (view(R.id.mSpinner) as PowerSpinnerView).selectItemByIndex(0)
        waitFor { (view(R.id.mPurposeSpinner) as PowerSpinnerView).items() > 0 && text(R.id.mBNFCommission) != "" }
        // Read before the amount is entered, so the wait below can detect when the total is
        // recalculated.
        val total = text(R.id.mTotal)
        (view(R.id.mBNFKuwaitidinar) as RegularEditText).setText(kd)
        // Step 1 accepted: the remittance moves on to step 2.
        next()
        // the total follows once the commission of this amount has arrived
        waitFor { view(R.id.mLinSteap2).visibility == View.VISIBLE && text(R.id.mTotal) != total }
        (view(R.id.mPurposeSpinner) as PowerSpinnerView).selectItemByIndex(0)
        (view(R.id.mSourceSpinner) as PowerSpinnerView).selectItemByIndex(0)
        // Step 2 accepted, which leaves the form on step 3 with Add to cart and the terms box.
        next()
    }

    @Test
    fun remittanceStepsCheckEachFieldAndShowRateCommissionAndTotal() {
        // Logs in as the customer whose data the backend seeds, with exactly one beneficiary.
        val main = login("281100354321", "Kuwait@789")
        main.openRemittance()
        val bnf = main.view(R.id.mSpinner) as PowerSpinnerView
        // The customer has exactly one beneficiary, and other charges are a flat 0.250 before any
        // amount is entered.
        assertEquals(1, bnf.items())
        assertEquals("0.250", main.text(R.id.mBNFOthercharges))
        // Next with no beneficiary picked is rejected with the beneficiary toast.
        assertEquals(main.getString(R.string.toast_bnf), main.next())

        // a favourite's send icon on the dashboard opens the form with that beneficiary picked
        main.onBackPressed()
        waitFor { main.destination() == R.id.navigation_dashboard }
        val favourites = main.view(R.id.bnfRecyclerView) as RecyclerView
        waitFor { favourites.adapter!!.itemCount > 0 }
        main.waitForLoader()
        // The send icon on the first favourite row opens the remittance with that beneficiary
        // already picked.
        favourites.rows()[0].findViewById<View>(R.id.img_send).performClick()
        waitFor { main.destination() == R.id.navigation_remittance }
        waitFor { main.text(R.id.mBNFCommission) != "" }
        // The spinner and the name field both show the preselected beneficiary, and its commission
        // (0.750) is loaded.
        assertEquals("Lakshmi Kumar", main.text(R.id.mSpinner))
        assertEquals("Lakshmi Kumar", main.text(R.id.mBNFName))
        assertEquals("0.750", main.text(R.id.mBNFCommission))
        // The checks run in order: beneficiary, then a missing amount, then an amount too small
        // (0.5 KD).
        assertEquals(main.getString(R.string.toast_kd), main.next())
        (main.view(R.id.mBNFKuwaitidinar) as RegularEditText).setText("0.5")
        assertEquals(main.getString(R.string.toast_kd_amount), main.next())

        (main.view(R.id.mBNFKuwaitidinar) as RegularEditText).setText("100")
        // A valid amount raises no toast and reveals step 2.
        assertEquals(null, main.next())
        // The total first shows 2.000 and is recalculated once the commission for this amount
        // arrives.
        waitFor { main.view(R.id.mLinSteap2).visibility == View.VISIBLE && main.text(R.id.mTotal) != "2.000" }
        // Foreign amount = 100 KD × 272.5 = 27250.00.
        assertEquals("27250.00", main.text(R.id.mBNFSendmony))
        // Total = 100 + 0.750 commission + 0.250 other charges = 101.000.
        assertEquals("101.000", main.text(R.id.mTotal))
        // Step 2 checks purpose before source of funds.
        assertEquals(main.getString(R.string.toast_Purpose), main.next())
        (main.view(R.id.mPurposeSpinner) as PowerSpinnerView).selectItemByIndex(0)
        assertEquals(main.getString(R.string.toast_Source), main.next())
        (main.view(R.id.mSourceSpinner) as PowerSpinnerView).selectItemByIndex(0)
        main.next()
        // Step 3 relabels Next as Pay now and shows the received amount again for confirmation.
        assertEquals(View.VISIBLE, main.view(R.id.mLinSteap3).visibility)
        assertEquals(main.getString(R.string.tv_pay_now), main.text(R.id.btnNext))
        assertEquals("27250.00", main.text(R.id.mBNFRecived))
    }

    @Test
    fun addToCartNeedsTheTermsShowsAnErrorWithoutItsMarkerAndPutsTheTransferInTheCart() {
        val main = login("281100354321", "Kuwait@789")
        main.fillSteps("100")
        ShadowToast.reset()
        main.view(R.id.btnaddcart).performClick()
        // Add to cart is refused until the terms box is ticked.
        assertEquals(main.getString(R.string.toast_agre), ShadowToast.getTextOfLatestToast())
        (main.view(R.id.magre) as CheckBox).isChecked = true

        // Disabling the beneficiary in the backend makes the next add-to-cart request fail on the
        // server side.
        val lakshmi = backend.store.beneficiaries.first { it.BEN_NAME == "Lakshmi Kumar" }
        lakshmi.ENABLED_BNF = 0.0
        ShadowToast.reset()
        main.view(R.id.btnaddcart).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The server's message is shown as it arrives, leading spaces included, and nothing
        // reaches the cart.
        assertEquals("  This beneficiary cannot receive transfers yet", ShadowToast.getTextOfLatestToast())
        assertEquals(0, backend.store.cart.size)

        lakshmi.ENABLED_BNF = 1.0
        ShadowToast.reset()
        main.waitForLoader()
        main.view(R.id.btnaddcart).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // Once the beneficiary is enabled again, the same tap adds the transfer.
        assertEquals(main.getString(R.string.toast_add_cart), ShadowToast.getTextOfLatestToast())
        val remit = backend.store.cart.single()
        // Shows what the app sent: KD amount, foreign amount (100 × 272.5), commission and other
        // charges.
        assertEquals(listOf(100.0, 27250.0, 0.75, 0.25), listOf(remit.LC_AMT, remit.FC_AMT, remit.COMMISSION, remit.OTHER_CHARGES))
        // the exchange rate sent is the one fetched for the transfer
        assertEquals(272.5, remit.KWD_2_FC, 1e-9)
        val badge = main.findViewById<TextView>(R.id.txt_count)
        waitFor { badge.visibility == View.VISIBLE }
        // The cart badge shows the count padded to two digits.
        assertEquals("01", badge.text.toString())
        // a new, empty form replaces the one just added
        assertEquals(R.id.navigation_remittance, main.destination())
        // After adding, the form is reset to step 1 with an empty amount, still on the remittance
        // screen.
        assertEquals(View.VISIBLE, main.view(R.id.mLinSteap1).visibility)
        assertEquals("", main.text(R.id.mBNFKuwaitidinar))

        main.fillSteps("50")
        (main.view(R.id.magre) as CheckBox).isChecked = true
        // Replacing the stored session simulates a login elsewhere, so the next session call is
        // refused.
        backend.store.sessions["281100354321"] = "another device"
        main.view(R.id.btnaddcart).performClick()
        // A refused session sends the user to LoginActivity instead of adding to the cart.
        waitFor { shadowOf(main).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        // The cart still holds only the first transfer.
        assertEquals(1, backend.store.cart.size)
    }

    @Test
    fun payNowAddsToAFilledCartAndAsksAnOtpAboveThreeThousandBeforeKnet() {
        val main = login("281100354321", "Kuwait@789")
        main.fillSteps("100")
        (main.view(R.id.magre) as CheckBox).isChecked = true
        main.view(R.id.btnaddcart).performClick()
        waitFor { backend.store.cart.size == 1 }
        main.fillSteps("200")
        (main.view(R.id.magre) as CheckBox).isChecked = true
        // With the cart already holding a transfer, Pay now adds this one to the cart instead of
        // going to KNET.
        main.next()
        waitFor { backend.store.cart.size == 2 && ShadowToast.getTextOfLatestToast() != null }
        // The cart-added toast confirms this, and the app stays on the remittance screen.
        assertEquals(main.getString(R.string.toast_add_cart), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navigation_remittance, main.destination())

        // Emptying the cart makes Pay now go towards payment again.
        backend.store.cart.clear()
        main.fillSteps("3500")
        // 3500 KD brings the total above 3000, which triggers the OTP step.
        assertEquals("3503.250", main.text(R.id.mTotal))
        (main.view(R.id.magre) as CheckBox).isChecked = true
        main.next()
        // The OTP dialog appears before any navigation to KNET.
        waitFor { ShadowDialog.getLatestDialog() is OtpDialog }
        val dialog = ShadowDialog.getLatestDialog() as OtpDialog
        assertEquals(main.getString(R.string.toast_otp_sent), ShadowToast.getTextOfLatestToast())
        val sent = backend.store.otps.getValue("281100354321")
        // The code the backend sent must not already be held in `Utils.otp`, so the dialog can
        // only pass by typing it.
        assertNotEquals(sent, Utils.otp)
        val pin = dialog.findViewById<RegularEditText>(R.id.firstPinView)
        // Chooses a wrong code that is guaranteed to differ from the sent one.
        pin.setText(if (sent == "111111") "222222" else "111111")
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.toast_otp_invaild) }
        // A wrong code adds nothing to the cart.
        assertEquals(0, backend.store.cart.size)
        pin.setText(sent)
        waitFor { main.destination() == R.id.navigation_k_net }
        // The correct code closes the dialog, adds the transfer and opens KNET.
        assertEquals(false, dialog.isShowing)
        assertEquals(1, backend.store.cart.size)
        val url = shadowOf(main.view(R.id.web_view) as WebView).lastLoadedUrl
        // The gateway request carries the full total, three decimals included.
        assertTrue(url, url.contains("AMT=3503.250&"))
    }

    /** Puts a transfer of this many KD to the customer's beneficiary in the stand-in's cart. */
    private fun inCart(eft: String, kd: Double) {
        // Foreign amount is kd × 272.5; for example 100.0 gives 27250.0.
        backend.store.cart += Remit(
            BEN_BANK = "State Bank of India", BEN_BR = "Mumbai Fort", BNF_ACC_NUM = "30055544433", BNF_NAME = "Lakshmi Kumar",
            COMMISSION = 0.75, CURR_CODE = "INR", CURR_RATE = 272.5, CUST_ID = "281100354321", CUST_NAME = "Ravi Kumar",
            CUST_NO = 6.0, EFT_NUM = eft, FC_AMT = kd * 272.5, KWD_2_FC = 272.5, LC_AMT = kd, OTHER_CHARGES = 0.25,
            TRAN_DATE = "2026-12-15T10:00:00"
        )
    }

    /** Taps the top bar's cart icon and waits for the cart to load. */
    private fun MainActivity.openCart() {
        waitForLoader()
        // The cart icon in the top bar opens the cart screen.
        findViewById<View>(R.id.notfication_lay).performClick()
        waitFor { destination() == R.id.navigation_cart }
        waitForLoader()
    }

    @Test
    fun theCartShowsItsRowsAndTotalOrTheEmptyState() {
        val main = login("281100354321", "Kuwait@789")
        main.openCart()
        // An empty cart shows the empty-state text and hides both the checkout button and the
        // total.
        assertEquals(View.VISIBLE, main.view(R.id.menutext).visibility)
        assertEquals(View.GONE, main.view(R.id.mCheckout).visibility)
        assertEquals(View.GONE, main.view(R.id.total_layout).visibility)

        // Two transfers are added directly to the backend cart; the screen picks them up when it
        // is reopened.
        inCart("100301", 100.0)
        inCart("100302", 20.0)
        main.openCart()
        assertEquals(View.GONE, main.view(R.id.menutext).visibility)
        assertEquals(View.VISIBLE, main.view(R.id.mCheckout).visibility)
        val rows = (main.view(R.id.cartRecyclerView) as RecyclerView).rows()
        assertEquals(listOf("Lakshmi Kumar", "Lakshmi Kumar"), rows.map { it.text(R.id.mobileLblTxt) })
        assertEquals("State Bank of India", rows[0].text(R.id.nameLblTxt))
        // Each row shows the KD amount plus commission: 100 + 0.75 = 100.750 and 20 + 0.75 =
        // 20.750.
        assertEquals(listOf("KD   100.750", "KD   20.750"), rows.map { it.text(R.id.amountLblTxt) })
        // The cart total adds the rows without other charges: 100.750 + 20.750 = 121.500.
        assertEquals("KD   121.500", main.text(R.id.mTotalAmount))
    }

    @Test
    fun theDeleteIconRemovesATransferInTheCartAndInCheckout() {
        // The cart is seeded before login, so the very first cart load already returns both rows.
        inCart("100301", 100.0)
        inCart("100302", 20.0)
        val main = login("281100354321", "Kuwait@789")
        main.openCart()
        var list = main.view(R.id.cartRecyclerView) as RecyclerView
        // Deleting the first row removes that transfer on the server.
        list.rows()[0].findViewById<View>(R.id.imag_del).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Transfer removed from the cart", ShadowToast.getTextOfLatestToast())
        // Only the other transfer, 100302, is left in the backend cart.
        assertEquals(listOf("100302"), backend.store.cart.map { it.EFT_NUM })
        main.waitForLoader()
        // The list is reloaded after the delete and shrinks to the remaining row.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("KD   20.750", list.rows()[0].text(R.id.amountLblTxt))

        // Checkout lists the same transfers, each labelled with its EFT number.
        main.view(R.id.mCheckout).performClick()
        waitFor { main.destination() == R.id.navigation_checkout }
        main.waitForLoader()
        list = main.view(R.id.cartRecyclerView) as RecyclerView
        assertEquals("EFT# : 100302", list.rows()[0].text(R.id.nameetf))
        ShadowToast.reset()
        // Deleting the last transfer from checkout leaves it empty.
        list.rows()[0].findViewById<View>(R.id.imag_del).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        main.waitForLoader()
        assertEquals(0, backend.store.cart.size)
        assertEquals(0, list.adapter!!.itemCount)
        // An empty checkout shows the empty-state text and hides the payment button.
        assertEquals(View.VISIBLE, main.view(R.id.menutext).visibility)
        assertEquals(View.GONE, main.view(R.id.mPayment).visibility)
    }

    @Test
    fun checkoutTotalsWithOtherChargesAndAsksAnOtpAboveThreeThousand() {
        // The combined total is above 3000, so payment from checkout needs an OTP.
        inCart("100301", 2500.0)
        // a row total of more than 8192 KD still keeps its third decimal
        inCart("100302", 8191.011)
        val main = login("281100354321", "Kuwait@789")
        main.openCart()
        main.view(R.id.mCheckout).performClick()
        waitFor { main.destination() == R.id.navigation_checkout }
        main.waitForLoader()
        val rows = (main.view(R.id.cartRecyclerView) as RecyclerView).rows()
        // Each checkout row lists the KD amount, the commission and the other charges separately.
        assertEquals(listOf(":   2500.000", ":   0.750", ":   0.250"), listOf(R.id.valkd, R.id.valCommission, R.id.valother).map { rows[0].text(it) })
        // Total = 2500 + 8191.011 + 2 × (0.750 + 0.250) = 10693.011; the second row alone is
        // 8192.011.
        assertEquals("KD   10693.011", main.text(R.id.mTotalAmount))

        // Payment opens the OTP dialog and stays on checkout.
        main.view(R.id.mPayment).performClick()
        waitFor { ShadowDialog.getLatestDialog() is OtpDialog }
        assertEquals(R.id.navigation_checkout, main.destination())
        val sent = backend.store.otps.getValue("281100354321")
        assertNotEquals(sent, Utils.otp)
        val pin = ShadowDialog.getLatestDialog().findViewById<RegularEditText>(R.id.firstPinView)
        // Chooses a wrong code that is guaranteed to differ from the sent one; it must keep the
        // user on checkout.
        pin.setText(if (sent == "111111") "222222" else "111111")
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.toast_otp_invaild) }
        assertEquals(R.id.navigation_checkout, main.destination())
        // Only the correct code leads on to KNET, with the full total in the request.
        pin.setText(sent)
        waitFor { main.destination() == R.id.navigation_k_net }
        val url = shadowOf(main.view(R.id.web_view) as WebView).lastLoadedUrl
        assertTrue(url, url.contains("AMT=10693.011&"))
    }

    /** The KNET screen's WebView, with its client and the HTMLOUT interface a page calls. */
    private fun MainActivity.knet() = shadowOf(view(R.id.web_view) as WebView)

    /** Loads url in the KNET screen as its WebView would: the stand-in's page, then the client's callbacks. */
    private fun MainActivity.showPage(url: String): String {
        // Fetches the page over HTTP from the backend, because Robolectric's WebView does not load
        // or render pages itself.
        val page = URL(url).readText()
        val web = view(R.id.web_view) as WebView
        // Calls the client's page callbacks in the order a real WebView would, so the screen
        // reacts as it would to a real page.
        knet().webViewClient.onPageStarted(web, url, null)
        knet().webViewClient.onPageFinished(web, url)
        return page
    }

    /** Taps the gateway's Pay link, and runs the script the screen loads on the result page. */
    private fun MainActivity.pay() {
        // The gateway request URL that the KNET screen loaded.
        val request = knet().lastLoadedUrl
        // Takes the first link on the gateway page, which is its Pay link.
        val link = Regex("href=\"([^\"]+)\"").find(showPage(request))!!.groupValues[1]
        // Resolves the link against the request URL, in case it is relative.
        val result = URL(URL(request), link).toString()
        // The client must handle the navigation itself: it returns true and loads the URL into the
        // WebView.
        assertTrue(knet().webViewClient.shouldOverrideUrlLoading(view(R.id.web_view) as WebView, result))
        assertEquals(result, knet().lastLoadedUrl)
        val page = showPage(result)
        // When the result page finishes, the screen loads a script that passes the result label's
        // HTML to the HTMLOUT interface.
        assertEquals("javascript:window.HTMLOUT.processHTML(document.getElementById('PayResultlbl2').innerHTML);", knet().lastLoadedUrl)
        // Takes the same label text from the result page, to pass to the interface as that script
        // would.
        val label = Regex("id=\"PayResultlbl2\">([^<]*)<").find(page)!!.groupValues[1]
        (knet().getJavascriptInterface("HTMLOUT") as KNetFragment.LoadListener).processHTML(label)
    }

    @Test
    fun knetCancelsOrFailsBackToCheckoutAndAPaidResultEndsOnTheDashboard() {
        val main = login("281100354321", "Kuwait@789")
        main.fillSteps("100")
        (main.view(R.id.magre) as CheckBox).isChecked = true
        main.next()
        waitFor { main.destination() == R.id.navigation_k_net }
        // the card details are typed with the screen still kept out of screenshots
        assertTrue(main.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        // The first gateway request goes to the KNET payment page on the backend's base URL.
        val request = main.knet().lastLoadedUrl
        assertTrue(request, request.startsWith(RetrofitClient.baseUrl + "knet/Mobile_PaymentReq.aspx?"))
        // The request carries the customer ID, first name, language and the 101.000 total (100 +
        // 0.750 + 0.250).
        assertTrue(request, request.contains("&CID=281100354321&NAM=Ravi&LANG=en-US&AMT=101.000&"))
        assertTrue(main.showPage(request).contains("Amount: KD 101.000"))

        // The back link asks for confirmation before cancelling the payment.
        main.view(R.id.linearLayoutBack).performClick()
        val cancel = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to cancel this transaction request?", cancel.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Confirming returns to checkout, where the transfer now waits in the cart.
        cancel.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { main.destination() == R.id.navigation_checkout }
        main.waitForLoader()
        // Checkout's total matches the amount that was sent to the gateway.
        assertEquals("KD   101.000", main.text(R.id.mTotalAmount))

        main.view(R.id.mPayment).performClick()
        waitFor { main.destination() == R.id.navigation_k_net }
        assertTrue(main.knet().lastLoadedUrl.contains("&AMT=101.000&"))
        // Paying while the backend's `knet.paid` is false makes the gateway report failure.
        main.pay()
        // The failed status is read from the result label into `Utils.paymentStatus`.
        assertEquals("NOT CAPTURED", Utils.paymentStatus)
        main.onBackPressed()
        waitFor { main.destination() == R.id.navigation_checkout }
        main.waitForLoader()
        // After a failed payment, back returns to checkout and the transfer stays in the cart.
        assertEquals(1, backend.store.cart.size)

        main.view(R.id.mPayment).performClick()
        waitFor { main.destination() == R.id.navigation_k_net }
        // With `paid` set to true, the same flow completes the payment.
        backend.knet.paid = true
        main.pay()
        main.onBackPressed()
        waitFor { main.destination() == R.id.navigation_dashboard }
        // A captured payment empties the cart and returns to the dashboard.
        assertEquals(0, backend.store.cart.size)
        // The payment is recorded once in the customer's history, with the 101.0 KD total.
        assertEquals(101.0, backend.store.history.single { it.CUST_ID == "281100354321" }.LC_AMOUNT_TOTAL, 0.0)
    }
}
