/*
 * Calls view models straight through to the test backend and checks what their LiveData emits: the
 * parsed response on success, "unauthenticated" when the session is refused, or a String when the
 * call fails. The session held in `Utils` is matched against `backend.store.sessions` before each
 * test, so a test can break the match by changing either side.
 */
package com.privalix.kbe

import androidx.lifecycle.LiveData
import com.example.mvvmkotlinexample.retrofit.RetrofitClient
import com.privalix.kbe.model.ContactUsResponse
import com.privalix.kbe.model.FaqResponse
import com.privalix.kbe.model.UserSecQuestionsResponse
import com.privalix.kbe.ui.faq.FaqViewModel
import com.privalix.kbe.ui.sec_questions.SecQuestionsViewModel
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.viewmodel.MainActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The data layer against the stand-in: ViewModel → Repository → callback → RetrofitClient. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest : AppTest() {
    /**
     * Customer ID used both as the backend session key and as the login ID in `Utils`.
     */
    private val civilId = "285031412345"

    @Before
    fun registerSession() {
        // The backend and `Utils` must hold the same session ID, or session calls are answered
        // with "unauthenticated".
        backend.store.sessions[civilId] = "session-1"
        Utils.setLoginid(civilId)
        Utils.setLoginSESSION_ID("session-1")
    }

    /**
     * Returns the first non-null value the LiveData emits; `!!` throws if the view model returned
     * null LiveData.
     */
    private fun valueOf(live: LiveData<Any>?): Any? {
        var value: Any? = null
        // `observeForever` needs no lifecycle owner; the observer stays registered for the rest of
        // the test.
        live!!.observeForever { value = it }
        waitFor { value != null }
        return value
    }

    @Test
    fun sessionCallPostsTheBodyForTheRegisteredSessionAndUnauthenticatedForAnother() {
        // A matching session returns the parsed FAQ body.
        val faq = valueOf(FaqViewModel().getFaq()) as FaqResponse
        assertTrue(faq.FAQS.isNotEmpty())

        // A different stored session, or none at all, makes the same call emit "unauthenticated".
        backend.store.sessions[civilId] = "a-login-elsewhere"
        assertEquals("unauthenticated", valueOf(FaqViewModel().getFaq()))
        backend.store.sessions.remove(civilId)
        assertEquals("unauthenticated", valueOf(FaqViewModel().getFaq()))
    }

    @Test
    fun directCallPostsTheBody() {
        // Contact us does not check the session, so a session ID the backend does not know still
        // gets the body.
        Utils.setLoginSESSION_ID("no-session")
        val contact = valueOf(MainActivityViewModel().getContactUs()) as ContactUsResponse
        assertTrue(contact.CONT.size >= 3)
    }

    @Test
    fun securityQuestionsArriveAsAPairOfBothLevels() {
        // Both question levels arrive together as one Pair, with two questions in each.
        val pair = valueOf(SecQuestionsViewModel().getUserSecQuestions(null)) as Pair<*, *>
        val level1 = pair.first as UserSecQuestionsResponse
        val level2 = pair.second as UserSecQuestionsResponse
        assertEquals(2, level1.SEC.size)
        assertEquals(2, level2.SEC.size)
    }

    @Test
    fun failingCallPostsAString() {
        // With the backend stopped, both the direct call and the session call emit an error String
        // instead of a response.
        backend.stop()
        assertTrue(valueOf(MainActivityViewModel().getContactUs()) is String)
        assertTrue(valueOf(FaqViewModel().getFaq()) is String)
    }
}
