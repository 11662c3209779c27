/*
 * Binds the activity_message layout: a MaterialToolbar with a title TextView, three more TextViews
 * and a plain View, held as final fields under a LinearLayout root. inflate builds the tree and
 * defers to bind. bind resolves each of the six ids in order and only then calls the private
 * constructor. Any id not found stops bind with a NullPointerException naming it, so a binding
 * with a null field is never returned.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.mine.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * simpleToolBar and tvSimpleToolBarTitle use ids without this layout's suffix. bind finds them
   * the same way as the others, anywhere beneath the root.
   */
  @NonNull
  public final MaterialToolbar simpleToolBar;

  @NonNull
  public final TextView tvContentActivityMessage;

  @NonNull
  public final TextView tvSimpleToolBarTitle;

  @NonNull
  public final TextView tvTimeActivityMessage;

  @NonNull
  public final TextView tvTitleActivityMessage;

  /**
   * Typed as a plain View, so a view of any class declared with this id passes the lookup.
   */
  @NonNull
  public final View view1ActivityMessage;

  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar simpleToolBar, @NonNull TextView tvContentActivityMessage,
      @NonNull TextView tvSimpleToolBarTitle, @NonNull TextView tvTimeActivityMessage,
      @NonNull TextView tvTitleActivityMessage, @NonNull View view1ActivityMessage) {
    this.rootView = rootView;
    this.simpleToolBar = simpleToolBar;
    this.tvContentActivityMessage = tvContentActivityMessage;
    this.tvSimpleToolBarTitle = tvSimpleToolBarTitle;
    this.tvTimeActivityMessage = tvTimeActivityMessage;
    this.tvTitleActivityMessage = tvTitleActivityMessage;
    this.view1ActivityMessage = view1ActivityMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params. It must be non-null if attachToParent is true, and attaching
   * happens before bind can throw.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the block with id still set to the failing lookup. Example: if the layout has
    // the toolbar but no tvContent_ActivityMessage, the first check passes, id is set to the
    // content id, the second check breaks, and the thrown message names that id.
    missingId: {
      id = R.id.simpleToolBar;
      MaterialToolbar simpleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolBar == null) {
        break missingId;
      }

      id = R.id.tvContent_ActivityMessage;
      TextView tvContentActivityMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentActivityMessage == null) {
        break missingId;
      }

      id = R.id.tvSimpleToolBarTitle;
      TextView tvSimpleToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleToolBarTitle == null) {
        break missingId;
      }

      id = R.id.tvTime_ActivityMessage;
      TextView tvTimeActivityMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeActivityMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle_ActivityMessage;
      TextView tvTitleActivityMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActivityMessage == null) {
        break missingId;
      }

      id = R.id.view1_ActivityMessage;
      View view1ActivityMessage = ViewBindings.findChildViewById(rootView, id);
      if (view1ActivityMessage == null) {
        break missingId;
      }

      // All six views were found. The root must be a LinearLayout for the cast to succeed.
      return new ActivityMessageBinding((LinearLayout) rootView, simpleToolBar,
          tvContentActivityMessage, tvSimpleToolBarTitle, tvTimeActivityMessage,
          tvTitleActivityMessage, view1ActivityMessage);
    }
    // The id is turned into its resource name, since the raw integer would not identify the view
    // in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
