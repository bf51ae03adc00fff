/*
 * Binds the custom_layout layout, whose LinearLayout root contains three image views, a
 * RelativeLayout and a ViewPager2. inflate inflates the layout and hands the root to bind. bind
 * resolves the children by id in a fixed order and throws on the first one missing. The root is
 * exposed twice, through getRoot and through dilgLay, both pointing at the same object.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.privalix.kbe.R;

public final class CustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is always the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout dilgLay;

  @NonNull
  public final ImageView mBack;

  @NonNull
  public final ImageView mForword;

  @NonNull
  public final ImageView menuClose;

  @NonNull
  public final RelativeLayout subServiceListViewCont;

  @NonNull
  public final ViewPager2 viewPager;

  private CustomLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dilgLay,
      @NonNull ImageView mBack, @NonNull ImageView mForword, @NonNull ImageView menuClose,
      @NonNull RelativeLayout subServiceListViewCont, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dilgLay = dilgLay;
    this.mBack = mBack;
    this.mForword = mForword;
    this.menuClose = menuClose;
    this.subServiceListViewCont = subServiceListViewCont;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root rather than parent; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static CustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly rather than found, so a root that is not a LinearLayout throws
      // ClassCastException here before any lookup runs.
      LinearLayout dilgLay = (LinearLayout) rootView;

      // From here each lookup first records its id, so a break leaves id naming the view that was
      // not found. With mBack present and mForword absent, the message names mForword's id.
      id = R.id.mBack;
      ImageView mBack = rootView.findViewById(id);
      if (mBack == null) {
        break missingId;
      }

      id = R.id.mForword;
      ImageView mForword = rootView.findViewById(id);
      if (mForword == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.menu_close;
      ImageView menuClose = rootView.findViewById(id);
      if (menuClose == null) {
        break missingId;
      }

      id = R.id.sub_service_list_view_cont;
      RelativeLayout subServiceListViewCont = rootView.findViewById(id);
      if (subServiceListViewCont == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new CustomLayoutBinding((LinearLayout) rootView, dilgLay, mBack, mForword, menuClose,
          subServiceListViewCont, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
