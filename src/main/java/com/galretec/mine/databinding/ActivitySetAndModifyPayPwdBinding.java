/*
 * Inflates or wraps the activity_set_and_modify_pay_pwd layout and exposes typed references to its
 * LinearLayout root and thirteen child views: two EditTexts, three MaterialButtons, a
 * ShadowLayout, a LinearLayout, four TextViews and two plain Views. The one-argument inflate
 * delegates to the three-argument inflate, which delegates to bind, and bind is the only caller of
 * the constructor. bind resolves IDs one at a time in a fixed sequence and stops at the first
 * absent one, so a binding exists only when every listed child was found.
 */
package com.galretec.mine.databinding;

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
import com.galretec.mine.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySetAndModifyPayPwdBinding implements ViewBinding {
  /**
   * The root of the inflated tree is typed LinearLayout because bind casts the given view to that
   * class; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCodeActivityModifyPayPwd;

  @NonNull
  public final EditText etPhoneActivityModifyPayPwd;

  @NonNull
  public final LinearLayout ll1ActivityModifyPayPwd;

  @NonNull
  public final MaterialButton mbChangeTypeActivityModifyPayPwd;

  @NonNull
  public final MaterialButton mbCommitActivityModifyPayPwd;

  @NonNull
  public final MaterialButton mbSendSmsActivityModifyPayPwd;

  @NonNull
  public final ShadowLayout shadowLayoutActivityModifyPayPwd;

  @NonNull
  public final TextView tv1ActivityModifyPayPwd;

  @NonNull
  public final TextView tv2ActivityModifyPayPwd;

  @NonNull
  public final TextView tv3ActivityModifyPayPwd;

  @NonNull
  public final TextView tv4ActivityModifyPayPwd;

  @NonNull
  public final View view1ActivityModifyPayPwd;

  @NonNull
  public final View view2ActivityModifyPayPwd;

  /**
   * The constructor is private, so instances come only from bind after all thirteen lookups
   * succeed. Its arguments follow the same order as the lookups.
   */
  private ActivitySetAndModifyPayPwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCodeActivityModifyPayPwd, @NonNull EditText etPhoneActivityModifyPayPwd,
      @NonNull LinearLayout ll1ActivityModifyPayPwd,
      @NonNull MaterialButton mbChangeTypeActivityModifyPayPwd,
      @NonNull MaterialButton mbCommitActivityModifyPayPwd,
      @NonNull MaterialButton mbSendSmsActivityModifyPayPwd,
      @NonNull ShadowLayout shadowLayoutActivityModifyPayPwd,
      @NonNull TextView tv1ActivityModifyPayPwd, @NonNull TextView tv2ActivityModifyPayPwd,
      @NonNull TextView tv3ActivityModifyPayPwd, @NonNull TextView tv4ActivityModifyPayPwd,
      @NonNull View view1ActivityModifyPayPwd, @NonNull View view2ActivityModifyPayPwd) {
    this.rootView = rootView;
    this.etCodeActivityModifyPayPwd = etCodeActivityModifyPayPwd;
    this.etPhoneActivityModifyPayPwd = etPhoneActivityModifyPayPwd;
    this.ll1ActivityModifyPayPwd = ll1ActivityModifyPayPwd;
    this.mbChangeTypeActivityModifyPayPwd = mbChangeTypeActivityModifyPayPwd;
    this.mbCommitActivityModifyPayPwd = mbCommitActivityModifyPayPwd;
    this.mbSendSmsActivityModifyPayPwd = mbSendSmsActivityModifyPayPwd;
    this.shadowLayoutActivityModifyPayPwd = shadowLayoutActivityModifyPayPwd;
    this.tv1ActivityModifyPayPwd = tv1ActivityModifyPayPwd;
    this.tv2ActivityModifyPayPwd = tv2ActivityModifyPayPwd;
    this.tv3ActivityModifyPayPwd = tv3ActivityModifyPayPwd;
    this.tv4ActivityModifyPayPwd = tv4ActivityModifyPayPwd;
    this.view1ActivityModifyPayPwd = view1ActivityModifyPayPwd;
    this.view2ActivityModifyPayPwd = view2ActivityModifyPayPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAndModifyPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given layout params derived from
    // a parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAndModifyPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. The inflater still uses parent to
    // build the root's layout params, and the addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_and_modify_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also be called on a view inflated elsewhere, as long as that view is a LinearLayout
   * containing every ID below.
   */
  @NonNull
  public static ActivitySetAndModifyPayPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its ID to id, and a null result breaks out of the labelled block
    // with id still naming the failing view. Example: if etCode and etPhone resolve but
    // ll1_ActivityModifyPayPwd does not, the remaining ten lookups are skipped and the exception
    // reports ll1_ActivityModifyPayPwd.
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is assigned to the declared widget type, so a view with this ID but an unrelated
      // class fails with ClassCastException at the assignment.
      id = R.id.etCode_ActivityModifyPayPwd;
      EditText etCodeActivityModifyPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (etCodeActivityModifyPayPwd == null) {
        break missingId;
      }

      id = R.id.etPhone_ActivityModifyPayPwd;
      EditText etPhoneActivityModifyPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneActivityModifyPayPwd == null) {
        break missingId;
      }

      id = R.id.ll1_ActivityModifyPayPwd;
      LinearLayout ll1ActivityModifyPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (ll1ActivityModifyPayPwd == null) {
        break missingId;
      }

      id = R.id.mbChangeType_ActivityModifyPayPwd;
      MaterialButton mbChangeTypeActivityModifyPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (mbChangeTypeActivityModifyPayPwd == null) {
        break missingId;
      }

      id = R.id.mbCommit_ActivityModifyPayPwd;
      MaterialButton mbCommitActivityModifyPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (mbCommitActivityModifyPayPwd == null) {
        break missingId;
      }

      id = R.id.mbSendSms_ActivityModifyPayPwd;
      MaterialButton mbSendSmsActivityModifyPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (mbSendSmsActivityModifyPayPwd == null) {
        break missingId;
      }

      id = R.id.shadowLayout_ActivityModifyPayPwd;
      ShadowLayout shadowLayoutActivityModifyPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutActivityModifyPayPwd == null) {
        break missingId;
      }

      id = R.id.tv1_ActivityModifyPayPwd;
      TextView tv1ActivityModifyPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (tv1ActivityModifyPayPwd == null) {
        break missingId;
      }

      id = R.id.tv2_ActivityModifyPayPwd;
      TextView tv2ActivityModifyPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (tv2ActivityModifyPayPwd == null) {
        break missingId;
      }

      id = R.id.tv3_ActivityModifyPayPwd;
      TextView tv3ActivityModifyPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (tv3ActivityModifyPayPwd == null) {
        break missingId;
      }

      id = R.id.tv4_ActivityModifyPayPwd;
      TextView tv4ActivityModifyPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (tv4ActivityModifyPayPwd == null) {
        break missingId;
      }

      id = R.id.view1_ActivityModifyPayPwd;
      // Plain View references like this one are still required; a missing one throws just as a
      // typed widget does.
      View view1ActivityModifyPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (view1ActivityModifyPayPwd == null) {
        break missingId;
      }

      id = R.id.view2_ActivityModifyPayPwd;
      View view2ActivityModifyPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (view2ActivityModifyPayPwd == null) {
        break missingId;
      }

      return new ActivitySetAndModifyPayPwdBinding((LinearLayout) rootView,
          etCodeActivityModifyPayPwd, etPhoneActivityModifyPayPwd, ll1ActivityModifyPayPwd,
          mbChangeTypeActivityModifyPayPwd, mbCommitActivityModifyPayPwd,
          mbSendSmsActivityModifyPayPwd, shadowLayoutActivityModifyPayPwd, tv1ActivityModifyPayPwd,
          tv2ActivityModifyPayPwd, tv3ActivityModifyPayPwd, tv4ActivityModifyPayPwd,
          view1ActivityModifyPayPwd, view2ActivityModifyPayPwd);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // resource name, which is added to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
