/*
 * Binds the fragment_upload_civil_id layout to ten typed fields: three RegularButtons, two nested
 * ConstraintLayouts, two ImageViews and three BoldTextView labels. Both inflate overloads produce
 * a root, attached or detached, and pass it to bind, which resolves each field once by ID and
 * returns them in one immutable holder. Binding stops at the first missing view with a
 * NullPointerException that names it.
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

public final class FragmentUploadCivilIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularButton btnNext;

  @NonNull
  public final RegularButton btnback;

  @NonNull
  public final RegularButton btnfrant;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final BoldTextView mtitlecivileupload;

  @NonNull
  public final BoldTextView mtitleimageView1;

  @NonNull
  public final BoldTextView mtitleimageView2;

  /**
   * Private; instances are produced only by bind, once every child has been found.
   */
  private FragmentUploadCivilIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularButton btnNext, @NonNull RegularButton btnback,
      @NonNull RegularButton btnfrant, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull BoldTextView mtitlecivileupload,
      @NonNull BoldTextView mtitleimageView1, @NonNull BoldTextView mtitleimageView2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnback = btnback;
    this.btnfrant = btnfrant;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout3 = constraintLayout3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.mtitlecivileupload = mtitlecivileupload;
    this.mtitleimageView1 = mtitleimageView1;
    this.mtitleimageView2 = mtitleimageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadCivilIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent; the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadCivilIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the new root instead of the parent,
    // and a given parent still shapes the root's layout params; attaching, if requested, is done
    // next by hand.
    View root = inflater.inflate(R.layout.fragment_upload_civil_id, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadCivilIdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each step sets id before its lookup, so a null lookup can break out here and leave id naming
    // exactly the view that could not be found.
    missingId: {
      id = com.app.kbe.R.id.btnNext;
      RegularButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.btnback;
      RegularButton btnback = rootView.findViewById(id);
      if (btnback == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.btnfrant;
      RegularButton btnfrant = rootView.findViewById(id);
      if (btnfrant == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = rootView.findViewById(id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.mtitlecivileupload;
      BoldTextView mtitlecivileupload = rootView.findViewById(id);
      if (mtitlecivileupload == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mtitleimageView1;
      BoldTextView mtitleimageView1 = rootView.findViewById(id);
      if (mtitleimageView1 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mtitleimageView2;
      BoldTextView mtitleimageView2 = rootView.findViewById(id);
      if (mtitleimageView2 == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentUploadCivilIdBinding((ConstraintLayout) rootView, btnNext, btnback,
          btnfrant, constraintLayout1, constraintLayout3, imageView1, imageView2, mtitlecivileupload,
          mtitleimageView1, mtitleimageView2);
    }
    // getResourceName gives a readable name for the last tried id, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
