/*
 * Holds typed references into the bnf_adapter layout, whose root is a RelativeLayout containing a
 * CardView, a ConstraintLayout, two image views and seven text views in bold or regular style. An
 * instance comes from inflate, which inflates the layout and forwards its root, or from bind on an
 * existing view. bind resolves all eleven children by id in declaration order and either returns a
 * fully populated binding or throws, naming the first id it could not find.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.RegularTextView;

public final class BnfAdapterBinding implements ViewBinding {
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
  public final ImageView imgEnable;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final RegularTextView mStatus;

  @NonNull
  public final RegularTextView mdate;

  @NonNull
  public final BoldTextView mid;

  @NonNull
  public final BoldTextView name;

  @NonNull
  public final RegularTextView type;

  private BnfAdapterBinding(@NonNull RelativeLayout rootView, @NonNull RegularTextView account,
      @NonNull RegularTextView bank, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull ImageView imgEnable, @NonNull ImageView imgFav,
      @NonNull RegularTextView mStatus, @NonNull RegularTextView mdate, @NonNull BoldTextView mid,
      @NonNull BoldTextView name, @NonNull RegularTextView type) {
    this.rootView = rootView;
    this.account = account;
    this.bank = bank;
    this.cardView = cardView;
    this.constraint = constraint;
    this.imgEnable = imgEnable;
    this.imgFav = imgFav;
    this.mStatus = mStatus;
    this.mdate = mdate;
    this.mid = mid;
    this.name = name;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static BnfAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the inflated root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static BnfAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as this layout's RelativeLayout root rather
    // than parent, so bind's cast holds; the explicit addView then attaches it when asked.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bnf_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static BnfAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out with id still set to the id it just tried,
    // skipping the constructor and falling through to the exception below.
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

      id = com.app.kbe.R.id.img_enable;
      ImageView imgEnable = rootView.findViewById(id);
      if (imgEnable == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.img_fav;
      ImageView imgFav = rootView.findViewById(id);
      if (imgFav == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mStatus;
      RegularTextView mStatus = rootView.findViewById(id);
      if (mStatus == null) {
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

      id = com.app.kbe.R.id.name;
      BoldTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.type;
      RegularTextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind is not a RelativeLayout.
      return new BnfAdapterBinding((RelativeLayout) rootView, account, bank, cardView, constraint,
          imgEnable, imgFav, mStatus, mdate, mid, name, type);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
