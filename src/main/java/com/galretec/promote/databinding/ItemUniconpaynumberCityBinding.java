/*
 * Binds item_uniconpaynumber_city, a ConstraintLayout root holding an ImageView and a TextView.
 * Both factory paths end in bind, which looks up ivSelectedIndicator first and tvCity second, and
 * constructs the binding only when both are found. The class keeps no state beyond the three final
 * view references set once in the private constructor.
 */
package com.galretec.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.promote.R;

public final class ItemUniconpaynumberCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.ivSelectedIndicator, the first id bind checks, so if both views are missing
   * only this one is named in the exception.
   */
  @NonNull
  public final ImageView ivSelectedIndicator;

  @NonNull
  public final TextView tvCity;

  private ItemUniconpaynumberCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectedIndicator, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.ivSelectedIndicator = ivSelectedIndicator;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniconpaynumberCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniconpaynumberCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_uniconpaynumber_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniconpaynumberCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelectedIndicator;
      ImageView ivSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; passing another kind of view to bind
      // throws ClassCastException here after both lookups succeed.
      return new ItemUniconpaynumberCityBinding((ConstraintLayout) rootView, ivSelectedIndicator,
          tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
