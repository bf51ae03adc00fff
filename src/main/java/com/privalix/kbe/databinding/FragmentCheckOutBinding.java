/*
 * Binds the checkout fragment's layout by inflating the layout resource or taking an existing
 * tree, then resolving its eight required child views by id into typed final fields. bind performs
 * all lookups before constructing anything, so a binding never exists with a missing view. The
 * first id that fails to resolve is reported in a NullPointerException instead. Callers read the
 * public fields directly and get the top-level ScrollView from getRoot.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.RegularButton;

public final class FragmentCheckOutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final RegularButton mPayment;

  @NonNull
  public final BoldTextView mTotalAmount;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final BoldTextView menutext;

  @NonNull
  public final BoldTextView textView4;

  @NonNull
  public final ConstraintLayout totalLayout;

  /**
   * Reachable only from bind, which supplies views it has already found non-null, in the same
   * order as the fields.
   */
  private FragmentCheckOutBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView cartRecyclerView, @NonNull ImageView loading,
      @NonNull RegularButton mPayment, @NonNull BoldTextView mTotalAmount,
      @NonNull ImageView menuIcon, @NonNull BoldTextView menutext,
      @NonNull BoldTextView textView4, @NonNull ConstraintLayout totalLayout) {
    this.rootView = rootView;
    this.cartRecyclerView = cartRecyclerView;
    this.loading = loading;
    this.mPayment = mPayment;
    this.mTotalAmount = mTotalAmount;
    this.menuIcon = menuIcon;
    this.menutext = menutext;
    this.textView4 = textView4;
    this.totalLayout = totalLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so the root is added to parent
    // before bind has checked its children.
    View root = inflater.inflate(R.layout.fragment_check_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, with both mPayment and
    // menutext absent, only the mPayment id reaches the message, because the later lookups are
    // skipped.
    missingId: {
      id = com.app.kbe.R.id.cartRecyclerView;
      RecyclerView cartRecyclerView = rootView.findViewById(id);
      if (cartRecyclerView == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.loading;
      ImageView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mPayment;
      RegularButton mPayment = rootView.findViewById(id);
      if (mPayment == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mTotalAmount;
      BoldTextView mTotalAmount = rootView.findViewById(id);
      if (mTotalAmount == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.menu_icon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.menutext;
      BoldTextView menutext = rootView.findViewById(id);
      if (menutext == null) {
        break missingId;
      }

      id = R.id.textView4;
      BoldTextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.total_layout;
      ConstraintLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      // Casting the root to ScrollView assumes the layout's top element is one; otherwise the cast
      // throws ClassCastException.
      return new FragmentCheckOutBinding((ScrollView) rootView, cartRecyclerView, loading, mPayment,
          mTotalAmount, menuIcon, menutext, textView4, totalLayout);
    }
    // Reached only by a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
