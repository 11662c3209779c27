/*
 * Binds the activity_my_group layout, exposing two LinearLayout sections, two ViewPager2 pagers
 * and a TabLayout as public final fields. inflate builds the tree detached, optionally adds it to
 * a parent, then delegates to bind. bind looks up the five children in a fixed order and calls the
 * private constructor only after all of them are found. If an id is dropped from the layout, the
 * first bind throws a NullPointerException that names the resource, instead of leaving a null
 * field to fail later.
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

public final class ActivityMyGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so the layout's root must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field order matches the constructor parameters. Adding a view means extending the fields, the
   * constructor and the lookup chain in bind together.
   */
  @NonNull
  public final LinearLayout ll1ActivityMyGroup;

  @NonNull
  public final LinearLayout ll2ActivityMyGroup;

  @NonNull
  public final ViewPager2 pager1ActivityMyGroup;

  @NonNull
  public final ViewPager2 pager2ActivityMyGroup;

  @NonNull
  public final TabLayout tabActivityMyGroup;

  private ActivityMyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll1ActivityMyGroup, @NonNull LinearLayout ll2ActivityMyGroup,
      @NonNull ViewPager2 pager1ActivityMyGroup, @NonNull ViewPager2 pager2ActivityMyGroup,
      @NonNull TabLayout tabActivityMyGroup) {
    this.rootView = rootView;
    this.ll1ActivityMyGroup = ll1ActivityMyGroup;
    this.ll2ActivityMyGroup = ll2ActivityMyGroup;
    this.pager1ActivityMyGroup = pager1ActivityMyGroup;
    this.pager2ActivityMyGroup = pager2ActivityMyGroup;
    this.tabActivityMyGroup = tabActivityMyGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually below. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_my_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in declaration order. If several ids are absent, only the first is reported:
      // ll1_ActivityMyGroup comes ahead of the pagers and the tab.
      id = R.id.ll1_ActivityMyGroup;
      LinearLayout ll1ActivityMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (ll1ActivityMyGroup == null) {
        break missingId;
      }

      id = R.id.ll2_ActivityMyGroup;
      LinearLayout ll2ActivityMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (ll2ActivityMyGroup == null) {
        break missingId;
      }

      id = R.id.pager1_ActivityMyGroup;
      ViewPager2 pager1ActivityMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (pager1ActivityMyGroup == null) {
        break missingId;
      }

      id = R.id.pager2_ActivityMyGroup;
      ViewPager2 pager2ActivityMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (pager2ActivityMyGroup == null) {
        break missingId;
      }

      id = R.id.tab_ActivityMyGroup;
      TabLayout tabActivityMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabActivityMyGroup == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast fails with ClassCastException if the
      // root is some other ViewGroup.
      return new ActivityMyGroupBinding((LinearLayout) rootView, ll1ActivityMyGroup,
          ll2ActivityMyGroup, pager1ActivityMyGroup, pager2ActivityMyGroup, tabActivityMyGroup);
    }
    // id still holds the id whose lookup returned null, because each assignment precedes its
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
