/*
 * Wraps the inflated personal-information layout and holds a typed, final reference to each of its
 * widgets, so callers reach views through fields rather than through repeated findViewById calls.
 * Control enters through one of the two inflate overloads, which inflate the layout and hand its
 * root to bind, or through bind called directly on a root inflated elsewhere. bind resolves every
 * id in a fixed order and throws at the first one the tree lacks. Otherwise it passes all results
 * to the private constructor, which only stores them, so a finished instance never holds a null
 * widget.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.InstantAutoComplete;
import com.privalix.kbe.customwidget.RegularButton;
import com.privalix.kbe.customwidget.RegularEditText;
import com.privalix.kbe.customwidget.RegularTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class FragmentPersonalInformationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and typed as NestedScrollView; getRoot exposes it under
   * this narrower type than ViewBinding declares.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RegularButton btnBack;

  @NonNull
  public final RegularButton btnNext;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RegularTextView mCivildate;

  @NonNull
  public final RegularEditText mCompany;

  @NonNull
  public final RegularTextView mDate;

  /**
   * Spinner widget from the powerspinner library; mJab, mNationalitySpinner and mSalary share this
   * type, while most other fields use classes from the customwidget package.
   */
  @NonNull
  public final PowerSpinnerView mGenderSpinner;

  @NonNull
  public final RegularTextView mGendertitle;

  @NonNull
  public final PowerSpinnerView mJab;

  @NonNull
  public final InstantAutoComplete mJabtitle;

  @NonNull
  public final RegularEditText mLName;

  @NonNull
  public final RegularEditText mMName;

  @NonNull
  public final RegularEditText mName;

  @NonNull
  public final PowerSpinnerView mNationalitySpinner;

  @NonNull
  public final InstantAutoComplete mNationalitytitle;

  @NonNull
  public final RegularEditText mPlaceofBarth;

  @NonNull
  public final PowerSpinnerView mSalary;

  @NonNull
  public final RegularTextView mSalarytitle;

  @NonNull
  public final BoldTextView mtitleCivildate;

  @NonNull
  public final BoldTextView mtitleCompany;

  @NonNull
  public final BoldTextView mtitleDate;

  @NonNull
  public final BoldTextView mtitleGender;

  @NonNull
  public final BoldTextView mtitleJab;

  @NonNull
  public final BoldTextView mtitleLName;

  @NonNull
  public final BoldTextView mtitleMName;

  @NonNull
  public final BoldTextView mtitleName;

  @NonNull
  public final BoldTextView mtitleNationality;

  @NonNull
  public final BoldTextView mtitlePlaceofBarth;

  @NonNull
  public final BoldTextView mtitleSalary;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded;
   * arguments arrive in declaration order and each is stored unchanged, so reordering parameters
   * here needs the same change in the call inside bind.
   */
  private FragmentPersonalInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull RegularButton btnBack, @NonNull RegularButton btnNext,
      @NonNull LinearLayout linearLayout, @NonNull RegularTextView mCivildate,
      @NonNull RegularEditText mCompany, @NonNull RegularTextView mDate,
      @NonNull PowerSpinnerView mGenderSpinner, @NonNull RegularTextView mGendertitle,
      @NonNull PowerSpinnerView mJab, @NonNull InstantAutoComplete mJabtitle,
      @NonNull RegularEditText mLName, @NonNull RegularEditText mMName,
      @NonNull RegularEditText mName, @NonNull PowerSpinnerView mNationalitySpinner,
      @NonNull InstantAutoComplete mNationalitytitle, @NonNull RegularEditText mPlaceofBarth,
      @NonNull PowerSpinnerView mSalary, @NonNull RegularTextView mSalarytitle,
      @NonNull BoldTextView mtitleCivildate, @NonNull BoldTextView mtitleCompany,
      @NonNull BoldTextView mtitleDate, @NonNull BoldTextView mtitleGender,
      @NonNull BoldTextView mtitleJab, @NonNull BoldTextView mtitleLName,
      @NonNull BoldTextView mtitleMName, @NonNull BoldTextView mtitleName,
      @NonNull BoldTextView mtitleNationality, @NonNull BoldTextView mtitlePlaceofBarth,
      @NonNull BoldTextView mtitleSalary) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.linearLayout = linearLayout;
    this.mCivildate = mCivildate;
    this.mCompany = mCompany;
    this.mDate = mDate;
    this.mGenderSpinner = mGenderSpinner;
    this.mGendertitle = mGendertitle;
    this.mJab = mJab;
    this.mJabtitle = mJabtitle;
    this.mLName = mLName;
    this.mMName = mMName;
    this.mName = mName;
    this.mNationalitySpinner = mNationalitySpinner;
    this.mNationalitytitle = mNationalitytitle;
    this.mPlaceofBarth = mPlaceofBarth;
    this.mSalary = mSalary;
    this.mSalarytitle = mSalarytitle;
    this.mtitleCivildate = mtitleCivildate;
    this.mtitleCompany = mtitleCompany;
    this.mtitleDate = mtitleDate;
    this.mtitleGender = mtitleGender;
    this.mtitleJab = mtitleJab;
    this.mtitleLName = mtitleLName;
    this.mtitleMName = mtitleMName;
    this.mtitleName = mtitleName;
    this.mtitleNationality = mtitleNationality;
    this.mtitlePlaceofBarth = mtitlePlaceofBarth;
    this.mtitleSalary = mtitleSalary;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; with a null parent
   * LayoutInflater cannot build layout params for the root, so layout_ attributes on the layout's
   * root element have no effect until the caller adds it to a container.
   */
  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching: a non-null parent only supplies layout params here, and
    // attaching is done by hand below, so the returned binding wraps the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_personal_information, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so its lookups search the same tree the caller now shows.
    return bind(root);
  }

  /**
   * rootView must be the layout's NestedScrollView root because it is cast to that type at the
   * end; findViewById searches it and all of its descendants.
   */
  @NonNull
  public static FragmentPersonalInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each lookup writes its id first, so a break leaves id holding the one that
    // failed and jumps to the error path after the block; reaching the return means every view was
    // found.
    missingId: {
      // Most ids here come from com.app.kbe.R, while linearLayout and the mtitle ids come from the
      // imported R; a renamed or moved id must be changed in the class that its line names.
      id = com.app.kbe.R.id.btnBack;
      RegularButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.btnNext;
      RegularButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mCivildate;
      RegularTextView mCivildate = rootView.findViewById(id);
      if (mCivildate == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mCompany;
      RegularEditText mCompany = rootView.findViewById(id);
      if (mCompany == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mDate;
      RegularTextView mDate = rootView.findViewById(id);
      if (mDate == null) {
        break missingId;
      }

      // Checks run in field order and only the first missing id is reported; for example, if
      // mGenderSpinner and mJab are both absent, the break here fires and mJab is never looked up.
      id = com.app.kbe.R.id.mGenderSpinner;
      PowerSpinnerView mGenderSpinner = rootView.findViewById(id);
      if (mGenderSpinner == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mGendertitle;
      RegularTextView mGendertitle = rootView.findViewById(id);
      if (mGendertitle == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mJab;
      PowerSpinnerView mJab = rootView.findViewById(id);
      if (mJab == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mJabtitle;
      InstantAutoComplete mJabtitle = rootView.findViewById(id);
      if (mJabtitle == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mLName;
      RegularEditText mLName = rootView.findViewById(id);
      if (mLName == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mMName;
      RegularEditText mMName = rootView.findViewById(id);
      if (mMName == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mName;
      RegularEditText mName = rootView.findViewById(id);
      if (mName == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mNationalitySpinner;
      PowerSpinnerView mNationalitySpinner = rootView.findViewById(id);
      if (mNationalitySpinner == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mNationalitytitle;
      InstantAutoComplete mNationalitytitle = rootView.findViewById(id);
      if (mNationalitytitle == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mPlaceofBarth;
      RegularEditText mPlaceofBarth = rootView.findViewById(id);
      if (mPlaceofBarth == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mSalary;
      PowerSpinnerView mSalary = rootView.findViewById(id);
      if (mSalary == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mSalarytitle;
      RegularTextView mSalarytitle = rootView.findViewById(id);
      if (mSalarytitle == null) {
        break missingId;
      }

      id = R.id.mtitleCivildate;
      BoldTextView mtitleCivildate = rootView.findViewById(id);
      if (mtitleCivildate == null) {
        break missingId;
      }

      id = R.id.mtitleCompany;
      BoldTextView mtitleCompany = rootView.findViewById(id);
      if (mtitleCompany == null) {
        break missingId;
      }

      id = R.id.mtitleDate;
      BoldTextView mtitleDate = rootView.findViewById(id);
      if (mtitleDate == null) {
        break missingId;
      }

      id = R.id.mtitleGender;
      BoldTextView mtitleGender = rootView.findViewById(id);
      if (mtitleGender == null) {
        break missingId;
      }

      id = R.id.mtitleJab;
      BoldTextView mtitleJab = rootView.findViewById(id);
      if (mtitleJab == null) {
        break missingId;
      }

      id = R.id.mtitleLName;
      BoldTextView mtitleLName = rootView.findViewById(id);
      if (mtitleLName == null) {
        break missingId;
      }

      id = R.id.mtitleMName;
      BoldTextView mtitleMName = rootView.findViewById(id);
      if (mtitleMName == null) {
        break missingId;
      }

      id = R.id.mtitleName;
      BoldTextView mtitleName = rootView.findViewById(id);
      if (mtitleName == null) {
        break missingId;
      }

      id = R.id.mtitleNationality;
      BoldTextView mtitleNationality = rootView.findViewById(id);
      if (mtitleNationality == null) {
        break missingId;
      }

      id = R.id.mtitlePlaceofBarth;
      BoldTextView mtitlePlaceofBarth = rootView.findViewById(id);
      if (mtitlePlaceofBarth == null) {
        break missingId;
      }

      id = R.id.mtitleSalary;
      BoldTextView mtitleSalary = rootView.findViewById(id);
      if (mtitleSalary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even when every
      // id was found.
      return new FragmentPersonalInformationBinding((NestedScrollView) rootView, btnBack, btnNext,
          linearLayout, mCivildate, mCompany, mDate, mGenderSpinner, mGendertitle, mJab, mJabtitle,
          mLName, mMName, mName, mNationalitySpinner, mNationalitytitle, mPlaceofBarth, mSalary,
          mSalarytitle, mtitleCivildate, mtitleCompany, mtitleDate, mtitleGender, mtitleJab,
          mtitleLName, mtitleMName, mtitleName, mtitleNationality, mtitlePlaceofBarth, mtitleSalary);
    }
    // id still holds the failed lookup's value; getResourceName turns it into a package:type/entry
    // string, so a missing btnNext yields a message ending in id/btnNext rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the id name, instead of returning a partly filled binding, keeps every
    // public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
