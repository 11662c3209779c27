/*
 * Binds the view_pay_keyboard layout: a LinearLayout root holding one ImageView and ten TextViews
 * whose names carry the numbers 1 to 10. inflate builds the tree and passes it to bind. bind looks
 * up the eleven views by id in a fixed order and, once all are present, hands them to the private
 * constructor in the same order. A missing view stops binding with a NullPointerException naming
 * its id, so every binding object returned carries all eleven views.
 */
package com.galretec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.common.R;

public final class ViewPayKeyboardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only ImageView among the eleven bound children; bind looks it up first.
     */
    @NonNull
    public final ImageView ivDeleteViewPayKeyBoard;

    /**
     * Sits before tvView1 in declaration, constructor and lookup order, so the order here is not
     * numeric; only the field name ties a view to its number.
     */
    @NonNull
    public final TextView tvView10ViewPayKeyBoard;

    @NonNull
    public final TextView tvView1ViewPayKeyBoard;

    @NonNull
    public final TextView tvView2ViewPayKeyBoard;

    @NonNull
    public final TextView tvView3ViewPayKeyBoard;

    @NonNull
    public final TextView tvView4ViewPayKeyBoard;

    @NonNull
    public final TextView tvView5ViewPayKeyBoard;

    @NonNull
    public final TextView tvView6ViewPayKeyBoard;

    @NonNull
    public final TextView tvView7ViewPayKeyBoard;

    @NonNull
    public final TextView tvView8ViewPayKeyBoard;

    @NonNull
    public final TextView tvView9ViewPayKeyBoard;

    /**
     * Parameters follow the field order, with tvView10 second, and each is stored unchanged. bind
     * must pass them in exactly this order, because all ten TextView parameters share a type and a
     * swap would still compile.
     */
    private ViewPayKeyboardBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDeleteViewPayKeyBoard, @NonNull TextView tvView10ViewPayKeyBoard,
            @NonNull TextView tvView1ViewPayKeyBoard, @NonNull TextView tvView2ViewPayKeyBoard,
            @NonNull TextView tvView3ViewPayKeyBoard, @NonNull TextView tvView4ViewPayKeyBoard,
            @NonNull TextView tvView5ViewPayKeyBoard, @NonNull TextView tvView6ViewPayKeyBoard,
            @NonNull TextView tvView7ViewPayKeyBoard, @NonNull TextView tvView8ViewPayKeyBoard,
            @NonNull TextView tvView9ViewPayKeyBoard) {
        this.rootView = rootView;
        this.ivDeleteViewPayKeyBoard = ivDeleteViewPayKeyBoard;
        this.tvView10ViewPayKeyBoard = tvView10ViewPayKeyBoard;
        this.tvView1ViewPayKeyBoard = tvView1ViewPayKeyBoard;
        this.tvView2ViewPayKeyBoard = tvView2ViewPayKeyBoard;
        this.tvView3ViewPayKeyBoard = tvView3ViewPayKeyBoard;
        this.tvView4ViewPayKeyBoard = tvView4ViewPayKeyBoard;
        this.tvView5ViewPayKeyBoard = tvView5ViewPayKeyBoard;
        this.tvView6ViewPayKeyBoard = tvView6ViewPayKeyBoard;
        this.tvView7ViewPayKeyBoard = tvView7ViewPayKeyBoard;
        this.tvView8ViewPayKeyBoard = tvView8ViewPayKeyBoard;
        this.tvView9ViewPayKeyBoard = tvView9ViewPayKeyBoard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPayKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root is not attached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPayKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater whatever attachToParent says, so the returned view is the
        // layout root bind expects; parent, when given, only supplies layout params here. The
        // manual addView afterwards throws a NullPointerException when attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.view_pay_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPayKeyboardBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the first null result leaves it on that view's id.
        // Example: with the delete icon and tvView10 present but tvView1 missing, bind stops at
        // the third lookup and reports tvView1_ViewPayKeyBoard; tvView2 through tvView9 are never
        // searched.
        int id;
        missingId: {
            id = R.id.ivDelete_ViewPayKeyBoard;
            ImageView ivDeleteViewPayKeyBoard = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteViewPayKeyBoard == null) {
                break missingId;
            }

            id = R.id.tvView10_ViewPayKeyBoard;
            TextView tvView10ViewPayKeyBoard = ViewBindings.findChildViewById(rootView, id);
            if (tvView10ViewPayKeyBoard == null) {
                break missingId;
            }

            id = R.id.tvView1_ViewPayKeyBoard;
            TextView tvView1ViewPayKeyBoard = ViewBindings.findChildViewById(rootView, id);
            if (tvView1ViewPayKeyBoard == null) {
                break missingId;
            }

            id = R.id.tvView2_ViewPayKeyBoard;
            TextView tvView2ViewPayKeyBoard = ViewBindings.findChildViewById(rootView, id);
            if (tvView2ViewPayKeyBoard == null) {
                break missingId;
            }

            id = R.id.tvView3_ViewPayKeyBoard;
            TextView tvView3ViewPayKeyBoard = ViewBindings.findChildViewById(rootView, id);
            if (tvView3ViewPayKeyBoard == null) {
                break missingId;
            }

            id = R.id.tvView4_ViewPayKeyBoard;
            TextView tvView4ViewPayKeyBoard = ViewBindings.findChildViewById(rootView, id);
            if (tvView4ViewPayKeyBoard == null) {
                break missingId;
            }

            id = R.id.tvView5_ViewPayKeyBoard;
            TextView tvView5ViewPayKeyBoard = ViewBindings.findChildViewById(rootView, id);
            if (tvView5ViewPayKeyBoard == null) {
                break missingId;
            }

            id = R.id.tvView6_ViewPayKeyBoard;
            TextView tvView6ViewPayKeyBoard = ViewBindings.findChildViewById(rootView, id);
            if (tvView6ViewPayKeyBoard == null) {
                break missingId;
            }

            id = R.id.tvView7_ViewPayKeyBoard;
            TextView tvView7ViewPayKeyBoard = ViewBindings.findChildViewById(rootView, id);
            if (tvView7ViewPayKeyBoard == null) {
                break missingId;
            }

            id = R.id.tvView8_ViewPayKeyBoard;
            TextView tvView8ViewPayKeyBoard = ViewBindings.findChildViewById(rootView, id);
            if (tvView8ViewPayKeyBoard == null) {
                break missingId;
            }

            id = R.id.tvView9_ViewPayKeyBoard;
            TextView tvView9ViewPayKeyBoard = ViewBindings.findChildViewById(rootView, id);
            if (tvView9ViewPayKeyBoard == null) {
                break missingId;
            }

            // The root cast fails with a ClassCastException if the view passed in is not a
            // LinearLayout.
            return new ViewPayKeyboardBinding((LinearLayout) rootView, ivDeleteViewPayKeyBoard,
                    tvView10ViewPayKeyBoard, tvView1ViewPayKeyBoard, tvView2ViewPayKeyBoard,
                    tvView3ViewPayKeyBoard, tvView4ViewPayKeyBoard, tvView5ViewPayKeyBoard,
                    tvView6ViewPayKeyBoard, tvView7ViewPayKeyBoard, tvView8ViewPayKeyBoard,
                    tvView9ViewPayKeyBoard);
        }
        // getResourceName gives the full resource name for id, which is appended to the fixed
        // message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
