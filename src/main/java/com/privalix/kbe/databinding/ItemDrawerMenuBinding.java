/*
 * Inflates or wraps a layout rooted in a LinearLayout and resolves three child views into public
 * fields: an icon, an inner LinearLayout and a text view. Both inflate paths run bind, which
 * throws naming the first id not found, so a returned binding always has all three set.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.MediumTextView;

public final class ItemDrawerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout linMenuContainer;

  @NonNull
  public final MediumTextView txtMenu;

  private ItemDrawerMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout linMenuContainer, @NonNull MediumTextView txtMenu) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.linMenuContainer = linMenuContainer;
    this.txtMenu = txtMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the layout root, not the parent that
    // inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.item_drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout, so binding a view of any other type fails with
   * ClassCastException.
   */
  @NonNull
  public static ItemDrawerMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If img_icon resolves but lin_menu_container does not, the break leaves id at
    // lin_menu_container and txt_menu is never looked up.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lin_menu_container;
      LinearLayout linMenuContainer = rootView.findViewById(id);
      if (linMenuContainer == null) {
        break missingId;
      }

      id = R.id.txt_menu;
      MediumTextView txtMenu = rootView.findViewById(id);
      if (txtMenu == null) {
        break missingId;
      }

      return new ItemDrawerMenuBinding((LinearLayout) rootView, imgIcon, linMenuContainer, txtMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
