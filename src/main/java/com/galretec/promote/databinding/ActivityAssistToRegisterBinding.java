/*
 * Ties the activity_assist_to_register layout to nineteen typed view references: four text fields,
 * an inner LinearLayout, three Material buttons, a ShadowLayout, six text views and four plain
 * views. Both inflate overloads read that layout and pass the tree to bind, which resolves the
 * views one by one in declared order. A missing view stops the search at once and becomes a
 * NullPointerException naming its id, so any instance that exists holds every reference.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.common.widgets.ShadowLayout;
import com.galretec.promote.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityAssistToRegisterBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, whose LinearLayout return type matches the cast in bind.
     */
    private final LinearLayout rootView;

    /**
     * All public fields are final and filled once by the constructor; none is null in a
     * constructed instance because bind checks each lookup first.
     */
    public final EditText etCodeActivityAssistToReg;

    public final EditText etConfirmPassWordActivityAssistToReg;

    public final EditText etPassWordActivityAssistToReg;

    public final EditText etPhoneActivityAssistToReg;

    public final LinearLayout ll1ActivityAssistToReg;

    public final MaterialButton mbRegActivityAssistToReg;

    public final MaterialButton mbRegisterAgreementActivityAssistToReg;

    public final MaterialButton mbSendSmsActivityAssistToReg;

    /**
     * Typed as ShadowLayout, so the view with this id must be that class or a subclass, or the
     * assignment in bind fails with ClassCastException.
     */
    public final ShadowLayout shadowLayoutActivityAssistToReg;

    public final TextView tv1ActivityAssistToReg;

    public final TextView tv2ActivityAssistToReg;

    public final TextView tv3ActivityAssistToReg;

    public final TextView tv4ActivityAssistToReg;

    public final TextView tv5ActivityAssistToReg;

    public final TextView tv6ActivityAssistToReg;

    /**
     * The four view fields are typed as plain View, so any widget with those ids satisfies bind;
     * only their presence is checked.
     */
    public final View view1ActivityAssistToReg;

    public final View view2ActivityAssistToReg;

    public final View view3ActivityAssistToReg;

    public final View view4ActivityAssistToReg;

    /**
     * Parameters arrive in the same order as the fields and lookups; bind is the only caller, so
     * adding a view means updating the fields, this list, the assignments and the call in bind
     * together.
     */
    private ActivityAssistToRegisterBinding(LinearLayout rootView,
            EditText etCodeActivityAssistToReg, EditText etConfirmPassWordActivityAssistToReg,
            EditText etPassWordActivityAssistToReg, EditText etPhoneActivityAssistToReg,
            LinearLayout ll1ActivityAssistToReg, MaterialButton mbRegActivityAssistToReg,
            MaterialButton mbRegisterAgreementActivityAssistToReg,
            MaterialButton mbSendSmsActivityAssistToReg,
            ShadowLayout shadowLayoutActivityAssistToReg, TextView tv1ActivityAssistToReg,
            TextView tv2ActivityAssistToReg, TextView tv3ActivityAssistToReg,
            TextView tv4ActivityAssistToReg, TextView tv5ActivityAssistToReg,
            TextView tv6ActivityAssistToReg, View view1ActivityAssistToReg,
            View view2ActivityAssistToReg, View view3ActivityAssistToReg,
            View view4ActivityAssistToReg) {
        this.rootView = rootView;
        this.etCodeActivityAssistToReg = etCodeActivityAssistToReg;
        this.etConfirmPassWordActivityAssistToReg = etConfirmPassWordActivityAssistToReg;
        this.etPassWordActivityAssistToReg = etPassWordActivityAssistToReg;
        this.etPhoneActivityAssistToReg = etPhoneActivityAssistToReg;
        this.ll1ActivityAssistToReg = ll1ActivityAssistToReg;
        this.mbRegActivityAssistToReg = mbRegActivityAssistToReg;
        this.mbRegisterAgreementActivityAssistToReg = mbRegisterAgreementActivityAssistToReg;
        this.mbSendSmsActivityAssistToReg = mbSendSmsActivityAssistToReg;
        this.shadowLayoutActivityAssistToReg = shadowLayoutActivityAssistToReg;
        this.tv1ActivityAssistToReg = tv1ActivityAssistToReg;
        this.tv2ActivityAssistToReg = tv2ActivityAssistToReg;
        this.tv3ActivityAssistToReg = tv3ActivityAssistToReg;
        this.tv4ActivityAssistToReg = tv4ActivityAssistToReg;
        this.tv5ActivityAssistToReg = tv5ActivityAssistToReg;
        this.tv6ActivityAssistToReg = tv6ActivityAssistToReg;
        this.view1ActivityAssistToReg = view1ActivityAssistToReg;
        this.view2ActivityAssistToReg = view2ActivityAssistToReg;
        this.view3ActivityAssistToReg = view3ActivityAssistToReg;
        this.view4ActivityAssistToReg = view4ActivityAssistToReg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so layout_ attributes on the layout's root element are not turned into
     * layout parameters at inflation time.
     */
    public static ActivityAssistToRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAssistToRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView below so that bind always receives the inflated root;
        // inflating with attach set to true would hand back the parent instead.
        View root = inflater.inflate(R.layout.activity_assist_to_register, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws here, before any lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAssistToRegisterBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.etCode_ActivityAssistToReg;
            // findChildViewById is generic, so the cast to the local's type happens on assignment:
            // a view of the wrong class throws ClassCastException instead of breaking out with the
            // missing-view message.
            EditText etCodeActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (etCodeActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.etConfirmPassWord_ActivityAssistToReg;
            EditText etConfirmPassWordActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassWordActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.etPassWord_ActivityAssistToReg;
            EditText etPassWordActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (etPassWordActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.etPhone_ActivityAssistToReg;
            EditText etPhoneActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.ll1_ActivityAssistToReg;
            // Fifth lookup. If this view and tv3 were both absent, the break happens here and only
            // ll1_ActivityAssistToReg is named; tv3 is never searched for in that call.
            LinearLayout ll1ActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (ll1ActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.mbReg_ActivityAssistToReg;
            MaterialButton mbRegActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (mbRegActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.mbRegisterAgreement_ActivityAssistToReg;
            MaterialButton mbRegisterAgreementActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (mbRegisterAgreementActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.mbSendSms_ActivityAssistToReg;
            MaterialButton mbSendSmsActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (mbSendSmsActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.shadowLayout_ActivityAssistToReg;
            // ShadowLayout is checked after the three buttons; if it is missing and a button is
            // too, the button's id is the one reported.
            ShadowLayout shadowLayoutActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayoutActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.tv1_ActivityAssistToReg;
            TextView tv1ActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (tv1ActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.tv2_ActivityAssistToReg;
            TextView tv2ActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (tv2ActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.tv3_ActivityAssistToReg;
            TextView tv3ActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (tv3ActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.tv4_ActivityAssistToReg;
            TextView tv4ActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (tv4ActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.tv5_ActivityAssistToReg;
            TextView tv5ActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (tv5ActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.tv6_ActivityAssistToReg;
            TextView tv6ActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (tv6ActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.view1_ActivityAssistToReg;
            // Assigning to View means no cast can fail for this lookup or the three that follow.
            View view1ActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (view1ActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.view2_ActivityAssistToReg;
            View view2ActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (view2ActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.view3_ActivityAssistToReg;
            View view3ActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (view3ActivityAssistToReg == null) {
                break missingId;
            }

            id = R.id.view4_ActivityAssistToReg;
            View view4ActivityAssistToReg = ViewBindings.findChildViewById(rootView, id);
            if (view4ActivityAssistToReg == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed. The cast of rootView itself is
            // unchecked until now and throws ClassCastException if the layout's top element is not
            // a LinearLayout.
            return new ActivityAssistToRegisterBinding((LinearLayout) rootView,
                    etCodeActivityAssistToReg, etConfirmPassWordActivityAssistToReg,
                    etPassWordActivityAssistToReg, etPhoneActivityAssistToReg,
                    ll1ActivityAssistToReg, mbRegActivityAssistToReg,
                    mbRegisterAgreementActivityAssistToReg, mbSendSmsActivityAssistToReg,
                    shadowLayoutActivityAssistToReg, tv1ActivityAssistToReg, tv2ActivityAssistToReg,
                    tv3ActivityAssistToReg, tv4ActivityAssistToReg, tv5ActivityAssistToReg,
                    tv6ActivityAssistToReg, view1ActivityAssistToReg, view2ActivityAssistToReg,
                    view3ActivityAssistToReg, view4ActivityAssistToReg);
        }
        // id holds the value set just before the failed lookup, because every break comes straight
        // after its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported with the package-qualified resource name. For example, the text ends in
        // com.galretec.promote:id/mbReg_ActivityAssistToReg when that button is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
