/*
 * Binds the activity_add_and_modify_group_user layout, whose ids all end in
 * _ActivityAddAndModifyUser: inflate builds the tree, optionally attaches it to a parent, and
 * hands the root to bind. bind finds twelve views by id (five EditTexts, two LinearLayouts, three
 * MaterialButtons and two TextViews) and keeps them in final fields next to the LinearLayout root
 * from getRoot. If any id is missing, the first one in check order is named in a
 * NullPointerException and no binding is returned. Field names are the ids with the underscore
 * dropped.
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

import com.galretec.mine.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, since the constructor is private; the fields are final and never
 * reassigned.
 */
public final class ActivityAddAndModifyGroupUserBinding implements ViewBinding {
  /**
   * The root view passed to bind, kept after casting to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in the same alphabetical order in which bind checks them and the
   * constructor takes them.
   */
  @NonNull
  public final EditText etCodeActivityAddAndModifyUser;

  @NonNull
  public final EditText etInvitePhoneActivityAddAndModifyUser;

  @NonNull
  public final EditText etNickNameActivityAddAndModifyUser;

  @NonNull
  public final EditText etPhoneActivityAddAndModifyUser;

  @NonNull
  public final EditText etRealNameActivityAddAndModifyUser;

  @NonNull
  public final LinearLayout llAddActivityAddAndModifyUser;

  @NonNull
  public final LinearLayout llRealNameActivityAddAndModifyUser;

  @NonNull
  public final MaterialButton mbCommitActivityAddAndModifyUser;

  @NonNull
  public final MaterialButton mbDelActivityAddAndModifyUser;

  @NonNull
  public final MaterialButton mbSendSmsActivityAddAndModifyUser;

  @NonNull
  public final TextView tvCallPhoneActivityAddAndModifyUser;

  @NonNull
  public final TextView tvDesActivityAddAndModifyUser;

