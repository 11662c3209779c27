/*
 * Binds the view_pay_input layout: a LinearLayout root holding six EditText fields numbered 1 to
 * 6. inflate creates the tree from the layout and passes it to bind, which looks the fields up in
 * numeric order. bind builds the binding only after all six are found, so each public field is
 * non-null for the binding's life. Callers reach each EditText through its own public final field;
 * the class keeps no array or list of them.
 */
package com.galretec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.common.R;

public final class ViewPayInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPass1ViewInputPassWord;

    @NonNull
    public final EditText etPass2ViewInputPassWord;

    @NonNull
    public final EditText etPass3ViewInputPassWord;

    @NonNull
    public final EditText etPass4ViewInputPassWord;

    @NonNull
    public final EditText etPass5ViewInputPassWord;

    @NonNull
    public final EditText etPass6ViewInputPassWord;

    /**
     * Each of the six parameters lands in the field of the same number, so the first EditText
     * argument must be the etPass1 view; bind supplies them in that order.
     */
    private ViewPayInputBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etPass1ViewInputPassWord, @NonNull EditText etPass2ViewInputPassWord,
            @NonNull EditText etPass3ViewInputPassWord, @NonNull EditText etPass4ViewInputPassWord,
            @NonNull EditText etPass5ViewInputPassWord, @NonNull EditText etPass6ViewInputPassWord) {
        this.rootView = rootView;
        this.etPass1ViewInputPassWord = etPass1ViewInputPassWord;
        this.etPass2ViewInputPassWord = etPass2ViewInputPassWord;
        this.etPass3ViewInputPassWord = etPass3ViewInputPassWord;
        this.etPass4ViewInputPassWord = etPass4ViewInputPassWord;
        this.etPass5ViewInputPassWord = etPass5ViewInputPassWord;
        this.etPass6ViewInputPassWord = etPass6ViewInputPassWord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPayInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent: the root is detached and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPayInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself. The
        // root is then added to parent by hand only when attachToParent is true, which throws a
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.view_pay_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPayInputBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, on the first null result, it holds that view's id; for
        // instance, if etPass4 is absent, the lookups for 5 and 6 never run and the message names
        // etPass4_ViewInputPassWord.
        int id;
        missingId: {
            id = R.id.etPass1_ViewInputPassWord;
            EditText etPass1ViewInputPassWord = ViewBindings.findChildViewById(rootView, id);
            if (etPass1ViewInputPassWord == null) {
                break missingId;
            }

            id = R.id.etPass2_ViewInputPassWord;
            EditText etPass2ViewInputPassWord = ViewBindings.findChildViewById(rootView, id);
            if (etPass2ViewInputPassWord == null) {
                break missingId;
            }

            id = R.id.etPass3_ViewInputPassWord;
            EditText etPass3ViewInputPassWord = ViewBindings.findChildViewById(rootView, id);
            if (etPass3ViewInputPassWord == null) {
                break missingId;
            }

            id = R.id.etPass4_ViewInputPassWord;
            EditText etPass4ViewInputPassWord = ViewBindings.findChildViewById(rootView, id);
            if (etPass4ViewInputPassWord == null) {
                break missingId;
            }

            id = R.id.etPass5_ViewInputPassWord;
            EditText etPass5ViewInputPassWord = ViewBindings.findChildViewById(rootView, id);
            if (etPass5ViewInputPassWord == null) {
                break missingId;
            }

            id = R.id.etPass6_ViewInputPassWord;
            EditText etPass6ViewInputPassWord = ViewBindings.findChildViewById(rootView, id);
            if (etPass6ViewInputPassWord == null) {
                break missingId;
            }

            return new ViewPayInputBinding((LinearLayout) rootView, etPass1ViewInputPassWord,
                    etPass2ViewInputPassWord, etPass3ViewInputPassWord, etPass4ViewInputPassWord,
                    etPass5ViewInputPassWord, etPass6ViewInputPassWord);
        }
        // Only reached through break missingId; the resource name makes the message readable
        // instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
