/*
 * Binds the item_bill_details layout to three TextView fields under a ConstraintLayout root. Each
 * inflate call builds the view tree and passes its root to bind. bind finds the three text views
 * by id in a fixed order and either returns a binding or throws NullPointerException naming the
 * first missing id.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.mine.R;

public final class ItemBillDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreateTimeItemBill;

  @NonNull
  public final TextView tvMoneyItemBill;

  @NonNull
  public final TextView tvTypeItemBill;

  private ItemBillDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCreateTimeItemBill, @NonNull TextView tvMoneyItemBill,
      @NonNull TextView tvTypeItemBill) {
    this.rootView = rootView;
    this.tvCreateTimeItemBill = tvCreateTimeItemBill;
    this.tvMoneyItemBill = tvMoneyItemBill;
    this.tvTypeItemBill = tvTypeItemBill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and gets no layout params from a parent. getRoot gives the
    // caller the view to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only shapes the layout params. The addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bill_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id trails the lookups, so the exception names the first TextView found null. With
    // tvMoney_ItemBill missing, tvType_ItemBill is never tried.
    missingId: {
      id = R.id.tvCreateTime_ItemBill;
      TextView tvCreateTimeItemBill = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeItemBill == null) {
        break missingId;
      }

      id = R.id.tvMoney_ItemBill;
      TextView tvMoneyItemBill = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyItemBill == null) {
        break missingId;
      }

      id = R.id.tvType_ItemBill;
      TextView tvTypeItemBill = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeItemBill == null) {
        break missingId;
      }

      return new ItemBillDetailsBinding((ConstraintLayout) rootView, tvCreateTimeItemBill,
          tvMoneyItemBill, tvTypeItemBill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