  /**
   * Copies each argument into the field of the same name; no lookup or null check happens here.
   */
  private ActivityAddAndModifyGroupUserBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCodeActivityAddAndModifyUser,
      @NonNull EditText etInvitePhoneActivityAddAndModifyUser,
      @NonNull EditText etNickNameActivityAddAndModifyUser,
      @NonNull EditText etPhoneActivityAddAndModifyUser,
      @NonNull EditText etRealNameActivityAddAndModifyUser,
      @NonNull LinearLayout llAddActivityAddAndModifyUser,
      @NonNull LinearLayout llRealNameActivityAddAndModifyUser,
      @NonNull MaterialButton mbCommitActivityAddAndModifyUser,
      @NonNull MaterialButton mbDelActivityAddAndModifyUser,
      @NonNull MaterialButton mbSendSmsActivityAddAndModifyUser,
      @NonNull TextView tvCallPhoneActivityAddAndModifyUser,
      @NonNull TextView tvDesActivityAddAndModifyUser) {
    this.rootView = rootView;
    this.etCodeActivityAddAndModifyUser = etCodeActivityAddAndModifyUser;
    this.etInvitePhoneActivityAddAndModifyUser = etInvitePhoneActivityAddAndModifyUser;
    this.etNickNameActivityAddAndModifyUser = etNickNameActivityAddAndModifyUser;
    this.etPhoneActivityAddAndModifyUser = etPhoneActivityAddAndModifyUser;
    this.etRealNameActivityAddAndModifyUser = etRealNameActivityAddAndModifyUser;
    this.llAddActivityAddAndModifyUser = llAddActivityAddAndModifyUser;
    this.llRealNameActivityAddAndModifyUser = llRealNameActivityAddAndModifyUser;
    this.mbCommitActivityAddAndModifyUser = mbCommitActivityAddAndModifyUser;
    this.mbDelActivityAddAndModifyUser = mbDelActivityAddAndModifyUser;
    this.mbSendSmsActivityAddAndModifyUser = mbSendSmsActivityAddAndModifyUser;
    this.tvCallPhoneActivityAddAndModifyUser = tvCallPhoneActivityAddAndModifyUser;
    this.tvDesActivityAddAndModifyUser = tvDesActivityAddAndModifyUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached for the caller to place.
   */
  @NonNull
  public static ActivityAddAndModifyGroupUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAndModifyGroupUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToParent false lets the inflater build layout params for it,
    // while the adding is done once below.
    View root = inflater.inflate(R.layout.activity_add_and_modify_group_user, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants include the twelve ids; findChildViewById searches the
   * views under rootView.
   */
  @NonNull
  public static ActivityAddAndModifyGroupUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters only for errors: if etPhone_ActivityAddAndModifyUser and
      // tvDes_ActivityAddAndModifyUser are both absent, the message names etPhone, since it is
      // checked first.
      id = R.id.etCode_ActivityAddAndModifyUser;
      EditText etCodeActivityAddAndModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (etCodeActivityAddAndModifyUser == null) {
        break missingId;
      }

      id = R.id.etInvitePhone_ActivityAddAndModifyUser;
      EditText etInvitePhoneActivityAddAndModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (etInvitePhoneActivityAddAndModifyUser == null) {
        break missingId;
      }

      id = R.id.etNickName_ActivityAddAndModifyUser;
      EditText etNickNameActivityAddAndModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (etNickNameActivityAddAndModifyUser == null) {
        break missingId;
      }

      id = R.id.etPhone_ActivityAddAndModifyUser;
      EditText etPhoneActivityAddAndModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneActivityAddAndModifyUser == null) {
        break missingId;
      }

      id = R.id.etRealName_ActivityAddAndModifyUser;
      EditText etRealNameActivityAddAndModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (etRealNameActivityAddAndModifyUser == null) {
        break missingId;
      }

      id = R.id.llAdd_ActivityAddAndModifyUser;
      LinearLayout llAddActivityAddAndModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (llAddActivityAddAndModifyUser == null) {
        break missingId;
      }

      id = R.id.llRealName_ActivityAddAndModifyUser;
      LinearLayout llRealNameActivityAddAndModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (llRealNameActivityAddAndModifyUser == null) {
        break missingId;
      }

      // Buttons are required like every other view: a layout lacking
      // mbDel_ActivityAddAndModifyUser fails the whole bind.
      id = R.id.mbCommit_ActivityAddAndModifyUser;
      MaterialButton mbCommitActivityAddAndModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (mbCommitActivityAddAndModifyUser == null) {
        break missingId;
      }

      id = R.id.mbDel_ActivityAddAndModifyUser;
      MaterialButton mbDelActivityAddAndModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (mbDelActivityAddAndModifyUser == null) {
        break missingId;
      }

      id = R.id.mbSendSms_ActivityAddAndModifyUser;
      MaterialButton mbSendSmsActivityAddAndModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (mbSendSmsActivityAddAndModifyUser == null) {
        break missingId;
      }

      id = R.id.tvCallPhone_ActivityAddAndModifyUser;
      TextView tvCallPhoneActivityAddAndModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhoneActivityAddAndModifyUser == null) {
        break missingId;
      }

      id = R.id.tvDes_ActivityAddAndModifyUser;
      TextView tvDesActivityAddAndModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDesActivityAddAndModifyUser == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityAddAndModifyGroupUserBinding((LinearLayout) rootView,
          etCodeActivityAddAndModifyUser, etInvitePhoneActivityAddAndModifyUser,
          etNickNameActivityAddAndModifyUser, etPhoneActivityAddAndModifyUser,
          etRealNameActivityAddAndModifyUser, llAddActivityAddAndModifyUser,
          llRealNameActivityAddAndModifyUser, mbCommitActivityAddAndModifyUser,
          mbDelActivityAddAndModifyUser, mbSendSmsActivityAddAndModifyUser,
          tvCallPhoneActivityAddAndModifyUser, tvDesActivityAddAndModifyUser);
    }
    // getResourceName turns the failed id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never sees a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
