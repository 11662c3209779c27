/*
 * Binds the views of the fragment_merchants layout to typed fields. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id and returns a
 * binding only when all of them were found. Otherwise it throws NullPointerException naming the
 * first missing id.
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

public final class FragmentMerchantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * looking up a child.
   */
  @NonNull
  public final LinearLayout llFragmentMerchants;

  @NonNull
  public final ListView lvFragmentMerchants;

  @NonNull
  public final SmartRefreshLayout refreshFragmentMerchants;

  private FragmentMerchantsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFragmentMerchants, @NonNull ListView lvFragmentMerchants,
      @NonNull SmartRefreshLayout refreshFragmentMerchants) {
    this.rootView = rootView;
    this.llFragmentMerchants = llFragmentMerchants;
    this.lvFragmentMerchants = lvFragmentMerchants;
    this.refreshFragmentMerchants = refreshFragmentMerchants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params. Attaching
    // happens in the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_merchants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so a break leaves it on the view that came back null. If only
    // refresh_FragmentMerchants is absent, the message names that id.
    missingId: {
      LinearLayout llFragmentMerchants = (LinearLayout) rootView;

      id = R.id.lv_FragmentMerchants;
      ListView lvFragmentMerchants = ViewBindings.findChildViewById(rootView, id);
      if (lvFragmentMerchants == null) {
        break missingId;
      }

      id = R.id.refresh_FragmentMerchants;
      SmartRefreshLayout refreshFragmentMerchants = ViewBindings.findChildViewById(rootView, id);
      if (refreshFragmentMerchants == null) {
        break missingId;
      }

      return new FragmentMerchantsBinding((LinearLayout) rootView, llFragmentMerchants,
          lvFragmentMerchants, refreshFragmentMerchants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
