/*
 * Binds the checkout_adapter layout, whose root is a CardView holding a ConstraintLayout, an image
 * view, thirteen text views in bold or regular style and two plain views. inflate inflates the
 * layout and hands its root to bind, which resolves all seventeen children by id in a fixed order.
 * bind either returns a binding with every field set or throws NullPointerException naming the
 * first id it could not find. The constructor is private, so there is no other way to build one.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.RegularTextView;

public final class CheckoutAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RegularTextView account;

  @NonNull
  public final BoldTextView amountfc;

  @NonNull
  public final BoldTextView amounttotal;

  @NonNull
  public final RegularTextView bank;

  @NonNull
  public final RegularTextView bnfname;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imagDel;

  @NonNull
  public final BoldTextView mid;

  @NonNull
  public final RegularTextView nameCommission;

  @NonNull
  public final BoldTextView nameetf;

  @NonNull
  public final RegularTextView namekd;

  @NonNull
  public final RegularTextView nameother;

  @NonNull
  public final RegularTextView valCommission;

  @NonNull
  public final RegularTextView valkd;

  @NonNull
  public final RegularTextView valother;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id; view1 below is the
   * same.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Takes the root plus the seventeen children in the order bind finds them; only bind calls it.
   */
  private CheckoutAdapterBinding(@NonNull CardView rootView, @NonNull RegularTextView account,
      @NonNull BoldTextView amountfc, @NonNull BoldTextView amounttotal,
      @NonNull RegularTextView bank, @NonNull RegularTextView bnfname,
      @NonNull ConstraintLayout constraint, @NonNull ImageView imagDel, @NonNull BoldTextView mid,
      @NonNull RegularTextView nameCommission, @NonNull BoldTextView nameetf,
      @NonNull RegularTextView namekd, @NonNull RegularTextView nameother,
      @NonNull RegularTextView valCommission, @NonNull RegularTextView valkd,
      @NonNull RegularTextView valother, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.account = account;
    this.amountfc = amountfc;
    this.amounttotal = amounttotal;
    this.bank = bank;
    this.bnfname = bnfname;
    this.constraint = constraint;
    this.imagDel = imagDel;
    this.mid = mid;
    this.nameCommission = nameCommission;
    this.nameetf = nameetf;
    this.namekd = namekd;
    this.nameother = nameother;
    this.valCommission = valCommission;
    this.valkd = valkd;
    this.valother = valother;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received, which is the whole inflated item.
    return rootView;
  }

  @NonNull
  public static CheckoutAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's CardView root rather than
    // parent, which the cast in bind needs. Attaching, when requested, happens via addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup; a null result breaks out of this block with id still
    // holding the failed id, skipping the constructor call. Because lookups run in the order
    // written, if both valkd and view1 are missing only valkd is reported.
    missingId: {
      id = com.app.kbe.R.id.account;
      RegularTextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.amountfc;
      BoldTextView amountfc = rootView.findViewById(id);
      if (amountfc == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.amounttotal;
      BoldTextView amounttotal = rootView.findViewById(id);
      if (amounttotal == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.bank;
      RegularTextView bank = rootView.findViewById(id);
      if (bank == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.bnfname;
      RegularTextView bnfname = rootView.findViewById(id);
      if (bnfname == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.imag_del;
      ImageView imagDel = rootView.findViewById(id);
      if (imagDel == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mid;
      BoldTextView mid = rootView.findViewById(id);
      if (mid == null) {
        break missingId;
      }

      id = R.id.nameCommission;
      RegularTextView nameCommission = rootView.findViewById(id);
      if (nameCommission == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.nameetf;
      BoldTextView nameetf = rootView.findViewById(id);
      if (nameetf == null) {
        break missingId;
      }

      id = R.id.namekd;
      RegularTextView namekd = rootView.findViewById(id);
      if (namekd == null) {
        break missingId;
      }

      id = R.id.nameother;
      RegularTextView nameother = rootView.findViewById(id);
      if (nameother == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.valCommission;
      RegularTextView valCommission = rootView.findViewById(id);
      if (valCommission == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.valkd;
      RegularTextView valkd = rootView.findViewById(id);
      if (valkd == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.valother;
      RegularTextView valother = rootView.findViewById(id);
      if (valother == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Casts the root to CardView, which throws ClassCastException for any other root type; the
      // remaining seventeen arguments are the views just found.
      return new CheckoutAdapterBinding((CardView) rootView, account, amountfc, amounttotal, bank,
          bnfname, constraint, imagDel, mid, nameCommission, nameetf, namekd, nameother,
          valCommission, valkd, valother, view, view1);
    }
    // Turns the numeric id into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
