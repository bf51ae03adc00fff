/*
 * Wraps a layout rooted in a ConstraintLayout and exposes its ListView once bind confirms that it
 * exists.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;

public final class Row1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listView;

  private Row1Binding(@NonNull ConstraintLayout rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Row1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so nothing is added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Row1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row1, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Row1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.

    int id;
    // If listView is missing, the break leaves id at R.id.listView and the exception below names
    // it; otherwise the root is cast to ConstraintLayout and wrapped.
    missingId: {
      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      return new Row1Binding((ConstraintLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
