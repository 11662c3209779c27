/*
 * Wraps the activity_modify_succ layout so callers reach its ImageView and MaterialButton through
 * typed final fields instead of repeated lookups. Callers either use inflate, which builds the
 * view tree and then hands it to bind, or call bind directly on a tree built elsewhere. bind finds
 * both children before the private constructor runs, so a returned instance never holds a null
 * field.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.mine.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityModifySuccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1ActivityModifySucc;

  @NonNull
  public final MaterialButton mbOkActivityModifySucc;

  private ActivityModifySuccBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv1ActivityModifySucc, @NonNull MaterialButton mbOkActivityModifySucc) {
    this.rootView = rootView;
    this.iv1ActivityModifySucc = iv1ActivityModifySucc;
    this.mbOkActivityModifySucc = mbOkActivityModifySucc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifySuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifySuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with the parent's layout parameters, while
    // false keeps it detached. Attachment happens only in the next step, so a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_modify_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifySuccBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.iv1__ActivityModifySucc;
      ImageView iv1ActivityModifySucc = ViewBindings.findChildViewById(rootView, id);
      if (iv1ActivityModifySucc == null) {
        break missingId;
      }

      id = R.id.mbOk_ActivityModifySucc;
      MaterialButton mbOkActivityModifySucc = ViewBindings.findChildViewById(rootView, id);
      if (mbOkActivityModifySucc == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a LinearLayout, even if both
      // children were found.
      return new ActivityModifySuccBinding((LinearLayout) rootView, iv1ActivityModifySucc,
          mbOkActivityModifySucc);
    }
    // Reached only through a break. getResourceName turns the last id tried into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
