/*
 * Binds the list and refresh layout of the fragment_system_notice layout to typed fields under a
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind finds both children
 * by id and returns the binding, or throws NullPointerException naming the first id it could not
 * find.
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

public final class FragmentSystemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvNotice;

  @NonNull
  public final SmartRefreshLayout refreshNotice;

  private FragmentSystemNoticeBinding(@NonNull LinearLayout rootView, @NonNull ListView lvNotice,
      @NonNull SmartRefreshLayout refreshNotice) {
    this.rootView = rootView;
    this.lvNotice = lvNotice;
    this.refreshNotice = refreshNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call, so the parent gives only layout params. addView
    // attaches the root afterwards and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was null. If lv_Notice
    // is missing, refresh_Notice is not checked at all.
    missingId: {
      id = R.id.lv_Notice;
      ListView lvNotice = ViewBindings.findChildViewById(rootView, id);
      if (lvNotice == null) {
        break missingId;
      }

      id = R.id.refresh_Notice;
      SmartRefreshLayout refreshNotice = ViewBindings.findChildViewById(rootView, id);
      if (refreshNotice == null) {
        break missingId;
      }

      return new FragmentSystemNoticeBinding((LinearLayout) rootView, lvNotice, refreshNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
