/*
 * Hosts the signed-in main screen: a navigation host with a top bar, a bottom app bar with four
 * tabs and a floating button, and a side drawer menu. Bar clicks, drawer rows and public methods
 * called by hosted screens (Loadpage, movetoSendmony, loadKnet, SetTitle, displaymenu) all route
 * through the shared navController, and most of them return early while the loading overlay is
 * visible. Transfer-related routes share one gate read from stored preferences: an expired civil
 * ID leads to the civil ID screen, and pending security questions lead to that screen with the
 * target title as "name". Otherwise the shared Utils draft fields are reset before navigating. A
 * language switch goes through the server in ApiLang, whose "1" reply runs loadLang to store the
 * language and recreate the activity.
 */
package com.privalix.kbe

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.privalix.kbe.adapters.DrawerMenuAdapter
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.model.BNF
import com.privalix.kbe.model.LangRequest
import com.privalix.kbe.model.NotificationsResponse
import com.privalix.kbe.model.RemittanceCartResponse
import com.privalix.kbe.ui.beneficiary.BeneficiaryViewModel
import com.privalix.kbe.utils.LocaleHelper
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.view.LoginActivity
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class MainActivity : AppCompatActivity() {
    /**
     * Each of these properties runs findViewById on every read instead of caching, so it resolves
     * against the layout that is current, including after recreate(); the result is a platform
     * type, which is why later code can compare loading_container with null.
     */
    private val botom_navgation_view get() = findViewById<CoordinatorLayout>(R.id.botom_navgation_view)
    private val bottomAppBar get() = findViewById<BottomAppBar>(R.id.bottomAppBar)
    private val bto_icon get() = findViewById<ImageView>(R.id.bto_icon)
    private val bto_icon1 get() = findViewById<ImageView>(R.id.bto_icon1)
    private val bto_icon2 get() = findViewById<ImageView>(R.id.bto_icon2)
    private val bto_icon3 get() = findViewById<ImageView>(R.id.bto_icon3)
    private val bto_select get() = findViewById<View>(R.id.bto_select)
    private val bto_select1 get() = findViewById<View>(R.id.bto_select1)
    private val bto_select2 get() = findViewById<View>(R.id.bto_select2)
    private val bto_select3 get() = findViewById<View>(R.id.bto_select3)
    private val fab get() = findViewById<FloatingActionButton>(R.id.fab)
    private val loading get() = findViewById<ImageView>(R.id.loading)
    private val loading_container get() = findViewById<ConstraintLayout>(R.id.loading_container)
    private val mTitle get() = findViewById<BoldTextView>(R.id.mTitle)
    private val menu_icon get() = findViewById<ImageView>(R.id.menu_icon)
    private val nav_drawer get() = findViewById<DrawerLayout>(R.id.nav_drawer)
    private val navigation_Settings get() = findViewById<LinearLayout>(R.id.navigation_Settings)
    private val navigation_home get() = findViewById<LinearLayout>(R.id.navigation_home)
    private val navigation_my_transfers get() = findViewById<LinearLayout>(R.id.navigation_my_transfers)
    private val navigation_promotions get() = findViewById<LinearLayout>(R.id.navigation_promotions)
    private val notfication_lay get() = findViewById<ConstraintLayout>(R.id.notfication_lay)
    private val toggleButton get() = findViewById<ToggleButton>(R.id.toggleButton)
    private val top_bar get() = findViewById<LinearLayout>(R.id.top_bar)
    private val txt_count get() = findViewById<BoldTextView>(R.id.txt_count)
    private val txt_notfication_count get() = findViewById<BoldTextView>(R.id.txt_notfication_count)
    private val menuLogOut get() = findViewById<LinearLayout>(R.id.menuLogOut)
    private val menu_close get() = findViewById<ImageView>(R.id.menu_close)
    private val rcv_drawer_menu get() = findViewById<RecyclerView>(R.id.rcv_drawer_menu)
    private val toggleButton1 get() = findViewById<ToggleButton>(R.id.toggleButton1)
    private val txt_time get() = findViewById<BoldTextView>(R.id.txt_time)
    private val welcome_name get() = findViewById<BoldTextView>(R.id.welcome_name)
    private lateinit var mFragmentManager: FragmentManager
     /**
      * Assigned in onCreate from the NavHostFragment; reading it before then throws
      * UninitializedPropertyAccessException because it is lateinit.
      */
     lateinit var navController: NavController
    /**
     * Callback a hosted screen installs through displaymenu; ShowMenu calls it with true just
     * before opening the drawer and false just before closing it, and checks isInitialized first
     * because nothing is set until a screen registers.
     */
    private lateinit var mMenuopen: (Boolean) -> Unit
    private lateinit  var mDrawerMenuAdapter: DrawerMenuAdapter
    /**
     * Order here is the position order onDrawerMenuSelected switches on (0 dashboard through 11
     * contact us), and index 1 is reused as the remittance title for the security-question route;
     * both arrays hold 12 entries paired by index.
     */
    var menuItems = intArrayOf(
        R.string.title_dashboard, R.string.title_remittance,
        R.string.title_my_transfers,R.string.title_add_beneficiary,
        R.string.title_beneficiary,  R.string.title_exchange_rate,
        R.string.title_branch_location,R.string.title_promotions,
        R.string.title_profile,R.string.title_rest_pasword,
        R.string.title_faq,R.string.title_contact_us
    )
    /**
     * Paired with menuItems by index, e.g. position 5 shows the exchange-rate title with
     * ic_internet.
     */
    var menuIcons = intArrayOf(
        R.drawable.ic_dashboard,R.drawable.ic_autorenew,
        R.drawable.ic_credit_card, R.drawable.ic_person_add,R.drawable.ic_person,
        R.drawable.ic_internet,
        R.drawable.ic_home,R.drawable.ic_layers,
        R.drawable.ic_person,R.drawable.ic_lock,R.drawable.ic_list_bulleted,
        R.drawable.ic_contact
    )


    /**
     * The product is evaluated as Int (300000) and only then widened to Long, which fits
     * comfortably in Int.
     */
    val DISCONNECT_TIMEOUT: Long = 1000 * 60 * 5    // 5 min = 1000 * 60 * 5 ms


    // Cancelled in onDestroy, so each activity instance keeps no timer thread after it goes
    private val aTimer = Timer()

    /**
     * Runs at construction, before onCreate; the task first fires after 1000 ms and then every
     * DISCONNECT_TIMEOUT ms on the Timer's own background thread, not the main thread.
     */
    init {
        val timerTask = object : TimerTask() {
            override fun run() {

            }
        }
        aTimer.schedule(timerTask, 1000, DISCONNECT_TIMEOUT )
    }


    /**
     * Runs before onCreate on every creation, including after recreate(), so the context is
     * wrapped by LocaleHelper and the resources are switched to Utils.lang before any layout or
     * string is loaded.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        val locale = Locale(Utils.lang)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }
    /**
     * recreate() tears the activity down and rebuilds it, which applies the new locale through
     * attachBaseContext; loadLang calls this method directly rather than waiting for a system
     * configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recreate()
        cartcount()
    }
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * unregisterReceiver throws when br is not currently registered; the catch swallows that so
     * super.onStop() is still reached.
     */
    override fun onStop() {
        try {
           unregisterReceiver(br)
        } catch (e: Exception) {
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Cancelling stops the repeating schedule set up in init and ends the Timer thread.
        aTimer.cancel()
        super.onDestroy()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording and blanks the window in the
        // recent-apps view.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // Direction is set before setContentView so the inflated views mirror for "ar"; any other
        // language value gets left-to-right.
        if (Utils.lang == "ar")
        {
            window.decorView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        }else{
            window.decorView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
        }
        setContentView(R.layout.activity_main)
        // Glide loads the loader image into the overlay's ImageView, tied to this activity's
        // lifecycle.
        Glide.with(this).load(R.drawable.load).into(loading)
        // SRC_ATOP paints the title_txt colour only over the icon's opaque pixels, giving all four
        // tab icons the same tint.
        bto_icon.setColorFilter(
            bto_icon.context.resources.getColor(
                R.color.title_txt
            ), PorterDuff.Mode.SRC_ATOP
        )
        bto_icon1.setColorFilter(
            bto_icon1.context.resources.getColor(
                R.color.title_txt
            ), PorterDuff.Mode.SRC_ATOP
        )

        bto_icon2.setColorFilter(
            bto_icon2.context.resources.getColor(
                R.color.title_txt
            ), PorterDuff.Mode.SRC_ATOP
        )
        bto_icon3.setColorFilter(
            bto_icon3.context.resources.getColor(
                R.color.title_txt
            ), PorterDuff.Mode.SRC_ATOP
        )

        mFragmentManager = supportFragmentManager


        // An empty preferences map skips the welcome and last-login texts, leaving the layout's
        // defaults.
        val pData=Utils.getSharedPreferences(this)
        if (pData.size>0) {
            // A missing key makes toString() yield "null", which is replaced by a space; e.g.
            // first "A", no middle name, third "C" gives "A" + " " + " " + " " + "C", i.e. "A
            // C".
            val cust_name=(if (pData["CUST_NAME_E"].toString()=="null") " " else pData["CUST_NAME_E"].toString())+" "+
                    (if (pData["CUST_MIDDLE_NAME"].toString()=="null") " " else pData["CUST_MIDDLE_NAME"].toString())+" "+
                    (if (pData["CUST_NAME_A"].toString()=="null") " " else pData["CUST_NAME_A"].toString())

            welcome_name.text=getString(R.string.welcome) + " " + cust_name
            // Both a missing DATETIME (read as "null") and an empty one clear txt_time; only a
            // non-empty value is shown after the English label.
            if (pData["DATETIME"].toString().toLowerCase()!="null" ) {
                if ( pData["DATETIME"].toString().toLowerCase()!= "") {
                    txt_time.text =
                        "Last Login Date: " + pData["DATETIME"]
                } else {
                    txt_time.text = ""
                }
            }
            else {
                txt_time.text = ""
            }
        }

      /** app bar**/
        // Round the top corners of the bottom app bar
        val topCornerRadius=100.0f
        // The cast holds only while the bar's background is a MaterialShapeDrawable; toBuilder()
        // copies the current shape so only the two top corners change.
        val background=   bottomAppBar.background as MaterialShapeDrawable
        background.setShapeAppearanceModel(background.getShapeAppearanceModel().toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, topCornerRadius)
            .setTopLeftCorner(CornerFamily.ROUNDED, topCornerRadius)
            .build())
        // The host is a FragmentContainerView, whose view has no NavController before onStart
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // A screen's menu callback reads its own views, so it is dropped when the screen is left
        navController.addOnDestinationChangedListener { _, _, _ -> mMenuopen = {} }
        // Both the open icon and the close icon toggle through ShowMenu, which decides by the
        // drawer's current state.
        menu_icon.setOnClickListener {
            ShowMenu(it)
        }
        menu_close.setOnClickListener {
            ShowMenu(it)
        }
        // Gate example: CIVIL_ID_EXPIRED "YES" lowercases to "yes" and wins first; otherwise
        // SecQuestions_initialize must equal Boolean true (a string "true" does not match) to
        // route to the questions screen.
        fab.setOnClickListener {
            if (loading_container==null ||loading_container.visibility == View.VISIBLE)
                return@setOnClickListener
            val pData=Utils.getSharedPreferences(this)
            if (pData["CIVIL_ID_EXPIRED"].toString().toLowerCase() == "yes") {
                navController.navigate(R.id.navigation_civilid)
            } else {
                // The "name" argument is the remittance title, the same text Loadpage matches on
                // to resume the remittance route.
                if (pData["SecQuestions_initialize"] == true) {
                    val boundle =
                        bundleOf(
                            "name" to getString(
                               menuItems[1]
                            )
                        )
                    navController.navigate(R.id.navigation_sec_questions, boundle)
                } else {
                    // Resets the shared transfer draft so the remittance screen opens blank: no
                    // beneficiary, purpose and source at -1, terms not accepted.
                    Utils.bnf = ""
                    Utils.purpose = -1
                    Utils.source = -1
                    Utils.termsandcondions = false
                    val boundle =
                        bundleOf(
                            "name" to ""
                        )
                    navController.navigate(R.id.navigation_remittance, boundle )
                }
            }
        }
        // The notification icon leads to the cart through the same civil-ID and security-question
        // gate, passing the cart title as "name".
        notfication_lay.setOnClickListener {
            if (loading_container==null ||loading_container.visibility == View.VISIBLE)
                return@setOnClickListener
            val pData=Utils.getSharedPreferences(this)
            if (pData["CIVIL_ID_EXPIRED"].toString().toLowerCase() == "yes") {
                navController.navigate(R.id.navigation_civilid)
            }else {

                if (pData["SecQuestions_initialize"] == true) {
                    val boundle =
                        bundleOf(
                            "name" to getString(
                                R.string.title_cart
                            )
                        )
                    navController.navigate(R.id.navigation_sec_questions, boundle)
                } else {
                    navController.navigate(R.id.navigation_cart)
                }


            }



        }

        /**************** bottom nav**********************/
        navigation_my_transfers.setOnClickListener {
            // While the loader is visible, tab taps are ignored so no navigation starts during a
            // pending request.
            if (loading_container==null ||loading_container.visibility == View.VISIBLE)
                return@setOnClickListener
            // The transfers tab opens the dashboard destination.
            navController.navigate(R.id.navigation_dashboard)
        }
        navigation_home.setOnClickListener {
            if (loading_container==null ||loading_container.visibility == View.VISIBLE)
                return@setOnClickListener

             navController.navigate(com.app.kbe.R.id.navigation_home)
        }
        navigation_promotions.setOnClickListener {
            if (loading_container==null ||loading_container.visibility == View.VISIBLE)
                return@setOnClickListener
            navController.navigate(R.id.navigation_Promotions)
        }
        navigation_Settings.setOnClickListener {
            if (loading_container==null ||loading_container.visibility == View.VISIBLE)
                return@setOnClickListener
            navController.navigate(com.app.kbe.R.id.navigation_Settings)
        }
        // The adapter gets this activity plus the two parallel arrays; positions in the list match
        // the indices onDrawerMenuSelected expects.
        mDrawerMenuAdapter = DrawerMenuAdapter(this, menuItems, menuIcons)
        rcv_drawer_menu.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        rcv_drawer_menu.adapter = mDrawerMenuAdapter
        menuLogOut.setOnClickListener {
            ShowMenu(it)
            Logout()
        }
        // Toggles are set to match Utils.lang before the click listeners are attached; setting
        // isChecked does not fire a click listener, so no language request is sent here.
        if (Utils.lang=="ar") {
            toggleButton.isChecked = true
            toggleButton1.isChecked =true
        }
        else{
            toggleButton.isChecked = false
            toggleButton1.isChecked = false
        }
        // A ToggleButton flips its own checked state before its click listener runs, so ApiLang
        // reads the new state.
        toggleButton.setOnClickListener {
            ApiLang()
        }
        // ApiLang reads only toggleButton, so this second toggle flips it by hand; e.g. in English
        // toggleButton is false, a tap here sets it true and ApiLang sends "A".
        toggleButton1.setOnClickListener {
            toggleButton.isChecked =!toggleButton.isChecked

            ApiLang()
        }

    }
    /**
     * Chooses "ar" when toggleButton is checked and "en" otherwise, stores it through
     * Utils.setlocaleLang, updates the default locale and resources, then triggers recreate via
     * onConfigurationChanged; the two branches differ only in the language code.
     */
    private fun loadLang()
    {
            if (toggleButton.isChecked) {
                Utils.lang= "ar";
                Utils.setlocaleLang(this, "ar");
                val locale = Locale(Utils.lang)
                Locale.setDefault(locale)
                val config = Configuration()
                config.locale = locale
                baseContext.resources.updateConfiguration(config,baseContext.resources.displayMetrics)
                this.onConfigurationChanged(config)
            }
            else{
                Utils.lang= "en";
                Utils.setlocaleLang(this, "en");
                val locale = Locale(Utils.lang)
                Locale.setDefault(locale)
                val config = Configuration()
                config.locale = locale
                baseContext.resources.updateConfiguration(config,baseContext.resources.displayMetrics)
                this.onConfigurationChanged(config)
            }



    }
    /**
     * Maps a drawer position (index into menuItems) to a destination; positions 1 to 4 go through
     * the civil-ID and security-question gate, the rest navigate directly, and a position outside
     * 0 to 11 navigates nowhere but still toggles the drawer.
     */
    fun onDrawerMenuSelected(position: Int) {
        // Returning here also leaves the drawer open, because the toggle at the end is skipped.
        if (loading_container==null ||loading_container.visibility == View.VISIBLE)
            return
        val pData = Utils.getSharedPreferences(this)
        when (position) {
            0 ->{
                navController.navigate(R.id.navigation_dashboard)
            }
            // The name passed is getString(menuItems[position]), e.g. position 2 sends the
            // my-transfers title, which Loadpage later matches.
            1 ->
                if (pData["CIVIL_ID_EXPIRED"].toString().toLowerCase() == "yes") {
                    navController.navigate(R.id.navigation_civilid)
                }   else {
                    if (pData["SecQuestions_initialize"] == true) {
                        val boundle =
                            bundleOf("name" to getString(menuItems[position]))
                        navController.navigate(R.id.navigation_sec_questions, boundle)
                    } else {
                        Utils.bnf = ""
                        Utils.purpose = -1
                        Utils.source = -1
                        Utils.termsandcondions = false
                        val boundle =
                            bundleOf(
                                "name" to ""
                            )
                        navController.navigate(R.id.navigation_remittance, boundle)
                    }
                }
            2 ->
                if (pData["CIVIL_ID_EXPIRED"].toString().toLowerCase() == "yes") {
                    navController.navigate(R.id.navigation_civilid)
                }  else {
                    if (pData["SecQuestions_initialize"] == true) {
                        val boundle =
                            bundleOf("name" to getString(menuItems[position]))
                        navController.navigate(R.id.navigation_sec_questions, boundle)
                    } else {
                        navController.navigate(com.app.kbe.R.id.navigation_my_transfers)
                    }
                }
            3 ->        if (pData["CIVIL_ID_EXPIRED"].toString().toLowerCase() == "yes") {
                navController.navigate(R.id.navigation_civilid)
            }  else {
                if (pData["SecQuestions_initialize"] == true) {
                    val boundle =
                        bundleOf("name" to getString(menuItems[position]))
                    navController.navigate(R.id.navigation_sec_questions, boundle)
                } else {
                    navController.navigate(R.id.navigation_AddBeneficiary)
                }
            }

            4 -> if (pData["CIVIL_ID_EXPIRED"].toString().toLowerCase() == "yes") {
                navController.navigate(R.id.navigation_civilid)
            }    else {
                if (pData["SecQuestions_initialize"] == true) {
                    val boundle =
                        bundleOf("name" to getString(menuItems[position]))
                    navController.navigate(R.id.navigation_sec_questions, boundle)
                } else {
                    navController.navigate(R.id.navigation_Beneficiary)
                }
            }

            // The exchange-rate row goes to the same destination as the home tab, and
            // loadSelectIndicater highlights the second tab for that title.
            5 -> {
            navController.navigate(com.app.kbe.R.id.navigation_home)
        }
            6 ->
            navController.navigate(R.id.navigation_BranchLocation)
            7 -> {
               navController.navigate(R.id.navigation_Promotions)
            }

            8 -> {
                navController.navigate(R.id.navigation_profile)
            }
            9 ->
                navController.navigate(R.id.navigation_resetpassword)
            10 ->
                navController.navigate(R.id.navigation_Faq)
            11 ->
                navController.navigate(R.id.navigation_ContactUs)


        }
        // The root view only supplies a window token for hiding the keyboard; the call toggles the
        // open drawer shut.
        ShowMenu(window.decorView.rootView)
    }

    /**
     * The overlay's visibility acts as a busy flag that navigation handlers check before doing
     * anything.
     */
    fun ShowPageLoader() {
        loading_container?.isVisible = true
    }
    fun HidePageLoader() {
        loading_container?.isVisible = false
    }
    /**
     * Hides the soft keyboard, then toggles the drawer on the absolute RIGHT edge for "ar" and
     * LEFT otherwise, notifying mMenuopen before each open or close.
     */
    fun ShowMenu(view: View)
    {
        if (loading_container==null ||loading_container.visibility == View.VISIBLE)
            return
        val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)

        if (Utils.lang == "ar")
        {
            if (!nav_drawer.isDrawerOpen(Gravity.RIGHT)) {
                if(this::mMenuopen.isInitialized) {
                    mMenuopen.invoke(true)
                }
                nav_drawer.openDrawer(Gravity.RIGHT)
            } else {
                if(this::mMenuopen.isInitialized) {
                    mMenuopen.invoke(false)
                }
                nav_drawer.closeDrawer(Gravity.RIGHT)
            }
        }
        else{
            if (!nav_drawer.isDrawerOpen(Gravity.LEFT)) {
                if(this::mMenuopen.isInitialized) {
                    mMenuopen.invoke(true)
                }
                nav_drawer.openDrawer(Gravity.LEFT)
            } else {
                if(this::mMenuopen.isInitialized) {
                    mMenuopen.invoke(false)
                }
                nav_drawer.closeDrawer(Gravity.LEFT)
            }
        }

    }
    /**
     * Dispatches on a title string compared with getString in the current language, so callers
     * must pass text in that same language; an unmatched string only pops the security-questions
     * screen.
     */
    fun Loadpage(i: String)
    {
        if (loading_container==null ||loading_container.visibility == View.VISIBLE)
            return

        val pData=Utils.getSharedPreferences(this)
        // Popping inclusively removes the security-questions screen and anything above it, so back
        // does not return to it; when it is absent the call does nothing.
        navController.popBackStack(R.id.navigation_sec_questions, true)
        when (i) {
            getString(R.string.title_remittance) -> {
                if (pData["CIVIL_ID_EXPIRED"].toString().toLowerCase() == "yes") {
                    navController.navigate(R.id.navigation_civilid)
                } else {
                    if (pData["SecQuestions_initialize"] == true) {
                        val boundle =
                            bundleOf("name" to i)
                        navController.navigate(R.id.navigation_sec_questions, boundle)
                    } else {
                        Utils.bnf = ""
                        Utils.purpose = -1
                        Utils.source = -1
                        Utils.termsandcondions = false
                        val boundle =
                            bundleOf(
                                "name" to ""
                            )
                        navController.navigate(R.id.navigation_remittance, boundle)
                    }
                }
            }

            getString(R.string.title_my_transfers) -> {
                if (pData["CIVIL_ID_EXPIRED"].toString().toLowerCase() == "yes") {
                    navController.navigate(R.id.navigation_civilid)
                }  else {
                    if (pData["SecQuestions_initialize"] == true) {
                        val boundle =
                            bundleOf("name" to i)
                        navController.navigate(R.id.navigation_sec_questions, boundle)
                    } else {
                        navController.popBackStack(R.id.navigation_sec_questions, true)
                        navController.navigate(com.app.kbe.R.id.navigation_my_transfers)
                    }
                }
            }

            getString(R.string.title_beneficiary) -> {
                if (pData["CIVIL_ID_EXPIRED"].toString().toLowerCase() == "yes") {
                    navController.navigate(R.id.navigation_civilid)
                }   else {
                    if (pData["SecQuestions_initialize"] == true) {                        val boundle =
                            bundleOf("name" to i)
                        navController.navigate(R.id.navigation_sec_questions, boundle)
                    } else {
                        navController.popBackStack(R.id.navigation_sec_questions, true)
                        navController.navigate(R.id.navigation_Beneficiary)
                    }  }   }

            getString(R.string.title_exchange_rate) -> navController.navigate(com.app.kbe.R.id.navigation_home)
            // Adding a beneficiary skips the civil-ID and security-question gate.
            getString(R.string.title_add_beneficiary) -> {
                navController.popBackStack(R.id.navigation_sec_questions, true)
                navController.navigate(R.id.navigation_AddBeneficiary)
            }
            getString(R.string.title_cart) -> {
                if (pData["CIVIL_ID_EXPIRED"].toString().toLowerCase() == "yes") {
                    navController.navigate(R.id.navigation_civilid)
                }   else {
                    if (pData["SecQuestions_initialize"] == true) {
                        val boundle =
                            bundleOf("name" to i)
                        navController.navigate(R.id.navigation_sec_questions, boundle)
                    } else {
                        Utils.bnf = ""
                        Utils.purpose = -1
                        Utils.source = -1
                        Utils.termsandcondions = false
                        // Removing the remittance screen and everything above it before opening
                        // the cart keeps the cart from stacking on an abandoned draft.
                        navController.popBackStack(R.id.navigation_remittance, true)
                        navController.navigate(R.id.navigation_cart)

                    }
                }
            }
            // These four titles navigate directly with no gate.
            getString(R.string.title_upload_document) -> navController.navigate(R.id.navigation_suportdoc)
            getString(R.string.title_checkout) -> navController.navigate(R.id.navigation_checkout)
            getString(R.string.title_upload_civilid) -> navController.navigate(R.id.navigation_civilid)
            getString(R.string.title_profile)  -> navController.navigate(R.id.navigation_profile)
        }
    }
    /**
     * The top bar and bottom navigation are shown and hidden together; GONE frees their space for
     * the hosted screen.
     */
    fun showTopbar() {
        top_bar?.visibility = View.VISIBLE
        botom_navgation_view?.visibility = View.VISIBLE
    }
    fun hideTopbar() {
        top_bar?.visibility = View.GONE
        botom_navgation_view?.visibility = View.GONE
    }
    /**
     * Same gate as the remittance route, but on success the beneficiary's BEN_NAME goes to the
     * remittance screen as "name"; the security-question branch sends the remittance title
     * instead, so the name is not carried through that route.
     */
    fun movetoSendmony(it: BNF) {
        if (loading_container==null ||loading_container.visibility == View.VISIBLE)
            return
        val pData=Utils.getSharedPreferences(this)
        if (pData["CIVIL_ID_EXPIRED"].toString().toLowerCase() == "yes") {
            navController.navigate(R.id.navigation_civilid)
        }   else {
            if (pData["SecQuestions_initialize"]==true)
            {
                val boundle=bundleOf("name" to getString(menuItems[1]))
                navController.navigate(R.id.navigation_sec_questions,boundle)
            }else{
                Utils.bnf=""
                Utils.purpose=-1
                Utils.source=-1
                Utils.termsandcondions=false
                val boundle=bundleOf("name" to it.BEN_NAME)
                navController.navigate(R.id.navigation_remittance,boundle)
            }
        }
    }
    /**
     * Shows the loader, then sends "A" when toggleButton is checked or "E" otherwise, with login
     * id, the "MOB" channel, device address and session id; each call adds a new observer.
     */
    fun ApiLang() {
        ShowPageLoader()
        val lang: String = if (toggleButton.isChecked) {
            "A"
        } else {
            "E"
        }
        val lang_Request = LangRequest(
            Utils.loginid,
            lang,
            "MOB",
            Utils.macAddr,
            Utils.loginSESSION_ID
        )
        // ViewModelProvider(this) returns the same BeneficiaryViewModel for this activity
        // instance; a String reply of "unauthenticated" logs out, "1" applies the language, any
        // other String is shown as a toast, and the loader is hidden after every emission.
        ViewModelProvider(this).get(BeneficiaryViewModel::class.java).getUserLang (lang_Request)
            ?.observe(
                this,
                Observer {
                    if (it is String) {
                        if(it=="unauthenticated")
                            logflag()
                        else if (it == "1") {
                            loadLang()
                        }else{
                            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                    HidePageLoader()
                })
    }
    /**
     * Refreshes the cart and notification badges; a String result means no usable data and hides
     * the badge.
     */
    fun cartcount() {
        ViewModelProvider(this).get(BeneficiaryViewModel::class.java).getRemittanceCart(this)?.observe(
            this,
            Observer {
                if (it is String) {
                    txt_count.visibility=View.GONE
                } else {
                    // Any non-String result is cast directly, so a value of another type would
                    // throw ClassCastException.
                    val obj = it as RemittanceCartResponse
                    if (obj.REMIT.size>0)
                    {
                        // Formatting with an English locale keeps Western digits in Arabic mode;
                        // e.g. 3 cart items show "03" and 12 show "12".
                        txt_count.text=String.format(Locale("en"), "%02d", obj.REMIT.size)
                        txt_count.visibility=View.VISIBLE
                    }else{
                        txt_count.visibility=View.GONE
                    }
                }
            })

      ViewModelProvider(this).get(BeneficiaryViewModel::class.java).getUserNotifications(this)?.observe(
            this,
            Observer {
                if (it is String) {
                    txt_notfication_count.visibility=View.GONE
                } else {
                    val obj = it as NotificationsResponse
                    // Counts entries whose IS_VIEW is null as unread; e.g. 5 notifications with 2
                    // null IS_VIEW values show "02", and 0 hides the badge.
                    var count=0
                    obj.NOTIFY.forEach {
                        if (it.IS_VIEW==null)
                        {
                            count++
                        }
                    }
                    if (count==0)
                    {
                        txt_notfication_count.visibility=View.GONE
                    }else{
                        txt_notfication_count.text=String.format(Locale("en"), "%02d", count)
                        txt_notfication_count.visibility=View.VISIBLE
                    }
                }
            })
    }
    /**
     * Navigates to the payment destination with the caller's bundle unless the loader is visible.
     */
    fun loadKnet(bundle: Bundle)
    {
        if (loading_container==null ||loading_container.visibility == View.VISIBLE)
            return
        navController.navigate(R.id.navigation_k_net,bundle)
    }

    /**
     * Hosted screens call this to set the title; the same text selects the tab indicator.
     */
    fun SetTitle(formname: String)
    {
        mTitle.text = formname
        loadSelectIndicater(formname)

    }

    /**
     * Shows one of four indicators when the title equals the dashboard, exchange-rate, promotions
     * or notifications text, and hides all four otherwise; INVISIBLE keeps their space so the bar
     * does not shift.
     */
    fun loadSelectIndicater(formname: String) {
        if (formname==getString(R.string.title_dashboard))

        {
            bto_select.visibility=View.VISIBLE
            bto_select1.visibility=View.INVISIBLE
            bto_select2.visibility=View.INVISIBLE
            bto_select3.visibility=View.INVISIBLE
        }
        else if (formname==getString(R.string.title_exchange_rate)){
            bto_select.visibility=View.INVISIBLE
            bto_select1.visibility=View.VISIBLE
            bto_select2.visibility=View.INVISIBLE
            bto_select3.visibility=View.INVISIBLE
        }
        else if (formname==getString(R.string.title_promotions)){
            bto_select.visibility=View.INVISIBLE
            bto_select1.visibility=View.INVISIBLE
            bto_select2.visibility=View.VISIBLE
            bto_select3.visibility=View.INVISIBLE
        }
        else if (formname==getString(R.string.title_notifications)){
            bto_select.visibility=View.INVISIBLE
            bto_select1.visibility=View.INVISIBLE
            bto_select2.visibility=View.INVISIBLE
            bto_select3.visibility=View.VISIBLE
        }else{

            bto_select.visibility=View.INVISIBLE
            bto_select1.visibility=View.INVISIBLE
            bto_select2.visibility=View.INVISIBLE
            bto_select3.visibility=View.INVISIBLE
        }
    }

    /**
     * Each call replaces the previous callback; the destination listener in onCreate resets it to
     * a no-op on every navigation.
     */
    fun displaymenu(Menuopen:((Boolean)->Unit))
    {
        mMenuopen=Menuopen
    }
    /**
     * Chooses by the current screen's simple class name: on DashboardFragment back asks to log
     * out, on KNetFragment it depends on Utils.paymentStatus, and any other screen gets the
     * default back behaviour; with no primary fragment nothing happens.
     */
    override fun onBackPressed() {
        if (loading_container==null ||loading_container.visibility == View.VISIBLE)
            return
        val fragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        fragment?.let { navHostFragment ->
            navHostFragment.childFragmentManager.primaryNavigationFragment?.let { currentFragment ->
                if (currentFragment.javaClass.simpleName == "DashboardFragment") {
                    Logout()
                }else if (currentFragment.javaClass.simpleName == "KNetFragment") {
                    // An empty status means the payment has no result yet, so the user confirms
                    // before back() abandons it to checkout.
                    if (Utils.paymentStatus== "") {
                        val builder =
                            AlertDialog.Builder(this)
                        builder.setMessage("Do you want to cancel this transaction request?")
                        builder.setPositiveButton("Yes") { dialog, which ->
                            back()
                        }
                        builder.setNegativeButton("No") { dialog, which ->

                        }

                        val dialog = builder.create()
                        dialog.setCanceledOnTouchOutside(false)

                        dialog.show()
                    } else {
                        // "SUCCESSFUL" in any letter case leads to the dashboard through
                        // loadDonePage; any other status returns to checkout.
                        if (Utils.paymentStatus.toLowerCase() ==
                            "SUCCESSFUL".toLowerCase()) {
                               loadDonePage()

                            } else {
                              back()

                            }
                    }
                }
                else {
                    super.onBackPressed()
                }
            }
        }
    }


    /**
     * Confirms before logging out; tapping outside does not dismiss the dialog, and the negative
     * button only closes it.
     */
    private fun Logout() {
        if (loading_container==null ||loading_container.visibility == View.VISIBLE)
            return
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.tv_Logout))
        builder.setMessage(getString(R.string.logout_msg))
        builder.setPositiveButton(getString(R.string.tv_Logout)) { dialog, which ->
            logflag()
        }
        builder.setNegativeButton(getString(R.string.tv_Cancel)) { dialog, which ->

        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)

        // Display the alert dialog on app interface
        dialog.show()
    }

    /**
     * Marks the session logged out (promo true, LOGIN_FLAG false) and hands over to LoginActivity
     * through Utils.intentCallClr.
     */
    fun logflag() {
        Utils.SaveFlag("promo",true,this)
        Utils.SaveFlag("LOGIN_FLAG",false,this)
        Utils.intentCallClr(this, LoginActivity::class.java)
    }

    /**
     * Clears the transfer draft and removes the remittance screen and everything above it, so
     * checkout is reached without a way back into that flow.
     */
    fun back() {
        if (loading_container==null ||loading_container.visibility == View.VISIBLE)
            return
        Utils.bnf = ""
        Utils.purpose = -1
        Utils.source = -1
        Utils.termsandcondions = false
        navController.popBackStack(R.id.navigation_remittance, true)
        navController.navigate(R.id.navigation_checkout)
    }

    /**
     * Same reset and pop as back(), but lands on the dashboard after a successful payment.
     */
    fun loadDonePage() {
        if (loading_container==null ||loading_container.visibility == View.VISIBLE)
            return
        Utils.bnf = ""
        Utils.purpose = -1
        Utils.source = -1
        Utils.termsandcondions = false
        navController.popBackStack(R.id.navigation_remittance, true)
        navController.navigate(R.id.navigation_dashboard)

    }

    fun langChang() {}

    /**
     * Any broadcast this receiver gets ends the session, like logflag but storing promo as false,
     * then opens LoginActivity; onStop unregisters it.
     */
    private val br: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Utils.SaveFlag("promo",false,this@MainActivity)
            Utils.SaveFlag("LOGIN_FLAG",false,this@MainActivity)
            Utils.intentCallClr(this@MainActivity, LoginActivity::class.java)

        }
    }

}
