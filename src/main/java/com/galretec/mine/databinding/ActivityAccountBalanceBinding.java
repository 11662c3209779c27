/*
 * Binds the activity_account_balance layout: inflate builds the view tree, optionally adds it to a
 * parent, and passes the root to bind. bind looks up seven child views by id and keeps them in
 * final fields beside the LinearLayout root that getRoot returns. The lookup fails fast: the first
 * id not found is turned into its resource name and thrown as a NullPointerException, so no partly
 * filled binding is built. Each field name is its view id with the underscore removed.
 */
package com.galretec.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.common.widgets.CircularProgressView;
import com.galretec.mine.R;
import com.google.android.material.button.MaterialButton;

/**
 * Only bind can create instances, because the constructor is private.
 */
public final class ActivityAccountBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBillDetailsActivityAccountBalance;

  @NonNull
  public final ListView lvActivityAccountBalance;

  @NonNull
  public final MaterialButton mbSettleActivityAccountBalance;

  @NonNull
  public final CircularProgressView progressActivityAccountBalance;

  @NonNull
  public final TextView tv1ActivityAccountBalance;

  @NonNull
  public final AppCompatTextView tvAccountMoneyActivityAccountBalance;

  @NonNull
  public final TextView tvCanCashMoneyActivityAccountBalance;

  /**
   * Stores the root and the views bind found, in field order, without checking them again.
   */
  private ActivityAccountBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBillDetailsActivityAccountBalance,
      @NonNull ListView lvActivityAccountBalance,
      @NonNull MaterialButton mbSettleActivityAccountBalance,
      @NonNull CircularProgressView progressActivityAccountBalance,
      @NonNull TextView tv1ActivityAccountBalance,
      @NonNull AppCompatTextView tvAccountMoneyActivityAccountBalance,
      @NonNull TextView tvCanCashMoneyActivityAccountBalance) {
    this.rootView = rootView;
    this.llBillDetailsActivityAccountBalance = llBillDetailsActivityAccountBalance;
    this.lvActivityAccountBalance = lvActivityAccountBalance;
    this.mbSettleActivityAccountBalance = mbSettleActivityAccountBalance;
    this.progressActivityAccountBalance = progressActivityAccountBalance;
    this.tv1ActivityAccountBalance = tv1ActivityAccountBalance;
    this.tvAccountMoneyActivityAccountBalance = tvAccountMoneyActivityAccountBalance;
    this.tvCanCashMoneyActivityAccountBalance = tvCanCashMoneyActivityAccountBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root stays detached and gets no layout params from
   * a container.
   */
  @NonNull
  public static ActivityAccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can derive layout params from it, while the
    // adding happens once, below.
    View root = inflater.inflate(R.layout.activity_account_balance, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBalanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Views are checked in field-name order, so if both lv_ActivityAccountBalance and
      // tv1_ActivityAccountBalance are missing, only the lv id reaches the message.
      id = R.id.llBillDetails_ActivityAccountBalance;
      LinearLayout llBillDetailsActivityAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBillDetailsActivityAccountBalance == null) {
        break missingId;
      }

      id = R.id.lv_ActivityAccountBalance;
      ListView lvActivityAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (lvActivityAccountBalance == null) {
        break missingId;
      }

      id = R.id.mbSettle_ActivityAccountBalance;
      MaterialButton mbSettleActivityAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (mbSettleActivityAccountBalance == null) {
        break missingId;
      }

      id = R.id.progress_ActivityAccountBalance;
      CircularProgressView progressActivityAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (progressActivityAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv1_ActivityAccountBalance;
      TextView tv1ActivityAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tv1ActivityAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvAccountMoney_ActivityAccountBalance;
      AppCompatTextView tvAccountMoneyActivityAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMoneyActivityAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvCanCashMoney_ActivityAccountBalance;
      TextView tvCanCashMoneyActivityAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCanCashMoneyActivityAccountBalance == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAccountBalanceBinding((LinearLayout) rootView,
          llBillDetailsActivityAccountBalance, lvActivityAccountBalance,
          mbSettleActivityAccountBalance, progressActivityAccountBalance,
          tv1ActivityAccountBalance, tvAccountMoneyActivityAccountBalance,
          tvCanCashMoneyActivityAccountBalance);
    }
    // getResourceName renders the failed id as package:type/entry text, and would itself throw if
    // the resources did not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers either get every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
