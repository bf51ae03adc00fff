/*
 * Binds the grid_row_item layout, whose top element is a CardView, to an ImageView and a
 * BoldTextView inside it. inflate and bind work as in the other bindings, except that the card
 * itself serves as both the root and the mListItem field.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;

public final class GridRowItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView mListItem;

  @NonNull
  public final BoldTextView textView;

  private GridRowItemBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull CardView mListItem, @NonNull BoldTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mListItem = mListItem;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns the card itself, not the parent;
    // attaching happens by hand.
    View root = inflater.inflate(R.layout.grid_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridRowItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = com.app.kbe.R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup is needed for mListItem: the root itself is the card, so the cast reuses it, and
      // a root that is not a CardView fails here with a ClassCastException.
      CardView mListItem = (CardView) rootView;

      id = com.app.kbe.R.id.textView;
      BoldTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new GridRowItemBinding((CardView) rootView, imageView, mListItem, textView);
    }
    // id still holds whichever of the two lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
