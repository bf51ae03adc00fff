/*
 * Binds the contact-us layout to a typed holder. inflate loads R.layout.fragment_contact_us and
 * passes its root to bind. bind looks up twenty-nine child views by id in a fixed order and stops
 * at the first one it cannot find, throwing an exception that names that id. Otherwise it hands
 * all of them to the private constructor, which only stores them, so a returned instance has every
 * field set. The root must be a NestedScrollView, because bind casts it to that type.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.RegularButton;
import com.privalix.kbe.customwidget.RegularEditText;
import com.privalix.kbe.customwidget.RegularTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class FragmentContactUsBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; it is the same
   * object bind received, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RegularEditText Comments;

  @NonNull
  public final BoldTextView contect;

  @NonNull
  public final BoldTextView email;

  @NonNull
  public final BoldTextView fax;

  @NonNull
  public final ImageView imageViewStep1;

  @NonNull
  public final ImageView imageViewStep2;

  @NonNull
  public final ImageView imageViewStep3;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final CardView mListItem;

  @NonNull
  public final CardView mListItem1;

  @NonNull
  public final PowerSpinnerView mSpinner;

  @NonNull
  public final RegularTextView mSpinnertitle;

  @NonNull
  public final ConstraintLayout mSteap;

  @NonNull
  public final RegularButton mSubmit;

  @NonNull
  public final BoldTextView mTitleContect;

  @NonNull
  public final BoldTextView mTitleCorporate;

  @NonNull
  public final BoldTextView mTitleCunect;

  @NonNull
  public final BoldTextView mTitleOperation;

  @NonNull
  public final BoldTextView mail;

  @NonNull
  public final BoldTextView mtitleComments;

  @NonNull
  public final BoldTextView mtitleEnquiry;

  @NonNull
  public final RegularTextView mtitleaddres;

  @NonNull
  public final BoldTextView mtitleemail;

  @NonNull
  public final BoldTextView mtitlename;

  @NonNull
  public final BoldTextView mtitlephone;

  @NonNull
  public final BoldTextView mtitlesubject;

  @NonNull
  public final BoldTextView name;

  @NonNull
  public final BoldTextView phone;

  @NonNull
  public final RegularEditText subject;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checks and just copies the references.
   */
  private FragmentContactUsBinding(@NonNull NestedScrollView rootView,
      @NonNull RegularEditText Comments, @NonNull BoldTextView contect, @NonNull BoldTextView email,
      @NonNull BoldTextView fax, @NonNull ImageView imageViewStep1,
      @NonNull ImageView imageViewStep2, @NonNull ImageView imageViewStep3,
      @NonNull ImageView loading, @NonNull CardView mListItem, @NonNull CardView mListItem1,
      @NonNull PowerSpinnerView mSpinner, @NonNull RegularTextView mSpinnertitle,
      @NonNull ConstraintLayout mSteap, @NonNull RegularButton mSubmit,
      @NonNull BoldTextView mTitleContect, @NonNull BoldTextView mTitleCorporate,
      @NonNull BoldTextView mTitleCunect, @NonNull BoldTextView mTitleOperation,
      @NonNull BoldTextView mail, @NonNull BoldTextView mtitleComments,
      @NonNull BoldTextView mtitleEnquiry, @NonNull RegularTextView mtitleaddres,
      @NonNull BoldTextView mtitleemail, @NonNull BoldTextView mtitlename,
      @NonNull BoldTextView mtitlephone, @NonNull BoldTextView mtitlesubject,
      @NonNull BoldTextView name, @NonNull BoldTextView phone,
      @NonNull RegularEditText subject) {
    this.rootView = rootView;
    this.Comments = Comments;
    this.contect = contect;
    this.email = email;
    this.fax = fax;
    this.imageViewStep1 = imageViewStep1;
    this.imageViewStep2 = imageViewStep2;
    this.imageViewStep3 = imageViewStep3;
    this.loading = loading;
    this.mListItem = mListItem;
    this.mListItem1 = mListItem1;
    this.mSpinner = mSpinner;
    this.mSpinnertitle = mSpinnertitle;
    this.mSteap = mSteap;
    this.mSubmit = mSubmit;
    this.mTitleContect = mTitleContect;
    this.mTitleCorporate = mTitleCorporate;
    this.mTitleCunect = mTitleCunect;
    this.mTitleOperation = mTitleOperation;
    this.mail = mail;
    this.mtitleComments = mtitleComments;
    this.mtitleEnquiry = mtitleEnquiry;
    this.mtitleaddres = mtitleaddres;
    this.mtitleemail = mtitleemail;
    this.mtitlename = mtitlename;
    this.mtitlephone = mtitlephone;
    this.mtitlesubject = mtitlesubject;
    this.name = name;
    this.phone = phone;
    this.subject = subject;
  }

  /**
   * Returns the view the fragment should display; the return type is narrowed from View to
   * NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's layout_ attributes
   * have no container to be generated against.
   */
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, since parent.addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. Inflating with true
    // would make inflate return the parent instead of the layout root, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    // Attaching after inflation still lets a given parent supply layout params for the root during
    // the inflate call above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be used on its own for a root inflated elsewhere. The search uses findViewById, which
   * checks the view itself and all of its descendants.
   */
  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // The labeled block works as a forward jump. Each failed lookup breaks out to the exception
    // code below, while full success returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      // Lookups run in declaration order and stop at the first null; if both Comments and subject
      // were absent, only Comments would be reported.
      id = com.app.kbe.R.id.Comments;
      RegularEditText Comments = rootView.findViewById(id);
      // findViewById returns null when no view in the tree has this id. The generic call also
      // casts the found view to RegularEditText, so a view of another type with this id throws
      // ClassCastException instead.
      if (Comments == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.contect;
      BoldTextView contect = rootView.findViewById(id);
      if (contect == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.email;
      BoldTextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fax;
      BoldTextView fax = rootView.findViewById(id);
      if (fax == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.imageViewStep1;
      ImageView imageViewStep1 = rootView.findViewById(id);
      if (imageViewStep1 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.imageViewStep2;
      ImageView imageViewStep2 = rootView.findViewById(id);
      if (imageViewStep2 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.imageViewStep3;
      ImageView imageViewStep3 = rootView.findViewById(id);
      if (imageViewStep3 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.loading;
      ImageView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mListItem;
      CardView mListItem = rootView.findViewById(id);
      if (mListItem == null) {
        break missingId;
      }

      id = R.id.mListItem1;
      CardView mListItem1 = rootView.findViewById(id);
      if (mListItem1 == null) {
        break missingId;
      }

      // The spinner is a PowerSpinnerView and is bound like any other view; only its presence and
      // type are checked here.
      id = com.app.kbe.R.id.mSpinner;
      PowerSpinnerView mSpinner = rootView.findViewById(id);
      if (mSpinner == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mSpinnertitle;
      RegularTextView mSpinnertitle = rootView.findViewById(id);
      if (mSpinnertitle == null) {
        break missingId;
      }

      id = R.id.mSteap;
      ConstraintLayout mSteap = rootView.findViewById(id);
      if (mSteap == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mSubmit;
      RegularButton mSubmit = rootView.findViewById(id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.mTitle_contect;
      BoldTextView mTitleContect = rootView.findViewById(id);
      if (mTitleContect == null) {
        break missingId;
      }

      id = R.id.mTitle_corporate;
      BoldTextView mTitleCorporate = rootView.findViewById(id);
      if (mTitleCorporate == null) {
        break missingId;
      }

      id = R.id.mTitle_cunect;
      BoldTextView mTitleCunect = rootView.findViewById(id);
      if (mTitleCunect == null) {
        break missingId;
      }

      id = R.id.mTitle_operation;
      BoldTextView mTitleOperation = rootView.findViewById(id);
      if (mTitleOperation == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mail;
      BoldTextView mail = rootView.findViewById(id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.mtitleComments;
      BoldTextView mtitleComments = rootView.findViewById(id);
      if (mtitleComments == null) {
        break missingId;
      }

      id = R.id.mtitleEnquiry;
      BoldTextView mtitleEnquiry = rootView.findViewById(id);
      if (mtitleEnquiry == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mtitleaddres;
      RegularTextView mtitleaddres = rootView.findViewById(id);
      if (mtitleaddres == null) {
        break missingId;
      }

      id = R.id.mtitleemail;
      BoldTextView mtitleemail = rootView.findViewById(id);
      if (mtitleemail == null) {
        break missingId;
      }

      id = R.id.mtitlename;
      BoldTextView mtitlename = rootView.findViewById(id);
      if (mtitlename == null) {
        break missingId;
      }

      id = R.id.mtitlephone;
      BoldTextView mtitlephone = rootView.findViewById(id);
      if (mtitlephone == null) {
        break missingId;
      }

      id = R.id.mtitlesubject;
      BoldTextView mtitlesubject = rootView.findViewById(id);
      if (mtitlesubject == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.name;
      BoldTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.phone;
      BoldTextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.subject;
      RegularEditText subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded. The cast throws ClassCastException if
      // the root is not a NestedScrollView, for example when bind is given the root of another
      // layout.
      return new FragmentContactUsBinding((NestedScrollView) rootView, Comments, contect, email,
          fax, imageViewStep1, imageViewStep2, imageViewStep3, loading, mListItem, mListItem1,
          mSpinner, mSpinnertitle, mSteap, mSubmit, mTitleContect, mTitleCorporate, mTitleCunect,
          mTitleOperation, mail, mtitleComments, mtitleEnquiry, mtitleaddres, mtitleemail, mtitlename,
          mtitlephone, mtitlesubject, name, phone, subject);
    }
    // Turns the numeric id left by the failed lookup into its resource name. For example, a
    // missing mSpinner gives a name of the form package:id/mSpinner, so the message reads "Missing
    // required view with ID: package:id/mSpinner".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with an absent field.
    // getResourceName either returns a name or throws Resources.NotFoundException, so concat never
    // sees null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
