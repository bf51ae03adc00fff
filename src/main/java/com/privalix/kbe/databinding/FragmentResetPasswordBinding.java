/*
 * Binds the reset-password layout to typed fields for its two buttons, two RegularEditText entry
 * fields, three ImageViews, a LinearLayout and several labels. Callers obtain it through inflate,
 * which inflates and optionally attaches the layout before calling bind, or through bind on an
 * existing root. bind checks ids in field order and throws on the first absent one. Otherwise it
 * passes every view to the private constructor, so no field is ever null.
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
import com.privalix.kbe.customwidget.RegularTextView;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView boldTextView;

  @NonNull
  public final RegularButton btnBack;

  @NonNull
  public final RegularButton btnNext;

  @NonNull
  public final ImageView ivShowConfirmpassword;

  @NonNull
  public final ImageView ivShowpassword;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final RegularTextView mCivilID;

  @NonNull
  public final RegularEditText mConfirmpassword;

  @NonNull
  public final RegularEditText mNewpassword;

  @NonNull
  public final RegularTextView mtitleCivilID;

  @NonNull
  public final BoldTextView mtitleContry;

  /**
   * mtitleContry and mtitleContry1 are separate BoldTextView widgets with distinct ids; the suffix
   * is part of the id name.
   */
  @NonNull
  public final BoldTextView mtitleContry1;

  /**
   * Private; only bind calls it, after all thirteen lookups succeed, with arguments in declaration
   * order.
   */
  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView boldTextView, @NonNull RegularButton btnBack,
      @NonNull RegularButton btnNext, @NonNull ImageView ivShowConfirmpassword,
      @NonNull ImageView ivShowpassword, @NonNull LinearLayout linearLayout,
      @NonNull ImageView loading, @NonNull RegularTextView mCivilID,
      @NonNull RegularEditText mConfirmpassword, @NonNull RegularEditText mNewpassword,
      @NonNull RegularTextView mtitleCivilID, @NonNull BoldTextView mtitleContry,
      @NonNull BoldTextView mtitleContry1) {
    this.rootView = rootView;
    this.boldTextView = boldTextView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.ivShowConfirmpassword = ivShowConfirmpassword;
    this.ivShowpassword = ivShowpassword;
    this.linearLayout = linearLayout;
    this.loading = loading;
    this.mCivilID = mCivilID;
    this.mConfirmpassword = mConfirmpassword;
    this.mNewpassword = mNewpassword;
    this.mtitleCivilID = mtitleCivilID;
    this.mtitleContry = mtitleContry;
    this.mtitleContry1 = mtitleContry1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored ConstraintLayout root, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element have no effect until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the returned view is the layout root; a non-null parent only
    // supplies layout params, and the addView below does the attaching, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first
    // missing view; for example, if btnBack is found but btnNext is not, the message names
    // id/btnNext and no later id is checked.
    missingId: {
      // boldTextView, linearLayout and the mtitle ids are read from the imported R, the others
      // from com.app.kbe.R; edit an id in the class its line names.
      id = R.id.boldTextView;
      BoldTextView boldTextView = rootView.findViewById(id);
      if (boldTextView == null) {
        break missingId;
      }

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

      // Ids with underscores, such as iv_showConfirmpassword, map to camel-case field names, so
      // search layouts by the id spelling shown here.
      id = com.app.kbe.R.id.iv_showConfirmpassword;
      ImageView ivShowConfirmpassword = rootView.findViewById(id);
      if (ivShowConfirmpassword == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.iv_showpassword;
      ImageView ivShowpassword = rootView.findViewById(id);
      if (ivShowpassword == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.loading;
      ImageView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mCivilID;
      RegularTextView mCivilID = rootView.findViewById(id);
      if (mCivilID == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mConfirmpassword;
      RegularEditText mConfirmpassword = rootView.findViewById(id);
      if (mConfirmpassword == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mNewpassword;
      RegularEditText mNewpassword = rootView.findViewById(id);
      if (mNewpassword == null) {
        break missingId;
      }

      id = R.id.mtitleCivilID;
      RegularTextView mtitleCivilID = rootView.findViewById(id);
      if (mtitleCivilID == null) {
        break missingId;
      }

      id = R.id.mtitleContry;
      BoldTextView mtitleContry = rootView.findViewById(id);
      if (mtitleContry == null) {
        break missingId;
      }

      id = R.id.mtitleContry1;
      BoldTextView mtitleContry1 = rootView.findViewById(id);
      if (mtitleContry1 == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout, even after all ids were
      // found.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, boldTextView, btnBack,
          btnNext, ivShowConfirmpassword, ivShowpassword, linearLayout, loading, mCivilID,
          mConfirmpassword, mNewpassword, mtitleCivilID, mtitleContry, mtitleContry1);
    }
    // getResourceName gives a package:type/entry string for the id, so the message carries a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
