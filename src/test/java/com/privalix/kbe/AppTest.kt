package com.privalix.kbe

import android.app.Activity
import android.os.Looper
import com.example.mvvmkotlinexample.retrofit.RetrofitClient
import org.junit.After
import org.junit.Before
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
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
