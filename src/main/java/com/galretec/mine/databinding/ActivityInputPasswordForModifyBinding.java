/*
 * Binds the activity_input_password_for_modify layout, exposing its single TextView and its
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks up the one id and
 * either constructs the binding or throws a NullPointerException naming the missing id.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.mine.R;

public final class ActivityInputPasswordForModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInputDesActivityInputPassWordForModify;

  private ActivityInputPasswordForModifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInputDesActivityInputPassWordForModify) {
    this.rootView = rootView;
    this.tvInputDesActivityInputPassWordForModify = tvInputDesActivityInputPassWordForModify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputPasswordForModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPasswordForModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, and parent serves only for layout params. A
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_input_password_for_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to find, a plain if replaces the labeled block; the failure path and its
   * message are the same.
   */
  @NonNull
  public static ActivityInputPasswordForModifyBinding bind(@NonNull View rootView) {
    int id = R.id.tvInputDes_ActivityInputPassWordForModify;
    TextView tvInputDesActivityInputPassWordForModify = ViewBindings.findChildViewById(rootView, id);
    if (tvInputDesActivityInputPassWordForModify == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the root to be a LinearLayout. The TextView is known to be non-null here.
    return new ActivityInputPasswordForModifyBinding((LinearLayout) rootView,
        tvInputDesActivityInputPassWordForModify);
  }
}
