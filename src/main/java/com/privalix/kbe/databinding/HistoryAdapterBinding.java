/*
 * Inflates or wraps a layout whose root is a RelativeLayout and resolves fourteen child views by
 * id into public final fields, so callers reach them without their own lookups. Both inflate
 * overloads end in bind, and bind can also be called directly on a view inflated elsewhere. bind
 * checks the ids one after another and stops at the first view that cannot be found, throwing an
 * exception that names that id. A binding that is returned has every field set, and the fields
 * never change afterwards.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.RegularTextView;

public final class HistoryAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RegularTextView account;

  @NonNull
  public final RegularTextView bank;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final BoldTextView eft;

  @NonNull
  public final RegularTextView fcAmont;

  @NonNull
  public final ImageView imageViewStep2;

  @NonNull
  public final RegularTextView lcAmont;

  @NonNull
  public final RegularTextView mCurrency;

  @NonNull
  public final RegularTextView mdate;

  @NonNull
  public final BoldTextView mid;

  @NonNull
  public final RegularTextView mtype;

  @NonNull
  public final BoldTextView name;

  @NonNull
  public final LinearLayout transferamount;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling it.
   */
  private HistoryAdapterBinding(@NonNull RelativeLayout rootView, @NonNull RegularTextView account,
      @NonNull RegularTextView bank, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull BoldTextView eft,
      @NonNull RegularTextView fcAmont, @NonNull ImageView imageViewStep2,
      @NonNull RegularTextView lcAmont, @NonNull RegularTextView mCurrency,
      @NonNull RegularTextView mdate, @NonNull BoldTextView mid, @NonNull RegularTextView mtype,
      @NonNull BoldTextView name, @NonNull LinearLayout transferamount) {
    this.rootView = rootView;
    this.account = account;
    this.bank = bank;
    this.cardView = cardView;
    this.constraint = constraint;
    this.eft = eft;
    this.fcAmont = fcAmont;
    this.imageViewStep2 = imageViewStep2;
    this.lcAmont = lcAmont;
    this.mCurrency = mCurrency;
    this.mdate = mdate;
    this.mid = mid;
    this.mtype = mtype;
    this.name = name;
    this.transferamount = transferamount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that match
    // the parent without adding the view. Attaching is then done by hand below, so bind always
    // receives the layout root itself rather than the parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.history_adapter, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every child in declaration order and, on success, returns a new binding; otherwise it
   * falls through to the throw below. rootView must be a RelativeLayout because it is cast to one,
   * or a ClassCastException follows once all lookups succeed.
   */
  @NonNull
  public static HistoryAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labelled block gives an early exit: any null lookup breaks out past the return, leaving id
    // set to the view that was missing. For example, if account and bank are found but cardView is
    // not, the break happens with id equal to R.id.cardView, the message names cardView, and the
    // remaining eleven views are never looked up.
    missingId: {
      id = com.app.kbe.R.id.account;
      RegularTextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.bank;
      RegularTextView bank = rootView.findViewById(id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.eft;
      BoldTextView eft = rootView.findViewById(id);
      if (eft == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.fc_amont;
      RegularTextView fcAmont = rootView.findViewById(id);
      if (fcAmont == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.imageViewStep2;
      ImageView imageViewStep2 = rootView.findViewById(id);
      if (imageViewStep2 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.lc_amont;
      RegularTextView lcAmont = rootView.findViewById(id);
      if (lcAmont == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mCurrency;
      RegularTextView mCurrency = rootView.findViewById(id);
      if (mCurrency == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mdate;
      RegularTextView mdate = rootView.findViewById(id);
      if (mdate == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mid;
      BoldTextView mid = rootView.findViewById(id);
      if (mid == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mtype;
      RegularTextView mtype = rootView.findViewById(id);
      if (mtype == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.name;
      BoldTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.transferamount;
      LinearLayout transferamount = rootView.findViewById(id);
      if (transferamount == null) {
        break missingId;
      }

      return new HistoryAdapterBinding((RelativeLayout) rootView, account, bank, cardView,
          constraint, eft, fcAmont, imageViewStep2, lcAmont, mCurrency, mdate, mid, mtype, name,
          transferamount);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
