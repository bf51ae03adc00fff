/*
 * Shows the signed-in customer's profile and lets them set four security questions with answers.
 * onViewCreated binds four PowerSpinnerView dropdowns to SecQuestionsSpinner adapters, then starts
 * three ViewModel loads whose LiveData results fill the question lists, the profile text and up to
 * two favourite beneficiaries. For every one of these replies and for both save replies, the
 * String "unauthenticated" is passed to the activity's logflag. Validate checks the form and
 * appends four UserSecQuesRequest entries to mUserSecQuesRequestlist. SecQues1 sends two requests
 * and on success chains SecQues2 with entries two and three of that list, so Validate must have
 * filled it first. Open dropdowns are dismissed when the keypad appears, when the fragment pauses
 * and when the activity's menu opens.
 */
package com.privalix.kbe.ui.profile

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.BNF
import com.privalix.kbe.model.BeneficiariesResponse
import com.privalix.kbe.model.SEC
import com.privalix.kbe.model.SecQuestionsResponse
import com.privalix.kbe.model.UserSecQuesRequest
import com.privalix.kbe.model.UserinfoResponse
import com.privalix.kbe.spinneradapters.SecQuestionsSpinner
import com.privalix.kbe.utils.OtpDialog
import com.privalix.kbe.utils.SpinerHide
import com.privalix.kbe.utils.Utils
import com.skydoves.powerspinner.PowerSpinnerView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * hideSpiner is this fragment's SpinerHide hook, and it closes the dropdowns in the same way as
 * the other dismiss paths below.
 */
class MyProfileFragment : Fragment(), SpinerHide {
    private var popupInputDialogView: View? = null
    /**
     * Each adapter feeds one dropdown, and its callback receives the picked index, which is used
     * as an index into that dropdown's question list.
     */
    private lateinit var spQ1item: SecQuestionsSpinner
    private lateinit var spQ2item: SecQuestionsSpinner
    private lateinit var spQ3item: SecQuestionsSpinner
    private lateinit var spQ4item: SecQuestionsSpinner
    /**
     * The first two lists hold the same first question set and the last two hold the second set,
     * so for either pair an equal selectedIndex means the same question. Each list is the data
     * behind one dropdown, so a dropdown's selectedIndex indexes its own list.
     */
    var secQuestionslist: ArrayList<SEC> = ArrayList()
    var secQuestionslist1: ArrayList<SEC> = ArrayList()
    var secQuestionslist2: ArrayList<SEC> = ArrayList()
    var secQuestionslist3: ArrayList<SEC> = ArrayList()
    /**
     * Validate appends slot entries 1 to 4 in that order, and SecQues1 reads positions 2 and 3
     * back from this list.
     */
    val mUserSecQuesRequestlist: MutableList<UserSecQuesRequest> = arrayListOf()
    /**
     * Assigned in onViewCreated before any load starts, and every load and save method reads it.
     */
    lateinit var myProfileViewModel: MyProfileViewModel
    lateinit var otpDialog: OtpDialog
    /**
     * Kept in a field so that onDestroyView removes the same listener instance that onCreateView
     * registered.
     */
    private var keypadListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    /**
     * Inflates the layout and registers the keypad listener before the view is returned, so keypad
     * detection is active from the first layout pass.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root : View = inflater.inflate(R.layout.fragment_my_profile, container, false)
        Utils.checkView(root, activity as MainActivity, this)

        // Runs on every layout pass of the window until the view is destroyed and compares the
        // visible frame with the root height to detect the soft keypad.
        keypadListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)
            // The root view's height serves as the full screen height, and the bottom edge of the
            // visible frame marks where the keypad or the system bar begins.
            val screenHeight: Int = root.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight: Int = screenHeight - r.bottom

            // For example, a height of 2000 with r.bottom at 1200 gives 800, which is above the
            // 300 limit, so all four dropdowns close. With r.bottom at 1900, where only a button
            // bar is showing, the value 100 stays below the limit and nothing happens.
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                requireView().findViewById<PowerSpinnerView>(R.id.spQ1).dismiss()
                // A dropdown popup would otherwise stay floating over the keypad once the keypad
                // opens.
                requireView().findViewById<PowerSpinnerView>(R.id.spQ2).dismiss()
                requireView().findViewById<PowerSpinnerView>(R.id.spQ3).dismiss()
                requireView().findViewById<PowerSpinnerView>(R.id.spQ4).dismiss()


            }
        }
        // Registered through the root's observer; the stored reference is what onDestroyView uses
        // to remove it.
        root.viewTreeObserver.addOnGlobalLayoutListener(keypadListener)
        return root
    }

    /**
     * The listener moved to the window's observer when the view was attached, and stays there
     * after the view goes, so it is removed from there.
     */
    override fun onDestroyView() {
        (activity as MainActivity).window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(keypadListener)
        super.onDestroyView()
    }

