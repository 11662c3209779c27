/*
 * Inflates or wraps the activity_private_domain layout and returns typed references to its root
 * and four child views. Both inflate overloads end in bind. bind looks up each child by ID in a
 * fixed order and builds the holder only when all four are found; otherwise it throws, naming the
 * first missing ID. The fields are final and are set once in the private constructor, so a binding
 * keeps the views it was built from.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPrivateDomainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityPrivateDomain;

  @NonNull
  public final ListView lvActivityPrivateDomain;

  @NonNull
  public final SmartRefreshLayout refreshActivityPrivateDomain;

  @NonNull
  public final AppCompatTextView tvCountActivityPrivateDomain;

  private ActivityPrivateDomainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityPrivateDomain, @NonNull ListView lvActivityPrivateDomain,
      @NonNull SmartRefreshLayout refreshActivityPrivateDomain,
      @NonNull AppCompatTextView tvCountActivityPrivateDomain) {
    this.rootView = rootView;
    this.ivActivityPrivateDomain = ivActivityPrivateDomain;
    this.lvActivityPrivateDomain = lvActivityPrivateDomain;
    this.refreshActivityPrivateDomain = refreshActivityPrivateDomain;
    this.tvCountActivityPrivateDomain = tvCountActivityPrivateDomain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateDomainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached anywhere nor given layout params from a
    // container; the caller has to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent, while the addView below does the attaching. For that reason, attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_private_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateDomainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed.
    // Example: if the ImageView resolves but lv_ActivityPrivateDomain does not, the later lookups
    // never run and the exception names that list view ID.
    missingId: {
      id = R.id.iv_ActivityPrivateDomain;
      ImageView ivActivityPrivateDomain = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPrivateDomain == null) {
        break missingId;
      }

      id = R.id.lv_ActivityPrivateDomain;
      ListView lvActivityPrivateDomain = ViewBindings.findChildViewById(rootView, id);
      if (lvActivityPrivateDomain == null) {
        break missingId;
      }

      id = R.id.refresh_ActivityPrivateDomain;
      SmartRefreshLayout refreshActivityPrivateDomain = ViewBindings.findChildViewById(rootView, id);
      if (refreshActivityPrivateDomain == null) {
        break missingId;
      }

      id = R.id.tvCount_ActivityPrivateDomain;
      AppCompatTextView tvCountActivityPrivateDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvCountActivityPrivateDomain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found, so a root of
      // another class raises ClassCastException here.
      return new ActivityPrivateDomainBinding((LinearLayout) rootView, ivActivityPrivateDomain,
          lvActivityPrivateDomain, refreshActivityPrivateDomain, tvCountActivityPrivateDomain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
