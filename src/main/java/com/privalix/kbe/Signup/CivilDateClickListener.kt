package com.privalix.kbe.Signup

import com.privalix.kbe.R

/** The civil-ID expiry date: shown in mCivildate and handed to the activity under "expdate". */
class CivilDateClickListener(fragment: PersonalInformationFragment) :
    DateClickListener(fragment, R.id.mCivildate, "expdate")