    /**
     * Every popup is closed on pause so that none stays open over whatever screen comes next. The
     * view still exists at this point, so requireView does not throw here.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<PowerSpinnerView>(R.id.spQ1).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.spQ2).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.spQ3).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.spQ4).dismiss()
    }

    /**
     * Each time a child fragment attaches, the activity's langChang runs again.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (activity as MainActivity).langChang()
    }

    /**
     * Order matters here: the four adapters must be assigned before LoadSecQuestions runs, because
     * its observer calls setItems on them and that observer may fire at once if the LiveData
     * already holds a value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showTopbar()
        (activity as MainActivity).cartcount()
        (activity as MainActivity).SetTitle(
            getString(
                R.string.title_profile
            )
        )
        (activity as MainActivity).displaymenu {
            // The callback fires with true when the activity's menu opens. A popup left open would
            // sit over the menu, so all four close.
            if (it) {
                requireView().findViewById<PowerSpinnerView>(R.id.spQ1)?.dismiss()
                requireView().findViewById<PowerSpinnerView>(R.id.spQ2)?.dismiss()
                requireView().findViewById<PowerSpinnerView>(R.id.spQ3)?.dismiss()
                requireView().findViewById<PowerSpinnerView>(R.id.spQ4)?.dismiss()
            }
        }


        // The link to upload the civil ID stays hidden only when the stored preference reads "no",
        // in any letter case. Any other value shows it.
        if (Utils.getSharedPreferences(activity as MainActivity).get("CIVIL_ID_EXPIRED").toString().lowercase() == "no"){
            requireView().findViewById<BoldTextView>(R.id.uplodCivilexp).isVisible = false
        }else{
            requireView().findViewById<BoldTextView>(R.id.uplodCivilexp).isVisible = true
        }
        // The ViewModel is scoped to this fragment, so all three loads and both saves share one
        // instance.
        myProfileViewModel = ViewModelProvider(this).get(MyProfileViewModel::class.java)

        // When spQ1 is picked, its border is reset, and the pick is then compared with spQ2. Both
        // dropdowns index the same question set, so an equal index means the same question. For
        // example, if spQ2 is at index 3 and spQ1 is then set to index 3, a toast appears and spQ1
        // is cleared. Otherwise the question text is copied to spQ1title.
        spQ1item =
            SecQuestionsSpinner(requireView().findViewById<PowerSpinnerView>(R.id.spQ1)) {
                requireView().findViewById<PowerSpinnerView>(R.id.spQ1).setBackgroundResource(
                    R.drawable.gray_border_box
                )
                if (requireView().findViewById<PowerSpinnerView>(R.id.spQ1).selectedIndex ==
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ2).selectedIndex) {

                    Toast.makeText(
                        (activity as MainActivity),
                        getString(R.string.toast_spq),
                        Toast.LENGTH_SHORT
                    ).show()
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ1).clearSelectedItem()

                } else {
                    // The visible title shows the question through SEC's toString, taken from the
                    // list at the picked index.
                    requireView().findViewById<RegularTextView>(R.id.spQ1title).setText(
                        secQuestionslist.get(
                            it
                        ).toString()
                    )
                }
            }
        // This mirrors spQ1's callback. The same index comparison with spQ1 keeps the first pair
        // of dropdowns from showing the same question.
        spQ2item =
            SecQuestionsSpinner(requireView().findViewById<PowerSpinnerView>(R.id.spQ2)) {
                requireView().findViewById<PowerSpinnerView>(R.id.spQ2).setBackgroundResource(
                    R.drawable.gray_border_box
                )
                if (requireView().findViewById<PowerSpinnerView>(R.id.spQ1).selectedIndex ==
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ2).selectedIndex) {
                    Toast.makeText(
                        (activity as MainActivity),
                        getString(R.string.toast_spq),
                        Toast.LENGTH_SHORT
                    ).show()
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ2).clearSelectedItem()

                } else {
                    requireView().findViewById<RegularTextView>(R.id.spQ2title).setText(
                        secQuestionslist1.get(
                            it
                        ).toString()
                    )
                }
            }
        // Dropdowns 3 and 4 share the second question set, so spQ3 is compared only with spQ4, by
        // index, in the same way as the first pair.
        spQ3item =
            SecQuestionsSpinner(requireView().findViewById<PowerSpinnerView>(R.id.spQ3)) {
                requireView().findViewById<PowerSpinnerView>(R.id.spQ3).setBackgroundResource(
                    R.drawable.gray_border_box
                )
                if (requireView().findViewById<PowerSpinnerView>(R.id.spQ3).selectedIndex ==
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ4).selectedIndex) {
                    Toast.makeText(
                        (activity as MainActivity),
                        getString(R.string.toast_spq),
                        Toast.LENGTH_SHORT
                    ).show()
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ3).clearSelectedItem()

                }else{
                    requireView().findViewById<RegularTextView>(R.id.spQ3title).setText(
                        secQuestionslist2.get(
                            it
                        ).toString()
                    )
                }
            }
        // This mirrors spQ3's callback, comparing with spQ3 and copying the text from
        // secQuestionslist3.
        spQ4item =
            SecQuestionsSpinner(requireView().findViewById<PowerSpinnerView>(R.id.spQ4)) {
                requireView().findViewById<PowerSpinnerView>(R.id.spQ4).setBackgroundResource(
                    R.drawable.gray_border_box
                )
                if (requireView().findViewById<PowerSpinnerView>(R.id.spQ3).selectedIndex ==
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ4).selectedIndex) {
                    Toast.makeText(
                        (activity as MainActivity),
                        getString(R.string.toast_spq),
                        Toast.LENGTH_SHORT
                    ).show()
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ4).clearSelectedItem()
                }
                else{
                    requireView().findViewById<RegularTextView>(R.id.spQ4title).setText(
                        secQuestionslist3.get(
                            it
                        ).toString()
                    )
                }
            }


        // The three loads start together and finish in any order. Each one observes with
        // viewLifecycleOwner, so results that arrive after the view is destroyed are not
        // delivered.
        LoadSecQuestions()
        loadUserinfo()
        LoadFav()


        // Every tap handler in this method first checks whether the activity's loading_container
        // is visible, and while it is, the tap does nothing. This keeps navigation and edits from
        // starting while a request is in progress.
        requireView().findViewById<RegularButton>(R.id.mUpdatedoc).setOnClickListener {
            val loadingview = (activity as MainActivity).findViewById<ConstraintLayout>(R.id.loading_container)
            if(loadingview.isVisible){
                return@setOnClickListener
            }

            (activity as MainActivity).Loadpage(getString(R.string.title_upload_document))


        }
        // The activity opens the civil ID upload page, chosen by its title string.
        requireView().findViewById<BoldTextView>(R.id.uplodCivilexp).setOnClickListener {
            val loadingview = (activity as MainActivity).findViewById<ConstraintLayout>(R.id.loading_container)
            if(loadingview.isVisible){
                return@setOnClickListener
            }
            (activity as MainActivity).Loadpage(getString(R.string.title_upload_civilid))

        }

        // The save button's handler is built from this fragment, which it receives so that it can
        // reach the fragment's public methods.
        requireView().findViewById<RegularButton>(R.id.mUpdate).setOnClickListener(
            UpdateClickListener(
                this
            )
        )

        // This toggles whether answer 1 is masked. If the field uses the shared
        // PasswordTransformationMethod instance, it switches to HideReturnsTransformationMethod,
        // which shows the text, and shows the ic_invisible icon. Otherwise it masks the text again
        // and shows ic_view. The identity comparison works because both getInstance calls return
        // shared instances.
        requireView().findViewById<ImageView>(R.id.iv_showAns1).setOnClickListener {
            val loadingview = (activity as MainActivity).findViewById<ConstraintLayout>(R.id.loading_container)
            if(loadingview.isVisible){
                return@setOnClickListener
            }
            if (requireView().findViewById<RegularEditText>(R.id.mAns1).transformationMethod == PasswordTransformationMethod.getInstance()) {
                requireView().findViewById<RegularEditText>(R.id.mAns1)
                    .setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                requireView().findViewById<ImageView>(R.id.iv_showAns1).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity as MainActivity,
                        R.drawable.ic_invisible
                    )
                )

            } else {
                requireView().findViewById<RegularEditText>(R.id.mAns1)
                    .setTransformationMethod(PasswordTransformationMethod.getInstance())
                requireView().findViewById<ImageView>(R.id.iv_showAns1).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity as MainActivity,
                        R.drawable.ic_view
                    )
                )

            }
            // This puts the caret after the last character once the display mode has changed.
            requireView().findViewById<RegularEditText>(R.id.mAns1)
                .setSelection(requireView().findViewById<RegularEditText>(R.id.mAns1).text.toString().length);
        }

        // This is the same show and hide toggle as for answer 1, applied to mAns2 and its icon.
        requireView().findViewById<ImageView>(R.id.iv_showAns2).setOnClickListener {
            val loadingview = (activity as MainActivity).findViewById<ConstraintLayout>(R.id.loading_container)
            if(loadingview.isVisible){
                return@setOnClickListener
            }

            if (requireView().findViewById<RegularEditText>(R.id.mAns2).transformationMethod == PasswordTransformationMethod.getInstance()) {
                requireView().findViewById<RegularEditText>(R.id.mAns2)
                    .setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                requireView().findViewById<ImageView>(R.id.iv_showAns2).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity as MainActivity,
                        R.drawable.ic_invisible
                    )
                )

            } else {
                requireView().findViewById<RegularEditText>(R.id.mAns2)
                    .setTransformationMethod(PasswordTransformationMethod.getInstance())
                requireView().findViewById<ImageView>(R.id.iv_showAns2).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity as MainActivity,
                        R.drawable.ic_view
                    )
                )

            }
            requireView().findViewById<RegularEditText>(R.id.mAns2)
                .setSelection(requireView().findViewById<RegularEditText>(R.id.mAns2).text.toString().length);
        }
        // This is the same show and hide toggle, applied to mAns3 and its icon.
        requireView().findViewById<ImageView>(R.id.iv_showAns3).setOnClickListener {
            val loadingview = (activity as MainActivity).findViewById<ConstraintLayout>(R.id.loading_container)
            if(loadingview.isVisible){
                return@setOnClickListener
            }

            if (requireView().findViewById<RegularEditText>(R.id.mAns3).transformationMethod == PasswordTransformationMethod.getInstance()) {
                requireView().findViewById<RegularEditText>(R.id.mAns3)
                    .setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                requireView().findViewById<ImageView>(R.id.iv_showAns3).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity as MainActivity,
                        R.drawable.ic_invisible
                    )
                )

            } else {
                requireView().findViewById<RegularEditText>(R.id.mAns3)
                    .setTransformationMethod(PasswordTransformationMethod.getInstance())
                requireView().findViewById<ImageView>(R.id.iv_showAns3).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity as MainActivity,
                        R.drawable.ic_view
                    )
                )

            }
            requireView().findViewById<RegularEditText>(R.id.mAns3)
                .setSelection(requireView().findViewById<RegularEditText>(R.id.mAns3).text.toString().length);
        }
        // This is the same show and hide toggle, applied to mAns4 and its icon.
        requireView().findViewById<ImageView>(R.id.iv_showAns4).setOnClickListener {
            val loadingview = (activity as MainActivity).findViewById<ConstraintLayout>(R.id.loading_container)
            if(loadingview.isVisible){
                return@setOnClickListener
            }

            if (requireView().findViewById<RegularEditText>(R.id.mAns4).transformationMethod == PasswordTransformationMethod.getInstance()) {
                requireView().findViewById<RegularEditText>(R.id.mAns4)
                    .setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                requireView().findViewById<ImageView>(R.id.iv_showAns4).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity as MainActivity,
                        R.drawable.ic_invisible
                    )
                )

            } else {
                requireView().findViewById<RegularEditText>(R.id.mAns4)
                    .setTransformationMethod(PasswordTransformationMethod.getInstance())
                requireView().findViewById<ImageView>(R.id.iv_showAns4).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity as MainActivity,
                        R.drawable.ic_view
                    )
                )

            }
            requireView().findViewById<RegularEditText>(R.id.mAns4)
                .setSelection(requireView().findViewById<RegularEditText>(R.id.mAns4).text.toString().length);
        }

        // Tapping a title opens or closes its own dropdown after closing the other three, so at
        // most one popup is open at a time.
        requireView().findViewById<RegularTextView>(R.id.spQ1title)
            .setOnClickListener {
                val loadingview = (activity as MainActivity).findViewById<ConstraintLayout>(R.id.loading_container)
                if(loadingview.isVisible){
                    return@setOnClickListener
                }

                requireView().findViewById<PowerSpinnerView>(R.id.spQ2).dismiss()
                requireView().findViewById<PowerSpinnerView>(R.id.spQ3).dismiss()
                requireView().findViewById<PowerSpinnerView>(R.id.spQ4).dismiss()
                val imm =
                    (activity as MainActivity).getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keypad is hidden first because, while it is open, the layout listener from
                // onCreateView dismisses all four dropdowns.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                if (requireView().findViewById<PowerSpinnerView>(R.id.spQ1).isShowing) {
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ1).dismiss()
                } else {
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ1).show()

                }
            }
        // This has the same toggle behaviour for dropdown 2, closing dropdowns 1, 3 and 4 first.
        requireView().findViewById<RegularTextView>(R.id.spQ2title)
            .setOnClickListener {

                val loadingview = (activity as MainActivity).findViewById<ConstraintLayout>(R.id.loading_container)
                if(loadingview.isVisible){
                    return@setOnClickListener
                }
                requireView().findViewById<PowerSpinnerView>(R.id.spQ1).dismiss()

                requireView().findViewById<PowerSpinnerView>(R.id.spQ3).dismiss()
                requireView().findViewById<PowerSpinnerView>(R.id.spQ4).dismiss()
                val imm =
                    (activity as MainActivity).getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                if (requireView().findViewById<PowerSpinnerView>(R.id.spQ2).isShowing) {
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ2).dismiss()
                } else {
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ2).show()

                }
            }
        // This has the same toggle behaviour for dropdown 3, closing dropdowns 1, 2 and 4 first.
        requireView().findViewById<RegularTextView>(R.id.spQ3title)
            .setOnClickListener {
                val loadingview = (activity as MainActivity).findViewById<ConstraintLayout>(R.id.loading_container)
                if(loadingview.isVisible){
                    return@setOnClickListener
                }

                requireView().findViewById<PowerSpinnerView>(R.id.spQ1).dismiss()
                requireView().findViewById<PowerSpinnerView>(R.id.spQ2).dismiss()

                requireView().findViewById<PowerSpinnerView>(R.id.spQ4).dismiss()
                val imm =
                    (activity as MainActivity).getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                if (requireView().findViewById<PowerSpinnerView>(R.id.spQ3).isShowing) {
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ3).dismiss()
                } else {
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ3).show()

                }
            }
        // This has the same toggle behaviour for dropdown 4, closing dropdowns 1, 2 and 3 first.
        requireView().findViewById<RegularTextView>(R.id.spQ4title)
            .setOnClickListener {
                val loadingview = (activity as MainActivity).findViewById<ConstraintLayout>(R.id.loading_container)
                if(loadingview.isVisible){
                    return@setOnClickListener
                }

                requireView().findViewById<PowerSpinnerView>(R.id.spQ1).dismiss()
                requireView().findViewById<PowerSpinnerView>(R.id.spQ2).dismiss()

                requireView().findViewById<PowerSpinnerView>(R.id.spQ3).dismiss()
                val imm =
                    (activity as MainActivity).getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                if (requireView().findViewById<PowerSpinnerView>(R.id.spQ4).isShowing) {
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ4).dismiss()
                } else {
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ4).show()

                }
            }
    }


    /**
     * This fills the two favourite beneficiary fields. When getBNF returns null, nothing is
     * observed and both fields keep their layout text. A String reply other than "unauthenticated"
     * is ignored.
     */
    private fun LoadFav() {

        myProfileViewModel.getBNF(activity as MainActivity)?.observe(viewLifecycleOwner, Observer {
            when (it) {
                is String -> {

                    when (it) {
                        "unauthenticated" -> (activity as MainActivity).logflag()

                    }

                }
                else -> {

                    // at most two favourite beneficiaries are shown
                    val mybnf: ArrayList<BNF> = ArrayList()
                    // Beneficiaries are scanned in the order the server sends them. Entries with a
                    // null FAV_BNF are skipped. For example, flags 1, 0, 1, 1 keep the first and
                    // third entries, and the fourth is dropped because two have already been kept.
                    for (bnf in (it as BeneficiariesResponse).BNF) {
                        if (bnf.FAV_BNF != null) {
                            if (bnf.FAV_BNF.toInt() == 1 && mybnf.size < 2) {
                                mybnf.add(bnf)
                            }
                        }
                    }

                    // With two entries, both fields are filled. With one, only the first field is
                    // filled. With none, both fields stay as they are.
                    if (mybnf.size > 1) {

                        requireView().findViewById<BoldTextView>(R.id.texttitleCivilidfav).setText(
                            mybnf[0].toString()
                        )
                        requireView().findViewById<BoldTextView>(R.id.texttitleCivilidfav1).setText(
                            mybnf[1].toString()
                        )

                    } else if (mybnf.size == 1) {
                        requireView().findViewById<BoldTextView>(R.id.texttitleCivilidfav).setText(
                            mybnf[0].toString()
                        )

                    }


                }
            }
        })
    }


