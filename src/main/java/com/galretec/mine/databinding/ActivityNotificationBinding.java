/*
 * Binds the activity_notification layout, exposing its ViewPager2 and TabLayout as final fields
 * beside a LinearLayout root. inflate builds the tree detached, adds it to a parent only when
 * asked, and passes it to bind. bind constructs the binding only after both lookups succeed, and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galretec.mine.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pagerMessage;

  @NonNull
  public final TabLayout tabMessage;

  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 pagerMessage, @NonNull TabLayout tabMessage) {
    this.rootView = rootView;
    this.pagerMessage = pagerMessage;
    this.tabMessage = tabMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so no attachment or parent layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false means the returned view is the layout root
    // itself, which bind can then cast.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Only two lookups run. If pager_Message is missing, tab_Message is never checked.
      id = R.id.pager_Message;
      ViewPager2 pagerMessage = ViewBindings.findChildViewById(rootView, id);
      if (pagerMessage == null) {
        break missingId;
      }

      id = R.id.tab_Message;
      TabLayout tabMessage = ViewBindings.findChildViewById(rootView, id);
      if (tabMessage == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast fails if the root is not a LinearLayout.
      return new ActivityNotificationBinding((LinearLayout) rootView, pagerMessage, tabMessage);
    }
    // id still holds the id whose lookup failed, so the message names the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
