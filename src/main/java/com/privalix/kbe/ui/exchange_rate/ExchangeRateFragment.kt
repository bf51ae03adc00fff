/*
 * Runs a currency converter screen with a spinner of rates from the view model, a send amount, a
 * receive amount and a label showing the selected rate. Rates arrive through a LiveData observer
 * that fills mRates, hands the list to the spinner adapter and preselects the currency marked as
 * the user's default. The adapter reports positions back to loaditem, which reads the same list.
 * Each calculation parses the rate from the mExchangeRate label, multiplying send by it to get
 * receive or dividing receive by it to get send. Text watchers clear the opposite field while the
 * user types, and the convert button sets converting around its own writes so those writes leave
 * both fields alone.
 */
package com.privalix.kbe.ui.exchange_rate

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privalix.kbe.MainActivity
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.BoldTextView
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.customwidget.RegularTextView
import com.privalix.kbe.model.RATES
import com.privalix.kbe.model.RatesResponse
import com.privalix.kbe.spinneradapters.MySpinnerAdapter
import com.privalix.kbe.utils.DecimalDigitsInputFilter
import com.privalix.kbe.utils.SpinerHide
import com.privalix.kbe.utils.Utils
import com.skydoves.powerspinner.PowerSpinnerView
import java.util.Locale
import java.util.regex.PatternSyntaxException

/**
 * Implements SpinerHide through hideSpiner, which closes the currency popup.
 */
class ExchangeRateFragment : Fragment(), SpinerHide {

    private lateinit var exchangeRateViewModel: ExchangeRateViewModel
    /**
     * Holds the activity assigned in onCreateView and is used as the context for the convert
     * toast.
     */
    private var mContext: Context? = null
    /**
     * Cleared and refilled by the rates observer. loaditem and the default selection index into it
     * by position, so it must keep the order the adapter was given.
     */
    val mRates: MutableList<RATES> = arrayListOf()
    /**
     * Built in onViewCreated with loaditem as its position callback. It receives mRates again each
     * time rates arrive.
     */
    private lateinit var Ratesitem: MySpinnerAdapter
    // True while the convert button fills the amounts, so the watchers leave the other field alone
    private var converting = false

    override fun onPause() {
        super.onPause()
        // Closes the spinner popup whenever the fragment pauses.
        requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).dismiss()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Asks the activity to run cartcount again after a configuration change.
        super.onConfigurationChanged(newConfig)
        (activity as MainActivity).cartcount()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mContext = activity
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // survives a configuration change.
        exchangeRateViewModel =
            ViewModelProvider(this).get(ExchangeRateViewModel::class.java)

