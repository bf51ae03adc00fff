/*
 * Inflates or wraps a layout whose root is a CardView and resolves five child views, a
 * ConstraintLayout and four text views, into public final fields. bind verifies them in a fixed
 * order and throws on the first id that yields no view, naming it. getRoot hands back the
 * CardView, which is the view to add to a container.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.RegularTextView;

public final class NatficationAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final BoldTextView mid;

  @NonNull
  public final RegularTextView mobileLblTxt;

  @NonNull
  public final BoldTextView nameLblTxt;

  @NonNull
  public final RegularTextView timeLblTxt;

  /**
   * Private: instances only come from bind, after all five lookups have returned non-null views.
   */
  private NatficationAdapterBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraint, @NonNull BoldTextView mid,
      @NonNull RegularTextView mobileLblTxt, @NonNull BoldTextView nameLblTxt,
      @NonNull RegularTextView timeLblTxt) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.mid = mid;
    this.mobileLblTxt = mobileLblTxt;
    this.nameLblTxt = nameLblTxt;
    this.timeLblTxt = timeLblTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NatficationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NatficationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the CardView root. The addView call
    // afterwards gives the attached result for callers that ask for it, provided parent is
    // non-null.
    View root = inflater.inflate(R.layout.natfication_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to CardView means rootView must be a CardView, such as this layout's root, not an
   * arbitrary parent.
   */
  @NonNull
  public static NatficationAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if constraint, mid and mobileLblTxt are found but nameLblTxt is not, the break
    // leaves id at nameLblTxt, the message names it, and timeLblTxt is never checked.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mid;
      BoldTextView mid = rootView.findViewById(id);
      if (mid == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mobileLblTxt;
      RegularTextView mobileLblTxt = rootView.findViewById(id);
      if (mobileLblTxt == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.nameLblTxt;
      BoldTextView nameLblTxt = rootView.findViewById(id);
      if (nameLblTxt == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.timeLblTxt;
      RegularTextView timeLblTxt = rootView.findViewById(id);
      if (timeLblTxt == null) {
        break missingId;
      }

      return new NatficationAdapterBinding((CardView) rootView, constraint, mid, mobileLblTxt,
          nameLblTxt, timeLblTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
