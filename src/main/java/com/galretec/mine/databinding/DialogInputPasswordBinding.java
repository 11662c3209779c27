/*
 * Inflates or wraps the dialog_input_password layout and exposes its ConstraintLayout root and
 * three TextViews. Both inflate overloads end in bind. bind resolves the three IDs in order and
 * throws on the first one it cannot find, so a constructed binding holds only non-null views.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.mine.R;

public final class DialogInputPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBalanceViewInputPassWord;

  @NonNull
  public final TextView tvCloseViewInputPassWord;

  @NonNull
  public final TextView tvForgetPwdViewInputPassWord;

  private DialogInputPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBalanceViewInputPassWord, @NonNull TextView tvCloseViewInputPassWord,
      @NonNull TextView tvForgetPwdViewInputPassWord) {
    this.rootView = rootView;
    this.tvBalanceViewInputPassWord = tvBalanceViewInputPassWord;
    this.tvCloseViewInputPassWord = tvCloseViewInputPassWord;
    this.tvForgetPwdViewInputPassWord = tvForgetPwdViewInputPassWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching happens through addView, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if tvBalance resolves but tvClose_ViewInputPassWord does not, id still holds the
    // tvClose ID at the break. tvForgetPwd is never looked up, and the message names
    // tvClose_ViewInputPassWord.
    missingId: {
      id = R.id.tvBalance_ViewInputPassWord;
      TextView tvBalanceViewInputPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceViewInputPassWord == null) {
        break missingId;
      }

      id = R.id.tvClose_ViewInputPassWord;
      TextView tvCloseViewInputPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseViewInputPassWord == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd_ViewInputPassWord;
      TextView tvForgetPwdViewInputPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwdViewInputPassWord == null) {
        break missingId;
      }

      // Here the root is cast to ConstraintLayout, so a root of another class throws
      // ClassCastException even after all three children were found.
      return new DialogInputPasswordBinding((ConstraintLayout) rootView,
          tvBalanceViewInputPassWord, tvCloseViewInputPassWord, tvForgetPwdViewInputPassWord);
    }
    // This line is reached only through a break. It converts the failing ID to its resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
