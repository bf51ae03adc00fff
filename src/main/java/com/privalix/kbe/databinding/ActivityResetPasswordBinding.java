/*
 * Binds the views of the activity_reset_password layout into typed final fields. inflate inflates
 * the layout and passes its root to bind. bind checks each required view by id, throws a
 * NullPointerException naming the first one that is absent, and otherwise builds the instance
 * through the private constructor. The root must be a ConstraintLayout. It is stored both as
 * rootView, which getRoot returns, and as the public container field, which bind does not look up.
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
import com.privalix.kbe.customwidget.RegularEditText;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * The same object as rootView: bind casts the root for this field instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivShowConfPassword;

  @NonNull
  public final ImageView ivShowNewPasword;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final RegularButton login;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RegularEditText mConfPassword;

  @NonNull
  public final RegularEditText mNewPasword;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final BoldTextView titleusername;

  @NonNull
  public final BoldTextView titleusername1;

  /**
   * Stores its arguments unchecked. Only bind calls it, and only after all lookups have succeeded.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout container,
      @NonNull ImageView imageView, @NonNull ImageView ivShowConfPassword,
      @NonNull ImageView ivShowNewPasword, @NonNull ImageView loading, @NonNull RegularButton login,
      @NonNull ImageView logo, @NonNull RegularEditText mConfPassword,
      @NonNull RegularEditText mNewPasword, @NonNull BoldTextView title,
      @NonNull BoldTextView titleusername, @NonNull BoldTextView titleusername1) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.container = container;
    this.imageView = imageView;
    this.ivShowConfPassword = ivShowConfPassword;
    this.ivShowNewPasword = ivShowNewPasword;
    this.loading = loading;
    this.login = login;
    this.logo = logo;
    this.mConfPassword = mConfPassword;
    this.mNewPasword = mNewPasword;
    this.title = title;
    this.titleusername = titleusername;
    this.titleusername1 = titleusername1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root, and attaching happens separately
    // through addView. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. For
    // example, if imageView is absent, constraintLayout3 has already been found, and the error
    // names imageView.
    missingId: {
      id = com.app.kbe.R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(com.app.kbe.R.id.constraintLayout3);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // Needs no null check and leaves id unchanged. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown here, before any later lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = com.app.kbe.R.id.imageView;
      ImageView imageView = rootView.findViewById(com.app.kbe.R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.iv_showConfPassword;
      ImageView ivShowConfPassword = rootView.findViewById(com.app.kbe.R.id.iv_showConfPassword);
      if (ivShowConfPassword == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.iv_showNewPasword;
      ImageView ivShowNewPasword = rootView.findViewById(com.app.kbe.R.id.iv_showNewPasword);
      if (ivShowNewPasword == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.loading;
      ImageView loading = rootView.findViewById(com.app.kbe.R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.login;
      RegularButton login = rootView.findViewById(com.app.kbe.R.id.login);
      if (login == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(R.id.logo);
      if (logo == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mConfPassword;
      RegularEditText mConfPassword = rootView.findViewById(com.app.kbe.R.id.mConfPassword);
      if (mConfPassword == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mNewPasword;
      RegularEditText mNewPasword = rootView.findViewById(com.app.kbe.R.id.mNewPasword);
      if (mNewPasword == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleusername;
      BoldTextView titleusername = rootView.findViewById(R.id.titleusername);
      if (titleusername == null) {
        break missingId;
      }

      id = R.id.titleusername1;
      BoldTextView titleusername1 = rootView.findViewById(R.id.titleusername1);
      if (titleusername1 == null) {
        break missingId;
      }

      // All lookups passed. The root is cast again for rootView, so rootView and container are the
      // same object.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, constraintLayout3,
          container, imageView, ivShowConfPassword, ivShowNewPasword, loading, login, logo,
          mConfPassword, mNewPasword, title, titleusername, titleusername1);
    }
    // Resolves the failing id to its full resource name for the message. Unknown ids make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so every public field of a returned instance is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
