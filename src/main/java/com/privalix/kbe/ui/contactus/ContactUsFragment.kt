/*
 * Shows a contact screen that fills the user's name, email and phone, the localized contact
 * details, and an inquiry-type dropdown from three view-model streams, then lets the user send an
 * inquiry. Each stream delivers either a typed response or a String, and the String
 * "unauthenticated" hands control to the activity's logflag. The dropdown items live in
 * mSourceofIncomelist, which the relation stream fills and which the submit step later indexes by
 * the spinner's selected index. The submit handler checks three fields in order, shows the page
 * loader, then observes the inquiry result, which hides the loader and on success clears the form.
 */
package com.privalix.kbe.ui.contactus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.ContactUsResponse
import com.privalix.kbe.model.ListSourceofIncomeResponse
import com.privalix.kbe.model.LookUP
import com.privalix.kbe.model.UserInquiryRequest
import com.privalix.kbe.model.UserinfoResponse
import com.privalix.kbe.spinneradapters.RelationsSpinner
import com.privalix.kbe.utils.SpinerHide
import com.privalix.kbe.utils.Utils
import com.skydoves.powerspinner.PowerSpinnerView
import kotlin.math.roundToInt

/**
 * Implements SpinerHide so code holding this fragment through that interface can close its
 * dropdown by calling hideSpiner.
 */
class ContactUsFragment : Fragment() , SpinerHide {

