/*
 * Holds typed references to the promotions layout's FrameLayout root and its three widgets: a
 * RecyclerView, an ImageView and a SwipeRefreshLayout. inflate builds the tree and passes its root
 * to bind, which looks up each id and throws on the first one that is absent, so the constructor
 * runs only with all views present.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;

public final class FragmentPromotionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView PromoRecyclerView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentPromotionsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView PromoRecyclerView, @NonNull ImageView loading,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.PromoRecyclerView = PromoRecyclerView;
    this.loading = loading;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root; attaching happens
    // below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.app.kbe.R.id.PromoRecyclerView;
      RecyclerView PromoRecyclerView = rootView.findViewById(id);
      if (PromoRecyclerView == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.loading;
      ImageView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The resource id is swipe_container while the field is swipeContainer, so search layout
      // files by the id spelling shown here.
      id = com.app.kbe.R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentPromotionsBinding((FrameLayout) rootView, PromoRecyclerView, loading,
          swipeContainer);
    }
    // Only the first missing id is named; for example, if loading is absent, the message names
    // id/loading and swipe_container is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
