/*
 * Finds the views of the agent registration layout and keeps each as a typed field. inflate builds
 * the layout without attaching it, attaches it by hand if asked, and passes the root to bind. bind
 * looks up each ID in a fixed order and either builds the binding or throws. The exception names
 * the first ID it could not find. Callers set getRoot as the content view and reach the views
 * through the public fields.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.promote.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the 22 views of the activity_register_agent layout under a LinearLayout root; every field
 * is non-null once construction succeeds.
 */
public final class ActivityRegisterAgentBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts it to LinearLayout, so a layout with a different root
     * type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Public final fields let callers use the views directly. None can be reassigned, and none is
     * null once the binding exists.
     */
    public final MaterialButton btnCommit;

    /**
     * The five ConstraintLayouts are bound one after another, in alphabetical order of their IDs,
     * just after btnCommit.
     */
    public final ConstraintLayout controlsBackOfIdCard;

    public final ConstraintLayout controlsBankCard;

    public final ConstraintLayout controlsFrontOfIdCard;

    public final ConstraintLayout controlsHandheldOfBankCard;

    public final ConstraintLayout controlsHandheldOfIdCard;

    /**
     * The seven EditTexts come next in the lookup order, followed by ibChooseBank.
     */
    public final EditText etAccountNo;

    public final EditText etAddress;

    public final EditText etBankCode;

    public final EditText etChooseCity;

    public final EditText etEmail;

    public final EditText etLegalPerson;

    public final EditText etLegalPersonId;

    public final ImageButton ibChooseBank;

    /**
     * iv1 to iv5 are found purely by ID. Nothing in this class ties an image to a particular
     * container.
     */
    public final ImageView iv1;

    public final ImageView iv2;

    public final ImageView iv3;

    public final ImageView iv4;

    public final ImageView iv5;

    /**
     * llFurtherInformation is a nested LinearLayout, separate from the root; the lookup finds it
     * among the root's descendants.
     */
    public final LinearLayout llFurtherInformation;

    public final TextView tvCardAlert;

    public final TextView tvEntryStatus;

    /**
     * The constructor is private, so instances come only from bind, and only after every lookup
     * has succeeded.
     */
    private ActivityRegisterAgentBinding(LinearLayout rootView, MaterialButton btnCommit,
            ConstraintLayout controlsBackOfIdCard, ConstraintLayout controlsBankCard,
            ConstraintLayout controlsFrontOfIdCard, ConstraintLayout controlsHandheldOfBankCard,
            ConstraintLayout controlsHandheldOfIdCard, EditText etAccountNo, EditText etAddress,
            EditText etBankCode, EditText etChooseCity, EditText etEmail, EditText etLegalPerson,
            EditText etLegalPersonId, ImageButton ibChooseBank, ImageView iv1, ImageView iv2,
            ImageView iv3, ImageView iv4, ImageView iv5, LinearLayout llFurtherInformation,
            TextView tvCardAlert, TextView tvEntryStatus) {
        // Each field is assigned exactly once here. Because the fields are final, the binding
        // cannot change after construction.
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.controlsBackOfIdCard = controlsBackOfIdCard;
        this.controlsBankCard = controlsBankCard;
        this.controlsFrontOfIdCard = controlsFrontOfIdCard;
        this.controlsHandheldOfBankCard = controlsHandheldOfBankCard;
        this.controlsHandheldOfIdCard = controlsHandheldOfIdCard;
        this.etAccountNo = etAccountNo;
        this.etAddress = etAddress;
        this.etBankCode = etBankCode;
        this.etChooseCity = etChooseCity;
        this.etEmail = etEmail;
        this.etLegalPerson = etLegalPerson;
        this.etLegalPersonId = etLegalPersonId;
        this.ibChooseBank = ibChooseBank;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.llFurtherInformation = llFurtherInformation;
        this.tvCardAlert = tvCardAlert;
        this.tvEntryStatus = tvEntryStatus;
    }

    @Override
    public LinearLayout getRoot() {
        // This is the same view that was passed to bind.
        return rootView;
    }

    public static ActivityRegisterAgentBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater drops the root's layout_ attributes from XML. The caller or
        // the window supplies the layout parameters instead.
        return inflate(inflater, null, false);
    }

    public static ActivityRegisterAgentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets the parent supply layout
        // parameters without adding the view. When attachToParent is true, parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_register_agent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so the same checks apply whichever is used.
        return bind(root);
    }

    public static ActivityRegisterAgentBinding bind(View rootView) {
        // id always holds the ID being tried. After a break it names the view that was not found.
        int id;
        // A break anywhere in this labelled block skips the return and lands on the throw after
        // it. The only way to leave the block normally is the return.
        missingId: {
            id = R.id.btnCommit;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself. The result is cast to the declared type.
            MaterialButton btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                // The first null ends the search at once; later IDs are not looked up.
                break missingId;
            }

            id = R.id.controlsBackOfIdCard;
            ConstraintLayout controlsBackOfIdCard = ViewBindings.findChildViewById(rootView, id);
            if (controlsBackOfIdCard == null) {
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

            id = R.id.etAddress;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.etBankCode;
            EditText etBankCode = ViewBindings.findChildViewById(rootView, id);
            if (etBankCode == null) {
                break missingId;
            }

            id = R.id.etChooseCity;
            EditText etChooseCity = ViewBindings.findChildViewById(rootView, id);
            if (etChooseCity == null) {
                break missingId;
            }

            id = R.id.etEmail;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etLegalPerson;
            EditText etLegalPerson = ViewBindings.findChildViewById(rootView, id);
            if (etLegalPerson == null) {
                break missingId;
            }

            id = R.id.etLegalPersonId;
            EditText etLegalPersonId = ViewBindings.findChildViewById(rootView, id);
            if (etLegalPersonId == null) {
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

            id = R.id.llFurtherInformation;
            LinearLayout llFurtherInformation = ViewBindings.findChildViewById(rootView, id);
            if (llFurtherInformation == null) {
                break missingId;
            }

            id = R.id.tvCardAlert;
            TextView tvCardAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvCardAlert == null) {
                break missingId;
            }

            id = R.id.tvEntryStatus;
            TextView tvEntryStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvEntryStatus == null) {
                break missingId;
            }

            // This is reached only when all 22 lookups succeed. Several arguments share a type, so
            // they must stay in the constructor's parameter order; a swap would still compile but
            // bind the wrong view.
            return new ActivityRegisterAgentBinding((LinearLayout) rootView, btnCommit,
                    controlsBackOfIdCard, controlsBankCard, controlsFrontOfIdCard,
                    controlsHandheldOfBankCard, controlsHandheldOfIdCard, etAccountNo, etAddress,
                    etBankCode, etChooseCity, etEmail, etLegalPerson, etLegalPersonId, ibChooseBank,
                    iv1, iv2, iv3, iv4, iv5, llFurtherInformation, tvCardAlert, tvEntryStatus);
        }
        // getResourceName turns the numeric ID back into a name of the form package:id/entry,
        // which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
