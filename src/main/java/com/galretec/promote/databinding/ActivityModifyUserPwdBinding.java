/*
 * Gives callers direct, typed references to the seventeen views of the activity_modify_user_pwd
 * layout so they can use them without searching the tree each time. Both inflate methods build
 * that layout and pass its root to bind, which looks up every required child by id in a fixed
 * order. The first lookup that returns null ends the search and raises an exception naming that
 * id. Because the constructor is private and only bind calls it, each instance holds a non-null
 * reference for every field.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.promote.R;
import com.google.android.material.button.MaterialButton;

/**
 * Manages the binding of views in activity_modify_user_pwd.xml to a field
 */
public final class ActivityModifyUserPwdBinding implements ViewBinding {
  /**
   * Root view of the layout, taken from bind's argument by a cast, so the layout's outermost
   * element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and filled once by the constructor with a view bind has already
   * found, so it is never null afterwards.
   */
  @NonNull
  public final MaterialButton btnSendSmsActivityModifyUserPwd;

  @NonNull
  public final EditText etCodeActivityModifyUserPwd;

  /**
   * The confirm and new-password inputs are separate lookups of the same type, so swapping their
   * ids in the layout would still bind without error.
   */
  @NonNull
  public final EditText etConfirmPassWordActivityModifyUserPwd;

  @NonNull
  public final EditText etPassWordActivityModifyUserPwd;

  @NonNull
  public final EditText etPhoneActivityModifyUserPwd;

  /**
   * Typed as LinearLayout, so the view under this id must be that class or a subclass, or bind
   * fails at assignment.
   */
  @NonNull
  public final LinearLayout ll1ActivityModifyUserPwd;

  @NonNull
  public final MaterialButton mbModifyPwdActivityModifyUserPwd;

  /**
   * The six tvN fields are TextView references, so any TextView subclass in the layout under these
   * ids is accepted.
   */
  @NonNull
  public final TextView tv1ActivityModifyUserPwd;

  @NonNull
  public final TextView tv2ActivityModifyUserPwd;

  @NonNull
  public final TextView tv3ActivityModifyUserPwd;

  @NonNull
  public final TextView tv4ActivityModifyUserPwd;

  @NonNull
  public final TextView tv5ActivityModifyUserPwd;

  @NonNull
  public final TextView tv6ActivityModifyUserPwd;

  /**
   * The four viewN fields are typed as plain View and accept any view class under their ids.
   */
  @NonNull
  public final View view1ActivityModifyUserPwd;

  @NonNull
  public final View view2ActivityModifyUserPwd;

  @NonNull
  public final View view3ActivityModifyUserPwd;

  @NonNull
  public final View view4ActivityModifyUserPwd;

