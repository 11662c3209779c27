/*
 * Binds the item_my_merchants layout, whose root is a ConstraintLayout containing a logo image and
 * five text views. inflate builds the tree and delegates to bind, which looks up each child by id
 * in a fixed order and builds the object only when all six are found. If any is missing, bind
 * throws a NullPointerException that names the first absent id. Callers fill the public final
 * fields directly; getRoot returns the view to display.
 */
package com.galretec.mine.databinding;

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

import com.galretec.mine.R;

public final class ItemMyMerchantsBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, this root is a ConstraintLayout, so bind casts to
   * that type and a view of any other type fails at the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShopLogoItemMyMerchants;

  @NonNull
  public final TextView tvAddressItemMyMerchants;

  @NonNull
  public final TextView tvDistanceItemMyMerchants;

  @NonNull
  public final TextView tvProfitMoneyItemMyMerchants;

  @NonNull
  public final TextView tvReturnPercentItemMyMerchants;

  @NonNull
  public final TextView tvShopNameItemMyMerchants;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemMyMerchantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShopLogoItemMyMerchants, @NonNull TextView tvAddressItemMyMerchants,
      @NonNull TextView tvDistanceItemMyMerchants,
      @NonNull TextView tvProfitMoneyItemMyMerchants,
      @NonNull TextView tvReturnPercentItemMyMerchants,
      @NonNull TextView tvShopNameItemMyMerchants) {
    this.rootView = rootView;
    this.ivShopLogoItemMyMerchants = ivShopLogoItemMyMerchants;
    this.tvAddressItemMyMerchants = tvAddressItemMyMerchants;
    this.tvDistanceItemMyMerchants = tvDistanceItemMyMerchants;
    this.tvProfitMoneyItemMyMerchants = tvProfitMoneyItemMyMerchants;
    this.tvReturnPercentItemMyMerchants = tvReturnPercentItemMyMerchants;
    this.tvShopNameItemMyMerchants = tvShopNameItemMyMerchants;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller adds getRoot to a container itself.
   */
  @NonNull
  public static ItemMyMerchantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root itself; when
   * attachToParent is true, addView attaches it afterwards, which requires a non-null parent.
   */
  @NonNull
  public static ItemMyMerchantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_merchants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMerchantsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The checks follow the field order, image first. If both tvDistance_ItemMyMerchants and
    // tvShopName_ItemMyMerchants were missing, the third lookup would break out and only
    // tvDistance would appear in the message.
    missingId: {
      id = R.id.ivShopLogo_ItemMyMerchants;
      ImageView ivShopLogoItemMyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (ivShopLogoItemMyMerchants == null) {
        break missingId;
      }

      id = R.id.tvAddress_ItemMyMerchants;
      TextView tvAddressItemMyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressItemMyMerchants == null) {
        break missingId;
      }

      id = R.id.tvDistance_ItemMyMerchants;
      TextView tvDistanceItemMyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceItemMyMerchants == null) {
        break missingId;
      }

      id = R.id.tvProfitMoney_ItemMyMerchants;
      TextView tvProfitMoneyItemMyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitMoneyItemMyMerchants == null) {
        break missingId;
      }

      id = R.id.tvReturnPercent_ItemMyMerchants;
      TextView tvReturnPercentItemMyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPercentItemMyMerchants == null) {
        break missingId;
      }

      id = R.id.tvShopName_ItemMyMerchants;
      TextView tvShopNameItemMyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (tvShopNameItemMyMerchants == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the views are passed in the constructor's
      // parameter order.
      return new ItemMyMerchantsBinding((ConstraintLayout) rootView, ivShopLogoItemMyMerchants,
          tvAddressItemMyMerchants, tvDistanceItemMyMerchants, tvProfitMoneyItemMyMerchants,
          tvReturnPercentItemMyMerchants, tvShopNameItemMyMerchants);
    }
    // getResourceName gives the full "package:type/entry" name, for example
    // "com.galretec.mine:id/tvShopName_ItemMyMerchants".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
