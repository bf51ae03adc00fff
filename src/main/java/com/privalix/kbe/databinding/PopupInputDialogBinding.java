/*
 * Inflates or wraps a layout rooted in a ConstraintLayout and resolves eight child views,
 * including an edit text, an image and a ConstraintLayout, into public final fields. inflate
 * always builds the tree unattached and then optionally adds it to the parent, so bind receives
 * the layout root. bind checks the ids in a fixed order and throws on the first missing one,
 * naming it by resource name.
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
import com.privalix.kbe.customwidget.RegularEditText;
import com.privalix.kbe.customwidget.RegularTextView;

public final class PopupInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView TimerTextView;

  @NonNull
  public final BoldTextView boldTextView;

  /**
   * Typed RegularTextView, as is boldTextView2; only boldTextView is a BoldTextView.
   */
  @NonNull
  public final RegularTextView boldTextView1;

  @NonNull
  public final RegularTextView boldTextView2;

  @NonNull
  public final ConstraintLayout btnBack;

  /**
   * This is the one editable field among the text views here. bind only looks it up and leaves its
   * content and input settings as the layout defines them.
   */
  @NonNull
  public final RegularEditText firstPinView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final BoldTextView mtitleOtps;

  /**
   * Private, so the only route to an instance is bind, which passes the eight views in declaration
   * order.
   */
  private PopupInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView TimerTextView, @NonNull BoldTextView boldTextView,
      @NonNull RegularTextView boldTextView1, @NonNull RegularTextView boldTextView2,
      @NonNull ConstraintLayout btnBack, @NonNull RegularEditText firstPinView,
      @NonNull ImageView logo, @NonNull BoldTextView mtitleOtps) {
    this.rootView = rootView;
    this.TimerTextView = TimerTextView;
    this.boldTextView = boldTextView;
    this.boldTextView1 = boldTextView1;
    this.boldTextView2 = boldTextView2;
    this.btnBack = btnBack;
    this.firstPinView = firstPinView;
    this.logo = logo;
    this.mtitleOtps = mtitleOtps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the ConstraintLayout root rather than parent.
    View root = inflater.inflate(R.layout.popup_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to ConstraintLayout, so a view of another type causes a ClassCastException
   * even when all ids resolve.
   */
  @NonNull
  public static PopupInputDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if TimerTextView and boldTextView resolve but boldTextView1 does not, id is left at
    // boldTextView1, the message names it, and the five lookups after it are skipped.
    missingId: {
      id = com.app.kbe.R.id.TimerTextView;
      RegularTextView TimerTextView = rootView.findViewById(id);
      if (TimerTextView == null) {
        break missingId;
      }

      id = R.id.boldTextView;
      BoldTextView boldTextView = rootView.findViewById(id);
      if (boldTextView == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.boldTextView1;
      RegularTextView boldTextView1 = rootView.findViewById(id);
      if (boldTextView1 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.boldTextView2;
      RegularTextView boldTextView2 = rootView.findViewById(id);
      if (boldTextView2 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.btnBack;
      ConstraintLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.firstPinView;
      RegularEditText firstPinView = rootView.findViewById(id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mtitleOtps;
      BoldTextView mtitleOtps = rootView.findViewById(id);
      if (mtitleOtps == null) {
        break missingId;
      }

      return new PopupInputDialogBinding((ConstraintLayout) rootView, TimerTextView, boldTextView,
          boldTextView1, boldTextView2, btnBack, firstPinView, logo, mtitleOtps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
