/*
 * Wraps the view tree of the activity_splash layout, keeping typed references to a button, two
 * images and two text views under a ConstraintLayout root. The inflate methods inflate the layout
 * and hand its root to bind, and bind can also be called on a view inflated elsewhere. bind finds
 * each child by id in a fixed order and throws on the first one it cannot find, so a returned
 * instance has every field set.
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
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.RegularButton;
import com.privalix.kbe.customwidget.RegularTextView;

/**
 * ActivitySplashBinding is binding class for xml file activity_splash
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularButton getstart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final RegularTextView title1;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all five
   * lookups have succeeded.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularButton getstart, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull BoldTextView title, @NonNull RegularTextView title1) {
    this.rootView = rootView;
    this.getstart = getstart;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.title = title;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root rather than parent,
    // which bind needs, while still taking layout params from parent; attaching is then done by
    // hand. A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. Example: if imageView is found but imageView2 is not, the break skips the remaining
    // lookups and the message below names imageView2's id.
    missingId: {
      id = com.app.kbe.R.id.getstart;
      RegularButton getstart = rootView.findViewById(id);
      if (getstart == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      RegularTextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, getstart, imageView, imageView2,
          title, title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