    /**
     * The page loader is shown before the request. It is hidden only when a response object
     * arrives, not when the reply is a String.
     */
    private fun loadUserinfo() {
        (activity as MainActivity).ShowPageLoader()
        myProfileViewModel.getUserinfo().observe(viewLifecycleOwner, Observer {
            when (it) {
                is String -> {

                    when (it) {
                        "unauthenticated" -> (activity as MainActivity).logflag()

                    }

                }
                else -> {
                    (activity as MainActivity).HidePageLoader()
                    it as UserinfoResponse
                    // An empty USER list leaves every profile field with its layout text.
                    // Otherwise only the first user is shown.
                    if (it.USER.size != 0) {
                        // A name part equal to the literal text "null" is replaced by a space, and
                        // the parts are joined with single spaces.
                        requireView().findViewById<BoldTextView>(R.id.textView).setText(
                            "${if (it.USER[0].CUST_NAME_E == "null") " " else it.USER[0].CUST_NAME_E}" + " " +
                                    "${if (it.USER[0].CUST_MIDDLE_NAME == "null") " " else it.USER[0].CUST_MIDDLE_NAME}" + " " +
                                    "${if (it.USER[0].CUST_NAME_A != "null") it.USER[0].CUST_NAME_A else " "}"
                        )
                        requireView().findViewById<RegularTextView>(R.id.textemail).setText(
                            it.USER[0].CUST_EMAIL
                        )
                        requireView().findViewById<BoldTextView>(R.id.texttitleCivilid)
                            .setText(
                                it.USER[0].CUST_ID
                            )
                        requireView().findViewById<RegularTextView>(R.id.textphone).setText(
                            "(+965) " + it.USER[0].CUST_TEL
                        )
                        // Flat, floor, building, street and block are each blanked when their
                        // text, lowercased, is "null". CUST_ADDR and CUST_CITY are appended
                        // without that check.
                        requireView().findViewById<BoldTextView>(R.id.texttitleCivilidadd)
                            .setText(
                                getString(R.string.tv_Flat) + ": ${if (it.USER[0].FLAT_NUM.toString().lowercase() == "null") "" else it.USER[0].FLAT_NUM}, " +
                                        getString(R.string.tv_Floor) + ": ${if (it.USER[0].FLOOR_NUM.toString().lowercase() == "null") "" else it.USER[0].FLOOR_NUM} , " +
                                        getString(R.string.tv_Building) + ": ${if (it.USER[0].BUILD_NUM.toString().lowercase() == "null") "" else it.USER[0].BUILD_NUM} ," +
                                        getString(R.string.tv_Street) + ": ${if (it.USER[0].STREET.lowercase() == "null") "" else it.USER[0].STREET}, " +
                                        getString(R.string.tv_Block) + ": ${if (it.USER[0].BLOCK_NUM.toString().lowercase() == "null") "" else it.USER[0].BLOCK_NUM} ," + it.USER[0].CUST_ADDR + ", " + it.USER[0].CUST_CITY
                            )

                        // Both dates arrive in this pattern and are shown as day, abbreviated
                        // month and four-digit year. Locale.ENGLISH keeps the month names English
                        // on any device language. If the text does not match the pattern, parse
                        // throws a ParseException.
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                        val date: Date = sdf.parse(it.USER[0].CUST_DOB)
                        val formattedDate: String = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(date)

                        val sdfexp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                        val dateexp: Date = sdfexp.parse(it.USER[0].CUST_ID_EXP)
                        val formattedDateexp: String = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(dateexp)

                        requireView().findViewById<RegularTextView>(R.id.textdob).setText(
                            formattedDate
                        )
                        requireView().findViewById<BoldTextView>(R.id.texttitleCivilexp)
                            .setText(
                                getString(R.string.tv_exp) + " " + formattedDateexp
                            )

                        // The document upload button is hidden only when DOC_UPLOAD_ENABLED reads
                        // "n" in any letter case. Any other value shows it.
                        if (it.USER[0].DOC_UPLOAD_ENABLED.toString().lowercase() == "n"){
                            requireView().findViewById<RegularButton>(R.id.mUpdatedoc).isVisible = false
                        }else{
                            requireView().findViewById<RegularButton>(R.id.mUpdatedoc).isVisible = true
                        }

                    }
                }
            }
        })
    }

