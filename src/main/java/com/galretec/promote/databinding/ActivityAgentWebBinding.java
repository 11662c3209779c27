/*
 * Binds the agent web layout, whose LinearLayout root holds one required inner LinearLayout.
 * inflate reads R.layout.activity_agent_web and passes the tree to bind, which either returns the
 * binding or throws, naming the missing id.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.promote.R;

public final class ActivityAgentWebBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Non-null once constructed, since bind returns only after finding it.
     */
    public final LinearLayout llWebActivityAgentWeb;

    private ActivityAgentWebBinding(LinearLayout rootView, LinearLayout llWebActivityAgentWeb) {
        this.rootView = rootView;
        this.llWebActivityAgentWeb = llWebActivityAgentWeb;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAgentWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAgentWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_agent_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAgentWebBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // With a single lookup, the only id this block can ever report is
            // llWeb_ActivityAgentWeb.
            id = R.id.llWeb_ActivityAgentWeb;
            LinearLayout llWebActivityAgentWeb = ViewBindings.findChildViewById(rootView, id);
            if (llWebActivityAgentWeb == null) {
                break missingId;
            }

            // The root itself is cast rather than searched for; a root of another type throws
            // ClassCastException here.
            return new ActivityAgentWebBinding((LinearLayout) rootView, llWebActivityAgentWeb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
