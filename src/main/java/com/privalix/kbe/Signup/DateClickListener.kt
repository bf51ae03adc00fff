package com.privalix.kbe.Signup

import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.privalix.kbe.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Opens a date picker on today's date. The picked date is shown in mDate (or the given field) as
 * "dd/MM/yyyy" and handed to the sign-up activity under "dob" (or the given key; none when null).
 */
open class DateClickListener(
    private val fragment: Fragment,
    private val field: Int = R.id.mDate,
    private val key: String? = "dob"
) : View.OnClickListener {
    override fun onClick(v: View) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            fragment.requireActivity(),
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                val date = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.time)
                fragment.requireView().findViewById<TextView>(field).text = date
                if (key != null) {
                    val item = mutableMapOf<String, Any>()
                    item[key] = date
                    (fragment.activity as SignUpActivity).append(item)
                }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
