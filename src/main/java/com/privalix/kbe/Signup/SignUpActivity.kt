/*
 * Runs a four-page sign-up form in a pager that changes page only through tabBackround, after
 * checks in loadView or SignUpPageData. Page fragments push each entered value into this activity
 * through append, one key per call, so the activity's string fields are the form state that the
 * other methods read. On the last page, SignUpPageData runs Validate and builds one registration
 * request and four security-question requests. It then chains observers in a fixed order:
 * registration, questions 1–2, questions 3–4, then the front and back ID images, and it ends with
 * a dialog that leads to login. Leaving by back clears the civil ID, phone and OTP held in Utils.
 */
package com.privalix.kbe.Signup

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.SwipeLockableViewPager
import com.privalix.kbe.model.DocUploadRequest
import com.privalix.kbe.model.RegistrationRequest
import com.privalix.kbe.model.UserSecQuesRequest
import com.privalix.kbe.utils.LocaleHelper
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.view.LoginActivity
import com.privalix.kbe.viewmodel.SignUpViewModel
import java.util.Locale

class SignUpActivity : AppCompatActivity() {
    var attempt = 0
    var civilidvaldation = false
    var i = 0

    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter
    private lateinit var signUpViewModel:SignUpViewModel

    @JvmField
    var message = ""
    var civilid = ""
    var Phone = ""
    var Otp = ""

    var Name = ""
    var mName = ""
    var lName = ""
    var Salary = ""
    val emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"
    var Compony = ""
    var Gender = ""
    var Nationality = ""
    var dob = ""
    var pob = ""
    var expdate = ""
    var job = ""
    var Email = ""
    var Area = ""
    var Block = ""
    var Street = ""
    var Building = ""
    var Floor = ""
    var Flat = ""
    var Password = ""
    var ConfirmPassword = ""
    var spQ1 = ""
    var ans1 = ""
    var spQ2 = ""
    var ans2 = ""
    var spQ3 = ""
    var ans3 = ""
    var spQ4 = ""
    var ans4 = ""
    var img1 = ""
    var img2 = ""
    /**
     * SignUpPageData rebuilds this list with exactly four entries in question order before
     * registering. SecQues1 reads indices 0 and 1, and SecQues2 reads 2 and 3, so the order must
     * be kept.
     */
    val mUserSecQuesRequestlist: MutableList<UserSecQuesRequest> = ArrayList()

