/*
 * Gives typed access to the single text view of the item_notice layout, whose root must be a
 * LinearLayout. The inflate methods build the tree without attaching, optionally add the root to
 * the parent, and pass it to bind. bind looks up tv_ItemNotice and returns a binding, or throws a
 * NullPointerException naming that id when the view is absent.
 */
package com.galretec.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.home.R;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemNotice;

  private ItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemNotice) {
    this.rootView = rootView;
    this.tvItemNotice = tvItemNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done by hand so that bind receives the
    // item root rather than the parent.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_ItemNotice;
      TextView tvItemNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNotice == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root that is not a LinearLayout gives a
      // ClassCastException rather than the missing-view error.
      return new ItemNoticeBinding((LinearLayout) rootView, tvItemNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