        val root = inflater.inflate(R.layout.fragment_home, container, false)
        // The inflated root is passed to Utils.checkView together with the activity and this
        // fragment before it is returned.
        Utils.checkView(root, activity as MainActivity, this)
        return root
    }

    //For SetData to Label of Spinner or setting value under it
    private fun loaditem(i: Int){
        requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).setBackgroundResource(R.drawable.gray_border_box)
            requireView().findViewById<RegularTextView>(R.id.mYouReceivetype).text = mRates[i].CURR_CODE
        requireView().findViewById<RegularTextView>(R.id.mSpinnertitle).text = mRates[i].CURR_CODE
        requireView().findViewById<BoldTextView>(R.id.mExchangeRate).text = mRates[i].CURR_RATE.toString().trim()
        if(requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString().trim()!=""){
            if(requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString().matches(".*\\d.*".toRegex())){
                requireView().findViewById<RegularEditText>(R.id.mYouReceive).setText (String.format(
                        Locale("en"),
                        "%.3f",
                        (requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString().trim().toDouble() * requireView().findViewById<BoldTextView>(R.id.mExchangeRate).text.toString().replace("KD","").trim().toDouble())
                    ))
            }
        }
    }


    //For editText Restriction of Decimals and total length of number
    fun EditText.inputFilterDecimal(maxDigitsIncludingPoint: Int, maxDecimalPlaces: Int) {
        // Replaces any filters already on the field with a single DecimalDigitsInputFilter. If
        // that constructor throws PatternSyntaxException, the field is disabled and shows the
        // exception message as its hint.
        try {
            this.filters = arrayOf(
                DecimalDigitsInputFilter(
                    maxDigitsIncludingPoint,
                    maxDecimalPlaces
                )
            )
        } catch (e: PatternSyntaxException) {
            this.isEnabled = false
            this.hint = e.message
        }

    }

    /**
     * Order matters here: the adapter is created before the observer is registered, because the
     * observer calls setItems on it. Watchers, input limits and click listeners are attached
     * afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).showTopbar()
        (activity as MainActivity).cartcount()
        (activity as MainActivity).SetTitle(getString(R.string.title_exchange_rate))
        (activity as MainActivity).displaymenu { flag->
            if(flag) {
                // The activity's menu callback closes the spinner popup whenever the flag is true.
                requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)?.dismiss()
            }
        }


        Ratesitem = MySpinnerAdapter(requireView().findViewById(R.id.mSpinner)){position->loaditem(position)}

        // getDailyRates may return null, and then nothing is observed. viewLifecycleOwner ties the
        // observer to the view, so it stops when the view is destroyed. Each emission is either a
        // String, treated as an error, or a rates response.
        exchangeRateViewModel.getDailyRates()?.observe(viewLifecycleOwner, Observer {
            if (it is String) {
                // Only "unauthenticated" triggers logflag; any other string is ignored.
                if (it == "unauthenticated") {
                    (activity as MainActivity).logflag()
                }
            } else {
                // Stays -1 when no rate is flagged as the default, and then the spinner and fields
                // are left as they were.
                var defaultIndex = -1
                // The fragment outlives its view, so coming back refills the list instead of
                // adding the rates a second time.
                mRates.clear()
                // Any emission that is not a String is cast to RatesResponse.
                for ((index, element) in (it as RatesResponse).RATES.withIndex()) {

                    mRates.add(element)

                    // The match is case-insensitive and trimmed, so " Yes " counts. If several
                    // rates are flagged, the last one wins.
                    if (element.USER_DEFAULT_CURRENCY_CODE.lowercase(Locale.getDefault()).trim() == "yes") {
                        defaultIndex = index
                    }
                }
                Ratesitem.setItems(mRates)
                requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)?.setSpinnerAdapter(Ratesitem)
                if (defaultIndex != -1) {
                    requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).selectItemByIndex(defaultIndex)
                    requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).setBackgroundResource(R.drawable.gray_border_box)
                    // Send is written before receive, so if the send watcher clears receive,
                    // receive is filled again afterwards.
                    requireView().findViewById<RegularEditText>(R.id.mYouSend).setText("1.000")
                    requireView().findViewById<BoldTextView>(R.id.mExchangeRate).text = mRates[defaultIndex].CURR_RATE.toString().trim()
                    requireView().findViewById<RegularEditText>(R.id.mYouReceive).setText(
                        String.format(
                            Locale("en"),
                            "%.3f",
                            (requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString().trim().toDouble() * requireView().findViewById<BoldTextView>(R.id.mExchangeRate).text.toString().trim().replace("KD","").toDouble())
                        ))
                    // The three-decimal result is rounded to a whole number with ".00" appended.
                    // For example, rate "3.255" gives "3.255" and then "3.00". Math.rint rounds
                    // halves to even, so 2.5 becomes "2.00".
                    requireView().findViewById<RegularEditText>(R.id.mYouReceive).setText(Math.rint(requireView().findViewById<RegularEditText>(R.id.mYouReceive).text.toString().toDouble())
                            .toInt().toString() + ".00")
                }
            }
        })


        //for handling text change within editTexts
        requireView().findViewById<RegularEditText>(R.id.mYouReceive).afterTextChanged {
            // Only typing in the focused field clears the other one. Values set from code on the
            // unfocused field, or by the convert button, also fire this watcher but leave the
            // other field intact.
            if (it != "") {
                if (requireView().findViewById<RegularEditText>(R.id.mYouReceive).hasFocus() && !converting) {
                    requireView().findViewById<RegularEditText>(R.id.mYouSend).setText("")
                }
            }
        }

        requireView().findViewById<RegularEditText>(R.id.mYouSend).afterTextChanged {
            if (it != "") {
                if (requireView().findViewById<RegularEditText>(R.id.mYouSend).hasFocus() && !converting) {
                    requireView().findViewById<RegularEditText>(R.id.mYouReceive).setText("")
                }
            }
        }

        // Tapping the title opens the popup if it is closed and closes it if it is open.
        requireView().findViewById<RegularTextView>(R.id.mSpinnertitle).setOnClickListener { if(requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).isShowing){requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).dismiss()}else{requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).show()} }

        // Both fields get the same limits, 20 and 3, passed to DecimalDigitsInputFilter.
        requireView().findViewById<RegularEditText>(R.id.mYouSend).inputFilterDecimal(20,3)
        requireView().findViewById<RegularEditText>(R.id.mYouReceive).inputFilterDecimal(20,3)

        // The direction comes from focus. When send is focused and non-empty, or neither field is
        // focused, receive is computed from send. When receive is focused and non-empty, or send
        // is focused but empty, send is computed from receive. Each branch acts only when its
        // source text contains a digit.
        requireView().findViewById<RegularButton>(R.id.mConvert).setOnClickListener {
            // When both fields are empty, the toast shows and the listener returns before
            // converting is set, so nothing needs resetting.
            if(requireView().findViewById<RegularEditText>(R.id.mYouSend).text?.length==0 && requireView().findViewById<RegularEditText>(R.id.mYouReceive).text?.length==0){
                Toast.makeText(mContext,getString(R.string.toast_yousend), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Every setText below fires a watcher, and this flag stays set until the last of those
            // writes is done.
            converting = true
            // With no field focused, send drives the conversion.
            if(!requireView().findViewById<RegularEditText>(R.id.mYouSend).hasFocus() && !requireView().findViewById<RegularEditText>(R.id.mYouReceive).hasFocus()){
                if(requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString() !="") {
                    // The pattern only requires a digit somewhere in the text; it does not check
                    // that the text is a full number.
                    if (requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString().matches(".*\\d.*".toRegex())) {

                        // Send is normalised to three decimals, so "12" becomes "12.000". If
                        // parsing fails, the fallback parses it again, rounds to a whole number
                        // and appends ".000".
                        try {
                            requireView().findViewById<RegularEditText>(R.id.mYouSend).setText(
                                String.format(
                                    Locale("en"),
                                    "%.3f",
                                    requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString().toDouble()
                                )
                            )
                        } catch
                                 (e: Exception) {
                            requireView().findViewById<RegularEditText>(R.id.mYouSend).setText(
                                Math.rint(
                                    requireView().findViewById<RegularEditText>(
                                        R.id.mYouSend
                                    )
                                        .text.toString().toDouble()
                                )
                                    .toInt().toString() + ".000"
                            )
                        }

                        // Receive becomes send times the rate, then is rounded to a whole number.
                        // For example, send "2.000" at rate "3.255" gives "6.510" and then "7.00".
                        // A rate that fails to parse is caught here, and receive keeps its earlier
                        // text.
                        try {
                            requireView().findViewById<RegularEditText>(R.id.mYouReceive).setText(
                                String.format(
                                    Locale("en"),
                                    "%.3f",
                                    (requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString().trim().toDouble() * requireView().findViewById<BoldTextView>(R.id.mExchangeRate).text.toString().trim().replace("KD","").toDouble())
                                ))
                            // Math.rint rounds halves to even before ".00" is appended.
                            requireView().findViewById<RegularEditText>(R.id.mYouReceive).setText(
                                Math.rint(
                                    requireView().findViewById<RegularEditText>(
                                        R.id.mYouReceive
                                    )
                                        .text.toString().toDouble()
                                )
                                    .toLong().toString() + ".00"
                            )
                        }catch (e:NumberFormatException){}
                    }
                }
            }else{
                // With send focused, send drives the conversion if it has text; otherwise receive
                // drives it.
                if(requireView().findViewById<RegularEditText>(R.id.mYouSend).hasFocus()){
                    if(requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString() !="") {
                        if (requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString().matches(".*\\d.*".toRegex())) {

                            try {
                                // Send is reformatted first, because receive is computed from it
                                // just below.
                                requireView().findViewById<RegularEditText>(R.id.mYouSend).setText(
                                    String.format(
                                        Locale("en"),
                                        "%.3f",
                                        requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString().toDouble()
                                    )
                                )
                            } catch
                                     (e: Exception) {
                                requireView().findViewById<RegularEditText>(R.id.mYouSend).setText(
                                    Math.rint(
                                        requireView().findViewById<RegularEditText>(
                                            R.id.mYouSend
                                        )
                                            .text.toString().toDouble()
                                    )
                                        .toInt().toString() + ".000"
                                )
                            }

                            // Same send-to-receive step as in the unfocused branch, computing from
                            // the send text just normalised.
                            try {
                                requireView().findViewById<RegularEditText>(R.id.mYouReceive).setText(
                                    String.format(
                                        Locale("en"),
                                        "%.3f",
                                        (requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString().trim().toDouble() * requireView().findViewById<BoldTextView>(R.id.mExchangeRate).text.toString().trim().replace("KD","").toDouble())
                                    ))

                                requireView().findViewById<RegularEditText>(R.id.mYouReceive).setText(
                                    Math.rint(
                                        requireView().findViewById<RegularEditText>(R.id.mYouReceive)
                                            .text.toString().toDouble()
                                    )
                                        .toLong().toString() + ".00"
                                )
                            }catch (e:NumberFormatException){}
                        }
                    }else{
                        // Send is focused but empty, so the conversion runs from receive instead.
                        if (requireView().findViewById<RegularEditText>(R.id.mYouReceive).text.toString().matches(".*\\d.*".toRegex())) {
                            // Receive is rounded first, and send is divided from the rounded
                            // value. For example, receive "10.4" at rate "3.250" becomes "10.00",
                            // and send becomes "3.077".
                            requireView().findViewById<RegularEditText>(R.id.mYouReceive).setText(
                                Math.rint(requireView().findViewById<RegularEditText>(R.id.mYouReceive).text.toString().toDouble())
                                    .toLong().toString() + ".00"
                            )
                            try {
                                requireView().findViewById<RegularEditText>(R.id.mYouSend).setText(
                                    String.format(
                                        Locale("en"),
                                        "%.3f",
                                        (requireView().findViewById<RegularEditText>(R.id.mYouReceive).text.toString().trim().toDouble() / requireView().findViewById<BoldTextView>(R.id.mExchangeRate).text.toString().trim().replace("KD","").toDouble())
                                    ))
                            }catch (e:NumberFormatException){}
                        }
                    }
                }else if(requireView().findViewById<RegularEditText>(R.id.mYouReceive).hasFocus()){
                    // With receive focused and holding text, receive drives the conversion.
                    if(requireView().findViewById<RegularEditText>(R.id.mYouReceive).text.toString() !="") {
                        if (requireView().findViewById<RegularEditText>(R.id.mYouReceive).text.toString().matches(".*\\d.*".toRegex())) {
                            requireView().findViewById<RegularEditText>(R.id.mYouReceive).setText(
                                Math.rint(requireView().findViewById<RegularEditText>(R.id.mYouReceive).text.toString().toDouble())
                                    .toLong().toString() + ".00"
                            )
                            try {
                                // Send is kept at three decimals here and is not rounded to a
                                // whole number.
                                requireView().findViewById<RegularEditText>(R.id.mYouSend).setText(
                                    String.format(
                                        Locale("en"),
                                        "%.3f",
                                        (requireView().findViewById<RegularEditText>(R.id.mYouReceive).text.toString().trim().toDouble() / requireView().findViewById<BoldTextView>(R.id.mExchangeRate).text.toString().trim().replace("KD","").toDouble())
                                    ))
                            }catch (e:NumberFormatException){}
                        }
                    }else{
                        // Receive is focused but empty, so send is normalised and drives the
                        // conversion.
                        if (requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString().matches(".*\\d.*".toRegex())) {
                            try {
                                requireView().findViewById<RegularEditText>(R.id.mYouSend).setText(
                                    String.format(
                                        Locale("en"),
                                        "%.3f",
                                        requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString().toDouble()
                                    )
                                )
                            } catch
                                     (e: Exception) {
                                requireView().findViewById<RegularEditText>(R.id.mYouSend).setText(
                                    Math.rint(
                                        requireView().findViewById<RegularEditText>(R.id.mYouSend)
                                            .text.toString().toDouble()
                                    )
                                        .toInt().toString() + ".000"
                                )
                            }
                        }

                        // The digit check runs again on send as it stands after normalising.
                        if (requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString().matches(".*\\d.*".toRegex())) {

                            try {
                                requireView().findViewById<RegularEditText>(R.id.mYouReceive).setText(
                                    String.format(
                                        Locale("en"),
                                        "%.3f",
                                        (requireView().findViewById<RegularEditText>(R.id.mYouSend).text.toString().trim().toDouble() * requireView().findViewById<BoldTextView>(R.id.mExchangeRate).text.toString().trim().replace("KD","").toDouble())
                                    ))
                                requireView().findViewById<RegularEditText>(R.id.mYouReceive).setText(
                                    Math.rint(
                                        requireView().findViewById<RegularEditText>(R.id.mYouReceive)
                                            .text.toString().toDouble()
                                    )
                                        .toLong().toString() + ".00"
                                )
                            }catch (e:NumberFormatException){}
                        }
                    }
                }
            }
            // Cleared only after every write above, so later typing clears the other field again.
            converting = false
        }

    }

    // function for TextWatcher
    fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
        // Each call adds one more listener, and only the after-change hook forwards text.
        // Programmatic setText also triggers it. A null Editable reaches the callback as the
        // string "null", because Kotlin's toString on null returns that.
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                afterTextChanged.invoke(editable.toString())
            }
        })
    }

    /** Dismisses the spinner popup when it is visible */
    override fun hideSpiner() {
        // requireView throws when the fragment has no view, so this only works between
        // onCreateView and onDestroyView.
        if (requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)!=null) {if(requireView().findViewById<PowerSpinnerView>(R.id.mSpinner).visibility==View.VISIBLE){requireView().findViewById<PowerSpinnerView>(R.id.mSpinner)?.dismiss()}}
    }

}
