/*
 * Binds the item_my_group layout: a LinearLayout root holding a RelativeLayout and five text
 * views. inflate creates the tree and hands it to bind, which looks up each of the six children by
 * id, stops at the first one missing, and passes them all to the private constructor. Callers then
 * read the public final fields directly and use getRoot as the view to place in a list or
 * container.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.mine.R;

public final class ItemMyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlItemMyGroup;

  @NonNull
  public final TextView tvIdItemMyGroup;

  @NonNull
  public final TextView tvNameItemMyGroup;

  @NonNull
  public final TextView tvNickNameItemMyGroup;

  @NonNull
  public final TextView tvRateItemMyGroup;

  @NonNull
  public final TextView tvRegDateItemMyGroup;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private ItemMyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlItemMyGroup, @NonNull TextView tvIdItemMyGroup,
      @NonNull TextView tvNameItemMyGroup, @NonNull TextView tvNickNameItemMyGroup,
      @NonNull TextView tvRateItemMyGroup, @NonNull TextView tvRegDateItemMyGroup) {
    this.rootView = rootView;
    this.rlItemMyGroup = rlItemMyGroup;
    this.tvIdItemMyGroup = tvIdItemMyGroup;
    this.tvNameItemMyGroup = tvNameItemMyGroup;
    this.tvNickNameItemMyGroup = tvNickNameItemMyGroup;
    this.tvRateItemMyGroup = tvRateItemMyGroup;
    this.tvRegDateItemMyGroup = tvRegDateItemMyGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ItemMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_group, parent, false);
    // Attaching here instead of in the inflater keeps root the layout's own root view; an inflater
    // asked to attach would return the parent instead, and bind would then search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGroupBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup stores its id before testing the result, so a break from any check leaves id
    // naming the view that failed; for example, if tvNickName_ItemMyGroup is absent, the first
    // three lookups succeed and the fourth breaks out.
    missingId: {
      id = R.id.rl_ItemMyGroup;
      RelativeLayout rlItemMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlItemMyGroup == null) {
        break missingId;
      }

      id = R.id.tvId_ItemMyGroup;
      TextView tvIdItemMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvIdItemMyGroup == null) {
        break missingId;
      }

      id = R.id.tvName_ItemMyGroup;
      TextView tvNameItemMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItemMyGroup == null) {
        break missingId;
      }

      id = R.id.tvNickName_ItemMyGroup;
      TextView tvNickNameItemMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameItemMyGroup == null) {
        break missingId;
      }

      id = R.id.tvRate_ItemMyGroup;
      TextView tvRateItemMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvRateItemMyGroup == null) {
        break missingId;
      }

      id = R.id.tvRegDate_ItemMyGroup;
      TextView tvRegDateItemMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvRegDateItemMyGroup == null) {
        break missingId;
      }

      return new ItemMyGroupBinding((LinearLayout) rootView, rlItemMyGroup, tvIdItemMyGroup,
          tvNameItemMyGroup, tvNickNameItemMyGroup, tvRateItemMyGroup, tvRegDateItemMyGroup);
    }
    // The resource name is appended so the message names the missing layout id rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
