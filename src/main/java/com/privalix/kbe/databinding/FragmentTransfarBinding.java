/*
 * Holds typed references to the thirteen children of the fragment_transfar layout: three
 * RegularEditText fields, a RegularButton, four ImageViews, four BoldTextView labels and a
 * RecyclerView. Instances come only from inflate or bind; inflate builds the tree and forwards it
 * to bind, which looks up every child by ID and either returns the filled holder or throws, naming
 * the first child it cannot find. All fields are final, so a holder always refers to the one tree
 * it was built from.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.RegularButton;
import com.privalix.kbe.customwidget.RegularEditText;

public final class FragmentTransfarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView evnt1;

  @NonNull
  public final ImageView evnt2;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final RegularEditText mBranchAuto;

  @NonNull
  public final RegularButton mCheckout;

  @NonNull
  public final RegularEditText mFromdate;

  @NonNull
  public final RegularEditText mTodate;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final BoldTextView menutext;

  @NonNull
  public final BoldTextView mtitlebnf;

  @NonNull
  public final BoldTextView mtitlefrom;

  @NonNull
  public final BoldTextView mtitleto;

  @NonNull
  public final RecyclerView transferRecyclerView;

  /**
   * Private, so the only way to obtain an instance is through bind, after all thirteen lookups
   * succeed.
   */
  private FragmentTransfarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView evnt1,
      @NonNull ImageView evnt2, @NonNull ImageView loading, @NonNull RegularEditText mBranchAuto,
      @NonNull RegularButton mCheckout, @NonNull RegularEditText mFromdate,
      @NonNull RegularEditText mTodate, @NonNull ImageView menuIcon, @NonNull BoldTextView menutext,
      @NonNull BoldTextView mtitlebnf, @NonNull BoldTextView mtitlefrom,
      @NonNull BoldTextView mtitleto, @NonNull RecyclerView transferRecyclerView) {
    this.rootView = rootView;
    this.evnt1 = evnt1;
    this.evnt2 = evnt2;
    this.loading = loading;
    this.mBranchAuto = mBranchAuto;
    this.mCheckout = mCheckout;
    this.mFromdate = mFromdate;
    this.mTodate = mTodate;
    this.menuIcon = menuIcon;
    this.menutext = menutext;
    this.mtitlebnf = mtitlebnf;
    this.mtitlefrom = mtitlefrom;
    this.mtitleto = mtitleto;
    this.transferRecyclerView = transferRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransfarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root carries no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransfarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent;
    // that root is what bind needs, and the parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.fragment_transfar, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransfarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup assigns id before searching, so when a null result breaks out of the labelled
    // block, the last value of id identifies the missing view without extra bookkeeping.
    missingId: {
      id = com.app.kbe.R.id.evnt1;
      ImageView evnt1 = rootView.findViewById(id);
      if (evnt1 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.evnt2;
      ImageView evnt2 = rootView.findViewById(id);
      if (evnt2 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.loading;
      ImageView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mBranchAuto;
      RegularEditText mBranchAuto = rootView.findViewById(id);
      if (mBranchAuto == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mCheckout;
      RegularButton mCheckout = rootView.findViewById(id);
      if (mCheckout == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mFromdate;
      RegularEditText mFromdate = rootView.findViewById(id);
      if (mFromdate == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mTodate;
      RegularEditText mTodate = rootView.findViewById(id);
      if (mTodate == null) {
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

      id = R.id.mtitlebnf;
      BoldTextView mtitlebnf = rootView.findViewById(id);
      if (mtitlebnf == null) {
        break missingId;
      }

      id = R.id.mtitlefrom;
      BoldTextView mtitlefrom = rootView.findViewById(id);
      if (mtitlefrom == null) {
        break missingId;
      }

      id = R.id.mtitleto;
      BoldTextView mtitleto = rootView.findViewById(id);
      if (mtitleto == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.transferRecyclerView;
      RecyclerView transferRecyclerView = rootView.findViewById(id);
      if (transferRecyclerView == null) {
        break missingId;
      }

      // Runs only once all thirteen lookups are non-null; the unchecked cast needs the layout's
      // top element to be a ConstraintLayout.
      return new FragmentTransfarBinding((ConstraintLayout) rootView, evnt1, evnt2, loading,
          mBranchAuto, mCheckout, mFromdate, mTodate, menuIcon, menutext, mtitlebnf, mtitlefrom,
          mtitleto, transferRecyclerView);
    }
    // The resource name replaces the bare integer in the message, so a missing view is reported by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
