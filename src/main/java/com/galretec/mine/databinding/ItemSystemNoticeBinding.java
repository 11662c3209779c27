/*
 * Binds the item_system_notice layout, a LinearLayout root containing a thumbnail image, an inner
 * LinearLayout and three text views. inflate builds the tree and delegates to bind, which resolves
 * the five children by id in a fixed order and throws on the first one missing, naming that id. On
 * success, the private constructor stores every view in a final field, and callers use getRoot as
 * the item's view.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.mine.R;

public final class ItemSystemNoticeBinding implements ViewBinding {
  /**
   * Distinct from llItemSystemNotice: that is an inner LinearLayout found by id, while this is the
   * view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbItemSystemNotice;

  @NonNull
  public final LinearLayout llItemSystemNotice;

  @NonNull
  public final TextView tvContentItemSystemNotice;

  @NonNull
  public final TextView tvTimeItemSystemNotice;

  @NonNull
  public final TextView tvTitleItemSystemNotice;

  private ItemSystemNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumbItemSystemNotice, @NonNull LinearLayout llItemSystemNotice,
      @NonNull TextView tvContentItemSystemNotice, @NonNull TextView tvTimeItemSystemNotice,
      @NonNull TextView tvTitleItemSystemNotice) {
    this.rootView = rootView;
    this.ivThumbItemSystemNotice = ivThumbItemSystemNotice;
    this.llItemSystemNotice = llItemSystemNotice;
    this.tvContentItemSystemNotice = tvContentItemSystemNotice;
    this.tvTimeItemSystemNotice = tvTimeItemSystemNotice;
    this.tvTitleItemSystemNotice = tvTitleItemSystemNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so that root stays the layout root passed to bind;
   * with attachToParent true, addView attaches it, which requires a non-null parent.
   */
  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNoticeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Five lookups, each storing its id before the null check, so a break from any of them leaves
    // id set to the view that failed; for example, a missing ll_ItemSystemNotice stops at the
    // second lookup.
    missingId: {
      id = R.id.ivThumb_ItemSystemNotice;
      ImageView ivThumbItemSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbItemSystemNotice == null) {
        break missingId;
      }

      id = R.id.ll_ItemSystemNotice;
      LinearLayout llItemSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (llItemSystemNotice == null) {
        break missingId;
      }

      id = R.id.tvContent_ItemSystemNotice;
      TextView tvContentItemSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvContentItemSystemNotice == null) {
        break missingId;
      }

      id = R.id.tvTime_ItemSystemNotice;
      TextView tvTimeItemSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeItemSystemNotice == null) {
        break missingId;
      }

      id = R.id.tvTitle_ItemSystemNotice;
      TextView tvTitleItemSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemSystemNotice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ItemSystemNoticeBinding((LinearLayout) rootView, ivThumbItemSystemNotice,
          llItemSystemNotice, tvContentItemSystemNotice, tvTimeItemSystemNotice,
          tvTitleItemSystemNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
