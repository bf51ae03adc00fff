package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;

/**
 * A view binding class for the layout file 'toolbar.xml'.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutBack;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final LinearLayout toolBar;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayoutBack,
      @NonNull TextView textViewTitle, @NonNull LinearLayout toolBar) {
    this.rootView = rootView;
    this.linearLayoutBack = linearLayoutBack;
    this.textViewTitle = textViewTitle;
    this.toolBar = toolBar;
  }

  /**
   * Returns the root view of the inflated binding layout.
   * @return The rootView, which is always the outermost view of the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the binding layout.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the binding layout, adding it to the parent if specified.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view provided in <var>rootView</var> to a new instance of the layout
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id naming the first
    // missing view for the error message.
    missingId: {
      id = com.app.kbe.R.id.linearLayoutBack;
      LinearLayout linearLayoutBack = (LinearLayout) rootView.findViewById(id);
      if (linearLayoutBack == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.textViewTitle;
      TextView textViewTitle = (TextView) rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root itself is the toolbar, so rootView and toolBar reference the same LinearLayout;
      // another root type throws ClassCastException.
      LinearLayout toolBar = (LinearLayout) rootView;

      return new ToolbarBinding(toolBar, linearLayoutBack, textViewTitle, toolBar);
    }
    // The full resource name identifies which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
