/*
 * Binds the fragment_mine layout, whose root is a SwipeRefreshLayout, to twenty-two typed view
 * fields. inflate builds the view tree and passes its root to bind. bind checks each required
 * child in turn and stops at the first one missing, throwing NullPointerException with that view's
 * resource name, so a binding only exists with every field non-null. getRoot and
 * refreshFragmentMine return the same root object. Fields and lookups run sorted by name, which
 * also fixes the order in which a missing view is found.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.mine.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * getRoot returns this root view. bind fills it by casting, so the root must be a
   * SwipeRefreshLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout controlsAboutUsFragmentMine;

  @NonNull
  public final ConstraintLayout controlsModifyPwdFragmentMine;

  @NonNull
  public final ConstraintLayout controlsMsgFragmentMine;

  @NonNull
  public final ConstraintLayout controlsPayPwdFragmentMine;

  @NonNull
  public final ImageView ivUserPicFragmentMine;

  @NonNull
  public final LinearLayout llAccountMoneyFragmentMine;

  @NonNull
  public final LinearLayout llGroupNumberFragmentMine;

  @NonNull
  public final LinearLayout llPrivateDomainFragmentMine;

  @NonNull
  public final MaterialButton mbLoginOutFragmentMine;

  @NonNull
  public final MaterialButton mbMyGroupFragmentMine;

  @NonNull
  public final MaterialButton mbMyShopFragmentMine;

  @NonNull
  public final MaterialButton mbRegisterInfoFragmentMine;

  @NonNull
  public final MaterialButton mbServiceFragmentMine;

  /**
   * This is the same object as rootView. bind takes it by casting the root, because
   * findChildViewById searches only the root's descendants and would not find an id set on the
   * root itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshFragmentMine;

  @NonNull
  public final TextView tv1FragmentMine;

  @NonNull
  public final TextView tvAccountMoneyFragmentMine;

  @NonNull
  public final TextView tvGroupNumberFragmentMine;

  @NonNull
  public final TextView tvInviteCodeFragmentMine;

  @NonNull
  public final TextView tvMsgCountFragmentMine;

  @NonNull
  public final TextView tvNickNameFragmentMine;

  @NonNull
  public final TextView tvPrivateDomainFragmentMine;

  @NonNull
  public final TextView tvUserTypeFragmentMine;

  /**
   * Receives views that bind has already checked to be non-null. The constructor is private, so
   * bind, called directly or through inflate, is the only way to get an instance.
   */
  private FragmentMineBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout controlsAboutUsFragmentMine,
      @NonNull ConstraintLayout controlsModifyPwdFragmentMine,
      @NonNull ConstraintLayout controlsMsgFragmentMine,
      @NonNull ConstraintLayout controlsPayPwdFragmentMine, @NonNull ImageView ivUserPicFragmentMine,
      @NonNull LinearLayout llAccountMoneyFragmentMine,
      @NonNull LinearLayout llGroupNumberFragmentMine,
      @NonNull LinearLayout llPrivateDomainFragmentMine,
      @NonNull MaterialButton mbLoginOutFragmentMine,
      @NonNull MaterialButton mbMyGroupFragmentMine, @NonNull MaterialButton mbMyShopFragmentMine,
      @NonNull MaterialButton mbRegisterInfoFragmentMine,
      @NonNull MaterialButton mbServiceFragmentMine,
      @NonNull SwipeRefreshLayout refreshFragmentMine, @NonNull TextView tv1FragmentMine,
      @NonNull TextView tvAccountMoneyFragmentMine, @NonNull TextView tvGroupNumberFragmentMine,
      @NonNull TextView tvInviteCodeFragmentMine, @NonNull TextView tvMsgCountFragmentMine,
      @NonNull TextView tvNickNameFragmentMine, @NonNull TextView tvPrivateDomainFragmentMine,
      @NonNull TextView tvUserTypeFragmentMine) {
    this.rootView = rootView;
    this.controlsAboutUsFragmentMine = controlsAboutUsFragmentMine;
    this.controlsModifyPwdFragmentMine = controlsModifyPwdFragmentMine;
    this.controlsMsgFragmentMine = controlsMsgFragmentMine;
    this.controlsPayPwdFragmentMine = controlsPayPwdFragmentMine;
    this.ivUserPicFragmentMine = ivUserPicFragmentMine;
    this.llAccountMoneyFragmentMine = llAccountMoneyFragmentMine;
    this.llGroupNumberFragmentMine = llGroupNumberFragmentMine;
    this.llPrivateDomainFragmentMine = llPrivateDomainFragmentMine;
    this.mbLoginOutFragmentMine = mbLoginOutFragmentMine;
    this.mbMyGroupFragmentMine = mbMyGroupFragmentMine;
    this.mbMyShopFragmentMine = mbMyShopFragmentMine;
    this.mbRegisterInfoFragmentMine = mbRegisterInfoFragmentMine;
    this.mbServiceFragmentMine = mbServiceFragmentMine;
    this.refreshFragmentMine = refreshFragmentMine;
    this.tv1FragmentMine = tv1FragmentMine;
    this.tvAccountMoneyFragmentMine = tvAccountMoneyFragmentMine;
    this.tvGroupNumberFragmentMine = tvGroupNumberFragmentMine;
    this.tvInviteCodeFragmentMine = tvInviteCodeFragmentMine;
    this.tvMsgCountFragmentMine = tvMsgCountFragmentMine;
    this.tvNickNameFragmentMine = tvNickNameFragmentMine;
    this.tvPrivateDomainFragmentMine = tvPrivateDomainFragmentMine;
    this.tvUserTypeFragmentMine = tvUserTypeFragmentMine;
  }

  /**
   * Returns the SwipeRefreshLayout that inflate produced or that was given to bind. The same view
   * is also exposed as refreshFragmentMine.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where getRoot is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent only provide layout params for the root.
    // Attaching happens in addView below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on a break it still holds the id whose view was
    // null. The code after the block turns that id into a readable resource name.
    missingId: {
      // This is the first check. If controlsAboutUs_FragmentMine is absent, none of the later ids
      // are tried and the message names this one.
      id = R.id.controlsAboutUs_FragmentMine;
      ConstraintLayout controlsAboutUsFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (controlsAboutUsFragmentMine == null) {
        break missingId;
      }

      id = R.id.controlsModifyPwd_FragmentMine;
      ConstraintLayout controlsModifyPwdFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (controlsModifyPwdFragmentMine == null) {
        break missingId;
      }

      id = R.id.controlsMsg_FragmentMine;
      ConstraintLayout controlsMsgFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (controlsMsgFragmentMine == null) {
        break missingId;
      }

      id = R.id.controlsPayPwd_FragmentMine;
      ConstraintLayout controlsPayPwdFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (controlsPayPwdFragmentMine == null) {
        break missingId;
      }

      id = R.id.ivUserPic_FragmentMine;
      ImageView ivUserPicFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPicFragmentMine == null) {
        break missingId;
      }

      // Three LinearLayout lookups follow, and each ends the block on null just like the ones
      // above. Their order decides which missing id is named when several are absent.
      id = R.id.llAccountMoney_FragmentMine;
      LinearLayout llAccountMoneyFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (llAccountMoneyFragmentMine == null) {
        break missingId;
      }

      id = R.id.llGroupNumber_FragmentMine;
      LinearLayout llGroupNumberFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (llGroupNumberFragmentMine == null) {
        break missingId;
      }

      id = R.id.llPrivateDomain_FragmentMine;
      LinearLayout llPrivateDomainFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateDomainFragmentMine == null) {
        break missingId;
      }

      // Each MaterialButton lookup also relies on the found view really being a MaterialButton.
      // The result is cast to the declared type on assignment, so a different view type with this
      // id fails with ClassCastException rather than a null break.
      id = R.id.mbLoginOut_FragmentMine;
      MaterialButton mbLoginOutFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (mbLoginOutFragmentMine == null) {
        break missingId;
      }

      id = R.id.mbMyGroup_FragmentMine;
      MaterialButton mbMyGroupFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (mbMyGroupFragmentMine == null) {
        break missingId;
      }

      id = R.id.mbMyShop_FragmentMine;
      MaterialButton mbMyShopFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (mbMyShopFragmentMine == null) {
        break missingId;
      }

      id = R.id.mbRegisterInfo_FragmentMine;
      MaterialButton mbRegisterInfoFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (mbRegisterInfoFragmentMine == null) {
        break missingId;
      }

      id = R.id.mbService_FragmentMine;
      MaterialButton mbServiceFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (mbServiceFragmentMine == null) {
        break missingId;
      }

      // There is no lookup or null check here because the refresh layout is the root itself. If
      // the root had another type, this cast would throw ClassCastException before any later
      // TextView is checked.
      SwipeRefreshLayout refreshFragmentMine = (SwipeRefreshLayout) rootView;

      // Lookups resume after the root cast. A missing tv1_FragmentMine is still reported even when
      // every button and layout above was found.
      id = R.id.tv1_FragmentMine;
      TextView tv1FragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (tv1FragmentMine == null) {
        break missingId;
      }

      id = R.id.tvAccountMoney_FragmentMine;
      TextView tvAccountMoneyFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMoneyFragmentMine == null) {
        break missingId;
      }

      // If tvGroupNumber_FragmentMine and tvInviteCode_FragmentMine are both absent, only
      // tvGroupNumber_FragmentMine appears in the message, since the break happens here first.
      id = R.id.tvGroupNumber_FragmentMine;
      TextView tvGroupNumberFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNumberFragmentMine == null) {
        break missingId;
      }

      id = R.id.tvInviteCode_FragmentMine;
      TextView tvInviteCodeFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeFragmentMine == null) {
        break missingId;
      }

      id = R.id.tvMsgCount_FragmentMine;
      TextView tvMsgCountFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCountFragmentMine == null) {
        break missingId;
      }

      id = R.id.tvNickName_FragmentMine;
      TextView tvNickNameFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameFragmentMine == null) {
        break missingId;
      }

      id = R.id.tvPrivateDomain_FragmentMine;
      TextView tvPrivateDomainFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateDomainFragmentMine == null) {
        break missingId;
      }

      // This is the last check. Only after it passes are all twenty-two views handed to the
      // constructor in field order.
      id = R.id.tvUserType_FragmentMine;
      TextView tvUserTypeFragmentMine = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTypeFragmentMine == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and, as refreshFragmentMine, as a
      // field. The two references therefore point at one view.
      return new FragmentMineBinding((SwipeRefreshLayout) rootView, controlsAboutUsFragmentMine,
          controlsModifyPwdFragmentMine, controlsMsgFragmentMine, controlsPayPwdFragmentMine,
          ivUserPicFragmentMine, llAccountMoneyFragmentMine, llGroupNumberFragmentMine,
          llPrivateDomainFragmentMine, mbLoginOutFragmentMine, mbMyGroupFragmentMine,
          mbMyShopFragmentMine, mbRegisterInfoFragmentMine, mbServiceFragmentMine,
          refreshFragmentMine, tv1FragmentMine, tvAccountMoneyFragmentMine,
          tvGroupNumberFragmentMine, tvInviteCodeFragmentMine, tvMsgCountFragmentMine,
          tvNickNameFragmentMine, tvPrivateDomainFragmentMine, tvUserTypeFragmentMine);
    }
    // getResourceName returns the full package:type/entry name for the id. The exception text
    // therefore points straight at the missing id in fragment_mine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
