/*
 * Runs one signup step that gathers personal details: name, company and place-of-birth text,
 * salary and gender dropdowns, nationality and occupation autocomplete lists, and two date fields.
 * Each edit or pick is sent at once to the host SignUpActivity as a one-entry map through append,
 * so the activity holds the answers rather than this fragment. Lookup lists come from a
 * fragment-scoped SignUpViewModel as LiveData tied to viewLifecycleOwner, and the salary and
 * gender handlers re-select values the activity already stores. Next checks the required fields in
 * a fixed order and hands the activity a map carrying only the step index.
 */
package com.privalix.kbe.Signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.InstantAutoComplete
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.Country
import com.privalix.kbe.model.GenderResponse
import com.privalix.kbe.model.ListSourceofIncomeResponse
import com.privalix.kbe.model.LookUP
import com.privalix.kbe.model.NationalityResponse
import com.privalix.kbe.spinneradapters.GenderSpinner
import com.privalix.kbe.spinneradapters.RelationsSpinner
import com.privalix.kbe.utils.SpinerHide
import com.privalix.kbe.utils.Utils
import com.privalix.kbe.viewmodel.SignUpViewModel
import com.skydoves.powerspinner.PowerSpinnerView
import kotlin.math.roundToInt

/**
 * Implements SpinerHide so the host can ask this step to close its dropdown popups through
 * hideSpiner.
 */
class PersonalInformationFragment : Fragment(), SpinerHide {

    /**
     * Class-level map passed whole to SignUpPageData; in the shown code only its "index" key is
     * written, and the per-field maps built in the listeners are separate locals that shadow it.
     */
    val item = mutableMapOf<String, Any>()

