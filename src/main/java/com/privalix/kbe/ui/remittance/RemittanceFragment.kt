/*
 * Drives a three-step money-transfer form: pick a beneficiary and amount, choose source of income
 * and purpose, then confirm and add to cart or pay. onViewCreated registers RemittanceViewModel
 * observers that fill the beneficiary, source, rate and purpose lists behind three PowerSpinner
 * popups, and wires the step headers, Next, Back and add-to-cart buttons. GetCommission is the
 * shared recalculation path: it asks for the exchange rate, commission and purposes of the
 * selected beneficiary and rewrites the KD and foreign amount fields from each other. The steps
 * counter and the visibility of the mLinSteap panels record which step shows, while funStep1..3
 * only repaint the headers and buttons. Choices are kept in Utils (bnf, source, purpose) so a
 * recreated view can reselect them, and any "unauthenticated" result is handed to
 * MainActivity.logflag.
 */
package com.privalix.kbe.ui.remittance

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.BNF
import com.privalix.kbe.model.BeneficiariesResponse
import com.privalix.kbe.model.CheckOTPRequest
import com.privalix.kbe.model.ListSourceofIncomeResponse
import com.privalix.kbe.model.LookUP
import com.privalix.kbe.model.Purpose
import com.privalix.kbe.model.PurposeResponse
import com.privalix.kbe.model.RATES
import com.privalix.kbe.model.RatesResponse
import com.privalix.kbe.model.SessionResponse
import com.privalix.kbe.spinneradapters.BNFSpinner
import com.privalix.kbe.spinneradapters.PurposeSpinner
import com.privalix.kbe.spinneradapters.RelationsSpinner
import com.privalix.kbe.utils.DecimalDigitsInputFilter
import com.privalix.kbe.utils.OtpDialog
import com.privalix.kbe.utils.SpinerHide
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.view.TermsAndConditionsActivity
import com.skydoves.powerspinner.PowerSpinnerView
import java.math.BigDecimal
import java.util.Locale
import java.util.regex.PatternSyntaxException

class RemittanceFragment : Fragment(), SpinerHide {
    /**
     * Kept so that onDestroyView can unregister the same listener object that onCreateView added.
     */
    private var keypadListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Rate whose currency matches the selected beneficiary; only loadSelection sets it, and it
     * stays null while no beneficiary is selected or no rate matches.
     */
    var mSelectedRates: RATES? =null
    /**
     * Beneficiary last picked in the main spinner; GetCommission reads its CURR_ID and PAY_BANK_ID
     * and sends no rate, commission or purpose request while it is null.
     */
    var selectedBNF: BNF? =null
    /**
     * Set to the hosting activity in onCreateView and used as the Toast context and for saving the
     * session ID.
     */
    internal var mContext: Context? = null

    /**
     * Spinner adapters created in onViewCreated before the observers that call setItems on them
     * are registered; each selection callback gets an index into the matching list below.
     */
    private lateinit var Bnfitem: BNFSpinner
    private lateinit var Purposeitem: PurposeSpinner
    private lateinit var Sourceitem: RelationsSpinner
    /**
     * This class only reads it, in UserEnteredOtp, where an accepted code dismisses it, so it must
     * hold a dialog before that call succeeds.
     */
    internal lateinit var otpDialog: OtpDialog

    /**
     * Filled by the daily-rates observer, which appends on every emission; loadSelection scans it.
     */
    val mRates: MutableList<RATES> = arrayListOf()
    /**
     * Holds only enabled beneficiaries in server order; the main spinner's selectedIndex indexes
     * this list, so AddToCart and loadSelection read the selection through it.
     */
    val mBNFlist: MutableList<BNF> = arrayListOf()
    /**
     * The purpose list is refilled per paying bank by GetCommission and the source list by its
     * observer; both are cleared before refill so spinner indices line up with them.
     */
    val mPurposelist: MutableList<Purpose> = arrayListOf()
    val mSourceofIncomelist: MutableList<LookUP> = arrayListOf()
    /**
     * Wizard position kept in the fragment instance, so it outlives a destroyed view: 0 before the
     * first view, then set to 1 or 2 by the step headers, Back and GetCommission; loadView and
     * Back also react to 3.
     */
    var steps = 0
internal lateinit var remittanceViewModel: RemittanceViewModel
    /**
     * Each time a child fragment attaches, MainActivity.langChang is called; the cast throws if
     * the host is not MainActivity.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (requireActivity() as MainActivity).langChang()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContext = activity
        // Scoped to this fragment, so the view model and its LiveData outlive view recreation
        // while the fragment instance lives.
        remittanceViewModel =
            ViewModelProvider(this).get(RemittanceViewModel::class.java)

        // The inflated root is also the view whose window frame the keypad listener measures.
        val root = inflater.inflate(R.layout.fragment_dashboard, container, false)
        // Runs on every layout pass of the window until the view is destroyed, so it must stay cheap.
        keypadListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)
            val screenHeight = root.rootView.height

            //r.bottom is the position above soft keypad or device button.
            //if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom

            // Treats a gap above 15% of the root height as a soft keypad. Example: root height
            // 2000 and visible frame bottom 1300 give keypadHeight 700, above 300, so all three
            // popups close.
            if (keypadHeight > screenHeight * 0.15) {
                requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).dismiss()
                requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner).dismiss()
                requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner).dismiss()
            }
        }
        // Registered on the root's observer; onDestroyView removes it from the window decor's
        // observer.
        root.viewTreeObserver.addOnGlobalLayoutListener(keypadListener)


        val activity = requireActivity() as MainActivity
        Utils.checkView(root, activity, this)

        return root
    }

    /**
     * Closes all three popups so none stays open while the fragment is paused.
     */
    // The listener moved to the window's observer when the view was attached, and stays there
    // after the view goes, so it is removed from there.
    override fun onDestroyView() {
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(keypadListener)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner).dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as MainActivity
        // When the activity reports its menu shown (true), all three popups close; false leaves
        // them as they are.
        activity.displaymenu {
            if (it){
                requireView()?.findViewById<PowerSpinnerView>(R.id.mSpinner)?.dismiss()
                requireView()?.findViewById<PowerSpinnerView>(R.id.mPurposeSpinner)?.dismiss()
                requireView()?.findViewById<PowerSpinnerView>(R.id.mSourceSpinner)?.dismiss()
            }
        }
        activity.showTopbar()
        activity.cartcount()
        activity.SetTitle("")


// One value feeds both the summary label and the Othercharges edit field.
remittanceViewModel.getOtherCharges(requireContext())?.observe(viewLifecycleOwner) {
    requireView().findViewById<BoldTextView>(R.id.mBNFOthercharges).text = "$it"
    requireView().findViewById<RegularEditText>(R.id.Othercharges).setText("$it")
}
       // A non-String result is a SessionResponse; the first session's ID is stored under
       // SESSION_ID, and an empty session list stores an empty string. A String result is ignored
       // here.
       remittanceViewModel.getUserSession()?.observe(viewLifecycleOwner){
           if (it !is String) {
               val map: MutableMap<String, String> = HashMap()
               if ((it as SessionResponse).SESSION.size>0)
                   map["SESSION_ID"] = it.SESSION[0].SESSION_ID
               else
                   map["SESSION_ID"] = ""
               mContext?.let { it1 -> Utils.SaveSharedPreferences(map, it1) }
           }

        }


