/*
 * Binds the fragment_notifications layout to typed fields. inflate builds the view tree from the
 * layout, adds it to a parent if asked, and passes the root to bind. bind looks up every child
 * view by id, casts the root to ScrollView, and hands them all to the private constructor. Every
 * field is final and is set once from a single view tree. bind either fills every field or throws
 * an exception that names the first id it could not find, so a caller never gets an instance with
 * a null view.
 */
package com.privalix.kbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privalix.kbe.R;
import com.privalix.kbe.customwidget.BoldTextView;
import com.privalix.kbe.customwidget.InstantAutoComplete;
import com.privalix.kbe.customwidget.RegularButton;
import com.privalix.kbe.customwidget.RegularEditText;
import com.privalix.kbe.customwidget.RegularTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot. The class is final
 * and its only constructor is private, so instances come only from bind, either directly or
 * through inflate.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its type is fixed as ScrollView because bind
     * casts the root it is given.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RegularButton addBNF;

    @NonNull
    public final RegularButton clearBNF;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView loading;

    /**
     * Each PowerSpinnerView field here sits next to a text field whose name adds a text suffix.
     * bind looks up each one by its own id, and nothing in this class links a spinner to its
     * partner, so any connection between them has to be set up by the caller.
     */
    @NonNull
    public final PowerSpinnerView mAccountTypeSpinner;

    @NonNull
    public final RegularTextView mAccountTypeSpinnertext;

    @NonNull
    public final RegularEditText mBNFAccountNumber;

    @NonNull
    public final RegularEditText mBNFAddress;

    @NonNull
    public final RegularEditText mBNFAddress1;

    @NonNull
    public final RegularEditText mBNFCity;

    @NonNull
    public final RegularEditText mBNFID;

    @NonNull
    public final RegularEditText mBNFName;

    @NonNull
    public final RegularEditText mBNFNo;

    @NonNull
    public final PowerSpinnerView mBanksSpinner;

    /**
     * Some partner fields are InstantAutoComplete rather than RegularTextView. Their declared type
     * decides which class findViewById must return in bind; a view of a different class under that
     * id makes the assignment fail with ClassCastException.
     */
    @NonNull
    public final InstantAutoComplete mBanksSpinnertext;

    @NonNull
    public final PowerSpinnerView mBranchAuto;

    @NonNull
    public final InstantAutoComplete mBranchAutotext;

    @NonNull
    public final PowerSpinnerView mContrySpinner;

    @NonNull
    public final RegularTextView mContrySpinnertext;

    @NonNull
    public final PowerSpinnerView mCurencySpinner;

    @NonNull
    public final RegularTextView mCurencySpinnerrtext;

    @NonNull
    public final PowerSpinnerView mNationalitySpinner;

    @NonNull
    public final InstantAutoComplete mNationalitySpinnertext;

    @NonNull
    public final PowerSpinnerView mRelationSpinner;

    @NonNull
    public final RegularTextView mRelationSpinnertext;

    @NonNull
    public final PowerSpinnerView mTransferTypeSpinner;

    @NonNull
    public final RegularTextView mTransferTypeSpinnertext;

    /**
     * The BoldTextView fields whose names start with mtitle are looked up the same way as the
     * input views. Missing any one of them stops bind just as a missing input field would.
     */
    @NonNull
    public final BoldTextView mtitleAccountNumber;

    @NonNull
    public final BoldTextView mtitleBNFAddress;

    @NonNull
    public final BoldTextView mtitleBNFAddress2;

    @NonNull
    public final BoldTextView mtitleBNFCity;

    @NonNull
    public final BoldTextView mtitleBNFID;

    @NonNull
    public final BoldTextView mtitleBNFName;

    @NonNull
    public final BoldTextView mtitleBank;

    @NonNull
    public final BoldTextView mtitleBranch;

    @NonNull
    public final BoldTextView mtitleContry;

    @NonNull
    public final BoldTextView mtitleCurency;

    @NonNull
    public final BoldTextView mtitleNationality;

    @NonNull
    public final BoldTextView mtitleRelationSpinne;

    @NonNull
    public final BoldTextView mtitleTransfertype;

    @NonNull
    public final BoldTextView mtitlebankacctype;

    @NonNull
    public final BoldTextView mtitlemBNFNo;

    /**
     * Declared as ConstraintLayout, so the view under this id must be a ConstraintLayout or one of
     * its subclasses, or bind fails while assigning it.
     */
    @NonNull
    public final ConstraintLayout otpView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stores the views exactly as given, with no checks of its own. It relies on bind having
     * already confirmed that each argument is non-null and of the right type. Because the argument
     * list is long and positional, adding or reordering a field means changing the declarations,
     * this signature and the call in bind together, in the same order.
     */
    private FragmentNotificationsBinding(@NonNull ScrollView rootView,
            @NonNull RegularButton addBNF, @NonNull RegularButton clearBNF,
            @NonNull LinearLayout linearLayout, @NonNull ImageView loading,
            @NonNull PowerSpinnerView mAccountTypeSpinner,
            @NonNull RegularTextView mAccountTypeSpinnertext,
            @NonNull RegularEditText mBNFAccountNumber, @NonNull RegularEditText mBNFAddress,
            @NonNull RegularEditText mBNFAddress1, @NonNull RegularEditText mBNFCity,
            @NonNull RegularEditText mBNFID, @NonNull RegularEditText mBNFName,
            @NonNull RegularEditText mBNFNo, @NonNull PowerSpinnerView mBanksSpinner,
            @NonNull InstantAutoComplete mBanksSpinnertext,
            @NonNull PowerSpinnerView mBranchAuto, @NonNull InstantAutoComplete mBranchAutotext,
            @NonNull PowerSpinnerView mContrySpinner, @NonNull RegularTextView mContrySpinnertext,
            @NonNull PowerSpinnerView mCurencySpinner,
            @NonNull RegularTextView mCurencySpinnerrtext,
            @NonNull PowerSpinnerView mNationalitySpinner,
            @NonNull InstantAutoComplete mNationalitySpinnertext,
            @NonNull PowerSpinnerView mRelationSpinner,
            @NonNull RegularTextView mRelationSpinnertext,
            @NonNull PowerSpinnerView mTransferTypeSpinner,
            @NonNull RegularTextView mTransferTypeSpinnertext,
            @NonNull BoldTextView mtitleAccountNumber, @NonNull BoldTextView mtitleBNFAddress,
            @NonNull BoldTextView mtitleBNFAddress2, @NonNull BoldTextView mtitleBNFCity,
            @NonNull BoldTextView mtitleBNFID, @NonNull BoldTextView mtitleBNFName,
            @NonNull BoldTextView mtitleBank, @NonNull BoldTextView mtitleBranch,
            @NonNull BoldTextView mtitleContry, @NonNull BoldTextView mtitleCurency,
            @NonNull BoldTextView mtitleNationality, @NonNull BoldTextView mtitleRelationSpinne,
            @NonNull BoldTextView mtitleTransfertype, @NonNull BoldTextView mtitlebankacctype,
            @NonNull BoldTextView mtitlemBNFNo, @NonNull ConstraintLayout otpView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.addBNF = addBNF;
        this.clearBNF = clearBNF;
        this.linearLayout = linearLayout;
        this.loading = loading;
        this.mAccountTypeSpinner = mAccountTypeSpinner;
        this.mAccountTypeSpinnertext = mAccountTypeSpinnertext;
        this.mBNFAccountNumber = mBNFAccountNumber;
        this.mBNFAddress = mBNFAddress;
        this.mBNFAddress1 = mBNFAddress1;
        this.mBNFCity = mBNFCity;
        this.mBNFID = mBNFID;
        this.mBNFName = mBNFName;
        this.mBNFNo = mBNFNo;
        this.mBanksSpinner = mBanksSpinner;
        this.mBanksSpinnertext = mBanksSpinnertext;
        this.mBranchAuto = mBranchAuto;
        this.mBranchAutotext = mBranchAutotext;
        this.mContrySpinner = mContrySpinner;
        this.mContrySpinnertext = mContrySpinnertext;
        this.mCurencySpinner = mCurencySpinner;
        this.mCurencySpinnerrtext = mCurencySpinnerrtext;
        this.mNationalitySpinner = mNationalitySpinner;
        this.mNationalitySpinnertext = mNationalitySpinnertext;
        this.mRelationSpinner = mRelationSpinner;
        this.mRelationSpinnertext = mRelationSpinnertext;
        this.mTransferTypeSpinner = mTransferTypeSpinner;
        this.mTransferTypeSpinnertext = mTransferTypeSpinnertext;
        this.mtitleAccountNumber = mtitleAccountNumber;
        this.mtitleBNFAddress = mtitleBNFAddress;
        this.mtitleBNFAddress2 = mtitleBNFAddress2;
        this.mtitleBNFCity = mtitleBNFCity;
        this.mtitleBNFID = mtitleBNFID;
        this.mtitleBNFName = mtitleBNFName;
        this.mtitleBank = mtitleBank;
        this.mtitleBranch = mtitleBranch;
        this.mtitleContry = mtitleContry;
        this.mtitleCurency = mtitleCurency;
        this.mtitleNationality = mtitleNationality;
        this.mtitleRelationSpinne = mtitleRelationSpinne;
        this.mtitleTransfertype = mtitleTransfertype;
        this.mtitlebankacctype = mtitlebankacctype;
        this.mtitlemBNFNo = mtitlemBNFNo;
        this.otpView = otpView;
        this.progressBar = progressBar;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot from View to ScrollView. Callers can
     * therefore use ScrollView methods on the result without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attaching. With a null parent, LayoutInflater
     * has no parent from which to build LayoutParams for the root, so any layout parameters on the
     * layout's top element are not applied until the view is later added somewhere.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent is dereferenced, so callers must pass a
     * non-null parent. When attachToParent is false, parent may be null; if it is non-null, it is
     * used only so that the root gets matching LayoutParams.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as the attach flag, even when attachToParent is true. This makes
        // LayoutInflater return the layout's own root rather than the parent. bind needs that
        // root, because it casts it to ScrollView and searches it for every child id.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        // Attaching is done here by hand, after inflation, so the view returned above is the
        // layout root. The root keeps the LayoutParams that the inflater built from parent, and
        // addView places it at the end of the parent's children.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs only after any attaching, so a missing view throws after the root is already
        // in parent. In that case the caller receives the exception, but the tree has still been
        // added.
        return bind(root);
    }

    /**
     * Can be called on a view tree that was inflated elsewhere, not only through inflate. rootView
     * must be a ScrollView and must contain every id listed below, or the call throws.
     */
    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed. The code after the block reads it to build the error message.
        int id;
        // Each lookup below breaks out of this block on its first null result. That jump skips the
        // constructor call and falls through to the throw. Only when every lookup succeeds does
        // the block end in a return.
        missingId: {
            // id is assigned before each findViewById, never after. For example, if addBNF and
            // clearBNF are found but linearLayout is not, id still holds linearLayout's id when
            // the break happens. The message then names linearLayout, not clearBNF.
            id = com.app.kbe.R.id.addBNF;
            // findViewById checks rootView itself and then its descendants, and returns the first
            // match. If an id is used more than once in the tree, only the first view with that id
            // is bound.
            RegularButton addBNF = rootView.findViewById(id);
            if (addBNF == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.clearBNF;
            RegularButton clearBNF = rootView.findViewById(id);
            if (clearBNF == null) {
                break missingId;
            }

            // This id and the mtitle and otpView ids below come from this package's R class, while
            // the others come from com.app.kbe.R. Each lookup works only if its constant matches
            // the id actually set in the inflated layout.
            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.loading;
            ImageView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mAccountTypeSpinner;
            PowerSpinnerView mAccountTypeSpinner = rootView.findViewById(id);
            if (mAccountTypeSpinner == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mAccountTypeSpinnertext;
            RegularTextView mAccountTypeSpinnertext = rootView.findViewById(id);
            if (mAccountTypeSpinnertext == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFAccountNumber;
            RegularEditText mBNFAccountNumber = rootView.findViewById(id);
            if (mBNFAccountNumber == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFAddress;
            RegularEditText mBNFAddress = rootView.findViewById(id);
            if (mBNFAddress == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFAddress1;
            RegularEditText mBNFAddress1 = rootView.findViewById(id);
            if (mBNFAddress1 == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFCity;
            RegularEditText mBNFCity = rootView.findViewById(id);
            if (mBNFCity == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFID;
            RegularEditText mBNFID = rootView.findViewById(id);
            if (mBNFID == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFName;
            RegularEditText mBNFName = rootView.findViewById(id);
            if (mBNFName == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBNFNo;
            RegularEditText mBNFNo = rootView.findViewById(id);
            if (mBNFNo == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBanksSpinner;
            PowerSpinnerView mBanksSpinner = rootView.findViewById(id);
            if (mBanksSpinner == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBanksSpinnertext;
            InstantAutoComplete mBanksSpinnertext = rootView.findViewById(id);
            if (mBanksSpinnertext == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBranchAuto;
            PowerSpinnerView mBranchAuto = rootView.findViewById(id);
            if (mBranchAuto == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mBranchAutotext;
            InstantAutoComplete mBranchAutotext = rootView.findViewById(id);
            if (mBranchAutotext == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mContrySpinner;
            PowerSpinnerView mContrySpinner = rootView.findViewById(id);
            if (mContrySpinner == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mContrySpinnertext;
            RegularTextView mContrySpinnertext = rootView.findViewById(id);
            if (mContrySpinnertext == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mCurencySpinner;
            PowerSpinnerView mCurencySpinner = rootView.findViewById(id);
            if (mCurencySpinner == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mCurencySpinnerrtext;
            RegularTextView mCurencySpinnerrtext = rootView.findViewById(id);
            if (mCurencySpinnerrtext == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mNationalitySpinner;
            PowerSpinnerView mNationalitySpinner = rootView.findViewById(id);
            if (mNationalitySpinner == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mNationalitySpinnertext;
            InstantAutoComplete mNationalitySpinnertext = rootView.findViewById(id);
            if (mNationalitySpinnertext == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mRelationSpinner;
            PowerSpinnerView mRelationSpinner = rootView.findViewById(id);
            if (mRelationSpinner == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mRelationSpinnertext;
            RegularTextView mRelationSpinnertext = rootView.findViewById(id);
            if (mRelationSpinnertext == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mTransferTypeSpinner;
            PowerSpinnerView mTransferTypeSpinner = rootView.findViewById(id);
            if (mTransferTypeSpinner == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.mTransferTypeSpinnertext;
            RegularTextView mTransferTypeSpinnertext = rootView.findViewById(id);
            if (mTransferTypeSpinnertext == null) {
                break missingId;
            }

            // From here to otpView, every id comes from this package's R class. The break-on-null
            // pattern is the same as above, so the order of these checks decides which missing id
            // gets reported first.
            id = R.id.mtitleAccountNumber;
            BoldTextView mtitleAccountNumber = rootView.findViewById(id);
            if (mtitleAccountNumber == null) {
                break missingId;
            }

            id = R.id.mtitleBNFAddress;
            BoldTextView mtitleBNFAddress = rootView.findViewById(id);
            if (mtitleBNFAddress == null) {
                break missingId;
            }

            id = R.id.mtitleBNFAddress2;
            BoldTextView mtitleBNFAddress2 = rootView.findViewById(id);
            if (mtitleBNFAddress2 == null) {
                break missingId;
            }

            id = R.id.mtitleBNFCity;
            BoldTextView mtitleBNFCity = rootView.findViewById(id);
            if (mtitleBNFCity == null) {
                break missingId;
            }

            id = R.id.mtitleBNFID;
            BoldTextView mtitleBNFID = rootView.findViewById(id);
            if (mtitleBNFID == null) {
                break missingId;
            }

            id = R.id.mtitleBNFName;
            BoldTextView mtitleBNFName = rootView.findViewById(id);
            if (mtitleBNFName == null) {
                break missingId;
            }

            id = R.id.mtitleBank;
            BoldTextView mtitleBank = rootView.findViewById(id);
            if (mtitleBank == null) {
                break missingId;
            }

            id = R.id.mtitleBranch;
            BoldTextView mtitleBranch = rootView.findViewById(id);
            if (mtitleBranch == null) {
                break missingId;
            }

            id = R.id.mtitleContry;
            BoldTextView mtitleContry = rootView.findViewById(id);
            if (mtitleContry == null) {
                break missingId;
            }

            id = R.id.mtitleCurency;
            BoldTextView mtitleCurency = rootView.findViewById(id);
            if (mtitleCurency == null) {
                break missingId;
            }

            id = R.id.mtitleNationality;
            BoldTextView mtitleNationality = rootView.findViewById(id);
            if (mtitleNationality == null) {
                break missingId;
            }

            id = R.id.mtitleRelationSpinne;
            BoldTextView mtitleRelationSpinne = rootView.findViewById(id);
            if (mtitleRelationSpinne == null) {
                break missingId;
            }

            id = R.id.mtitleTransfertype;
            BoldTextView mtitleTransfertype = rootView.findViewById(id);
            if (mtitleTransfertype == null) {
                break missingId;
            }

            id = R.id.mtitlebankacctype;
            BoldTextView mtitlebankacctype = rootView.findViewById(id);
            if (mtitlebankacctype == null) {
                break missingId;
            }

            id = R.id.mtitlemBNFNo;
            BoldTextView mtitlemBNFNo = rootView.findViewById(id);
            if (mtitlemBNFNo == null) {
                break missingId;
            }

            id = R.id.otpView;
            ConstraintLayout otpView = rootView.findViewById(id);
            if (otpView == null) {
                break missingId;
            }

            id = com.app.kbe.R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all lookups have returned non-null views. The cast of rootView to
            // ScrollView is unchecked, so a root of any other class throws ClassCastException here
            // rather than the missing-view exception.
            return new FragmentNotificationsBinding((ScrollView) rootView, addBNF, clearBNF,
                    linearLayout, loading, mAccountTypeSpinner, mAccountTypeSpinnertext,
                    mBNFAccountNumber, mBNFAddress, mBNFAddress1, mBNFCity, mBNFID, mBNFName,
                    mBNFNo, mBanksSpinner, mBanksSpinnertext, mBranchAuto, mBranchAutotext,
                    mContrySpinner, mContrySpinnertext, mCurencySpinner, mCurencySpinnerrtext,
                    mNationalitySpinner, mNationalitySpinnertext, mRelationSpinner,
                    mRelationSpinnertext, mTransferTypeSpinner, mTransferTypeSpinnertext,
                    mtitleAccountNumber, mtitleBNFAddress, mtitleBNFAddress2, mtitleBNFCity,
                    mtitleBNFID, mtitleBNFName, mtitleBank, mtitleBranch, mtitleContry,
                    mtitleCurency, mtitleNationality, mtitleRelationSpinne, mtitleTransfertype,
                    mtitlebankacctype, mtitlemBNFNo, otpView, progressBar);
        }
        // getResourceName turns the saved id into its full package:type/entry name. For example,
        // if progressBar was the missing view, the message ends with that id's full resource name
        // instead of a raw integer. If the id cannot be found in the root's resources,
        // getResourceName itself throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException. The message joins a fixed prefix
        // with the resource name. Only the first missing id is reported, even if several are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
