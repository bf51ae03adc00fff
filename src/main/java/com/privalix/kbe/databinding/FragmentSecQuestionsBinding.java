/*
 * Wraps one inflated instance of the fragment_sec_questions layout and exposes twelve of its
 * descendant views as public final fields, each looked up once by id. Either inflate overload
 * builds the view tree and hands it to bind, which finds every required view in a fixed order and
 * passes them all to the private constructor. bind can also be called directly on a tree that was
 * inflated elsewhere, as long as its top view is a ConstraintLayout. The fields are set only in
 * the constructor, so a binding never changes which views it points at.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.RegularButton;
import com.privalix.kbe.customwidget.RegularEditText;
import com.privalix.kbe.customwidget.RegularTextView;

/**
 * Instances come only from bind, because the constructor is private; a bind that returns at all
 * guarantees that every field below is non-null.
 */
public final class FragmentSecQuestionsBinding implements ViewBinding {
    @NonNull
    public final RegularTextView att1;
    @NonNull
    public final RegularTextView att2;
    /**
     * Found by its own id under the root, so it is a separate child view from rootView even though
     * both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView ivShowAns1;
    @NonNull
    public final ImageView ivShowAns2;
    @NonNull
    public final BoldTextView mExchangeRate;
    @NonNull
    public final RegularEditText mQt1;
    @NonNull
    public final RegularEditText mQt2;
    @NonNull
    public final RegularButton mValidate;
    @NonNull
    public final RegularTextView qTitleText;
    @NonNull
    public final BoldTextView titleQt1;
    @NonNull
    public final BoldTextView titleQt2;
    /**
     * The very object passed to bind, cast to ConstraintLayout; a tree whose top view has another
     * type fails that cast with a ClassCastException, and only after all twelve lookups have
     * succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only stores references; every null check has already happened in bind before this runs.
     */
    private FragmentSecQuestionsBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RegularTextView att1,
                                        @NonNull RegularTextView att2,
                                        @NonNull ConstraintLayout constraintLayout,
                                        @NonNull ImageView ivShowAns1,
                                        @NonNull ImageView ivShowAns2,
                                        @NonNull BoldTextView mExchangeRate,
                                        @NonNull RegularEditText mQt1,
                                        @NonNull RegularEditText mQt2,
                                        @NonNull RegularButton mValidate,
                                        @NonNull RegularTextView qTitleText,
                                        @NonNull BoldTextView titleQt1,
                                        @NonNull BoldTextView titleQt2) {
        this.rootView = rootView;
        this.att1 = att1;
        this.att2 = att2;
        this.constraintLayout = constraintLayout;
        this.ivShowAns1 = ivShowAns1;
        this.ivShowAns2 = ivShowAns2;
        this.mExchangeRate = mExchangeRate;
        this.mQt1 = mQt1;
        this.mQt2 = mQt2;
        this.mValidate = mValidate;
        this.qTitleText = qTitleText;
        this.titleQt1 = titleQt1;
        this.titleQt2 = titleQt2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object on every call, which is the top of the tree that all the public
        // fields live under.
        return rootView;
    }

    @NonNull
    public static FragmentSecQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecQuestionsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params;
        // attaching by hand below keeps root as the layout's own top view, which is what bind
        // expects, rather than the parent.
        View root = inflater.inflate(R.layout.fragment_sec_questions, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null,
            // otherwise this call throws a NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSecQuestionsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which names it in the thrown exception.
        int id;
        // Each step stores the id before searching the subtree, so when a lookup returns null and
        // the block is left, id still holds the id of that missing view.
        missingId: {
            id = com.app.kbe.R.id.att1;
            // findViewById casts to the declared type, so a view with the right id but a different
            // class throws ClassCastException here instead of the missing-view exception below.
            RegularTextView att1 = rootView.findViewById(id);
            if (att1 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.att2;
            RegularTextView att2 = rootView.findViewById(id);
            if (att2 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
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

            id = com.app.kbe.R.id.mExchangeRate;
            BoldTextView mExchangeRate = rootView.findViewById(id);
            if (mExchangeRate == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mQt1;
            RegularEditText mQt1 = rootView.findViewById(id);
            if (mQt1 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mQt2;
            RegularEditText mQt2 = rootView.findViewById(id);
            if (mQt2 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mValidate;
            RegularButton mValidate = rootView.findViewById(id);
            if (mValidate == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.q_title_text;
            RegularTextView qTitleText = rootView.findViewById(id);
            if (qTitleText == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.titleQt1;
            BoldTextView titleQt1 = rootView.findViewById(id);
            if (titleQt1 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.titleQt2;
            BoldTextView titleQt2 = rootView.findViewById(id);
            if (titleQt2 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view.
            return new FragmentSecQuestionsBinding((ConstraintLayout) rootView, att1, att2,
                    constraintLayout, ivShowAns1, ivShowAns2, mExchangeRate, mQt1, mQt2, mValidate,
                    qTitleText, titleQt1, titleQt2);
        }
        // Example: if att1 is found but att2 is not, id still holds att2's id, and getResourceName
        // turns it into a full name of the form package:id/att2 for the message; an id with no
        // resource entry makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, and no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
