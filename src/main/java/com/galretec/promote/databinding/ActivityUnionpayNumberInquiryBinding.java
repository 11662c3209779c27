/*
 * Wraps the activity_unionpay_number_inquiry layout, a LinearLayout root holding two ListView
 * children, and exposes those lists as fields. Callers either use inflate, which builds the view
 * tree and then calls bind, or call bind on a tree they already have. bind looks up each child by
 * id and throws an exception naming the first one it cannot find, so a binding that has been built
 * never holds null views.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.promote.R;

public final class ActivityUnionpayNumberInquiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView llCity;

  @NonNull
  public final ListView llProvince;

  private ActivityUnionpayNumberInquiryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView llCity, @NonNull ListView llProvince) {
    this.rootView = rootView;
    this.llCity = llCity;
    this.llProvince = llProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnionpayNumberInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionpayNumberInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params. The
    // view is added by hand below, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_unionpay_number_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnionpayNumberInquiryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llCity;
      ListView llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.llProvince;
      ListView llProvince = ViewBindings.findChildViewById(rootView, id);
      if (llProvince == null) {
        break missingId;
      }

      return new ActivityUnionpayNumberInquiryBinding((LinearLayout) rootView, llCity, llProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
