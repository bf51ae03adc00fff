package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.RegularTextView;

import java.util.Objects;

/**
 * A view binding class for the layout file 'simple_list_item_1.xml'.
 */
public final class SimpleListItem1Binding implements ViewBinding {
  @NonNull
  private final RegularTextView rootView;

  @NonNull
  public final RegularTextView text1;

  private SimpleListItem1Binding(@NonNull RegularTextView rootView, @NonNull RegularTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  /**
   * Returns the root view of the inflated binding layout.
   * @return The rootView, which is always the outermost view of the layout.
   */
  @Override
  @NonNull
  public RegularTextView getRoot() {
    return rootView;
  }

  /**
   * Inflates the binding layout.
   */
  @NonNull
  public static SimpleListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the binding layout, adding it to the parent if specified.
   */
  @NonNull
  public static SimpleListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching happens below, so the
    // returned root is the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.simple_list_item_1, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view provided in <var>rootView</var> to a new instance of the layout
   */
  @NonNull
  public static SimpleListItem1Binding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The layout's root is the text view itself, so no lookup is needed; any other root type
    // throws ClassCastException here.
    RegularTextView text1 = (RegularTextView) rootView;

    // Root and text1 are the same object.
    return new SimpleListItem1Binding(text1, text1);
  }
}
