/*
 * Binds the activity_draw_record layout, whose children include start and end time rows with their
 * text views, a ListView, a SmartRefreshLayout and a plain View, all held as final fields under a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind resolves the seven ids in
 * a fixed order and only then builds the instance. If any id is missing, bind throws a
 * NullPointerException with the resource name of the first absent one, so a returned binding has
 * no null field.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDrawRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEndTimeDrawRecordActivity;

  @NonNull
  public final LinearLayout llStartTimeDrawRecordActivity;

  /**
   * The ListView and the SmartRefreshLayout are looked up separately by id. bind does not require
   * one to be nested in the other, only that both exist beneath the root.
   */
  @NonNull
  public final ListView lvDrawRecordActivity;

  @NonNull
  public final SmartRefreshLayout refreshDrawRecordActivity;

  @NonNull
  public final TextView tvEndTimeDrawRecordActivity;

  @NonNull
  public final TextView tvStartTimeDrawRecordActivity;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View view1DrawRecordActivity;

  /**
   * Receives views that bind has already checked, and only stores them.
   */
  private ActivityDrawRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEndTimeDrawRecordActivity,
      @NonNull LinearLayout llStartTimeDrawRecordActivity, @NonNull ListView lvDrawRecordActivity,
      @NonNull SmartRefreshLayout refreshDrawRecordActivity,
      @NonNull TextView tvEndTimeDrawRecordActivity, @NonNull TextView tvStartTimeDrawRecordActivity,
      @NonNull View view1DrawRecordActivity) {
    this.rootView = rootView;
    this.llEndTimeDrawRecordActivity = llEndTimeDrawRecordActivity;
    this.llStartTimeDrawRecordActivity = llStartTimeDrawRecordActivity;
    this.lvDrawRecordActivity = lvDrawRecordActivity;
    this.refreshDrawRecordActivity = refreshDrawRecordActivity;
    this.tvEndTimeDrawRecordActivity = tvEndTimeDrawRecordActivity;
    this.tvStartTimeDrawRecordActivity = tvStartTimeDrawRecordActivity;
    this.view1DrawRecordActivity = view1DrawRecordActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is added before bind runs, so a
   * failing bind leaves it attached.
   */
  @NonNull
  public static ActivityDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_draw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break exits this block to the throw, and id keeps the id that was being looked up. So
    // if llEndTime is missing, the message names llEndTime_DrawRecordActivity even when other ids
    // are missing too.
    missingId: {
      id = R.id.llEndTime_DrawRecordActivity;
      LinearLayout llEndTimeDrawRecordActivity = ViewBindings.findChildViewById(rootView, id);
      if (llEndTimeDrawRecordActivity == null) {
        break missingId;
      }

      id = R.id.llStartTime_DrawRecordActivity;
      LinearLayout llStartTimeDrawRecordActivity = ViewBindings.findChildViewById(rootView, id);
      if (llStartTimeDrawRecordActivity == null) {
        break missingId;
      }

      id = R.id.lv_DrawRecordActivity;
      ListView lvDrawRecordActivity = ViewBindings.findChildViewById(rootView, id);
      if (lvDrawRecordActivity == null) {
        break missingId;
      }

      // SmartRefreshLayout comes from the imported refresh library. The cast on assignment fails
      // if the layout declares this id on a different view class.
      id = R.id.refresh_DrawRecordActivity;
      SmartRefreshLayout refreshDrawRecordActivity = ViewBindings.findChildViewById(rootView, id);
      if (refreshDrawRecordActivity == null) {
        break missingId;
      }

      id = R.id.tvEndTime_DrawRecordActivity;
      TextView tvEndTimeDrawRecordActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeDrawRecordActivity == null) {
        break missingId;
      }

      id = R.id.tvStartTime_DrawRecordActivity;
      TextView tvStartTimeDrawRecordActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeDrawRecordActivity == null) {
        break missingId;
      }

      id = R.id.view1_DrawRecordActivity;
      View view1DrawRecordActivity = ViewBindings.findChildViewById(rootView, id);
      if (view1DrawRecordActivity == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. Casting the root requires the layout's top
      // element to be a LinearLayout.
      return new ActivityDrawRecordBinding((LinearLayout) rootView, llEndTimeDrawRecordActivity,
          llStartTimeDrawRecordActivity, lvDrawRecordActivity, refreshDrawRecordActivity,
          tvEndTimeDrawRecordActivity, tvStartTimeDrawRecordActivity, view1DrawRecordActivity);
    }
    // Converts the failing numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
