package com.privalix.kbe

import android.app.Activity
import android.os.Looper
import com.example.mvvmkotlinexample.retrofit.RetrofitClient
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.view.LoginActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInBackend

/** Starts a fresh stand-in backend on a free port for each test and points the app at it. */
abstract class AppTest {
    lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend(0)
        RetrofitClient.baseUrl = "http://localhost:${backend.start()}/"
    }

    @After
    fun stopBackend() = backend.stop()

    /** Runs the main looper until [done] holds, while the replies arrive on OkHttp's threads. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Logs in through the login screen, as a user does, and opens the screen it starts. */
    fun login(civilId: String = "285031412345", password: String = "Kuwait@123"): MainActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<RegularEditText>(R.id.username).setText(civilId)
        login.findViewById<RegularEditText>(R.id.password).setText(password)
        login.findViewById<RegularButton>(R.id.login).performClick()
        var next: android.content.Intent? = null
        waitFor { next = shadowOf(login).nextStartedActivity; next != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitFor { true }
        return main
    }
}
