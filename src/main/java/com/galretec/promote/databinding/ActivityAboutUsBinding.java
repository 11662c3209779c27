/*
 * Ties the about-us screen layout to typed references for its six named views. Callers start from
 * either inflate overload, which reads R.layout.activity_about_us and hands the tree to bind, or
 * call bind directly on an existing view tree. bind looks each view up in a fixed order and either
 * builds the object or throws, naming the first id it could not find, so a constructed instance
 * always holds every reference.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.promote.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * Top of the inflated tree; the cast in bind means the layout's root element must be a
     * LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Every public view field is assigned once by the constructor and is non-null, because bind
     * only constructs after all six lookups succeed.
     */
    public final ConstraintLayout controlsPrivaciesActivityAboutUs;

    public final ConstraintLayout controlsRegisterAgreementActivityAboutUs;

    public final ConstraintLayout controlsSpecificationActivityAboutUs;

    public final ImageView iv1AboutUS;

    public final TextView tvAboutUS;

    public final TextView tvVersionNameActivityAboutUs;

    private ActivityAboutUsBinding(LinearLayout rootView,
            ConstraintLayout controlsPrivaciesActivityAboutUs,
            ConstraintLayout controlsRegisterAgreementActivityAboutUs,
            ConstraintLayout controlsSpecificationActivityAboutUs, ImageView iv1AboutUS,
            TextView tvAboutUS, TextView tvVersionNameActivityAboutUs) {
        this.rootView = rootView;
        this.controlsPrivaciesActivityAboutUs = controlsPrivaciesActivityAboutUs;
        this.controlsRegisterAgreementActivityAboutUs = controlsRegisterAgreementActivityAboutUs;
        this.controlsSpecificationActivityAboutUs = controlsSpecificationActivityAboutUs;
        this.iv1AboutUS = iv1AboutUS;
        this.tvAboutUS = tvAboutUS;
        this.tvVersionNameActivityAboutUs = tvVersionNameActivityAboutUs;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's layout_ attributes are not turned into layout
     * parameters at this point.
     */
    public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters;
        // attaching is always false here and is done by addView instead, so bind receives the
        // inflated root and not the parent.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws a NullPointerException here, before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutUsBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.controlsPrivacies_ActivityAboutUs;
            ConstraintLayout controlsPrivaciesActivityAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (controlsPrivaciesActivityAboutUs == null) {
                break missingId;
            }

            id = R.id.controlsRegisterAgreement_ActivityAboutUs;
            ConstraintLayout controlsRegisterAgreementActivityAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (controlsRegisterAgreementActivityAboutUs == null) {
                break missingId;
            }

            id = R.id.controlsSpecification_ActivityAboutUs;
            ConstraintLayout controlsSpecificationActivityAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (controlsSpecificationActivityAboutUs == null) {
                break missingId;
            }

            id = R.id.iv1_AboutUS;
            ImageView iv1AboutUS = ViewBindings.findChildViewById(rootView, id);
            if (iv1AboutUS == null) {
                break missingId;
            }

            id = R.id.tv_AboutUS;
            TextView tvAboutUS = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutUS == null) {
                break missingId;
            }

            id = R.id.tvVersionName_ActivityAboutUs;
            TextView tvVersionNameActivityAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionNameActivityAboutUs == null) {
                break missingId;
            }

            // Reached only when all six views were found; the root cast throws ClassCastException
            // if the top element is not a LinearLayout.
            return new ActivityAboutUsBinding((LinearLayout) rootView,
                    controlsPrivaciesActivityAboutUs, controlsRegisterAgreementActivityAboutUs,
                    controlsSpecificationActivityAboutUs, iv1AboutUS, tvAboutUS,
                    tvVersionNameActivityAboutUs);
        }
        // id still holds the lookup that broke out, so only the first missing view in the order
        // above is named; a later missing view is never reported in the same call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
