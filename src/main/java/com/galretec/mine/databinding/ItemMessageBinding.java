/*
 * Wraps a view tree inflated from item_message, whose root is a LinearLayout, and keeps direct
 * references to its container and four text views so callers need no further id lookups. The
 * inflate overloads build the tree and pass it to bind, which resolves each child by id and
 * creates the object through the private constructor. bind can also be called on a view inflated
 * elsewhere. The fields are final and set once, so a binding stays tied to the one tree it was
 * made from.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.mine.R;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout controlsParentItemMessage;

  @NonNull
  public final TextView tvContentItemMessage;

  @NonNull
  public final TextView tvStatusItemMessage;

  @NonNull
  public final TextView tvTimeItemMessage;

  @NonNull
  public final TextView tvTitleItemMessage;

  private ItemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout controlsParentItemMessage,
      @NonNull TextView tvContentItemMessage, @NonNull TextView tvStatusItemMessage,
      @NonNull TextView tvTimeItemMessage, @NonNull TextView tvTitleItemMessage) {
    this.rootView = rootView;
    this.controlsParentItemMessage = controlsParentItemMessage;
    this.tvContentItemMessage = tvContentItemMessage;
    this.tvStatusItemMessage = tvStatusItemMessage;
    this.tvTimeItemMessage = tvTimeItemMessage;
    this.tvTitleItemMessage = tvTitleItemMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * container and the caller must add it somewhere itself.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps the returned view the layout root, while
    // parent can still shape its layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The lookups run in a fixed order and stop at the first null, so only the first absent view
    // is reported even when several are missing.
    missingId: {
      id = R.id.controlsParent_ItemMessage;
      ConstraintLayout controlsParentItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (controlsParentItemMessage == null) {
        break missingId;
      }

      id = R.id.tvContent_ItemMessage;
      TextView tvContentItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentItemMessage == null) {
        break missingId;
      }

      id = R.id.tvStatus_ItemMessage;
      TextView tvStatusItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusItemMessage == null) {
        break missingId;
      }

      id = R.id.tvTime_ItemMessage;
      TextView tvTimeItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeItemMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle_ItemMessage;
      TextView tvTitleItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemMessage == null) {
        break missingId;
      }

      return new ItemMessageBinding((LinearLayout) rootView, controlsParentItemMessage,
          tvContentItemMessage, tvStatusItemMessage, tvTimeItemMessage, tvTitleItemMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
