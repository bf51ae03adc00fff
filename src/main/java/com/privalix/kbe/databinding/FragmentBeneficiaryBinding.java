/*
 * Binds the fragment_beneficiary layout, rooted in a ConstraintLayout, and exposes ten required
 * children as fields: a RecyclerView, a SwipeRefreshLayout, four ImageViews, two
 * ConstraintLayouts, a BoldTextView and a RegularEditText. Both inflate overloads build the tree
 * and end in bind. bind looks up each ID in turn and throws for the first one missing; it builds
 * the binding only when all ten are found.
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
import com.privalix.kbe.customwidget.RegularEditText;

public final class FragmentBeneficiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bnfRecyclerView;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final ImageView imageViewStep3;

  @NonNull
  public final ImageView imageViewStep4;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ConstraintLayout mSteap3;

  @NonNull
  public final ConstraintLayout mSteap4;

  @NonNull
  public final BoldTextView mStep1title3;

  @NonNull
  public final RegularEditText mStep1title4;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentBeneficiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bnfRecyclerView, @NonNull ImageView filter,
      @NonNull ImageView imageViewStep3, @NonNull ImageView imageViewStep4,
      @NonNull ImageView loading, @NonNull ConstraintLayout mSteap3,
      @NonNull ConstraintLayout mSteap4, @NonNull BoldTextView mStep1title3,
      @NonNull RegularEditText mStep1title4, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.bnfRecyclerView = bnfRecyclerView;
    this.filter = filter;
    this.imageViewStep3 = imageViewStep3;
    this.imageViewStep4 = imageViewStep4;
    this.loading = loading;
    this.mSteap3 = mSteap3;
    this.mSteap4 = mSteap4;
    this.mStep1title3 = mStep1title3;
    this.mStep1title4 = mStep1title4;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the view is created detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional attach below keeps the returned value equal
    // to the layout root in both modes.
    View root = inflater.inflate(R.layout.fragment_beneficiary, parent, false);
    // The parent is required when this is true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeneficiaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups below search the whole subtree under rootView, so views nested inside mSteap3
      // or mSteap4 are found as well.
      id = com.app.kbe.R.id.bnfRecyclerView;
      RecyclerView bnfRecyclerView = rootView.findViewById(id);
      if (bnfRecyclerView == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.filter;
      ImageView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.imageViewStep3;
      ImageView imageViewStep3 = rootView.findViewById(id);
      if (imageViewStep3 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.imageViewStep4;
      ImageView imageViewStep4 = rootView.findViewById(id);
      if (imageViewStep4 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.loading;
      ImageView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // mSteap3 resolves through com.app.kbe.R, while mSteap4 on the next lookup uses this
      // package's R.
      id = com.app.kbe.R.id.mSteap3;
      ConstraintLayout mSteap3 = rootView.findViewById(id);
      if (mSteap3 == null) {
        break missingId;
      }

      id = R.id.mSteap4;
      ConstraintLayout mSteap4 = rootView.findViewById(id);
      if (mSteap4 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mStep1title3;
      BoldTextView mStep1title3 = rootView.findViewById(id);
      if (mStep1title3 == null) {
        break missingId;
      }

      // Declared as RegularEditText, so the view found under this ID must be that type, or the
      // assignment throws ClassCastException.
      id = com.app.kbe.R.id.mStep1title4;
      RegularEditText mStep1title4 = rootView.findViewById(id);
      if (mStep1title4 == null) {
        break missingId;
      }

      // The ID swipe_container maps to the camelCase field swipeContainer.
      id = com.app.kbe.R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only after all ten lookups; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new FragmentBeneficiaryBinding((ConstraintLayout) rootView, bnfRecyclerView, filter,
          imageViewStep3, imageViewStep4, loading, mSteap3, mSteap4, mStep1title3, mStep1title4,
          swipeContainer);
    }
    // id still holds the last ID that was searched. For example, if loading is missing, the
    // message names loading, and none of the five IDs after it are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
