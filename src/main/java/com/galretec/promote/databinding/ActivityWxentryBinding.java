/*
 * Binds the activity_wxentry layout, a LinearLayout root with one MaterialButton child under
 * R.id.mbCancel. inflate creates the tree and passes it to bind. bind looks up the button and
 * either returns the binding or throws a NullPointerException carrying the resource name of the
 * missing id.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.promote.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityWxentryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbCancel;

  private ActivityWxentryBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton mbCancel) {
    this.rootView = rootView;
    this.mbCancel = mbCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wxentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxentryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mbCancel;
      MaterialButton mbCancel = ViewBindings.findChildViewById(rootView, id);
      if (mbCancel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type makes this
      // throw ClassCastException instead of the missing-view error.
      return new ActivityWxentryBinding((LinearLayout) rootView, mbCancel);
    }
    // Reached only through break, with id still holding R.id.mbCancel; getResourceName turns the
    // int into the readable package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
