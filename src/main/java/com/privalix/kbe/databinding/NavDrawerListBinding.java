/*
 * Inflates or wraps a layout rooted in a LinearLayout and resolves nine child views, among them a
 * RecyclerView and a ToggleButton, into public final fields. The two inflate overloads differ only
 * in whether a parent is supplied; both inflate unattached and finish in bind. bind walks the ids
 * in declaration order and throws on the first one with no matching view, so a returned binding
 * has every field non-null.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;

public final class NavDrawerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView menuClose;

  @NonNull
  public final LinearLayout menuLogOut;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcvDrawerMenu;

  @NonNull
  public final ToggleButton toggleButton1;

  @NonNull
  public final BoldTextView txtMenu;

  @NonNull
  public final BoldTextView txtTime;

  @NonNull
  public final BoldTextView welcomeName;

  /**
   * Called only from bind once all nine lookups have succeeded; it stores the references without
   * further checks.
   */
  private NavDrawerListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgIcon,
      @NonNull ImageView menuClose, @NonNull LinearLayout menuLogOut,
      @NonNull RecyclerView rcvDrawerMenu, @NonNull ToggleButton toggleButton1,
      @NonNull BoldTextView txtMenu, @NonNull BoldTextView txtTime,
      @NonNull BoldTextView welcomeName) {
    this.rootView = rootView;
    this.container = container;
    this.imgIcon = imgIcon;
    this.menuClose = menuClose;
    this.menuLogOut = menuLogOut;
    this.rcvDrawerMenu = rcvDrawerMenu;
    this.toggleButton1 = toggleButton1;
    this.txtMenu = txtMenu;
    this.txtTime = txtTime;
    this.welcomeName = welcomeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes, and no view is attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's root; the requested
    // attach is done below instead.
    View root = inflater.inflate(R.layout.nav_drawer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to LinearLayout when the binding is built, so it has to be a LinearLayout,
   * such as this layout's root.
   */
  @NonNull
  public static NavDrawerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If container, img_icon and menu_close resolve but menuLogOut
    // does not, id stays at menuLogOut, the exception names it, and the five views after it are
    // never searched.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.menu_close;
      ImageView menuClose = rootView.findViewById(id);
      if (menuClose == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.menuLogOut;
      LinearLayout menuLogOut = rootView.findViewById(id);
      if (menuLogOut == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.rcv_drawer_menu;
      RecyclerView rcvDrawerMenu = rootView.findViewById(id);
      if (rcvDrawerMenu == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.toggleButton1;
      ToggleButton toggleButton1 = rootView.findViewById(id);
      if (toggleButton1 == null) {
        break missingId;
      }

      id = R.id.txt_menu;
      BoldTextView txtMenu = rootView.findViewById(id);
      if (txtMenu == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.txt_time;
      BoldTextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.welcome_name;
      BoldTextView welcomeName = rootView.findViewById(id);
      if (welcomeName == null) {
        break missingId;
      }

      return new NavDrawerListBinding((LinearLayout) rootView, container, imgIcon, menuClose,
          menuLogOut, rcvDrawerMenu, toggleButton1, txtMenu, txtTime, welcomeName);
    }
    // id here is always the failing lookup's id, because the only exit from the block other than
    // the return is a break right after a null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