    private lateinit var contactUsViewModel: ContactUsViewModel
    private var mContext: Context? = null
    /**
     * Backing list for the inquiry-type dropdown; the adapter gets its items from this list, so a
     * spinner position indexes straight into it, both for the label text and for the LOOKUP_ID
     * sent on submit.
     */
    var mSourceofIncomelist: ArrayList<LookUP> = ArrayList()
    /**
     * Assigned in onViewCreated before the relation observer is registered, because that observer
     * calls setItems on it.
     */
    private lateinit var enquriyitem:RelationsSpinner

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContext = activity
        contactUsViewModel =
            ViewModelProvider(this).get(ContactUsViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_contact_us, container, false)
        Utils.checkView(root, (activity as MainActivity),this)
        return root
    }

    override fun onPause() {
        super.onPause()
        // Closes the dropdown popup whenever the fragment pauses, so the popup does not stay on
        // screen after this screen leaves the foreground.
        requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).dismiss()

    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        // To call current activity function from fragment
        (activity as MainActivity).langChang()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showTopbar()
        (activity as MainActivity).cartcount()
        (activity as MainActivity).SetTitle(getString(R.string.title_contact_us))
        (activity as MainActivity).displaymenu { menustate: Boolean ->
            if (menustate) {
                // When the activity passes true to the displaymenu callback, the dropdown popup is
                // closed.
                requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)?.dismiss()
            }
        }
        var metval =
            requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)
        // The selection callback receives the chosen position, restores the gray border and copies
        // that item's toString into mSpinnertitle, the visible label the user taps to open the
        // list.
        enquriyitem = RelationsSpinner(

            metval,
            { position ->
                requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).setBackgroundResource(R.drawable.gray_border_box)
                requireView().findViewById<RegularTextView>(R.id.mSpinnertitle).setText(mSourceofIncomelist[position].toString())

            }
        )
        // Each observer receives Any: anything that is not a String is cast to the expected
        // response type, and a String is read as a status where only "unauthenticated" triggers an
        // action.
        contactUsViewModel.getUserinfo()?.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any> { it ->
            when(it){
                !is String -> {
                    it as UserinfoResponse
                    // Only the first USER entry is shown; an empty list leaves the three fields as
                    // the layout set them.
                    if (it.USER.size != 0) {
                        requireView().findViewById<BoldTextView>(R.id.name).setText(it.USER.get(0).CUST_NAME_E)
                        requireView().findViewById<BoldTextView>(R.id.email).setText(it.USER.get(0).CUST_EMAIL)
                        requireView().findViewById<BoldTextView>(R.id.phone).setText(it.USER.get(0).CUST_TEL)
                    }
                }
                is String -> {
                    when(it) {
                        "unauthenticated" -> {
                            (activity as MainActivity).logflag()
                        }
                    }
                }
            }

        })
        contactUsViewModel.getContactUs()?.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any> { it ->

            when(it){

                !is String -> {
                    it as ContactUsResponse
                    // CONT entries are read by position: 0 fills the address, 1 the contact field
                    // and 2 the mail field. The comparison lowercases Utils.lang first, so both
                    // "AR" and "ar" pick the Arabic text.
                    if ( Utils.lang.toLowerCase() == "ar"){
                        requireView().findViewById<RegularTextView>(R.id.mtitleaddres).setText(it.CONT.get(0).CONT_INFO_AR)
                    }else{
                        requireView().findViewById<RegularTextView>(R.id.mtitleaddres).setText(it.CONT.get(0).CONT_INFO)
                    }
                    if ( Utils.lang.toLowerCase() == "ar") {
                        requireView().findViewById<BoldTextView>(R.id.contect).setText(it.CONT.get(1).CONT_INFO_AR)
                    }else{
                        requireView().findViewById<BoldTextView>(R.id.contect).setText(it.CONT.get(1).CONT_INFO)
                    }
                    if ( Utils.lang.toLowerCase() == "ar"){
                        requireView().findViewById<BoldTextView>(R.id.mail).setText(it.CONT.get(2).CONT_INFO_AR)
                    }else{
                        requireView().findViewById<BoldTextView>(R.id.mail).setText(it.CONT.get(2).CONT_INFO)
                    }

                }
                is String->{
                        when(it)  {
                            "unauthenticated" -> {
                                (activity as MainActivity).logflag()
                            }
                        }
                }
            }

        })
        contactUsViewModel.getRelation()?.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any> { it ->

            when(it){

                !is String -> {
                    it as ListSourceofIncomeResponse
                    // Clear-then-addAll replaces the contents of the same list object, so a
                    // repeated emission does not duplicate items, and the indexes used by the
                    // selection callback and the submit step stay current.
                    mSourceofIncomelist.clear()
                    mSourceofIncomelist.addAll(it.LookUP)

                    enquriyitem.setItems( mSourceofIncomelist)
                    // The popup height follows the item count. With zero or one item it is 60sdp,
                    // with two or three it is 150sdp, and with four or more the spinner keeps its
                    // own height. For example, 3 items fail size < 2 and pass size < 4, giving
                    // 150sdp.
                    if ( mSourceofIncomelist.size < 2) {
                    requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).spinnerPopupHeight = (
                        (activity as MainActivity).resources.getDimension(R.dimen.dim_60sdp).roundToInt())
                    }else if ( mSourceofIncomelist.size <4) {
                        requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).spinnerPopupHeight = (
                            (activity as MainActivity).resources.getDimension(R.dimen.dim_150sdp).roundToInt())
                    }

                    // The adapter is attached only after its items and the popup height are set.
                    requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).setSpinnerAdapter(enquriyitem)
                }
                is String->{
                    when(it)  {
                        "unauthenticated" -> {
                            (activity as MainActivity).logflag()
                        }
                    }
                }
            }

        })
        requireView().findViewById<RegularButton>(R.id.mSubmit).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {

                // Checks run in this order: subject, inquiry type, comments. The first empty one
                // shows its toast and returns, so each tap shows at most one message.
                if (requireView().findViewById<RegularEditText>(R.id.subject).text.toString().length == 0) {
                    Toast.makeText((activity as MainActivity),getString(R.string.toast_subject),Toast.LENGTH_SHORT).show()
                    return
                }
                if (requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).text.toString().length == 0) {
                    Toast.makeText((activity as MainActivity),getString(R.string.toast_Enquiry),Toast.LENGTH_SHORT).show()
                    return
                }
                if (requireView().findViewById<RegularEditText>(R.id.Comments).text.toString().length == 0) {
                    Toast.makeText((activity as MainActivity),getString(R.string.toast_Comments),Toast.LENGTH_SHORT).show()
                    return
                }
                (activity as MainActivity).ShowPageLoader()
                // The request carries an empty first field, the subject, the comments, and the
                // LOOKUP_ID of the list item at the spinner's selected index. Each tap calls
                // getSubmitInquiry again and observes the LiveData that call returns.
                contactUsViewModel.getSubmitInquiry(UserInquiryRequest("", requireView().findViewById<RegularEditText>(R.id.subject).text.toString(), requireView().findViewById<RegularEditText>(R.id.Comments).text.toString(), mSourceofIncomelist[requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).selectedIndex].LOOKUP_ID),activity as MainActivity)?.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any> { it ->
                    when(it){

                        is String->{
                            // "unauthenticated" goes to logflag. Text containing "ERROR" is shown
                            // with every "ERROR" and "-" removed, so "ERROR - Invalid" becomes "
                            // Invalid". Any other text counts as success.
                            if (it == "unauthenticated") {
                                (activity as MainActivity).logflag()
                            }

                            else if (it.contains("ERROR")) {
                                (activity as MainActivity).HidePageLoader()
                                Toast.makeText((activity as MainActivity), it.replace("ERROR","").replace("-",""), Toast.LENGTH_SHORT).show()
                            }
                            else {
                                (activity as MainActivity).HidePageLoader()
                                Toast.makeText((activity as MainActivity), it, Toast.LENGTH_SHORT).show()
                                // On success the subject, comments, visible label and spinner
                                // selection are all cleared, so a new inquiry type must be picked
                                // before the next submit passes the checks.
                                requireView().findViewById<RegularEditText>(R.id.subject).setText("")
                                requireView().findViewById<RegularEditText>(R.id.Comments).setText("")
                                requireView().findViewById<RegularTextView>(R.id.mSpinnertitle).setText("")
                                requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).clearSelectedItem()

                            }

                        }
                    }

                })
            }
        })
        // The title label is the dropdown's trigger, and each tap toggles the popup open or
        // closed.
        requireView().findViewById<RegularTextView>(R.id.mSpinnertitle).setOnClickListener(object :
            View.OnClickListener {
                override fun onClick(v: View?) {
                    val imm = (activity as MainActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden before the popup opens so it does not cover the list;
                    // the token comes from the view passed to onViewCreated.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
                    if(requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).isShowing) {
                        requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).dismiss()

                    }else{
                        requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).show()
                    }
                }
            })
    }

    /**
     * The popup is dismissed only while the spinner view is visible.
     */
    override fun hideSpiner() {
        if((requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)!=null) &&(requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).visibility==View.VISIBLE)){
            requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)?.dismiss()        }
    }


}
