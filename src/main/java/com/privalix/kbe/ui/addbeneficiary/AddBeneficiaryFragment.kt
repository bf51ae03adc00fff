/*
 * Collects a new beneficiary's details through a form of chained pickers and text fields, and
 * sends them to the server through AddBeneficiaryViewModel. Country, nationality and relation
 * lists are requested when the view is created. Picking a country clears the pickers below it and
 * requests currencies; a currency requests transfer and account types, a transfer type requests
 * banks, and a bank requests branches. Each reply refills one of the ArrayList fields in place,
 * and the picker callbacks index into those lists with the chosen position, so a list and its
 * adapter must hold the same items in the same order. The dropdown popups are closed from several
 * places: the keyboard layout listener, onPause, the menu callback and hideSpiner. Every LiveData
 * observer here handles the String "unauthenticated" by calling MainActivity.logflag.
 */
package com.privalix.kbe.ui.addbeneficiary

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.InstantAutoComplete
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.AccountType
import com.privalix.kbe.model.AccountTypeResponse
import com.privalix.kbe.model.AddBeneficiaryRequest
import com.privalix.kbe.model.BS
import com.privalix.kbe.model.Bank
import com.privalix.kbe.model.BankResponse
import com.privalix.kbe.model.Branch
import com.privalix.kbe.model.BranchesResponse
import com.privalix.kbe.model.Country
import com.privalix.kbe.model.CountryResponse
import com.privalix.kbe.model.CurrBS
import com.privalix.kbe.model.CurrencyResponse
import com.privalix.kbe.model.ListSourceofIncomeResponse
import com.privalix.kbe.model.LookUP
import com.privalix.kbe.model.NationalityResponse
import com.privalix.kbe.model.TransferTypeResponse
import com.privalix.kbe.model.TrfBS
import com.privalix.kbe.spinneradapters.AccountTypesSpinner
import com.privalix.kbe.spinneradapters.BankSpinner
import com.privalix.kbe.spinneradapters.BranchSpinner
import com.privalix.kbe.spinneradapters.CountrySpinner
import com.privalix.kbe.spinneradapters.CurrencySpinner
import com.privalix.kbe.spinneradapters.NationalitySpinner
import com.privalix.kbe.spinneradapters.RelationsSpinner
import com.privalix.kbe.spinneradapters.TransferSpinner
import com.privalix.kbe.utils.OtpDialog
import com.privalix.kbe.utils.SpinerHide
import com.privalix.kbe.utils.Utils
import com.skydoves.powerspinner.PowerSpinnerView
import kotlin.math.roundToInt

/**
 * Implements SpinerHide, so code that holds this fragment as a SpinerHide can close its dropdowns
 * through hideSpiner without knowing the fragment's type.
 */
class AddBeneficiaryFragment : Fragment(),SpinerHide {
    private var mContext : Context? = null
    internal lateinit var otpDialog: OtpDialog
    /**
     * Set in onCreateView. Every load function and AddBNF calls into it, so none of them may run
     * before onCreateView.
     */
    internal lateinit var addBeneficiaryViewModel: AddBeneficiaryViewModel
    /**
     * The country callback and AddBNF read this list with the spinner's selected index. loadContry
     * refills it with clear and addAll, so the list object stays the same and the index keeps
     * matching what Countryitem shows.
     */
    var mCountrylist: ArrayList<BS> = ArrayList()
    var mBeneficiaryNationalitylist: ArrayList<BS> = ArrayList()
    /**
     * Its CURR_ID is a Double. It is turned into an Int before it is sent, both here and in the
     * load functions, so 840.0 goes out as 840.
     */
    var mCurrency: ArrayList<CurrBS> = ArrayList()
    /**
     * Refilled by loadTransferType. The LOOKUP_ID of the chosen entry is used both as the transfer
     * mode for loadBanks and as the residence code in AddBNF.
     */
    var mTransfer: ArrayList<TrfBS> = ArrayList()
    var mAccountTypes: ArrayList<AccountType> = ArrayList()
    /**
     * The bank ArrayAdapter built in loadBanks wraps this same list object. The chosen bank itself
     * is read from the adapter, not from here.
     */
    var mBanks: ArrayList<Bank> = ArrayList()
    /**
     * Emptied as soon as a bank is clicked and refilled when its branches arrive. The branch
     * field's focus listener opens the dropdown only while this list holds at least one entry.
     */
    var mBranches: ArrayList<Branch> = ArrayList()
    /**
     * Filled by loadRelations. AddBNF reads the LOOKUP_ID at the relation spinner's selected
     * index.
     */
    var mRelations: ArrayList<LookUP> = ArrayList()
    /**
     * Backs the nationality autocomplete adapter. A pick is held in SelectNationality, not by
     * index into this list.
     */
    var mNational: ArrayList<Country> = ArrayList()
    /**
     * The spinner wrappers are built in onViewCreated, each with a callback that gets the chosen
     * position. The load functions later hand them their lists through setItems and attach them
     * with setSpinnerAdapter, so onViewCreated must create them before any reply arrives.
     */
    private lateinit var Countryitem: CountrySpinner
    private lateinit var Currencyitem: CurrencySpinner
    private lateinit var Relationsitem: RelationsSpinner
    private lateinit var Nationalityitem: NationalitySpinner
    private lateinit var Branchitem: BranchSpinner

