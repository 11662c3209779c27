/*
 * Binds the activity_bill_details layout: inflate builds the view tree, optionally attaches it to
 * a parent, and passes the root to bind. bind finds seven views by id, among them a
 * SmartRefreshLayout and a ListView, and stores them in final fields next to the LinearLayout root
 * returned by getRoot. The first id that is not found is named in a NullPointerException, so a
 * binding is either complete or not made. Field names are the ids with the underscore removed.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.mine.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Created only through bind; the private constructor just stores what bind found.
 */
public final class ActivityBillDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEndTimeActivityBillDetails;

  @NonNull
  public final LinearLayout llStartTimeActivityBillDetails;

  @NonNull
  public final ListView lvActivityBillDetails;

  @NonNull
  public final MaterialButton mbQueryActivityBillDetails;

  /**
   * Typed as SmartRefreshLayout, so the view at this id must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshActivityBillDetails;

  @NonNull
  public final TextView tvEndTimeActivityBillDetails;

  @NonNull
  public final TextView tvStartTimeActivityBillDetails;

  private ActivityBillDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEndTimeActivityBillDetails,
      @NonNull LinearLayout llStartTimeActivityBillDetails,
      @NonNull ListView lvActivityBillDetails,
      @NonNull MaterialButton mbQueryActivityBillDetails,
      @NonNull SmartRefreshLayout refreshActivityBillDetails,
      @NonNull TextView tvEndTimeActivityBillDetails,
      @NonNull TextView tvStartTimeActivityBillDetails) {
    this.rootView = rootView;
    this.llEndTimeActivityBillDetails = llEndTimeActivityBillDetails;
    this.llStartTimeActivityBillDetails = llStartTimeActivityBillDetails;
    this.lvActivityBillDetails = lvActivityBillDetails;
    this.mbQueryActivityBillDetails = mbQueryActivityBillDetails;
    this.refreshActivityBillDetails = refreshActivityBillDetails;
    this.tvEndTimeActivityBillDetails = tvEndTimeActivityBillDetails;
    this.tvStartTimeActivityBillDetails = tvStartTimeActivityBillDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout params for it, while the
    // single addView happens below.
    View root = inflater.inflate(R.layout.activity_bill_details, parent, false);
    if (attachToParent) {
      // Throws if parent is null, so attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in field-name order: with both llStartTime and tvEndTime missing, the error
      // names llStartTime_ActivityBillDetails because it is checked first.
      id = R.id.llEndTime_ActivityBillDetails;
      LinearLayout llEndTimeActivityBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (llEndTimeActivityBillDetails == null) {
        break missingId;
      }

      id = R.id.llStartTime_ActivityBillDetails;
      LinearLayout llStartTimeActivityBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (llStartTimeActivityBillDetails == null) {
        break missingId;
      }

      id = R.id.lv_ActivityBillDetails;
      ListView lvActivityBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvActivityBillDetails == null) {
        break missingId;
      }

      id = R.id.mbQuery_ActivityBillDetails;
      MaterialButton mbQueryActivityBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (mbQueryActivityBillDetails == null) {
        break missingId;
      }

      id = R.id.refresh_ActivityBillDetails;
      SmartRefreshLayout refreshActivityBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (refreshActivityBillDetails == null) {
        break missingId;
      }

      id = R.id.tvEndTime_ActivityBillDetails;
      TextView tvEndTimeActivityBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeActivityBillDetails == null) {
        break missingId;
      }

      id = R.id.tvStartTime_ActivityBillDetails;
      TextView tvStartTimeActivityBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeActivityBillDetails == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityBillDetailsBinding((LinearLayout) rootView,
          llEndTimeActivityBillDetails, llStartTimeActivityBillDetails,
          lvActivityBillDetails, mbQueryActivityBillDetails, refreshActivityBillDetails,
          tvEndTimeActivityBillDetails, tvStartTimeActivityBillDetails);
    }
    // getResourceName renders the failed id as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
