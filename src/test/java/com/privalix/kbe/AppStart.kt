package com.privalix.kbe

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.view.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as its launcher does, under Robolectric with the stand-in backend running, and
 * walks a first run: splash, getstart, login. Each screen reached is written to screens/NN-name.png.
 * It is a start, not a test: `mvn test -Dtest=AppStart` runs it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStart : AppTest() {
    private var count = 0

    private fun shot(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("screens/%02d-%s.png".format(++count, name))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.path}")
    }

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shot(splash, "splash")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        shot(splash, "getstart")
        splash.findViewById<RegularButton>(R.id.getstart).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        waitFor { true }
        shot(login, "login")
    }
}