    private lateinit var Transferitem: TransferSpinner
    private lateinit var AccountTypesitem: AccountTypesSpinner
    private lateinit var Banksitem: BankSpinner
    /**
     * Set only when an entry in the bank list is clicked, and reset to null by a new transfer type
     * pick and by ClearData. Validate refuses the form while it is null, and AddBNF reads it with
     * !!.
     */
    internal var SelectBankitem: Bank? = null
    /**
     * Kept in a field so that onDestroyView can pass the same instance to
     * removeOnGlobalLayoutListener.
     */
    private var keypadListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * AddBNF sends its BEN_BRN_CODE and reads it with !!.
     */
    internal var SelectBranchitem: Branch? = null

    /**
     * Set only by clicking an entry in the nationality list and reset only by ClearData. Its
     * COUNTRY_CODE is sent as the beneficiary's country code.
     */
    internal var SelectNationality: Country? = null
    /**
     * Creates the view model, inflates the form and registers the keyboard listener. onViewCreated
     * then does the rest of the wiring on the view returned here.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance and its
        // data are returned while the fragment lives.
        addBeneficiaryViewModel =
                ViewModelProvider(this).get(AddBeneficiaryViewModel::class.java)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_notifications, container,false)

        // This listener runs on every global layout pass of the window until the view is destroyed,
        // keyboard show and hide included, so the dropdowns are dismissed again each time the
        // layout changes while the keyboard is up.
        keypadListener = ViewTreeObserver.OnGlobalLayoutListener {

            // getWindowVisibleDisplayFrame fills the Rect with the part of the window that is not
            // covered, such as by the soft keyboard.
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)

            val screenHeight = root.rootView.height


            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom



            // Worked example: with a root height of 2000 px, the limit is 300 px. If a keyboard
            // pushes r.bottom up to 1200, keypadHeight is 800 and the dropdowns close. If only a
            // navigation bar leaves r.bottom at 1900, keypadHeight is 100 and nothing happens.
            if (keypadHeight > screenHeight * 0.15) {
                // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).dismiss()

                requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).dismiss()

                requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).dismiss()

                requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).dismiss()

                requireView().findViewById<PowerSpinnerView>(R.id.mBanksSpinner).dismiss()

                requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner).dismiss()

                requireView().findViewById<PowerSpinnerView>(R.id.mBranchAuto).dismiss()

            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(keypadListener)

        Utils.checkView(root, requireActivity() as MainActivity,this)
        return root
    }

    // The listener moved to the window's observer when the view was attached, and stays there
    // after the view goes, so it is removed from there.
    override fun onDestroyView() {
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(keypadListener)
        super.onDestroyView()
    }

    /**
     * Closes the same seven dropdowns the keyboard listener closes whenever the fragment stops
     * being in the foreground. requireView is safe to call here because onPause comes before
     * onDestroyView.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.mBanksSpinner).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner).dismiss()
        requireView().findViewById<PowerSpinnerView>(R.id.mBranchAuto).dismiss()
    }

    /**
     * Runs each time a child fragment is attached to this one, and asks MainActivity to run
     * langChang.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (requireActivity() as MainActivity).langChang()
    }
    /**
     * The wiring happens in this order: the name filter, the top bar, the spinner wrappers with
     * their callbacks, the click and item listeners, the three independent list requests, and then
     * the buttons. The requests come after the wrappers because their replies call setItems on
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigning a new array replaces every input filter the name field had before, including
        // any maxLength set in the layout.
        requireView().findViewById<RegularEditText>(R.id.mBNFName).filters = arrayOf(Utils.FilterTexts())

        // This cast and the others to MainActivity throw ClassCastException if the fragment is
        // hosted by any other activity.
        val mMainActivity = requireActivity() as MainActivity
        mMainActivity.showTopbar()
        mMainActivity.cartcount()

        val mTitle = getString(R.string.title_add_beneficiary)
        mMainActivity.SetTitle(mTitle)

        // When the callback gets true, the seven dropdowns are closed. Each null check skips a
        // spinner that findViewById cannot find in the current view.
        mMainActivity.displaymenu { flag ->
            if (flag) {
                if (requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner) != null)
                    requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).dismiss()

                if (requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner) != null)
                    requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).dismiss()

                if (requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner) != null)
                    requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).dismiss()

                if (requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner) != null)
                    requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).dismiss()

                if (requireView().findViewById<PowerSpinnerView>(R.id.mBanksSpinner) != null)
                    requireView().findViewById<PowerSpinnerView>(R.id.mBanksSpinner).dismiss()

                if (requireView().findViewById<PowerSpinnerView>(R.id.mBranchAuto) != null)
                    requireView().findViewById<PowerSpinnerView>(R.id.mBranchAuto).dismiss()

                if (requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner) != null)
                requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner).dismiss()
            }
        }

        // Country pick: the chosen text is copied into the RegularTextView shown over the spinner.
        // Currency, transfer type, account type, bank and branch all depend on the country, so
        // they are emptied. Then currencies are requested with the new country's COUN_CODE3. For
        // example, choosing the third entry reads mCountrylist[2].
        Countryitem = CountrySpinner(requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner)) { n ->
            requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).setBackgroundResource(R.drawable.gray_border_box)
            requireView().findViewById<RegularTextView>(R.id.mContrySpinnertext).text = mCountrylist.get(n).toString()

            // The currency hint is set again so the emptied currency spinner shows its prompt
            // instead of a stale value.
            requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).hint = getString(R.string.tv_Currency)

            requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).clearSelectedItem()
            requireView().findViewById<RegularTextView>(R.id.mCurencySpinnerrtext).text = ""
            requireView().findViewById<RegularTextView>(R.id.mTransferTypeSpinnertext).text = ""
            requireView().findViewById<RegularTextView>(R.id.mAccountTypeSpinnertext).text = ""
            requireView().findViewById<InstantAutoComplete>(R.id.mBanksSpinnertext).setText("")

            requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).clearSelectedItem()
            requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).clearSelectedItem()
            requireView().findViewById<PowerSpinnerView>(R.id.mBanksSpinner).clearSelectedItem()

            requireView().findViewById<PowerSpinnerView>(R.id.mBranchAuto).clearSelectedItem()
            requireView().findViewById<InstantAutoComplete>(R.id.mBranchAutotext).setText("")
            loadCurrency(mCountrylist.get(n).COUN_CODE3)
        }

        // Currency pick: the pickers that depend on the currency are emptied. Then, if both
        // country and currency are selected, transfer types and account types are requested side
        // by side. A selectedIndex of -1 means nothing is selected.
        Currencyitem = CurrencySpinner(requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner)) { n ->
            requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).setBackgroundResource(R.drawable.gray_border_box)
            requireView().findViewById<RegularTextView>(R.id.mCurencySpinnerrtext).text = mCurrency.get(n).toString()

            requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).clearSelectedItem()
            requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).clearSelectedItem()
            requireView().findViewById<PowerSpinnerView>(R.id.mBanksSpinner).clearSelectedItem()
            requireView().findViewById<PowerSpinnerView>(R.id.mBranchAuto).clearSelectedItem()

            requireView().findViewById<RegularTextView>(R.id.mTransferTypeSpinnertext).text = ""
            requireView().findViewById<RegularTextView>(R.id.mAccountTypeSpinnertext).text = ""
            requireView().findViewById<InstantAutoComplete>(R.id.mBanksSpinnertext).setText("")
            requireView().findViewById<InstantAutoComplete>(R.id.mBranchAutotext).setText("")

            // Example: with country index 0 and currency index 1, this calls loadTransferType with
            // mCountrylist[0].COUN_CODE3 and mCurrency[1].CURR_ID, and loadAccountTypes with the
            // same CURR_ID.
            if (requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).selectedIndex != -1) {
                if (requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).selectedIndex != -1) {
                    loadTransferType(
                            mCountrylist.get(requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).selectedIndex).COUN_CODE3,
                            mCurrency.get(requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).selectedIndex).CURR_ID
                    )
                    loadAccountTypes(
                            mCurrency.get(requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).selectedIndex).CURR_ID
                    )
                }
            }
        }

        // Transfer type pick: this sets whether the account number field is used, clears the bank
        // and branch along with their held objects, and requests the banks for the country,
        // currency and transfer type that are now chosen.
        Transferitem = TransferSpinner(requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner)) { n ->
            requireView().findViewById<RegularTextView>(R.id.mTransferTypeSpinnertext).text = mTransfer.get(n).toString()

            // Both sides are lowercased with the default locale, so the match ignores case. If the
            // picked text equals trsfer_select, the account number field is disabled and emptied,
            // and Validate then does not ask for it.
            if (mTransfer.get(n).toString().toLowerCase() == getString(R.string.trsfer_select).toLowerCase()) {
                requireView().findViewById<RegularEditText>(R.id.mBNFAccountNumber)!!.isEnabled = false
                requireView().findViewById<RegularEditText>(R.id.mBNFAccountNumber)!!.setText("")
            } else {
                requireView().findViewById<RegularEditText>(R.id.mBNFAccountNumber)!!.isEnabled = true
            }

            requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).setBackgroundResource(R.drawable.gray_border_box)
            requireView().findViewById<PowerSpinnerView>(R.id.mBanksSpinner).clearSelectedItem()
            requireView().findViewById<PowerSpinnerView>(R.id.mBranchAuto).clearSelectedItem()
            requireView().findViewById<InstantAutoComplete>(R.id.mBanksSpinnertext).setText("")
            requireView().findViewById<InstantAutoComplete>(R.id.mBranchAutotext).setText("")
            SelectBankitem = null
            SelectBranchitem = null

            if (requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).selectedIndex != -1) {
                if (requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).selectedIndex != -1) {
                    if (requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).selectedIndex != -1) {
                        // All three selections must be set. The transfer type's LOOKUP_ID is
                        // passed as the transfer mode.
                        loadBanks(
                                mCountrylist.get(requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).selectedIndex).COUN_CODE3,
                                mCurrency.get(requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).selectedIndex).CURR_ID,
                                mTransfer.get(requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).selectedIndex).LOOKUP_ID
                        )
                    }
                }
            }
        }

        // Account type and relation picks only show the chosen text. No other picker depends on
        // them.
        AccountTypesitem = AccountTypesSpinner(requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner)) { n ->
            requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).setBackgroundResource(R.drawable.gray_border_box)
            requireView().findViewById<RegularTextView>(R.id.mAccountTypeSpinnertext).text = mAccountTypes.get(n).toString()
        }

        Relationsitem = RelationsSpinner(requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner)) { n ->
            requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner).setBackgroundResource(R.drawable.gray_border_box)
            requireView().findViewById<RegularTextView>(R.id.mRelationSpinnertext).text = mRelations.get(n).toString()
        }

        // Opens the branch list as soon as the field gains focus, without waiting for typing.
        // Nothing is shown until branches have loaded.
        requireView().findViewById<InstantAutoComplete>(R.id.mBranchAutotext).onFocusChangeListener =
                View.OnFocusChangeListener { view, b ->
                    if(b && mBranches.size > 0){
                        requireView().findViewById<InstantAutoComplete>(R.id.mBranchAutotext).showDropDown()
                    }
                }
        // Tapping the text shown over the country spinner does nothing while the list is empty.
        // Otherwise it closes the other popups, hides the keyboard and toggles this spinner's
        // popup.
        requireView().findViewById<RegularTextView>(R.id.mContrySpinnertext).setOnClickListener {
            if (mCountrylist.size == 0) {
                return@setOnClickListener
            }

            requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mBanksSpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner).dismiss()

            // Inside this lambda the click parameter is it, so view is onViewCreated's parameter,
            // and the window token is that of the fragment's root. The keyboard is hidden because,
            // while it stays up, the layout listener in onCreateView dismisses the dropdowns on
            // each layout pass.
            val imm = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)


            // Tapping the text again while the popup is open closes it.
            if (requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).isShowing) {
                requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).dismiss()
            } else {
                requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).show()
            }
        }

        // The currency list is empty until a country is picked and its currencies arrive, so until
        // then a tap does nothing. Unlike the country tap, this one also closes the branch
        // dropdown.
        requireView().findViewById<RegularTextView>(R.id.mCurencySpinnerrtext).setOnClickListener {

            if (mCurrency.size == 0) {
                return@setOnClickListener
            }
            requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mBanksSpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mBranchAuto).dismiss()

            val imm = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)

            if (requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).isShowing) {
                requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).dismiss()
            } else {
                requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).show()
            }
        }

        // The transfer list fills only after a country and a currency are picked. The rest follows
        // the same close, hide and toggle pattern.
        requireView().findViewById<RegularTextView>(R.id.mTransferTypeSpinnertext).setOnClickListener {
            if (mTransfer.size == 0) {
                return@setOnClickListener
            }

            requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mBanksSpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mBranchAuto).dismiss()

            val imm = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)

            if (requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).isShowing) {
                requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).dismiss()
            } else {
                requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).show()
            }
        }
        // The account type list fills after a currency is picked. Taps do nothing until then.
        requireView().findViewById<RegularTextView>(R.id.mAccountTypeSpinnertext).setOnClickListener {
            if (mAccountTypes.size == 0) {

                return@setOnClickListener
            }

            requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mBanksSpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner).dismiss()

            requireView().findViewById<PowerSpinnerView>(R.id.mBranchAuto).dismiss()

            val imm = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)

            if (requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).isShowing) {
                requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).dismiss()
            } else {
                requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).show()
            }
        }

        // position is an index into the autocomplete's filtered results. The bank is read from
        // parent rather than from mBanks[position], because once typing has narrowed the list the
        // two can differ.
        requireView().findViewById<InstantAutoComplete>(R.id.mBanksSpinnertext).onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            mBranches.clear()
            // A branch of the bank picked before does not go with this one
            requireView().findViewById<InstantAutoComplete>(R.id.mBranchAutotext).setText("")
            SelectBranchitem = null
            SelectBankitem = parent.getItemAtPosition(position) as Bank
            // The branch request takes the bank id as text.
            loadBankBranch(SelectBankitem!!.BANK_ID.toString())
        }

        // A new bank, a new transfer type and clearing the form set this back to null, which
        // Validate checks for.
        requireView().findViewById<InstantAutoComplete>(R.id.mBranchAutotext).onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            SelectBranchitem = parent.getItemAtPosition(position) as Branch
        }

        // Only a click on a list entry sets the nationality. Text typed into the field without
        // picking an entry does not change SelectNationality.
        requireView().findViewById<InstantAutoComplete>(R.id.mNationalitySpinnertext).onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            SelectNationality = parent.getItemAtPosition(position) as Country
        }


        // The relation list does not depend on other picks. It is loaded at start, so it is usable
        // once its reply has arrived. This tap closes four other spinners and leaves the bank and
        // branch dropdowns as they are.
        requireView().findViewById<RegularTextView>(R.id.mRelationSpinnertext).setOnClickListener {
            if (mRelations.size == 0) {
                return@setOnClickListener
            }

            requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).dismiss()
            requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).dismiss()
            requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).dismiss()
            requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).dismiss()

            val imm = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)

            if (requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner).isShowing) {
                requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner).dismiss()
            } else {
                requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner).show()
            }
        }

        // These three lists need no earlier choice, so they are requested as soon as the view
        // exists.
        loadContry()
        loadNationality()
        loadRelations()


        // The form is emptied, but the loaded lists are kept.
        requireView().findViewById<RegularButton>(R.id.clearBNF).setOnClickListener {
            ClearData()
        }

        // The listener is given this fragment. Validate and AddBNF are internal so that the
        // listener can call them.
        requireView().findViewById<RegularButton>(R.id.addBNF).setOnClickListener(AddBeneficiaryClickListener(this))
    }

    /**
     * The view model hands back a LiveData, observed with viewLifecycleOwner, so the observer is
     * removed when the view is destroyed. A String reply other than "unauthenticated" is ignored
     * here. Any other value is cast to NationalityResponse.
     */
    private fun loadNationality() {
        val nationality = addBeneficiaryViewModel.getNationality()
        nationality?.observe(viewLifecycleOwner, Observer
        {

            when (it) {
                is String -> {
                    if (it == "unauthenticated") {
                            val act = requireActivity() as MainActivity
                        act.logflag()
                    }
                }
                else -> {
                    val response = it as NationalityResponse

                    // clear and addAll keep the list object the adapter below is built on.
                    mNational.clear()
                    mNational.addAll(response.Country)

                    // ArrayAdapter shows and filters each Country by its toString text.
                    val adapter =  ArrayAdapter<Country>(requireActivity(), R.layout.simple_list_item_1, com.app.kbe.R.id.text1, mNational)
                    requireView().findViewById<InstantAutoComplete>(R.id.mNationalitySpinnertext).threshold =0
                    requireView().findViewById<InstantAutoComplete>(R.id.mNationalitySpinnertext).setDropDownBackgroundDrawable(
                        resources.getDrawable(
                            R.drawable.gray_border_box
                        ))
                    requireView().findViewById<InstantAutoComplete>(R.id.mNationalitySpinnertext).setAdapter(adapter)
                }
            }


        })
    }

