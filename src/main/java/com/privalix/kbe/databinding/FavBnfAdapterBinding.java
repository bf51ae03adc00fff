/*
 * Binds the fav_bnf_adapter layout, rooted in a RelativeLayout, and exposes ten required children
 * as public final fields: four RegularTextViews, two BoldTextViews, two ImageViews, a CardView and
 * a ConstraintLayout. Both inflate overloads end in bind. bind walks the IDs from account through
 * type in a fixed order and throws for the first ID that has no view below the root. Only when all
 * ten resolve does it call the private constructor, which just stores the references.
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

public final class FavBnfAdapterBinding implements ViewBinding {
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
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final RegularTextView mdate;

  @NonNull
  public final BoldTextView mid;

  @NonNull
  public final BoldTextView name;

  @NonNull
  public final RegularTextView type;

  /**
   * Only bind calls this constructor, so every stored reference has already been checked for null.
   */
  private FavBnfAdapterBinding(@NonNull RelativeLayout rootView, @NonNull RegularTextView account,
      @NonNull RegularTextView bank, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull ImageView imgFav, @NonNull ImageView imgSend,
      @NonNull RegularTextView mdate, @NonNull BoldTextView mid, @NonNull BoldTextView name,
      @NonNull RegularTextView type) {
    this.rootView = rootView;
    this.account = account;
    this.bank = bank;
    this.cardView = cardView;
    this.constraint = constraint;
    this.imgFav = imgFav;
    this.imgSend = imgSend;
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
  public static FavBnfAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the layout's root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavBnfAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so the result is always this layout's RelativeLayout
    // root.
    View root = inflater.inflate(R.layout.fav_bnf_adapter, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavBnfAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Order matters for the error only: if both account and type are missing, the message names
      // account, because the search stops at the first null.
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

      // cardView and constraint resolve through this package's R; the other eight IDs come from
      // com.app.kbe.R.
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

      // The snake_case ID img_fav maps to the camelCase field imgFav; img_send below follows the
      // same rule.
      id = com.app.kbe.R.id.img_fav;
      ImageView imgFav = rootView.findViewById(id);
      if (imgFav == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.img_send;
      ImageView imgSend = rootView.findViewById(id);
      if (imgSend == null) {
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

      // All ten views were found; the cast requires the root to be a RelativeLayout, or
      // ClassCastException is thrown.
      return new FavBnfAdapterBinding((RelativeLayout) rootView, account, bank, cardView,
          constraint, imgFav, imgSend, mdate, mid, name, type);
    }
    // id holds the ID of the view that came back null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
