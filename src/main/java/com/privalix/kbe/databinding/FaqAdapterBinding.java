/*
 * Binds the faq_adapter layout, rooted in a CardView, and exposes one ConstraintLayout and three
 * text views as fields. inflate builds the tree and passes it to bind. bind resolves constraint
 * through this package's R and the other three IDs through com.app.kbe.R, and every lookup
 * searches below the same root. All four must be present in the inflated tree; otherwise bind
 * throws and names the first one missing, in the order constraint, mid, mobileLblTxt, nameLblTxt.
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

public final class FaqAdapterBinding implements ViewBinding {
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

  private FaqAdapterBinding(@NonNull CardView rootView, @NonNull ConstraintLayout constraint,
      @NonNull BoldTextView mid, @NonNull RegularTextView mobileLblTxt,
      @NonNull BoldTextView nameLblTxt) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.mid = mid;
    this.mobileLblTxt = mobileLblTxt;
    this.nameLblTxt = nameLblTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater does not add the view; the branch below adds it only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.faq_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This ID comes from this package's R class, unlike the three lookups after it.
      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      // The ID constant is taken from com.app.kbe.R; findViewById matches the numeric value it
      // holds within this tree.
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

      // The cast requires the layout's root element to be a CardView.
      return new FaqAdapterBinding((CardView) rootView, constraint, mid, mobileLblTxt, nameLblTxt);
    }
    // The name lookup uses the root view's Resources, so the ID must be known to them for the
    // message to be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
