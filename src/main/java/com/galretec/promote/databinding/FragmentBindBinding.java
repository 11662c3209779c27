/*
 * Binds the fragment_bind layout, whose root is a NestedScrollView, to eight child views: two
 * EditTexts, two MaterialButtons, two TextViews and two plain Views. inflate builds the tree from
 * R.layout.fragment_bind and delegates to bind; bind can also be called on its own with an already
 * inflated root. bind checks the ids one at a time in a fixed order and builds the binding only
 * after all eight are found, so every public field is non-null once an instance exists.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.promote.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentBindBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the scroll view itself is not among the looked-up ids,
   * since bind casts the passed root instead of searching for it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etCodeFragmentBind;

  @NonNull
  public final EditText etPhoneFragmentBind;

  @NonNull
  public final MaterialButton mbBindFragmentBind;

  @NonNull
  public final MaterialButton mbForgetPwdFragmentBind;

  @NonNull
  public final TextView tv3FragmentBind;

  @NonNull
  public final TextView tv4FragmentBind;

  /**
   * Typed as plain View, so any widget class with this id is accepted without a cast to a narrower
   * type.
   */
  @NonNull
  public final View view1FragmentBind;

  @NonNull
  public final View view2FragmentBind;

  private FragmentBindBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etCodeFragmentBind, @NonNull EditText etPhoneFragmentBind,
      @NonNull MaterialButton mbBindFragmentBind, @NonNull MaterialButton mbForgetPwdFragmentBind,
      @NonNull TextView tv3FragmentBind, @NonNull TextView tv4FragmentBind,
      @NonNull View view1FragmentBind, @NonNull View view2FragmentBind) {
    this.rootView = rootView;
    this.etCodeFragmentBind = etCodeFragmentBind;
    this.etPhoneFragmentBind = etPhoneFragmentBind;
    this.mbBindFragmentBind = mbBindFragmentBind;
    this.mbForgetPwdFragmentBind = mbForgetPwdFragmentBind;
    this.tv3FragmentBind = tv3FragmentBind;
    this.tv4FragmentBind = tv4FragmentBind;
    this.view1FragmentBind = view1FragmentBind;
    this.view2FragmentBind = view2FragmentBind;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bind, parent, false);
    // With attachToParent true, a null parent throws on addView, so callers wanting attachment
    // must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order: etCode, etPhone, mbBind, mbForgetPwd, tv3, tv4, view1, view2. If
    // both etPhone and view2 are missing, the break happens at etPhone and only that id is
    // reported.
    missingId: {
      id = R.id.etCode_FragmentBind;
      EditText etCodeFragmentBind = ViewBindings.findChildViewById(rootView, id);
      if (etCodeFragmentBind == null) {
        break missingId;
      }

      id = R.id.etPhone_FragmentBind;
      EditText etPhoneFragmentBind = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneFragmentBind == null) {
        break missingId;
      }

      id = R.id.mbBind_FragmentBind;
      MaterialButton mbBindFragmentBind = ViewBindings.findChildViewById(rootView, id);
      if (mbBindFragmentBind == null) {
        break missingId;
      }

      id = R.id.mbForgetPwd_FragmentBind;
      MaterialButton mbForgetPwdFragmentBind = ViewBindings.findChildViewById(rootView, id);
      if (mbForgetPwdFragmentBind == null) {
        break missingId;
      }

      id = R.id.tv3_FragmentBind;
      TextView tv3FragmentBind = ViewBindings.findChildViewById(rootView, id);
      if (tv3FragmentBind == null) {
        break missingId;
      }

      id = R.id.tv4_FragmentBind;
      TextView tv4FragmentBind = ViewBindings.findChildViewById(rootView, id);
      if (tv4FragmentBind == null) {
        break missingId;
      }

      id = R.id.view1_FragmentBind;
      View view1FragmentBind = ViewBindings.findChildViewById(rootView, id);
      if (view1FragmentBind == null) {
        break missingId;
      }

      id = R.id.view2_FragmentBind;
      View view2FragmentBind = ViewBindings.findChildViewById(rootView, id);
      if (view2FragmentBind == null) {
        break missingId;
      }

      return new FragmentBindBinding((NestedScrollView) rootView, etCodeFragmentBind,
          etPhoneFragmentBind, mbBindFragmentBind, mbForgetPwdFragmentBind, tv3FragmentBind,
          tv4FragmentBind, view1FragmentBind, view2FragmentBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
