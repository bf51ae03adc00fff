/*
 * Robolectric tests for the information screens reached from drawer rows and bottom tabs. Each
 * compares what the views show with the backend store, and for inquiries and notifications, with
 * what the screen writes back to it. The resumed helper finds the MainActivity that replaced the
 * first one after a language change. The pull helper calls the refresh listener directly, so tests
 * can trigger a reload. Several tests stop the backend and pull again, checking that a failed
 * reload ends the loading and keeps the rows already shown.
 */
package com.privalix.kbe

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.utils.Utils
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.Promo

/** J30–J36: branch locations, promotions, FAQ, contact us with its inquiry, and the notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class InformationJobsTest : AppTest() {
    /**
     * Key into the store's notifications for the customer that a no-argument login() signs in as.
     * Both notification tests read it after such a login.
     */
    private val civilId = "285031412345"

    /**
     * single() throws unless exactly one MainActivity is resumed. After the language toggle, that
     * one is the recreated activity once the old one has left the resumed stage.
     */
    private fun resumed() =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().single()

    /**
     * What a pull to refresh ends in. Robolectric runs the spinner's view animation without the
     * view's onAnimationEnd, from which SwipeRefreshLayout calls its listener, so it is called here.
     */
    private fun SwipeRefreshLayout.pull() =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun branchLocationsListTheBranchesAndPickingOneLoadsItsMap() {
        val main = login("281100354321", "Kuwait@789")
        main.openDrawerRow(R.string.title_branch_location)
        assertEquals(R.id.navigation_BranchLocation, main.destination())
        val spinner = main.screen().findViewById<PowerSpinnerView>(R.id.mSpinner)
        // The adapter may not exist until the branches arrive. The safe call with a fallback of 0
        // keeps the wait going instead of throwing.
        waitFor { (spinner.getSpinnerRecyclerView().adapter?.itemCount ?: 0) > 0 }
        val branches = spinner.getSpinnerRecyclerView().rows()
        assertEquals(listOf("Kuwait City", "Salmiya"), branches.map { it.text(R.id.text1) })

        branches[1].performClick()
        assertEquals("Salmiya", main.screen().text(R.id.mSpinnertitle))
        // lastLoadData holds the arguments of the WebView's most recent loadData call, so picking
        // the second branch must have written an HTML page framing that branch's stored map info.
        val page = shadowOf(main.screen().findViewById<WebView>(R.id.map_view)).lastLoadData
        assertEquals("text/html", page.mimeType)
        assertTrue(page.data.contains("<iframe width='100%' height='100%' src='${backend.store.maps[1].BRN_MAP_INFO}'"))
    }

    @Test
    fun promotionsListTheImagesFromTheTabAndTheDrawerAndPullingReloads() {
        val main = login("281100354321", "Kuwait@789")
        main.tap(main.findViewById(R.id.navigation_promotions))
        assertEquals(R.id.navigation_Promotions, main.destination())
        assertEquals(main.getString(R.string.title_promotions), main.findViewById<TextView>(R.id.mTitle).text.toString())
        // The lambda looks up the list on each use, because leaving the screen and coming back
        // replaces the view.
        val list = { main.screen().findViewById<RecyclerView>(R.id.PromoRecyclerView) }
        waitFor { list().adapter!!.itemCount > 0 }
        // Each row's drawable must already be a decoded bitmap, and both are 8 by 4 pixels.
        val images = list().rows().map { (it.findViewById<ImageView>(R.id.image_view).drawable as BitmapDrawable).bitmap }
        assertEquals(listOf(8 to 4, 8 to 4), images.map { it.width to it.height })

        main.openDrawerRow(R.string.title_dashboard)
        main.openDrawerRow(R.string.title_promotions)
        assertEquals(R.id.navigation_Promotions, main.destination())
        // Returning through the drawer gives exactly one row per stored promotion, with no
        // leftover or duplicated rows.
        waitFor { list().adapter!!.itemCount == backend.store.promotions.size }

        // The store grows to three promotions, the middle one reusing the first one's image data.
        // After the pull, all three rows must show a decoded bitmap.
        backend.store.promotions = listOf(backend.store.promotions[0], Promo(backend.store.promotions[0].PROMO_CLOB, "Again"), backend.store.promotions[1])
        main.screen().findViewById<SwipeRefreshLayout>(R.id.swipe_container).pull()
        waitFor { list().adapter!!.itemCount == 3 }
        assertEquals(3, list().rows().count { it.findViewById<ImageView>(R.id.image_view).drawable is BitmapDrawable })

        // A pull without the server ends the loading and keeps the rows
        backend.stop()
        main.screen().findViewById<SwipeRefreshLayout>(R.id.swipe_container).pull()
        main.waitForLoader()
        // After the failed pull, the loader is gone and the three earlier rows remain.
        assertEquals(3, list().adapter!!.itemCount)
    }

    @Test
    fun faqListsQuestionsAndAnswersInTheCurrentLanguage() {
        val main = login("281100354321", "Kuwait@789")
        main.openDrawerRow(R.string.title_faq)
        assertEquals(R.id.navigation_Faq, main.destination())
        val list = { main.screen().findViewById<RecyclerView>(R.id.faqRecyclerView) }
        waitFor { list().adapter!!.itemCount > 0 }
        // Questions and answers appear in store order, and mid numbers the rows from 1.
        assertEquals(backend.store.faqs.map { it.FAQ_QUES }, list().rows().map { it.text(R.id.nameLblTxt) })
        assertEquals(backend.store.faqs.map { it.FAQ_ANS }, list().rows().map { it.text(R.id.mobileLblTxt) })
        assertEquals(listOf("1", "2"), list().rows().map { it.text(R.id.mid) })

        // The language toggle recreates the screen in Arabic, still on the FAQ
        main.findViewById<ToggleButton>(R.id.toggleButton).performClick()
        var arabic: MainActivity? = null
        waitFor { arabic = resumed().takeIf { it !== main }; arabic != null }
        assertEquals(R.id.navigation_Faq, arabic!!.destination())
        val rows = { arabic!!.screen().findViewById<RecyclerView>(R.id.faqRecyclerView) }
        waitFor { rows().adapter!!.itemCount > 0 }
        assertEquals(backend.store.faqs.map { it.FAQ_QUES_AR }, rows().rows().map { it.text(R.id.nameLblTxt) })
        assertEquals(backend.store.faqs.map { it.FAQ_ANS_AR }, rows().rows().map { it.text(R.id.mobileLblTxt) })

        // A pull without the server ends the loading and keeps the rows
        backend.stop()
        arabic!!.screen().findViewById<SwipeRefreshLayout>(R.id.swipe_container).pull()
        arabic!!.waitForLoader()
        // The failed reload leaves as many rows as the store has FAQs.
        assertEquals(backend.store.faqs.size, rows().adapter!!.itemCount)
    }

    @Test
    fun contactUsShowsTheCustomerTheContactLinesAndTheInquiryTypes() {
        val main = login()
        main.openDrawerRow(R.string.title_contact_us)
        assertEquals(R.id.navigation_ContactUs, main.destination())
        val screen = main.screen()
        // The customer fields and the contact details fill in separately, so the wait covers one
        // field from each before any value is checked.
        waitFor { screen.text(R.id.name) != "" && screen.text(R.id.mail) != "" }
        assertEquals("Ahmad", screen.text(R.id.name))
        assertEquals("ahmad.hassan@mail.example", screen.text(R.id.email))
        assertEquals("66123456", screen.text(R.id.phone))
        assertEquals("Fahad Al Salem St, Kuwait City", screen.text(R.id.mtitleaddres))
        assertEquals("+965 1800 100", screen.text(R.id.contect))
        assertEquals("care@exchange.example", screen.text(R.id.mail))
        val types = screen.findViewById<PowerSpinnerView>(R.id.mSpinner).getSpinnerRecyclerView()
        waitFor { (types.adapter?.itemCount ?: 0) > 0 }
        // Inquiry types load into the spinner after the screen opens, in the order listed here.
        assertEquals(listOf("General inquiry", "Transfer", "Complaint"), types.rows().map { it.text(R.id.text1) })
    }

    @Test
    fun sendingAnInquiryChecksEachFieldThenSendsItAndClearsTheForm() {
        val main = login("281100354321", "Kuwait@789")
        main.openDrawerRow(R.string.title_contact_us)
        val screen = main.screen()
        val spinner = screen.findViewById<PowerSpinnerView>(R.id.mSpinner)
        waitFor { (spinner.getSpinnerRecyclerView().adapter?.itemCount ?: 0) > 0 }
        val subject = screen.findViewById<RegularEditText>(R.id.subject)
        val comments = screen.findViewById<RegularEditText>(R.id.Comments)
        // Clicks submit and returns the latest toast. If a click shows no new toast, the previous
        // text is returned.
        val submit = { screen.findViewById<RegularButton>(R.id.mSubmit).performClick(); ShadowToast.getTextOfLatestToast() }

        // Validation runs in this order: subject, then inquiry type, then comments. Each missing
        // field shows its own message, and nothing reaches the store until all three are filled.
        assertEquals(main.getString(R.string.toast_subject), submit())
        subject.setText("Rate question")
        assertEquals(main.getString(R.string.toast_Enquiry), submit())
        spinner.getSpinnerRecyclerView().rows()[1].performClick()
        assertEquals("Transfer", screen.text(R.id.mSpinnertitle))
        assertEquals(main.getString(R.string.toast_Comments), submit())
        assertTrue(backend.store.inquiries.isEmpty())

        comments.setText("Is the rate fixed for a day?")
        submit()
        waitFor { ShadowToast.getTextOfLatestToast() == "Thank you, your inquiry has been received" }
        // The request carries the selected type's code rather than the label shown in the spinner.
        assertEquals(listOf(mapOf("CUST_ID" to "281100354321", "INQR_SUBJECT" to "Rate question",
            "INQR_TEXT" to "Is the rate fixed for a day?", "INQR_TYPE" to "TRF")), backend.store.inquiries)
        // After a successful send, the subject, the comments and both spinner texts are cleared.
        assertEquals("", subject.text.toString())
        assertEquals("", comments.text.toString())
        assertEquals("", screen.text(R.id.mSpinnertitle))
        assertEquals("", spinner.text.toString())
    }

    @Test
    fun notificationsTabListsThemAndMarksThemViewedSoTheBadgeGoes() {
        val main = login()
        val badge = main.findViewById<TextView>(R.id.txt_notfication_count)
        waitFor { badge.visibility == View.VISIBLE }
        // The badge shows the unread count padded to two digits.
        assertEquals("01", badge.text.toString())

        main.tap(main.findViewById(R.id.navigation_Settings))
        assertEquals(R.id.navigation_Settings, main.destination())
        assertEquals(main.getString(R.string.title_notifications), main.findViewById<TextView>(R.id.mTitle).text.toString())
        val list = main.screen().findViewById<RecyclerView>(R.id.bnfRecyclerView)
        waitFor { list.adapter!!.itemCount > 0 }
        val rows = list.rows()
        // Rows are listed with the most recent time first.
        assertEquals(listOf("14-Dec-2026,10:00 AM", "01-Dec-2026,11:25 AM"), rows.map { it.text(R.id.timeLblTxt) })
        assertEquals(listOf("New rates", "Beneficiary"), rows.map { it.text(R.id.nameLblTxt) })
        assertEquals(listOf("The Indian Rupee rate has improved.", "Omar Hassan awaits approval."), rows.map { it.text(R.id.mobileLblTxt) })
        assertEquals(View.VISIBLE, main.screen().findViewById<View>(R.id.mCheckout).visibility)

        // Opening the list marks every notification as viewed in the store, so the badge hides.
        waitFor { badge.visibility == View.GONE }
        assertTrue(backend.store.notifications[civilId]!!.all { it.IS_VIEW != null })
    }

    @Test
    fun clearingNotificationsEmptiesTheListForGood() {
        val main = login()
        main.tap(main.findViewById(R.id.navigation_Settings))
        val list = { main.screen().findViewById<RecyclerView>(R.id.bnfRecyclerView) }
        waitFor { list().adapter!!.itemCount == 2 }
        // Waiting for the loader first keeps the clear button's click from landing while the list
        // is still loading.
        main.waitForLoader()
        // Clearing empties the list and the stored notifications, shows the no-data text and hides
        // the button.
        main.screen().findViewById<RegularButton>(R.id.mCheckout).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.notfication_msg) }
        assertEquals(0, list().adapter!!.itemCount)
        assertEquals(View.VISIBLE, main.screen().findViewById<View>(R.id.nodatatext).visibility)
        assertEquals(View.GONE, main.screen().findViewById<View>(R.id.mCheckout).visibility)
        assertTrue(backend.store.notifications[civilId]!!.isEmpty())

        // Leaving the tab and coming back reloads from the store, so the list stays empty.
        main.tap(main.findViewById(R.id.navigation_home))
        main.tap(main.findViewById(R.id.navigation_Settings))
        assertEquals(R.id.navigation_Settings, main.destination())
        waitFor { main.screen().findViewById<View>(R.id.nodatatext).visibility == View.VISIBLE }
        assertEquals(0, list().adapter!!.itemCount)
        assertEquals(View.GONE, main.screen().findViewById<View>(R.id.mCheckout).visibility)
    }
}
