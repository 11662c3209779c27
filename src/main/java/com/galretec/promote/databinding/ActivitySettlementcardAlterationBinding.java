/*
 * Binds the views of the settlement-card alteration layout to typed fields. inflate creates the
 * view tree unattached, adds it to the parent only on request, and passes it to bind. bind checks
 * each ID in turn, then either constructs the binding or throws a NullPointerException naming the
 * first absent ID. The root and all fields are fixed from then on.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.promote.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the 16 views of the activity_settlementcard_alteration layout under a LinearLayout root;
 * every field is non-null once construction succeeds.
 */
public final class ActivitySettlementcardAlterationBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts it to LinearLayout, so a layout with a different root type
     * fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * The five ConstraintLayouts are looked up first, before any of the input fields.
     */
    public final ConstraintLayout controlsBackOfIdCard;

    public final ConstraintLayout controlsBankCard;

    public final ConstraintLayout controlsFrontOfIdCard;

    public final ConstraintLayout controlsHandheldOfBankCard;

    public final ConstraintLayout controlsHandheldOfIdCard;

    /**
     * The four EditTexts follow in this order, then ibChooseBank, iv1 to iv5 and finally mbCommit.
     */
    public final EditText etAccountNo;

    public final EditText etBankCode;

    public final EditText etSettlementMode;

    public final EditText etSettlementPeriod;

    public final ImageButton ibChooseBank;

    public final ImageView iv1;

    public final ImageView iv2;

    public final ImageView iv3;

    public final ImageView iv4;

    public final ImageView iv5;

    /**
     * The button is the last lookup here, whereas the registration binding looks up its button
     * first. A missing button is therefore reported only after all other views have been found.
     */
    public final MaterialButton mbCommit;

    /**
     * The constructor is private, so bind is the only way to create a binding, and it does so only
     * once every view exists.
     */
    private ActivitySettlementcardAlterationBinding(LinearLayout rootView,
            ConstraintLayout controlsBackOfIdCard, ConstraintLayout controlsBankCard,
            ConstraintLayout controlsFrontOfIdCard, ConstraintLayout controlsHandheldOfBankCard,
            ConstraintLayout controlsHandheldOfIdCard, EditText etAccountNo, EditText etBankCode,
            EditText etSettlementMode, EditText etSettlementPeriod, ImageButton ibChooseBank,
            ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5,
            MaterialButton mbCommit) {
        // Each final field is set once. The binding keeps the same views for its whole life.
        this.rootView = rootView;
        this.controlsBackOfIdCard = controlsBackOfIdCard;
        this.controlsBankCard = controlsBankCard;
        this.controlsFrontOfIdCard = controlsFrontOfIdCard;
        this.controlsHandheldOfBankCard = controlsHandheldOfBankCard;
        this.controlsHandheldOfIdCard = controlsHandheldOfIdCard;
        this.etAccountNo = etAccountNo;
        this.etBankCode = etBankCode;
        this.etSettlementMode = etSettlementMode;
        this.etSettlementPeriod = etSettlementPeriod;
        this.ibChooseBank = ibChooseBank;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.mbCommit = mbCommit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettlementcardAlterationBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater ignores the root's layout_ attributes from XML.
        return inflate(inflater, null, false);
    }

    public static ActivitySettlementcardAlterationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters. When attachToParent is true, parent must
        // be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_settlementcard_alteration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettlementcardAlterationBinding bind(View rootView) {
        // id tracks the ID under test. After a break it is still the one that failed, which the
        // throw relies on.
        int id;
        // A break leaves this block and goes straight to the throw. Success leaves only through
        // the return.
        missingId: {
            id = R.id.controlsBackOfIdCard;
            // The search covers rootView's descendants but not rootView itself.
            ConstraintLayout controlsBackOfIdCard = ViewBindings.findChildViewById(rootView, id);
            if (controlsBackOfIdCard == null) {
                // The lookup stops at the first null; later IDs are not tried.
                break missingId;
            }

            id = R.id.controlsBankCard;
            ConstraintLayout controlsBankCard = ViewBindings.findChildViewById(rootView, id);
            if (controlsBankCard == null) {
                break missingId;
            }

            id = R.id.controlsFrontOfIdCard;
            ConstraintLayout controlsFrontOfIdCard = ViewBindings.findChildViewById(rootView, id);
            if (controlsFrontOfIdCard == null) {
                break missingId;
            }

            id = R.id.controlsHandheldOfBankCard;
            ConstraintLayout controlsHandheldOfBankCard = ViewBindings.findChildViewById(rootView, id);
            if (controlsHandheldOfBankCard == null) {
                break missingId;
            }

            id = R.id.controlsHandheldOfIdCard;
            ConstraintLayout controlsHandheldOfIdCard = ViewBindings.findChildViewById(rootView, id);
            if (controlsHandheldOfIdCard == null) {
                break missingId;
            }

            id = R.id.etAccountNo;
            EditText etAccountNo = ViewBindings.findChildViewById(rootView, id);
            if (etAccountNo == null) {
                break missingId;
            }

            id = R.id.etBankCode;
            EditText etBankCode = ViewBindings.findChildViewById(rootView, id);
            if (etBankCode == null) {
                break missingId;
            }

            id = R.id.etSettlementMode;
            EditText etSettlementMode = ViewBindings.findChildViewById(rootView, id);
            if (etSettlementMode == null) {
                break missingId;
            }

            id = R.id.etSettlementPeriod;
            EditText etSettlementPeriod = ViewBindings.findChildViewById(rootView, id);
            if (etSettlementPeriod == null) {
                break missingId;
            }

            id = R.id.ibChooseBank;
            ImageButton ibChooseBank = ViewBindings.findChildViewById(rootView, id);
            if (ibChooseBank == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.iv4;
            ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
            if (iv4 == null) {
                break missingId;
            }

            id = R.id.iv5;
            ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
            if (iv5 == null) {
                break missingId;
            }

            id = R.id.mbCommit;
            MaterialButton mbCommit = ViewBindings.findChildViewById(rootView, id);
            if (mbCommit == null) {
                break missingId;
            }

            // This line runs only after all 16 views are found. Arguments of the same type must
            // follow the constructor's order, because a swap would compile but misassign views.
            return new ActivitySettlementcardAlterationBinding((LinearLayout) rootView,
                    controlsBackOfIdCard, controlsBankCard, controlsFrontOfIdCard,
                    controlsHandheldOfBankCard, controlsHandheldOfIdCard, etAccountNo, etBankCode,
                    etSettlementMode, etSettlementPeriod, ibChooseBank, iv1, iv2, iv3, iv4, iv5,
                    mbCommit);
        }
        // The numeric ID becomes its resource name, in the form package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID appears, even if several are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
