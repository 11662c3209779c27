/*
 * Inflates or wraps the activity_withdraw layout and exposes typed references to its LinearLayout
 * root and fourteen children: a ConstraintLayout, a MoneyView, two MaterialButtons, nine TextViews
 * and one plain View. Either inflate overload leads into bind, which checks each child ID in
 * declaration order. bind builds the holder through the private constructor only when no child is
 * missing. The holder keeps no state beyond these final references, so callers reach the views
 * through its public fields after creation.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.common.widgets.MoneyView;
import com.galretec.mine.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * The root is held as LinearLayout because bind casts the given view to that class; getRoot
   * hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout controlsCashInfoWithDrawActivity;

  /**
   * The view with this ID must be a MoneyView or a subclass of it for bind to succeed.
   */
  @NonNull
  public final MoneyView etCashMoneyWithDrawActivity;

  @NonNull
  public final MaterialButton mbCashAllWithDrawActivity;

  @NonNull
  public final MaterialButton mbCashWithDrawActivity;

  @NonNull
  public final TextView tv1WithDrawActivity;

  @NonNull
  public final TextView tv2WithDrawActivity;

  @NonNull
  public final TextView tv3WithDrawActivity;

  @NonNull
  public final TextView tvAccountMoneyWithDrawActivity;

  @NonNull
  public final TextView tvAccountNoWithDrawActivity;

  @NonNull
  public final TextView tvBankNameWithDrawActivity;

  @NonNull
  public final TextView tvCanCashMoneyWithDrawActivity;

  @NonNull
  public final TextView tvCashMaxMoneyWithDrawActivity;

  @NonNull
  public final TextView tvCashMinMoneyWithDrawActivity;

  @NonNull
  public final View view1WithDrawActivity;

  /**
   * Only bind calls the constructor; the parameter order matches the lookup order, with fourteen
   * children after the root.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout controlsCashInfoWithDrawActivity,
      @NonNull MoneyView etCashMoneyWithDrawActivity,
      @NonNull MaterialButton mbCashAllWithDrawActivity,
      @NonNull MaterialButton mbCashWithDrawActivity, @NonNull TextView tv1WithDrawActivity,
      @NonNull TextView tv2WithDrawActivity, @NonNull TextView tv3WithDrawActivity,
      @NonNull TextView tvAccountMoneyWithDrawActivity,
      @NonNull TextView tvAccountNoWithDrawActivity, @NonNull TextView tvBankNameWithDrawActivity,
      @NonNull TextView tvCanCashMoneyWithDrawActivity,
      @NonNull TextView tvCashMaxMoneyWithDrawActivity,
      @NonNull TextView tvCashMinMoneyWithDrawActivity, @NonNull View view1WithDrawActivity) {
    this.rootView = rootView;
    this.controlsCashInfoWithDrawActivity = controlsCashInfoWithDrawActivity;
    this.etCashMoneyWithDrawActivity = etCashMoneyWithDrawActivity;
    this.mbCashAllWithDrawActivity = mbCashAllWithDrawActivity;
    this.mbCashWithDrawActivity = mbCashWithDrawActivity;
    this.tv1WithDrawActivity = tv1WithDrawActivity;
    this.tv2WithDrawActivity = tv2WithDrawActivity;
    this.tv3WithDrawActivity = tv3WithDrawActivity;
    this.tvAccountMoneyWithDrawActivity = tvAccountMoneyWithDrawActivity;
    this.tvAccountNoWithDrawActivity = tvAccountNoWithDrawActivity;
    this.tvBankNameWithDrawActivity = tvBankNameWithDrawActivity;
    this.tvCanCashMoneyWithDrawActivity = tvCanCashMoneyWithDrawActivity;
    this.tvCashMaxMoneyWithDrawActivity = tvCashMaxMoneyWithDrawActivity;
    this.tvCashMinMoneyWithDrawActivity = tvCashMinMoneyWithDrawActivity;
    this.view1WithDrawActivity = view1WithDrawActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent-derived layout params; placing
    // it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only shapes the root's layout params, and the
    // addView below attaches the root when asked, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on a view inflated elsewhere, provided its root is a LinearLayout holding all
   * fourteen IDs; the root's own ID is never checked.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if the first four lookups succeed but tv1_WithDrawActivity is absent, id holds that
    // ID at the break. The nine later lookups are skipped, and the exception names
    // tv1_WithDrawActivity rather than any view after it.
    missingId: {
      // findChildViewById looks only beneath rootView, so a root that itself carries this ID would
      // not satisfy the check.
      id = R.id.controlsCashInfo_WithDrawActivity;
      ConstraintLayout controlsCashInfoWithDrawActivity = ViewBindings.findChildViewById(rootView, id);
      if (controlsCashInfoWithDrawActivity == null) {
        break missingId;
      }

      id = R.id.etCashMoney_WithDrawActivity;
      MoneyView etCashMoneyWithDrawActivity = ViewBindings.findChildViewById(rootView, id);
      if (etCashMoneyWithDrawActivity == null) {
        break missingId;
      }

      id = R.id.mbCashAll_WithDrawActivity;
      MaterialButton mbCashAllWithDrawActivity = ViewBindings.findChildViewById(rootView, id);
      if (mbCashAllWithDrawActivity == null) {
        break missingId;
      }

      id = R.id.mbCash_WithDrawActivity;
      MaterialButton mbCashWithDrawActivity = ViewBindings.findChildViewById(rootView, id);
      if (mbCashWithDrawActivity == null) {
        break missingId;
      }

      id = R.id.tv1_WithDrawActivity;
      TextView tv1WithDrawActivity = ViewBindings.findChildViewById(rootView, id);
      if (tv1WithDrawActivity == null) {
        break missingId;
      }

      id = R.id.tv2_WithDrawActivity;
      TextView tv2WithDrawActivity = ViewBindings.findChildViewById(rootView, id);
      if (tv2WithDrawActivity == null) {
        break missingId;
      }

      id = R.id.tv3_WithDrawActivity;
      TextView tv3WithDrawActivity = ViewBindings.findChildViewById(rootView, id);
      if (tv3WithDrawActivity == null) {
        break missingId;
      }

      id = R.id.tvAccountMoney_WithDrawActivity;
      TextView tvAccountMoneyWithDrawActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMoneyWithDrawActivity == null) {
        break missingId;
      }

      id = R.id.tvAccountNo_WithDrawActivity;
      TextView tvAccountNoWithDrawActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNoWithDrawActivity == null) {
        break missingId;
      }

      id = R.id.tvBankName_WithDrawActivity;
      TextView tvBankNameWithDrawActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameWithDrawActivity == null) {
        break missingId;
      }

      id = R.id.tvCanCashMoney_WithDrawActivity;
      TextView tvCanCashMoneyWithDrawActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvCanCashMoneyWithDrawActivity == null) {
        break missingId;
      }

      id = R.id.tvCashMaxMoney_WithDrawActivity;
      TextView tvCashMaxMoneyWithDrawActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvCashMaxMoneyWithDrawActivity == null) {
        break missingId;
      }

      id = R.id.tvCashMinMoney_WithDrawActivity;
      TextView tvCashMinMoneyWithDrawActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvCashMinMoneyWithDrawActivity == null) {
        break missingId;
      }

      id = R.id.view1_WithDrawActivity;
      View view1WithDrawActivity = ViewBindings.findChildViewById(rootView, id);
      if (view1WithDrawActivity == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type shows up as ClassCastException only
      // after all fourteen children have resolved.
      return new ActivityWithdrawBinding((LinearLayout) rootView, controlsCashInfoWithDrawActivity,
          etCashMoneyWithDrawActivity, mbCashAllWithDrawActivity, mbCashWithDrawActivity,
          tv1WithDrawActivity, tv2WithDrawActivity, tv3WithDrawActivity,
          tvAccountMoneyWithDrawActivity, tvAccountNoWithDrawActivity, tvBankNameWithDrawActivity,
          tvCanCashMoneyWithDrawActivity, tvCashMaxMoneyWithDrawActivity,
          tvCashMinMoneyWithDrawActivity, view1WithDrawActivity);
    }
    // This line is reached only by a break from the block above. The failing numeric ID is turned
    // into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
