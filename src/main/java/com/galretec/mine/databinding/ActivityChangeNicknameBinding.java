/*
 * Gives typed access to the two input views of the activity_change_nickname layout, a text field
 * and a commit button, under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind finds both children by id and only then calls the private constructor, so a returned
 * instance never has a null field.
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

public final class ActivityChangeNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNickNameActivityChangePhone;

  @NonNull
  public final MaterialButton mbCommitActivityChangeNickName;

  /**
   * Stores the references that bind found and does no checks of its own.
   */
  private ActivityChangeNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNickNameActivityChangePhone,
      @NonNull MaterialButton mbCommitActivityChangeNickName) {
    this.rootView = rootView;
    this.etNickNameActivityChangePhone = etNickNameActivityChangePhone;
    this.mbCommitActivityChangeNickName = mbCommitActivityChangeNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only used for layout params unless attachToParent is true. In that case it must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNicknameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id the error names. The EditText is checked first, so if both
    // views are absent the message reports etNickName_ActivityChangePhone.
    missingId: {
      id = R.id.etNickName_ActivityChangePhone;
      EditText etNickNameActivityChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (etNickNameActivityChangePhone == null) {
        break missingId;
      }

      id = R.id.mbCommit_ActivityChangeNickName;
      MaterialButton mbCommitActivityChangeNickName = ViewBindings.findChildViewById(rootView, id);
      if (mbCommitActivityChangeNickName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityChangeNicknameBinding((LinearLayout) rootView,
          etNickNameActivityChangePhone, mbCommitActivityChangeNickName);
    }
    // id still holds the failed lookup here, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
