/*
 * Wraps the cart fragment's view tree in an object with one typed, non-null field per required
 * child view. Either inflate overload builds the tree from the layout resource and passes its root
 * to bind. bind searches the tree for each child by id and builds the binding only after every
 * lookup has succeeded; otherwise it throws, naming the first id it could not find. All references
 * are final and set once, so they keep pointing at the views found at bind time.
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

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract with the
   * narrower ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final RegularButton mCheckout;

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
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private FragmentCartBinding(@NonNull ScrollView rootView, @NonNull RecyclerView cartRecyclerView,
      @NonNull ImageView loading, @NonNull RegularButton mCheckout,
      @NonNull BoldTextView mTotalAmount, @NonNull ImageView menuIcon,
      @NonNull BoldTextView menutext, @NonNull BoldTextView textView4,
      @NonNull ConstraintLayout totalLayout) {
    this.rootView = rootView;
    this.cartRecyclerView = cartRecyclerView;
    this.loading = loading;
    this.mCheckout = mCheckout;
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
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is passed only so it can generate layout
    // params for the root, and the root is added separately below, before bind runs.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path with id still holding the failed lookup.
    // For example, if mCheckout is absent, the first two lookups succeed and the message names the
    // mCheckout id.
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

      id = com.app.kbe.R.id.mCheckout;
      RegularButton mCheckout = rootView.findViewById(id);
      if (mCheckout == null) {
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

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException even when every child was found.
      return new FragmentCartBinding((ScrollView) rootView, cartRecyclerView, loading, mCheckout,
          mTotalAmount, menuIcon, menutext, textView4, totalLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
