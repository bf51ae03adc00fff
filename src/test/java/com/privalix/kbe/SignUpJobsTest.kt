/*
 * Drives SignUpActivity under Robolectric from the login screen's sign-up button through the
 * pager's four pages: mobile OTP, personal, contact and security information. openSignUp starts
 * the activity from the intent the login screen fired. passMobile, passPersonal and passContact
 * each fill one page validly and press next, and reachSecurity chains them so a test starts at the
 * page it checks. Most checks leave one field wrong, click, and compare the latest toast with a
 * string resource, which pins the order the app validates in. Results are read from the activity's
 * fields and from the backend's store.
 */
package com.privalix.kbe

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.privalix.kbe.Signup.ContactInformationFragment
import com.privalix.kbe.Signup.MobileValidationFragment
import com.privalix.kbe.Signup.PersonalInformationFragment
import com.privalix.kbe.Signup.SecurityInformationFragment
import com.privalix.kbe.Signup.SignUpActivity
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.InstantAutoComplete
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.view.LoginActivity
import com.privalix.kbe.view.TermsAndConditionsActivity
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowToast
import stubs.id
import stubs.str
import java.io.ByteArrayInputStream
import java.time.Duration

/** The sign-up jobs: mobile OTP, personal, contact and security information, registration, terms. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobsTest : AppTest() {
    /**
     * Twelve digits; an eleven-digit ID is refused with toast_civilid. Later checks find the OTP,
     * the customer, the answers and the documents under it in the backend's store.
     */
    private val civilId = "299010112345"
    /**
     * Eight digits; a four-digit number is refused with toast_mobile.
     */
    private val phone = "55123456"
    private val password = "Welcome@2027"

    @Before
    fun freshSignUp() {
        // Utils keeps sign-up values statically, across activities, so each test clears them.
        // English is fixed because assertions compare literal text such as "remaining: 1".
        Utils.setLang("en")
        Utils.otp = ""
        Utils.mCivilID = ""
        Utils.mPhone = ""
    }

    /** Opens sign-up from the login screen's button, as a new user does. */
    private fun openSignUp(): SignUpActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<RegularButton>(R.id.signup).performClick()
        // The click only records the intent. Building SignUpActivity from it keeps any extras the
        // login screen added.
        val next = shadowOf(login).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(SignUpActivity::class.java, next).setup().get()
    }

    /**
     * first throws NoSuchElementException if the pager has not attached a page of type T.
     */
    private inline fun <reified T : Fragment> SignUpActivity.page(): Fragment =
        supportFragmentManager.fragments.first { it is T }

    private inline fun <reified T : Fragment> SignUpActivity.view(id: Int): View = page<T>().requireView().findViewById(id)

    /**
     * Zero-based: 0 mobile, 1 personal, 2 contact, 3 security.
     */
    private fun SignUpActivity.current() = findViewById<ViewPager>(R.id.view_pager).currentItem

    /** Clicks [view] and returns the toast it showed (null if none). */
    private fun toastOf(view: View): String? {
        // Reset first so an older toast can't pass for this click's. Null then means the click
        // showed none, which the tests read as a page passing all its checks.
        ShadowToast.reset()
        view.performClick()
        waitFor { true }
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    private fun type(view: View, text: String) = (view as TextView).setText(text)

    /** Page 1: asks the stand-in for the registration OTP and returns the code it generated. */
    private fun sendOtp(a: SignUpActivity): String {
        type(a.view<MobileValidationFragment>(R.id.mCivilID), civilId)
        type(a.view<MobileValidationFragment>(R.id.mPhone), phone)
        ShadowToast.reset()
        a.view<MobileValidationFragment>(R.id.btnBack).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(a.getString(R.string.toast_otp_sent), ShadowToast.getTextOfLatestToast())
        // Read from the backend's store under the civil ID; getValue throws if the request stored
        // none.
        return backend.store.otps.getValue(civilId)
    }

    private fun passMobile(a: SignUpActivity) {
        // Every passMobile asks for a fresh code and types exactly that one.
        type(a.view<MobileValidationFragment>(R.id.mOtp), sendOtp(a))
        a.view<MobileValidationFragment>(R.id.btnNext).performClick()
        waitFor { a.current() == 1 }
    }

    /** Picks a date in the picker that [field] opens. */
    private fun pickDate(field: View, year: Int, month: Int, day: Int) {
        field.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months are zero-based as in DatePicker, so (1990, 0, 15) shows as "15/01/1990".
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
    }

    /** Picks a row of an autocomplete list as a user does: opens the list and taps the row. */
    private fun pick(list: InstantAutoComplete, index: Int) {
        list.showDropDown()
        val rows = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        // performItemClick hands the item-click listener the row view, position and id, as a tap
        // does.
        rows.performItemClick(rows.adapter.getView(index, null, rows), index, rows.adapter.getItemId(index))
    }

    /** The personal-information page, once its three lists have arrived from the stand-in. */
    private fun personalPage(a: SignUpActivity): View {
        val v = a.page<PersonalInformationFragment>().requireView()
        // The lists come from backend calls after the page appears, so picking before they arrive
        // would find them empty.
        waitFor {
            v.findViewById<InstantAutoComplete>(R.id.mNationalitytitle).adapter != null &&
                v.findViewById<InstantAutoComplete>(R.id.mJabtitle).adapter != null &&
                v.findViewById<PowerSpinnerView>(R.id.mSalary).getSpinnerAdapter<Any>().getItemCount() > 0
        }
        return v
    }

    private fun passPersonal(a: SignUpActivity) {
        val v = personalPage(a)
        // The job list is never picked here, yet the page passes, so the job is not required. The
        // middle name is filled but never demanded.
        type(v.findViewById(R.id.mName), "Sara")
        type(v.findViewById(R.id.mMName), "Noor")
        type(v.findViewById(R.id.mLName), "Khan")
        // Index 1 is stored as "SR2"; gender index 1 becomes "F" and nationality row 1 becomes
        // "IND", as the personal test shows.
        v.findViewById<PowerSpinnerView>(R.id.mSalary).selectItemByIndex(1)
        type(v.findViewById(R.id.mCompany), "Gulf Trading")
        v.findViewById<PowerSpinnerView>(R.id.mGenderSpinner).selectItemByIndex(1)
        pick(v.findViewById(R.id.mNationalitytitle), 1)
        pickDate(v.findViewById(R.id.mDate), 1990, 0, 15)
        pickDate(v.findViewById(R.id.mCivildate), 2030, 5, 30)
        v.findViewById<RegularButton>(R.id.btnNext).performClick()
        waitFor { true }
        assertEquals(2, a.current())
    }

    private fun passContact(a: SignUpActivity) {
        val v = a.page<ContactInformationFragment>().requireView()
        // The email and all six address fields are required, as the contact test shows.
        for ((id, text) in listOf(R.id.mEmail to "sara@mail.com", R.id.mArea to "Salmiya", R.id.mBlock to "4",
                R.id.mStreet to "Amman St", R.id.mBuilding to "12", R.id.mFloor to "3", R.id.mFlat to "7"))
            type(v.findViewById(id), text)
        v.findViewById<RegularButton>(R.id.btnNext).performClick()
        waitFor { true }
    }

    private fun reachSecurity(a: SignUpActivity) {
        passMobile(a)
        passPersonal(a)
        passContact(a)
        assertEquals(3, a.current())
    }

    @Test
    fun requestingTheRegistrationOtpChecksCivilIdAndMobileThenStartsTheCountdown() {
        val a = openSignUp()
        val send = a.view<MobileValidationFragment>(R.id.btnBack)
        type(a.view<MobileValidationFragment>(R.id.mCivilID), "29901011234")
        type(a.view<MobileValidationFragment>(R.id.mPhone), phone)
        assertEquals(a.getString(R.string.toast_civilid), toastOf(send))
        type(a.view<MobileValidationFragment>(R.id.mCivilID), civilId)
        type(a.view<MobileValidationFragment>(R.id.mPhone), "5512")
        assertEquals(a.getString(R.string.toast_mobile), toastOf(send))
        // Neither refused click reached the backend: no code is stored.
        assertTrue(backend.store.otps.isEmpty())

        // The code goes to the phone only: the app neither receives nor keeps it
        sendOtp(a)
        assertEquals("", Utils.otp)
        val timer = a.view<MobileValidationFragment>(R.id.TimerTextView) as BoldTextView
        assertEquals(View.VISIBLE, timer.visibility)
        assertEquals(a.getString(R.string.tv_resend1), (a.view<MobileValidationFragment>(R.id.mtitleOtps) as BoldTextView).text.toString())
        // idleFor advances the paused main looper's clock and runs the countdown ticks that fall
        // due, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(timer.text.toString().startsWith("remaining: 1"))
        assertTrue(!send.isEnabled)

        // When the countdown ends the resend button comes back; after the third code the limit is reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertEquals(View.GONE, timer.visibility)
        sendOtp(a)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        // Each wait of 121 s outlasts a countdown, so this third request is allowed. The store
        // still holds this code after the fourth click, which shows that click sent nothing.
        val third = sendOtp(a)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertEquals(a.getString(R.string.toast_attempt), toastOf(send))
        assertEquals(third, backend.store.otps[civilId])
    }

    @Test
    fun aCivilIdThatIsAlreadyRegisteredGetsTheStandInsErrorAndNoCode() {
        val a = openSignUp()
        val send = a.view<MobileValidationFragment>(R.id.btnBack)
        type(a.view<MobileValidationFragment>(R.id.mCivilID), "285031412345")
        type(a.view<MobileValidationFragment>(R.id.mPhone), phone)
        send.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This civil ID is already registered", ShadowToast.getTextOfLatestToast().trim())
        assertTrue(backend.store.otps.isEmpty())
        assertEquals("", Utils.otp)
        // A refusal starts no countdown, so send stays enabled for another try.
        assertTrue(send.isEnabled)
    }

    @Test
    fun mobileValidationAcceptsOnlyTheSentCodeForTheSameCivilIdAndPhone() {
        val a = openSignUp()
        val otp = sendOtp(a)
        val next = a.view<MobileValidationFragment>(R.id.btnNext)
        // Surely wrong: "654321" if the sent code happens to be "123456", else "123456".
        type(a.view<MobileValidationFragment>(R.id.mOtp), if (otp == "123456") "654321" else "123456")
        ShadowToast.reset()
        next.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == a.getString(R.string.toast_otp_invaild) }
        type(a.view<MobileValidationFragment>(R.id.mOtp), otp)
        // The right code with another phone is refused and the pager stays at 0. The code holds
        // only for the phone it was sent to, and restoring that phone passes.
        type(a.view<MobileValidationFragment>(R.id.mPhone), "55999999")
        assertEquals("Resend otp", toastOf(next))
        assertEquals(0, a.current())
        type(a.view<MobileValidationFragment>(R.id.mPhone), phone)
        next.performClick()
        waitFor { a.current() == 1 }
    }

    @Test
    fun personalInformationListsComeFromTheStandInAndEachMissingFieldIsNamedInOrder() {
        val a = openSignUp()
        passMobile(a)
        val v = personalPage(a)
        val nationality = v.findViewById<InstantAutoComplete>(R.id.mNationalitytitle)
        val job = v.findViewById<InstantAutoComplete>(R.id.mJabtitle)
        val salary = v.findViewById<PowerSpinnerView>(R.id.mSalary)
        // Rows must match the store's nationalities one for one and in order, compared by country
        // code.
        assertEquals(backend.store.nationalities.map { it.COUNTRY_CODE },
            (0 until nationality.adapter.count).map { (nationality.adapter.getItem(it) as com.privalix.kbe.model.Country).COUNTRY_CODE })
        assertEquals(backend.store.lookups.getValue("SALARY_RANGE").size, salary.getSpinnerAdapter<Any>().getItemCount())
        assertEquals(backend.store.lookups.getValue("OCCUPATION").map { it.LOOKUP_ID },
            (0 until job.adapter.count).map { (job.adapter.getItem(it) as com.privalix.kbe.model.LookUP).LOOKUP_ID })

        // Each click names only the first missing field, so the sequence fixes the order: name,
        // last name, salary, company, gender, nationality, birth date, expiry date. The middle
        // name and the job are never named.
        val next = v.findViewById<RegularButton>(R.id.btnNext)
        assertEquals(a.getString(R.string.toast_name), toastOf(next))
        type(v.findViewById(R.id.mName), "Sara")
        assertEquals(a.getString(R.string.toast_last_name), toastOf(next))
        type(v.findViewById(R.id.mLName), "Khan")
        assertEquals(a.getString(R.string.toast_salary), toastOf(next))
        salary.selectItemByIndex(1)
        assertEquals(a.getString(R.string.toast_Company), toastOf(next))
        type(v.findViewById(R.id.mCompany), "Gulf Trading")
        assertEquals(a.getString(R.string.toast_Gender), toastOf(next))
        v.findViewById<PowerSpinnerView>(R.id.mGenderSpinner).selectItemByIndex(1)
        assertEquals(a.getString(R.string.toast_Nationality), toastOf(next))
        pick(nationality, 1)
        pick(job, 2)
        assertEquals(a.getString(R.string.toast_dob), toastOf(next))
        pickDate(v.findViewById(R.id.mDate), 1990, 0, 15)
        assertEquals("15/01/1990", v.findViewById<RegularTextView>(R.id.mDate).text.toString())
        assertEquals(a.getString(R.string.toast_ceb), toastOf(next))
        pickDate(v.findViewById(R.id.mCivildate), 2030, 5, 30)
        assertEquals("30/06/2030", v.findViewById<RegularTextView>(R.id.mCivildate).text.toString())
        assertEquals(1, a.current())
        // The last click shows no toast, and the pager moves from 1 to 2.
        assertEquals(null, toastOf(next))
        assertEquals(2, a.current())
        // Salary index 1 is "SR2", gender index 1 is "F", nationality row 1 is "IND" and job row 2
        // is "OC3"; dates are kept as dd/MM/yyyy.
        assertEquals(listOf("Sara", "Khan", "SR2", "Gulf Trading", "F", "IND", "OC3", "15/01/1990", "30/06/2030"),
            listOf(a.Name, a.lName, a.Salary, a.Compony, a.Gender, a.Nationality, a.job, a.dob, a.expdate))
    }

    @Test
    fun contactInformationChecksTheEmailAndEachAddressFieldThenMovesOn() {
        val a = openSignUp()
        passMobile(a)
        passPersonal(a)
        assertEquals(2, a.current())
        val v = a.page<ContactInformationFragment>().requireView()
        val next = v.findViewById<RegularButton>(R.id.btnNext)
        // An address with no domain ending is refused with toast_email.
        type(v.findViewById(R.id.mEmail), "sara@mail")
        assertEquals(a.getString(R.string.toast_email), toastOf(next))
        type(v.findViewById(R.id.mEmail), "sara@mail.com")
        // Each pair is a field and the toast shown while it is empty. The message is checked, then
        // the field is filled, so the list order is the app's check order.
        for ((id, toast) in listOf(R.id.mArea to R.string.toast_area, R.id.mBlock to R.string.toast_block,
                R.id.mStreet to R.string.toast_street, R.id.mBuilding to R.string.toast_Building,
                R.id.mFloor to R.string.toast_Floor, R.id.mFlat to R.string.toast_flat)) {
            assertEquals(a.getString(toast), toastOf(next))
            type(v.findViewById(id), "7")
        }
        assertEquals(null, toastOf(next))
        assertEquals(3, a.current())
        assertEquals(listOf("sara@mail.com", "7", "7", "7", "7", "7", "7"),
            listOf(a.Email, a.Area, a.Block, a.Street, a.Building, a.Floor, a.Flat))
    }

    @Test
    fun securityInformationChecksEveryFieldThenRegistersAndTheNewCustomerCanLogIn() {
        val a = openSignUp()
        reachSecurity(a)
        val v = a.page<SecurityInformationFragment>().requireView()
        val q = listOf(R.id.spQ1, R.id.spQ2, R.id.spQ3, R.id.spQ4).map { v.findViewById<PowerSpinnerView>(it) }
        // The question lists come from backend calls, so the wait holds until each has items; each
        // list offers three questions.
        waitFor { q.all { it.getSpinnerAdapter<Any>().getItemCount() > 0 } }
        assertEquals(listOf(3, 3, 3, 3), q.map { it.getSpinnerAdapter<Any>().getItemCount() })
        // The same question twice in one level is refused.
        q[0].selectItemByIndex(0)
        ShadowToast.reset()
        // The toast comes from the selection itself, with no button pressed.
        q[1].selectItemByIndex(0)
        assertEquals(a.getString(R.string.toast_spq), ShadowToast.getTextOfLatestToast())

        val next = v.findViewById<RegularButton>(R.id.btnNext)
        // Each pair is an action and the toast the next click must then show, which gives the
        // check order. "Abu" as the first answer is refused with toast_ans1, while "Kuwait"
        // passes. q[1] has not yet got a row different from q[0], so tv_sq2 shows until it gets
        // row 1, and tv_sq3 shows until q[2] and q[3] are chosen.
        val steps = listOf<Pair<() -> Unit, Int>>(
            {} to R.string.toast_password,
            { type(v.findViewById(R.id.mPassword), "Welcome @2027") } to R.string.toast_whitespace,
            { type(v.findViewById(R.id.mPassword), "Welcome2027") } to R.string.toast_valid_password,
            { type(v.findViewById(R.id.mPassword), password) } to R.string.toast_conf_password,
            { type(v.findViewById(R.id.mConfirmPassword), "Welcome@2028") } to R.string.toast_conf_password_conflct,
            { type(v.findViewById(R.id.mConfirmPassword), password) } to R.string.toast_ans,
            { type(v.findViewById(R.id.mAns1), "Abu") } to R.string.toast_ans1,
            { type(v.findViewById(R.id.mAns1), "Kuwait") } to R.string.tv_sq2,
            { q[1].selectItemByIndex(1) } to R.string.toast_ans,
            { type(v.findViewById(R.id.mAns2), "Green") } to R.string.tv_sq3,
            { q[2].selectItemByIndex(0); q[3].selectItemByIndex(2) } to R.string.toast_ans,
            { type(v.findViewById(R.id.mAns3), "Tiger") } to R.string.toast_ans,
            { type(v.findViewById(R.id.mAns4), "Nasser") } to R.string.toast_uplod_civilid1,
        )
        // toastOf resets the log before each click, so each assertion sees only that click's
        // message.
        for ((step, toast) in steps) {
            step()
            assertEquals(a.getString(toast), toastOf(next))
        }

        // Front from the gallery, back from the camera: the chooser starts the system's activity,
        // and the picked image comes back as that activity's result.
        v.findViewById<View>(R.id.constraintLayout1).performClick()
        // Item 1 is the gallery, as the ACTION_PICK check below confirms; item 0 further down is
        // the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // Takes this pick's intent off the started-activity queue, so the ACTION_PICK check reads
        // the second pick's intent.
        shadowOf(a).nextStartedActivity
        // Leaving the photos without one picks nothing
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, Intent())
        assertEquals(a.getString(R.string.toast_uplod_civilid1), toastOf(next))
        val photo = Uri.parse("content://media/external/images/media/7")
        // Lets the content resolver open the picked URI, so the app can read 64 bytes from it.
        shadowOf(a.contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(64)))
        v.findViewById<View>(R.id.constraintLayout1).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val gallery = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, shadowOf(a).nextStartedActivity.action)
        // The gallery returns the URI as the result's data. With the front set, the next click
        // asks for the back.
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertEquals(a.getString(R.string.toast_upload_civilid2), toastOf(next))
        v.findViewById<View>(R.id.btnback).performClick()
        v.findViewById<View>(R.id.constraintLayout3).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val camera = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).nextStartedActivity.action)
        // A capture intent without an output URI returns a small Bitmap in the "data" extra; an
        // 8x8 one is given here.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        // Only the agreement remains, and nothing has been registered yet.
        assertEquals(a.getString(R.string.toast_agre), toastOf(next))
        assertTrue(backend.store.customer(civilId) == null)

        v.findViewById<CheckBox>(R.id.magre).isChecked = true
        next.performClick()
        // Registration goes through the backend, so the wait holds until its result dialog is the
        // latest dialog.
        waitFor { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        val done = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val customer = backend.store.customer(civilId)!!
        assertEquals("Your registration is complete. You can now log in with your civil ID and password.",
            done.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(listOf("Sara", "Noor", "Khan", phone, "IND", "SR2"),
            listOf(customer.USER.CUST_NAME_E, customer.USER.CUST_MIDDLE_NAME, customer.USER.CUST_NAME_A, customer.USER.CUST_TEL, customer.USER.CUST_NATION, customer.USER.SALARY_RANGE))
        val answers = backend.store.secAnswers.filter { it.str("LOGIN_ID") == civilId }
        // Entries are SEQ_ID/question id/answer, sorted by SEQ_ID; id() drops a trailing ".0".
        // Slot 3 holds question 4 (q[2] row 0), and slot 4 holds question 6 (q[3] row 2).
        assertEquals(listOf("1/1/Kuwait", "2/2/Green", "3/4/Tiger", "4/6/Nasser"), answers.sortedBy { it.str("SEQ_ID") }
            .map { it.str("SEQ_ID") + "/" + id(it.str("QUESTION_ID")) + "/" + it.str("ANSWER") })
        val documents = backend.store.documents.filter { it.str("CUST_ID") == civilId && it.str("DOC_TYPE") == "CIVIL_ID" }
        // There is one CIVIL_ID row per side, holding the value the activity kept for that image;
        // sorting by page puts BACK first. The next line rules out both values being empty.
        assertEquals(listOf("BACK" to a.img2, "FRONT" to a.img1), documents.map { it.str("DOC_PAGE") to it.str("DOC_VALUE") }.sortedBy { it.first })
        assertTrue(a.img1.isNotEmpty() && a.img2.isNotEmpty())

        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // The new customer logs in with the same civil ID and password; the welcome line joins
        // first, middle and last name.
        val main = login(civilId, password)
        assertEquals("Welcome Sara Noor Khan", main.findViewById<BoldTextView>(R.id.welcome_name).text.toString())
    }

    @Test
    fun theTermsLinkShowsTheStandInsTerms() {
        val a = openSignUp()
        reachSecurity(a)
        // The terms link opens TermsAndConditionsActivity, which is built from that intent so its
        // extras are kept.
        a.view<SecurityInformationFragment>(R.id.mtitletermsandcondions).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(TermsAndConditionsActivity::class.java.name, next.component!!.className)
        val terms = Robolectric.buildActivity(TermsAndConditionsActivity::class.java, next).setup().get()
        val text = terms.findViewById<BoldTextView>(R.id.tv_termsandcondtions)
        // The terms text arrives from a backend call, so the wait holds until it is set.
        waitFor { text.text.isNotEmpty() }
        assertEquals("Transfers are sent once the payment is captured. Commission and other charges are not refundable.",
            text.text.toString().trim())
        assertEquals(View.GONE, terms.findViewById<View>(R.id.loading).visibility)

        // Started without the extra, the screen asks as a logged-in customer would, and does not crash
        val plain = Robolectric.buildActivity(TermsAndConditionsActivity::class.java).setup().get()
        waitFor { plain.findViewById<View>(R.id.loading).visibility == View.GONE }
    }
}
