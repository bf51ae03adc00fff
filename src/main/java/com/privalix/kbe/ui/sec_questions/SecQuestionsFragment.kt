/*
 * Runs a two-stage security-question check inside the hosting MainActivity. Once the view exists,
 * it asks SecQuestionsViewModel for the user's questions, which arrive as a Pair of two
 * UserSecQuestionsResponse sets that fill list1 and list2, and it shows one question from the
 * first set. The validate button compares typed answers with QUES_ANS, ignoring case and
 * surrounding spaces. It reveals the second question only after the first is answered, and after a
 * wrong answer it swaps in the other question of that set. When every shown question passes, it
 * stores false under SecQuestions_initialize and asks the activity to load the page named by the
 * "name" argument.
 */
package com.privalix.kbe.ui.sec_questions

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.UserSecQuestion
import com.privalix.kbe.model.UserSecQuestionsResponse
import com.privalix.kbe.utils.Utils

class SecQuestionsFragment : Fragment() {
    /**
     * Each view getter looks the view up again on every access through requireView(), so these
     * getters work only while the fragment's view exists and throw before onCreateView returns or
     * after the view is destroyed.
     */
    private val iv_showAns1: ImageView get() = requireView().findViewById(R.id.iv_showAns1)
    private val iv_showAns2: ImageView get() = requireView().findViewById(R.id.iv_showAns2)
    private val mValidate: RegularButton get() = requireView().findViewById(R.id.mValidate)
    /**
     * These extension getters take the root view as receiver and are used as requireView().name;
     * View.iv_showAns2 finds the same id as the member iv_showAns2 above.
     */
    private val View.att1: RegularTextView get() = findViewById(R.id.att1)
    private val View.att2: RegularTextView get() = findViewById(R.id.att2)
    private val View.constraintLayout: ConstraintLayout get() = findViewById(R.id.constraintLayout)
    private val View.iv_showAns2: ImageView get() = findViewById(R.id.iv_showAns2)
    private val View.mQt1: RegularEditText get() = findViewById(R.id.mQt1)
    private val View.mQt2: RegularEditText get() = findViewById(R.id.mQt2)
    private val View.q_title_text: RegularTextView get() = findViewById(R.id.q_title_text)
    private val View.titleQt1: BoldTextView get() = findViewById(R.id.titleQt1)
    private val View.titleQt2: BoldTextView get() = findViewById(R.id.titleQt2)
    private lateinit var mSecQuestionsViewModel: SecQuestionsViewModel
    /**
     * Index into list1 of the question on screen; it stays -1 if the first set arrives empty or
     * never arrives, and then nothing is ever verified.
     */
    var selectid = -1
    /**
     * Index into list2 for the second question; -1 means there is no second question, so a correct
     * first answer alone completes the check.
     */
    var selectid1 = -1
    val list1 = mutableListOf<UserSecQuestion>()
    val list2 = mutableListOf<UserSecQuestion>()
    var attempts=0
    /**
     * Set from the host activity in onCreateView and later cast to MainActivity, so it is null
     * before the fragment is attached.
     */
    private var mContext: Context? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContext = activity
        val root = inflater.inflate(R.layout.fragment_sec_questions, container, false)
        // Scoped to this fragment, so the same ViewModel instance is returned across configuration
        // changes while the fragment lives.
        mSecQuestionsViewModel =
            ViewModelProvider(this).get(SecQuestionsViewModel::class.java)
        return root
    }

    /**
     * Called when a child fragment attaches to this one; the host must be MainActivity, because
     * any other host makes the cast throw.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (activity as MainActivity).langChang()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showTopbar()
        (activity as MainActivity).cartcount()
        (activity as MainActivity).SetTitle(getString(R.string.title_secQuest))
        // The four views of the second question start hidden; the validate handler reveals them
        // only after the first answer is correct.
        requireView().mQt2.visibility=View.GONE
        requireView().titleQt2.visibility=View.GONE
        requireView().att2.visibility=View.GONE
        requireView().iv_showAns2.visibility=View.GONE
        // The call may return null, in which case nothing is observed and both indexes stay -1.
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        mSecQuestionsViewModel.getUserSecQuestions(mContext)?.observe(
            viewLifecycleOwner,
            Observer<Any?> {
                // A String result is treated as a status; only "unauthenticated" is handled, and
                // any other string is ignored.
                if (it is String) {
                    when (it) {
                        "unauthenticated" -> {
                            (activity as MainActivity).logflag()
                        }
                    }
                } else {
                    // Any non-String value is cast as a Pair whose first and second are both
                    // UserSecQuestionsResponse; any other type makes the cast throw.
                    val response = it as Pair<Any, Any>
                    // An empty SEC list leaves selectid at -1. Otherwise the first entry is shown,
                    // and its toString() serves as both the title and the input hint.
                    if ((response.first as UserSecQuestionsResponse).SEC.size != 0) {
                        list1.addAll((response.first as UserSecQuestionsResponse).SEC)
                        selectid = 0
                        requireView().titleQt1.text = list1[selectid].toString()
                        requireView().mQt1.hint = list1[selectid].toString()
                    }
                    // Same handling for the second set; an empty one leaves selectid1 at -1, so a
                    // second answer is never required.
                    if ((response.second as UserSecQuestionsResponse).SEC.size != 0) {
                        list2.addAll((response.second as UserSecQuestionsResponse).SEC)
                        selectid1 = 0
                        requireView().titleQt2.text = list2[selectid1].toString()
                        requireView().mQt2.hint = list2[selectid1].toString()
                    }
                }

            })
        // Toggles masking of the second answer: if the field uses the password transformation, the
        // text becomes readable and the icon changes to ic_invisible; otherwise the field is
        // masked and the icon becomes ic_view.
        iv_showAns2.setOnClickListener {
            if (requireView().mQt2.transformationMethod == PasswordTransformationMethod.getInstance()) {
                requireView().mQt2.transformationMethod = HideReturnsTransformationMethod.getInstance()
                iv_showAns2.setImageDrawable(ContextCompat.getDrawable(activity as MainActivity, R.drawable.ic_invisible))
            } else {
                requireView().mQt2.transformationMethod = PasswordTransformationMethod.getInstance()
                iv_showAns2.setImageDrawable(ContextCompat.getDrawable(activity as MainActivity, R.drawable.ic_view))
            }
            // Keeps the cursor after the last character once the display has switched.
            requireView().mQt2.setSelection(requireView().mQt2.text.toString().length)
        }
        // Same toggle as above, for the first answer field.
        iv_showAns1.setOnClickListener {
            if (requireView().mQt1.transformationMethod == PasswordTransformationMethod.getInstance()) {
                requireView().mQt1.transformationMethod = HideReturnsTransformationMethod.getInstance()
                iv_showAns1.setImageDrawable(ContextCompat.getDrawable(activity as MainActivity, R.drawable.ic_invisible))
            }
            else {
                requireView().mQt1.transformationMethod = PasswordTransformationMethod.getInstance()
                iv_showAns1.setImageDrawable(ContextCompat.getDrawable(activity as MainActivity, R.drawable.ic_view))
            }
            requireView().mQt1.setSelection(requireView().mQt1.text.toString().length)
        }
        mValidate.setOnClickListener {
            // nothing is verified until the first question has loaded
            var success = selectid != -1
            // 0 -> Qes 1
            // 1 -> Qes 2

            if (selectid!=-1) {
                // Both sides are trimmed and lower-cased, so a typed "  Paris " matches a stored
                // "paris"; toLowerCase() uses the default locale.
                if (requireView().mQt1.text.toString().trim().toLowerCase() == list1[selectid].QUES_ANS.trim().toLowerCase()) {
                    //success
                    requireView().mQt1.setBackgroundResource(R.drawable.green_border_box)
                    requireView().att1.setBackgroundResource(R.drawable.att_btn3)
                    requireView().att1.setTextColor(resources.getColor(R.color.white))
                    // A correct first answer with a second set loaded reveals and focuses question
                    // 2, then stops. Question 2 is therefore not checked on this click; the next
                    // click rechecks question 1 and then checks question 2.
                    if(selectid1!=-1&&requireView().mQt2.visibility!=View.VISIBLE){
                        requireView().mQt2.visibility=View.VISIBLE
                        requireView().titleQt2.visibility=View.VISIBLE
                        requireView().att2.visibility=View.VISIBLE
                        requireView().iv_showAns2.visibility=View.VISIBLE
                        requireView().mQt2.requestFocus()
                        return@setOnClickListener
                    }
                    else if (selectid1==-1){
                        //all success
                        success = true
                        // With no second set, one correct answer finishes the check at once, using
                        // the same steps as the final success block.
                        requireView().constraintLayout.setBackgroundResource(R.drawable.att_layout)
                        requireView().q_title_text.text = "Successfully  verified"
                        // The flag is saved before navigation; Loadpage runs only if a "name"
                        // argument was passed.
                        Utils.SaveFlag("SecQuestions_initialize", false, mContext as MainActivity)
                        arguments?.getString("name")?.let { (mContext as MainActivity).Loadpage(it) }
                        return@setOnClickListener
                    }
                } else {
                    //if more than one sec qustions then we try the next if affirmative
                    if (list1.size > 1) {
                        // After a wrong answer with two or more questions, the index flips between
                        // 0 and 1, so only the first two entries are ever asked. For example, a
                        // wrong answer at 0 shows list1[1], and another wrong answer shows
                        // list1[0]. A single-question list keeps index 0.
                        if (selectid == 0)
                            selectid = 1
                        else selectid = 0
                    } else selectid = 0
                    requireView().titleQt1.text = list1[selectid].toString()
                    requireView().mQt1.hint = list1[selectid].toString()
                    // The field is cleared and given a red border so the user answers the newly
                    // shown question.
                    requireView().mQt1.setText("")
                    requireView().mQt1.setBackgroundResource(R.drawable.red_border_box)
                    requireView().att1.setBackgroundResource(R.drawable.att_btn2)
                    requireView().att1.setTextColor(resources.getColor(R.color.white))
                    success = false
                }
            }

            // the second question is checked only once it shows
            if (selectid1!=-1&&requireView().mQt2.visibility==View.VISIBLE) {
                // This check runs on the same click as the first, even when the first answer was
                // wrong, so both questions can swap on one click.
                if (requireView().mQt2.text.toString().trim().toLowerCase() == list2[selectid1].QUES_ANS.trim().toLowerCase()) {
                    //success
                    requireView().mQt2.setBackgroundResource(R.drawable.green_border_box)
                    requireView().att2.setBackgroundResource(R.drawable.att_btn3)
                    requireView().att2.setTextColor(resources.getColor(R.color.white))
                } else {
                    //if more than one sec qustions then we try the next if affirmative
                    if (list2.size > 1) {
                        // Same 0/1 flip as for the first question.
                        if (selectid1 == 0)
                            selectid1 = 1
                        else selectid1 = 0
                    } else selectid1 = 0

                    requireView().titleQt2.text = list2[selectid1].toString()
                    requireView().mQt2.hint = list2[selectid1].toString()
                    requireView().mQt2.setText("")
                    requireView().mQt2.setBackgroundResource(R.drawable.red_border_box)
                    requireView().att2.setBackgroundResource(R.drawable.att_btn2)
                    requireView().att2.setTextColor(resources.getColor(R.color.white))
                    success = false
                }
            }
            // Reached as true only when question 2 is visible, because the other outcomes of a
            // correct first answer return early; both answers must then be right on this click.
            if (success){
                    requireView().constraintLayout.setBackgroundResource(R.drawable.att_layout)
                    requireView().q_title_text.text = "Successfully  verified"
                    Utils.SaveFlag("SecQuestions_initialize", false, mContext as MainActivity)
                    arguments?.getString("name")?.let { (mContext as MainActivity).Loadpage(it) }
                }
            }
        }
    }
