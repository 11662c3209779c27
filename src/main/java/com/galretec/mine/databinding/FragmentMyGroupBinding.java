/*
 * Binds the fragment_my_group layout to typed fields for an image, a list, a refresh layout and
 * two text views under a LinearLayout root. The inflate overloads create the view tree and give
 * its root to bind. bind looks up the five children one by one and returns a binding only if every
 * one was found. Otherwise it throws NullPointerException naming the first id that was missing.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddFragmentMyGroup;

  @NonNull
  public final ListView lvFragmentMyGroup;

  @NonNull
  public final SmartRefreshLayout refreshFragmentMyGroup;

  /**
   * This field is bound to the layout id R.id.textView. It is required like the others, so
   * removing that id from fragment_my_group makes bind throw.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCountFragmentMyGroup;

  private FragmentMyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddFragmentMyGroup, @NonNull ListView lvFragmentMyGroup,
      @NonNull SmartRefreshLayout refreshFragmentMyGroup, @NonNull TextView textView,
      @NonNull TextView tvCountFragmentMyGroup) {
    this.rootView = rootView;
    this.ivAddFragmentMyGroup = ivAddFragmentMyGroup;
    this.lvFragmentMyGroup = lvFragmentMyGroup;
    this.refreshFragmentMyGroup = refreshFragmentMyGroup;
    this.textView = textView;
    this.tvCountFragmentMyGroup = tvCountFragmentMyGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the parent only lends layout params. The addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id follows the lookups, so a break leaves it on the missing one. For example, with
    // lv_FragmentMyGroup absent, id is R.id.lv_FragmentMyGroup, and refresh_FragmentMyGroup,
    // textView and tvCount_FragmentMyGroup are never checked.
    missingId: {
      id = R.id.ivAdd_FragmentMyGroup;
      ImageView ivAddFragmentMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFragmentMyGroup == null) {
        break missingId;
      }

      id = R.id.lv_FragmentMyGroup;
      ListView lvFragmentMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (lvFragmentMyGroup == null) {
        break missingId;
      }

      id = R.id.refresh_FragmentMyGroup;
      SmartRefreshLayout refreshFragmentMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (refreshFragmentMyGroup == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCount_FragmentMyGroup;
      TextView tvCountFragmentMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFragmentMyGroup == null) {
        break missingId;
      }

      // Unlike the children, the root is not looked up but cast. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentMyGroupBinding((LinearLayout) rootView, ivAddFragmentMyGroup,
          lvFragmentMyGroup, refreshFragmentMyGroup, textView, tvCountFragmentMyGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
