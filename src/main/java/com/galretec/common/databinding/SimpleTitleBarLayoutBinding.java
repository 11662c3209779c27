/*
 * Binds the simple_title_bar_layout layout: a LinearLayout root with a MaterialToolbar and a
 * TextView for the title. inflate builds the tree and hands it to bind, which finds the toolbar
 * first and the title second, and returns a binding only when both exist.
 */
package com.galretec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.common.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class SimpleTitleBarLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar simpleToolBar;

    @NonNull
    public final TextView tvSimpleToolBarTitle;

    private SimpleTitleBarLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialToolbar simpleToolBar, @NonNull TextView tvSimpleToolBarTitle) {
        this.rootView = rootView;
        this.simpleToolBar = simpleToolBar;
        this.tvSimpleToolBarTitle = tvSimpleToolBarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added to parent afterwards
        // only when asked, so a null parent with true throws a NullPointerException.
        View root = inflater.inflate(R.layout.simple_title_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTitleBarLayoutBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so if the toolbar is found but the title is not, the
        // exception names tvSimpleToolBarTitle.
        int id;
        missingId: {
            id = R.id.simpleToolBar;
            MaterialToolbar simpleToolBar = ViewBindings.findChildViewById(rootView, id);
            if (simpleToolBar == null) {
                break missingId;
            }

            id = R.id.tvSimpleToolBarTitle;
            TextView tvSimpleToolBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleToolBarTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a view of another type fails here with a
            // ClassCastException.
            return new SimpleTitleBarLayoutBinding((LinearLayout) rootView, simpleToolBar,
                    tvSimpleToolBarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
