/*
 * Binds the item_private_domain layout, a LinearLayout root with three text views. inflate creates
 * the tree and delegates to bind, which finds each text view by id and either builds the object or
 * throws a NullPointerException naming the first missing id. Callers read the public final fields
 * directly.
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

public final class ItemPrivateDomainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIdItemPrivateDomain;

  @NonNull
  public final TextView tvPhoneItemPrivateDomain;

  @NonNull
  public final TextView tvRegDataItemPrivateDomain;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ItemPrivateDomainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIdItemPrivateDomain, @NonNull TextView tvPhoneItemPrivateDomain,
      @NonNull TextView tvRegDataItemPrivateDomain) {
    this.rootView = rootView;
    this.tvIdItemPrivateDomain = tvIdItemPrivateDomain;
    this.tvPhoneItemPrivateDomain = tvPhoneItemPrivateDomain;
    this.tvRegDataItemPrivateDomain = tvRegDataItemPrivateDomain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the caller places getRoot itself.
   */
  @NonNull
  public static ItemPrivateDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_private_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateDomainBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run id, phone, then registration text. For example, if tvPhone_ItemPrivateDomain is
    // missing, the second check breaks out and the third lookup never runs.
    missingId: {
      id = R.id.tvId_ItemPrivateDomain;
      TextView tvIdItemPrivateDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvIdItemPrivateDomain == null) {
        break missingId;
      }

      id = R.id.tvPhone_ItemPrivateDomain;
      TextView tvPhoneItemPrivateDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneItemPrivateDomain == null) {
        break missingId;
      }

      id = R.id.tvRegData_ItemPrivateDomain;
      TextView tvRegDataItemPrivateDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvRegDataItemPrivateDomain == null) {
        break missingId;
      }

      return new ItemPrivateDomainBinding((LinearLayout) rootView, tvIdItemPrivateDomain,
          tvPhoneItemPrivateDomain, tvRegDataItemPrivateDomain);
    }
    // id still holds the failing lookup, since no later assignment runs after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
