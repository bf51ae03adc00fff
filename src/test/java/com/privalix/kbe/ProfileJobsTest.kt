/*
 * Checks the profile screen's details, the security-question update with its OTP step, civil ID
 * and document uploads, and the security-question check that stands before five screens. Tests
 * prepare data in backend.store, drive the app through the drawer and the MainActivity helpers
 * from AppTest, and then assert on the store's secAnswers, documents and otps. The Config
 * qualifiers fix the screen size and density, so layouts and RecyclerView rows come out the same
 * on every run. Image picking fakes the result of the camera or the photo picker, so the upload
 * screens get a picture without leaving the app.
 */
package com.privalix.kbe

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowToast
import stubs.id
import stubs.str
import java.io.ByteArrayInputStream

/** J37–J41: the profile, its security questions and uploads, and the security-question check. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ProfileJobsTest : AppTest() {

    /** The security-question check, once it has the customer's stored questions. */
    private fun MainActivity.checkScreen(): View {
        // The check screen first shows placeholder labels; the test waits until the first title
        // differs from lbl_question_1, which means the stored question has arrived.
        val check = screen()
        waitFor { check.text(R.id.titleQt1) != getString(R.string.lbl_question_1) }
        return check
    }

    /** Opens the profile from the drawer and waits for its question lists. */
    private fun MainActivity.openProfileQuestions(): View {
        // Waits until spQ4's list has items, which the test uses as the sign that the question
        // lists have loaded.
        openDrawerRow(R.string.title_profile)
        val s = screen()
        waitFor { s.findViewById<PowerSpinnerView>(R.id.spQ4).getSpinnerRecyclerView().adapter!!.itemCount > 0 }
        return s
    }

    @Test
    fun profileShowsTheCustomersDetailsTwoFavouritesAndTheQuestionLists() {
        // Marks this customer's beneficiaries as favourites with FAV_BNF set to 1.0, so the
        // profile has two favourites to show.
        backend.store.beneficiaries.filter { it.CUST_ID == "285031412345" }.forEach { it.FAV_BNF = 1.0 }
        val main = login()
        val s = main.openProfileQuestions()
        assertEquals(R.id.navigation_profile, main.destination())
        waitFor { s.text(R.id.texttitleCivilidfav1) == "Yusuf Hassan" }
        assertEquals("Ahmad Ali Hassan", s.text(R.id.textView))
        assertEquals("ahmad.hassan@mail.example", s.text(R.id.textemail))
        assertEquals("285031412345", s.text(R.id.texttitleCivilid))
        assertEquals("(+965) 66123456", s.text(R.id.textphone))
        // The address is expected in this exact order and punctuation, including the uneven spaces
        // around its commas.
        assertEquals("Flat: 3, Floor: 2 , Building: 12 ,Street: Salem Al Mubarak St, Block: 4 ,Salmiya, Kerala", s.text(R.id.texttitleCivilidadd))
        assertEquals("14-Mar-1985", s.text(R.id.textdob))
        assertEquals("Expiry date: 31-Jan-2030", s.text(R.id.texttitleCivilexp))
        assertEquals("Meera Hassan", s.text(R.id.texttitleCivilidfav))
        val questions = { id: Int -> s.findViewById<PowerSpinnerView>(id).getSpinnerRecyclerView().rows().map { it.text(R.id.text1) } }
        // spQ2 must list the questions stored under key "1" and spQ3 those stored under key "2",
        // in the store's order.
        assertEquals(backend.store.secQuestions["1"]!!.map { it.QUESTION }, questions(R.id.spQ2))
        assertEquals(backend.store.secQuestions["2"]!!.map { it.QUESTION }, questions(R.id.spQ3))
        // The civil ID upload link stays hidden for this customer, whose civil ID has not expired.
        assertEquals(View.GONE, s.findViewById<View>(R.id.uplodCivilexp).visibility)
        main.tap(s.findViewById(R.id.mUpdatedoc))
        assertEquals(R.id.navigation_suportdoc, main.destination())

        // No document upload for this customer; an expired civil ID shows the upload link
        val other = login("281100354321", "Kuwait@789")
        // The second customer's profile hides the document upload link.
        other.openDrawerRow(R.string.title_profile)
        waitFor { other.screen().text(R.id.texttitleCivilid) == "281100354321" }
        assertEquals(View.GONE, other.screen().findViewById<View>(R.id.mUpdatedoc).visibility)
        // For the customer with an expired civil ID, the upload link on the profile leads to the
        // civil ID screen.
        val expired = login("290052298765", "Kuwait@456")
        expired.openDrawerRow(R.string.title_profile)
        waitFor { expired.screen().text(R.id.texttitleCivilid) == "290052298765" }
        expired.tap(expired.screen().findViewById(R.id.uplodCivilexp))
        assertEquals(R.id.navigation_civilid, expired.destination())
    }

    @Test
    fun updatingTheSecurityQuestionsChecksTheChoicesAsksForAnOtpAndTheCheckThenAsksTheNewQuestions() {
        val main = login()
        val s = main.openProfileQuestions()
        val q = listOf(R.id.spQ1, R.id.spQ2, R.id.spQ3, R.id.spQ4).map { s.findViewById<PowerSpinnerView>(it) }
        val update = s.findViewById<View>(R.id.mUpdate)
        val answers = listOf(R.id.mAns1, R.id.mAns2, R.id.mAns3, R.id.mAns4).map { s.findViewById<RegularEditText>(it) }

        // Picking index 2 in the second list after index 2 in the first is refused with toast_spq,
        // and the second spinner is left empty.
        q[0].selectItemByIndex(2)
        q[1].selectItemByIndex(2)
        assertEquals(main.getString(R.string.toast_spq), ShadowToast.getTextOfLatestToast())
        assertEquals("", q[1].text.toString())
        q[1].selectItemByIndex(0)
        q[2].selectItemByIndex(2)
        q[3].selectItemByIndex(1)
        // The third answer has only two characters, so Update is refused with toast_ans1 until it
        // is replaced by a longer one.
        answers.zip(listOf("Salmiya School", "Kuwait", "Al", "Machboos")).forEach { (field, text) -> field.setText(text) }
        update.performClick()
        assertEquals(main.getString(R.string.toast_ans1), ShadowToast.getTextOfLatestToast())
        answers[2].setText("Al Sabah")
        update.performClick()

        // The code goes by SMS to the customer's phone; the user types it into the dialog
        waitFor { ShadowDialog.getLatestDialog() is OtpDialog }
        // The OTP dialog opens with the sent toast, and the code stays in the server's store;
        // Utils.otp must not hold it.
        assertEquals(main.getString(R.string.toast_otp_sent), ShadowToast.getTextOfLatestToast())
        val otp = ShadowDialog.getLatestDialog() as OtpDialog
        assertNotEquals(backend.store.otps["285031412345"], Utils.otp)
        // getValue throws if the store has no code for the customer, so the test also fails when
        // no OTP was sent.
        otp.findViewById<RegularEditText>(R.id.firstPinView).setText(backend.store.otps.getValue("285031412345"))
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.successfully) }
        assertEquals(false, otp.isShowing)
        // Each stored answer is written as SEQ_ID, id of QUESTION_ID and ANSWER joined by slashes,
        // sorted by SEQ_ID, so all four saved answers are compared in one list.
        assertEquals(listOf("1/3/Salmiya School", "2/1/Kuwait", "3/6/Al Sabah", "4/5/Machboos"),
            backend.store.secAnswers.filter { it.str("LOGIN_ID") == "285031412345" }.sortedBy { it.str("SEQ_ID") }
                .map { it.str("SEQ_ID") + "/" + id(it.str("QUESTION_ID")) + "/" + it.str("ANSWER") })
        // After saving, all four spinners are cleared.
        assertEquals(listOf("", "", "", ""), q.map { it.text.toString() })
        main.waitForLoader()

        // The check before a remittance asks the new questions
        main.openDrawerRow(R.string.title_remittance)
        // A remittance first passes the security-question check, which must ask one of the newly
        // saved questions.
        assertEquals(R.id.navigation_sec_questions, main.destination())
        val check = main.checkScreen()
        assertEquals("What was the name of your first school?", check.text(R.id.titleQt1))
        // The answer is typed in lowercase while it was saved capitalised, and it is still
        // accepted, so the check ignores case.
        check.findViewById<RegularEditText>(R.id.mQt1).setText("salmiya school")
        check.findViewById<View>(R.id.mValidate).performClick()
        assertEquals("What is your mother's maiden name?", check.text(R.id.titleQt2))
        check.findViewById<RegularEditText>(R.id.mQt2).setText("Al Sabah")
        check.findViewById<View>(R.id.mValidate).performClick()
        assertEquals(R.id.navigation_remittance, main.destination())
    }

    @Test
    fun aWrongOtpStoresNoAnswers() {
        val main = login()
        val s = main.openProfileQuestions()
        val q = listOf(R.id.spQ1, R.id.spQ2, R.id.spQ3, R.id.spQ4).map { s.findViewById<PowerSpinnerView>(it) }
        // Picks indexes 0, 1, 0 and 1 and the same answer in all four fields, a set of choices
        // that reaches the OTP step.
        q.zip(listOf(0, 1, 0, 1)).forEach { (spinner, i) -> spinner.selectItemByIndex(i) }
        listOf(R.id.mAns1, R.id.mAns2, R.id.mAns3, R.id.mAns4).forEach { s.findViewById<RegularEditText>(it).setText("Salwa") }
        main.tap(s.findViewById(R.id.mUpdate))
        val otp = ShadowDialog.getLatestDialog() as OtpDialog
        val code = backend.store.otps.getValue("285031412345")
        // Chooses a six-digit code sure to differ from the real one: 222222 when the real code is
        // 111111, otherwise 111111.
        otp.findViewById<RegularEditText>(R.id.firstPinView).setText(if (code == "111111") "222222" else "111111")
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.toast_otp_invaild) }
        assertTrue(otp.isShowing)
        // A refused code keeps the dialog open and leaves the customer's earlier answers
        // untouched.
        assertEquals(listOf("Kochi", "Blue", "Rocky", "Biryani"),
            backend.store.secAnswers.filter { it.str("LOGIN_ID") == "285031412345" }.map { it.str("ANSWER") })
    }

    /**
     * A user who has let the app use the camera and the photos picks an image for the upload area [area],
     * or leaves the camera or picker without one, which then gives back [cancelled].
     */
    private fun MainActivity.pickImage(area: View, fromGallery: Boolean, cancelled: Intent? = null) {
        // Granting both permissions first means the tap goes straight to the source chooser
        // without a permission request.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        area.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(if (fromGallery) R.id.btnBrowse else R.id.btnCamera).performClick()
        // Takes the camera or picker intent the app started for a result, so receiveResult can
        // deliver the answer to the activity.
        val started = shadowOf(this).nextStartedActivityForResult
        if (cancelled != null) {
            // A cancelled result carries the given intent, so callers can test both an empty
            // intent and one with an empty extras bundle.
            shadowOf(this).receiveResult(started.intent, Activity.RESULT_CANCELED, cancelled)
        } else if (fromGallery) {
            assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
            // The content resolver serves 64 zero bytes for this URI, so the app can open the
            // picked image.
            val photo = Uri.parse("content://media/external/images/media/7")
            shadowOf(contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(64)))
            shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(photo))
        } else {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
            // The camera's result carries an 8 by 8 bitmap in the "data" extra.
            shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK,
                Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        }
    }

    /**
     * An image view still shows its placeholder when its drawable was created from
     * R.drawable.image_placeholder.
     */
    private fun View.showsPlaceholder(id: Int) =
        shadowOf(findViewById<ImageView>(id).drawable).createdFromResId == R.drawable.image_placeholder

    @Test
    fun uploadingTheCivilIdNeedsBothSidesAndSendsThemToTheServer() {
        // Only the customer with an expired civil ID is offered this upload, from the profile's
        // link.
        val main = login("290052298765", "Kuwait@456")
        main.openDrawerRow(R.string.title_profile)
        main.tap(main.screen().findViewById(R.id.uplodCivilexp))
        assertEquals(R.id.navigation_civilid, main.destination())
        val s = main.screen()
        val next = s.findViewById<View>(R.id.btnNext)

        main.pickImage(s.findViewById(R.id.constraintLayout1), fromGallery = true)
        assertFalse(s.showsPlaceholder(R.id.imageView1))
        // Cancelling the back-side pick leaves imageView2 on its placeholder, so Next is refused
        // with toast_documents.
        main.pickImage(s.findViewById(R.id.constraintLayout3), fromGallery = true, cancelled = Intent())
        assertTrue(s.showsPlaceholder(R.id.imageView2))
        next.performClick()
        assertEquals(main.getString(R.string.toast_documents), ShadowToast.getTextOfLatestToast())
        s.findViewById<View>(R.id.btnback).performClick()
        // A camera picture fills the back side, and the title over it is hidden.
        main.pickImage(s.findViewById(R.id.constraintLayout3), fromGallery = false)
        assertEquals(View.GONE, s.findViewById<View>(R.id.mtitleimageView2).visibility)
        next.performClick()
        // Both sides reach the server as two documents before the toast "1" shows.
        waitFor { backend.store.documents.size == 2 && ShadowToast.getTextOfLatestToast() == "1" }
        main.waitForLoader()

        assertEquals(listOf("BACK", "FRONT"), backend.store.documents.map { it.str("DOC_PAGE") }.sorted())
        assertTrue(backend.store.documents.all { it.str("CUST_ID") == "290052298765" && it.str("DOC_TYPE") == "CIVIL_ID" && it.str("DOC_VALUE").isNotEmpty() })
        // After the upload, both images return to their placeholders, the title shows again and
        // Next stays enabled.
        assertTrue(s.showsPlaceholder(R.id.imageView1) && s.showsPlaceholder(R.id.imageView2))
        assertEquals(View.VISIBLE, s.findViewById<View>(R.id.mtitleimageView2).visibility)
        assertTrue(next.isEnabled)
    }

    @Test
    fun uploadingADocumentNeedsATypeAndAnImage() {
        val main = login()
        main.openDrawerRow(R.string.title_profile)
        main.tap(main.screen().findViewById(R.id.mUpdatedoc))
        assertEquals(R.id.navigation_suportdoc, main.destination())
        val s = main.screen()
        // On this screen spQ1 is the list of document types, not of questions.
        val types = s.findViewById<PowerSpinnerView>(R.id.spQ1)
        waitFor { types.getSpinnerRecyclerView().adapter!!.itemCount > 0 }
        assertEquals(listOf("Passport", "Salary certificate"), types.getSpinnerRecyclerView().rows().map { it.text(R.id.text1) })
        val upload = s.findViewById<View>(R.id.mUpdate)

        // Uploading without a chosen type is refused with documents_type before any image is
        // checked.
        upload.performClick()
        assertEquals(main.getString(R.string.documents_type), ShadowToast.getTextOfLatestToast())
        types.selectItemByIndex(1)
        assertEquals("Salary certificate", s.text(R.id.spQ1title))
        // A camera result with an empty extras bundle gives no image, so the upload is refused
        // with toast_documents.
        main.pickImage(s.findViewById(R.id.constraintLayout3), fromGallery = false, cancelled = Intent().putExtras(Bundle()))
        upload.performClick()
        assertEquals(main.getString(R.string.toast_documents), ShadowToast.getTextOfLatestToast())
        main.pickImage(s.findViewById(R.id.constraintLayout3), fromGallery = false)
        upload.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.toast_documents_msg) }
        // single() also checks that exactly one document was stored.
        val doc = backend.store.documents.single()
        assertEquals(listOf("285031412345", "FRONT", "SALARY_CERT"), listOf(doc.str("CUST_ID"), doc.str("DOC_PAGE"), doc.str("DOC_TYPE")))
        assertTrue(doc.str("DOC_VALUE").isNotEmpty())
    }

    /** The five ways to the screens that the security-question check guards, as a user takes them. */
    private fun guardedScreens(main: MainActivity) = listOf<Pair<() -> Unit, Int>>(
        { main.openDrawerRow(R.string.title_remittance) } to R.id.navigation_remittance,
        { main.openDrawerRow(R.string.title_my_transfers) } to R.id.navigation_my_transfers,
        { main.openDrawerRow(R.string.title_beneficiary) } to R.id.navigation_Beneficiary,
        { main.openDrawerRow(R.string.title_add_beneficiary) } to R.id.navigation_AddBeneficiary,
        { main.tap(main.findViewById(R.id.notfication_lay)) } to R.id.navigation_cart
    )

    /**
     * Resource ID the view's background drawable was created from; the check screen marks a wrong
     * answer with red_border_box and a right one with green_border_box.
     */
    private fun View.border(id: Int) = shadowOf(findViewById<View>(id).background).createdFromResId

    @Test
    fun theSecurityQuestionCheckAsksOneStoredQuestionOfEachLevelBeforeTheGuardedScreens() {
        val main = login()
        // Each guarded path opens the check instead of its screen and asks a first-level question
        // while the second field is hidden; the last path taken is the cart.
        for ((open, _) in guardedScreens(main)) {
            open()
            assertEquals(R.id.navigation_sec_questions, main.destination())
            val check = main.checkScreen()
            assertEquals("In which city were you born?", check.text(R.id.titleQt1))
            assertEquals(View.GONE, check.findViewById<View>(R.id.mQt2).visibility)
        }

        // Here the user asked for the cart
        val check = main.checkScreen()
        val validate = check.findViewById<View>(R.id.mValidate)
        // A wrong first answer turns the border red, replaces the question with another
        // first-level one and clears the field.
        check.findViewById<RegularEditText>(R.id.mQt1).setText("Delhi")
        validate.performClick()
        assertEquals(R.drawable.red_border_box, check.border(R.id.mQt1))
        assertEquals("What is your favourite colour?", check.text(R.id.titleQt1))
        assertEquals("", check.text(R.id.mQt1))
        assertEquals(View.GONE, check.findViewById<View>(R.id.mQt2).visibility)
        // The answer has spaces around it and is in lowercase, and it is still accepted, so the
        // check trims and ignores case; the second question then appears.
        check.findViewById<RegularEditText>(R.id.mQt1).setText(" blue ")
        validate.performClick()
        assertEquals(R.drawable.green_border_box, check.border(R.id.mQt1))
        assertEquals(View.VISIBLE, check.findViewById<View>(R.id.mQt2).visibility)
        assertEquals("What was the name of your first pet?", check.text(R.id.titleQt2))
        // A wrong second answer marks the field red and replaces the question, while the user
        // stays on the check screen.
        check.findViewById<RegularEditText>(R.id.mQt2).setText("Tom")
        validate.performClick()
        assertEquals(R.drawable.red_border_box, check.border(R.id.mQt2))
        assertEquals("What is your favourite dish?", check.text(R.id.titleQt2))
        assertEquals(R.id.navigation_sec_questions, main.destination())
        check.findViewById<RegularEditText>(R.id.mQt2).setText("Biryani")
        validate.performClick()
        // Passing both questions opens the screen asked for and sets SecQuestions_initialize to
        // false, so afterwards every guarded path opens directly.
        assertEquals(R.id.navigation_cart, main.destination())
        assertEquals(false, Utils.getSharedPreferences(main)["SecQuestions_initialize"])
        for ((open, screen) in guardedScreens(main)) {
            open()
            assertEquals(screen, main.destination())
        }

        // With no stored question to ask, validating lets nobody through
        val again = login()
        // With this customer's answers removed, there is no question to ask, and Validate keeps
        // the user on the check.
        backend.store.secAnswers.removeIf { it.str("LOGIN_ID") == "285031412345" }
        again.openDrawerRow(R.string.title_remittance)
        again.screen().findViewById<View>(R.id.mValidate).performClick()
        assertEquals(R.id.navigation_sec_questions, again.destination())

        // An expired civil ID sends the same screens to its upload instead
        val expired = login("290052298765", "Kuwait@456")
        // For the customer with an expired civil ID, every guarded path leads to the civil ID
        // upload instead of the check.
        for ((open, _) in guardedScreens(expired)) {
            open()
            assertEquals(R.id.navigation_civilid, expired.destination())
        }
    }
}
