/*
 * Gives callers typed, direct references to the views of the settings layout: a RecyclerView, two
 * ImageViews, a RegularButton, a BoldTextView and a SwipeRefreshLayout. Both inflate methods end
 * in bind, which looks up each child once by ID and builds the immutable holder. getRoot then
 * hands back the top ConstraintLayout.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.RegularButton;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bnfRecyclerView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final RegularButton mCheckout;

  @NonNull
  public final ImageView nodataIcon;

  @NonNull
  public final BoldTextView nodatatext;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bnfRecyclerView, @NonNull ImageView loading,
      @NonNull RegularButton mCheckout, @NonNull ImageView nodataIcon,
      @NonNull BoldTextView nodatatext, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.bnfRecyclerView = bnfRecyclerView;
    this.loading = loading;
    this.mCheckout = mCheckout;
    this.nodataIcon = nodataIcon;
    this.nodatatext = nodatatext;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout root itself instead of the parent,
    // while a non-null parent still supplies layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after the block knows which view was absent.
    missingId: {
      id = com.app.kbe.R.id.bnfRecyclerView;
      RecyclerView bnfRecyclerView = rootView.findViewById(id);
      if (bnfRecyclerView == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.loading;
      ImageView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mCheckout;
      RegularButton mCheckout = rootView.findViewById(id);
      if (mCheckout == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.nodata_icon;
      ImageView nodataIcon = rootView.findViewById(id);
      if (nodataIcon == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.nodatatext;
      BoldTextView nodatatext = rootView.findViewById(id);
      if (nodatatext == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // ends in a ClassCastException here.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, bnfRecyclerView, loading,
          mCheckout, nodataIcon, nodatatext, swipeContainer);
    }
    // Converts the numeric ID into its full resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
