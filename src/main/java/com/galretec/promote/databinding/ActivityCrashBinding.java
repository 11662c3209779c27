/*
 * Ties the activity_crash layout to a text view, two Material buttons and a Lottie animation view
 * under a ConstraintLayout root. Unlike the LinearLayout roots of the other bindings, getRoot and
 * the cast in bind use ConstraintLayout here. inflate reads the layout and calls bind, which
 * resolves the four views in order and throws, naming the first missing one.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galretec.promote.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityCrashBinding implements ViewBinding {
    /**
     * Must be a ConstraintLayout; bind casts the passed view to that type and throws
     * ClassCastException otherwise.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView atvCrashCrash;

    public final MaterialButton btnCrashLogCrash;

    public final MaterialButton btnCrashRestartCrash;

    /**
     * The view with this id must be a LottieAnimationView for the assignment in bind to succeed.
     */
    public final LottieAnimationView lavSplashLottieCrash;

    private ActivityCrashBinding(ConstraintLayout rootView, AppCompatTextView atvCrashCrash,
            MaterialButton btnCrashLogCrash, MaterialButton btnCrashRestartCrash,
            LottieAnimationView lavSplashLottieCrash) {
        this.rootView = rootView;
        this.atvCrashCrash = atvCrashCrash;
        this.btnCrashLogCrash = btnCrashLogCrash;
        this.btnCrashRestartCrash = btnCrashRestartCrash;
        this.lavSplashLottieCrash = lavSplashLottieCrash;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCrashBinding inflate(LayoutInflater inflater) {
        // Uses no parent, so the root element's layout_ attributes are not applied as layout
        // parameters at inflation time.
        return inflate(inflater, null, false);
    }

    public static ActivityCrashBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_crash, parent, false);
        if (attachToParent) {
            // If attachToParent is true, the parent must be non-null, or this call throws before
            // bind.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCrashBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.atvCrash_Crash;
            AppCompatTextView atvCrashCrash = ViewBindings.findChildViewById(rootView, id);
            if (atvCrashCrash == null) {
                break missingId;
            }

            id = R.id.btnCrashLog_Crash;
            MaterialButton btnCrashLogCrash = ViewBindings.findChildViewById(rootView, id);
            if (btnCrashLogCrash == null) {
                break missingId;
            }

            id = R.id.btnCrashRestart_Crash;
            MaterialButton btnCrashRestartCrash = ViewBindings.findChildViewById(rootView, id);
            if (btnCrashRestartCrash == null) {
                break missingId;
            }

            id = R.id.lavSplashLottie_Crash;
            LottieAnimationView lavSplashLottieCrash = ViewBindings.findChildViewById(rootView, id);
            if (lavSplashLottieCrash == null) {
                break missingId;
            }

            return new ActivityCrashBinding((ConstraintLayout) rootView, atvCrashCrash,
                    btnCrashLogCrash, btnCrashRestartCrash, lavSplashLottieCrash);
        }
        // The name is looked up through rootView's resources, so it carries package, type and
        // entry, for example a name ending in id/btnCrashRestart_Crash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
