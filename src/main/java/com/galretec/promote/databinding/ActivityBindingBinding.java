/*
 * Ties the activity_binding layout to a ViewPager2 and a TabLayout under a LinearLayout root.
 * inflate passes the inflated tree to bind, which checks the pager first and then the tab strip
 * and throws, naming whichever is missing first; a returned binding always holds both.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galretec.promote.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBindingBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Both view fields are non-null in any constructed instance; nothing in this class links the
     * tabs to the pager.
     */
    public final ViewPager2 pagerActivityBinding;

    public final TabLayout tabActivityBinding;

    private ActivityBindingBinding(LinearLayout rootView, ViewPager2 pagerActivityBinding,
            TabLayout tabActivityBinding) {
        this.rootView = rootView;
        this.pagerActivityBinding = pagerActivityBinding;
        this.tabActivityBinding = tabActivityBinding;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBindingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBindingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes parent only for layout parameters; attachment happens through addView, so bind
        // gets the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBindingBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.pager_ActivityBinding;
            ViewPager2 pagerActivityBinding = ViewBindings.findChildViewById(rootView, id);
            if (pagerActivityBinding == null) {
                break missingId;
            }

            // Reached only once the pager was found, so if both are missing the pager's id is the
            // one reported.
            id = R.id.tab_ActivityBinding;
            TabLayout tabActivityBinding = ViewBindings.findChildViewById(rootView, id);
            if (tabActivityBinding == null) {
                break missingId;
            }

            return new ActivityBindingBinding((LinearLayout) rootView, pagerActivityBinding,
                    tabActivityBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
