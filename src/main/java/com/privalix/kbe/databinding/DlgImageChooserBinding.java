/*
 * Binds the dlg_image_chooser layout, rooted in a LinearLayout, and exposes its two RegularButton
 * children as fields. inflate builds the tree and hands it to bind. bind looks up btnBrowse, then
 * btnCamera, and fails on the first one absent. getRoot returns the same LinearLayout that bind
 * received.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.RegularButton;

public final class DlgImageChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularButton btnBrowse;

  @NonNull
  public final RegularButton btnCamera;

  private DlgImageChooserBinding(@NonNull LinearLayout rootView,
      @NonNull RegularButton btnBrowse, @NonNull RegularButton btnCamera) {
    this.rootView = rootView;
    this.btnBrowse = btnBrowse;
    this.btnCamera = btnCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgImageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgImageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the attach step is explicit so the returned root is the
    // layout root in both modes.
    View root = inflater.inflate(R.layout.dlg_image_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgImageChooserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked first, so if both buttons are missing the exception names btnBrowse.
      id = R.id.btnBrowse;
      RegularButton btnBrowse = rootView.findViewById(id);
      if (btnBrowse == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      RegularButton btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      // Reached only when both buttons exist; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DlgImageChooserBinding((LinearLayout) rootView, btnBrowse, btnCamera);
    }
    // id still holds the last ID that was looked up, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
