/*
 * Binds the activity_change_phone_number layout, exposing two MaterialButtons and two EditTexts
 * under a LinearLayout root as final fields. Instances come only from bind, reached directly or
 * through inflate once the layout is built. bind checks the four ids one by one, in field order.
 * Any absence ends in a NullPointerException naming that id, so a partly filled binding is never
 * returned.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.mine.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityChangePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are typed MaterialButton, so the layout must declare these ids on that class or a
   * subclass. findChildViewById's generic result is cast on assignment, and a view of another
   * class fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnSendSmsActivityChangePhone;

  @NonNull
  public final EditText etCodeActivityChangePhone;

  @NonNull
  public final EditText etPhoneActivityChangePhone;

  @NonNull
  public final MaterialButton mbCommitActivityChangePhone;

  private ActivityChangePhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSendSmsActivityChangePhone,
      @NonNull EditText etCodeActivityChangePhone, @NonNull EditText etPhoneActivityChangePhone,
      @NonNull MaterialButton mbCommitActivityChangePhone) {
    this.rootView = rootView;
    this.btnSendSmsActivityChangePhone = btnSendSmsActivityChangePhone;
    this.etCodeActivityChangePhone = etCodeActivityChangePhone;
    this.etPhoneActivityChangePhone = etPhoneActivityChangePhone;
    this.mbCommitActivityChangePhone = mbCommitActivityChangePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. Attaching, when asked, is done on the next
    // lines by addView.
    View root = inflater.inflate(R.layout.activity_change_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break below leaves this block, skips the return and falls through to the throw, with id
    // left at the view that was not found. Example: a layout lacking etPhone passes the first two
    // checks, sets id to R.id.etPhone_ActivityChangePhone and breaks, so that name appears in the
    // message.
    missingId: {
      id = R.id.btnSendSms_ActivityChangePhone;
      MaterialButton btnSendSmsActivityChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSmsActivityChangePhone == null) {
        break missingId;
      }

      id = R.id.etCode_ActivityChangePhone;
      EditText etCodeActivityChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (etCodeActivityChangePhone == null) {
        break missingId;
      }

      id = R.id.etPhone_ActivityChangePhone;
      EditText etPhoneActivityChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneActivityChangePhone == null) {
        break missingId;
      }

      id = R.id.mbCommit_ActivityChangePhone;
      MaterialButton mbCommitActivityChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (mbCommitActivityChangePhone == null) {
        break missingId;
      }

      // All four views were found. The root cast needs a LinearLayout.
      return new ActivityChangePhoneNumberBinding((LinearLayout) rootView,
          btnSendSmsActivityChangePhone, etCodeActivityChangePhone, etPhoneActivityChangePhone,
          mbCommitActivityChangePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
