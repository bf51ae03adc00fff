/*
 * Collects the contact part of sign-up. Each of seven text fields reports its text to
 * SignUpActivity through append on every change, and Next checks the fields before handing on a
 * map that holds only the page index. Back and Next both go through the hosting activity, so the
 * fragment must be hosted by SignUpActivity, or each cast to it throws ClassCastException. The
 * checks read the fields again from the view rather than from anything appended.
 */
package com.privalix.kbe.Signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.privalix.kbe.R
import com.privalix.kbe.customwidget.RegularButton
import com.privalix.kbe.customwidget.RegularEditText
import com.privalix.kbe.utils.SpinerHide
import com.privalix.kbe.utils.Utils

class ContactInformationFragment : Fragment(), SpinerHide {

    /**
     * Only "index" is ever written to it. The field values reach the activity one by one through
     * append as they change.
     */
    val item = mutableMapOf<String, Any>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val v = inflater.inflate(R.layout.fragment_contact_information, container, false)
        Utils.checkView(v, activity as SignUpActivity, this)
        return v
    }

    /**
     * Listeners are attached here rather than in onCreateView, as requireView only returns the
     * view once onCreateView has returned it.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // The lambda's v is the field's text and hides the view parameter. Each change sends a new
        // one-entry map, so typing "ab" sends {Email=a} then {Email=ab}, untrimmed.
        requireView().findViewById<RegularEditText>(R.id.mEmail).onChange { v ->
            val item = mutableMapOf<String, Any>()
            item["Email"] = v
            (activity as SignUpActivity).append(item)
        }
        requireView().findViewById<RegularEditText>(R.id.mArea).onChange { v ->
            val item = mutableMapOf<String, Any>()
            item["Area"] = v
            (activity as SignUpActivity).append(item)
        }
        requireView().findViewById<RegularEditText>(R.id.mBlock).onChange { v ->
            val item = mutableMapOf<String, Any>()
            item["Block"] = v
            (activity as SignUpActivity).append(item)
        }
        requireView().findViewById<RegularEditText>(R.id.mStreet).onChange { v ->
            val item = mutableMapOf<String, Any>()
            item["Street"] = v
            (activity as SignUpActivity).append(item)
        }
        requireView().findViewById<RegularEditText>(R.id.mBuilding).onChange { v ->
            val item = mutableMapOf<String, Any>()
            item["Building"] = v
            (activity as SignUpActivity).append(item)
        }
        requireView().findViewById<RegularEditText>(R.id.mFloor).onChange { v ->
            val item = mutableMapOf<String, Any>()
            item["Floor"] = v
            (activity as SignUpActivity).append(item)
        }
        requireView().findViewById<RegularEditText>(R.id.mFlat).onChange { v ->
            val item = mutableMapOf<String, Any>()
            item["Flat"] = v
            (activity as SignUpActivity).append(item)
        }

        // Back asks the activity to load page 1; nothing is checked or sent first.
        requireView().findViewById<RegularButton>(R.id.btnBack)
            .setOnClickListener {
                (activity as SignUpActivity).loadView(1)
            }

        // Checks run in the order SignUpActivity uses. The e-mail is optional, but when given it
        // must match SignUpActivity's pattern. Only the first failing field gets a toast.
        requireView().findViewById<RegularButton>(R.id.btnNext)
            .setOnClickListener {
                // The text is trimmed only for the check; the value appended on change keeps its
                // spaces.
                val email = requireView().findViewById<RegularEditText>(R.id.mEmail).text.toString().trim()
                // matches needs the whole trimmed text to fit the pattern, and a blank or
                // spaces-only e-mail skips the check entirely.
                if (email.isNotEmpty() && !email.matches((activity as SignUpActivity).emailPattern.toRegex())) {
                    Toast.makeText(activity as SignUpActivity, getString(R.string.toast_email), Toast.LENGTH_SHORT).show()
                } else if (requireView().findViewById<RegularEditText>(R.id.mArea).text.toString().trim().isEmpty()) {
                    // Each remaining field fails when it is empty after trimming, so a field of
                    // only spaces gets its toast.
                    Toast.makeText(activity as SignUpActivity, getString(R.string.toast_area), Toast.LENGTH_SHORT).show()
                } else if (requireView().findViewById<RegularEditText>(R.id.mBlock).text.toString().trim().isEmpty()) {
                    Toast.makeText(activity as SignUpActivity, getString(R.string.toast_block), Toast.LENGTH_SHORT).show()
                } else if (requireView().findViewById<RegularEditText>(R.id.mStreet).text.toString().trim().isEmpty()) {
                    Toast.makeText(activity as SignUpActivity, getString(R.string.toast_street), Toast.LENGTH_SHORT).show()
                } else if (requireView().findViewById<RegularEditText>(R.id.mBuilding).text.toString().trim().isEmpty()) {
                    Toast.makeText(activity as SignUpActivity, getString(R.string.toast_Building), Toast.LENGTH_SHORT).show()
                } else if (requireView().findViewById<RegularEditText>(R.id.mFloor).text.toString().trim().isEmpty()) {
                    Toast.makeText(activity as SignUpActivity, getString(R.string.toast_Floor), Toast.LENGTH_SHORT).show()
                } else if (requireView().findViewById<RegularEditText>(R.id.mFlat).text.toString().trim().isEmpty()) {
                    Toast.makeText(activity as SignUpActivity, getString(R.string.toast_flat), Toast.LENGTH_SHORT).show()
                } else {
                    // The map handed to SignUpPageData holds only index 2; the field values
                    // reached the activity earlier through append.
                    item["index"] = 2
                    (activity as SignUpActivity).SignUpPageData(item)
                }
            }
    }

    /**
     * The callback receives the full current text on every change.
     */
    private fun EditText.onChange(cb: (String) -> Unit) {
        // Each call adds one more watcher; onViewCreated calls this once per field on a freshly
        // inflated view.
        this.addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChange(s: CharSequence, start: Int, before: Int, count: Int) {
                cb(s.toString())
            }
        })
    }

    // This page has no spinners to close.
    override fun hideSpiner() {
    }

}