    /**
     * This is the second save step, reached from SecQues1. A success reply hides the page loader,
     * shows a success toast, and clears dropdowns, titles and answers for slots 1 and 2.
     */
    private fun SecQues2(
        mUserSecQuesReq: UserSecQuesRequest,
        mUserSecQuesReq1: UserSecQuesRequest
    ) {

        myProfileViewModel.getSecQues2(mUserSecQuesReq, mUserSecQuesReq1)
            .observe(viewLifecycleOwner, Observer {
                when (it) {
                    is String -> {

                        when (it) {
                            "unauthenticated" -> (activity as MainActivity).logflag()

                        }

                    }
                    else -> {
                        // The Pair's contents are not read. Reaching this branch is taken as
                        // success.
                        it as Pair<*, *>
                        (activity as MainActivity).HidePageLoader()
                        Toast.makeText(
                            (activity as MainActivity),
                            getString(R.string.successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                        requireView().findViewById<PowerSpinnerView>(R.id.spQ1).clearSelectedItem()
                        requireView().findViewById<PowerSpinnerView>(R.id.spQ2).clearSelectedItem()
                        requireView().findViewById<RegularEditText>(R.id.mAns1).setText("")
                        requireView().findViewById<RegularEditText>(R.id.mAns2).setText("")
                        requireView().findViewById<RegularTextView>(R.id.spQ1title).setText("")
                        requireView().findViewById<RegularTextView>(R.id.spQ2title).setText("")


                    }
                }
            })
    }


    /**
     * This is the first save step. It sends the two given requests, and on a non-String reply it
     * clears the dropdowns, titles and answers for slots 3 and 4. It then sends the entries at
     * positions 2 and 3 through SecQues2. The list must therefore already hold at least four
     * entries, which is what Validate leaves behind. This step does not hide the page loader;
     * SecQues2 does.
     */
    fun SecQues1(
        mUserSecQuesReq: UserSecQuesRequest,
        mUserSecQuesReq1: UserSecQuesRequest
    ) {

        myProfileViewModel.getSecQues1(mUserSecQuesReq , mUserSecQuesReq1)
            .observe(viewLifecycleOwner, Observer {
            when (it) {
                is String -> {

                    when (it) {
                        "unauthenticated" -> (activity as MainActivity).logflag()

                    }

                }
                else -> {
                    it as Pair<*, *>
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ3).clearSelectedItem()
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ4).clearSelectedItem()
                    requireView().findViewById<RegularTextView>(R.id.spQ3title).setText("")
                    requireView().findViewById<RegularTextView>(R.id.spQ4title).setText("")
                    requireView().findViewById<RegularEditText>(R.id.mAns3).setText("")
                    requireView().findViewById<RegularEditText>(R.id.mAns4).setText("")
                    // Positions 2 and 3 are the third and fourth entries that Validate appended.
                    SecQues2(mUserSecQuesRequestlist[2], mUserSecQuesRequestlist[3])

                }
            }
        })
    }

