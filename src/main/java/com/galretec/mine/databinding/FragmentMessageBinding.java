/*
 * Binds the list and refresh views of the fragment_message layout to typed fields. inflate builds
 * the view tree from the layout and hands its root to bind. bind looks up both children in order
 * and either returns the binding or throws NullPointerException naming the first id not found.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMessage;

  @NonNull
  public final SmartRefreshLayout refreshMessage;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull ListView lvMessage,
      @NonNull SmartRefreshLayout refreshMessage) {
    this.rootView = rootView;
    this.lvMessage = lvMessage;
    this.refreshMessage = refreshMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params only. The addView below
    // then attaches the root, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lv_Message;
      ListView lvMessage = ViewBindings.findChildViewById(rootView, id);
      if (lvMessage == null) {
        break missingId;
      }

      id = R.id.refresh_Message;
      SmartRefreshLayout refreshMessage = ViewBindings.findChildViewById(rootView, id);
      if (refreshMessage == null) {
        break missingId;
      }

      // The root is cast, so a fragment_message root that is not a LinearLayout fails here with
      // ClassCastException, after both lookups have succeeded.
      return new FragmentMessageBinding((LinearLayout) rootView, lvMessage, refreshMessage);
    }
    // This is reached only by a break, with id still set to the lookup that returned null. For
    // example, it holds R.id.lv_Message when the list is absent, and refresh_Message is then never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
