/*
 * Binds the activity_my_profile layout, whose fifteen children are a header ImageView, five
 * ConstraintLayout rows and nine TextViews. Callers create the tree through inflate, or pass an
 * existing one to bind. Either way, bind resolves all fifteen ids in order before the private
 * constructor runs. The constructor copies each found view into a public final field, and getRoot
 * exposes the LinearLayout root. A single missing id aborts the whole bind with a
 * NullPointerException naming that resource, so no partly filled instance is ever built.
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

public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after a LinearLayout cast. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ConstraintLayout fields are bound first in bind. A gap among them is reported before
   * any ImageView or TextView is checked.
   */
  @NonNull
  public final ConstraintLayout controlsHeadActivityMyProfile;

  @NonNull
  public final ConstraintLayout controlsNickNameActivityMyProfile;

  @NonNull
  public final ConstraintLayout controlsPhoneActivityMyProfile;

  @NonNull
  public final ConstraintLayout controlsQQBindingActivityMyProfile;

  @NonNull
  public final ConstraintLayout controlsWeChatBindingActivityMyProfile;

  /**
   * The single ImageView in this binding. Its lookup sits between the ConstraintLayout rows and
   * the TextViews.
   */
  @NonNull
  public final ImageView ivHeadImgActivityMyProfile;

  /**
   * tv1 through tv5 are bound in numeric order. If, say, tv3 and tv5 are both missing, the error
   * names tv3_ActivityMyProfile.
   */
  @NonNull
  public final TextView tv1ActivityMyProfile;

  @NonNull
  public final TextView tv2ActivityMyProfile;

  @NonNull
  public final TextView tv3ActivityMyProfile;

  @NonNull
  public final TextView tv4ActivityMyProfile;

  @NonNull
  public final TextView tv5ActivityMyProfile;

  /**
   * The four named TextViews follow the numbered ones in the lookup chain, so they are the last
   * views checked.
   */
  @NonNull
  public final TextView tvNickNameActivityMyProfile;

  @NonNull
  public final TextView tvPhoneActivityMyProfile;

  @NonNull
  public final TextView tvQQBindingActivityMyProfile;

  @NonNull
  public final TextView tvWeChatBindingActivityMyProfile;

  /**
   * Private, so instances come only from bind, which supplies non-null views. The parameter order
   * must stay in step with the argument list in bind.
   */
  private ActivityMyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout controlsHeadActivityMyProfile,
      @NonNull ConstraintLayout controlsNickNameActivityMyProfile,
      @NonNull ConstraintLayout controlsPhoneActivityMyProfile,
      @NonNull ConstraintLayout controlsQQBindingActivityMyProfile,
      @NonNull ConstraintLayout controlsWeChatBindingActivityMyProfile,
      @NonNull ImageView ivHeadImgActivityMyProfile, @NonNull TextView tv1ActivityMyProfile,
      @NonNull TextView tv2ActivityMyProfile, @NonNull TextView tv3ActivityMyProfile,
      @NonNull TextView tv4ActivityMyProfile, @NonNull TextView tv5ActivityMyProfile,
      @NonNull TextView tvNickNameActivityMyProfile, @NonNull TextView tvPhoneActivityMyProfile,
      @NonNull TextView tvQQBindingActivityMyProfile,
      @NonNull TextView tvWeChatBindingActivityMyProfile) {
    this.rootView = rootView;
    this.controlsHeadActivityMyProfile = controlsHeadActivityMyProfile;
    this.controlsNickNameActivityMyProfile = controlsNickNameActivityMyProfile;
    this.controlsPhoneActivityMyProfile = controlsPhoneActivityMyProfile;
    this.controlsQQBindingActivityMyProfile = controlsQQBindingActivityMyProfile;
    this.controlsWeChatBindingActivityMyProfile = controlsWeChatBindingActivityMyProfile;
    this.ivHeadImgActivityMyProfile = ivHeadImgActivityMyProfile;
    this.tv1ActivityMyProfile = tv1ActivityMyProfile;
    this.tv2ActivityMyProfile = tv2ActivityMyProfile;
    this.tv3ActivityMyProfile = tv3ActivityMyProfile;
    this.tv4ActivityMyProfile = tv4ActivityMyProfile;
    this.tv5ActivityMyProfile = tv5ActivityMyProfile;
    this.tvNickNameActivityMyProfile = tvNickNameActivityMyProfile;
    this.tvPhoneActivityMyProfile = tvPhoneActivityMyProfile;
    this.tvQQBindingActivityMyProfile = tvQQBindingActivityMyProfile;
    this.tvWeChatBindingActivityMyProfile = tvWeChatBindingActivityMyProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout parameters and never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while false defers attachment to the branch below.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    // When attachToParent is true the tree is added before bind runs. If bind then throws, the
    // view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Sixteen lookups are not needed: the root itself is not searched for. Each of the fifteen
      // children is checked right after its lookup, so the first null ends the chain at once.
      id = R.id.controlsHead_ActivityMyProfile;
      ConstraintLayout controlsHeadActivityMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (controlsHeadActivityMyProfile == null) {
        break missingId;
      }

      id = R.id.controlsNickName_ActivityMyProfile;
      ConstraintLayout controlsNickNameActivityMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (controlsNickNameActivityMyProfile == null) {
        break missingId;
      }

      id = R.id.controlsPhone_ActivityMyProfile;
      ConstraintLayout controlsPhoneActivityMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (controlsPhoneActivityMyProfile == null) {
        break missingId;
      }

      id = R.id.controlsQQBinding_ActivityMyProfile;
      ConstraintLayout controlsQQBindingActivityMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (controlsQQBindingActivityMyProfile == null) {
        break missingId;
      }

      id = R.id.controlsWeChatBinding_ActivityMyProfile;
      ConstraintLayout controlsWeChatBindingActivityMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (controlsWeChatBindingActivityMyProfile == null) {
        break missingId;
      }

      // Lookup order here matches the field declarations, so the reported id is always the
      // earliest missing one in that order.
      id = R.id.ivHeadImg_ActivityMyProfile;
      ImageView ivHeadImgActivityMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImgActivityMyProfile == null) {
        break missingId;
      }

      // The numbered TextViews are looked up individually. A renamed id in the layout surfaces
      // here rather than as a null field later.
      id = R.id.tv1_ActivityMyProfile;
      TextView tv1ActivityMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tv1ActivityMyProfile == null) {
        break missingId;
      }

      id = R.id.tv2_ActivityMyProfile;
      TextView tv2ActivityMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tv2ActivityMyProfile == null) {
        break missingId;
      }

      id = R.id.tv3_ActivityMyProfile;
      TextView tv3ActivityMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tv3ActivityMyProfile == null) {
        break missingId;
      }

      id = R.id.tv4_ActivityMyProfile;
      TextView tv4ActivityMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tv4ActivityMyProfile == null) {
        break missingId;
      }

      id = R.id.tv5_ActivityMyProfile;
      TextView tv5ActivityMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tv5ActivityMyProfile == null) {
        break missingId;
      }

      // The named TextViews come last. A missing tvWeChatBinding_ActivityMyProfile is reported
      // only when all fourteen earlier views exist.
      id = R.id.tvNickName_ActivityMyProfile;
      TextView tvNickNameActivityMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameActivityMyProfile == null) {
        break missingId;
      }

      id = R.id.tvPhone_ActivityMyProfile;
      TextView tvPhoneActivityMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneActivityMyProfile == null) {
        break missingId;
      }

      id = R.id.tvQQBinding_ActivityMyProfile;
      TextView tvQQBindingActivityMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvQQBindingActivityMyProfile == null) {
        break missingId;
      }

      id = R.id.tvWeChatBinding_ActivityMyProfile;
      TextView tvWeChatBindingActivityMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatBindingActivityMyProfile == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityMyProfileBinding((LinearLayout) rootView, controlsHeadActivityMyProfile,
          controlsNickNameActivityMyProfile, controlsPhoneActivityMyProfile,
          controlsQQBindingActivityMyProfile, controlsWeChatBindingActivityMyProfile,
          ivHeadImgActivityMyProfile, tv1ActivityMyProfile, tv2ActivityMyProfile,
          tv3ActivityMyProfile, tv4ActivityMyProfile, tv5ActivityMyProfile,
          tvNickNameActivityMyProfile, tvPhoneActivityMyProfile, tvQQBindingActivityMyProfile,
          tvWeChatBindingActivityMyProfile);
    }
    // id holds the last value assigned before the break. getResourceName converts it to a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
