/*
 * Gives typed, non-null access to the views of the activity_share layout. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up ten required children by id in a fixed
 * order and hands them to the private constructor, and getRoot then returns the root as a
 * RelativeLayout. If any one child is absent, bind throws instead of returning a partly filled
 * object.
 */
package com.galretec.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.home.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1ActivityShare;

  @NonNull
  public final ImageView ivQrCodeActivityShare;

  @NonNull
  public final LinearLayout ll1ActivityShare;

  @NonNull
  public final MaterialButton mbInviteCodeActivityShare;

  @NonNull
  public final MaterialButton mbSaveQrCodeActivityShare;

  @NonNull
  public final MaterialButton mbShareToQQActivityShare;

  @NonNull
  public final MaterialButton mbShareToWeChatActivityShare;

  @NonNull
  public final MaterialButton mbShareWeChartMomentsActivityShare;

  @NonNull
  public final MaterialToolbar simpleToolBar;

  @NonNull
  public final TextView tvSimpleToolBarTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned
   * non-null.
   */
  private ActivityShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1ActivityShare,
      @NonNull ImageView ivQrCodeActivityShare, @NonNull LinearLayout ll1ActivityShare,
      @NonNull MaterialButton mbInviteCodeActivityShare,
      @NonNull MaterialButton mbSaveQrCodeActivityShare,
      @NonNull MaterialButton mbShareToQQActivityShare,
      @NonNull MaterialButton mbShareToWeChatActivityShare,
      @NonNull MaterialButton mbShareWeChartMomentsActivityShare,
      @NonNull MaterialToolbar simpleToolBar, @NonNull TextView tvSimpleToolBarTitle) {
    this.rootView = rootView;
    this.iv1ActivityShare = iv1ActivityShare;
    this.ivQrCodeActivityShare = ivQrCodeActivityShare;
    this.ll1ActivityShare = ll1ActivityShare;
    this.mbInviteCodeActivityShare = mbInviteCodeActivityShare;
    this.mbSaveQrCodeActivityShare = mbSaveQrCodeActivityShare;
    this.mbShareToQQActivityShare = mbShareToQQActivityShare;
    this.mbShareToWeChatActivityShare = mbShareToWeChatActivityShare;
    this.mbShareWeChartMomentsActivityShare = mbShareWeChartMomentsActivityShare;
    this.simpleToolBar = simpleToolBar;
    this.tvSimpleToolBarTitle = tvSimpleToolBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout parameters have nothing to be resolved against, and
    // the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attachment would return the parent
    // instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. A null result breaks out of this labeled block
    // to the error path with id still holding the failed id, while reaching the return inside
    // means all ten views were found.
    missingId: {
      id = R.id.iv1_ActivityShare;
      // ViewBindings.findChildViewById searches only below rootView, so ids are matched within
      // this layout's own tree.
      ImageView iv1ActivityShare = ViewBindings.findChildViewById(rootView, id);
      if (iv1ActivityShare == null) {
        break missingId;
      }

      id = R.id.ivQrCode_ActivityShare;
      ImageView ivQrCodeActivityShare = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeActivityShare == null) {
        break missingId;
      }

      id = R.id.ll1_ActivityShare;
      LinearLayout ll1ActivityShare = ViewBindings.findChildViewById(rootView, id);
      if (ll1ActivityShare == null) {
        break missingId;
      }

      id = R.id.mbInviteCode_ActivityShare;
      MaterialButton mbInviteCodeActivityShare = ViewBindings.findChildViewById(rootView, id);
      if (mbInviteCodeActivityShare == null) {
        break missingId;
      }

      id = R.id.mbSaveQrCode_ActivityShare;
      MaterialButton mbSaveQrCodeActivityShare = ViewBindings.findChildViewById(rootView, id);
      if (mbSaveQrCodeActivityShare == null) {
        break missingId;
      }

      id = R.id.mbShareToQQ_ActivityShare;
      MaterialButton mbShareToQQActivityShare = ViewBindings.findChildViewById(rootView, id);
      if (mbShareToQQActivityShare == null) {
        break missingId;
      }

      id = R.id.mbShareToWeChat_ActivityShare;
      MaterialButton mbShareToWeChatActivityShare = ViewBindings.findChildViewById(rootView, id);
      if (mbShareToWeChatActivityShare == null) {
        break missingId;
      }

      id = R.id.mbShareWeChartMoments_ActivityShare;
      MaterialButton mbShareWeChartMomentsActivityShare = ViewBindings.findChildViewById(rootView, id);
      if (mbShareWeChartMomentsActivityShare == null) {
        break missingId;
      }

      id = R.id.simpleToolBar;
      MaterialToolbar simpleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolBar == null) {
        break missingId;
      }

      id = R.id.tvSimpleToolBarTitle;
      TextView tvSimpleToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleToolBarTitle == null) {
        break missingId;
      }

      // The cast assumes bind was given the root of activity_share; a view whose children match
      // but which is not a RelativeLayout fails here with ClassCastException.
      return new ActivityShareBinding((RelativeLayout) rootView, iv1ActivityShare,
          ivQrCodeActivityShare, ll1ActivityShare, mbInviteCodeActivityShare,
          mbSaveQrCodeActivityShare, mbShareToQQActivityShare, mbShareToWeChatActivityShare,
          mbShareWeChartMomentsActivityShare, simpleToolBar, tvSimpleToolBarTitle);
    }
    // Reached only through a break. For example, if the mbInviteCode_ActivityShare lookup fails,
    // id is R.id.mbInviteCode_ActivityShare, and the message carries its full resource name rather
    // than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