    /**
     * The reply is a Pair of two SecQuestionsResponse objects. The first feeds dropdowns 1 and 2,
     * and the second feeds dropdowns 3 and 4.
     */
    private fun LoadSecQuestions() {


        myProfileViewModel.getSecQuestions()?.observe(viewLifecycleOwner, Observer {
            when (it) {
                is String -> {

                    when (it) {
                        "unauthenticated" -> (activity as MainActivity).logflag()

                    }

                }
                else -> {
                    it as Pair<*, *>
                    // The lists are cleared before being refilled, so a repeat emission replaces
                    // the questions instead of adding them twice.
                    secQuestionslist.clear()
                    secQuestionslist1.clear()
                    secQuestionslist2.clear()
                    secQuestionslist3.clear()
                    secQuestionslist.addAll((it.first as SecQuestionsResponse).SEC)
                    secQuestionslist1.addAll((it.first as SecQuestionsResponse).SEC)
                    secQuestionslist2.addAll((it.second as SecQuestionsResponse).SEC)
                    secQuestionslist3.addAll((it.second as SecQuestionsResponse).SEC)

                    // Items are set on each adapter before it is attached, so each dropdown
                    // receives an adapter that already holds its questions.
                    spQ1item.setItems(secQuestionslist)
                    spQ2item.setItems(secQuestionslist1)

                    spQ3item.setItems(secQuestionslist2)
                    spQ4item.setItems(secQuestionslist3)

                    requireView().findViewById<PowerSpinnerView>(R.id.spQ1).setSpinnerAdapter(spQ1item)
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ2).setSpinnerAdapter(spQ2item)
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ3).setSpinnerAdapter(spQ3item)
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ4).setSpinnerAdapter(spQ4item)

                }
            }
        })
    }


    /**
     * This checks the form from top to bottom and stops at the first failure with a toast,
     * returning false. Questions 2, 3 and 4 must be chosen, and any slot whose dropdown shows text
     * needs a non-blank answer.
     */
    fun Validate(mUserId: String): Boolean {
        if (requireView().findViewById<PowerSpinnerView>(R.id.spQ1).text != "") {
            if (requireView().findViewById<RegularEditText>(R.id.mAns1).text.toString().trim().length == 0) {
                Toast.makeText(
                    (activity as MainActivity),
                    getString(R.string.toast_ans),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
        // Length is counted before trimming, while the saved answer is trimmed. For example, "  ab
        // " is 5 characters and passes here, but only "ab" is sent.
        if (requireView().findViewById<RegularEditText>(R.id.mAns1).text.toString().length < 4) {
            Toast.makeText(
                (activity as MainActivity),
                getString(R.string.toast_ans1),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        if (requireView().findViewById<PowerSpinnerView>(R.id.spQ2).text == "") {
            Toast.makeText(
                (activity as MainActivity),
                getString(R.string.tv_sq2),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        if (requireView().findViewById<PowerSpinnerView>(R.id.spQ2).text != "") {
            if (requireView().findViewById<RegularEditText>(R.id.mAns2).text.toString().trim().length == 0) {
                Toast.makeText(
                    (activity as MainActivity),
                    getString(R.string.toast_ans),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
        if (requireView().findViewById<RegularEditText>(R.id.mAns2).text.toString().length < 4) {
            Toast.makeText(
                (activity as MainActivity),
                getString(R.string.toast_ans1),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }

            // Slot 3 follows the same order of checks as slot 2: the question must be chosen, then
            // a non-blank answer is required, then at least 4 characters.
            if (requireView().findViewById<PowerSpinnerView>(R.id.spQ3).text == "") {
                Toast.makeText((activity as MainActivity), getString(R.string.tv_sq3), Toast.LENGTH_SHORT).show()
                return false
            }
            if (requireView().findViewById<PowerSpinnerView>(R.id.spQ3).text != "") {
                if (requireView().findViewById<RegularEditText>(R.id.mAns3).text.toString().trim().length == 0) {
                    Toast.makeText((activity as MainActivity), getString(R.string.toast_ans), Toast.LENGTH_SHORT).show()
                    return false
                }
            }
            if (requireView().findViewById<RegularEditText>(R.id.mAns3).text.toString().length < 4) {
                Toast.makeText((activity as MainActivity), getString(R.string.toast_ans1), Toast.LENGTH_SHORT).show()
                return false
            }

            // Slot 4 follows the same order of checks.
            if (requireView().findViewById<PowerSpinnerView>(R.id.spQ4).text == "") {
                Toast.makeText((activity as MainActivity), getString(R.string.tv_sq4), Toast.LENGTH_SHORT).show()
                return false
            }
            if (requireView().findViewById<PowerSpinnerView>(R.id.spQ4).text != "") {
                if (requireView().findViewById<RegularEditText>(R.id.mAns4).text.toString().trim().length == 0) {
                    Toast.makeText((activity as MainActivity), getString(R.string.toast_ans), Toast.LENGTH_SHORT).show()
                    return false
                }
            }
            if (requireView().findViewById<RegularEditText>(R.id.mAns4).text.toString().length < 4) {
                Toast.makeText((activity as MainActivity), getString(R.string.toast_ans1), Toast.LENGTH_SHORT).show()
                return false
            }

        // Once every check passes, one request per slot is appended in the order 1 to 4. Each
        // carries the trimmed answer, the user id, the QUES_ID found at the dropdown's
        // selectedIndex in that dropdown's list, the slot number as text, and Utils.macAddr.
        // Entries are appended to whatever the list already holds.
        if (requireView().findViewById<PowerSpinnerView>(R.id.spQ1).text != "") {
            mUserSecQuesRequestlist.add(
                UserSecQuesRequest(
                    requireView().findViewById<RegularEditText>(R.id.mAns1).text.toString().trim(),
                    mUserId,
                    secQuestionslist.get(
                        requireView().findViewById<PowerSpinnerView>(
                            R.id.spQ1
                        ).selectedIndex
                    ).QUES_ID.toString(),
                    "1",
                    Utils.macAddr
                )
            )
        } else {
            // A slot whose dropdown shows no text still gets an entry, with an empty answer and an
            // empty question id, so the slot positions stay at 0 to 3.
            mUserSecQuesRequestlist.add(
                UserSecQuesRequest(
                    "", mUserId, "",
                    "1",
                    Utils.macAddr
                )

            )
        }
        // Slot 2 takes its question id from secQuestionslist1, the list behind spQ2.
        if (requireView().findViewById<PowerSpinnerView>(R.id.spQ2).text != "") {
            mUserSecQuesRequestlist.add(
                UserSecQuesRequest(
                    requireView().findViewById<RegularEditText>(R.id.mAns2).text.toString().trim(),
                    mUserId,
                    secQuestionslist1.get(
                        requireView().findViewById<PowerSpinnerView>(R.id.spQ2).selectedIndex
                    ).QUES_ID.toString(),
                    "2",
                    Utils.macAddr
                )
            )
        } else {
            mUserSecQuesRequestlist.add(
                UserSecQuesRequest(
                    "", mUserId, "",
                    "2",
                    Utils.macAddr
                )

            )
        }
        // Slot 3 takes its question id from secQuestionslist2, which holds the second question
        // set.
        if (requireView().findViewById<PowerSpinnerView>(R.id.spQ3).text != "") {
            mUserSecQuesRequestlist.add(
                UserSecQuesRequest(
                    requireView().findViewById<RegularEditText>(R.id.mAns3).text.toString().trim(),
                    mUserId,
                    secQuestionslist2.get(
                        requireView().findViewById<PowerSpinnerView>(R.id.spQ3).selectedIndex
                    ).QUES_ID.toString(),
                    "3",
                    Utils.macAddr
                )
            )
        } else {
            mUserSecQuesRequestlist.add(
                UserSecQuesRequest(
                    "", mUserId, "",
                    "3",
                    Utils.macAddr
                )

            )
        }
        // Slot 4 takes its question id from secQuestionslist3.
        if (requireView().findViewById<PowerSpinnerView>(R.id.spQ4).text != "") {
            mUserSecQuesRequestlist.add(
                UserSecQuesRequest(
                    requireView().findViewById<RegularEditText>(R.id.mAns4).text.toString().trim(),
                    mUserId,
                    secQuestionslist3.get(
                        requireView().findViewById<PowerSpinnerView>(R.id.spQ4).selectedIndex
                    ).QUES_ID.toString(),
                    "4",
                    Utils.macAddr
                )
            )
        } else {
            mUserSecQuesRequestlist.add(
                UserSecQuesRequest(
                    "", mUserId, "",
                    "4",
                    Utils.macAddr
                )

            )
        }

        // True is returned only after all four entries have been appended.
        return true
    }

    /**
     * For each dropdown whose view is found and visible on screen, its popup is dismissed.
     * isVisible checks the dropdown view itself, not whether its popup is showing.
     */
    override fun hideSpiner() {
        if (requireView().findViewById<PowerSpinnerView>(R.id.spQ1) != null) {
            if (requireView().findViewById<PowerSpinnerView>(R.id.spQ1).isVisible) {
                if (requireView().findViewById<PowerSpinnerView>(R.id.spQ1) != null) {
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ1).dismiss()
                }
            }
        }

        if (requireView().findViewById<PowerSpinnerView>(R.id.spQ2) != null) {
            if (requireView().findViewById<PowerSpinnerView>(R.id.spQ2).isVisible) {
                if (requireView().findViewById<PowerSpinnerView>(R.id.spQ2) != null) {
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ2).dismiss()
                }
            }
        }

        if (requireView().findViewById<PowerSpinnerView>(R.id.spQ3) != null) {
            if (requireView().findViewById<PowerSpinnerView>(R.id.spQ3).isVisible) {
                if (requireView().findViewById<PowerSpinnerView>(R.id.spQ3) != null){
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ3).dismiss()}
            }
        }
        if (requireView().findViewById<PowerSpinnerView>(R.id.spQ4) != null) {
            if (requireView().findViewById<PowerSpinnerView>(R.id.spQ4).isVisible) {
                if (requireView().findViewById<PowerSpinnerView>(R.id.spQ4) != null) {
                    requireView().findViewById<PowerSpinnerView>(R.id.spQ4).dismiss()
                }
            }
        }
    }
}
