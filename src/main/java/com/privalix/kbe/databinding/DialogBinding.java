/*
 * Binds the dialog layout's six required children, two ImageViews, two RegularTextViews and two
 * BoldTextViews, to public final fields so callers use them without further lookups. Both inflate
 * overloads end in bind. bind searches for the child IDs in a fixed order and stops at the first
 * missing one, throwing with its resource name. When every child is found, it builds the binding
 * with the root cast to ConstraintLayout. The one-argument inflate passes a null parent and no
 * attachment, so the root gets no layout parameters from a parent.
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
import com.privalix.kbe.customwidget.RegularTextView;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView a;

  @NonNull
  public final ImageView btnDialog;

  @NonNull
  public final RegularTextView textContectEmail;

  @NonNull
  public final RegularTextView textContectInfo;

  @NonNull
  public final BoldTextView textDialog;

  @NonNull
  public final BoldTextView textDialog1;

  private DialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView a,
      @NonNull ImageView btnDialog, @NonNull RegularTextView textContectEmail,
      @NonNull RegularTextView textContectInfo, @NonNull BoldTextView textDialog,
      @NonNull BoldTextView textDialog1) {
    this.rootView = rootView;
    this.a = a;
    this.btnDialog = btnDialog;
    this.textContectEmail = textContectEmail;
    this.textContectInfo = textContectInfo;
    this.textDialog = textDialog;
    this.textDialog1 = textDialog1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root attributes cannot be resolved against a container; use the
    // three-argument form when the view will live in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflation and attachment apart, so the view returned is always the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the ID that
      // failed. For example, if text_contect_info is absent, the message names that ID, and
      // text_dialog and text_dialog1 are never searched.
      id = R.id.a;
      ImageView a = rootView.findViewById(id);
      if (a == null) {
        break missingId;
      }

      id = R.id.btn_dialog;
      ImageView btnDialog = rootView.findViewById(id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.text_contect_email;
      RegularTextView textContectEmail = rootView.findViewById(id);
      if (textContectEmail == null) {
        break missingId;
      }

      id = R.id.text_contect_info;
      RegularTextView textContectInfo = rootView.findViewById(id);
      if (textContectInfo == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      BoldTextView textDialog = rootView.findViewById(id);
      if (textDialog == null) {
        break missingId;
      }

      id = R.id.text_dialog1;
      BoldTextView textDialog1 = rootView.findViewById(id);
      if (textDialog1 == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the inflated root to be a ConstraintLayout.
      return new DialogBinding((ConstraintLayout) rootView, a, btnDialog, textContectEmail,
          textContectInfo, textDialog, textDialog1);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
