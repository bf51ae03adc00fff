/*
 * Wraps the view tree of the activity_terms_and_conditions layout: a ConstraintLayout root holding
 * an image, a Toolbar, a NestedScrollView and a bold text view. inflate builds the tree and passes
 * its root to bind. bind looks up the four children by id in order and throws NullPointerException
 * on the first one absent, so instances never carry a null view.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final Toolbar mtoolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final BoldTextView tvTermsandcondtions;

  /**
   * Only bind reaches this constructor, after checking every argument for null.
   */
  private ActivityTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loading, @NonNull Toolbar mtoolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull BoldTextView tvTermsandcondtions) {
    this.rootView = rootView;
    this.loading = loading;
    this.mtoolbar = mtoolbar;
    this.nestedScrollView = nestedScrollView;
    this.tvTermsandcondtions = tvTermsandcondtions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the result is the layout root and not parent, and it
    // is added to parent afterwards only on request; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup; on a break it holds the id that came back null, which
    // the lines after the block turn into a resource name for the exception text. Lookups run in
    // field order, so when several views are missing the first one listed is reported.
    missingId: {
      id = com.app.kbe.R.id.loading;
      ImageView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mtoolbar;
      Toolbar mtoolbar = rootView.findViewById(id);
      if (mtoolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.tv_termsandcondtions;
      BoldTextView tvTermsandcondtions = rootView.findViewById(id);
      if (tvTermsandcondtions == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityTermsAndConditionsBinding((ConstraintLayout) rootView, loading, mtoolbar,
          nestedScrollView, tvTermsandcondtions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
