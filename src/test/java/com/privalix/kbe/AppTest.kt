package com.privalix.kbe

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.mvvmkotlinexample.retrofit.RetrofitClient
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.view.LoginActivity
import java.lang.reflect.Proxy
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubs.StandInBackend

/** Starts a fresh stand-in backend on a free port for each test and points the app at it. */
abstract class AppTest {
    lateinit var backend: StandInBackend

    @Before
    fun english() = Utils.setLang("en")

    @Before
    fun startBackend() {
        backend = StandInBackend(0)
        RetrofitClient.baseUrl = "http://localhost:${backend.start()}/"
    }

    /** Lets the replies still on their way reach this test's screens, so that none lands in the next test. */
    @After
    fun stopBackend() {
        val calls = appCalls()
        waitFor { calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle }
        backend.stop()
    }

    /** The app's HTTP calls: Retrofit keeps its OkHttp client behind the ApiInterface proxy. */
    private fun appCalls(): Dispatcher {
        val handler = Proxy.getInvocationHandler(RetrofitClient.apiInterface)
        val retrofit = handler.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(handler) as Retrofit
        return (retrofit.callFactory() as OkHttpClient).dispatcher()
    }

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
        main.waitForLoader()
        return main
    }

    /** The app ignores taps while its page loader shows, so a user waits for it. */
    fun MainActivity.waitForLoader() = waitFor { findViewById<View>(R.id.loading_container).visibility != View.VISIBLE }

    /** Taps [view] once the page loader has gone, and lets the screen it opens come up. */
    fun MainActivity.tap(view: View) {
        waitForLoader()
        view.performClick()
        waitForLoader()
    }

    fun MainActivity.destination() = navController.currentDestination!!.id

    fun MainActivity.screen() = findViewById<View>(R.id.nav_host_fragment)

    fun MainActivity.openDrawerRow(title: Int) {
        waitForLoader()
        findViewById<View>(R.id.menu_icon).performClick()
        val row = findViewById<RecyclerView>(R.id.rcv_drawer_menu).rows().first { it.text(R.id.txt_menu) == getString(title) }
        row.findViewById<View>(R.id.lin_menu_container).performClick()
        waitForLoader()
    }

    /** Every row of the list, laid out on a phone-sized screen. */
    fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 5000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
