/*
 * Wraps the activity_bill_info layout so callers reach its twelve child views through typed final
 * fields instead of repeated id lookups. An instance comes from inflate, which builds the view
 * tree and passes it to bind, or from bind called directly on an existing tree. bind is the only
 * caller of the private constructor. It resolves every id before constructing anything, so a
 * returned binding never holds a null field. A layout that lacks any of the ids makes bind throw a
 * NullPointerException naming that id.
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

public final class ActivityBillInfoBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the passed view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBillTypeActivityBillInfo;

  @NonNull
  public final LinearLayout llCashTypeActivityBillInfo;

  /**
   * Each of the ten TextView fields from here on is found by its own id in bind, and any one of
   * them being absent stops the bind.
   */
  @NonNull
  public final TextView tvAccountMoneyActivityBillInfo;

  @NonNull
  public final TextView tvBankActivityBillInfo;

  @NonNull
  public final TextView tvCashMoneyActivityBillInfo;

  @NonNull
  public final TextView tvCreateTimeActivityBillInfo;

  @NonNull
  public final TextView tvFeeMoneyActivityBillInfo;

  @NonNull
  public final TextView tvFreezeMoneyActivityBillInfo;

  @NonNull
  public final TextView tvInfoActivityBillInfo;

  @NonNull
  public final TextView tvMoneyActivityBillInfo;

  @NonNull
  public final TextView tvStatusActivityBillInfo;

  @NonNull
  public final TextView tvTypeActivityBillInfo;

  private ActivityBillInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBillTypeActivityBillInfo,
      @NonNull LinearLayout llCashTypeActivityBillInfo,
      @NonNull TextView tvAccountMoneyActivityBillInfo, @NonNull TextView tvBankActivityBillInfo,
      @NonNull TextView tvCashMoneyActivityBillInfo,
      @NonNull TextView tvCreateTimeActivityBillInfo,
      @NonNull TextView tvFeeMoneyActivityBillInfo,
      @NonNull TextView tvFreezeMoneyActivityBillInfo, @NonNull TextView tvInfoActivityBillInfo,
      @NonNull TextView tvMoneyActivityBillInfo, @NonNull TextView tvStatusActivityBillInfo,
      @NonNull TextView tvTypeActivityBillInfo) {
    this.rootView = rootView;
    this.llBillTypeActivityBillInfo = llBillTypeActivityBillInfo;
    this.llCashTypeActivityBillInfo = llCashTypeActivityBillInfo;
    this.tvAccountMoneyActivityBillInfo = tvAccountMoneyActivityBillInfo;
    this.tvBankActivityBillInfo = tvBankActivityBillInfo;
    this.tvCashMoneyActivityBillInfo = tvCashMoneyActivityBillInfo;
    this.tvCreateTimeActivityBillInfo = tvCreateTimeActivityBillInfo;
    this.tvFeeMoneyActivityBillInfo = tvFeeMoneyActivityBillInfo;
    this.tvFreezeMoneyActivityBillInfo = tvFreezeMoneyActivityBillInfo;
    this.tvInfoActivityBillInfo = tvInfoActivityBillInfo;
    this.tvMoneyActivityBillInfo = tvMoneyActivityBillInfo;
    this.tvStatusActivityBillInfo = tvStatusActivityBillInfo;
    this.tvTypeActivityBillInfo = tvTypeActivityBillInfo;
  }

  /**
   * Returns the same root instance on each call; this is the view a caller attaches to the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityBillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then attaches by hand if asked. Passing parent to the inflater
   * still lets it build layout params of that container's type. When attachToParent is true,
   * parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityBillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if an id is missing the exception is thrown after the view
    // is already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one not found.
   */
  @NonNull
  public static ActivityBillInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break missingId jumps out of this block to the throw below and skips the constructor. id
    // still holds the lookup that failed, so the message names that view. Example: if tvBank is
    // absent, id was last set to R.id.tvBank_ActivityBillInfo and that name is reported, even if
    // later views are absent too.
    missingId: {
      id = R.id.llBillType_ActivityBillInfo;
      LinearLayout llBillTypeActivityBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBillTypeActivityBillInfo == null) {
        break missingId;
      }

      id = R.id.llCashType_ActivityBillInfo;
      LinearLayout llCashTypeActivityBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCashTypeActivityBillInfo == null) {
        break missingId;
      }

      id = R.id.tvAccountMoney_ActivityBillInfo;
      TextView tvAccountMoneyActivityBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMoneyActivityBillInfo == null) {
        break missingId;
      }

      id = R.id.tvBank_ActivityBillInfo;
      TextView tvBankActivityBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankActivityBillInfo == null) {
        break missingId;
      }

      id = R.id.tvCashMoney_ActivityBillInfo;
      TextView tvCashMoneyActivityBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCashMoneyActivityBillInfo == null) {
        break missingId;
      }

      id = R.id.tvCreateTime_ActivityBillInfo;
      TextView tvCreateTimeActivityBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeActivityBillInfo == null) {
        break missingId;
      }

      id = R.id.tvFeeMoney_ActivityBillInfo;
      TextView tvFeeMoneyActivityBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeMoneyActivityBillInfo == null) {
        break missingId;
      }

      id = R.id.tvFreezeMoney_ActivityBillInfo;
      TextView tvFreezeMoneyActivityBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeMoneyActivityBillInfo == null) {
        break missingId;
      }

      id = R.id.tvInfo_ActivityBillInfo;
      TextView tvInfoActivityBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoActivityBillInfo == null) {
        break missingId;
      }

      id = R.id.tvMoney_ActivityBillInfo;
      TextView tvMoneyActivityBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyActivityBillInfo == null) {
        break missingId;
      }

      id = R.id.tvStatus_ActivityBillInfo;
      TextView tvStatusActivityBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusActivityBillInfo == null) {
        break missingId;
      }

      id = R.id.tvType_ActivityBillInfo;
      TextView tvTypeActivityBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeActivityBillInfo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityBillInfoBinding((LinearLayout) rootView, llBillTypeActivityBillInfo,
          llCashTypeActivityBillInfo, tvAccountMoneyActivityBillInfo, tvBankActivityBillInfo,
          tvCashMoneyActivityBillInfo, tvCreateTimeActivityBillInfo, tvFeeMoneyActivityBillInfo,
          tvFreezeMoneyActivityBillInfo, tvInfoActivityBillInfo, tvMoneyActivityBillInfo,
          tvStatusActivityBillInfo, tvTypeActivityBillInfo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This local shares the label's name without conflict, because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it needs no throws clause and also propagates out of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
