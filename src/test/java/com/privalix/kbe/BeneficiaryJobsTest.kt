/*
 * Drives the beneficiary screens of the logged-in app against a backend whose store each test
 * fills beforehand and checks afterwards. bnf appends a row to that store with the next free
 * CUST_NO, so the list shows the customer's existing row first and then the added rows in store
 * order. The helpers find rows by their name text. They also tap a row icon and wait for the reply
 * toast and then the page loader, pick filter menu items, and pick from spinners and dropdown
 * fields. All four tests log in as the same customer and open the list from the drawer.
 */
package com.privalix.kbe

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.privalix.kbe.customwidget.InstantAutoComplete
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.utils.OtpDialog
import com.privalix.kbe.utils.Utils
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stubs.Bnf

/** J26–J29: the beneficiary list, favourites, enable/disable and adding a beneficiary. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class BeneficiaryJobsTest : AppTest() {

    /** A beneficiary of Ravi Kumar (281100354321), who has no security questions. */
    private fun bnf(name: String, bank: String, account: String?, status: String, enabled: Double) = Bnf(
        status, name, account, name, bank, "Kochi Main", "IND", "INR", 2.0, 12.0, "Farwaniya", null, "281100354321",
        "Ravi Kumar", backend.store.beneficiaries.maxOf { it.CUST_NO } + 1, "99345678", enabled, 0.0, 101.0, "BRO",
        "2026-06-01T10:00:00", "BANK"
    ).also { backend.store.beneficiaries += it }

    /**
     * Read afresh on every call, so a wait that polls names() sees the list as each reload leaves
     * it.
     */
    private fun MainActivity.rows() = screen().findViewById<RecyclerView>(R.id.bnfRecyclerView).rows()

    /**
     * Names in adapter order; the tests compare these lists for order as well as content.
     */
    private fun MainActivity.names() = rows().map { it.text(R.id.name) }

    /**
     * first throws NoSuchElementException when no row has that name, so the row must already be on
     * screen.
     */
    private fun MainActivity.row(name: String) = rows().first { it.text(R.id.name) == name }

    /** Taps a row's icon and waits for the stand-in's answer and the reloaded list. */
    private fun MainActivity.tap(name: String, icon: Int): String {
        // Cleared so that a toast left from an earlier step cannot end the wait below.
        ShadowToast.reset()
        row(name).findViewById<View>(icon).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        waitForLoader()
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Drawables loaded from one resource share a ConstantState, so equal states mean the icon
     * shows that resource, whichever drawable object holds it.
     */
    private fun ImageView.shows(drawable: Int) =
        this.drawable.constantState == ContextCompat.getDrawable(context, drawable)!!.constantState

    private fun MainActivity.filter(title: Int): List<String> {
        screen().findViewById<View>(R.id.filter).performClick()
        // The filter button opens a popup menu, and its item is found by the title a user reads.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == getString(title) }
        // The item's listener is called directly through the shadow, as a tap on that item would
        // call it, and the names are read straight after.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        return names()
    }

    /**
     * Pull to refresh: the gesture ends in a view animation that calls the layout's listener, and
     * Robolectric does not run that animation, so the listener the screen set is called as its end would.
     */
    private fun MainActivity.pullToRefresh() {
        val swipe = screen().findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        // mListener is private to SwipeRefreshLayout and is reached by reflection;
        // getDeclaredField throws NoSuchFieldException when the class has no field of that name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Waits out the loader the reload shows, so the rows read next come from the reloaded
        // list.
        waitForLoader()
    }

    private fun MainActivity.spinner(id: Int) = screen().findViewById<PowerSpinnerView>(id)

    /**
     * Zero while the spinner has no adapter yet, so the waits can poll before a list has loaded.
     */
    private fun PowerSpinnerView.items() = getSpinnerRecyclerView().adapter?.itemCount ?: 0

    private fun MainActivity.field(id: Int) = screen().findViewById<InstantAutoComplete>(id)

    /**
     * Likewise zero until the dropdown field has an adapter.
     */
    private fun InstantAutoComplete.items() = adapter?.count ?: 0

    /** Opens the field's list and taps its item [i]. */
    private fun InstantAutoComplete.pick(i: Int) {
        showDropDown()
        // The field's dropdown is the latest ListPopupWindow, and its child views appear only once
        // the main looper has run, hence the wait for child i.
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        waitFor { list.childCount > i }
        // Calls the field's item listener with position i and that item's id, as a tap on the row
        // does.
        list.performItemClick(list.getChildAt(i), i, list.adapter.getItemId(i))
        // waitFor { true } runs the main looper once, so whatever the pick starts, such as loading
        // the next list, is under way before the caller goes on.
        waitFor { true }
    }

    /** Taps Add, as a user can only while it is enabled, and returns the toast it shows, if any. */
    private fun MainActivity.add(): String? {
        waitForLoader()
        val add = screen().findViewById<View>(R.id.addBNF)
        // Fails the test if Add is disabled, since a real tap would then do nothing.
        assertTrue(add.isEnabled)
        ShadowToast.reset()
        add.performClick()
        // One pass of the main looper lets a validation toast appear; null comes back when the tap
        // raised none.
        waitFor { true }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun beneficiaryListShowsWaitingRowsWithoutActionsSearchesFiltersAndRefreshes() {
        // One approved row that is disabled, and one waiting row with status dft that is enabled
        // but has no account.
        bnf("Hari Kumar", "HDFC Bank", "50100999888", "apr", 0.0)
        bnf("Omar Kumar", "Muthoot Finance", null, "dft", 1.0)
        val main = login("281100354321", "Kuwait@789")
        main.openDrawerRow(R.string.title_beneficiary)
        assertEquals(R.id.navigation_Beneficiary, main.destination())
        // Polled, since the rows may still be arriving after the loader has gone.
        waitFor { main.names() == listOf("Lakshmi Kumar", "Hari Kumar", "Omar Kumar") }

        val omar = main.row("Omar Kumar")
        assertEquals(main.getString(R.string.Waiting), omar.text(R.id.mStatus))
        // A row without an account number shows a dash.
        assertEquals("-", omar.text(R.id.account))
        assertEquals(View.GONE, omar.findViewById<View>(R.id.img_fav).visibility)
        assertEquals(View.GONE, omar.findViewById<View>(R.id.img_enable).visibility)
        // Tapping a waiting row's status does not navigate away.
        omar.findViewById<View>(R.id.mStatus).performClick()
        assertEquals(R.id.navigation_Beneficiary, main.destination())
        val lakshmi = main.row("Lakshmi Kumar")
        assertEquals(main.getString(R.string.tv_send_monoy1), lakshmi.text(R.id.mStatus).trim())
        // The bank column shows the bank name followed by its branch in parentheses.
        assertEquals("State Bank of India (Mumbai Fort)", lakshmi.text(R.id.bank))
        assertEquals(View.VISIBLE, lakshmi.findViewById<View>(R.id.img_fav).visibility)

        // The search icon toggles the search field: this tap shows it, and the tap at the end of
        // this block hides it.
        main.screen().findViewById<View>(R.id.imageViewStep4).performClick()
        val search = main.screen().findViewById<RegularEditText>(R.id.mStep1title4)
        assertEquals(View.VISIBLE, search.visibility)
        // The search matches bank names, account digits and beneficiary names, ignoring case, as
        // these three inputs show; an empty search brings every row back.
        search.setText("hdfc")
        waitFor { main.names() == listOf("Hari Kumar") }
        search.setText("3005554")
        waitFor { main.names() == listOf("Lakshmi Kumar") }
        search.setText("omar")
        waitFor { main.names() == listOf("Omar Kumar") }
        search.setText("")
        waitFor { main.names().size == 3 }
        main.screen().findViewById<View>(R.id.imageViewStep4).performClick()
        assertEquals(View.GONE, search.visibility)

        // Active keeps only approved, enabled rows, so inactive takes both the disabled row and
        // the waiting one, even though the waiting row is enabled.
        assertEquals(listOf("Lakshmi Kumar"), main.filter(R.string.tv_Favorite))
        assertEquals(listOf("Lakshmi Kumar"), main.filter(R.string.tv_Active))
        assertEquals(listOf("Hari Kumar", "Omar Kumar"), main.filter(R.string.tv_in_Active))
        // All is chosen last so the rest of the test sees the unfiltered list.
        assertEquals(listOf("Lakshmi Kumar", "Hari Kumar", "Omar Kumar"), main.filter(R.string.tv_all))

        // The store is changed behind the screen, so the rows change only after the refresh below.
        backend.store.beneficiaries.first { it.BEN_NAME == "Omar Kumar" }.APPROVAL_STATUS = "apr"
        bnf("Sita Kumar", "HDFC Bank", "50100777666", "dft", 1.0)
        main.pullToRefresh()
        // The new request is appended at the end, and the newly approved row now shows the
        // send-money text.
        waitFor { main.names() == listOf("Lakshmi Kumar", "Hari Kumar", "Omar Kumar", "Sita Kumar") }
        assertEquals(main.getString(R.string.tv_send_monoy1), main.row("Omar Kumar").text(R.id.mStatus).trim())
        assertEquals(main.getString(R.string.Waiting), main.row("Sita Kumar").text(R.id.mStatus))

        // A reload that fails takes the page loader away again, so the list stays usable
        backend.stop()
        main.pullToRefresh()
        // The failed reload keeps the four rows already shown.
        assertEquals(4, main.names().size)
    }

    @Test
    fun theStarMarksAndUnmarksAFavouriteAndTheListShowsTheNewState() {
        // Approved and enabled but not a favourite, so its star starts as fav, the unmarked icon.
        bnf("Hari Kumar", "HDFC Bank", "50100999888", "apr", 1.0)
        val main = login("281100354321", "Kuwait@789")
        main.openDrawerRow(R.string.title_beneficiary)
        val hari = backend.store.beneficiaries.first { it.BEN_NAME == "Hari Kumar" }
        waitFor { main.names().size == 2 }
        assertTrue(main.row("Hari Kumar").findViewById<ImageView>(R.id.img_fav).shows(R.drawable.fav))

        // marked while a search shows only that row
        main.screen().findViewById<View>(R.id.imageViewStep4).performClick()
        val search = main.screen().findViewById<RegularEditText>(R.id.mStep1title4)
        search.setText("hari")
        waitFor { main.names() == listOf("Hari Kumar") }
        // The reply toast confirms the mark, the store records FAV_BNF 1.0, and the icon turns to
        // g_fav.
        assertEquals("The beneficiary was added to your favourites", main.tap("Hari Kumar", R.id.img_fav))
        assertEquals(1.0, hari.FAV_BNF)
        waitFor { main.row("Hari Kumar").findViewById<ImageView>(R.id.img_fav).shows(R.drawable.g_fav) }
        // The reload keeps the search text, so only the searched row is still listed.
        assertEquals(listOf("Hari Kumar"), main.names())
        search.setText("")
        waitFor { main.names().size == 2 }
        assertEquals(listOf("Lakshmi Kumar", "Hari Kumar"), main.filter(R.string.tv_Favorite))
        // Reset to all rows before the next tap.
        main.filter(R.string.tv_all)

        // The existing row starts as a favourite, so the same star unmarks it and sets FAV_BNF to
        // 0.0.
        assertEquals("The beneficiary was removed from your favourites", main.tap("Lakshmi Kumar", R.id.img_fav))
        assertEquals(0.0, backend.store.beneficiaries.first { it.BEN_NAME == "Lakshmi Kumar" }.FAV_BNF)
        waitFor { main.row("Lakshmi Kumar").findViewById<ImageView>(R.id.img_fav).shows(R.drawable.fav) }
        assertEquals(listOf("Hari Kumar"), main.filter(R.string.tv_Favorite))
    }

    @Test
    fun theSwitchDisablesABeneficiaryWhichLeavesTheRemittanceListAndEnablesItAgain() {
        bnf("Hari Kumar", "HDFC Bank", "50100999888", "apr", 1.0)
        val main = login("281100354321", "Kuwait@789")
        main.openDrawerRow(R.string.title_beneficiary)
        val lakshmi = backend.store.beneficiaries.first { it.BEN_NAME == "Lakshmi Kumar" }

        // Active is chosen first so the reload after the switch shows that the filter is kept.
        assertEquals(listOf("Lakshmi Kumar", "Hari Kumar"), main.filter(R.string.tv_Active))
        assertEquals("The beneficiary has been disabled", main.tap("Lakshmi Kumar", R.id.img_enable))
        // The third argument is the delta that assertEquals allows between doubles.
        assertEquals(0.0, lakshmi.ENABLED_BNF, 0.0)
        // The reloaded list is narrowed by the chosen filter again
        waitFor { main.names() == listOf("Hari Kumar") }
        assertEquals(listOf("Lakshmi Kumar"), main.filter(R.string.tv_in_Active))
        // A disabled row hides its status text, and its switch shows the enabled drawable.
        assertEquals(View.GONE, main.row("Lakshmi Kumar").findViewById<View>(R.id.mStatus).visibility)
        assertTrue(main.row("Lakshmi Kumar").findViewById<ImageView>(R.id.img_enable).shows(R.drawable.enabled))
        main.filter(R.string.tv_all)

        // The floating button opens the remittance screen, whose beneficiary spinner leaves out
        // the disabled row.
        main.findViewById<View>(R.id.fab).performClick()
        waitFor { main.destination() == R.id.navigation_remittance }
        val spinner = main.screen().findViewById<PowerSpinnerView>(R.id.mSpinner)
        // The spinner's items load from the backend, so they are polled for before one is chosen.
        waitFor { (spinner.getSpinnerRecyclerView().adapter?.itemCount ?: 0) > 0 }
        spinner.selectItemByIndex(0)
        assertEquals(1, spinner.getSpinnerRecyclerView().adapter!!.itemCount)
        assertEquals("Hari Kumar", spinner.text.toString())

        // Back on the list, the same switch enables the row again and brings back its status text.
        main.openDrawerRow(R.string.title_beneficiary)
        assertEquals("The beneficiary has been enabled", main.tap("Lakshmi Kumar", R.id.img_enable))
        assertEquals(1.0, lakshmi.ENABLED_BNF, 0.0)
        waitFor { main.row("Lakshmi Kumar").findViewById<View>(R.id.mStatus).visibility == View.VISIBLE }
    }

    @Test
    fun addBeneficiaryCascadesItsListsChecksEachFieldAsksTheOtpAndTheNewOneAwaitsApproval() {
        val main = login("281100354321", "Kuwait@789")
        main.openDrawerRow(R.string.title_beneficiary)
        main.screen().findViewById<View>(R.id.mSteap3).performClick()
        waitFor { main.destination() == R.id.navigation_AddBeneficiary }
        val name = main.screen().findViewById<RegularEditText>(R.id.mBNFName)
        val account = main.screen().findViewById<RegularEditText>(R.id.mBNFAccountNumber)
        // Country, relation and nationality load as the screen opens; the other lists wait for the
        // choice above them.
        waitFor { main.spinner(R.id.mContrySpinner).items() == 2 && main.spinner(R.id.mRelationSpinner).items() == 3 &&
            main.field(R.id.mNationalitySpinnertext).items() == 4 }

        main.spinner(R.id.mContrySpinner).selectItemByIndex(0)
        name.setText("Anil Kumar")
        assertEquals("India", main.screen().text(R.id.mContrySpinnertext))
        // Clear empties both the country and the name, and Add then asks for the country first.
        main.screen().findViewById<View>(R.id.clearBNF).performClick()
        assertEquals(listOf("", ""), listOf(main.screen().text(R.id.mContrySpinnertext), name.text.toString()))
        assertEquals(main.getString(R.string.toast_Contry), main.add())

        // Each choice fills the next list: the country brings currencies, and the currency brings
        // transfer and account types. Each Add names one missing field, in the order country,
        // currency, name, transfer type, account number, account type, bank, branch, nationality,
        // relation.
        main.spinner(R.id.mContrySpinner).selectItemByIndex(0)
        waitFor { main.spinner(R.id.mCurencySpinner).items() == 2 }
        assertEquals(main.getString(R.string.toast_Curency), main.add())
        main.spinner(R.id.mCurencySpinner).selectItemByIndex(0)
        waitFor { main.spinner(R.id.mTransferTypeSpinner).items() == 2 && main.spinner(R.id.mAccountTypeSpinner).items() == 2 }
        assertEquals(main.getString(R.string.toast_Beneficiary), main.add())
        name.setText("Anil Kumar")
        assertEquals(main.getString(R.string.toast_tranfer), main.add())
        // a cash pickup has no account number
        main.spinner(R.id.mTransferTypeSpinner).selectItemByIndex(1)
        // Transfer type 1 narrows the banks to one and locks the account field; type 0 brings two
        // banks and unlocks it.
        waitFor { main.field(R.id.mBanksSpinnertext).items() == 1 }
        assertFalse(account.isEnabled)
        main.spinner(R.id.mTransferTypeSpinner).selectItemByIndex(0)
        waitFor { main.field(R.id.mBanksSpinnertext).items() == 2 }
        assertTrue(account.isEnabled)
        assertEquals(main.getString(R.string.toast_accountno), main.add())
        account.setText("50100444555")
        assertEquals(main.getString(R.string.toast_accounttype), main.add())
        main.spinner(R.id.mAccountTypeSpinner).selectItemByIndex(0)
        assertEquals(main.getString(R.string.toast_bank), main.add())
        // a branch picked for another bank is not kept for the bank picked next
        main.field(R.id.mBanksSpinnertext).pick(0)
        waitFor { main.field(R.id.mBranchAutotext).items() == 2 }
        main.field(R.id.mBranchAutotext).pick(1)
        main.field(R.id.mBanksSpinnertext).pick(1)
        // Picking the second bank reloads its branches and empties the branch text.
        waitFor { main.field(R.id.mBranchAutotext).items() == 1 }
        assertEquals("HDFC Bank", main.field(R.id.mBanksSpinnertext).text.toString())
        assertEquals("", main.field(R.id.mBranchAutotext).text.toString())
        assertEquals(main.getString(R.string.toast_Branch), main.add())
        main.field(R.id.mBranchAutotext).pick(0)
        assertEquals(main.getString(R.string.toast_Nationality), main.add())
        main.field(R.id.mNationalitySpinnertext).pick(1)
        assertEquals(main.getString(R.string.toast_Relation), main.add())
        main.spinner(R.id.mRelationSpinner).selectItemByIndex(1)

        val before = backend.store.beneficiaries.size
        // With every field set, Add sends the OTP and opens the dialog instead of adding the
        // beneficiary at once.
        main.add()
        waitFor { ShadowDialog.getLatestDialog() is OtpDialog }
        assertEquals(main.getString(R.string.toast_otp_sent), ShadowToast.getTextOfLatestToast())
        val dialog = ShadowDialog.getLatestDialog() as OtpDialog
        // The backend store keeps the code it sent, keyed by the customer's civil ID, so the test
        // can type it as the phone's owner would.
        val sent = backend.store.otps.getValue("281100354321")
        // The code goes to the phone only: the app neither receives nor keeps it
        assertNotEquals(sent, Utils.otp)
        // Any six digits other than the sent code; the dialog submits as soon as six are typed.
        dialog.findViewById<RegularEditText>(R.id.firstPinView).setText(if (sent == "111111") "222222" else "111111")
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.toast_otp_invaild) }
        // A rejected code adds nothing to the store.
        assertEquals(before, backend.store.beneficiaries.size)
        ShadowToast.reset()
        dialog.findViewById<RegularEditText>(R.id.firstPinView).setText(sent)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The beneficiary has been added and awaits approval", ShadowToast.getTextOfLatestToast())
        // A correct code ends in the success toast and a dismissed dialog.
        assertFalse(dialog.isShowing)
        val added = backend.store.beneficiaries.last()
        // The new record holds the typed name and account, the picked bank and branch, type BANK,
        // relation BRO, waiting status dft and the customer's ID.
        assertEquals(listOf("Anil Kumar", "50100444555", "HDFC Bank", "Chennai Anna Salai", "BANK", "BRO", "dft", "281100354321"),
            listOf(added.BEN_NAME, added.BEN_ACT, added.BNF_BANK_CODE_EN, added.BRN_NAME, added.TRANSFER_TYPE, added.REL_TO_BNF,
                added.APPROVAL_STATUS, added.CUST_ID))
        // After the add, the form is empty again, as after the clear button.
        assertEquals(listOf("", ""), listOf(main.screen().text(R.id.mContrySpinnertext), name.text.toString()))

        // the cleared form asks again for the bank, branch and nationality picked for the last one
        main.spinner(R.id.mContrySpinner).selectItemByIndex(0)
        main.spinner(R.id.mCurencySpinner).selectItemByIndex(0)
        name.setText("Anil Kumar")
        main.spinner(R.id.mTransferTypeSpinner).selectItemByIndex(0)
        account.setText("50100444555")
        main.spinner(R.id.mAccountTypeSpinner).selectItemByIndex(0)
        main.spinner(R.id.mRelationSpinner).selectItemByIndex(1)
        assertEquals(main.getString(R.string.toast_bank), main.add())
        main.field(R.id.mBanksSpinnertext).pick(1)
        waitFor { main.field(R.id.mBranchAutotext).items() == 1 }
        main.field(R.id.mBranchAutotext).pick(0)
        assertEquals(main.getString(R.string.toast_Nationality), main.add())

        main.openDrawerRow(R.string.title_beneficiary)
        waitFor { "Anil Kumar" in main.names() }
        val row = main.row("Anil Kumar")
        // The new beneficiary shows as waiting and has no star, like the other waiting row.
        assertEquals(main.getString(R.string.Waiting), row.text(R.id.mStatus))
        assertEquals(View.GONE, row.findViewById<View>(R.id.img_fav).visibility)
    }
}
