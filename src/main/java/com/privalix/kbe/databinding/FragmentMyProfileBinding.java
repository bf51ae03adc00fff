/*
 * Wraps one inflated profile-screen layout and exposes its child views as typed fields, so callers
 * need no repeated lookups. Callers reach it through inflate, which inflates
 * R.layout.fragment_my_profile and hands the root to bind, or through bind directly when they
 * already hold an inflated root. bind looks up every child id in a fixed order, stops at the first
 * one it cannot find and throws. Only when all are present does it call the private constructor.
 * Once built, the object holds only final references, so it reflects the view tree as it was at
 * bind time and never looks anything up again.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.RegularButton;
import com.privalix.kbe.customwidget.RegularEditText;
import com.privalix.kbe.customwidget.RegularTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Instances come only from bind, since the constructor is private. Every public field is therefore
 * non-null for the life of the object, because bind refuses to construct one while any lookup
 * returned null.
 */
public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the ScrollView
   * type directly. bind casts the given root to ScrollView, so a layout whose top element is
   * another view type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final ImageView imageViewEmail;

  @NonNull
  public final ImageView imageViewPhone;

  /**
   * The ivShowAns, mAns, mtitleAns, spQ and spQtitle fields come in numbered sets one to four,
   * each looked up and stored separately. Adding another set means a new field, constructor
   * parameter, assignment and lookup block in bind, all in matching positions.
   */
  @NonNull
  public final ImageView ivShowAns1;

  @NonNull
  public final ImageView ivShowAns2;

  @NonNull
  public final ImageView ivShowAns3;

  @NonNull
  public final ImageView ivShowAns4;

  @NonNull
  public final RegularEditText mAns1;

  @NonNull
  public final RegularEditText mAns2;

  @NonNull
  public final RegularEditText mAns3;

  @NonNull
  public final RegularEditText mAns4;

  @NonNull
  public final RegularButton mUpdate;

  @NonNull
  public final RegularButton mUpdatedoc;

  @NonNull
  public final BoldTextView mtitleAns1;

  @NonNull
  public final BoldTextView mtitleAns2;

  @NonNull
  public final BoldTextView mtitleAns3;

  @NonNull
  public final BoldTextView mtitleAns4;

  @NonNull
  public final BoldTextView mtitleContry;

  @NonNull
  public final BoldTextView mtitlespQ2;

  @NonNull
  public final BoldTextView mtitlespQ3;

  @NonNull
  public final BoldTextView mtitlespQ4;

  /**
   * PowerSpinnerView comes from the com.skydoves.powerspinner library, not from this module's
   * widget package. Its id is read from com.app.kbe.R in bind, like spQ2 to spQ4 and their title
   * views.
   */
  @NonNull
  public final PowerSpinnerView spQ1;

  @NonNull
  public final RegularTextView spQ1title;

  @NonNull
  public final PowerSpinnerView spQ2;

  @NonNull
  public final RegularTextView spQ2title;

  @NonNull
  public final PowerSpinnerView spQ3;

  @NonNull
  public final RegularTextView spQ3title;

  @NonNull
  public final PowerSpinnerView spQ4;

  @NonNull
  public final RegularTextView spQ4title;

  @NonNull
  public final BoldTextView textView;

  @NonNull
  public final RegularTextView textdob;

  @NonNull
  public final RegularTextView textemail;

  @NonNull
  public final RegularTextView textphone;

  @NonNull
  public final BoldTextView texttitleCivil;

  @NonNull
  public final BoldTextView texttitleCivilexp;

  @NonNull
  public final BoldTextView texttitleCivilid;

  @NonNull
  public final BoldTextView texttitleCivilidPoints;

  @NonNull
  public final BoldTextView texttitleCivilidadd;

  @NonNull
  public final BoldTextView texttitleCivilidfav;

  @NonNull
  public final BoldTextView texttitleCivilidfav1;

  @NonNull
  public final BoldTextView texttitleFav;

  @NonNull
  public final BoldTextView texttitleaddress;

  @NonNull
  public final BoldTextView texttitlepoins;

  @NonNull
  public final BoldTextView texttitleseq;

  @NonNull
  public final BoldTextView uplodCivilexp;

  /**
   * Takes the root and every child in the same order as the field declarations. bind passes them
   * by position, so swapping two parameters of the same type here would silently swap fields
   * without any compile error.
   */
  private FragmentMyProfileBinding(@NonNull ScrollView rootView, @NonNull CardView cardView2,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout group1, @NonNull LinearLayout group2, @NonNull ImageView imageView,
      @NonNull ImageView imageViewCheck, @NonNull ImageView imageViewEmail,
      @NonNull ImageView imageViewPhone, @NonNull ImageView ivShowAns1,
      @NonNull ImageView ivShowAns2, @NonNull ImageView ivShowAns3, @NonNull ImageView ivShowAns4,
      @NonNull RegularEditText mAns1, @NonNull RegularEditText mAns2,
      @NonNull RegularEditText mAns3, @NonNull RegularEditText mAns4,
      @NonNull RegularButton mUpdate, @NonNull RegularButton mUpdatedoc,
      @NonNull BoldTextView mtitleAns1, @NonNull BoldTextView mtitleAns2,
      @NonNull BoldTextView mtitleAns3, @NonNull BoldTextView mtitleAns4,
      @NonNull BoldTextView mtitleContry, @NonNull BoldTextView mtitlespQ2,
      @NonNull BoldTextView mtitlespQ3, @NonNull BoldTextView mtitlespQ4,
      @NonNull PowerSpinnerView spQ1, @NonNull RegularTextView spQ1title,
      @NonNull PowerSpinnerView spQ2, @NonNull RegularTextView spQ2title,
      @NonNull PowerSpinnerView spQ3, @NonNull RegularTextView spQ3title,
      @NonNull PowerSpinnerView spQ4, @NonNull RegularTextView spQ4title,
      @NonNull BoldTextView textView, @NonNull RegularTextView textdob,
      @NonNull RegularTextView textemail, @NonNull RegularTextView textphone,
      @NonNull BoldTextView texttitleCivil, @NonNull BoldTextView texttitleCivilexp,
      @NonNull BoldTextView texttitleCivilid, @NonNull BoldTextView texttitleCivilidPoints,
      @NonNull BoldTextView texttitleCivilidadd, @NonNull BoldTextView texttitleCivilidfav,
      @NonNull BoldTextView texttitleCivilidfav1, @NonNull BoldTextView texttitleFav,
      @NonNull BoldTextView texttitleaddress, @NonNull BoldTextView texttitlepoins,
      @NonNull BoldTextView texttitleseq, @NonNull BoldTextView uplodCivilexp) {
    // Only assigns. No view is checked or touched here, because bind has already confirmed that
    // each reference is non-null.
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.group1 = group1;
    this.group2 = group2;
    this.imageView = imageView;
    this.imageViewCheck = imageViewCheck;
    this.imageViewEmail = imageViewEmail;
    this.imageViewPhone = imageViewPhone;
    this.ivShowAns1 = ivShowAns1;
    this.ivShowAns2 = ivShowAns2;
    this.ivShowAns3 = ivShowAns3;
    this.ivShowAns4 = ivShowAns4;
    this.mAns1 = mAns1;
    this.mAns2 = mAns2;
    this.mAns3 = mAns3;
    this.mAns4 = mAns4;
    this.mUpdate = mUpdate;
    this.mUpdatedoc = mUpdatedoc;
    this.mtitleAns1 = mtitleAns1;
    this.mtitleAns2 = mtitleAns2;
    this.mtitleAns3 = mtitleAns3;
    this.mtitleAns4 = mtitleAns4;
    this.mtitleContry = mtitleContry;
    this.mtitlespQ2 = mtitlespQ2;
    this.mtitlespQ3 = mtitlespQ3;
    this.mtitlespQ4 = mtitlespQ4;
    this.spQ1 = spQ1;
    this.spQ1title = spQ1title;
    this.spQ2 = spQ2;
    this.spQ2title = spQ2title;
    this.spQ3 = spQ3;
    this.spQ3title = spQ3title;
    this.spQ4 = spQ4;
    this.spQ4title = spQ4title;
    this.textView = textView;
    this.textdob = textdob;
    this.textemail = textemail;
    this.textphone = textphone;
    this.texttitleCivil = texttitleCivil;
    this.texttitleCivilexp = texttitleCivilexp;
    this.texttitleCivilid = texttitleCivilid;
    this.texttitleCivilidPoints = texttitleCivilidPoints;
    this.texttitleCivilidadd = texttitleCivilidadd;
    this.texttitleCivilidfav = texttitleCivilidfav;
    this.texttitleCivilidfav1 = texttitleCivilidfav1;
    this.texttitleFav = texttitleFav;
    this.texttitleaddress = texttitleaddress;
    this.texttitlepoins = texttitlepoins;
    this.texttitleseq = texttitleseq;
    this.uplodCivilexp = uplodCivilexp;
  }

  /**
   * Returns the same ScrollView that was passed to bind, which is the view a fragment would return
   * from its view-creation callback.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent container. It passes a null parent and does not
   * attach, so the inflated root gets no layout params built from a parent.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since the code calls
   * parent.addView on it directly.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants the view attached. With
    // true, LayoutInflater would return the parent rather than the inflated root, and bind needs
    // the layout's own root to cast to ScrollView and search from. Passing parent still lets the
    // inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    // Attaching happens only after inflation, so the root view is added to parent as a child,
    // using the layout params set up from parent in the previous step.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when attachToParent is true and an id is missing, bind
    // throws while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose tree contains all the required ids, such as a root
   * obtained from a fragment's view. It never inflates anything itself.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Some ids come from the com.app.kbe resource class, the rest from this module's R.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id that failed. Control can leave the block normally only through a break,
    // because its last statement returns.
    missingId: {
      // Each step first stores the id in the shared id variable and then searches for it, so on
      // failure the variable names exactly the lookup that found nothing. Setting id after the
      // search would report the previous id instead.
      id = R.id.cardView2;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // local type, so a view with this id but another class throws ClassCastException instead of
      // breaking to the error path.
      CardView cardView2 = rootView.findViewById(id);
      // A null result means the id is absent from this tree. The remaining lookups are skipped, so
      // only the first missing id is reported even if several are absent.
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = rootView.findViewById(id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.group1;
      ConstraintLayout group1 = rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      LinearLayout group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      // Resolved through com.app.kbe.R, unlike the lookups around it. The int value comes from
      // that class, so moving the id between resource classes changes which constant is searched
      // for.
      id = com.app.kbe.R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The field name imageViewCheck differs from the id name imageView_check. Renaming the id in
      // the layout requires changing this constant, while the field name stays independent.
      id = R.id.imageView_check;
      ImageView imageViewCheck = rootView.findViewById(id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.imageView_email;
      ImageView imageViewEmail = rootView.findViewById(id);
      if (imageViewEmail == null) {
        break missingId;
      }

      id = R.id.imageView_phone;
      ImageView imageViewPhone = rootView.findViewById(id);
      if (imageViewPhone == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.iv_showAns1;
      ImageView ivShowAns1 = rootView.findViewById(id);
      if (ivShowAns1 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.iv_showAns2;
      ImageView ivShowAns2 = rootView.findViewById(id);
      if (ivShowAns2 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.iv_showAns3;
      ImageView ivShowAns3 = rootView.findViewById(id);
      if (ivShowAns3 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.iv_showAns4;
      ImageView ivShowAns4 = rootView.findViewById(id);
      if (ivShowAns4 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mAns1;
      RegularEditText mAns1 = rootView.findViewById(id);
      if (mAns1 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mAns2;
      RegularEditText mAns2 = rootView.findViewById(id);
      if (mAns2 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mAns3;
      RegularEditText mAns3 = rootView.findViewById(id);
      if (mAns3 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mAns4;
      RegularEditText mAns4 = rootView.findViewById(id);
      if (mAns4 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mUpdate;
      RegularButton mUpdate = rootView.findViewById(id);
      if (mUpdate == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.mUpdatedoc;
      RegularButton mUpdatedoc = rootView.findViewById(id);
      if (mUpdatedoc == null) {
        break missingId;
      }

      id = R.id.mtitleAns1;
      BoldTextView mtitleAns1 = rootView.findViewById(id);
      if (mtitleAns1 == null) {
        break missingId;
      }

      id = R.id.mtitleAns2;
      BoldTextView mtitleAns2 = rootView.findViewById(id);
      if (mtitleAns2 == null) {
        break missingId;
      }

      id = R.id.mtitleAns3;
      BoldTextView mtitleAns3 = rootView.findViewById(id);
      if (mtitleAns3 == null) {
        break missingId;
      }

      id = R.id.mtitleAns4;
      BoldTextView mtitleAns4 = rootView.findViewById(id);
      if (mtitleAns4 == null) {
        break missingId;
      }

      id = R.id.mtitleContry;
      BoldTextView mtitleContry = rootView.findViewById(id);
      if (mtitleContry == null) {
        break missingId;
      }

      id = R.id.mtitlespQ2;
      BoldTextView mtitlespQ2 = rootView.findViewById(id);
      if (mtitlespQ2 == null) {
        break missingId;
      }

      id = R.id.mtitlespQ3;
      BoldTextView mtitlespQ3 = rootView.findViewById(id);
      if (mtitlespQ3 == null) {
        break missingId;
      }

      id = R.id.mtitlespQ4;
      BoldTextView mtitlespQ4 = rootView.findViewById(id);
      if (mtitlespQ4 == null) {
        break missingId;
      }

      // The spinner and its title view are fetched as separate lookups. Either one missing aborts
      // the whole bind, the same as any other view.
      id = com.app.kbe.R.id.spQ1;
      PowerSpinnerView spQ1 = rootView.findViewById(id);
      if (spQ1 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.spQ1title;
      RegularTextView spQ1title = rootView.findViewById(id);
      if (spQ1title == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.spQ2;
      PowerSpinnerView spQ2 = rootView.findViewById(id);
      if (spQ2 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.spQ2title;
      RegularTextView spQ2title = rootView.findViewById(id);
      if (spQ2title == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.spQ3;
      PowerSpinnerView spQ3 = rootView.findViewById(id);
      if (spQ3 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.spQ3title;
      RegularTextView spQ3title = rootView.findViewById(id);
      if (spQ3title == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.spQ4;
      PowerSpinnerView spQ4 = rootView.findViewById(id);
      if (spQ4 == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.spQ4title;
      RegularTextView spQ4title = rootView.findViewById(id);
      if (spQ4title == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.textView;
      BoldTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.textdob;
      RegularTextView textdob = rootView.findViewById(id);
      if (textdob == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.textemail;
      RegularTextView textemail = rootView.findViewById(id);
      if (textemail == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.textphone;
      RegularTextView textphone = rootView.findViewById(id);
      if (textphone == null) {
        break missingId;
      }

      id = R.id.texttitleCivil;
      BoldTextView texttitleCivil = rootView.findViewById(id);
      if (texttitleCivil == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.texttitleCivilexp;
      BoldTextView texttitleCivilexp = rootView.findViewById(id);
      if (texttitleCivilexp == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.texttitleCivilid;
      BoldTextView texttitleCivilid = rootView.findViewById(id);
      if (texttitleCivilid == null) {
        break missingId;
      }

      id = R.id.texttitleCivilidPoints;
      BoldTextView texttitleCivilidPoints = rootView.findViewById(id);
      if (texttitleCivilidPoints == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.texttitleCivilidadd;
      BoldTextView texttitleCivilidadd = rootView.findViewById(id);
      if (texttitleCivilidadd == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.texttitleCivilidfav;
      BoldTextView texttitleCivilidfav = rootView.findViewById(id);
      if (texttitleCivilidfav == null) {
        break missingId;
      }

      id = com.app.kbe.R.id.texttitleCivilidfav1;
      BoldTextView texttitleCivilidfav1 = rootView.findViewById(id);
      if (texttitleCivilidfav1 == null) {
        break missingId;
      }

      id = R.id.texttitleFav;
      BoldTextView texttitleFav = rootView.findViewById(id);
      if (texttitleFav == null) {
        break missingId;
      }

      id = R.id.texttitleaddress;
      BoldTextView texttitleaddress = rootView.findViewById(id);
      if (texttitleaddress == null) {
        break missingId;
      }

      id = R.id.texttitlepoins;
      BoldTextView texttitlepoins = rootView.findViewById(id);
      if (texttitlepoins == null) {
        break missingId;
      }

      id = R.id.texttitleseq;
      BoldTextView texttitleseq = rootView.findViewById(id);
      if (texttitleseq == null) {
        break missingId;
      }

      // Last lookup. Control reaches the constructor call only when this succeeds, so every
      // argument passed below has been checked for null.
      id = com.app.kbe.R.id.uplodCivilexp;
      BoldTextView uplodCivilexp = rootView.findViewById(id);
      if (uplodCivilexp == null) {
        break missingId;
      }

      // Casts rootView to ScrollView here, after all children are found. A root of another type
      // therefore passes every lookup and then fails with ClassCastException rather than the
      // missing-id exception. For example, a LinearLayout root containing all the ids would throw
      // on this line.
      return new FragmentMyProfileBinding((ScrollView) rootView, cardView2, constraintLayout6,
          constraintLayout7, group1, group2, imageView, imageViewCheck, imageViewEmail,
          imageViewPhone, ivShowAns1, ivShowAns2, ivShowAns3, ivShowAns4, mAns1, mAns2, mAns3, mAns4,
          mUpdate, mUpdatedoc, mtitleAns1, mtitleAns2, mtitleAns3, mtitleAns4, mtitleContry,
          mtitlespQ2, mtitlespQ3, mtitlespQ4, spQ1, spQ1title, spQ2, spQ2title, spQ3, spQ3title,
          spQ4, spQ4title, textView, textdob, textemail, textphone, texttitleCivil,
          texttitleCivilexp, texttitleCivilid, texttitleCivilidPoints, texttitleCivilidadd,
          texttitleCivilidfav, texttitleCivilidfav1, texttitleFav, texttitleaddress, texttitlepoins,
          texttitleseq, uplodCivilexp);
    }
    // Reached only through a break, with id holding the constant that failed. getResourceName
    // turns that constant into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a catch for that type also catches a missing view. The
    // message carries the resource name from the previous line rather than the raw int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
