/*
 * Binds the activity_online_service layout, whose only required child is a ListView. inflate
 * creates and optionally attaches the tree, then calls bind. bind either returns a binding holding
 * the LinearLayout root and that ListView, or throws a NullPointerException naming the missing id.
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

public final class ActivityOnlineServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view exposed. It is final, so it cannot be swapped after bind has validated it.
   */
  @NonNull
  public final ListView lvActivityOnlineService;

  private ActivityOnlineServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvActivityOnlineService) {
    this.rootView = rootView;
    this.lvActivityOnlineService = lvActivityOnlineService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only. Attachment, if requested, happens in the next
    // branch and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineServiceBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    missingId: {
      // With one lookup, a break here can only mean lv_ActivityOnlineService is absent.
      id = R.id.lv_ActivityOnlineService;
      ListView lvActivityOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (lvActivityOnlineService == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityOnlineServiceBinding((LinearLayout) rootView, lvActivityOnlineService);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
