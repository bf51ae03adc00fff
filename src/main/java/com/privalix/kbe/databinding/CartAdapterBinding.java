/*
 * Binds the cart_adapter layout, whose root is a CardView, exposing a ConstraintLayout, an image
 * view and four text views. inflate inflates the layout and passes its root to bind. bind looks up
 * the six children by id in a fixed order and throws on the first missing one, so a returned
 * binding has no null fields.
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

public final class CartAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BoldTextView amountLblTxt;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imagDel;

  @NonNull
  public final BoldTextView mid;

  @NonNull
  public final RegularTextView mobileLblTxt;

  @NonNull
  public final BoldTextView nameLblTxt;

  /**
   * Reached only from bind, after every lookup succeeds.
   */
  private CartAdapterBinding(@NonNull CardView rootView, @NonNull BoldTextView amountLblTxt,
      @NonNull ConstraintLayout constraint, @NonNull ImageView imagDel, @NonNull BoldTextView mid,
      @NonNull RegularTextView mobileLblTxt, @NonNull BoldTextView nameLblTxt) {
    this.rootView = rootView;
    this.amountLblTxt = amountLblTxt;
    this.constraint = constraint;
    this.imagDel = imagDel;
    this.mid = mid;
    this.mobileLblTxt = mobileLblTxt;
    this.nameLblTxt = nameLblTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the CardView root rather than parent,
    // which bind's cast needs; addView below attaches it on request, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.cart_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Before each findViewById the id is stored, so when a lookup returns null the break leaves id
    // pointing at that view. Example: if amountLblTxt and constraint are found but imagDel is not,
    // the message reports imagDel's id and the remaining lookups are skipped.
    missingId: {
      id = com.app.kbe.R.id.amountLblTxt;
      BoldTextView amountLblTxt = rootView.findViewById(id);
      if (amountLblTxt == null) {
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

      id = com.app.kbe.R.id.mobileLblTxt;
      RegularTextView mobileLblTxt = rootView.findViewById(id);
      if (mobileLblTxt == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.nameLblTxt;
      BoldTextView nameLblTxt = rootView.findViewById(id);
      if (nameLblTxt == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a CardView.
      return new CartAdapterBinding((CardView) rootView, amountLblTxt, constraint, imagDel, mid,
          mobileLblTxt, nameLblTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
