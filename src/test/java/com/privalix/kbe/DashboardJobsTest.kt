/*
 * Robolectric tests that log in, move around the main screen through drawer rows and dashboard
 * shortcuts, and compare what the views show with the records in the backend's store. Tests change
 * that store first (favourite flags, copied beneficiaries, copied history), then navigate and use
 * waitFor until the adapters reach the expected counts. Only the tests that check the promotions
 * dialog call startApp before login. Stopping the backend as a last step checks that a screen
 * whose request fails still clears its loader.
 */
package com.privalix.kbe

import android.app.DatePickerDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.utils.CustomDialogClass
import com.privalix.kbe.utils.Utils
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.Bnf
import stubs.History

/** J16–J18: the dashboard, my transfers, and the exchange rates with their calculator. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DashboardJobsTest : AppTest() {

    /** The app's launcher sets the promotions flag each time it starts, as a user opens the app before logging in. */
    private fun startApp() {
        // setup() takes the launcher activity through create, start and resume, so its start-up
        // work has run before login builds the main screen.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
    }

    /**
     * Clicks the shortcut whose label equals the given string resource. Waiting for the loader
     * beforehand means the grid is built before the lookup. Waiting afterwards lets the navigation
     * settle before the caller reads the destination.
     */
    private fun MainActivity.tapShortcut(title: Int) {
        waitForLoader()
        // The click goes to the inner mListItem view, not to the row itself. first throws
        // NoSuchElementException if no label matches, so a renamed title fails the test here.
        screen().findViewById<RecyclerView>(R.id.menuRecyclerView).rows()
            .first { it.text(R.id.textView) == getString(title) }.findViewById<View>(R.id.mListItem).performClick()
        waitForLoader()
    }

    @Test
    fun dashboardShowsShortcutsFavouritesAndPromotionsOnceAndTheStarUnmarksAFavourite() {
        startApp()
        val main = login()
        assertEquals(R.id.navigation_dashboard, main.destination())
        // The labels are compared as one list, so the order of the four shortcuts matters as well
        // as their text.
        val grid = main.screen().findViewById<RecyclerView>(R.id.menuRecyclerView).rows().map { it.text(R.id.textView) }
        assertEquals(listOf(R.string.title_remittance, R.string.title_my_transfers, R.string.title_beneficiary,
            R.string.title_exchange_rate).map { main.getString(it) }, grid)

        val favourites = main.screen().findViewById<RecyclerView>(R.id.bnfRecyclerView)
        // Favourites arrive after the screen is shown, so reading the rows before this wait would
        // see an empty list.
        waitFor { favourites.adapter!!.itemCount > 0 }
        assertEquals(listOf("Meera Hassan"), favourites.rows().map { it.text(R.id.name) })

        // The promotions dialog appears later than the dashboard, and only after the startApp
        // launch above.
        waitFor { ShadowDialog.getLatestDialog() is CustomDialogClass }
        val promo = ShadowDialog.getLatestDialog() as CustomDialogClass
        assertTrue(promo.isShowing)
        // The pager holds one page per promotion in the store.
        assertEquals(backend.store.promotions.size, promo.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        promo.findViewById<ImageView>(R.id.menu_close).performClick()
        assertTrue(!promo.isShowing)

        // Unstarring the only favourite is checked three ways: by the toast, by the stored flag
        // dropping to 0.0, and by the list emptying until the no-data text shows.
        favourites.rows()[0].findViewById<ImageView>(R.id.img_fav).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The beneficiary was removed from your favourites", ShadowToast.getTextOfLatestToast())
        assertEquals(0.0, backend.store.beneficiaries.first { it.BEN_NAME == "Meera Hassan" }.FAV_BNF)
        waitFor { favourites.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, main.screen().findViewById<View>(R.id.nodatatext).visibility)

        main.tapShortcut(R.string.title_exchange_rate)
        assertEquals(R.id.navigation_home, main.destination())
        // A draft favourite's row, bound to the next favourite after a reload, shows that one's star
        listOf("Meera Hassan", "Omar Hassan").forEach { n -> backend.store.beneficiaries.first { it.BEN_NAME == n }.FAV_BNF = 1.0 }
        // The Gson round trip makes a separate copy of the second beneficiary, so setting FAV_BNF
        // on it leaves the original alone. With the two flags set just above, the store now has
        // three favourites, which is why the wait below is for three rows.
        backend.store.beneficiaries += Gson().fromJson(Gson().toJson(backend.store.beneficiaries[1]), Bnf::class.java).apply { FAV_BNF = 1.0 }
        main.openDrawerRow(R.string.title_dashboard)
        assertEquals(R.id.navigation_dashboard, main.destination())
        // Still one CustomDialogClass among all dialogs shown, so coming back to the dashboard
        // does not show promotions a second time.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is CustomDialogClass })
        val again = main.screen().findViewById<RecyclerView>(R.id.bnfRecyclerView)
        waitFor { again.adapter!!.itemCount == 3 }
        main.waitForLoader()
        // Unstarring the first of three rows leaves two. The row now at index 1 must still show
        // its star after the rows rebind.
        again.rows()[0].findViewById<ImageView>(R.id.img_fav).performClick()
        waitFor { again.adapter!!.itemCount == 2 }
        assertEquals(View.VISIBLE, again.rows()[1].findViewById<View>(R.id.img_fav).visibility)

        // Without the server the favourites can't load, and the loader goes all the same
        backend.stop()
        main.openDrawerRow(R.string.title_dashboard)
        // loading_container must be hidden even though the favourites request failed.
        assertEquals(View.GONE, main.findViewById<View>(R.id.loading_container).visibility)
    }

    @Test
    fun anExpiredCivilIdShowsTheServersMessageInsteadOfPromotionsAndItsButtonOpensTheProfile() {
        startApp()
        val main = login("290052298765", "Kuwait@456")
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Your civil ID has expired. Please upload your new civil ID.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // none over every shown dialog means no promotions dialog appeared at any point, not just
        // that one is not on top.
        assertTrue(ShadowDialog.getShownDialogs().none { it is CustomDialogClass })
        main.waitForLoader()
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
        assertEquals(R.id.navigation_profile, main.destination())
    }

    @Test
    fun myTransfersListsPastTransfersAndItsSearchNarrowsByBeneficiary() {
        // Give this customer, who has no security questions, the seeded customer's past transfers
        val gson = Gson()
        // toList iterates over a copy, so appending to history inside the loop does not change the
        // collection being walked. Each record is round-tripped through JSON with the one ID
        // string swapped for the logged-in customer's ID, giving that customer a copy of every
        // seeded transfer.
        backend.store.history.toList().forEach {
            backend.store.history += gson.fromJson(gson.toJson(it).replace("285031412345", "281100354321"), History::class.java)
        }
        val main = login("281100354321", "Kuwait@789")
        main.openDrawerRow(R.string.title_my_transfers)
        assertEquals(R.id.navigation_my_transfers, main.destination())
        val list = main.screen().findViewById<RecyclerView>(R.id.transferRecyclerView)
        waitFor { list.adapter!!.itemCount > 0 }
        val rows = list.rows()
        assertEquals(listOf("Meera Hassan", "Yusuf Hassan"), rows.map { it.text(R.id.name) })
        assertEquals("EFT# 100231", rows[0].text(R.id.eft))
        assertEquals("05/Nov/2026", rows[0].text(R.id.mdate))

        val search = main.screen().findViewById<RegularEditText>(R.id.mBranchAuto)
        // Lowercase input finds the capitalised name, so the search ignores case. menutext is
        // hidden while results exist and shown once none match.
        search.setText("yusuf")
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Yusuf Hassan"), list.rows().map { it.text(R.id.name) })
        assertEquals(View.GONE, main.screen().findViewById<View>(R.id.menutext).visibility)
        search.setText("nobody")
        waitFor { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, main.screen().findViewById<View>(R.id.menutext).visibility)

        // A date range from the picker: the button shows the transfers of those days that match the name
        search.setText("")
        // Clearing the search must bring back both rows before the date range is tried.
        waitFor { list.adapter!!.itemCount == 2 }
        main.screen().findViewById<View>(R.id.evnt1).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from zero, so month 10 is the eleventh month. That is why
        // the field then reads /11/.
        picker.updateDate(2026, 10, 20)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        waitFor { true }
        assertEquals("20/11/2026", main.screen().findViewById<RegularEditText>(R.id.mFromdate).text.toString())
        main.screen().findViewById<RegularEditText>(R.id.mTodate).setText("02/12/2026")
        // With an empty name, only the second transfer falls inside the range.
        main.screen().findViewById<RegularButton>(R.id.mCheckout).performClick()
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Yusuf Hassan"), list.rows().map { it.text(R.id.name) })
        // The typed name narrows the live list to one row, but applying the range then leaves
        // none. The button therefore applies the date range and the name together.
        search.setText("meera")
        waitFor { list.adapter!!.itemCount == 1 }
        main.screen().findViewById<RegularButton>(R.id.mCheckout).performClick()
        waitFor { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, main.screen().findViewById<View>(R.id.menutext).visibility)

        main.openDrawerRow(R.string.title_dashboard)
        // The dashboard shortcut reaches the same destination as the drawer row.
        main.tapShortcut(R.string.title_my_transfers)
        assertEquals(R.id.navigation_my_transfers, main.destination())
    }

    @Test
    fun exchangeRatesShowTheDefaultCurrencyAndConvertBothWays() {
        val main = login()
        main.openDrawerRow(R.string.title_exchange_rate)
        assertEquals(R.id.navigation_home, main.destination())
        val screen = main.screen()
        val send = screen.findViewById<RegularEditText>(R.id.mYouSend)
        val receive = screen.findViewById<RegularEditText>(R.id.mYouReceive)
        val spinner = screen.findViewById<PowerSpinnerView>(R.id.mSpinner)
        // The screen fills the send field only after the rates load, so the assertions wait for
        // that.
        waitFor { send.text.toString() != "" }
        assertEquals("INR", spinner.text.toString())
        assertEquals("INR", screen.text(R.id.mSpinnertitle))
        // The rate shows four decimals, the sent amount three and the received amount two.
        assertEquals("272.5000", screen.text(R.id.mExchangeRate))
        assertEquals("1.000", send.text.toString())
        assertEquals("272.00", receive.text.toString())

        val currencies = spinner.getSpinnerRecyclerView().rows()
        // Spinner rows list the currency codes in store order. Index 3 selects the fourth code,
        // and the title and rate follow it.
        assertEquals(backend.store.rates.map { it.CURR_CODE }, currencies.map { it.text(R.id.text1) })
        currencies[3].performClick()
        assertEquals("USD", screen.text(R.id.mSpinnertitle))
        assertEquals("3.2600", screen.text(R.id.mExchangeRate))
        send.requestFocus()
        send.setText("")
        "12.3456".forEach { send.text!!.append(it.toString()) }
        assertEquals("12.345", send.text.toString())
        assertEquals("", receive.text.toString())
        // Convert fills only the other field and leaves the typed amount as entered.
        screen.findViewById<RegularButton>(R.id.mConvert).performClick()
        assertEquals("12.345", send.text.toString())
        assertEquals("40.00", receive.text.toString())

        receive.requestFocus()
        // Editing the receive field clears the send field. Convert then works backwards: 326 /
        // 3.2600 = 100, shown as 100.000, and the receive field is reformatted to 326.00.
        receive.setText("326")
        assertEquals("", send.text.toString())
        screen.findViewById<RegularButton>(R.id.mConvert).performClick()
        assertEquals("326.00", receive.text.toString())
        assertEquals("100.000", send.text.toString())
        // With the focused field empty the other one is the source, and it keeps its amount
        send.requestFocus()
        send.setText("")
        screen.findViewById<RegularButton>(R.id.mConvert).performClick()
        assertEquals(listOf("100.000", "326.00"), listOf(send.text.toString(), receive.text.toString()))
        receive.requestFocus()
        receive.setText("")
        screen.findViewById<RegularButton>(R.id.mConvert).performClick()
        assertEquals(listOf("100.000", "326.00"), listOf(send.text.toString(), receive.text.toString()))

        send.requestFocus()
        send.setText("")
        "1".repeat(21).forEach { send.text!!.append(it.toString()) }
        assertEquals("1".repeat(20), send.text.toString())

        // Back from another screen lists each rate once again
        main.openDrawerRow(R.string.title_faq)
        main.onBackPressed()
        assertEquals(R.id.navigation_home, main.destination())
        // The lambda looks the spinner up again on each call, because returning from the other
        // screen builds a new view. Keeping the old reference would read a detached spinner.
        val again = { main.screen().findViewById<PowerSpinnerView>(R.id.mSpinner)?.getSpinnerRecyclerView() }
        waitFor { (again()?.adapter?.itemCount ?: 0) > 0 }
        // An exact match with the store means the rates were not appended a second time on return.
        assertEquals(backend.store.rates.map { it.CURR_CODE }, again()!!.rows().map { it.text(R.id.text1) })
    }
}
