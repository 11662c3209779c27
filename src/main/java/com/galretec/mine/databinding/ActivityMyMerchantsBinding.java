/*
 * Binds the activity_my_merchants layout: two LinearLayout containers, two ViewPager2 pagers and a
 * TabLayout become final fields of one object. Both inflate overloads build the tree without
 * attaching it, add it to a parent only on request, and finish in bind. bind resolves the children
 * one by one under a labeled block. Any miss breaks out to a single throw site, so construction
 * happens only when every view exists.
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

public final class ActivityMyMerchantsBinding implements ViewBinding {
  /**
   * getRoot hands out this view. Its type comes from the cast in bind, so a layout whose root is
   * not a LinearLayout cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers read the views directly but can never swap them after bind.
   */
  @NonNull
  public final LinearLayout ll1ActivityMyMerchants;

  @NonNull
  public final LinearLayout ll2ActivityMyMerchants;

  @NonNull
  public final ViewPager2 pager1ActivityMyMerchants;

  @NonNull
  public final ViewPager2 pager2ActivityMyMerchants;

  @NonNull
  public final TabLayout tabActivityMyMerchants;

  private ActivityMyMerchantsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll1ActivityMyMerchants, @NonNull LinearLayout ll2ActivityMyMerchants,
      @NonNull ViewPager2 pager1ActivityMyMerchants, @NonNull ViewPager2 pager2ActivityMyMerchants,
      @NonNull TabLayout tabActivityMyMerchants) {
    this.rootView = rootView;
    this.ll1ActivityMyMerchants = ll1ActivityMyMerchants;
    this.ll2ActivityMyMerchants = ll2ActivityMyMerchants;
    this.pager1ActivityMyMerchants = pager1ActivityMyMerchants;
    this.pager2ActivityMyMerchants = pager2ActivityMyMerchants;
    this.tabActivityMyMerchants = tabActivityMyMerchants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMerchantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The attach branch is therefore skipped and the
    // result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMerchantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. The false flag leaves adding the view
    // to the explicit addView call, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_my_merchants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMerchantsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each step stores the id first, so the throw site knows which view was missing. For
      // example, if only tab_ActivityMyMerchants is absent, the four earlier lookups pass and id
      // ends on the tab.
      id = R.id.ll1_ActivityMyMerchants;
      LinearLayout ll1ActivityMyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (ll1ActivityMyMerchants == null) {
        break missingId;
      }

      id = R.id.ll2_ActivityMyMerchants;
      LinearLayout ll2ActivityMyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (ll2ActivityMyMerchants == null) {
        break missingId;
      }

      id = R.id.pager1_ActivityMyMerchants;
      ViewPager2 pager1ActivityMyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (pager1ActivityMyMerchants == null) {
        break missingId;
      }

      id = R.id.pager2_ActivityMyMerchants;
      ViewPager2 pager2ActivityMyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (pager2ActivityMyMerchants == null) {
        break missingId;
      }

      id = R.id.tab_ActivityMyMerchants;
      TabLayout tabActivityMyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (tabActivityMyMerchants == null) {
        break missingId;
      }

      // The constructor runs only here, after every lookup returned non-null. The LinearLayout
      // cast can still fail with ClassCastException.
      return new ActivityMyMerchantsBinding((LinearLayout) rootView, ll1ActivityMyMerchants,
          ll2ActivityMyMerchants, pager1ActivityMyMerchants, pager2ActivityMyMerchants,
          tabActivityMyMerchants);
    }
    // Reached only through break missingId. The message carries the resource's full name rather
    // than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
