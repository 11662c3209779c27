/*
 * Gives typed, non-null access to the five views of the dialog_share layout, whose root is a
 * LinearLayout. The inflate overloads build the layout detached and pass its root to bind. bind
 * finds each child by id in a fixed order and builds the instance only when all five exist;
 * otherwise it throws, naming the first id not found.
 */
package com.galretec.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.home.R;
import com.google.android.material.button.MaterialButton;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbCopyShareUrlDialogShare;

  @NonNull
  public final MaterialButton mbShareToQQDialogShare;

  @NonNull
  public final MaterialButton mbShareToWeChatDialogShare;

  @NonNull
  public final MaterialButton mbShareWeChartMomentsDialogShare;

  @NonNull
  public final TextView tvShareUrlDialogShare;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mbCopyShareUrlDialogShare,
      @NonNull MaterialButton mbShareToQQDialogShare,
      @NonNull MaterialButton mbShareToWeChatDialogShare,
      @NonNull MaterialButton mbShareWeChartMomentsDialogShare,
      @NonNull TextView tvShareUrlDialogShare) {
    this.rootView = rootView;
    this.mbCopyShareUrlDialogShare = mbCopyShareUrlDialogShare;
    this.mbShareToQQDialogShare = mbShareToQQDialogShare;
    this.mbShareToWeChatDialogShare = mbShareToWeChatDialogShare;
    this.mbShareWeChartMomentsDialogShare = mbShareWeChartMomentsDialogShare;
    this.tvShareUrlDialogShare = tvShareUrlDialogShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the value passed to bind is the dialog layout's
    // own root and not the parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are missing,
    // only the first one in this order is reported.
    missingId: {
      id = R.id.mbCopyShareUrl_DialogShare;
      MaterialButton mbCopyShareUrlDialogShare = ViewBindings.findChildViewById(rootView, id);
      if (mbCopyShareUrlDialogShare == null) {
        break missingId;
      }

      id = R.id.mbShareToQQ_DialogShare;
      MaterialButton mbShareToQQDialogShare = ViewBindings.findChildViewById(rootView, id);
      if (mbShareToQQDialogShare == null) {
        break missingId;
      }

      id = R.id.mbShareToWeChat_DialogShare;
      MaterialButton mbShareToWeChatDialogShare = ViewBindings.findChildViewById(rootView, id);
      if (mbShareToWeChatDialogShare == null) {
        break missingId;
      }

      id = R.id.mbShareWeChartMoments_DialogShare;
      MaterialButton mbShareWeChartMomentsDialogShare = ViewBindings.findChildViewById(rootView, id);
      if (mbShareWeChartMomentsDialogShare == null) {
        break missingId;
      }

      id = R.id.tvShareUrl_DialogShare;
      TextView tvShareUrlDialogShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUrlDialogShare == null) {
        break missingId;
      }

      // Casting to LinearLayout ties bind to the dialog_share root; any other root type throws
      // ClassCastException here.
      return new DialogShareBinding((LinearLayout) rootView, mbCopyShareUrlDialogShare,
          mbShareToQQDialogShare, mbShareToWeChatDialogShare, mbShareWeChartMomentsDialogShare,
          tvShareUrlDialogShare);
    }
    // id still holds the failed lookup's id, for example R.id.tvShareUrl_DialogShare when only the
    // text view is absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
