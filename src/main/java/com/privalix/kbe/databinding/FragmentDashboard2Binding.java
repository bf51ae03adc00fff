/*
 * Binds the dashboard layout to a typed holder. inflate loads R.layout.fragment_dashboard2 and
 * passes the root to bind, which finds six child views by id and stops with an exception at the
 * first one missing. Otherwise bind builds the instance through the private constructor. The root
 * must be a ConstraintLayout because bind casts it.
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
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;

public final class FragmentDashboard2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bnfRecyclerView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final ImageView nodataIcon;

  @NonNull
  public final BoldTextView nodatatext;

  @NonNull
  public final BoldTextView textView;

  private FragmentDashboard2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bnfRecyclerView, @NonNull ImageView loading,
      @NonNull RecyclerView menuRecyclerView, @NonNull ImageView nodataIcon,
      @NonNull BoldTextView nodatatext, @NonNull BoldTextView textView) {
    this.rootView = rootView;
    this.bnfRecyclerView = bnfRecyclerView;
    this.loading = loading;
    this.menuRecyclerView = menuRecyclerView;
    this.nodataIcon = nodataIcon;
    this.nodatatext = nodatatext;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the contact-us binding, the layout is inflated unattached and added afterwards, so bind
   * receives the layout root rather than parent; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentDashboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboard2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to that lookup's id; the code after the block
    // runs only on failure.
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

      id = com.app.kbe.R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = rootView.findViewById(id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // Field names are the camel-cased form of ids, so the id nodata_icon fills the field
      // nodataIcon; the lookup itself still uses the underscore id.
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

      id = com.app.kbe.R.id.textView;
      BoldTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Built only after both RecyclerViews, both ImageViews and both BoldTextViews were found; a
      // root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentDashboard2Binding((ConstraintLayout) rootView, bnfRecyclerView, loading,
          menuRecyclerView, nodataIcon, nodatatext, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
