/*
 * Checks SplashActivity's first run: the get-start button stays hidden until the main looper's
 * clock moves on 3 s, and clicking it starts LoginActivity.
 */
package com.privalix.kbe

import android.os.Looper
import android.view.View
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.view.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstRunShowsGetStartAfterTheDelayAndItOpensTheLoginScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val getstart = splash.findViewById<RegularButton>(R.id.getstart)
        assertEquals(View.GONE, getstart.visibility)
        // idleFor runs the tasks delayed up to 3 s on the paused main looper, with no real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, getstart.visibility)
        getstart.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
