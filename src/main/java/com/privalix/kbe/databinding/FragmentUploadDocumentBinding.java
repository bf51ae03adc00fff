/*
 * Binds the fragment_upload_document layout to nine typed fields: a PowerSpinnerView with a
 * RegularTextView, a RegularButton, two ImageViews, three BoldTextView labels and an inner
 * ConstraintLayout. inflate builds the tree and hands it to bind, which finds each child by ID and
 * returns the holder, or throws naming the first child that is absent.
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
import com.skydoves.powerspinner.PowerSpinnerView;

public final class FragmentUploadDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView BackButton;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RegularButton mUpdate;

  @NonNull
  public final BoldTextView mtitle;

  @NonNull
  public final BoldTextView mtitleContry;

  @NonNull
  public final BoldTextView mtitleimageView2;

  @NonNull
  public final PowerSpinnerView spQ1;

  @NonNull
  public final RegularTextView spQ1title;

  /**
   * Only bind calls this, after every one of the nine lookups has returned a view.
   */
  private FragmentUploadDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView BackButton, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ImageView imageView2, @NonNull RegularButton mUpdate, @NonNull BoldTextView mtitle,
      @NonNull BoldTextView mtitleContry, @NonNull BoldTextView mtitleimageView2,
      @NonNull PowerSpinnerView spQ1, @NonNull RegularTextView spQ1title) {
    this.rootView = rootView;
    this.BackButton = BackButton;
    this.constraintLayout3 = constraintLayout3;
    this.imageView2 = imageView2;
    this.mUpdate = mUpdate;
    this.mtitle = mtitle;
    this.mtitleContry = mtitleContry;
    this.mtitleimageView2 = mtitleimageView2;
    this.spQ1 = spQ1;
    this.spQ1title = spQ1title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent, so the root is created detached and without container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the new root, not the parent; the
    // parent, when given, is used only for layout params, and attaching follows by hand.
    View root = inflater.inflate(R.layout.fragment_upload_document, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDocumentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, with id
    // left on the ID whose view came back null.
    missingId: {
      id = com.app.kbe.R.id.BackButton;
      ImageView BackButton = rootView.findViewById(id);
      if (BackButton == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mUpdate;
      RegularButton mUpdate = rootView.findViewById(id);
      if (mUpdate == null) {
        break missingId;
      }

      id = R.id.mtitle;
      BoldTextView mtitle = rootView.findViewById(id);
      if (mtitle == null) {
        break missingId;
      }

      id = R.id.mtitleContry;
      BoldTextView mtitleContry = rootView.findViewById(id);
      if (mtitleContry == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mtitleimageView2;
      BoldTextView mtitleimageView2 = rootView.findViewById(id);
      if (mtitleimageView2 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.spQ1;
      PowerSpinnerView spQ1 = rootView.findViewById(id);
      if (spQ1 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.spQ1title;
      RegularTextView spQ1title = rootView.findViewById(id);
      if (spQ1title == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast assumes the layout's top element is a
      // ConstraintLayout and throws otherwise.
      return new FragmentUploadDocumentBinding((ConstraintLayout) rootView, BackButton,
          constraintLayout3, imageView2, mUpdate, mtitle, mtitleContry, mtitleimageView2, spQ1,
          spQ1title);
    }
    // Maps the last tried id to its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
