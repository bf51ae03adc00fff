/*
 * Looks up the views of the fragment_dashboard layout once and keeps them in public final fields,
 * so callers can reach them without repeated findViewById calls. Control enters through either
 * inflate overload, which inflates the layout and hands its root to bind. bind can also be called
 * directly on a root that is already inflated. bind searches that root for every expected id in a
 * fixed order. It then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. Instances never change after
 * construction, and getRoot returns the same view object that was passed to bind.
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
 * Implements the androidx ViewBinding contract, whose single method is getRoot. Every other member
 * is a field set once by the private constructor, or a static factory that leads to that
 * constructor.
 */
public final class FragmentDashboardBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reachable only through getRoot. bind casts the
     * view it is given to ScrollView before storing it here, so a root of any other class fails
     * with a ClassCastException before this field is set.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Like every public field below, this one is assigned exactly once in the constructor. It is
     * non-null in practice because bind only reaches the constructor after each lookup has
     * returned a view. The field name starts with a capital letter and must be used as written.
     */
    @NonNull
    public final RegularEditText Othercharges;

    @NonNull
    public final RegularButton btnBack;

    @NonNull
    public final RegularButton btnNext;

    @NonNull
    public final RegularButton btnaddcart;

    /**
     * Typed as a plain View rather than a button, so callers get only View methods here unless
     * they cast. bind accepts whatever view class carries this id.
     */
    @NonNull
    public final View btnaddcartview;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageViewStep1;

    @NonNull
    public final ImageView imageViewStep2;

    @NonNull
    public final ImageView imageViewStep3;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * Held as an ImageView; this class only stores the reference and never changes the view's
     * state.
     */
    @NonNull
    public final ImageView loading;

    @NonNull
    public final BoldTextView mBNFAccount;

    @NonNull
    public final BoldTextView mBNFBank;

    @NonNull
    public final BoldTextView mBNFBranch;

    @NonNull
    public final BoldTextView mBNFCommission;

    @NonNull
    public final BoldTextView mBNFCurrency;

    /**
     * mBNFExchange is an editable RegularEditText, while mBNFExchangerate, declared just below, is
     * a BoldTextView. They are two distinct views with separate ids and must not be confused.
     */
    @NonNull
    public final RegularEditText mBNFExchange;

    @NonNull
    public final BoldTextView mBNFExchangerate;

    @NonNull
    public final RegularEditText mBNFKuwaitidinar;

    @NonNull
    public final BoldTextView mBNFName;

    @NonNull
    public final BoldTextView mBNFOthercharges;

    @NonNull
    public final BoldTextView mBNFPhone;

    @NonNull
    public final RegularEditText mBNFRecived;

    @NonNull
    public final RegularEditText mBNFSendmony;

    @NonNull
    public final RegularEditText mBNFYousend;

    @NonNull
    public final RegularEditText mCommission;

    /**
     * mLinSteap1 to mLinSteap3 and mSteap1 to mSteap3 are six separate ConstraintLayout fields,
     * each bound from its own id. This class sets no visibility or content on any of them.
     */
    @NonNull
    public final ConstraintLayout mLinSteap1;

    @NonNull
    public final ConstraintLayout mLinSteap2;

    @NonNull
    public final ConstraintLayout mLinSteap3;

    @NonNull
    public final LinearLayout mLinSteaplin;

    @NonNull
    public final ConstraintLayout mLinSteaplin1;

    @NonNull
    public final RegularEditText mPurposeEt;

    /**
     * PowerSpinnerView comes from the skydoves powerspinner library. This is one of three such
     * fields, alongside mSourceSpinner and mSpinner. Each has a RegularTextView field with the
     * same name plus the suffix title.
     */
    @NonNull
    public final PowerSpinnerView mPurposeSpinner;

    @NonNull
    public final RegularTextView mPurposeSpinnertitle;

    @NonNull
    public final RegularEditText mSourceEt;

    @NonNull
    public final PowerSpinnerView mSourceSpinner;

    @NonNull
    public final RegularTextView mSourceSpinnertitle;

    @NonNull
    public final PowerSpinnerView mSpinner;

    @NonNull
    public final RegularTextView mSpinnertitle;

    @NonNull
    public final ConstraintLayout mSteap1;

    @NonNull
    public final ConstraintLayout mSteap2;

    @NonNull
    public final ConstraintLayout mSteap3;

    @NonNull
    public final BoldTextView mStep1title;

    @NonNull
    public final BoldTextView mStep1title2;

    @NonNull
    public final BoldTextView mStep1title3;

    @NonNull
    public final RegularEditText mTotal;

    /**
     * The only CheckBox in the binding; its checked state is read and set by callers, not by this
     * class.
     */
    @NonNull
    public final CheckBox magre;

    @NonNull
    public final BoldTextView mtitle;

    @NonNull
    public final BoldTextView mtitleBNFExchange;

    @NonNull
    public final BoldTextView mtitleBNFRecived;

    @NonNull
    public final BoldTextView mtitleBNFYousend;

    @NonNull
    public final BoldTextView mtitleCommission;

    @NonNull
    public final BoldTextView mtitleKuwaitidinar;

    @NonNull
    public final BoldTextView mtitleOthercharges;

    @NonNull
    public final BoldTextView mtitlePurposeEt;

    @NonNull
    public final BoldTextView mtitlePurposeSpinner;

    @NonNull
    public final BoldTextView mtitleSendmony;

    @NonNull
    public final BoldTextView mtitleSourceEt;

    @NonNull
    public final BoldTextView mtitleSourceSpinner;

    @NonNull
    public final BoldTextView mtitlebnf;

    @NonNull
    public final BoldTextView mtitlecondions;

    @NonNull
    public final BoldTextView mtitlemTotal;

    @NonNull
    public final BoldTextView mtitletermsandcondions;

    /**
     * text12, text13 and text15 are the last three fields. They match, in order, the final three
     * lookups in bind and the final three constructor arguments.
     */
    @NonNull
    public final BoldTextView text12;

    @NonNull
    public final BoldTextView text13;

    @NonNull
    public final BoldTextView text15;

    /**
     * Private, so bind is the only path to an instance, and the non-null guarantee on every field
     * rests on its lookups. The parameter list covers every field in declaration order, with
     * rootView first.
     */
    private FragmentDashboardBinding(@NonNull ScrollView rootView, @NonNull RegularEditText Othercharges,
            @NonNull RegularButton btnBack, @NonNull RegularButton btnNext, @NonNull RegularButton btnaddcart,
            @NonNull View btnaddcartview, @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull ImageView imageViewStep1, @NonNull ImageView imageViewStep2,
            @NonNull ImageView imageViewStep3, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2, @NonNull ImageView loading, @NonNull BoldTextView mBNFAccount,
            @NonNull BoldTextView mBNFBank, @NonNull BoldTextView mBNFBranch, @NonNull BoldTextView mBNFCommission,
            @NonNull BoldTextView mBNFCurrency, @NonNull RegularEditText mBNFExchange,
            @NonNull BoldTextView mBNFExchangerate, @NonNull RegularEditText mBNFKuwaitidinar,
            @NonNull BoldTextView mBNFName, @NonNull BoldTextView mBNFOthercharges, @NonNull BoldTextView mBNFPhone,
            @NonNull RegularEditText mBNFRecived, @NonNull RegularEditText mBNFSendmony,
            @NonNull RegularEditText mBNFYousend, @NonNull RegularEditText mCommission,
            @NonNull ConstraintLayout mLinSteap1, @NonNull ConstraintLayout mLinSteap2,
            @NonNull ConstraintLayout mLinSteap3, @NonNull LinearLayout mLinSteaplin,
            @NonNull ConstraintLayout mLinSteaplin1, @NonNull RegularEditText mPurposeEt,
            @NonNull PowerSpinnerView mPurposeSpinner, @NonNull RegularTextView mPurposeSpinnertitle,
            @NonNull RegularEditText mSourceEt, @NonNull PowerSpinnerView mSourceSpinner,
            @NonNull RegularTextView mSourceSpinnertitle, @NonNull PowerSpinnerView mSpinner,
            @NonNull RegularTextView mSpinnertitle, @NonNull ConstraintLayout mSteap1,
            @NonNull ConstraintLayout mSteap2, @NonNull ConstraintLayout mSteap3,
            @NonNull BoldTextView mStep1title, @NonNull BoldTextView mStep1title2,
            @NonNull BoldTextView mStep1title3, @NonNull RegularEditText mTotal, @NonNull CheckBox magre,
            @NonNull BoldTextView mtitle, @NonNull BoldTextView mtitleBNFExchange,
            @NonNull BoldTextView mtitleBNFRecived, @NonNull BoldTextView mtitleBNFYousend,
            @NonNull BoldTextView mtitleCommission, @NonNull BoldTextView mtitleKuwaitidinar,
            @NonNull BoldTextView mtitleOthercharges, @NonNull BoldTextView mtitlePurposeEt,
            @NonNull BoldTextView mtitlePurposeSpinner, @NonNull BoldTextView mtitleSendmony,
            @NonNull BoldTextView mtitleSourceEt, @NonNull BoldTextView mtitleSourceSpinner,
            @NonNull BoldTextView mtitlebnf, @NonNull BoldTextView mtitlecondions,
            @NonNull BoldTextView mtitlemTotal, @NonNull BoldTextView mtitletermsandcondions,
            @NonNull BoldTextView text12, @NonNull BoldTextView text13, @NonNull BoldTextView text15) {
        // Each assignment copies one argument into the field of the same name. Many parameters
        // share a type; thirty-one are BoldTextView. Two swapped arguments in the call inside bind
        // would therefore still compile and would silently bind one view under another's name. The
        // argument order there must follow this parameter order.
        this.rootView = rootView;
        this.Othercharges = Othercharges;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnaddcart = btnaddcart;
        this.btnaddcartview = btnaddcartview;
        this.constraintLayout4 = constraintLayout4;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageViewStep1 = imageViewStep1;
        this.imageViewStep2 = imageViewStep2;
        this.imageViewStep3 = imageViewStep3;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.loading = loading;
        this.mBNFAccount = mBNFAccount;
        this.mBNFBank = mBNFBank;
        this.mBNFBranch = mBNFBranch;
        this.mBNFCommission = mBNFCommission;
        this.mBNFCurrency = mBNFCurrency;
        this.mBNFExchange = mBNFExchange;
        this.mBNFExchangerate = mBNFExchangerate;
        this.mBNFKuwaitidinar = mBNFKuwaitidinar;
        this.mBNFName = mBNFName;
        this.mBNFOthercharges = mBNFOthercharges;
        this.mBNFPhone = mBNFPhone;
        this.mBNFRecived = mBNFRecived;
        this.mBNFSendmony = mBNFSendmony;
        this.mBNFYousend = mBNFYousend;
        this.mCommission = mCommission;
        this.mLinSteap1 = mLinSteap1;
        this.mLinSteap2 = mLinSteap2;
        this.mLinSteap3 = mLinSteap3;
        this.mLinSteaplin = mLinSteaplin;
        this.mLinSteaplin1 = mLinSteaplin1;
        this.mPurposeEt = mPurposeEt;
        this.mPurposeSpinner = mPurposeSpinner;
        this.mPurposeSpinnertitle = mPurposeSpinnertitle;
        this.mSourceEt = mSourceEt;
        this.mSourceSpinner = mSourceSpinner;
        this.mSourceSpinnertitle = mSourceSpinnertitle;
        this.mSpinner = mSpinner;
        this.mSpinnertitle = mSpinnertitle;
        this.mSteap1 = mSteap1;
        this.mSteap2 = mSteap2;
        this.mSteap3 = mSteap3;
        this.mStep1title = mStep1title;
        this.mStep1title2 = mStep1title2;
        this.mStep1title3 = mStep1title3;
        this.mTotal = mTotal;
        this.magre = magre;
        this.mtitle = mtitle;
        this.mtitleBNFExchange = mtitleBNFExchange;
        this.mtitleBNFRecived = mtitleBNFRecived;
        this.mtitleBNFYousend = mtitleBNFYousend;
        this.mtitleCommission = mtitleCommission;
        this.mtitleKuwaitidinar = mtitleKuwaitidinar;
        this.mtitleOthercharges = mtitleOthercharges;
        this.mtitlePurposeEt = mtitlePurposeEt;
        this.mtitlePurposeSpinner = mtitlePurposeSpinner;
        this.mtitleSendmony = mtitleSendmony;
        this.mtitleSourceEt = mtitleSourceEt;
        this.mtitleSourceSpinner = mtitleSourceSpinner;
        this.mtitlebnf = mtitlebnf;
        this.mtitlecondions = mtitlecondions;
        this.mtitlemTotal = mtitlemTotal;
        this.mtitletermsandcondions = mtitletermsandcondions;
        this.text12 = text12;
        this.text13 = text13;
        this.text15 = text15;
    }

    /**
     * Meets ViewBinding.getRoot with the narrower return type ScrollView, which Java allows as a
     * covariant override, so callers get the scroll container without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment. The returned root has no parent,
     * and the caller is responsible for adding it to a view hierarchy.
     */
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one call. When a parent is given, it is passed to
     * LayoutInflater so the root's layout parameters can be generated from it, even though
     * attaching happens separately.
     */
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not
        // the inflated root, when it attaches. bind needs the layout's own root, so attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        // When attachToParent is true, parent is dereferenced, so a caller asking to attach must
        // supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view is reported after the root has already
        // been added to parent. The exception propagates to whoever called inflate.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the expected ids, since findViewById searches the view
     * itself and its descendants. Each generic result is assigned to the declared type of its
     * local. A view with a matching id but an incompatible class therefore throws
     * ClassCastException at that step instead of being reported as missing.
     */
    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // The labeled block replaces a chain of nested ifs. Each failed lookup breaks out of it,
        // skipping the return, and control falls through to the reporting code after the block. A
        // lookup is only reached if every lookup before it succeeded, so the lookups always run in
        // this fixed order.
        missingId: {
            // id is written before each lookup, not after. That way, when the following null check
            // breaks out, id already holds the resource id of the view that was not found.
            id = com.app.kbe.R.id.Othercharges;
            // The locals share the field names and go out of scope at the end of the labeled
            // block, which is why construction happens inside it.
            RegularEditText Othercharges = rootView.findViewById(id);
            // A null result means no view in the subtree carries this id; all remaining lookups
            // are skipped.
            if (Othercharges == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.btnBack;
            RegularButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            // Worked case: suppose the layout lacked btnNext. Othercharges and btnBack would be
            // found, and id would be set to btnNext's id. This lookup would return null, and the
            // break would leave every later lookup unrun.
            id = com.app.kbe.R.id.btnNext;
            RegularButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.btnaddcart;
            RegularButton btnaddcart = rootView.findViewById(id);
            if (btnaddcart == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.btnaddcartview;
            View btnaddcartview = rootView.findViewById(id);
            if (btnaddcartview == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = rootView.findViewById(id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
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

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.loading;
            ImageView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFAccount;
            BoldTextView mBNFAccount = rootView.findViewById(id);
            if (mBNFAccount == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFBank;
            BoldTextView mBNFBank = rootView.findViewById(id);
            if (mBNFBank == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFBranch;
            BoldTextView mBNFBranch = rootView.findViewById(id);
            if (mBNFBranch == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFCommission;
            BoldTextView mBNFCommission = rootView.findViewById(id);
            if (mBNFCommission == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFCurrency;
            BoldTextView mBNFCurrency = rootView.findViewById(id);
            if (mBNFCurrency == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFExchange;
            RegularEditText mBNFExchange = rootView.findViewById(id);
            if (mBNFExchange == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFExchangerate;
            BoldTextView mBNFExchangerate = rootView.findViewById(id);
            if (mBNFExchangerate == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFKuwaitidinar;
            RegularEditText mBNFKuwaitidinar = rootView.findViewById(id);
            if (mBNFKuwaitidinar == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFName;
            BoldTextView mBNFName = rootView.findViewById(id);
            if (mBNFName == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFOthercharges;
            BoldTextView mBNFOthercharges = rootView.findViewById(id);
            if (mBNFOthercharges == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFPhone;
            BoldTextView mBNFPhone = rootView.findViewById(id);
            if (mBNFPhone == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFRecived;
            RegularEditText mBNFRecived = rootView.findViewById(id);
            if (mBNFRecived == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFSendmony;
            RegularEditText mBNFSendmony = rootView.findViewById(id);
            if (mBNFSendmony == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFYousend;
            RegularEditText mBNFYousend = rootView.findViewById(id);
            if (mBNFYousend == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mCommission;
            RegularEditText mCommission = rootView.findViewById(id);
            if (mCommission == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mLinSteap1;
            ConstraintLayout mLinSteap1 = rootView.findViewById(id);
            if (mLinSteap1 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mLinSteap2;
            ConstraintLayout mLinSteap2 = rootView.findViewById(id);
            if (mLinSteap2 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mLinSteap3;
            ConstraintLayout mLinSteap3 = rootView.findViewById(id);
            if (mLinSteap3 == null) {
                break missingId;
            }

            id = R.id.mLinSteaplin;
            LinearLayout mLinSteaplin = rootView.findViewById(id);
            if (mLinSteaplin == null) {
                break missingId;
            }

            id = R.id.mLinSteaplin1;
            ConstraintLayout mLinSteaplin1 = rootView.findViewById(id);
            if (mLinSteaplin1 == null) {
                break missingId;
            }

            id = R.id.mPurposeEt;
            RegularEditText mPurposeEt = rootView.findViewById(id);
            if (mPurposeEt == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mPurposeSpinner;
            PowerSpinnerView mPurposeSpinner = rootView.findViewById(id);
            if (mPurposeSpinner == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mPurposeSpinnertitle;
            RegularTextView mPurposeSpinnertitle = rootView.findViewById(id);
            if (mPurposeSpinnertitle == null) {
                break missingId;
            }

            id = R.id.mSourceEt;
            RegularEditText mSourceEt = rootView.findViewById(id);
            if (mSourceEt == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mSourceSpinner;
            PowerSpinnerView mSourceSpinner = rootView.findViewById(id);
            if (mSourceSpinner == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mSourceSpinnertitle;
            RegularTextView mSourceSpinnertitle = rootView.findViewById(id);
            if (mSourceSpinnertitle == null) {
                break missingId;
            }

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

            id = com.app.kbe.R.id.mSteap1;
            ConstraintLayout mSteap1 = rootView.findViewById(id);
            if (mSteap1 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mSteap2;
            ConstraintLayout mSteap2 = rootView.findViewById(id);
            if (mSteap2 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mSteap3;
            ConstraintLayout mSteap3 = rootView.findViewById(id);
            if (mSteap3 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mStep1title;
            BoldTextView mStep1title = rootView.findViewById(id);
            if (mStep1title == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mStep1title2;
            BoldTextView mStep1title2 = rootView.findViewById(id);
            if (mStep1title2 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mStep1title3;
            BoldTextView mStep1title3 = rootView.findViewById(id);
            if (mStep1title3 == null) {
                break missingId;
            }

            // mTotal is bound like the other RegularEditText fields; this class reads no text from
            // it and does no arithmetic between fields.
            id = com.app.kbe.R.id.mTotal;
            RegularEditText mTotal = rootView.findViewById(id);
            if (mTotal == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.magre;
            CheckBox magre = rootView.findViewById(id);
            if (magre == null) {
                break missingId;
            }

            id = R.id.mtitle;
            BoldTextView mtitle = rootView.findViewById(id);
            if (mtitle == null) {
                break missingId;
            }

            id = R.id.mtitleBNFExchange;
            BoldTextView mtitleBNFExchange = rootView.findViewById(id);
            if (mtitleBNFExchange == null) {
                break missingId;
            }

            id = R.id.mtitleBNFRecived;
            BoldTextView mtitleBNFRecived = rootView.findViewById(id);
            if (mtitleBNFRecived == null) {
                break missingId;
            }

            id = R.id.mtitleBNFYousend;
            BoldTextView mtitleBNFYousend = rootView.findViewById(id);
            if (mtitleBNFYousend == null) {
                break missingId;
            }

            id = R.id.mtitleCommission;
            BoldTextView mtitleCommission = rootView.findViewById(id);
            if (mtitleCommission == null) {
                break missingId;
            }

            id = R.id.mtitleKuwaitidinar;
            BoldTextView mtitleKuwaitidinar = rootView.findViewById(id);
            if (mtitleKuwaitidinar == null) {
                break missingId;
            }

            id = R.id.mtitleOthercharges;
            BoldTextView mtitleOthercharges = rootView.findViewById(id);
            if (mtitleOthercharges == null) {
                break missingId;
            }

            id = R.id.mtitlePurposeEt;
            BoldTextView mtitlePurposeEt = rootView.findViewById(id);
            if (mtitlePurposeEt == null) {
                break missingId;
            }

            id = R.id.mtitlePurposeSpinner;
            BoldTextView mtitlePurposeSpinner = rootView.findViewById(id);
            if (mtitlePurposeSpinner == null) {
                break missingId;
            }

            id = R.id.mtitleSendmony;
            BoldTextView mtitleSendmony = rootView.findViewById(id);
            if (mtitleSendmony == null) {
                break missingId;
            }

            id = R.id.mtitleSourceEt;
            BoldTextView mtitleSourceEt = rootView.findViewById(id);
            if (mtitleSourceEt == null) {
                break missingId;
            }

            id = R.id.mtitleSourceSpinner;
            BoldTextView mtitleSourceSpinner = rootView.findViewById(id);
            if (mtitleSourceSpinner == null) {
                break missingId;
            }

            id = R.id.mtitlebnf;
            BoldTextView mtitlebnf = rootView.findViewById(id);
            if (mtitlebnf == null) {
                break missingId;
            }

            id = R.id.mtitlecondions;
            BoldTextView mtitlecondions = rootView.findViewById(id);
            if (mtitlecondions == null) {
                break missingId;
            }

            id = R.id.mtitlemTotal;
            BoldTextView mtitlemTotal = rootView.findViewById(id);
            if (mtitlemTotal == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mtitletermsandcondions;
            BoldTextView mtitletermsandcondions = rootView.findViewById(id);
            if (mtitletermsandcondions == null) {
                break missingId;
            }

            id = R.id.text12;
            BoldTextView text12 = rootView.findViewById(id);
            if (text12 == null) {
                break missingId;
            }

            id = R.id.text13;
            BoldTextView text13 = rootView.findViewById(id);
            if (text13 == null) {
                break missingId;
            }

            // Last lookup. Passing this check means every lookup in the block returned a view.
            id = R.id.text15;
            BoldTextView text15 = rootView.findViewById(id);
            if (text15 == null) {
                break missingId;
            }

            // Builds the binding only after all lookups have passed. rootView is cast to
            // ScrollView here, so a subtree whose own root is another view class throws
            // ClassCastException even though every child was found.
            return new FragmentDashboardBinding((ScrollView) rootView, Othercharges, btnBack, btnNext, btnaddcart,
                    btnaddcartview, constraintLayout4, imageView, imageView2, imageViewStep1, imageViewStep2,
                    imageViewStep3, linearLayout, linearLayout2, loading, mBNFAccount, mBNFBank, mBNFBranch,
                    mBNFCommission, mBNFCurrency, mBNFExchange, mBNFExchangerate, mBNFKuwaitidinar, mBNFName,
                    mBNFOthercharges, mBNFPhone, mBNFRecived, mBNFSendmony, mBNFYousend, mCommission, mLinSteap1,
                    mLinSteap2, mLinSteap3, mLinSteaplin, mLinSteaplin1, mPurposeEt, mPurposeSpinner,
                    mPurposeSpinnertitle, mSourceEt, mSourceSpinner, mSourceSpinnertitle, mSpinner, mSpinnertitle,
                    mSteap1, mSteap2, mSteap3, mStep1title, mStep1title2, mStep1title3, mTotal, magre, mtitle,
                    mtitleBNFExchange, mtitleBNFRecived, mtitleBNFYousend, mtitleCommission, mtitleKuwaitidinar,
                    mtitleOthercharges, mtitlePurposeEt, mtitlePurposeSpinner, mtitleSendmony, mtitleSourceEt,
                    mtitleSourceSpinner, mtitlebnf, mtitlecondions, mtitlemTotal, mtitletermsandcondions, text12,
                    text13, text15);
        }
        // Reached only through a break, so id holds the failing view's id. getResourceName turns
        // that integer into its full name in package:type/entry form; in the btnNext case above it
        // would end in id/btnNext. This makes the message readable without looking up the number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is fatal at bind time rather than leaving a null in a @NonNull field. The
        // message ends with the resource name built on the previous line.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
