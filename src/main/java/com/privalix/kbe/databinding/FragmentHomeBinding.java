/*
 * Binds the home layout to a typed holder of thirteen views: two RegularEditText fields, a
 * RegularButton, a PowerSpinnerView, eight text views and a ConstraintLayout. inflate loads
 * R.layout.fragment_home and passes the root to bind. bind looks up each view by id in a fixed
 * order, throws as soon as one is missing, and otherwise passes them all to the private
 * constructor. The root is cast to LinearLayout, so bind works only on a view of that type. The
 * fields are final and set once, so a binding keeps pointing at the same views for its whole life.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.skydoves.powerspinner.PowerSpinnerView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private; read through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout exchangeLayout;

  @NonNull
  public final RegularButton mConvert;

  @NonNull
  public final BoldTextView mExchangeRate;

  @NonNull
  public final PowerSpinnerView mSpinner;

  @NonNull
  public final RegularTextView mSpinnertitle;

  @NonNull
  public final RegularEditText mYouReceive;

  @NonNull
  public final RegularTextView mYouReceivetype;

  @NonNull
  public final RegularEditText mYouSend;

  @NonNull
  public final RegularTextView mYouSendtype;

  @NonNull
  public final BoldTextView mtitleCurency;

  @NonNull
  public final BoldTextView mtitleYouReceive;

  @NonNull
  public final BoldTextView mtitleYouSend;

  @NonNull
  public final BoldTextView textView4;

  /**
   * Stores the references only; bind has already checked each one for null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout exchangeLayout, @NonNull RegularButton mConvert,
      @NonNull BoldTextView mExchangeRate, @NonNull PowerSpinnerView mSpinner,
      @NonNull RegularTextView mSpinnertitle, @NonNull RegularEditText mYouReceive,
      @NonNull RegularTextView mYouReceivetype, @NonNull RegularEditText mYouSend,
      @NonNull RegularTextView mYouSendtype, @NonNull BoldTextView mtitleCurency,
      @NonNull BoldTextView mtitleYouReceive, @NonNull BoldTextView mtitleYouSend,
      @NonNull BoldTextView textView4) {
    this.rootView = rootView;
    this.exchangeLayout = exchangeLayout;
    this.mConvert = mConvert;
    this.mExchangeRate = mExchangeRate;
    this.mSpinner = mSpinner;
    this.mSpinnertitle = mSpinnertitle;
    this.mYouReceive = mYouReceive;
    this.mYouReceivetype = mYouReceivetype;
    this.mYouSend = mYouSend;
    this.mYouSendtype = mYouSendtype;
    this.mtitleCurency = mtitleCurency;
    this.mtitleYouReceive = mtitleYouReceive;
    this.mtitleYouSend = mtitleYouSend;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same attach rule: the layout is inflated unattached so bind gets the layout root, then added
   * to parent when asked, in which case parent must be non-null.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called with a view inflated elsewhere; it fails fast with a named id rather than
   * returning a partial binding.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name it.
    int id;
    missingId: {
      // Field names drop the underscore and camel-case the id, so exchange_layout becomes
      // exchangeLayout.
      id = R.id.exchange_layout;
      ConstraintLayout exchangeLayout = rootView.findViewById(id);
      if (exchangeLayout == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mConvert;
      RegularButton mConvert = rootView.findViewById(id);
      if (mConvert == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mExchangeRate;
      BoldTextView mExchangeRate = rootView.findViewById(id);
      if (mExchangeRate == null) {
        break missingId;
      }

      // Checks only that a view with this id exists and casts it to PowerSpinnerView. A view of
      // another type with this id throws ClassCastException here rather than the
      // NullPointerException below.
      id = com.app.kbe.R.id.mSpinner;
      PowerSpinnerView mSpinner = rootView.findViewById(id);
      if (mSpinner == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mSpinnertitle;
      RegularTextView mSpinnertitle = rootView.findViewById(id);
      if (mSpinnertitle == null) {
        break missingId;
      }

      // Both RegularEditText fields, mYouReceive here and mYouSend below, are required; if the
      // layout lacks either one, bind throws before any later lookup runs.
      id = com.app.kbe.R.id.mYouReceive;
      RegularEditText mYouReceive = rootView.findViewById(id);
      if (mYouReceive == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mYouReceivetype;
      RegularTextView mYouReceivetype = rootView.findViewById(id);
      if (mYouReceivetype == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mYouSend;
      RegularEditText mYouSend = rootView.findViewById(id);
      if (mYouSend == null) {
        break missingId;
      }

      id = R.id.mYouSendtype;
      RegularTextView mYouSendtype = rootView.findViewById(id);
      if (mYouSendtype == null) {
        break missingId;
      }

      id = R.id.mtitleCurency;
      BoldTextView mtitleCurency = rootView.findViewById(id);
      if (mtitleCurency == null) {
        break missingId;
      }

      id = R.id.mtitleYouReceive;
      BoldTextView mtitleYouReceive = rootView.findViewById(id);
      if (mtitleYouReceive == null) {
        break missingId;
      }

      id = R.id.mtitleYouSend;
      BoldTextView mtitleYouSend = rootView.findViewById(id);
      if (mtitleYouSend == null) {
        break missingId;
      }

      id = R.id.textView4;
      BoldTextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the cast needs the layout's top-level
      // view to be a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, exchangeLayout, mConvert,
          mExchangeRate, mSpinner, mSpinnertitle, mYouReceive, mYouReceivetype, mYouSend,
          mYouSendtype, mtitleCurency, mtitleYouReceive, mtitleYouSend, textView4);
    }
    // Example: without textView4, every earlier lookup succeeds and id is left at R.id.textView4.
    // The message then ends in that id's resource name, of the form package:id/textView4.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName either returns a name or throws Resources.NotFoundException, so concat never
    // receives null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
