/*
 * Holds typed references to the views of the activity_main layout, so callers do not need their
 * own findViewById calls. Either inflate overload inflates the layout and hands its root to bind;
 * a caller can also pass an already inflated root to bind directly. bind looks up each required
 * child by id and throws a NullPointerException naming the first id it cannot find. Otherwise it
 * passes every view to the private constructor. The root must be a DrawerLayout, and it is stored
 * twice: as rootView, which getRoot returns, and as navDrawer.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;

/**
 * Instances come only from inflate or bind, and every field is final, so a binding stays tied to
 * the view tree it was built from. bind reaches the constructor only after each looked-up view has
 * passed its null check.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as navDrawer, because bind
   * casts the one root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout botomNavgationView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ImageView btoIcon;

  @NonNull
  public final ImageView btoIcon1;

  @NonNull
  public final ImageView btoIcon2;

  @NonNull
  public final ImageView btoIcon3;

  /**
   * The four btoSelect fields are typed as plain View, so callers get only View methods from them
   * without a cast.
   */
  @NonNull
  public final View btoSelect;

  @NonNull
  public final View btoSelect1;

  @NonNull
  public final View btoSelect2;

  @NonNull
  public final View btoSelect3;

  @NonNull
  public final BoldTextView btoTitle;

  @NonNull
  public final BoldTextView btoTitle1;

  @NonNull
  public final BoldTextView btoTitle2;

  @NonNull
  public final BoldTextView btoTitle3;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final BoldTextView mTitle;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView menuNotfication;

  @NonNull
  public final ImageView menuNotficationIcon;

  /**
   * Not found by id: bind takes it from the root view itself, so it always refers to the same
   * DrawerLayout as getRoot.
   */
  @NonNull
  public final DrawerLayout navDrawer;

  @NonNull
  public final LinearLayout navigationHome;

  @NonNull
  public final LinearLayout navigationMyTransfers;

  @NonNull
  public final LinearLayout navigationPromotions;

  @NonNull
  public final LinearLayout navigationSettings;

  @NonNull
  public final ConstraintLayout notficationLay;

  @NonNull
  public final NavigationView sidNav;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final BoldTextView txtCount;

  @NonNull
  public final BoldTextView txtNotficationCount;

  /**
   * Stores its arguments without checks. The non-null guarantee of every field rests on bind, the
   * only caller.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout botomNavgationView, @NonNull BottomAppBar bottomAppBar,
      @NonNull ImageView btoIcon, @NonNull ImageView btoIcon1, @NonNull ImageView btoIcon2,
      @NonNull ImageView btoIcon3, @NonNull View btoSelect, @NonNull View btoSelect1,
      @NonNull View btoSelect2, @NonNull View btoSelect3, @NonNull BoldTextView btoTitle,
      @NonNull BoldTextView btoTitle1, @NonNull BoldTextView btoTitle2,
      @NonNull BoldTextView btoTitle3, @NonNull LinearLayout container,
      @NonNull FloatingActionButton fab, @NonNull ImageView loading,
      @NonNull ConstraintLayout loadingContainer, @NonNull BoldTextView mTitle,
      @NonNull ImageView menuIcon, @NonNull ImageView menuNotfication,
      @NonNull ImageView menuNotficationIcon, @NonNull DrawerLayout navDrawer,
      @NonNull LinearLayout navigationHome, @NonNull LinearLayout navigationMyTransfers,
      @NonNull LinearLayout navigationPromotions, @NonNull LinearLayout navigationSettings,
      @NonNull ConstraintLayout notficationLay, @NonNull NavigationView sidNav,
      @NonNull ToggleButton toggleButton, @NonNull LinearLayout topBar,
      @NonNull BoldTextView txtCount, @NonNull BoldTextView txtNotficationCount) {
    this.rootView = rootView;
    this.botomNavgationView = botomNavgationView;
    this.bottomAppBar = bottomAppBar;
    this.btoIcon = btoIcon;
    this.btoIcon1 = btoIcon1;
    this.btoIcon2 = btoIcon2;
    this.btoIcon3 = btoIcon3;
    this.btoSelect = btoSelect;
    this.btoSelect1 = btoSelect1;
    this.btoSelect2 = btoSelect2;
    this.btoSelect3 = btoSelect3;
    this.btoTitle = btoTitle;
    this.btoTitle1 = btoTitle1;
    this.btoTitle2 = btoTitle2;
    this.btoTitle3 = btoTitle3;
    this.container = container;
    this.fab = fab;
    this.loading = loading;
    this.loadingContainer = loadingContainer;
    this.mTitle = mTitle;
    this.menuIcon = menuIcon;
    this.menuNotfication = menuNotfication;
    this.menuNotficationIcon = menuNotficationIcon;
    this.navDrawer = navDrawer;
    this.navigationHome = navigationHome;
    this.navigationMyTransfers = navigationMyTransfers;
    this.navigationPromotions = navigationPromotions;
    this.navigationSettings = navigationSettings;
    this.notficationLay = notficationLay;
    this.sidNav = sidNav;
    this.toggleButton = toggleButton;
    this.topBar = topBar;
    this.txtCount = txtCount;
    this.txtNotficationCount = txtNotficationCount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With true it
    // would return the parent instead of the layout root, and bind needs the layout root. Here the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup. When a lookup returns null, break leaves the
    // block with id still naming that view, and control skips the return and falls through to the
    // throw. Example: if bto_icon1 is absent, the three lookups before it have succeeded, and the
    // error names bto_icon1. Only a run where all lookups succeed reaches the return.
    missingId: {
      id = com.app.kbe.R.id.botom_navgation_view;
      // findViewById searches rootView and all its descendants and returns the first match. If the
      // layout repeats an id, the first view found in that search is the one bound.
      CoordinatorLayout botomNavgationView = rootView.findViewById(com.app.kbe.R.id.botom_navgation_view);
      if (botomNavgationView == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.bottomAppBar;
      BottomAppBar bottomAppBar = rootView.findViewById(com.app.kbe.R.id.bottomAppBar);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.bto_icon;
      ImageView btoIcon = rootView.findViewById(com.app.kbe.R.id.bto_icon);
      if (btoIcon == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.bto_icon1;
      ImageView btoIcon1 = rootView.findViewById(com.app.kbe.R.id.bto_icon1);
      if (btoIcon1 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.bto_icon2;
      ImageView btoIcon2 = rootView.findViewById(com.app.kbe.R.id.bto_icon2);
      if (btoIcon2 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.bto_icon3;
      ImageView btoIcon3 = rootView.findViewById(com.app.kbe.R.id.bto_icon3);
      if (btoIcon3 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.bto_select;
      View btoSelect = rootView.findViewById(com.app.kbe.R.id.bto_select);
      if (btoSelect == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.bto_select1;
      View btoSelect1 = rootView.findViewById(com.app.kbe.R.id.bto_select1);
      if (btoSelect1 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.bto_select2;
      View btoSelect2 = rootView.findViewById(com.app.kbe.R.id.bto_select2);
      if (btoSelect2 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.bto_select3;
      View btoSelect3 = rootView.findViewById(com.app.kbe.R.id.bto_select3);
      if (btoSelect3 == null) {
        break missingId;
      }

      id = R.id.bto_title;
      BoldTextView btoTitle = rootView.findViewById(R.id.bto_title);
      if (btoTitle == null) {
        break missingId;
      }

      id = R.id.bto_title1;
      BoldTextView btoTitle1 = rootView.findViewById(R.id.bto_title1);
      if (btoTitle1 == null) {
        break missingId;
      }

      id = R.id.bto_title2;
      BoldTextView btoTitle2 = rootView.findViewById(R.id.bto_title2);
      if (btoTitle2 == null) {
        break missingId;
      }

      id = R.id.bto_title3;
      BoldTextView btoTitle3 = rootView.findViewById(R.id.bto_title3);
      if (btoTitle3 == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.fab;
      FloatingActionButton fab = rootView.findViewById(com.app.kbe.R.id.fab);
      if (fab == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.loading;
      ImageView loading = rootView.findViewById(com.app.kbe.R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.loading_container;
      ConstraintLayout loadingContainer = rootView.findViewById(com.app.kbe.R.id.loading_container);
      if (loadingContainer == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mTitle;
      BoldTextView mTitle = rootView.findViewById(com.app.kbe.R.id.mTitle);
      if (mTitle == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.menu_icon;
      ImageView menuIcon = rootView.findViewById(com.app.kbe.R.id.menu_icon);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_notfication;
      ImageView menuNotfication = rootView.findViewById(R.id.menu_notfication);
      if (menuNotfication == null) {
        break missingId;
      }

      id = R.id.menu_notfication_icon;
      ImageView menuNotficationIcon = rootView.findViewById(R.id.menu_notfication_icon);
      if (menuNotficationIcon == null) {
        break missingId;
      }

      // The root is not a child, so it needs no lookup or null check and id is left unchanged.
      // This cast and the one at the return act on the same object.
      DrawerLayout navDrawer = (DrawerLayout) rootView;

      id = com.app.kbe.R.id.navigation_home;
      LinearLayout navigationHome = rootView.findViewById(com.app.kbe.R.id.navigation_home);
      if (navigationHome == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.navigation_my_transfers;
      LinearLayout navigationMyTransfers = rootView.findViewById(com.app.kbe.R.id.navigation_my_transfers);
      if (navigationMyTransfers == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.navigation_promotions;
      LinearLayout navigationPromotions = rootView.findViewById(com.app.kbe.R.id.navigation_promotions);
      if (navigationPromotions == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.navigation_Settings;
      LinearLayout navigationSettings = rootView.findViewById(com.app.kbe.R.id.navigation_Settings);
      if (navigationSettings == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.notfication_lay;
      ConstraintLayout notficationLay = rootView.findViewById(com.app.kbe.R.id.notfication_lay);
      if (notficationLay == null) {
        break missingId;
      }

      id = R.id.sid_nav;
      NavigationView sidNav = rootView.findViewById(R.id.sid_nav);
      if (sidNav == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.toggleButton;
      ToggleButton toggleButton = rootView.findViewById(com.app.kbe.R.id.toggleButton);
      if (toggleButton == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.top_bar;
      LinearLayout topBar = rootView.findViewById(com.app.kbe.R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.txt_count;
      BoldTextView txtCount = rootView.findViewById(com.app.kbe.R.id.txt_count);
      if (txtCount == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.txt_notfication_count;
      BoldTextView txtNotficationCount = rootView.findViewById(com.app.kbe.R.id.txt_notfication_count);
      if (txtNotficationCount == null) {
        break missingId;
      }

      // Reached only when every lookup was non-null. The root is cast again for the rootView
      // argument, which is why rootView and navDrawer end up identical.
      return new ActivityMainBinding((DrawerLayout) rootView, botomNavgationView, bottomAppBar,
          btoIcon, btoIcon1, btoIcon2, btoIcon3, btoSelect, btoSelect1, btoSelect2, btoSelect3,
          btoTitle, btoTitle1, btoTitle2, btoTitle3, container, fab, loading, loadingContainer,
          mTitle, menuIcon, menuNotfication, menuNotficationIcon, navDrawer, navigationHome,
          navigationMyTransfers, navigationPromotions, navigationSettings, notficationLay, sidNav,
          toggleButton, topBar, txtCount, txtNotficationCount);
    }
    // Turns the numeric id into its full resource name in package:type/entry form for the message.
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning a partly filled binding means callers never see a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
