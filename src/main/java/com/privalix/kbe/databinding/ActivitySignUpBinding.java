/*
 * Binds the views of the activity_sign_up layout, including its TabLayout and a
 * SwipeLockableViewPager, into typed final fields. inflate inflates the layout and hands the root
 * to bind. bind looks up each required view in field order, stops at the first missing one with a
 * NullPointerException naming its id, and otherwise passes everything to the private constructor.
 * The root must be a ConstraintLayout. It serves both as rootView, which getRoot returns, and as
 * the public container field.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.SwipeLockableViewPager;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView BackButton;

  @NonNull
  public final BoldTextView boldTextView1;

  @NonNull
  public final BoldTextView boldTextView2;

  @NonNull
  public final BoldTextView boldTextView3;

  @NonNull
  public final BoldTextView boldTextView4;

  /**
   * Not searched by id: bind assigns the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout customTab;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final ToggleButton toggleButton;

  /**
   * Typed as SwipeLockableViewPager, so the view with this id must be that class. bind's lookup
   * throws ClassCastException otherwise.
   */
  @NonNull
  public final SwipeLockableViewPager viewPager;

  /**
   * Stores its arguments as given. The guarantee that no field is null comes from bind, its only
   * caller.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView BackButton,
      @NonNull BoldTextView boldTextView1, @NonNull BoldTextView boldTextView2,
      @NonNull BoldTextView boldTextView3, @NonNull BoldTextView boldTextView4,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout customTab,
      @NonNull ImageView imageView, @NonNull ImageView loading, @NonNull ImageView logo,
      @NonNull TabLayout tabs, @NonNull BoldTextView title, @NonNull ToggleButton toggleButton,
      @NonNull SwipeLockableViewPager viewPager) {
    this.rootView = rootView;
    this.BackButton = BackButton;
    this.boldTextView1 = boldTextView1;
    this.boldTextView2 = boldTextView2;
    this.boldTextView3 = boldTextView3;
    this.boldTextView4 = boldTextView4;
    this.container = container;
    this.customTab = customTab;
    this.imageView = imageView;
    this.loading = loading;
    this.logo = logo;
    this.tabs = tabs;
    this.title = title;
    this.toggleButton = toggleButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no layout params from a container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, not the parent.
    // Attaching is done afterwards by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id takes that view's id, so break exits with id pointing at the view
    // that was null. Example: if boldTextView3 is absent, BackButton and the first two text views
    // were found, and the message names boldTextView3. Only when all lookups succeed is the return
    // inside the block reached.
    missingId: {
      id = com.app.kbe.R.id.BackButton;
      ImageView BackButton = rootView.findViewById(com.app.kbe.R.id.BackButton);
      if (BackButton == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.boldTextView1;
      BoldTextView boldTextView1 = rootView.findViewById(com.app.kbe.R.id.boldTextView1);
      if (boldTextView1 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.boldTextView2;
      BoldTextView boldTextView2 = rootView.findViewById(com.app.kbe.R.id.boldTextView2);
      if (boldTextView2 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.boldTextView3;
      BoldTextView boldTextView3 = rootView.findViewById(com.app.kbe.R.id.boldTextView3);
      if (boldTextView3 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.boldTextView4;
      BoldTextView boldTextView4 = rootView.findViewById(com.app.kbe.R.id.boldTextView4);
      if (boldTextView4 == null) {
        break missingId;
      }

      // Taken from the root without a lookup or null check, and id is left unchanged. A wrong root
      // type throws ClassCastException at this point.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.custom_tab;
      ConstraintLayout customTab = rootView.findViewById(R.id.custom_tab);
      if (customTab == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.imageView;
      ImageView imageView = rootView.findViewById(com.app.kbe.R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.loading;
      ImageView loading = rootView.findViewById(com.app.kbe.R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(R.id.logo);
      if (logo == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.tabs;
      TabLayout tabs = rootView.findViewById(com.app.kbe.R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.toggleButton;
      ToggleButton toggleButton = rootView.findViewById(com.app.kbe.R.id.toggleButton);
      if (toggleButton == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.view_pager;
      SwipeLockableViewPager viewPager = rootView.findViewById(com.app.kbe.R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast again for rootView, so rootView and container
      // refer to one object.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, BackButton, boldTextView1,
          boldTextView2, boldTextView3, boldTextView4, container, customTab, imageView, loading,
          logo, tabs, title, toggleButton, viewPager);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
