/*
 * Binds the item_online_service layout, whose root is a LinearLayout holding a ConstraintLayout
 * container, an image and two text views. inflate creates the tree and passes it to bind, which
 * resolves the four children by id and fails on the first missing one with a NullPointerException
 * naming that id. On success, the private constructor stores the root and the four views in final
 * fields for callers to read and fill.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.mine.R;

public final class ItemOnlineServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given, which must therefore be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout controlsItemOnlineService;

  @NonNull
  public final ImageView ivServiceImgItemOnlineService;

  @NonNull
  public final TextView tvServiceDesItemOnlineService;

  @NonNull
  public final TextView tvServiceNameItemOnlineService;

  private ItemOnlineServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout controlsItemOnlineService,
      @NonNull ImageView ivServiceImgItemOnlineService,
      @NonNull TextView tvServiceDesItemOnlineService,
      @NonNull TextView tvServiceNameItemOnlineService) {
    this.rootView = rootView;
    this.controlsItemOnlineService = controlsItemOnlineService;
    this.ivServiceImgItemOnlineService = ivServiceImgItemOnlineService;
    this.tvServiceDesItemOnlineService = tvServiceDesItemOnlineService;
    this.tvServiceNameItemOnlineService = tvServiceNameItemOnlineService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ItemOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own root; addView then attaches
    // it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_online_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineServiceBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Four lookups in field order, each setting id before its null check, so the throw below
    // reports whichever view failed first; later views are not searched once one is missing.
    missingId: {
      id = R.id.controls_ItemOnlineService;
      ConstraintLayout controlsItemOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (controlsItemOnlineService == null) {
        break missingId;
      }

      id = R.id.ivServiceImg_ItemOnlineService;
      ImageView ivServiceImgItemOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceImgItemOnlineService == null) {
        break missingId;
      }

      id = R.id.tvServiceDes_ItemOnlineService;
      TextView tvServiceDesItemOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesItemOnlineService == null) {
        break missingId;
      }

      id = R.id.tvServiceName_ItemOnlineService;
      TextView tvServiceNameItemOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNameItemOnlineService == null) {
        break missingId;
      }

      return new ItemOnlineServiceBinding((LinearLayout) rootView, controlsItemOnlineService,
          ivServiceImgItemOnlineService, tvServiceDesItemOnlineService,
          tvServiceNameItemOnlineService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
