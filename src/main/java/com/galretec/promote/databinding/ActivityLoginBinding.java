/*
 * Gives callers direct, typed references to the views of the activity_login layout so they don't
 * need repeated lookups. Both inflate methods build the layout and hand its root to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one absent, throwing
 * with that id's resource name. Only bind calls the private constructor, so every instance carries
 * non-null references for all eighteen views plus the root.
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

import com.galretec.common.widgets.ShadowLayout;
import com.galretec.promote.R;
import com.google.android.material.button.MaterialButton;

/**
 * Manages the binding of views in activity_login.xml to a field
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so a layout whose root is another
   * view type fails there with ClassCastException rather than producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once in the constructor from bind's lookups, so it
   * never holds null and refers to the same view for the binding's whole life.
   */
  @NonNull
  public final MaterialButton btnChangeLoginTypeLoginActivity;

  @NonNull
  public final MaterialButton btnQQLogin;

  @NonNull
  public final MaterialButton btnSendSmsLoginActivity;

  @NonNull
  public final MaterialButton btnWeChatLogin;

  /**
   * The two EditText fields are the live views, so their text is read when a caller asks, not
   * captured when bind runs.
   */
  @NonNull
  public final EditText etCodeLoginActivity;

  @NonNull
  public final EditText etPhoneLoginActivity;

  @NonNull
  public final LinearLayout ll1LoginActivity;

  @NonNull
  public final MaterialButton mbForgetPwdLoginActivity;

  @NonNull
  public final MaterialButton mbLoginLoginActivity;

  /**
   * Typed as ShadowLayout, so bind fails with ClassCastException at assignment if the layout
   * declares a different view class under this id.
   */
  @NonNull
  public final ShadowLayout shadowLayoutLoginActivity;

  @NonNull
  public final TextView tv1LoginActivity;

  @NonNull
  public final TextView tv2LoginActivity;

  @NonNull
  public final TextView tv3LoginActivity;

  @NonNull
  public final TextView tv4LoginActivity;

  @NonNull
  public final TextView tv5LoginActivity;

  /**
   * The three viewN fields are typed as plain View, so any view class under those ids binds
   * without a cast failure.
   */
  @NonNull
  public final View view1LoginActivity;

  @NonNull
  public final View view2LoginActivity;

  @NonNull
  public final View view3LoginActivity;

  /**
   * Private so that bind is the only way to build an instance; it only stores the references it is
   * handed, in the order bind found them.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChangeLoginTypeLoginActivity, @NonNull MaterialButton btnQQLogin,
      @NonNull MaterialButton btnSendSmsLoginActivity, @NonNull MaterialButton btnWeChatLogin,
      @NonNull EditText etCodeLoginActivity, @NonNull EditText etPhoneLoginActivity,
      @NonNull LinearLayout ll1LoginActivity, @NonNull MaterialButton mbForgetPwdLoginActivity,
      @NonNull MaterialButton mbLoginLoginActivity,
      @NonNull ShadowLayout shadowLayoutLoginActivity, @NonNull TextView tv1LoginActivity,
      @NonNull TextView tv2LoginActivity, @NonNull TextView tv3LoginActivity,
      @NonNull TextView tv4LoginActivity, @NonNull TextView tv5LoginActivity,
      @NonNull View view1LoginActivity, @NonNull View view2LoginActivity,
      @NonNull View view3LoginActivity) {
    this.rootView = rootView;
    this.btnChangeLoginTypeLoginActivity = btnChangeLoginTypeLoginActivity;
    this.btnQQLogin = btnQQLogin;
    this.btnSendSmsLoginActivity = btnSendSmsLoginActivity;
    this.btnWeChatLogin = btnWeChatLogin;
    this.etCodeLoginActivity = etCodeLoginActivity;
    this.etPhoneLoginActivity = etPhoneLoginActivity;
    this.ll1LoginActivity = ll1LoginActivity;
    this.mbForgetPwdLoginActivity = mbForgetPwdLoginActivity;
    this.mbLoginLoginActivity = mbLoginLoginActivity;
    this.shadowLayoutLoginActivity = shadowLayoutLoginActivity;
    this.tv1LoginActivity = tv1LoginActivity;
    this.tv2LoginActivity = tv2LoginActivity;
    this.tv3LoginActivity = tv3LoginActivity;
    this.tv4LoginActivity = tv4LoginActivity;
    this.tv5LoginActivity = tv5LoginActivity;
    this.view1LoginActivity = view1LoginActivity;
    this.view2LoginActivity = view2LoginActivity;
    this.view3LoginActivity = view3LoginActivity;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the views in activity_login.xml into a new LinearLayout instance. The new views are not attached to a parent view.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent LayoutParams to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the views in activity_login.xml into a new LinearLayout instance, adding it to parent if attachToParent is set.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while false stops it
    // attaching. With true it would return parent instead of the layout root, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws even though root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Binds the views of an inflated activity_login layout rooted at rootView. Throws if a required view is missing.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // first view not found.
    int id;
    // Each lookup sets id and breaks out on null, so later ids are never searched. Example: if
    // etCode_LoginActivity is absent, the four button lookups succeed and id becomes
    // R.id.etCode_LoginActivity. The break then skips the remaining thirteen lookups and the
    // return, falling through to the throw.
    missingId: {
      // Resource ids keep the underscore form while the Java fields drop it, so renaming an id in
      // the layout means renaming it here too.
      id = R.id.btnChangeLoginType_LoginActivity;
      // findChildViewById searches rootView's children for this id and returns null when none
      // matches; on assignment the result is cast to the declared type.
      MaterialButton btnChangeLoginTypeLoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLoginTypeLoginActivity == null) {
        break missingId;
      }

      id = R.id.btnQQLogin;
      MaterialButton btnQQLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQQLogin == null) {
        break missingId;
      }

      id = R.id.btnSendSms_LoginActivity;
      MaterialButton btnSendSmsLoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSmsLoginActivity == null) {
        break missingId;
      }

      id = R.id.btnWeChatLogin;
      MaterialButton btnWeChatLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWeChatLogin == null) {
        break missingId;
      }

      id = R.id.etCode_LoginActivity;
      EditText etCodeLoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (etCodeLoginActivity == null) {
        break missingId;
      }

      id = R.id.etPhone_LoginActivity;
      EditText etPhoneLoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneLoginActivity == null) {
        break missingId;
      }

      id = R.id.ll1_LoginActivity;
      LinearLayout ll1LoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (ll1LoginActivity == null) {
        break missingId;
      }

      id = R.id.mbForgetPwd_LoginActivity;
      MaterialButton mbForgetPwdLoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (mbForgetPwdLoginActivity == null) {
        break missingId;
      }

      id = R.id.mbLogin_LoginActivity;
      MaterialButton mbLoginLoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (mbLoginLoginActivity == null) {
        break missingId;
      }

      id = R.id.shadowLayout_LoginActivity;
      ShadowLayout shadowLayoutLoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutLoginActivity == null) {
        break missingId;
      }

      id = R.id.tv1_LoginActivity;
      TextView tv1LoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (tv1LoginActivity == null) {
        break missingId;
      }

      id = R.id.tv2_LoginActivity;
      TextView tv2LoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (tv2LoginActivity == null) {
        break missingId;
      }

      id = R.id.tv3_LoginActivity;
      TextView tv3LoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (tv3LoginActivity == null) {
        break missingId;
      }

      id = R.id.tv4_LoginActivity;
      TextView tv4LoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (tv4LoginActivity == null) {
        break missingId;
      }

      id = R.id.tv5_LoginActivity;
      TextView tv5LoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (tv5LoginActivity == null) {
        break missingId;
      }

      id = R.id.view1_LoginActivity;
      View view1LoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (view1LoginActivity == null) {
        break missingId;
      }

      id = R.id.view2_LoginActivity;
      View view2LoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (view2LoginActivity == null) {
        break missingId;
      }

      id = R.id.view3_LoginActivity;
      View view3LoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (view3LoginActivity == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. Argument order must match the
      // constructor's, since many share a type and a swap would still compile.
      return new ActivityLoginBinding((LinearLayout) rootView, btnChangeLoginTypeLoginActivity,
          btnQQLogin, btnSendSmsLoginActivity, btnWeChatLogin, etCodeLoginActivity,
          etPhoneLoginActivity, ll1LoginActivity, mbForgetPwdLoginActivity, mbLoginLoginActivity,
          shadowLayoutLoginActivity, tv1LoginActivity, tv2LoginActivity, tv3LoginActivity,
          tv4LoginActivity, tv5LoginActivity, view1LoginActivity, view2LoginActivity,
          view3LoginActivity);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, so the
    // message names the view rather than a number. It throws NotFoundException if these resources
    // don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the missing view's resource name, so the failing layout can be found
    // from the stack trace alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