        // A String result is a status; only "unauthenticated" acts. Otherwise the rates are
        // appended and loadSelection picks the one for the selected beneficiary, which does
        // nothing if none is selected yet.
        remittanceViewModel.getDailyRates()?.observe(viewLifecycleOwner) {
            if (it is String) {

                if (it == "unauthenticated"){

                    (requireActivity() as MainActivity).logflag()
                }
            } else {
                    mRates.addAll((it as RatesResponse).RATES)
                loadSelection()
            }
        }
        // Both amount fields accept at most 20 characters including the point and at most 3
        // decimals, through inputFilterDecimal below.
        requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).inputFilterDecimal(20, 3)
        requireView().findViewById<RegularEditText>(R.id.mBNFSendmony).inputFilterDecimal(20, 3)

        // retrieve our arguments

        if (!arguments?.getString("name").equals("")) {
            val name = arguments?.getString("name").toString()
            Utils.bnf = name
        }
        // Unless Utils.termsandcondions is set, the agreement box starts unchecked and add-to-cart
        // asks for agreement again.
        if (!Utils.termsandcondions)
       requireView().findViewById<CheckBox>(R.id.magre).isChecked=false


        // steps is 0 only for the first view of this fragment instance; a later view, such as one
        // rebuilt when the fragment returns from the back stack, restores its step through
        // loadView.
        if (steps == 0) {
            steps = 1
            funStep1()
        } else {
            loadView()
        }


        // Picking a beneficiary stores its name in Utils.bnf for later preselection, fills the
        // detail labels, shows the detail panel and recalculates with kind 0, where the KD field
        // drives the foreign amount.
        Bnfitem =
            BNFSpinner(
                requireView().findViewById<PowerSpinnerView>(R.id.mSpinner),

                { index ->
                    Utils.bnf =mBNFlist[index].BEN_NAME

                    requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)
                        .setBackgroundResource(R.drawable.gray_border_box)

                    requireView().findViewById<RegularTextView>(R.id.mSpinnertitle).text =
                        mBNFlist[index].toString()
                    // Set before GetCommission below, which reads CURR_ID and PAY_BANK_ID from it.
                    selectedBNF=mBNFlist[index]
                    requireView().findViewById<BoldTextView>(R.id.mBNFName).text =
                        "${mBNFlist[index].BEN_NAME}".trim()
                    // A null account is shown as "-".
                    requireView().findViewById<BoldTextView>(R.id.mBNFAccount).text =
                        "${mBNFlist[index].BEN_ACT ?: "-"}".trim()
                    requireView().findViewById<BoldTextView>(R.id.mBNFBank).text =
                        "${mBNFlist[index].BNF_BANK_CODE_EN}".trim()
                    requireView().findViewById<BoldTextView>(R.id.mBNFBranch).text =
                        "${mBNFlist[index].BRN_NAME}".trim()
                    // The phone is wrapped in parentheses and trim drops the trailing space, so a
                    // value of 123 shows as "(123)".
                    requireView().findViewById<BoldTextView>(R.id.mBNFPhone).text =
                        ("(" + mBNFlist[index].CUST_TEL + ") ").trim()
                    requireView().findViewById<BoldTextView>(R.id.mBNFCurrency).text =
                        "${mBNFlist[index].CURR_CODE}".trim()

                    requireView().findViewById<ConstraintLayout>(R.id.constraintLayout4)
                        .visibility = View.VISIBLE
                    GetCommission(0)

                }
            )




        // Every change to the send amount is copied into the received field, including changes
        // made by GetCommission's setText calls.
        requireView().findViewById<RegularEditText>(R.id.mBNFSendmony)
            .onChange {
                requireView().findViewById<RegularEditText>(R.id.mBNFRecived).setText(it)
            }
        // The source index goes to Utils.source so the source observer can reselect it on a new
        // view.
        Sourceitem =
            RelationsSpinner(
                requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner),
                { index ->
                    requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner)
                        .setBackgroundResource(R.drawable.gray_border_box)
                    requireView().findViewById<RegularTextView>(R.id.mSourceSpinnertitle).text =
                        mSourceofIncomelist[index].toString()
                    Utils.source =index
                }
            )
        // The purpose index goes to Utils.purpose, which GetCommission's purpose observer
        // reselects after each reload.
        Purposeitem =
            PurposeSpinner(
                requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner),
                { index ->
                    requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner)
                        .setBackgroundResource(R.drawable.gray_border_box)
                    requireView().findViewById<RegularTextView>(R.id.mPurposeSpinnertitle).text =
                        mPurposelist[index].toString()
                    Utils.purpose =index
                }
            )
        remittanceViewModel.getBNF(requireContext())?.observe(viewLifecycleOwner) {
            if (it is String) {

                if (it == "unauthenticated"){

                    (requireActivity() as MainActivity).logflag()
                }
            } else {


                // The list is rebuilt from scratch, keeping only entries whose ENABLED_BNF equals
                // 1, so spinner indices match the filtered list.
                val response = it as BeneficiariesResponse
                mBNFlist.clear()
                for(bnf in response.BNF)
                {
                    if (bnf.ENABLED_BNF.toInt()==1)
                        mBNFlist.add(bnf)
                }

                // Looks for the remembered beneficiary by trimmed name; with duplicate names the
                // last match wins, and -1 means nothing to restore.
                var bnfIndex = -1
                if (Utils.bnf != "") {
                    mBNFlist.forEachIndexed { index, element ->

                        if (Utils.bnf == element.BEN_NAME.toString().trim())
                            bnfIndex = index

                    }
                }

                // Items are set and the adapter attached before selectItemByIndex, so the index
                // refers to the filtered list.
                Bnfitem.setItems(mBNFlist)

                requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)
                    .setSpinnerAdapter(Bnfitem)
                if (bnfIndex != -1)
                {

                    requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)
                        .selectItemByIndex(bnfIndex)
                    requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)
                        .setBackgroundResource(R.drawable.gray_border_box)

                }

             }
        }

        // Utils.source of -1 means no stored choice; any other value is reselected as an index
        // into the new list.
        remittanceViewModel.getSourceofIncome()?.observe(viewLifecycleOwner) {
            if (it is String) {

                if (it == "unauthenticated"){

                    (requireActivity() as MainActivity).logflag()
                }
            } else {
                mSourceofIncomelist.clear()
                mSourceofIncomelist.addAll((it as ListSourceofIncomeResponse).LookUP)

                Sourceitem.setItems(mSourceofIncomelist)

                requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner)
                    .setSpinnerAdapter(Sourceitem)
                if (Utils.source != -1)

                requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner)
                    .selectItemByIndex(Utils.source)
            }
        }


        // When the KD field loses focus with a beneficiary chosen and non-blank text, recalculates
        // with kind 0 so the foreign amount follows the KD amount.
        requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar)
            .setOnFocusChangeListener { v, hasFocus ->
                if (!requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).hasFocus()) {
                    if (requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).text != "") {
                        if (requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString()
                                .trim() != ""
                        ) {
                            GetCommission(0)
                        }
                    }
                }
            }

        // Leaving the foreign-amount field recalculates with kind 1, which derives KD from the
        // foreign amount instead.
        requireView().findViewById<RegularEditText>(R.id.mBNFSendmony)
            .setOnFocusChangeListener { v, hasFocus ->
                if (!requireView().findViewById<RegularEditText>(R.id.mBNFSendmony).hasFocus()) {
                    if (requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).text != "") {
                        if (requireView().findViewById<RegularEditText>(R.id.mBNFSendmony).text.toString()
                                .trim() != ""
                        ) {
                            GetCommission(1)
                        }
                    }
                }
            }

        // Opens the terms screen through Utils.intentCallWFExtra with "sestion" set to false.
        requireView().findViewById<BoldTextView>(R.id.mtitletermsandcondions)
            .setOnClickListener() {
                val bundle = bundleOf("sestion" to false)
                val activity = requireActivity() as MainActivity
                Utils.intentCallWFExtra(activity, TermsAndConditionsActivity::class.java, bundle)
            }

        // Next is handled by StepClickListener, which receives this fragment.
        requireView().findViewById<RegularButton>(R.id.btnNext).setOnClickListener(
            StepClickListener(this@RemittanceFragment)
        )
        // Each step header, button and popup title below ignores taps while the activity's
        // loading_container overlay is visible. Step 1 needs no validation; its panel is shown
        // directly and the step-2 popups are closed.
        requireView().findViewById<ConstraintLayout>(R.id.mSteap1).setOnClickListener {

            val activity = requireActivity() as MainActivity
            val loadingContainer = activity.findViewById<ConstraintLayout>(R.id.loading_container)
            if(loadingContainer.visibility==View.VISIBLE)
            {}
            else {
                steps = 1
                requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner).dismiss()
                requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner).dismiss()
                funStep1()
                requireView().findViewById<ConstraintLayout>(R.id.mLinSteap1).visibility =
                    View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.mLinSteap3).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.mLinSteap2).visibility =
                    View.GONE
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.mSteap2).setOnClickListener {

            val activity = requireActivity() as MainActivity
            val loadingContainer = activity.findViewById<ConstraintLayout>(R.id.loading_container)
            if(loadingContainer.visibility==View.VISIBLE)
            {}
            else {

                // steps is set to 1 before validating, so a failed check leaves the wizard counted
                // at step 1; the move to step 2 happens later, in GetCommission(3).
                steps = 1
                if (requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).text.toString()
                        .equals("")
                ) {
                    Toast.makeText(mContext, getString(R.string.toast_bnf), Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }


                if (requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString()
                        .equals("")
                ) {
                    Toast.makeText(mContext, getString(R.string.toast_kd), Toast.LENGTH_SHORT)
                        .show()
                } else if (!Utils.numbermach(
                        requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString()
                    )
                ) {
                    Toast.makeText(mContext, getString(R.string.toast_kd), Toast.LENGTH_SHORT)
                        .show()
                } else {

                    try {
                        // A value that passes numbermach is parsed again here; "0.500" becomes 0.5
                        // and is refused by the amount < 1 check, and text toFloat cannot read is
                        // refused the same way.
                        val amount = requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString()
                            .toFloat()
                        if (amount < 1) {
                            Toast.makeText(
                                mContext,
                                getString(R.string.toast_kd_amount),
                                Toast.LENGTH_SHORT
                            ).show()
                            steps = 1
                            requireView().findViewById<RegularButton>(R.id.btnNext).isEnabled = true
                            return@setOnClickListener
                        }
                    } catch (e: NumberFormatException) {
                        Toast.makeText(mContext, getString(R.string.toast_kd_amount), Toast.LENGTH_SHORT).show()
                        steps = 1
                        requireView().findViewById<RegularButton>(R.id.btnNext).isEnabled = true
                        return@setOnClickListener
                    }

                    // Kind 3 takes GetCommission's last branch, which rewrites the amounts once
                    // the exchange rate arrives and then shows step 2.
                    requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).dismiss()
                    GetCommission(3)
                }
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.mSteap3).setOnClickListener {

            val activity = requireActivity() as MainActivity
            val loadingContainer = activity.findViewById<ConstraintLayout>(R.id.loading_container)
            if(loadingContainer.visibility==View.VISIBLE)
            {}
            else {


                // Going to step 3 checks beneficiary, KD amount, send amount, source and purpose
                // in that order, and the first failure shows its own toast. steps is set to 2 up
                // front; the send-amount and KD-below-1 failures put it back to 1.
                steps = 2
                if (requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).text.toString()
                        .equals("")
                ) {
                    Toast.makeText(mContext, getString(R.string.toast_bnf), Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }


                if (requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString()
                        .equals("")
                ) {
                    Toast.makeText(mContext, getString(R.string.toast_kd), Toast.LENGTH_SHORT)
                        .show()
                } else if (!Utils.numbermach(
                        requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString()
                    )
                ) {
                    Toast.makeText(mContext, getString(R.string.toast_kd), Toast.LENGTH_SHORT)
                        .show()
                } else if (requireView().findViewById<RegularEditText>(R.id.mBNFSendmony).text.toString()
                        .equals("")
                ) {
                    Toast.makeText(mContext, getString(R.string.toast_send_mony), Toast.LENGTH_SHORT)
                        .show()
                    steps = 1
                } else if (!Utils.numbermach(
                        requireView().findViewById<RegularEditText>(R.id.mBNFSendmony).text.toString()
                    )
                ) {
                    Toast.makeText(mContext, getString(R.string.toast_send_mony), Toast.LENGTH_SHORT)
                        .show()
                    steps = 1
                } else {

                    try {
                        val amount = requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString()
                            .toFloat()
                        if (amount < 1) {
                            Toast.makeText(
                                mContext,
                                getString(R.string.toast_kd_amount),
                                Toast.LENGTH_SHORT
                            ).show()
                            steps = 1

                            return@setOnClickListener
                        }

                    } catch (e: NumberFormatException) {
                        Toast.makeText(mContext, getString(R.string.toast_kd_amount), Toast.LENGTH_SHORT).show()
                        steps = 1

                        return@setOnClickListener
                    }
                    // Empty spinner text counts as no selection.
                    if (requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner).text.toString()
                            .equals("")
                    ) {
                        Toast.makeText(mContext, getString(R.string.toast_Source), Toast.LENGTH_SHORT)
                            .show()
                        return@setOnClickListener
                    }
                    if (requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner).text.toString()
                            .equals("")
                    ) {
                        Toast.makeText(mContext, getString(R.string.toast_Purpose), Toast.LENGTH_SHORT)
                            .show()
                        return@setOnClickListener
                    }
                    // After every check passes, the popups close, funStep3 repaints the headers
                    // and shows add-to-cart, and only the step-3 panel stays visible.
                    requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner).dismiss()
                    requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner).dismiss()
                    requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).dismiss()
                    funStep3()
                    requireView().findViewById<ConstraintLayout>(R.id.mLinSteap1).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.mLinSteap2).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.mLinSteap3).visibility =
                        View.VISIBLE
                }
            }
        }
        // Requires the agreement box; ShowPageLoader runs before the request. Kind 0 marks this
        // add-to-cart path, while UserEnteredOtp uses kind 1.
        requireView().findViewById<RegularButton>(R.id.btnaddcart).setOnClickListener {
            val activity = requireActivity() as MainActivity
            val loadingContainer = activity.findViewById<ConstraintLayout>(R.id.loading_container)
            if(loadingContainer.visibility==View.VISIBLE)
            {}
            else {

            if (requireView().findViewById<CheckBox>(R.id.magre).isChecked) {
                activity.ShowPageLoader()
                AddToCart(0)
            } else {
                Toast.makeText(mContext, getString(R.string.toast_agre), Toast.LENGTH_SHORT).show()

            }
            }
        }
        requireView().findViewById<RegularButton>(R.id.btnBack).setOnClickListener {
            val activity = requireActivity() as MainActivity
            val loadingContainer = activity.findViewById<ConstraintLayout>(R.id.loading_container)
            if(loadingContainer.visibility==View.VISIBLE)
            {}
            else {
                // Back steps down from 3 to 2 and from 2 to 1; with steps at 1 or 0 it does
                // nothing.
                if (steps == 3) {
                    steps = 2
                    funStep2()
                    requireView().findViewById<ConstraintLayout>(R.id.mLinSteap1).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.mLinSteap3).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.mLinSteap2).visibility =
                        View.VISIBLE
                } else if (steps == 2) {
                    // Returning to step 1 also closes the step-2 popups, whose panel is about to
                    // be hidden.
                    steps = 1
                    requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner).dismiss()
                    requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner).dismiss()

                    funStep1()
                    requireView().findViewById<ConstraintLayout>(R.id.mLinSteap1).visibility =
                        View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.mLinSteap2).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.mLinSteap3).visibility =
                        View.GONE
                }
            }
        }
        requireView().findViewById<RegularTextView>(R.id.mSpinnertitle).setOnClickListener {

            val activity = requireActivity() as MainActivity
            val loadingContainer = activity.findViewById<ConstraintLayout>(R.id.loading_container)
            if(loadingContainer.visibility==View.VISIBLE)
            {}
            else {
            // The beneficiary popup does not open while the list is empty.
            if (mBNFlist.size==0)
                return@setOnClickListener


                // The keypad is hidden first, then the popup toggles between open and closed.
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)

                if (requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).isShowing)
                    requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).dismiss()
                else
                    requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).show()

            }
        }

        // The purpose and source titles each close the other popup before toggling their own, so
        // at most one of the two is open from these taps.
        requireView().findViewById<RegularTextView>(R.id.mPurposeSpinnertitle)
            .setOnClickListener {
                val activity = requireActivity() as MainActivity
                val loadingContainer = activity.findViewById<ConstraintLayout>(R.id.loading_container)
                if(loadingContainer.visibility==View.VISIBLE)
                {}
                else {

                requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner).dismiss()
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)

                if (requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner).isShowing)
                    requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner).dismiss()
                else
                    requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner).show()
            }
        }
        requireView().findViewById<RegularTextView>(R.id.mSourceSpinnertitle).setOnClickListener {

            val activity = requireActivity() as MainActivity
            val loadingContainer = activity.findViewById<ConstraintLayout>(R.id.loading_container)
            if(loadingContainer.visibility==View.VISIBLE)
            {}
            else {

                requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner).dismiss()
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)

                if (requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner).isShowing)
                    requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner).dismiss()
                else
                    requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner).show()
            }
        }
    }

    /**
     * Rebuilds the step layout on a recreated view from steps: 0 shows step 1, 1 shows the step-2
     * panel, and 3 sets steps to 2 and shows step 3; a value of 2 leaves the panels as inflated.
     */
    private fun loadView() {
        if (steps == 0) {

            requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner).dismiss()
            requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner).dismiss()

            funStep1()
            requireView().findViewById<ConstraintLayout>(R.id.mLinSteap1).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.mLinSteap3).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.mLinSteap2).visibility = View.GONE
        } else if (steps == 1) {
            funStep2()
            requireView().findViewById<ConstraintLayout>(R.id.mLinSteap1).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.mLinSteap3).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.mLinSteap2).visibility = View.VISIBLE
            requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).dismiss()
        } else if (steps == 3) {
            steps = 2
            funStep3()
            requireView().findViewById<ConstraintLayout>(R.id.mLinSteap1).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.mLinSteap2).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.mLinSteap3).visibility = View.VISIBLE
        }
    }


    /**
     * Hands the text of the total field, under "amount", to MainActivity.loadKnet.
     */
    fun payment() {
        val bundle = bundleOf(
            "amount" to requireView().findViewById<RegularEditText>(R.id.mTotal).text.toString()
        )
        (requireActivity() as MainActivity).loadKnet(bundle)
    }

    /**
     * Keeps the last rate whose CURR_CODE equals the selected beneficiary's trimmed CURR_CODE;
     * with no selection or no match, mSelectedRates keeps its previous value.
     */
    private fun loadSelection() {
        for (rate in mRates) {
            if (requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).selectedIndex != -1)
                if (rate.CURR_CODE == mBNFlist[requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).selectedIndex].CURR_CODE.trim()) {
                    mSelectedRates = rate
                }
        }
    }

    /**
     * Builds a pipe-separated KEY=value string from the selected beneficiary and the form fields,
     * for example "CUST_ID=7|SENDER_PHONE=...|TOTAL=25.500|" with a trailing pipe, and passes it
     * to getsendMoneyValidation; AddToCartObserver receives kind. Both the beneficiary and source
     * spinners need a selection, since their selectedIndex values index the lists directly.
     */
    fun AddToCart(kind: Int) {
        val custId = mBNFlist[requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).selectedIndex].CUST_ID
        val custTel =
            mBNFlist[requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).selectedIndex].CUST_TEL
        val benName = mBNFlist[requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).selectedIndex].BEN_NAME
        val benAct = mBNFlist[requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).selectedIndex].BEN_ACT
        val payBankId =
            mBNFlist[requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).selectedIndex].PAY_BANK_ID
        val brnName = mBNFlist[requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).selectedIndex].BRN_NAME
        val currCode =
            mBNFlist[requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).selectedIndex].CURR_CODE
        // EXCH_RATE is read from the mBNFExchange field, which the exchange-rate observer fills.
        val exchRate =
            requireView().findViewById<RegularEditText>(R.id.mBNFExchange).text.toString().trim()
        // Amounts are sent as the displayed text, so the 3-decimal KD form and the ".00" foreign
        // form reach the request unchanged.
        val sendAmount = requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString().trim()
        val lcAmount = requireView().findViewById<RegularEditText>(R.id.mBNFRecived).text.toString().trim()
        val commAmount = requireView().findViewById<BoldTextView>(R.id.mBNFCommission).text.toString().trim()
        // The source is sent as the LOOKUP_ID of the selected entry, not its display text.
        val source = mSourceofIncomelist[requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner).selectedIndex].LOOKUP_ID
        val total = requireView().findViewById<RegularEditText>(R.id.mTotal).text.toString()

        val modelstring =
            "CUST_ID=$custId|" + "SENDER_PHONE=$custTel|" + "BNF_NAME=$benName|" + "BNF_ACCOUNT=$benAct|" +
                    "BNF_BANK=$payBankId|" + "BNF_BRN=$brnName|" + "CURR=$currCode|" + "EXCH_RATE=$exchRate|" + "SEND_AMOUNT=$sendAmount|" +
                    "LC_AMOUNT=$lcAmount|" + "COMM_AMOUNT=$commAmount|" + "SOURCE=$source|" + "TOTAL=${total.trim()}|"

        remittanceViewModel.getsendMoneyValidation(modelstring)?.observe(viewLifecycleOwner,
            AddToCartObserver(
                this@RemittanceFragment, kind
            )
        )
    }

    /**
     * Called with the code typed into the OTP dialog that StepClickListener opens for totals
     * above 3000. Once the server accepts the code, pays now through AddToCart(1).
     */
    fun UserEnteredOtp(otp: String, tel: String) {
        // A response of "1" accepts the code; any other value re-enables Next and shows the
        // invalid-code toast, leaving the dialog open for another attempt.
        remittanceViewModel.checkOTP(CheckOTPRequest(Utils.loginid, "SM", otp)).observe(viewLifecycleOwner) {
        if (it == "1") {
            otpDialog.dismiss()
            AddToCart(1)
        } else {
            requireView().findViewById<RegularButton>(R.id.btnNext).isEnabled = true
            Toast.makeText(activity as MainActivity, getString(R.string.toast_otp_invaild), Toast.LENGTH_SHORT).show()
        }
        }
    }

    /**
     * Repaints the headers for step 1: highlighted background with white icon and title on step 1,
     * unselected background with black on the others; Back and add-to-cart are hidden and Next
     * reads tv_next. Panel visibility is left to the callers.
     */
    private fun funStep1() {
        requireView().findViewById<ConstraintLayout>(R.id.mSteap1)
            .setBackgroundResource(R.drawable.btn)
        requireView().findViewById<ConstraintLayout>(R.id.mSteap2)
            .setBackgroundResource(R.drawable.un_select_btn)
        requireView().findViewById<ConstraintLayout>(R.id.mSteap3)
            .setBackgroundResource(R.drawable.un_select_btn)
        requireView().findViewById<ImageView>(R.id.imageViewStep1)
            .setColorFilter(
                requireView().findViewById<ImageView>(R.id.imageViewStep1).context.resources.getColor(
                    R.color.white
                ), PorterDuff.Mode.SRC_ATOP
            )

        requireView().findViewById<ImageView>(R.id.imageViewStep2).setColorFilter(
            requireView().findViewById<ImageView>(R.id.imageViewStep2).context.resources.getColor(
                R.color.black
            ), PorterDuff.Mode.SRC_ATOP
        )
        requireView().findViewById<ImageView>(R.id.imageViewStep3).setColorFilter(
            requireView().findViewById<ImageView>(R.id.imageViewStep3).context.resources.getColor(
                R.color.black
            ), PorterDuff.Mode.SRC_ATOP
        )
        requireView().findViewById<BoldTextView>(R.id.mStep1title)
            .setTextColor(resources.getColor(R.color.white))
        requireView().findViewById<BoldTextView>(R.id.mStep1title2)
            .setTextColor(resources.getColor(R.color.black))
        requireView().findViewById<BoldTextView>(R.id.mStep1title3)
            .setTextColor(resources.getColor(R.color.black))
        requireView().findViewById<RegularButton>(R.id.btnBack).visibility = View.GONE
        requireView().findViewById<View>(R.id.btnaddcartview).visibility = View.GONE
        requireView().findViewById<RegularButton>(R.id.btnaddcart).visibility = View.GONE

        requireView().findViewById<RegularButton>(R.id.btnNext).text = getString(R.string.tv_next)
    }

    /**
     * Same repaint with step 2 highlighted; Back shows and add-to-cart stays hidden.
     */
    private fun funStep2() {
        requireView().findViewById<ConstraintLayout>(R.id.mSteap2)
            .setBackgroundResource(R.drawable.btn)
        requireView().findViewById<ConstraintLayout>(R.id.mSteap1)
            .setBackgroundResource(R.drawable.un_select_btn)
        requireView().findViewById<ConstraintLayout>(R.id.mSteap3)
            .setBackgroundResource(R.drawable.un_select_btn)
        requireView().findViewById<ImageView>(R.id.imageViewStep2)
            .setColorFilter(
                requireView().findViewById<ImageView>(R.id.imageViewStep2).context.resources.getColor(
                    R.color.white
                ), PorterDuff.Mode.SRC_ATOP
            )

        requireView().findViewById<ImageView>(R.id.imageViewStep1).setColorFilter(
            requireView().findViewById<ImageView>(R.id.imageViewStep1).context.resources.getColor(
                R.color.black
            ), PorterDuff.Mode.SRC_ATOP
        )
        requireView().findViewById<ImageView>(R.id.imageViewStep3).setColorFilter(
            requireView().findViewById<ImageView>(R.id.imageViewStep3).context.resources.getColor(
                R.color.black
            ), PorterDuff.Mode.SRC_ATOP
        )
        requireView().findViewById<BoldTextView>(R.id.mStep1title2)
            .setTextColor(resources.getColor(R.color.white))
        requireView().findViewById<BoldTextView>(R.id.mStep1title)
            .setTextColor(resources.getColor(R.color.black))
        requireView().findViewById<BoldTextView>(R.id.mStep1title3)
            .setTextColor(resources.getColor(R.color.black))
        requireView().findViewById<RegularButton>(R.id.btnBack).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.btnaddcartview).visibility = View.GONE
        requireView().findViewById<RegularButton>(R.id.btnaddcart).visibility = View.GONE
        requireView().findViewById<RegularButton>(R.id.btnNext).text = getString(R.string.tv_next)
    }

    /**
     * Same repaint with step 3 highlighted; Back and add-to-cart show and Next is relabelled
     * tv_pay_now.
     */
    fun funStep3() {
        requireView().findViewById<ConstraintLayout>(R.id.mSteap3)
            .setBackgroundResource(R.drawable.btn)
        requireView().findViewById<ConstraintLayout>(R.id.mSteap2)
            .setBackgroundResource(R.drawable.un_select_btn)
        requireView().findViewById<ConstraintLayout>(R.id.mSteap1)
            .setBackgroundResource(R.drawable.un_select_btn)
        requireView().findViewById<ImageView>(R.id.imageViewStep3)
            .setColorFilter(
                requireView().findViewById<ImageView>(R.id.imageViewStep3).context.resources.getColor(
                    R.color.white
                ), PorterDuff.Mode.SRC_ATOP
            )
        requireView().findViewById<ImageView>(R.id.imageViewStep2).setColorFilter(
            requireView().findViewById<ImageView>(R.id.imageViewStep2).context.resources.getColor(
                R.color.black
            ), PorterDuff.Mode.SRC_ATOP
        )
        requireView().findViewById<ImageView>(R.id.imageViewStep1).setColorFilter(
            requireView().findViewById<ImageView>(R.id.imageViewStep1).context.resources.getColor(
                R.color.black
            ), PorterDuff.Mode.SRC_ATOP
        )
        requireView().findViewById<BoldTextView>(R.id.mStep1title3)
            .setTextColor(resources.getColor(R.color.white))
        requireView().findViewById<BoldTextView>(R.id.mStep1title2)
            .setTextColor(resources.getColor(R.color.black))
        requireView().findViewById<BoldTextView>(R.id.mStep1title)
            .setTextColor(resources.getColor(R.color.black))
        requireView().findViewById<RegularButton>(R.id.btnBack).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.btnaddcartview).visibility = View.VISIBLE
        requireView().findViewById<RegularButton>(R.id.btnaddcart).visibility = View.VISIBLE

        requireView().findViewById<RegularButton>(R.id.btnNext).text = getString(R.string.tv_pay_now)
    }

    /**
     * Recalculates for the selected beneficiary. kind 0 derives the foreign amount from KD, kind 1
     * derives KD from the foreign amount, and any other kind works like 0 without getRound and
     * then moves to step 2. Three independent requests start: exchange rate, commission and
     * purposes.
     */
    fun GetCommission(kind: Int) {

        // An empty KD field sends "1", so the rate and commission requests still carry an amount.
        var AMOUNT = "0"
        if (requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar)!!.text.toString() == "") {
            AMOUNT = "1"
        } else
            AMOUNT = requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar)!!.text.toString()
        val currId = selectedBNF?.CURR_ID


        // Exchange-rate observer: a String other than "unauthenticated" is the rate itself,
        // written to both rate fields at the end even when the amount arithmetic failed.
        if (currId != null) {
        remittanceViewModel.getExchRate(AMOUNT, currId)
            ?.observe(viewLifecycleOwner) {
                if (it is String) {

                    if (it == "unauthenticated"){

                        (requireActivity() as MainActivity).logflag()
                    } else {

                    try {
                        if (kind == 0) {
                            if (requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar)!!.text?.isNotEmpty() == true) {
                                if (requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar) != null)
                                    // Formats KD to three decimals and rounds the last one with
                                    // getRound, so 10.1234 becomes "10.123" and then "10.120".
                                    requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).setText(
                                        getRound(String.format(Locale("en"), "%.3f",
                                            requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString()
                                                .trim().toDouble()))
                                    )

                                // The rate divides KD into foreign units: KD 10.120 at rate 0.25
                                // gives 40.48, which rint turns into "40.00".
                                val fcAmount =
                                    requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString()
                                        .trim().toDouble() / it.trim().toDouble()
                                requireView().findViewById<RegularEditText>(R.id.mBNFSendmony)
                                    .setText("${(Math.rint(fcAmount)).toInt()}.00")
                                // mBNFYousend mirrors the KD field and mBNFRecived the foreign
                                // amount.
                                this@RemittanceFragment.requireView()
                                    .findViewById<RegularEditText>(R.id.mBNFYousend)
                                    .setText(this@RemittanceFragment.requireView()
                                        .findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString())
                                this@RemittanceFragment.requireView()
                                    .findViewById<RegularEditText>(R.id.mBNFRecived)
                                    .setText(this@RemittanceFragment.requireView()
                                        .findViewById<RegularEditText>(R.id.mBNFSendmony).text.toString())

                            }
                        } else if (kind == 1) {
                            if (this@RemittanceFragment.requireView()
                                    .findViewById<RegularEditText>(R.id.mBNFSendmony)!!.text?.isNotEmpty() == true
                            ) {
                                // The foreign amount is first rounded to a whole number, so
                                // "123.6" becomes "124.00".
                                this@RemittanceFragment.requireView()
                                    .findViewById<RegularEditText>(R.id.mBNFSendmony).setText(
                                        "${(Math.rint(
                                            this@RemittanceFragment.requireView()
                                                .findViewById<RegularEditText>(
                                                    R.id.mBNFSendmony
                                                )!!.text.toString().toDouble()
                                        )).toInt()}.00"
                                    )
                                // KD is the rate times the rounded foreign amount: 0.25 × 124 =
                                // 31.0, formatted "31.000" and kept by getRound.
                                val kdAmount = it.trim().toDouble() * this@RemittanceFragment.requireView()
                                    .findViewById<RegularEditText>(R.id.mBNFSendmony)!!.text.toString().trim()
                                    .toDouble()
                                if (this@RemittanceFragment.requireView()
                                        .findViewById<RegularEditText>(R.id.mBNFKuwaitidinar) != null
                                )
                                    this@RemittanceFragment.requireView()
                                        .findViewById<RegularEditText>(R.id.mBNFKuwaitidinar)
                                        .setText(getRound(String.format(Locale("en"), "%.3f", kdAmount)))
                                this@RemittanceFragment.requireView()
                                    .findViewById<RegularEditText>(R.id.mBNFYousend)
                                    .setText(this@RemittanceFragment.requireView()
                                        .findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString())
                                this@RemittanceFragment.requireView()
                                    .findViewById<RegularEditText>(R.id.mBNFRecived)
                                    .setText(this@RemittanceFragment.requireView()
                                        .findViewById<RegularEditText>(R.id.mBNFSendmony).text.toString())


                            }
                        } else {
                            // A parse failure in this branch is swallowed, and the step change
                            // below still runs.
                            try {
                            if (requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar)!!.text?.isNotEmpty() == true) {
                                if (requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar) != null)
                                    requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).setText(
                                        String.format(Locale("en"), "%.3f",
                                            requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString()
                                                .trim().toDouble())
                                    )

                                val fcAmount =
                                    requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString()
                                        .trim().toDouble() / it.trim().toDouble()
                                requireView().findViewById<RegularEditText>(R.id.mBNFSendmony)
                                    .setText("${(Math.rint(fcAmount)).toInt()}.00")
                                this@RemittanceFragment.requireView()
                                    .findViewById<RegularEditText>(R.id.mBNFYousend)
                                    .setText(this@RemittanceFragment.requireView()
                                        .findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).text.toString())
                                this@RemittanceFragment.requireView()
                                    .findViewById<RegularEditText>(R.id.mBNFRecived)
                                    .setText(this@RemittanceFragment.requireView()
                                        .findViewById<RegularEditText>(R.id.mBNFSendmony).text.toString())

                            }
                            } catch (nfe: NumberFormatException) {

                            }
                            // Moves to step 2 and re-enables Next whenever this branch runs.
                            steps = 2
                            funStep2()
                            requireView().findViewById<ConstraintLayout>(R.id.mLinSteap1).visibility =
                                View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.mLinSteap3).visibility =
                                View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.mLinSteap2).visibility =
                                View.VISIBLE
                            this@RemittanceFragment.requireView().findViewById<RegularButton>(R.id.btnNext).isEnabled=true

                        }
                    } catch (nfe: NumberFormatException) {

                    }
                    requireView().findViewById<BoldTextView>(R.id.mBNFExchangerate)
                        .setText(it)
                    requireView().findViewById<RegularEditText>(R.id.mBNFExchange)
                        .setText(it)



                    }
                }
            }
        }


        // The commission needs both the currency and the paying bank; GetCommissionObserver gets
        // the currency, this fragment and the same AMOUNT.
        val payBankId = selectedBNF?.PAY_BANK_ID
        if (currId != null && payBankId != null) {
        remittanceViewModel.getCommissionRate(AMOUNT, currId, payBankId)
            ?.observe(viewLifecycleOwner,  GetCommissionObserver(
                currId,this@RemittanceFragment,AMOUNT
            ))
        }
        // Purposes depend only on the paying bank, so each beneficiary change reloads the list and
        // reselects Utils.purpose by index.
        if (payBankId != null) {
        remittanceViewModel.getPurpose(payBankId)?.observe(viewLifecycleOwner) {
            if (it is String) {

                if (it == "unauthenticated"){

                    (requireActivity() as MainActivity).logflag()
                }
            } else {

                    mPurposelist.clear()
                    mPurposelist.addAll((it as PurposeResponse).purpose)

                    Purposeitem.setItems(mPurposelist)

                    requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner)
                        .setSpinnerAdapter(Purposeitem)
                    if (Utils.purpose != -1)
                    requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner)
                        .selectItemByIndex(Utils.purpose)
            }
        }
        }

    }

    // Rounds the third decimal to 0 or 5; 8 and 9 carry up to the next hundredth.
    private fun getRound(st: String): String {

        // The last character must be a digit, or toInt throws NumberFormatException, which the
        // kind-0 caller catches. Examples: "10.123" gives "10.120" and "10.126" gives "10.125".
        if (st[st.length - 1].toString().toInt() <= 3) {
            return st.dropLast(1) + "0"
        } else if (st[st.length - 1].toString().toInt() <= 7) {
            return st.dropLast(1) + "5"
        } else if (st[st.length - 1].toString().toInt() <= 9) {

            // BigDecimal keeps the carry exact: "10.128" becomes 10.120 + 0.01 = "10.130", and
            // "0.999" becomes 0.990 + 0.01 = "1.000".
            return BigDecimal(st.dropLast(1) + "0").add(BigDecimal("0.01")).toPlainString()
        }
        return ""
    }

    /**
     * Turns a TextWatcher into one callback that receives the text after each change; the other
     * two callbacks do nothing.
     */
    fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                afterTextChanged.invoke(editable.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Replaces any existing input filters with one DecimalDigitsInputFilter; if building it throws
     * PatternSyntaxException, the field is disabled and shows the exception message as its hint.
     */
    fun EditText.inputFilterDecimal(maxDigitsIncludingPoint: Int, maxDecimalPlaces: Int) {
        try {

            filters =
                arrayOf(DecimalDigitsInputFilter(maxDigitsIncludingPoint, maxDecimalPlaces))
        } catch (ex: PatternSyntaxException) {
            isEnabled = false

            hint = ex.message
        }

    }

    /**
     * Closes any visible popup and clears focus from both amount fields; clearing focus fires
     * their focus listeners, so a changed amount is recalculated through GetCommission when a
     * beneficiary is set.
     */
    override fun hideSpiner() {

        if (requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)?.visibility == View.VISIBLE)
            requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)?.dismiss()
        if (requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner)?.visibility == View.VISIBLE)
            requireView().findViewById<PowerSpinnerView>(R.id.mPurposeSpinner)?.dismiss()
        if (requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner)?.visibility == View.VISIBLE)
            requireView().findViewById<PowerSpinnerView>(R.id.mSourceSpinner)?.dismiss()

        if (requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).hasFocus())
            requireView().findViewById<RegularEditText>(R.id.mBNFKuwaitidinar).clearFocus()

        if (requireView().findViewById<RegularEditText>(R.id.mBNFSendmony).hasFocus())
            requireView().findViewById<RegularEditText>(R.id.mBNFSendmony).clearFocus()
    }

    /**
     * Registers an OnChangeWatcher around cb; used here to copy the send amount into the received
     * field.
     */
    private fun EditText.onChange(cb: (String) -> Unit) {
        this.addTextChangedListener(OnChangeWatcher(cb))
    }
}
