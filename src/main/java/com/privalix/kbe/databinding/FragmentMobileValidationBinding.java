/*
 * Holds the root ConstraintLayout and thirteen child views of the fragment_mobile_validation
 * layout. Either inflate overload builds the view tree and passes it to bind, which looks each
 * child up by ID in a fixed order. It builds the holder only when all thirteen are found;
 * otherwise it throws an exception naming the first missing ID. Callers reach the views through
 * public final fields, which do not change after construction.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.RegularButton;
import com.privalix.kbe.customwidget.RegularEditText;

public final class FragmentMobileValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView TimerTextView;

  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final RegularButton btnNext;

  @NonNull
  public final ImageView ivOtp;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RegularEditText mCivilID;

  @NonNull
  public final RegularEditText mOtp;

  @NonNull
  public final RegularEditText mPhone;

  @NonNull
  public final BoldTextView mTitleCivilID;

  @NonNull
  public final BoldTextView mtitleOtp;

  @NonNull
  public final BoldTextView mtitleOtps;

  @NonNull
  public final BoldTextView mtitlePhone;

  /**
   * Private, so instances come only from bind, which passes a view for each argument only after
   * checking that the lookup found it.
   */
  private FragmentMobileValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView TimerTextView, @NonNull ConstraintLayout btnBack,
      @NonNull RegularButton btnNext, @NonNull ImageView ivOtp, @NonNull LinearLayout linearLayout,
      @NonNull ImageView logo, @NonNull RegularEditText mCivilID, @NonNull RegularEditText mOtp,
      @NonNull RegularEditText mPhone, @NonNull BoldTextView mTitleCivilID,
      @NonNull BoldTextView mtitleOtp, @NonNull BoldTextView mtitleOtps,
      @NonNull BoldTextView mtitlePhone) {
    this.rootView = rootView;
    this.TimerTextView = TimerTextView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.ivOtp = ivOtp;
    this.linearLayout = linearLayout;
    this.logo = logo;
    this.mCivilID = mCivilID;
    this.mOtp = mOtp;
    this.mPhone = mPhone;
    this.mTitleCivilID = mTitleCivilID;
    this.mtitleOtp = mtitleOtp;
    this.mtitleOtps = mtitleOtps;
    this.mtitlePhone = mtitlePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached at most once by addView below; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mobile_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileValidationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for failures: each check sets id first, so breaking
    // out leaves id holding the ID of the missing view. For example, if mOtp is absent, id equals
    // the mOtp ID and the checks from mPhone onward never run.
    missingId: {
      id = com.app.kbe.R.id.TimerTextView;
      BoldTextView TimerTextView = rootView.findViewById(id);
      if (TimerTextView == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.btnBack;
      ConstraintLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.btnNext;
      RegularButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.iv_otp;
      ImageView ivOtp = rootView.findViewById(id);
      if (ivOtp == null) {
        break missingId;
      }

      // Some IDs here come from com.privalix.kbe.R and others from com.app.kbe.R; each must match
      // a view present in the inflated layout.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mCivilID;
      RegularEditText mCivilID = rootView.findViewById(id);
      if (mCivilID == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mOtp;
      RegularEditText mOtp = rootView.findViewById(id);
      if (mOtp == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mPhone;
      RegularEditText mPhone = rootView.findViewById(id);
      if (mPhone == null) {
        break missingId;
      }

      id = R.id.mTitleCivilID;
      BoldTextView mTitleCivilID = rootView.findViewById(id);
      if (mTitleCivilID == null) {
        break missingId;
      }

      id = R.id.mtitleOtp;
      BoldTextView mtitleOtp = rootView.findViewById(id);
      if (mtitleOtp == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mtitleOtps;
      BoldTextView mtitleOtps = rootView.findViewById(id);
      if (mtitleOtps == null) {
        break missingId;
      }

      id = R.id.mtitlePhone;
      BoldTextView mtitlePhone = rootView.findViewById(id);
      if (mtitlePhone == null) {
        break missingId;
      }

      // Casts the given root to ConstraintLayout; a root of another type throws ClassCastException
      // here even after every child was found.
      return new FragmentMobileValidationBinding((ConstraintLayout) rootView, TimerTextView,
          btnBack, btnNext, ivOtp, linearLayout, logo, mCivilID, mOtp, mPhone, mTitleCivilID,
          mtitleOtp, mtitleOtps, mtitlePhone);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
