/*
 * Binds the fragment_branch_location layout, rooted in a ConstraintLayout, and exposes four
 * required children as fields: a PowerSpinnerView, a WebView, a RegularTextView and a
 * BoldTextView. inflate builds the tree and passes it to bind. bind searches in the order
 * mSpinner, mSpinnertitle, map_view, mtitleContry and throws at the first ID that has no matching
 * view. When all four resolve, it returns a binding that holds them together with the root.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.RegularTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class FragmentBranchLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PowerSpinnerView mSpinner;

  @NonNull
  public final RegularTextView mSpinnertitle;

  @NonNull
  public final WebView mapView;

  @NonNull
  public final BoldTextView mtitleContry;

  private FragmentBranchLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull PowerSpinnerView mSpinner, @NonNull RegularTextView mSpinnertitle,
      @NonNull WebView mapView, @NonNull BoldTextView mtitleContry) {
    this.rootView = rootView;
    this.mSpinner = mSpinner;
    this.mSpinnertitle = mSpinnertitle;
    this.mapView = mapView;
    this.mtitleContry = mtitleContry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBranchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBranchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only shapes the layout parameters; adding the view to it is
    // the separate step below.
    View root = inflater.inflate(R.layout.fragment_branch_location, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBranchLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A mismatch between the declared type and the inflated view under this ID surfaces as
      // ClassCastException at this assignment, not as the missing-view error.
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

      // The ID map_view maps to the camelCase field mapView, which is held as a plain WebView.
      id = com.app.kbe.R.id.map_view;
      WebView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // mtitleContry resolves through this package's R; the three lookups before it use
      // com.app.kbe.R.
      id = R.id.mtitleContry;
      BoldTextView mtitleContry = rootView.findViewById(id);
      if (mtitleContry == null) {
        break missingId;
      }

      // All four views exist at this point; the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentBranchLocationBinding((ConstraintLayout) rootView, mSpinner, mSpinnertitle,
          mapView, mtitleContry);
    }
    // After a break, id holds the ID whose lookup returned null, and the message is built from its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