    /**
     * Resources for this activity resolve through the context that LocaleHelper.onAttach returns.
     * This is what lets recreate() in loadLang show the stored language.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
    /**
     * Asks for confirmation before leaving. Only OK runs ClerData. Dismissing the dialog keeps the
     * user here, and a touch outside cannot close it.
     */
    override fun onBackPressed() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage(getString(R.string.cancel_reg))
        alertDialog.setPositiveButton("OK") { dialog, which ->
            ClerData()
        }
        val builder = alertDialog.create()
        builder.setCanceledOnTouchOutside(false)
        builder.show()
    }

    /**
     * Calls super.onBackPressed directly so the overridden back handler, and its dialog, is not
     * entered again.
     */
    private fun ClerData(){
        Utils.mCivilID = ""
        Utils.mPhone = ""
        Utils.otp = ""
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the screen, which shows the ID, OTP and passwords, out of screenshots
        // and recent-app previews.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        setContentView(R.layout.activity_sign_up)

        // A checked toggle means Arabic, the same mapping loadLang reads. The initial state must
        // match the stored language, or the first click would pick the wrong one.
        val lang = Utils.getlocaleLang(this)
        if(lang.lowercase()=="ar"){
            val button = findViewById<ToggleButton>(R.id.toggleButton)
            button.setChecked(true)
        }else{
            val button = findViewById<ToggleButton>(R.id.toggleButton)
            button.setChecked(false)
        }

        // Glide puts the loading drawable into the loading image once. SowpPrograsbar and
        // HidePrograsbar then only change its visibility.
        Glide.with(this).load(R.drawable.load).into(findViewById<ImageView>(R.id.loading))
        // Clears the same Utils values as ClerData, but opens LoginActivity through
        // Utils.intentCallClr with no confirmation.
        findViewById<ImageView>(R.id.BackButton).setOnClickListener {
            Utils.mCivilID = ""
            Utils.mPhone = ""
            Utils.otp = ""
            Utils.intentCallClr(this@SignUpActivity, LoginActivity::class.java)
        }
        findViewById<ToggleButton>(R.id.toggleButton).setOnClickListener { loadLang() }
        // The ViewModel is kept across the recreate() that a language change triggers.
        signUpViewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)

        // Pager pages and tabs share indices 0–3, which tabBackround relies on.
        sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        val viewPager: SwipeLockableViewPager = findViewById(R.id.view_pager)
         viewPager.setAdapter(sectionsPagerAdapter)
        tabBackround(0)
        // Tab view ids are not in page order: boldTextView3 is page 0, 2 is page 1, 1 is page 2
        // and 4 is page 3.
        findViewById<BoldTextView>(R.id.boldTextView3).setOnClickListener { loadView(0) }
        findViewById<BoldTextView>(R.id.boldTextView2).setOnClickListener { loadView(1) }
        findViewById<BoldTextView>(R.id.boldTextView1).setOnClickListener { loadView(2) }
        findViewById<BoldTextView>(R.id.boldTextView4).setOnClickListener { loadView(3) }
    }

    /**
     * Handles tab clicks. Each target page checks only the fields of the page before it, so tab 3
     * opens from tab 0 once the address fields are filled. Going to page 0 is always allowed. The
     * complete check is Validate at submission.
     */
    fun loadView(position: Int) {
        when (position) {
            0 -> {
                tabBackround(position)
            }
            1 -> {
                // Needs at least 12 characters, so an 11-character civil ID shows the toast and
                // stays put.
                if(civilid.length==0 || civilid.length<12){
                    Toast.makeText(this,getString(R.string.toast_civilid),Toast.LENGTH_SHORT).show()
                    return
                }
                // Utils.mobileNo decides which phone formats are accepted.
                if(!Utils.mobileNo(Phone)){
                    Toast.makeText(this,getString(R.string.toast_mobile),Toast.LENGTH_SHORT).show()
                    return
                }
                if(Otp.trim()==""){
                    Toast.makeText(this,getString(R.string.tv_otp_msg),Toast.LENGTH_SHORT).show()
                    return
                }
                // Compares the trimmed entry with the global Utils.otp, so that value must already
                // hold the code for this phone. Both back paths reset it to "".
                if(Utils.otp!=Otp.trim()){
                    Toast.makeText(this,getString(R.string.toast_otp_invaild),Toast.LENGTH_SHORT).show()
                    return
                }
                tabBackround(position)
            }
            2 -> {
                // Whitespace-only values count as empty here. Validate compares with "" without
                // trimming. mName, pob and job are not required.
                if(Name.trim().length==0){
                    Toast.makeText(this,getString(R.string.toast_name),Toast.LENGTH_SHORT).show()
                    return
                }
                if(lName.trim().length==0){
                    Toast.makeText(this,getString(R.string.toast_last_name),Toast.LENGTH_SHORT).show()
                    return
                }
                if(Salary.trim().length==0){
                    Toast.makeText(this,getString(R.string.toast_salary),Toast.LENGTH_SHORT).show()
                    return
                }
                if(Compony.trim().length==0){
                    Toast.makeText(this,getString(R.string.toast_Company),Toast.LENGTH_SHORT).show()
                    return
                }
                if(Gender.trim().length==0){
                    Toast.makeText(this,getString(R.string.toast_Gender),Toast.LENGTH_SHORT).show()
                    return
                }
                if(Nationality.trim().length==0){
                    Toast.makeText(this,getString(R.string.toast_Nationality),Toast.LENGTH_SHORT).show()
                    return
                }
                if(dob.trim().length==0){
                    Toast.makeText(this,getString(R.string.toast_dob),Toast.LENGTH_SHORT).show()
                    return
                }
                if(expdate.trim().length==0){
                    Toast.makeText(this,getString(R.string.toast_ceb),Toast.LENGTH_SHORT).show()
                    return
                }
                tabBackround(position)
            }
            3 -> {
                // An empty Email is allowed. Only a non-empty one must match emailPattern.
                if(Email.trim().length>0){
                    if(!Email.trim().matches(emailPattern.toRegex())){
                        Toast.makeText(this,getString(R.string.toast_email),Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                if(Area.trim().length==0){
                    Toast.makeText(this,getString(R.string.toast_area),Toast.LENGTH_SHORT).show()
                    return
                }
                if(Block.trim().length==0){
                    Toast.makeText(this,getString(R.string.toast_block),Toast.LENGTH_SHORT).show()
                    return
                }
                if(Street.trim().length==0){
                    Toast.makeText(this,getString(R.string.toast_street),Toast.LENGTH_SHORT).show()
                    return
                }
                if(Building.trim().length==0){
                    Toast.makeText(this,getString(R.string.toast_Building),Toast.LENGTH_SHORT).show()
                    return
                }
                if(Floor.trim().length==0){
                    Toast.makeText(this,getString(R.string.toast_Floor),Toast.LENGTH_SHORT).show()
                    return
                }
                if(Flat.trim().length==0){
                    Toast.makeText(this,getString(R.string.toast_flat),Toast.LENGTH_SHORT).show()
                    return
                }
                tabBackround(position)
            }
        }
    }

    /**
     * Gives the chosen tab border_total1 and the other three border_total2, then moves the pager.
     * It does no checks itself. Positions outside 0–3 match no branch and change nothing.
     */
    private fun tabBackround(position: Int) {
        when (position) {
            0 -> {
                findViewById<BoldTextView>(R.id.boldTextView3).setBackgroundResource(R.drawable.border_total1)
                findViewById<BoldTextView>(R.id.boldTextView2).setBackgroundResource(R.drawable.border_total2)
                findViewById<BoldTextView>(R.id.boldTextView1).setBackgroundResource(R.drawable.border_total2)
                findViewById<BoldTextView>(R.id.boldTextView4).setBackgroundResource(R.drawable.border_total2)
                findViewById<SwipeLockableViewPager>(R.id.view_pager).setCurrentItem(position)
            }
            1 -> {
                findViewById<BoldTextView>(R.id.boldTextView2).setBackgroundResource(R.drawable.border_total1)
                findViewById<BoldTextView>(R.id.boldTextView3).setBackgroundResource(R.drawable.border_total2)
                findViewById<BoldTextView>(R.id.boldTextView1).setBackgroundResource(R.drawable.border_total2)
                findViewById<BoldTextView>(R.id.boldTextView4).setBackgroundResource(R.drawable.border_total2)
                findViewById<SwipeLockableViewPager>(R.id.view_pager).setCurrentItem(position)
            }
            2 -> {
                findViewById<BoldTextView>(R.id.boldTextView1).setBackgroundResource(R.drawable.border_total1)
                findViewById<BoldTextView>(R.id.boldTextView2).setBackgroundResource(R.drawable.border_total2)
                findViewById<BoldTextView>(R.id.boldTextView3).setBackgroundResource(R.drawable.border_total2)
                findViewById<BoldTextView>(R.id.boldTextView4).setBackgroundResource(R.drawable.border_total2)
                findViewById<SwipeLockableViewPager>(R.id.view_pager).setCurrentItem(position)
            }
            3 -> {
                findViewById<BoldTextView>(R.id.boldTextView4).setBackgroundResource(R.drawable.border_total1)
                findViewById<BoldTextView>(R.id.boldTextView3).setBackgroundResource(R.drawable.border_total2)
                findViewById<BoldTextView>(R.id.boldTextView2).setBackgroundResource(R.drawable.border_total2)
                findViewById<BoldTextView>(R.id.boldTextView1).setBackgroundResource(R.drawable.border_total2)
                findViewById<SwipeLockableViewPager>(R.id.view_pager).setCurrentItem(position)
            }
        }
    }

    /**
     * Stores the choice in Utils.lang and through setlocaleLang, sets the default Locale and the
     * base resources' configuration, then recreates the activity so every string reloads in the
     * new language.
     */
    private fun loadLang() {
        val button = findViewById<ToggleButton>(R.id.toggleButton)
        if (button.isChecked()) {
            Utils.lang= "ar"
            Utils.setlocaleLang(this,"ar")
            val myLocale = Locale(Utils.lang)
            Locale.setDefault(myLocale)
            val config = Configuration()
            config.locale = myLocale
            baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
            loadView(0)
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.HONEYCOMB){
                this.recreate()
            }
        }else{
            Utils.lang= "en"
            Utils.setlocaleLang(this,"en")
            val myLocale = Locale(Utils.lang)
            Locale.setDefault(myLocale)
            val config = Configuration()
            config.locale = myLocale
            baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
            loadView(0)
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.HONEYCOMB){
                this.recreate()
            }
        }
    }

    /**
     * Second stage, reached after SecQues1 whatever its result. It sends questions 3 and 4. A
     * failure replaces message, but the image upload still runs. The dialog then shows the Reg
     * reply, or the incomplete text if any stage failed.
     */
    private fun SecQues2(item1: UserSecQuesRequest, item2: UserSecQuesRequest) {
        signUpViewModel.getSecQues2(item1, item2)
            .observe(
                this,
                Observer { item ->
                    if (failed(item)) message = getString(R.string.toast_reg_incomplete)
                    // Image img1 is sent as the front and img2 as the back, both under civilid
                    // with document type CIVIL_ID.
                    signUpViewModel.UploadImages(DocUploadRequest(civilid,"FRONT","CIVIL_ID",img1),DocUploadRequest(civilid,"BACK","CIVIL_ID",img2)).observe(this,
                        Observer {
                            if (failed(it)) message = getString(R.string.toast_reg_incomplete)
                            // Hides the spinner that SignUpPageData showed. This is the only place
                            // it is hidden once registration has succeeded.
                            HidePrograsbar()
                            val alertDialog = AlertDialog.Builder(this)
                            alertDialog.setMessage(message)
                            // The dialog has one button, and a touch outside cannot dismiss it, so
                            // the flow always ends by going to login through Utils.intentCallWF.
                            alertDialog.setPositiveButton("Login") { dialog, which ->
                                Utils.intentCallWF(this, LoginActivity::class.java)
                            }
                            val builder: AlertDialog = alertDialog.create()
                            builder.setCanceledOnTouchOutside(false)
                            builder.show()
                        })
                })
    }
    /**
     * First stage after a successful registration. It sends questions 1 and 2. A failure only
     * replaces message and does not stop the chain to SecQues2.
     */
    private fun SecQues1(
        item1: UserSecQuesRequest,
        item2: UserSecQuesRequest
    ) {
        signUpViewModel.getSecQues1(item1, item2)
            .observe(
                this,
                Observer { item ->
                    if (failed(item)) message = getString(R.string.toast_reg_incomplete)
                    SecQues2(
                        mUserSecQuesRequestlist[2],
                        mUserSecQuesRequestlist[3]
                    )
                })
    }
    // A request of the pair failed, or the server refused it
    private fun failed(reply: Any?) = reply == Utils.FailureCodeNeg || reply.toString().contains("ERROR")

    /**
     * Complete check before submission. The checks run in a fixed order, so the first missing
     * field decides which toast appears. An empty civil ID, phone or OTP returns false with no
     * toast.
     */
    private fun Validate(): Boolean {
        if (civilid == "") {
             return false;
        }
        if (Phone == "") {
             return false
        }
        if (Otp == "") {
             return false
        }
        if(Name== "") {
            Toast.makeText(this,getString(R.string.toast_name),Toast.LENGTH_SHORT).show()
            return false
        }
        if (lName == "") {
            Toast.makeText(this,getString(R.string.toast_last_name),Toast.LENGTH_SHORT).show()
            return false
        }
        if (Salary == "") {
            Toast.makeText(this,getString(R.string.toast_salary),Toast.LENGTH_SHORT).show()
            return false
        }
        if (Compony == "") {
            Toast.makeText(this,getString(R.string.toast_Company),Toast.LENGTH_SHORT).show()
            return false
        }
        if (Gender == "") {
            Toast.makeText(this,getString(R.string.toast_Gender),Toast.LENGTH_SHORT).show()
            return false
        }
        if (Nationality == "") {
            Toast.makeText(this,getString(R.string.toast_Nationality),Toast.LENGTH_SHORT).show()
            return false
        }
        if (dob == "") {
            Toast.makeText(this,getString(R.string.toast_dob),Toast.LENGTH_SHORT).show()
            return false
        }
        if (expdate == "") {
            Toast.makeText(this,getString(R.string.toast_ceb),Toast.LENGTH_SHORT).show()
            return false
        }
        if (Area == "") {
            Toast.makeText(this,getString(R.string.toast_area),Toast.LENGTH_SHORT).show()
            return false
        }
        if (Block == "") {
            Toast.makeText(this,getString(R.string.toast_block),Toast.LENGTH_SHORT).show()
            return false
        }
        if (Street == "") {
            Toast.makeText(this,getString(R.string.toast_street),Toast.LENGTH_SHORT).show()
            return false
        }
        if (Building == "") {
            Toast.makeText(this,getString(R.string.toast_Building),Toast.LENGTH_SHORT).show()
            return false
        }
        if (Floor == "") {
            Toast.makeText(this,getString(R.string.toast_Floor),Toast.LENGTH_SHORT).show()
            return false
        }
        if (Flat == "") {
            Toast.makeText(this,getString(R.string.toast_flat),Toast.LENGTH_SHORT).show()
            return false
        }
        if (Password == "") {
            Toast.makeText(this,getString(R.string.toast_password),Toast.LENGTH_SHORT).show()
            return false
        }
        if (ConfirmPassword == "") {
            Toast.makeText(this,getString(R.string.toast_conf_password),Toast.LENGTH_SHORT).show()
            return false
        }
        // An answer is needed only when its question is chosen. For example, spQ2="x" with ans2=""
        // fails, while spQ2="" is skipped. An unchosen question is still sent later with empty
        // strings.
        if (spQ1 != "" && ans1 == "") {
            Toast.makeText(this,getString(R.string.toast_ans),Toast.LENGTH_SHORT).show()
            return false
        }
        if (spQ2 != "" && ans2 == "") {
            Toast.makeText(this,getString(R.string.toast_ans),Toast.LENGTH_SHORT).show()
            return false
        }
        if (spQ3 != "" && ans3 == "") {
            Toast.makeText(this,getString(R.string.toast_ans),Toast.LENGTH_SHORT).show()
            return false
        }
        if (spQ4 != "" && ans4 == "") {
            Toast.makeText(this,getString(R.string.toast_ans),Toast.LENGTH_SHORT).show()
            return false
        }
        // Both ID images must be set, since SecQues2 uploads img1 and img2 unconditionally.
        if (img1 == "") {
            Toast.makeText(this,getString(R.string.toast_img_front),Toast.LENGTH_SHORT).show()
            return false
        }
        if (img2 == "") {
            Toast.makeText(this,getString(R.string.toast_img_back),Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * Sets at most one field per call. Keys are tried in the fixed order below and the first match
     * returns, so {"Phone":…, "Name":…} sets only Phone. Unknown keys are ignored. Values are
     * stored through toString().
     */
    fun append(data:Map<String,Any> ) {
        if(data.containsKey("civilid")){
            civilid = data["civilid"].toString()
            return
        }
        if(data.containsKey("Phone")){
            Phone = data["Phone"].toString()
            return
        }
        if(data.containsKey("Otp")){
            Otp = data["Otp"].toString()
            return
        }
        if(data.containsKey("Name")){
            Name = data["Name"].toString()
            return
        }
        if(data.containsKey("mName")){
            mName = data["mName"].toString()
            return
        }
        if(data.containsKey("lName")){
            lName = data["lName"].toString()
            return
        }
        if(data.containsKey("Salary")){
            Salary = data["Salary"].toString()
            return
        }
        if(data.containsKey("Compony")){
            Compony = data["Compony"].toString()
            return
        }
        if(data.containsKey("Gender")){
            Gender = data["Gender"].toString()
            return
        }
        if(data.containsKey("Nationality")){
            Nationality = data["Nationality"].toString()
            return
        }
        if(data.containsKey("dob")){
            dob = data["dob"].toString()
            return
        }
        if(data.containsKey("pob")){
            pob = data["pob"].toString()
            return
        }
        if(data.containsKey("expdate")){
            expdate = data["expdate"].toString()
            return
        }
        if(data.containsKey("job")){
            job = data["job"].toString()
            return
        }
        if(data.containsKey("Email")){
            Email = data["Email"].toString()
            return
        }
        if(data.containsKey("Area")){
            Area = data["Area"].toString()
            return
        }
        if(data.containsKey("Block")){
            Block = data["Block"].toString()
            return
        }
        if(data.containsKey("Street")){
            Street = data["Street"].toString()
            return
        }
        if(data.containsKey("Building")){
            Building = data["Building"].toString()
            return
        }
        if(data.containsKey("Floor")){
            Floor = data["Floor"].toString()
            return
        }
        if(data.containsKey("Flat")){
            Flat = data["Flat"].toString()
            return
        }
        if(data.containsKey("Password")){
            Password = data["Password"].toString()
            return
        }
        if(data.containsKey("ConfirmPassword")){
            ConfirmPassword = data["ConfirmPassword"].toString()
            return
        }
        if(data.containsKey("spQ1")){
            spQ1 = data["spQ1"].toString()
            return
        }
        if(data.containsKey("ans1")){
            ans1 = data["ans1"].toString()
            return
        }
        if(data.containsKey("spQ2")){
            spQ2 = data["spQ2"].toString()
            return
        }
        if(data.containsKey("ans2")){
            ans2 = data["ans2"].toString()
            return
        }
        if(data.containsKey("spQ3")){
            spQ3 = data["spQ3"].toString()
            return
        }
        if(data.containsKey("ans3")){
            ans3 = data["ans3"].toString()
            return
        }
        if(data.containsKey("spQ4")){
            spQ4 = data["spQ4"].toString()
            return
        }
        if(data.containsKey("ans4")){
            ans4 = data["ans4"].toString()
            return
        }
        if(data.containsKey("img1")){
            img1 = data["img1"].toString()
            return
        }
        if(data.containsKey("img2")){
            img2 = data["img2"].toString()
        }

    }

    /**
     * Shows the loading image. The visibility check makes repeated calls do nothing.
     */
    fun SowpPrograsbar() {
        val progrsbar: ImageView = findViewById(R.id.loading)
        if(progrsbar.visibility != View.VISIBLE) {
            progrsbar.visibility = View.VISIBLE
        }
    }
    fun HidePrograsbar() {
        val progrsbar: ImageView = findViewById(R.id.loading)
        if(progrsbar.visibility == View.VISIBLE) {
            progrsbar.visibility = View.GONE
        }
    }

    /**
     * Called with "index" set to the page whose next action fired. The cast throws if "index" is
     * missing or not an Int. Pages 0–2 advance only when their fields are non-empty (untrimmed),
     * and show no toast otherwise. Index 3 submits.
     */
    fun SignUpPageData(data: Map<String, Any>) {

        if (data.get("index") as Int == 0) {
            if(civilid != "" && Phone != "" && Otp != "")
                tabBackround(1)

        }
        if (data.get("index") as Int == 1) {
            if(Name != "" && lName != "" && Salary != "" && Compony != "" && Gender != "" && Nationality != "" && dob != "" && expdate != "")
                tabBackround(2)
        }

        if (data.get("index") as Int == 2) {
            if(Area != "" && Block != "" && Street != "" && Building != "" && Floor != "" && Flat != "")
                tabBackround(3)
        }
        if (data.get("index") as Int == 3) {

            if(Validate()){
                // The spinner stays up through the whole chain. It is hidden on a Reg error or in
                // SecQues2's final observer.
                SowpPrograsbar()
                // Clearing first keeps the list at exactly four entries on a repeated submit, so
                // indices 0–3 still name questions 1–4.
                mUserSecQuesRequestlist.clear()
                // Arguments are the answer, civil ID, question, ordinal as a string, and
                // Utils.macAddr. Entries 2–4 follow the same layout.
                mUserSecQuesRequestlist.add(
                    UserSecQuesRequest(
                        ans1,
                        civilid,
                        spQ1,
                        "1",
                        Utils.macAddr
                    )
                )
                mUserSecQuesRequestlist.add(
                    UserSecQuesRequest(
                        ans2,
                        civilid,
                        spQ2,
                        "2",
                        Utils.macAddr
                    )
                )
                mUserSecQuesRequestlist.add(
                    UserSecQuesRequest(
                        ans3,
                        civilid,
                        spQ3,
                        "3",
                        Utils.macAddr
                    )
                )
                mUserSecQuesRequestlist.add(
                    UserSecQuesRequest(
                        ans4,
                        civilid,
                        spQ4,
                        "4",
                        Utils.macAddr
                    )
                )
                // The arguments are positional, so their order must match the RegistrationRequest
                // constructor. civilid is passed in two positions.
                val customer = RegistrationRequest(
                    "WEB_APP",
                    "122323",
                    Block, Building, Area, pob,
                    dob,
                    Email,
                    civilid,
                    expdate,
                    mName,
                    lName,
                    Name,
                    Nationality,
                    Phone,
                    Flat,
                    Floor,
                    Gender,
                    civilid,
                    Password,
                    job,
                    "",
                    Salary,
                    "XXX",
                    Compony,
                    Street,
                    Utils.macAddr
                )
                // If Reg returns null, no observer is attached and none of the later stages start.
                val login = signUpViewModel.Reg(customer)
                login?.observe(this@SignUpActivity, Observer { item ->
                    if (item.contains("ERROR")) {
                        HidePrograsbar()
                        Toast.makeText(this@SignUpActivity, item.replace("ERROR", "").replace("-", ""), Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        // A successful reply becomes the dialog text unless a later stage fails.
                        // Then question submission starts with entries 0 and 1.
                        message = item
                        SecQues1(
                            mUserSecQuesRequestlist[0],
                            mUserSecQuesRequestlist[1]
                        )
                    }
                })
            }
        }
    }

    /**
     * Goes back one page with no checks. Index 0 gives -1, which tabBackround ignores.
     */
    fun SignUpPageDataBack(data: Map<String, Any>) {
        tabBackround(data.get("index") as Int - 1)

    }
}
