/*
 * Maps the contact-information layout onto typed fields: two RegularButtons, a LinearLayout, seven
 * RegularEditText fields and seven BoldTextView titles. inflate builds the view tree from the
 * layout resource and delegates to bind, which finds each of the seventeen children by id under
 * the root. bind calls the private constructor only when all lookups succeed, so every public
 * field is non-null for the life of the binding. A missing child aborts with a
 * NullPointerException naming that id's resource, and getRoot returns the ScrollView the tree was
 * bound from.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.RegularButton;
import com.privalix.kbe.customwidget.RegularEditText;

public final class FragmentContactInformationBinding implements ViewBinding {
  /**
   * Private and final; the only way out is getRoot, so callers cannot swap the root after binding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RegularButton btnBack;

  @NonNull
  public final RegularButton btnNext;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RegularEditText mArea;

  @NonNull
  public final RegularEditText mBlock;

  @NonNull
  public final RegularEditText mBuilding;

  @NonNull
  public final RegularEditText mEmail;

  @NonNull
  public final RegularEditText mFlat;

  @NonNull
  public final RegularEditText mFloor;

  @NonNull
  public final RegularEditText mStreet;

  @NonNull
  public final BoldTextView mtitleArea;

  @NonNull
  public final BoldTextView mtitleBlock;

  @NonNull
  public final BoldTextView mtitleBuildingt;

  @NonNull
  public final BoldTextView mtitleEmail;

  @NonNull
  public final BoldTextView mtitleFlat;

  @NonNull
  public final BoldTextView mtitleFloor;

  @NonNull
  public final BoldTextView mtitleStreet;

  /**
   * Takes the eighteen views in the order bind finds them, root first. Being private, it cannot be
   * reached with views that skipped the null checks.
   */
  private FragmentContactInformationBinding(@NonNull ScrollView rootView,
      @NonNull RegularButton btnBack, @NonNull RegularButton btnNext,
      @NonNull LinearLayout linearLayout, @NonNull RegularEditText mArea,
      @NonNull RegularEditText mBlock, @NonNull RegularEditText mBuilding,
      @NonNull RegularEditText mEmail, @NonNull RegularEditText mFlat,
      @NonNull RegularEditText mFloor, @NonNull RegularEditText mStreet,
      @NonNull BoldTextView mtitleArea, @NonNull BoldTextView mtitleBlock,
      @NonNull BoldTextView mtitleBuildingt, @NonNull BoldTextView mtitleEmail,
      @NonNull BoldTextView mtitleFlat, @NonNull BoldTextView mtitleFloor,
      @NonNull BoldTextView mtitleStreet) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.linearLayout = linearLayout;
    this.mArea = mArea;
    this.mBlock = mBlock;
    this.mBuilding = mBuilding;
    this.mEmail = mEmail;
    this.mFlat = mFlat;
    this.mFloor = mFloor;
    this.mStreet = mStreet;
    this.mtitleArea = mtitleArea;
    this.mtitleBlock = mtitleBlock;
    this.mtitleBuildingt = mtitleBuildingt;
    this.mtitleEmail = mtitleEmail;
    this.mtitleFlat = mtitleFlat;
    this.mtitleFloor = mtitleFloor;
    this.mtitleStreet = mtitleStreet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, and the root is added by hand below. A true flag
    // therefore still returns the binding rather than the parent.
    View root = inflater.inflate(R.layout.fragment_contact_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If mEmail is absent, the six lookups before it succeed, id then holds the mEmail id, and the
    // break skips every later lookup and the return.
    missingId: {
      id = com.app.kbe.R.id.btnBack;
      RegularButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.btnNext;
      RegularButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mArea;
      RegularEditText mArea = rootView.findViewById(id);
      if (mArea == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mBlock;
      RegularEditText mBlock = rootView.findViewById(id);
      if (mBlock == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mBuilding;
      RegularEditText mBuilding = rootView.findViewById(id);
      if (mBuilding == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mEmail;
      RegularEditText mEmail = rootView.findViewById(id);
      if (mEmail == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mFlat;
      RegularEditText mFlat = rootView.findViewById(id);
      if (mFlat == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mFloor;
      RegularEditText mFloor = rootView.findViewById(id);
      if (mFloor == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mStreet;
      RegularEditText mStreet = rootView.findViewById(id);
      if (mStreet == null) {
        break missingId;
      }

      // The title lookups come after all the inputs, so when an input and a title are both absent,
      // the input's id is the one reported.
      id = R.id.mtitleArea;
      BoldTextView mtitleArea = rootView.findViewById(id);
      if (mtitleArea == null) {
        break missingId;
      }

      id = R.id.mtitleBlock;
      BoldTextView mtitleBlock = rootView.findViewById(id);
      if (mtitleBlock == null) {
        break missingId;
      }

      id = R.id.mtitleBuildingt;
      BoldTextView mtitleBuildingt = rootView.findViewById(id);
      if (mtitleBuildingt == null) {
        break missingId;
      }

      id = R.id.mtitleEmail;
      BoldTextView mtitleEmail = rootView.findViewById(id);
      if (mtitleEmail == null) {
        break missingId;
      }

      id = R.id.mtitleFlat;
      BoldTextView mtitleFlat = rootView.findViewById(id);
      if (mtitleFlat == null) {
        break missingId;
      }

      id = R.id.mtitleFloor;
      BoldTextView mtitleFloor = rootView.findViewById(id);
      if (mtitleFloor == null) {
        break missingId;
      }

      id = R.id.mtitleStreet;
      BoldTextView mtitleStreet = rootView.findViewById(id);
      if (mtitleStreet == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; any other root type throws
      // ClassCastException after all children were found.
      return new FragmentContactInformationBinding((ScrollView) rootView, btnBack, btnNext,
          linearLayout, mArea, mBlock, mBuilding, mEmail, mFlat, mFloor, mStreet, mtitleArea,
          mtitleBlock, mtitleBuildingt, mtitleEmail, mtitleFlat, mtitleFloor, mtitleStreet);
    }
    // Runs only after a break, so id is the first missing view. getResourceName expands it into
    // the package:type/name string that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
