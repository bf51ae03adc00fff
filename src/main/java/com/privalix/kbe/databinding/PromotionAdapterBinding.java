/*
 * Wraps a layout rooted in a ConstraintLayout and exposes its single ImageView after checking that
 * it is present.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;

public final class PromotionAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  private PromotionAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot is false, so bind receives the
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.promotion_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.

    int id;
    // One lookup: the block returns a binding if image_view resolves; otherwise it breaks with id
    // still at image_view, and the exception names it.
    missingId: {
      id = com.app.kbe.R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Casting rootView requires it to be a ConstraintLayout; any other root type fails here with
      // a ClassCastException.
      return new PromotionAdapterBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
