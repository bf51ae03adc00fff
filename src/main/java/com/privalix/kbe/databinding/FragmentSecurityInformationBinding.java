/*
 * Wraps one inflated instance of the fragment_security_information layout and exposes forty-three
 * of its descendant views as public final fields: buttons, text fields, image views, a checkbox,
 * text views and four PowerSpinnerView widgets. Either inflate overload builds the tree and passes
 * its top view to bind, which looks up every required view in a fixed order and stops at the first
 * one it cannot find. Only when all lookups succeed does bind cast the top view to ScrollView and
 * hand everything to the private constructor. The fields are assigned once there and never change,
 * so the binding stays tied to the tree it was built from.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.RegularButton;
import com.privalix.kbe.customwidget.RegularEditText;
import com.privalix.kbe.customwidget.RegularTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Instances come only from bind, since the constructor is private; any instance therefore has all
 * forty-three views present and non-null.
 */
public final class FragmentSecurityInformationBinding implements ViewBinding {
    /**
     * btnNext is the first view bind checks, so when several views are missing, the exception
     * names this one before any other.
     */
    @NonNull
    public final RegularButton btnNext;
    @NonNull
    public final RegularButton btnback;
    @NonNull
    public final RegularButton btnfrant;
    /**
     * constraintLayout1 and constraintLayout3 are inner containers found by their own ids beneath
     * the ScrollView root, and bind fails if either is absent.
     */
    @NonNull
    public final ConstraintLayout constraintLayout1;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    /**
     * The field name differs from its id: bind reads it from iv_confirm_Password, so a search of
     * the layout for the field name finds nothing.
     */
    @NonNull
    public final ImageView ivConfirmPassword;
    /**
     * Read from the id iv_Password, again spelled differently from the field.
     */
    @NonNull
    public final ImageView ivPassword;
    /**
     * ivShowAns1 to ivShowAns4 are read from the ids iv_showAns1 to iv_showAns4.
     */
    @NonNull
    public final ImageView ivShowAns1;
    @NonNull
    public final ImageView ivShowAns2;
    @NonNull
    public final ImageView ivShowAns3;
    @NonNull
    public final ImageView ivShowAns4;
    /**
     * One of the views whose id bind reads from the imported R class, the same class that supplies
     * the layout id.
     */
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RegularEditText mAns1;
    @NonNull
    public final RegularEditText mAns2;
    @NonNull
    public final RegularEditText mAns3;
    @NonNull
    public final RegularEditText mAns4;
    @NonNull
    public final RegularEditText mConfirmPassword;
    @NonNull
    public final RegularEditText mPassword;
    /**
     * The only plain platform CheckBox here; all the other inputs use the custom widget types.
     */
    @NonNull
    public final CheckBox magre;
    /**
     * Most of the mtitle text views take their ids from the imported R class; mtitleimageView1,
     * mtitleimageView2 and mtitletermsandcondions take theirs from com.app.kbe.R, so a renamed id
     * has to be changed in the class it is read from.
     */
    @NonNull
    public final BoldTextView mtitleAns1;
    @NonNull
    public final BoldTextView mtitleAns2;
    @NonNull
    public final BoldTextView mtitleAns3;
    @NonNull
    public final BoldTextView mtitleAns4;
    @NonNull
    public final BoldTextView mtitleConfirmPassword;
    @NonNull
    public final BoldTextView mtitleContry;
    @NonNull
    public final BoldTextView mtitlePassword;
    @NonNull
    public final BoldTextView mtitlecivileupload;
    @NonNull
    public final BoldTextView mtitleimageView1;
    @NonNull
    public final BoldTextView mtitleimageView2;
    @NonNull
    public final BoldTextView mtitlespQ2;
    @NonNull
    public final BoldTextView mtitlespQ3;
    @NonNull
    public final BoldTextView mtitlespQ4;
    @NonNull
    public final BoldTextView mtitletermsandcondions;
    /**
     * spQ1 to spQ4 are PowerSpinnerView widgets, and bind looks up each one directly before its
     * matching spQ title text view.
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
    /**
     * The object passed to bind, cast to ScrollView; a tree with any other top view type fails
     * that cast with a ClassCastException only after all forty-three lookups have passed.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Stores references only; bind has already rejected any null view before calling this.
     */
    private FragmentSecurityInformationBinding(@NonNull ScrollView rootView,
                                               @NonNull RegularButton btnNext,
                                               @NonNull RegularButton btnback,
                                               @NonNull RegularButton btnfrant,
                                               @NonNull ConstraintLayout constraintLayout1,
                                               @NonNull ConstraintLayout constraintLayout3,
                                               @NonNull ImageView imageView1,
                                               @NonNull ImageView imageView2,
                                               @NonNull ImageView ivConfirmPassword,
                                               @NonNull ImageView ivPassword,
                                               @NonNull ImageView ivShowAns1,
                                               @NonNull ImageView ivShowAns2,
                                               @NonNull ImageView ivShowAns3,
                                               @NonNull ImageView ivShowAns4,
                                               @NonNull LinearLayout linearLayout,
                                               @NonNull RegularEditText mAns1,
                                               @NonNull RegularEditText mAns2,
                                               @NonNull RegularEditText mAns3,
                                               @NonNull RegularEditText mAns4,
                                               @NonNull RegularEditText mConfirmPassword,
                                               @NonNull RegularEditText mPassword,
                                               @NonNull CheckBox magre,
                                               @NonNull BoldTextView mtitleAns1,
                                               @NonNull BoldTextView mtitleAns2,
                                               @NonNull BoldTextView mtitleAns3,
                                               @NonNull BoldTextView mtitleAns4,
                                               @NonNull BoldTextView mtitleConfirmPassword,
                                               @NonNull BoldTextView mtitleContry,
                                               @NonNull BoldTextView mtitlePassword,
                                               @NonNull BoldTextView mtitlecivileupload,
                                               @NonNull BoldTextView mtitleimageView1,
                                               @NonNull BoldTextView mtitleimageView2,
                                               @NonNull BoldTextView mtitlespQ2,
                                               @NonNull BoldTextView mtitlespQ3,
                                               @NonNull BoldTextView mtitlespQ4,
                                               @NonNull BoldTextView mtitletermsandcondions,
                                               @NonNull PowerSpinnerView spQ1,
                                               @NonNull RegularTextView spQ1title,
                                               @NonNull PowerSpinnerView spQ2,
                                               @NonNull RegularTextView spQ2title,
                                               @NonNull PowerSpinnerView spQ3,
                                               @NonNull RegularTextView spQ3title,
                                               @NonNull PowerSpinnerView spQ4,
                                               @NonNull RegularTextView spQ4title) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnback = btnback;
        this.btnfrant = btnfrant;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout3 = constraintLayout3;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.ivConfirmPassword = ivConfirmPassword;
        this.ivPassword = ivPassword;
        this.ivShowAns1 = ivShowAns1;
        this.ivShowAns2 = ivShowAns2;
        this.ivShowAns3 = ivShowAns3;
        this.ivShowAns4 = ivShowAns4;
        this.linearLayout = linearLayout;
        this.mAns1 = mAns1;
        this.mAns2 = mAns2;
        this.mAns3 = mAns3;
        this.mAns4 = mAns4;
        this.mConfirmPassword = mConfirmPassword;
        this.mPassword = mPassword;
        this.magre = magre;
        this.mtitleAns1 = mtitleAns1;
        this.mtitleAns2 = mtitleAns2;
        this.mtitleAns3 = mtitleAns3;
        this.mtitleAns4 = mtitleAns4;
        this.mtitleConfirmPassword = mtitleConfirmPassword;
        this.mtitleContry = mtitleContry;
        this.mtitlePassword = mtitlePassword;
        this.mtitlecivileupload = mtitlecivileupload;
        this.mtitleimageView1 = mtitleimageView1;
        this.mtitleimageView2 = mtitleimageView2;
        this.mtitlespQ2 = mtitlespQ2;
        this.mtitlespQ3 = mtitlespQ3;
        this.mtitlespQ4 = mtitlespQ4;
        this.mtitletermsandcondions = mtitletermsandcondions;
        this.spQ1 = spQ1;
        this.spQ1title = spQ1title;
        this.spQ2 = spQ2;
        this.spQ2title = spQ2title;
        this.spQ3 = spQ3;
        this.spQ3title = spQ3title;
        this.spQ4 = spQ4;
        this.spQ4title = spQ4title;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView on every call; it is the top of the tree that all the public
        // fields belong to.
        return rootView;
    }

    @NonNull
    public static FragmentSecurityInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecurityInformationBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params;
        // attaching by hand below keeps root as the layout's own ScrollView rather than the
        // parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.fragment_security_information, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must not be null,
            // otherwise this throws a NullPointerException before any lookup runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSecurityInformationBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which names it in the thrown exception.
        int id;
        // The lookups run in the order the fields are declared; each step sets id first, so a null
        // result leaves the block with id naming that view.
        missingId: {
            id = com.app.kbe.R.id.btnNext;
            // findViewById casts to the declared type, so a view with the right id but a different
            // class throws ClassCastException here instead of the missing-view exception.
            RegularButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.btnback;
            RegularButton btnback = rootView.findViewById(id);
            if (btnback == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.btnfrant;
            RegularButton btnfrant = rootView.findViewById(id);
            if (btnfrant == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.constraintLayout1;
            ConstraintLayout constraintLayout1 = rootView.findViewById(id);
            if (constraintLayout1 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = rootView.findViewById(id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.imageView1;
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            // The id is spelled differently from the field, and the same holds for iv_Password and
            // the iv_showAns ids below.
            id = com.app.kbe.R.id.iv_confirm_Password;
            ImageView ivConfirmPassword = rootView.findViewById(id);
            if (ivConfirmPassword == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.iv_Password;
            ImageView ivPassword = rootView.findViewById(id);
            if (ivPassword == null) {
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

            // Taken from the imported R class, unlike the lookups around it, which use
            // com.app.kbe.R.
            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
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

            id = com.app.kbe.R.id.mConfirmPassword;
            RegularEditText mConfirmPassword = rootView.findViewById(id);
            if (mConfirmPassword == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mPassword;
            RegularEditText mPassword = rootView.findViewById(id);
            if (mPassword == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.magre;
            CheckBox magre = rootView.findViewById(id);
            if (magre == null) {
                break missingId;
            }

            // From here through mtitlecivileupload, ids come from the imported R class.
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

            id = R.id.mtitleConfirmPassword;
            BoldTextView mtitleConfirmPassword = rootView.findViewById(id);
            if (mtitleConfirmPassword == null) {
                break missingId;
            }

            id = R.id.mtitleContry;
            BoldTextView mtitleContry = rootView.findViewById(id);
            if (mtitleContry == null) {
                break missingId;
            }

            id = R.id.mtitlePassword;
            BoldTextView mtitlePassword = rootView.findViewById(id);
            if (mtitlePassword == null) {
                break missingId;
            }

            id = R.id.mtitlecivileupload;
            BoldTextView mtitlecivileupload = rootView.findViewById(id);
            if (mtitlecivileupload == null) {
                break missingId;
            }

            // The two mtitleimageView lookups switch back to com.app.kbe.R.
            id = com.app.kbe.R.id.mtitleimageView1;
            BoldTextView mtitleimageView1 = rootView.findViewById(id);
            if (mtitleimageView1 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mtitleimageView2;
            BoldTextView mtitleimageView2 = rootView.findViewById(id);
            if (mtitleimageView2 == null) {
                break missingId;
            }

            // mtitlespQ2 to mtitlespQ4 use the imported R class; there is no mtitlespQ1 lookup.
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

            // Back to com.app.kbe.R for this id and for every spinner and spinner title that
            // follows.
            id = com.app.kbe.R.id.mtitletermsandcondions;
            BoldTextView mtitletermsandcondions = rootView.findViewById(id);
            if (mtitletermsandcondions == null) {
                break missingId;
            }

            // Each spinner is checked before its title, so a layout missing both spQ1 and
            // spQ1title reports spQ1.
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

            // The last lookup; a layout missing only this view still fails after forty-two
            // successful lookups.
            id = com.app.kbe.R.id.spQ4title;
            RegularTextView spQ4title = rootView.findViewById(id);
            if (spQ4title == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; the ScrollView cast is the last check
            // that can fail.
            return new FragmentSecurityInformationBinding((ScrollView) rootView, btnNext, btnback,
                    btnfrant, constraintLayout1, constraintLayout3, imageView1, imageView2,
                    ivConfirmPassword, ivPassword, ivShowAns1, ivShowAns2, ivShowAns3, ivShowAns4,
                    linearLayout, mAns1, mAns2, mAns3, mAns4, mConfirmPassword, mPassword, magre,
                    mtitleAns1, mtitleAns2, mtitleAns3, mtitleAns4, mtitleConfirmPassword,
                    mtitleContry, mtitlePassword, mtitlecivileupload, mtitleimageView1,
                    mtitleimageView2, mtitlespQ2, mtitlespQ3, mtitlespQ4, mtitletermsandcondions,
                    spQ1, spQ1title, spQ2, spQ2title, spQ3, spQ3title, spQ4, spQ4title);
        }
        // Example: if btnNext, btnback and btnfrant are found but constraintLayout1 is not, id
        // still holds constraintLayout1's id and getResourceName returns a full name of the form
        // package:id/constraintLayout1; an id with no resource entry makes this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