    /**
     * Loads the relation choices into Relationsitem and sizes the popup to the number of entries
     * before attaching the adapter.
     */
    private fun loadRelations() {

        val relation = addBeneficiaryViewModel.getRelation()
        relation?.observe(viewLifecycleOwner, Observer
        {
            when (it) {
                is String -> {
                    if (it == "unauthenticated") {
                            val act = requireActivity() as MainActivity
                        act.logflag()
                    }
                }
                else -> {
                    val response = it as ListSourceofIncomeResponse

                    mRelations.clear()
                    mRelations.addAll(response.LookUP)

                    Relationsitem.setItems(mRelations)

                    // Worked sizes: 0 or 1 entries give a 60sdp popup, 2 entries give 100sdp, and
                    // 3 or more keep the height the spinner already had.
                    if (mRelations.size < 2) {
                        requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner)
                                .spinnerPopupHeight = (
                                        requireActivity().resources.getDimension(R.dimen.dim_60sdp)
                                                .roundToInt()
                                )
                    } else if (mRelations.size < 3) {
                        requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner)
                                .spinnerPopupHeight = (
                                        requireActivity().resources.getDimension(R.dimen.dim_100sdp)
                                                .roundToInt()
                                )
                    }

                    // The adapter is attached after setItems, so the spinner gets a filled
                    // wrapper.
                    requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner)
                            .setSpinnerAdapter(Relationsitem)
                }
            }
        })
    }

    /**
     * Loads the countries. Unlike the other PowerSpinner lists, no popup height is set from the
     * count.
     */
    private fun loadContry() {

        val countrys = addBeneficiaryViewModel.getCountrys()
        countrys?.observe(viewLifecycleOwner, Observer
        {
            when (it) {
                is String -> {
                    if (it == "unauthenticated") {
                            val act = requireActivity() as MainActivity
                        act.logflag()
                    }
                }
                else -> {
                    val response = it as CountryResponse

                    mCountrylist.clear()
                    mCountrylist.addAll(response.BS)

                    Countryitem.setItems(mCountrylist)

                    requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner)
                            .setSpinnerAdapter(Countryitem)
                }
            }
        })
    }


    /**
     * This reads selectedIndex from the currency, account type, country, relation and transfer
     * spinners without checks. An index of -1 throws from ArrayList.get, and an unset bank, branch
     * or nationality throws NullPointerException. Validate checks for these
     * conditions.
     */
    internal fun AddBNF() {
        // The page loader is shown first. It is hidden only in the branch for a String reply other
        // than "unauthenticated".
        val act = requireActivity() as MainActivity
        act.ShowPageLoader()

        // If the preferences object or its get result is null, Kotlin's toString on null gives the
        // text "null", and that is what LOGIN_ID would hold.
        val sharedPreferences = Utils.getSharedPreferences(act)

        val LOGIN_ID: String = sharedPreferences?.get("LOGIN_ID").toString()
        // CURR_ID is a Double, and toInt() drops the fraction, so 12.0 becomes 12.
        val CURR_ID: Int = mCurrency.get(
                requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).selectedIndex
        ).CURR_ID.toInt()
        // The field may be empty here when the transfer type disabled it.
        val BNE_ACCOUNT_NO: String =
                requireView().findViewById<RegularEditText>(R.id.mBNFAccountNumber).text.toString().trim()
        val AC_TYPE_ID: String = mAccountTypes.get(
                requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).selectedIndex
        ).AC_TYPE_ID
        val BNE_LINE_ADD1 = requireView().findViewById<RegularEditText>(R.id.mBNFAddress).text.toString().trim()
        val BNE_LINE_ADD2 = requireView().findViewById<RegularEditText>(R.id.mBNFAddress1).text.toString().trim()

        val BEN_BRN_CODE: String =  SelectBranchitem!!.BEN_BRN_CODE
        val BANK_ID: Int = SelectBankitem!!.BANK_ID.toInt()

        val BNE_ID_NO = requireView().findViewById<RegularEditText>(R.id.mBNFID).text.toString().trim()
        val BNE_NAME = requireView().findViewById<RegularEditText>(R.id.mBNFName).text.toString().trim()
        // COUNTRY_CODE comes from the picked nationality. The country spinner's code goes
        // separately into COUN_CODE3 below.
        val COUNTRY_CODE =SelectNationality!!.COUNTRY_CODE


        val BEN_MOBILE_NO = requireView().findViewById<RegularEditText>(R.id.mBNFNo).text.toString().trim()
        val BNE_CITY = requireView().findViewById<RegularEditText>(R.id.mBNFCity).text.toString().trim()
        val COUN_CODE3: String = mCountrylist.get(
                requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).selectedIndex
        ).COUN_CODE3
        val BNE_RELATION_CODE: String =
                mRelations.get(requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner).selectedIndex).LOOKUP_ID

        // The residence code sent to the server is the LOOKUP_ID of the chosen transfer type.
        val BNE_RESIDANCE_CODE: String =
                mTransfer.get(requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).selectedIndex).LOOKUP_ID

        // The sixteen arguments are positional and most are Strings, so two swapped String
        // arguments would still compile. The order must follow AddBeneficiaryRequest's
        // constructor.
        val request  = AddBeneficiaryRequest(CURR_ID,BNE_ACCOUNT_NO,AC_TYPE_ID,
            BNE_LINE_ADD1,BNE_LINE_ADD2 ,BEN_BRN_CODE ,BANK_ID
            ,BNE_ID_NO,BNE_NAME,COUNTRY_CODE
            ,BEN_MOBILE_NO,BNE_CITY,COUN_CODE3
            ,LOGIN_ID,BNE_RELATION_CODE,BNE_RESIDANCE_CODE)


        // The reply is observed with the view lifecycle, so a reply that arrives after the view is
        // destroyed is not delivered.
        val data = addBeneficiaryViewModel.addBnf(request)
        data?.observe(viewLifecycleOwner, Observer
        {
            when (it) {
                is String -> {
                    // An expired session goes to logflag. Any other text hides the loader, empties
                    // the form and is shown to the user as a toast.
                    if (it == "unauthenticated") {
                            val act = requireActivity() as MainActivity
                        act.logflag()
                    } else {
                            val act = requireActivity() as MainActivity
                        act.HidePageLoader()
                        ClearData()
                        Toast.makeText(requireActivity() as MainActivity,it.toString() , Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    /**
     * This resets every field and selection shown on the form, the picked bank, branch and
     * nationality included. The loaded lists are left as they are.
     */
    private fun ClearData() {
        requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).clearSelectedItem()
        requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).clearSelectedItem()
        requireView().findViewById<RegularEditText>(R.id.mBNFName).setText("")
        requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).clearSelectedItem()

        requireView().findViewById<RegularEditText>(R.id.mBNFAccountNumber).setText("")

        requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).clearSelectedItem()
        requireView().findViewById<PowerSpinnerView>(R.id.mBanksSpinner).clearSelectedItem()
        requireView().findViewById<PowerSpinnerView>(R.id.mBranchAuto).setText("")
        // The nationality spinner and the autocomplete text are both emptied, along with
        // SelectNationality below.
        requireView().findViewById<PowerSpinnerView>(R.id.mNationalitySpinner).clearSelectedItem()

        requireView().findViewById<RegularEditText>(R.id.mBNFID).setText("")
        requireView().findViewById<RegularEditText>(R.id.mBNFNo).setText("")
        requireView().findViewById<RegularEditText>(R.id.mBNFAddress).setText("")
        requireView().findViewById<RegularEditText>(R.id.mBNFAddress1).setText("")
        requireView().findViewById<RegularEditText>(R.id.mBNFCity).setText("")
        requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner).clearSelectedItem()

        requireView().findViewById<RegularTextView>(R.id.mContrySpinnertext).text = ""
        requireView().findViewById<RegularTextView>(R.id.mCurencySpinnerrtext).text = ""
        requireView().findViewById<RegularTextView>(R.id.mTransferTypeSpinnertext).text = ""
        requireView().findViewById<RegularTextView>(R.id.mAccountTypeSpinnertext).text = ""
        requireView().findViewById<InstantAutoComplete>(R.id.mBanksSpinnertext).setText("")
        requireView().findViewById<InstantAutoComplete>(R.id.mBranchAutotext).setText("")
        requireView().findViewById<InstantAutoComplete>(R.id.mNationalitySpinnertext).setText("")
        requireView().findViewById<RegularTextView>(R.id.mRelationSpinnertext).text = ""
        // With these nulled, Validate stops at the bank check until a new bank, branch and
        // nationality are clicked.
        SelectBankitem = null
        SelectBranchitem = null
        SelectNationality = null
    }

    /**
     * Checks run in a fixed order: country, currency, name, transfer type, account number, account
     * type, bank, branch, nationality, relation. The first failure shows its toast and returns
     * false, so only one message appears. Example: with country and currency chosen and the name
     * set to three spaces, the trimmed name is blank, toast_Beneficiary is shown, and false is
     * returned.
     */
    internal fun Validate(): Boolean {
        // The pickers are checked by the PowerSpinnerView's own text, not by the RegularTextView
        // shown over it.
        if (requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).text.toString()
                        .trim() == ""
        ) {
            Toast.makeText(
                    requireActivity(), getString(R.string.toast_Contry), Toast.LENGTH_SHORT
            ).show()
            return false
        } else if (requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).text.toString()
                        .trim() == ""
        ) {

            Toast.makeText(
                    requireActivity(), getString(R.string.toast_Curency), Toast.LENGTH_SHORT
            ).show()
            return false
        } else if (requireView().findViewById<RegularEditText>(R.id.mBNFName).text.toString()
                        .trim() == ""
        ) {


            Toast.makeText(
                    requireActivity(), getString(R.string.toast_Beneficiary), Toast.LENGTH_SHORT
            ).show()
            return false
        } else if (requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).text.toString()
                        .trim() == ""
        ) {
            Toast.makeText(
                    requireActivity(), getString(R.string.toast_tranfer), Toast.LENGTH_SHORT
            ).show()
            return false
        } else if (requireView().findViewById<RegularEditText>(R.id.mBNFAccountNumber).isEnabled && requireView().findViewById<RegularEditText>(R.id.mBNFAccountNumber).text.toString()
                        .trim() == ""
        ) {
            Toast.makeText(
                    requireActivity(), getString(R.string.toast_accountno), Toast.LENGTH_SHORT
            ).show()
            return false
        } else if (requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).text.toString()
                        .trim() == ""
        ) {
            Toast.makeText(
                    requireActivity(), getString(R.string.toast_accounttype), Toast.LENGTH_SHORT
            ).show()
            return false
        } else if (SelectBankitem == null
        ) {
            Toast.makeText(
                    requireActivity(), getString(R.string.toast_bank), Toast.LENGTH_SHORT
            ).show()
            return false
        } else if (SelectBranchitem == null) {
            Toast.makeText(
                    requireActivity(), getString(R.string.toast_Branch), Toast.LENGTH_SHORT
            ).show()
            return false
        }else if (SelectNationality == null) {
            Toast.makeText(
                requireActivity(), getString(R.string.toast_Nationality), Toast.LENGTH_SHORT
            ).show()
            return false
        }
        else if (requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner).text.toString()
                        .trim() == ""
        ) {
            Toast.makeText(
                    requireActivity(), getString(R.string.toast_Relation), Toast.LENGTH_SHORT
            ).show()
            return false
        }


        return true
    }

    /**
     * mBankID is the chosen bank's BANK_ID as a string.
     */
    private fun loadBankBranch(mBankID: String) {
        // The progress bar is shown while the branches are requested and is hidden when the
        // reply arrives.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        // The progress bar turns visible before this request and is hidden in both reply branches.
        val bankBranch = addBeneficiaryViewModel.getBankBranch(mBankID)
        bankBranch?.observe(viewLifecycleOwner, Observer
        {

            when (it) {
                is String -> {
                    // The bar is hidden before the session check, so it does not stay on screen
                    // after an error.
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    if (it == "unauthenticated") {
                            val act = requireActivity() as MainActivity
                        act.logflag()
                    }
                }
                else -> {
                    val response = it as BranchesResponse

                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                    mBranches.clear()
                    mBranches.addAll(response.BANKS)

                    // Branches are shown by their toString text. The item listener on this field
                    // sets SelectBranchitem from this adapter.
                    val adapter =  ArrayAdapter<Branch>(requireActivity(), R.layout.simple_list_item_1, com.app.kbe.R.id.text1, mBranches)
                    requireView().findViewById<InstantAutoComplete>(R.id.mBranchAutotext).threshold =0
                    requireView().findViewById<InstantAutoComplete>(R.id.mBranchAutotext).setDropDownBackgroundDrawable(
                        resources.getDrawable(
                            R.drawable.gray_border_box
                        ))
                    requireView().findViewById<InstantAutoComplete>(R.id.mBranchAutotext).setAdapter(adapter)

                }
            }
        })

    }

    /**
     * curr_id arrives as a Double and is sent as whole-number text: 12.0 becomes "12". trfmode is
     * the transfer type's LOOKUP_ID.
     */
    private fun loadBanks(country_code: String, curr_id: Double, trfmode: String) {
        val bank = addBeneficiaryViewModel.getBank(country_code, curr_id.toInt().toString(),trfmode)
        bank?.observe(viewLifecycleOwner, Observer
        {
            when (it) {
                is String -> {
                    if (it == "unauthenticated") {
                            val act = requireActivity() as MainActivity
                        act.logflag()
                    }
                }
                else -> {
                    val response = it as BankResponse
                    // No progress bar is shown for banks, unlike branches.
                    mBanks.clear()
                    mBanks.addAll(response.BANKS)

                    val adapter =  ArrayAdapter<Bank>(requireActivity(), R.layout.simple_list_item_1, com.app.kbe.R.id.text1, mBanks)
                    requireView().findViewById<InstantAutoComplete>(R.id.mBanksSpinnertext).threshold =0
                    requireView().findViewById<InstantAutoComplete>(R.id.mBanksSpinnertext).setDropDownBackgroundDrawable(
                        resources.getDrawable(
                            R.drawable.gray_border_box
                        ))
                    // After this the bank list can be opened. A click then requests that bank's
                    // branches.
                    requireView().findViewById<InstantAutoComplete>(R.id.mBanksSpinnertext).setAdapter(adapter)
                }
            }
        })
    }

    /**
     * Fills the account type picker for a currency. The response's BANKS field holds the account
     * types. The popup is sized by count, as for relations.
     */
    private fun loadAccountTypes(currId: Double) {
        val accountTypes = addBeneficiaryViewModel.getAccountTypes(currId.toInt().toString())
        accountTypes?.observe(viewLifecycleOwner, Observer
        {

            when (it) {
                is String -> {
                    if (it == "unauthenticated") {
                            val act = requireActivity() as MainActivity
                        act.logflag()
                    }
                }
                else -> {
                    val response = it as AccountTypeResponse

                    mAccountTypes.clear()
                    mAccountTypes.addAll(response.BANKS)

                    AccountTypesitem.setItems(mAccountTypes)

                    // Worked sizes: one entry or none gives 60sdp, two give 100sdp, and more keep
                    // the previous height.
                    if (mAccountTypes.size < 2) {
                        requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner)
                                .spinnerPopupHeight = (
                                        requireActivity().resources.getDimension(R.dimen.dim_60sdp)
                                                .roundToInt()
                                )
                    } else if (mAccountTypes.size < 3) {
                        requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner)
                                .spinnerPopupHeight = (
                                        requireActivity().resources.getDimension(R.dimen.dim_100sdp)
                                                .roundToInt()
                                )
                    }

                    requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner)
                            .setSpinnerAdapter(AccountTypesitem)
                }
            }
        })
    }


    /**
     * Requests transfer types for a country and a currency, with the currency id sent as
     * whole-number text, and sizes the popup from the count as the other pickers do.
     */
    private fun loadTransferType(countryCode3: String, currId: Double) {
        val transferType = addBeneficiaryViewModel.getTransferType(
                countryCode3,
                currId.toInt().toString()
        )
        transferType?.observe(viewLifecycleOwner, Observer
        {
            when (it) {
                is String -> {
                    if (it == "unauthenticated") {
                            val act = requireActivity() as MainActivity
                        act.logflag()
                    }
                }
                else -> {
                    val response = it as TransferTypeResponse

                    mTransfer.clear()
                    mTransfer.addAll(response.TrfBS)

                    Transferitem.setItems(mTransfer)

                    // Worked sizes: 0 or 1 entries give 60sdp, 2 give 100sdp, and 3 or more leave
                    // the height unchanged.
                    if (mTransfer.size < 2) {
                        requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner)
                                .spinnerPopupHeight = (
                                        requireActivity().resources.getDimension(R.dimen.dim_60sdp)
                                                .roundToInt()
                                )
                    } else if (mTransfer.size < 3) {
                        requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner)
                                .spinnerPopupHeight = (
                                        requireActivity().resources.getDimension(R.dimen.dim_100sdp)
                                                .roundToInt()
                                )
                    }

                    requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner)
                            .setSpinnerAdapter(Transferitem)
                }
            }
        })
    }


    /**
     * Currencies are requested by the country's three-letter code, COUN_CODE3.
     */
    private fun loadCurrency(countryCode3: String) {
        // The currency id later read from this list is used by loadTransferType, loadAccountTypes,
        // loadBanks and AddBNF.
        val currency = addBeneficiaryViewModel.getCurrency(countryCode3)
        currency?.observe(viewLifecycleOwner, Observer
        {

            when (it) {
                is String -> {
                    if (it == "unauthenticated") {
                            val act = requireActivity() as MainActivity
                        act.logflag()
                    }
                }
                else -> {
                    val response = it as CurrencyResponse
                    mCurrency.clear()
                    mCurrency.addAll(response.CurrBS)

                    // Same sizing as the other lists: 60sdp for at most one entry, 100sdp for two.
                    // Here the height is set before setItems rather than after.
                    if (mCurrency.size < 2) {
                        requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner)
                                .spinnerPopupHeight = (
                                        requireActivity().resources.getDimension(R.dimen.dim_60sdp)
                                                .roundToInt()
                                )
                    } else if (mCurrency.size < 3) {
                        requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner)
                                .spinnerPopupHeight = (
                                        requireActivity().resources.getDimension(R.dimen.dim_100sdp)
                                                .roundToInt()
                                )
                    }

                    Currencyitem.setItems(mCurrency)
                    requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner)
                            .setSpinnerAdapter(Currencyitem)
                }
            }
        })
    }

    /**
     * Dismisses each of the seven dropdowns that findViewById finds and whose view is VISIBLE. The
     * visibility test is about the spinner view itself, not about whether its popup is open.
     */
    override fun hideSpiner(){

            if(requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner) != null &&requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner).getVisibility() == View.VISIBLE ) {
                requireView().findViewById<PowerSpinnerView>(R.id.mContrySpinner)?.dismiss()
            }



            if(requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner) != null &&requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner).getVisibility() == View.VISIBLE ) {
                requireView().findViewById<PowerSpinnerView>(R.id.mCurencySpinner)?.dismiss()
            }



            if(requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner) != null &&requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner).getVisibility() == View.VISIBLE ) {
                requireView().findViewById<PowerSpinnerView>(R.id.mTransferTypeSpinner)?.dismiss()
            }



            if(requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner) != null &&requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner).getVisibility() == View.VISIBLE ) {
                requireView().findViewById<PowerSpinnerView>(R.id.mAccountTypeSpinner)?.dismiss()
            }



            if(requireView().findViewById<PowerSpinnerView>(R.id.mBanksSpinner) != null &&requireView().findViewById<PowerSpinnerView>(R.id.mBanksSpinner).getVisibility() == View.VISIBLE ) {
                requireView().findViewById<PowerSpinnerView>(R.id.mBanksSpinner)?.dismiss()
            }



            if(requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner) != null &&requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner).getVisibility() == View.VISIBLE ) {
                requireView().findViewById<PowerSpinnerView>(R.id.mRelationSpinner)?.dismiss()
            }

            if(requireView().findViewById<PowerSpinnerView>(R.id.mBranchAuto) != null &&requireView().findViewById<PowerSpinnerView>(R.id.mBranchAuto).getVisibility() == View.VISIBLE ) {
                requireView().findViewById<PowerSpinnerView>(R.id.mBranchAuto)?.dismiss()
            }
    }

}