  /**
   * Private, so bind is the sole source of instances; it stores the references exactly as received
   * and does no checks of its own.
   */
  private ActivityModifyUserPwdBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSendSmsActivityModifyUserPwd,
      @NonNull EditText etCodeActivityModifyUserPwd,
      @NonNull EditText etConfirmPassWordActivityModifyUserPwd,
      @NonNull EditText etPassWordActivityModifyUserPwd,
      @NonNull EditText etPhoneActivityModifyUserPwd, @NonNull LinearLayout ll1ActivityModifyUserPwd,
      @NonNull MaterialButton mbModifyPwdActivityModifyUserPwd,
      @NonNull TextView tv1ActivityModifyUserPwd, @NonNull TextView tv2ActivityModifyUserPwd,
      @NonNull TextView tv3ActivityModifyUserPwd, @NonNull TextView tv4ActivityModifyUserPwd,
      @NonNull TextView tv5ActivityModifyUserPwd, @NonNull TextView tv6ActivityModifyUserPwd,
      @NonNull View view1ActivityModifyUserPwd, @NonNull View view2ActivityModifyUserPwd,
      @NonNull View view3ActivityModifyUserPwd, @NonNull View view4ActivityModifyUserPwd) {
    // Assignments only store references; the binding shares the views with the view tree and does
    // not copy them.
    this.rootView = rootView;
    this.btnSendSmsActivityModifyUserPwd = btnSendSmsActivityModifyUserPwd;
    this.etCodeActivityModifyUserPwd = etCodeActivityModifyUserPwd;
    this.etConfirmPassWordActivityModifyUserPwd = etConfirmPassWordActivityModifyUserPwd;
    this.etPassWordActivityModifyUserPwd = etPassWordActivityModifyUserPwd;
    this.etPhoneActivityModifyUserPwd = etPhoneActivityModifyUserPwd;
    this.ll1ActivityModifyUserPwd = ll1ActivityModifyUserPwd;
    this.mbModifyPwdActivityModifyUserPwd = mbModifyPwdActivityModifyUserPwd;
    this.tv1ActivityModifyUserPwd = tv1ActivityModifyUserPwd;
    this.tv2ActivityModifyUserPwd = tv2ActivityModifyUserPwd;
    this.tv3ActivityModifyUserPwd = tv3ActivityModifyUserPwd;
    this.tv4ActivityModifyUserPwd = tv4ActivityModifyUserPwd;
    this.tv5ActivityModifyUserPwd = tv5ActivityModifyUserPwd;
    this.tv6ActivityModifyUserPwd = tv6ActivityModifyUserPwd;
    this.view1ActivityModifyUserPwd = view1ActivityModifyUserPwd;
    this.view2ActivityModifyUserPwd = view2ActivityModifyUserPwd;
    this.view3ActivityModifyUserPwd = view3ActivityModifyUserPwd;
    this.view4ActivityModifyUserPwd = view4ActivityModifyUserPwd;
  }

  /**
   * Overrides the View return type of ViewBinding with LinearLayout so callers can use it without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the views in activity_modify_user_pwd.xml into a new LinearLayout instance. The new views are not attached to a parent view.
   */
  @NonNull
  public static ActivityModifyUserPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the views in activity_modify_user_pwd.xml into a new LinearLayout instance, adding it to parent if attachToParent is set.
   */
  @NonNull
  public static ActivityModifyUserPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become LayoutParams, but false keeps the
    // inflater from attaching. Attaching there would make it return parent, and bind would then
    // look up views under the wrong root.
    View root = inflater.inflate(R.layout.activity_modify_user_pwd, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a failed lookup still leaves root added to
    // parent.
    return bind(root);
  }

  /**
   * Binds the views of an inflated activity_modify_user_pwd layout rooted at rootView. Throws if a required view is missing.
   */
  @NonNull
  public static ActivityModifyUserPwdBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives the break and tells the throw
    // which view was missing.
    int id;
    // Lookups run in a fixed order and the first null breaks out, skipping the rest and the
    // return. Example: if only view4_ActivityModifyUserPwd is absent, the first sixteen lookups
    // succeed, id becomes R.id.view4_ActivityModifyUserPwd, and the exception message ends with
    // that name.
    missingId: {
      // Resource ids use the underscore names while fields drop the underscore, so renaming an id
      // in the layout requires the matching change here.
      id = R.id.btnSendSms_ActivityModifyUserPwd;
      // findChildViewById returns null when no child of rootView has this id, and the result is
      // cast to MaterialButton as it is assigned.
      MaterialButton btnSendSmsActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSmsActivityModifyUserPwd == null) {
        break missingId;
      }

      id = R.id.etCode_ActivityModifyUserPwd;
      EditText etCodeActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (etCodeActivityModifyUserPwd == null) {
        break missingId;
      }

      // Looked up before etPassWord, so if both are missing the message names the confirm field.
      id = R.id.etConfirmPassWord_ActivityModifyUserPwd;
      EditText etConfirmPassWordActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassWordActivityModifyUserPwd == null) {
        break missingId;
      }

      id = R.id.etPassWord_ActivityModifyUserPwd;
      EditText etPassWordActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPassWordActivityModifyUserPwd == null) {
        break missingId;
      }

      id = R.id.etPhone_ActivityModifyUserPwd;
      EditText etPhoneActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneActivityModifyUserPwd == null) {
        break missingId;
      }

      id = R.id.ll1_ActivityModifyUserPwd;
      LinearLayout ll1ActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (ll1ActivityModifyUserPwd == null) {
        break missingId;
      }

      id = R.id.mbModifyPwd_ActivityModifyUserPwd;
      MaterialButton mbModifyPwdActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (mbModifyPwdActivityModifyUserPwd == null) {
        break missingId;
      }

      id = R.id.tv1_ActivityModifyUserPwd;
      TextView tv1ActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (tv1ActivityModifyUserPwd == null) {
        break missingId;
      }

      id = R.id.tv2_ActivityModifyUserPwd;
      TextView tv2ActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (tv2ActivityModifyUserPwd == null) {
        break missingId;
      }

      id = R.id.tv3_ActivityModifyUserPwd;
      TextView tv3ActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (tv3ActivityModifyUserPwd == null) {
        break missingId;
      }

      id = R.id.tv4_ActivityModifyUserPwd;
      TextView tv4ActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (tv4ActivityModifyUserPwd == null) {
        break missingId;
      }

      id = R.id.tv5_ActivityModifyUserPwd;
      TextView tv5ActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (tv5ActivityModifyUserPwd == null) {
        break missingId;
      }

      id = R.id.tv6_ActivityModifyUserPwd;
      TextView tv6ActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (tv6ActivityModifyUserPwd == null) {
        break missingId;
      }

      id = R.id.view1_ActivityModifyUserPwd;
      View view1ActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (view1ActivityModifyUserPwd == null) {
        break missingId;
      }

      id = R.id.view2_ActivityModifyUserPwd;
      View view2ActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (view2ActivityModifyUserPwd == null) {
        break missingId;
      }

      id = R.id.view3_ActivityModifyUserPwd;
      View view3ActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (view3ActivityModifyUserPwd == null) {
        break missingId;
      }

      id = R.id.view4_ActivityModifyUserPwd;
      View view4ActivityModifyUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (view4ActivityModifyUserPwd == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. Argument order has to follow the
      // constructor, since many arguments share a type and a mix-up would still compile.
      return new ActivityModifyUserPwdBinding((LinearLayout) rootView,
          btnSendSmsActivityModifyUserPwd, etCodeActivityModifyUserPwd,
          etConfirmPassWordActivityModifyUserPwd, etPassWordActivityModifyUserPwd,
          etPhoneActivityModifyUserPwd, ll1ActivityModifyUserPwd, mbModifyPwdActivityModifyUserPwd,
          tv1ActivityModifyUserPwd, tv2ActivityModifyUserPwd, tv3ActivityModifyUserPwd,
          tv4ActivityModifyUserPwd, tv5ActivityModifyUserPwd, tv6ActivityModifyUserPwd,
          view1ActivityModifyUserPwd, view2ActivityModifyUserPwd, view3ActivityModifyUserPwd,
          view4ActivityModifyUserPwd);
    }
    // Converts the int id into its full resource name in package:type/entry form for a readable
    // message. It throws NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a binding, so callers never receive an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
