/*
 * Binds the FAQ layout. inflate loads R.layout.fragment_faq, and bind finds three child views: a
 * RecyclerView, an ImageView and a SwipeRefreshLayout. bind throws a NullPointerException that
 * names the first id it cannot find. The root is cast to FrameLayout, so the layout must have one
 * at the top.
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

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView faqRecyclerView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentFaqBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView faqRecyclerView, @NonNull ImageView loading,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.faqRecyclerView = faqRecyclerView;
    this.loading = loading;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.app.kbe.R.id.faqRecyclerView;
      RecyclerView faqRecyclerView = rootView.findViewById(id);
      if (faqRecyclerView == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.loading;
      ImageView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The id swipe_container fills the camel-cased field swipeContainer.
      id = com.app.kbe.R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // All three lookups succeeded. The three view arguments have distinct, unrelated types, so
      // passing them in the wrong order would not compile.
      return new FragmentFaqBinding((FrameLayout) rootView, faqRecyclerView, loading, swipeContainer);
    }
    // id here is the last one tried, such as faqRecyclerView's when the list is absent, since
    // later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