    /**
     * Assigned and then read in the same occupation click handler, so no read happens before a
     * pick.
     */
    private lateinit var SelectJabtitle: LookUP
    /**
     * Stays null until a country is chosen from the dropdown list; typing text without picking
     * leaves it null, and Next treats null as a missing nationality.
     */
    internal var SelectNationality: Country? = null
    /**
     * Refilled on every salary emission; the selection callback indexes into it, so its order must
     * match the items given to Salaryitem.
     */
    var Salarylist: ArrayList<LookUP> = ArrayList()
    var Occupationlist: ArrayList<LookUP> = ArrayList()
    var mGenderList: List<String> =
        listOf("Male", "Female")
    /**
     * Order M then F matters: a stored gender is restored by index, with 0 for "M" and 1 for "F".
     */
    var Genderlist: ArrayList<GenderResponse> = ArrayList()
    private lateinit var Salaryitem: RelationsSpinner
    private lateinit var Genderitem: GenderSpinner
    private lateinit var signUpViewModel: SignUpViewModel
    val blockCharacterSet = "!”#$%&()*+,-./:;<=>?@[\\]^_`{|}~\'"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_personal_information, container, false)
        Utils.checkView(v, activity as SignUpActivity, this)
        return v
    }

    /**
     * Closes both dropdown popups when the fragment pauses, so no popup window stays open after
     * this step leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<PowerSpinnerView>(R.id.mSalary)?.dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.mGenderSpinner)?.dismiss()
    }

    var mCountrylist: ArrayList<Country> = ArrayList()
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {

        // Assigning filters replaces any filters already on these fields; the place-of-birth field
        // gets none.
        requireView().findViewById<RegularEditText>(R.id.mName).filters = arrayOf(Utils.FilterTexts())
        requireView().findViewById<RegularEditText>(R.id.mMName).filters = arrayOf(Utils.FilterTexts())
        requireView().findViewById<RegularEditText>(R.id.mLName).filters = arrayOf(Utils.FilterTexts())
        requireView().findViewById<RegularEditText>(R.id.mCompany).filters = arrayOf(Utils.FilterTexts())


        // Prefills the dates from the activity, so a recreated view shows earlier picks; Next
        // later validates these same texts.
        requireView().findViewById<RegularTextView>(R.id.mDate).text =
            (activity as SignUpActivity).dob
        requireView().findViewById<RegularTextView>(R.id.mCivildate).text =
            (activity as SignUpActivity).expdate

        // Cleared first because the fragment instance and its fields can outlive its view, and
        // onViewCreated then runs again; without the clear the entries would double.
        Genderlist.clear()
        Genderlist.add(GenderResponse("M", getString(R.string.male)))
        Genderlist.add(GenderResponse("F", getString(R.string.Female)))

        // Scoped to this fragment, so the view model is not shared with other steps through the
        // activity.
        signUpViewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)

        // On a pick, resets the border, shows the chosen label and sends its LOOKUP_ID to the
        // activity under "Salary".
        Salaryitem = RelationsSpinner(requireView().findViewById<PowerSpinnerView>(R.id.mSalary)) { index ->
            requireView().findViewById<PowerSpinnerView>(R.id.mSalary).setBackgroundResource(R.drawable.gray_border_box)
            requireView().findViewById<RegularTextView>(R.id.mSalarytitle).text = Salarylist[index].toString()
            val item = mutableMapOf<String, Any>()
            item["Salary"] = Salarylist[index].LOOKUP_ID
            (activity as SignUpActivity).append(item)
        }


        // When the result is a String no list is built and the field keeps its old adapter; any
        // other result is cast to NationalityResponse.
        signUpViewModel.getNationality()?.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    is String -> {
                    }
                    else -> {
                        val results = it as NationalityResponse
                        mCountrylist.clear()
                        mCountrylist.addAll(results.Country)
                        // ArrayAdapter shows each Country through its toString.
                        val adapter: ArrayAdapter<Country?> = ArrayAdapter<Country?>(activity as SignUpActivity, R.layout.simple_list_item_1, com.app.kbe.R.id.text1, mCountrylist)
                        requireView().findViewById<InstantAutoComplete>(R.id.mNationalitytitle).threshold = 0
                        requireView().findViewById<InstantAutoComplete>(R.id.mNationalitytitle).setDropDownBackgroundDrawable(resources.getDrawable(R.drawable.gray_border_box))
                        requireView().findViewById<InstantAutoComplete>(R.id.mNationalitytitle).setAdapter(adapter)
                    }
                }
            }
        )

        // Rebuilds the salary list and finds the entry whose LOOKUP_ID equals the activity's
        // stored Salary; for example a stored "3" with IDs [1, 2, 3] gives selectedIndex 2, and if
        // several match the last one wins.
        signUpViewModel.getSalary()?.observe(
            viewLifecycleOwner,
            Observer {
                Salarylist.clear()
                val results = it as ListSourceofIncomeResponse
                // -1 means no stored salary or no match, and then nothing is pre-selected.
                var selectedIndex : Int = -1
                results.LookUP.forEachIndexed { index, lookUP ->
                    if(!(activity as SignUpActivity).Salary.equals("")){
                        if(lookUP.LOOKUP_ID.equals((activity as SignUpActivity).Salary)){
                            selectedIndex =index
                        }
                    }
                    Salarylist.add(lookUP)
                }

                // Items are set and the adapter attached before selecting by index, so the index
                // refers to loaded items.
                Salaryitem.setItems(Salarylist)
                requireView().findViewById<PowerSpinnerView>(
                    R.id.mSalary
                ).setSpinnerAdapter<LookUP>(Salaryitem)

                if(selectedIndex != -1){
                    requireView().findViewById<PowerSpinnerView>(R.id.mSalary).selectItemByIndex(selectedIndex)
                }

            }
        )
        Genderitem =
            GenderSpinner(requireView().findViewById<PowerSpinnerView>(R.id.mGenderSpinner)) { index ->
                requireView().findViewById<PowerSpinnerView>(R.id.mGenderSpinner).setBackgroundResource(R.drawable.gray_border_box)
                requireView().findViewById<RegularTextView>(R.id.mGendertitle).text = Genderlist[index].toString()
                val item = mutableMapOf<String, Any>()
                item["Gender"] = Genderlist[index].id
                (activity as SignUpActivity).append(item)
            }
        Genderitem.setItems(Genderlist)
        requireView().findViewById<PowerSpinnerView>(
            R.id.mGenderSpinner
        ).setSpinnerAdapter<GenderResponse>(Genderitem)

        // Genderlist holds two entries at this point, so this branch runs and caps the popup
        // height to the dim_100sdp dimension.
        if (Genderlist.size < 3) {
            requireView().findViewById<PowerSpinnerView>(
                R.id.mGenderSpinner
            ).spinnerPopupHeight = (((activity as SignUpActivity).resources.getDimension(R.dimen.dim_100sdp)).roundToInt())
        }

        // "M" selects index 0 and "F" index 1; any other value, empty included, leaves gender
        // unselected.
        if((activity as SignUpActivity).Gender != "" && "M" == (activity as SignUpActivity).Gender){
            requireView().findViewById<PowerSpinnerView>(
                R.id.mGenderSpinner
            ).selectItemByIndex(0)
        }else if((activity as SignUpActivity).Gender != "" && "F" == (activity as SignUpActivity).Gender){
            requireView().findViewById<PowerSpinnerView>(
                R.id.mGenderSpinner
            ).selectItemByIndex(1)
        }

        signUpViewModel.getOccupation()?.observe(
            viewLifecycleOwner,
            Observer {
                Occupationlist.clear()
                val results = it as ListSourceofIncomeResponse
                results.LookUP.forEachIndexed { index, lookUP ->
                    if(!(activity as SignUpActivity).job.equals("")){
                        if(lookUP.LOOKUP_ID.equals((activity as SignUpActivity).job)){

                        }
                    }
                }
                // The list is filled with all results, and unlike salary no stored job is
                // re-selected.
                Occupationlist.addAll(results.LookUP)
                val adapter: ArrayAdapter<LookUP?> = ArrayAdapter<LookUP?>(activity as SignUpActivity, R.layout.simple_list_item_1, com.app.kbe.R.id.text1, Occupationlist)

                requireView().findViewById<InstantAutoComplete>(R.id.mJabtitle).threshold = 0
                requireView().findViewById<InstantAutoComplete>(R.id.mJabtitle).setDropDownBackgroundDrawable(resources.getDrawable(R.drawable.gray_border_box))
                requireView().findViewById<InstantAutoComplete>(R.id.mJabtitle).setAdapter(adapter)

            }
        )


        super.onViewCreated(v, savedInstanceState)
        (activity as SignUpActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        requireView().findViewById<RegularTextView>(R.id.mDate).setOnClickListener(DateClickListener(this))
        requireView().findViewById<RegularTextView>(R.id.mCivildate).setOnClickListener(CivilDateClickListener(this))

        // Closes the other popups and hides the keyboard using the root view's window token before
        // toggling the salary popup, so the keyboard and two popups never overlap.
        requireView().findViewById<RegularTextView>(R.id.mSalarytitle)
            .setOnClickListener {
                requireView().findViewById<PowerSpinnerView>(R.id.mJab)?.dismiss()
                requireView().findViewById<PowerSpinnerView>(R.id.mGenderSpinner)?.dismiss()
                val imm = (activity as SignUpActivity).getSystemService(
                    Context.
                    INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                if(requireView().findViewById<PowerSpinnerView>(R.id.mSalary).isShowing)
                    requireView().findViewById<PowerSpinnerView>(R.id.mSalary).dismiss()
                else
                    requireView().findViewById<PowerSpinnerView>(R.id.mSalary).show()
            }
        // This is the only code that makes SelectNationality non-null; the country's COUNTRY_CODE
        // goes to the activity under "Nationality".
        requireView().findViewById<InstantAutoComplete>(R.id.mNationalitytitle).onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                SelectNationality = parent.getItemAtPosition(position) as Country
                val item = mutableMapOf<String, Any>()
                item["Nationality"] = SelectNationality!!.COUNTRY_CODE
                (activity as SignUpActivity).append(item)
            }
        // Sends the picked occupation's LOOKUP_ID under "job".
        requireView().findViewById<InstantAutoComplete>(R.id.mJabtitle).onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                SelectJabtitle = parent.getItemAtPosition(position) as LookUP
                val item = mutableMapOf<String, Any>()
                item["job"] = SelectJabtitle.LOOKUP_ID
                (activity as SignUpActivity).append(item)
            }
        // Same toggle pattern as the salary title, this time for the gender popup.
        requireView().findViewById<RegularTextView>(R.id.mGendertitle)
            .setOnClickListener {
                requireView().findViewById<PowerSpinnerView>(R.id.mSalary)?.dismiss()
                requireView().findViewById<PowerSpinnerView>(R.id.mJab)?.dismiss()

                val imm = (activity as SignUpActivity).getSystemService(
                    Context.
                    INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                if (requireView().findViewById<PowerSpinnerView>(R.id.mGenderSpinner).isShowing) {
                    requireView().findViewById<PowerSpinnerView>(R.id.mGenderSpinner).dismiss()
                } else {
                    requireView().findViewById<PowerSpinnerView>(R.id.mGenderSpinner).show()
                }
            }

        // Writes index 1 into the shared map, then asks the activity to load view 0.
        requireView().findViewById<RegularButton>(R.id.btnBack)
            .setOnClickListener {
                item["index"] = 1
                (activity as SignUpActivity).loadView(0)
            }
        // Fires on every text change and sends the full current text, not a delta; the key
        // spellings here are what the activity receives, so renaming one changes the data it gets.
        requireView().findViewById<RegularEditText>(R.id.mName).onChange { v ->
            val item = mutableMapOf<String, Any>()
            item["Name"] = v
            (activity as SignUpActivity).append(item)
        }
        requireView().findViewById<RegularEditText>(R.id.mMName).onChange { v ->
            val item = mutableMapOf<String, Any>()
            item["mName"] = v
            (activity as SignUpActivity).append(item)
        }
        requireView().findViewById<RegularEditText>(R.id.mLName).onChange { v ->
            val item = mutableMapOf<String, Any>()
            item["lName"] = v
            (activity as SignUpActivity).append(item)
        }
        requireView().findViewById<RegularEditText>(R.id.mCompany).onChange { v ->
            val item = mutableMapOf<String, Any>()
            item["Compony"] = v
            (activity as SignUpActivity).append(item)
        }
        requireView().findViewById<RegularEditText>(R.id.mCompany).onChange { v ->
            val item = mutableMapOf<String, Any>()
            item["Compony"] = v
            (activity as SignUpActivity).append(item)
        }

        // Place of birth is sent to the activity but is not checked by Next.
        requireView().findViewById<RegularEditText>(R.id.mPlaceofBarth).onChange { v ->
            val item = mutableMapOf<String, Any>()
            item["pob"] = v
            (activity as SignUpActivity).append(item)
        }

        // Checks run top to bottom and only the first failure shows a toast; for example a name of
        // "  " trims to empty and gives toast_name even if later fields are also blank.
        requireView().findViewById<RegularButton>(R.id.btnNext)
            .setOnClickListener {
                if (requireView().findViewById<RegularEditText>(R.id.mName).text.toString().trim().isEmpty()) {
                    Toast.makeText(activity as SignUpActivity, getString(R.string.toast_name), Toast.LENGTH_SHORT)
                        .show()
                } else if (requireView().findViewById<RegularEditText>(R.id.mLName).text.toString().trim().isEmpty()) {
                    Toast.makeText(activity as SignUpActivity, getString(R.string.toast_last_name), Toast.LENGTH_SHORT)
                        .show()
                } else if (requireView().findViewById<PowerSpinnerView>(R.id.mSalary).text.toString().trim().isEmpty()) {
                    Toast.makeText(activity as SignUpActivity, getString(R.string.toast_salary), Toast.LENGTH_SHORT)
                        .show()
                } else if (requireView().findViewById<RegularEditText>(R.id.mCompany).text.toString().trim().isEmpty()) {
                    Toast.makeText(activity as SignUpActivity, getString(R.string.toast_Company), Toast.LENGTH_SHORT)
                        .show()
                } else if (requireView().findViewById<PowerSpinnerView>(R.id.mGenderSpinner).text.toString().trim().isEmpty()) {
                    Toast.makeText(activity as SignUpActivity, getString(R.string.toast_Gender), Toast.LENGTH_SHORT)
                        .show()
                } else if (SelectNationality == null) {
                    Toast.makeText(activity as SignUpActivity, getString(R.string.toast_Nationality), Toast.LENGTH_SHORT)
                        .show()
                } else if (requireView().findViewById<RegularTextView>(R.id.mDate).text.toString().isEmpty()) {
                    Toast.makeText(activity as SignUpActivity, getString(R.string.toast_dob), Toast.LENGTH_SHORT).show()
                } else if (requireView().findViewById<RegularTextView>(R.id.mCivildate).text.toString()
                        .trim().isEmpty()
                ) {
                    Toast.makeText(activity as SignUpActivity, getString(R.string.toast_ceb), Toast.LENGTH_SHORT).show()
                } else {
                    // Reached only when every check passes; occupation and place of birth are not
                    // required.
                    item["index"] = 1
                    (activity as SignUpActivity).SignUpPageData(item)
                }
            }
    }


    /**
     * Each call adds a new watcher and earlier ones stay attached, so every watcher's callback
     * runs on each change with the whole text.
     */
    private fun EditText.onChange(cb: (String) -> Unit) {
        this.addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChange(s: CharSequence, start: Int, before: Int, count: Int) {
                cb(s.toString())
            }
        })
    }

    /**
     * requireView throws IllegalStateException if the view is gone, so this must only be called
     * while the view exists; it checks the spinner views' visibility, not whether their popups are
     * open.
     */
    override fun hideSpiner() {
        //  close all your dropdowns here
        if (requireView().findViewById<PowerSpinnerView>(R.id.mSalary) != null && requireView().findViewById<PowerSpinnerView>(
                R.id.mSalary
            )?.visibility == View.VISIBLE
        ) {
            requireView().findViewById<PowerSpinnerView>(R.id.mSalary)?.dismiss()
        }
        if (requireView().findViewById<PowerSpinnerView>(R.id.mGenderSpinner) != null && requireView().findViewById<PowerSpinnerView>(
                R.id.mGenderSpinner
            )?.visibility == View.VISIBLE
        ) {
            requireView().findViewById<PowerSpinnerView>(R.id.mGenderSpinner)?.dismiss()
        }
    }

}
