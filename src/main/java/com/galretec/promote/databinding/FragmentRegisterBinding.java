/*
 * Binds the fragment_register layout, rooted at a NestedScrollView, to twenty-one child views:
 * five EditTexts, two MaterialButtons, a CheckBox, a LinearLayout, seven TextViews and five plain
 * Views. Creation goes either through inflate, which inflates R.layout.fragment_register and calls
 * bind, or straight through bind on an existing tree. bind resolves the ids one by one in the
 * declared field order and stops at the first null. Only when all twenty-one are present does it
 * call the private constructor, so the fields are never null on a built instance. Every field is
 * final and the class holds no other state.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.promote.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, not from an id lookup, so it is the same object
   * that was passed in.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from R.id.btnSendSms_FragmentRegister, the first id bind checks, so its absence is
   * reported before any other.
   */
  @NonNull
  public final MaterialButton btnSendSmsFragmentRegister;

  @NonNull
  public final EditText etCodeFragmentRegister;

  @NonNull
  public final EditText etConfirmPassWordFragmentRegister;

  @NonNull
  public final EditText etInviteCodeFragmentRegister;

  @NonNull
  public final EditText etPassWordFragmentRegister;

  @NonNull
  public final EditText etPhoneFragmentRegister;

  /**
   * Typed as LinearLayout, so bind fails with ClassCastException rather than the missing-view
   * error if this id belongs to a view of another class.
   */
  @NonNull
  public final LinearLayout ll1FragmentRegister;

  @NonNull
  public final MaterialButton mbRegAndBindFragmentRegister;

  /**
   * Bound from R.id.rbProtocol, the only id here without the _FragmentRegister suffix. Field names
   * drop the underscore, so R.id.etCode_FragmentRegister becomes etCodeFragmentRegister, while
   * this one keeps its name as is.
   */
  @NonNull
  public final CheckBox rbProtocol;

  @NonNull
  public final TextView tv3FragmentRegister;

  @NonNull
  public final TextView tv4FragmentRegister;

  @NonNull
  public final TextView tv5FragmentRegister;

  @NonNull
  public final TextView tv6FragmentRegister;

  @NonNull
  public final TextView tv7FragmentRegister;

  @NonNull
  public final TextView tvProtocol1FragmentRegister;

  @NonNull
  public final TextView tvProtocol2FragmentRegister;

  /**
   * view1 to view5 are typed as plain View, so any widget class placed at those ids is accepted;
   * bind checks only that each exists.
   */
  @NonNull
  public final View view1FragmentRegister;

  @NonNull
  public final View view2FragmentRegister;

  @NonNull
  public final View view3FragmentRegister;

  @NonNull
  public final View view4FragmentRegister;

  @NonNull
  public final View view5FragmentRegister;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * arguments without further checks.
   */
  private FragmentRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSendSmsFragmentRegister, @NonNull EditText etCodeFragmentRegister,
      @NonNull EditText etConfirmPassWordFragmentRegister,
      @NonNull EditText etInviteCodeFragmentRegister, @NonNull EditText etPassWordFragmentRegister,
      @NonNull EditText etPhoneFragmentRegister, @NonNull LinearLayout ll1FragmentRegister,
      @NonNull MaterialButton mbRegAndBindFragmentRegister, @NonNull CheckBox rbProtocol,
      @NonNull TextView tv3FragmentRegister, @NonNull TextView tv4FragmentRegister,
      @NonNull TextView tv5FragmentRegister, @NonNull TextView tv6FragmentRegister,
      @NonNull TextView tv7FragmentRegister, @NonNull TextView tvProtocol1FragmentRegister,
      @NonNull TextView tvProtocol2FragmentRegister, @NonNull View view1FragmentRegister,
      @NonNull View view2FragmentRegister, @NonNull View view3FragmentRegister,
      @NonNull View view4FragmentRegister, @NonNull View view5FragmentRegister) {
    this.rootView = rootView;
    this.btnSendSmsFragmentRegister = btnSendSmsFragmentRegister;
    this.etCodeFragmentRegister = etCodeFragmentRegister;
    this.etConfirmPassWordFragmentRegister = etConfirmPassWordFragmentRegister;
    this.etInviteCodeFragmentRegister = etInviteCodeFragmentRegister;
    this.etPassWordFragmentRegister = etPassWordFragmentRegister;
    this.etPhoneFragmentRegister = etPhoneFragmentRegister;
    this.ll1FragmentRegister = ll1FragmentRegister;
    this.mbRegAndBindFragmentRegister = mbRegAndBindFragmentRegister;
    this.rbProtocol = rbProtocol;
    this.tv3FragmentRegister = tv3FragmentRegister;
    this.tv4FragmentRegister = tv4FragmentRegister;
    this.tv5FragmentRegister = tv5FragmentRegister;
    this.tv6FragmentRegister = tv6FragmentRegister;
    this.tv7FragmentRegister = tv7FragmentRegister;
    this.tvProtocol1FragmentRegister = tvProtocol1FragmentRegister;
    this.tvProtocol2FragmentRegister = tvProtocol2FragmentRegister;
    this.view1FragmentRegister = view1FragmentRegister;
    this.view2FragmentRegister = view2FragmentRegister;
    this.view3FragmentRegister = view3FragmentRegister;
    this.view4FragmentRegister = view4FragmentRegister;
    this.view5FragmentRegister = view5FragmentRegister;
  }

  /**
   * Returns the NestedScrollView type rather than View, so callers can use scroll methods without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below. That way bind
    // runs on the inflated root itself rather than on the parent, which inflate would return if it
    // attached.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each lookup below first updates id, then leaves the block on null. For example, if
    // etConfirmPassWord and view5 are both absent, btnSendSms and etCode are found, the third
    // check breaks, and the message names only etConfirmPassWord_FragmentRegister.
    missingId: {
      id = R.id.btnSendSms_FragmentRegister;
      MaterialButton btnSendSmsFragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSmsFragmentRegister == null) {
        break missingId;
      }

      id = R.id.etCode_FragmentRegister;
      EditText etCodeFragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (etCodeFragmentRegister == null) {
        break missingId;
      }

      id = R.id.etConfirmPassWord_FragmentRegister;
      EditText etConfirmPassWordFragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassWordFragmentRegister == null) {
        break missingId;
      }

      id = R.id.etInviteCode_FragmentRegister;
      EditText etInviteCodeFragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCodeFragmentRegister == null) {
        break missingId;
      }

      id = R.id.etPassWord_FragmentRegister;
      EditText etPassWordFragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (etPassWordFragmentRegister == null) {
        break missingId;
      }

      id = R.id.etPhone_FragmentRegister;
      EditText etPhoneFragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneFragmentRegister == null) {
        break missingId;
      }

      id = R.id.ll1_FragmentRegister;
      LinearLayout ll1FragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (ll1FragmentRegister == null) {
        break missingId;
      }

      id = R.id.mbRegAndBind_FragmentRegister;
      MaterialButton mbRegAndBindFragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (mbRegAndBindFragmentRegister == null) {
        break missingId;
      }

      id = R.id.rbProtocol;
      CheckBox rbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (rbProtocol == null) {
        break missingId;
      }

      id = R.id.tv3_FragmentRegister;
      TextView tv3FragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (tv3FragmentRegister == null) {
        break missingId;
      }

      id = R.id.tv4_FragmentRegister;
      TextView tv4FragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (tv4FragmentRegister == null) {
        break missingId;
      }

      id = R.id.tv5_FragmentRegister;
      TextView tv5FragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (tv5FragmentRegister == null) {
        break missingId;
      }

      id = R.id.tv6_FragmentRegister;
      TextView tv6FragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (tv6FragmentRegister == null) {
        break missingId;
      }

      id = R.id.tv7_FragmentRegister;
      TextView tv7FragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (tv7FragmentRegister == null) {
        break missingId;
      }

      id = R.id.tvProtocol1_FragmentRegister;
      TextView tvProtocol1FragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol1FragmentRegister == null) {
        break missingId;
      }

      id = R.id.tvProtocol2_FragmentRegister;
      TextView tvProtocol2FragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol2FragmentRegister == null) {
        break missingId;
      }

      id = R.id.view1_FragmentRegister;
      View view1FragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (view1FragmentRegister == null) {
        break missingId;
      }

      id = R.id.view2_FragmentRegister;
      View view2FragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (view2FragmentRegister == null) {
        break missingId;
      }

      id = R.id.view3_FragmentRegister;
      View view3FragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (view3FragmentRegister == null) {
        break missingId;
      }

      id = R.id.view4_FragmentRegister;
      View view4FragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (view4FragmentRegister == null) {
        break missingId;
      }

      id = R.id.view5_FragmentRegister;
      View view5FragmentRegister = ViewBindings.findChildViewById(rootView, id);
      if (view5FragmentRegister == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast assumes the layout root is a
      // NestedScrollView and throws ClassCastException otherwise.
      return new FragmentRegisterBinding((NestedScrollView) rootView, btnSendSmsFragmentRegister,
          etCodeFragmentRegister, etConfirmPassWordFragmentRegister, etInviteCodeFragmentRegister,
          etPassWordFragmentRegister, etPhoneFragmentRegister, ll1FragmentRegister,
          mbRegAndBindFragmentRegister, rbProtocol, tv3FragmentRegister, tv4FragmentRegister,
          tv5FragmentRegister, tv6FragmentRegister, tv7FragmentRegister,
          tvProtocol1FragmentRegister, tvProtocol2FragmentRegister, view1FragmentRegister,
          view2FragmentRegister, view3FragmentRegister, view4FragmentRegister,
          view5FragmentRegister);
    }
    // Resolves the int id to its full resource name for the message, using the resources of the
    // passed root view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a null binding, so a layout out of
    // step with these ids fails at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
