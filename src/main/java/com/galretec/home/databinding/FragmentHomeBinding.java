/*
 * Gives typed, non-null access to the views of the fragment_home layout. Callers start with an
 * inflate method, which builds the view tree and passes its root to bind, or they call bind
 * directly on a tree they already have. bind looks up every required id and then hands the views
 * to the private constructor, which only stores them. If any lookup returns null, bind throws a
 * NullPointerException that names the missing id, so a returned binding never holds a null field.
 * The root must be a LinearLayout, since bind casts it.
 */
package com.galretec.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galretec.home.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, because the constructor is private. Each public field is final
 * and is set once from a lookup that bind has already checked for null, so callers can use the
 * fields without null checks.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerFragmentHome;

  @NonNull
  public final Banner bannerSystemNoticeFragmentHome;

  @NonNull
  public final PieChart chartEarningsFragmentHome;

  @NonNull
  public final ImageView iv2FragmentHome;

  @NonNull
  public final LinearLayout llAccountMoneyFragmentHome;

  @NonNull
  public final MaterialButton mbAssistToRegisterFragmentHome;

  @NonNull
  public final MaterialButton mbBillDetailsFragmentHome;

  @NonNull
  public final MaterialButton mbQRCodeFragmentHome;

  @NonNull
  public final MaterialButton mbSeeSystemNoticeFragmentHome;

  @NonNull
  public final MaterialButton mbShareFragmentHome;

  @NonNull
  public final SwipeRefreshLayout refreshFragmentHome;

  @NonNull
  public final TextView tv10FragmentHome;

  @NonNull
  public final TextView tv11FragmentHome;

  @NonNull
  public final TextView tv12FragmentHome;

  @NonNull
  public final TextView tv13FragmentHome;

  @NonNull
  public final TextView tv14FragmentHome;

  @NonNull
  public final TextView tv15FragmentHome;

  @NonNull
  public final TextView tv16FragmentHome;

  @NonNull
  public final TextView tv1FragmentHome;

  @NonNull
  public final TextView tv2FragmentHome;

  @NonNull
  public final TextView tv3FragmentHome;

  @NonNull
  public final TextView tv4FragmentHome;

  @NonNull
  public final TextView tv5FragmentHome;

  @NonNull
  public final TextView tv6FragmentHome;

  @NonNull
  public final TextView tv7FragmentHome;

  @NonNull
  public final TextView tv8FragmentHome;

  @NonNull
  public final TextView tv9FragmentHome;

  @NonNull
  public final TextView tvAccountMoneyFragmentHome;

  @NonNull
  public final TextView tvBonusMoneyFragmentHome;

  @NonNull
  public final TextView tvDirectShopFragmentHome;

  @NonNull
  public final TextView tvGitShopFragmentHome;

  @NonNull
  public final TextView tvGroupFragmentHome;

  @NonNull
  public final TextView tvPrivateDomainFragmentHome;

  @NonNull
  public final TextView tvWeightingFragmentHome;

  @NonNull
  public final View view1FragmentHome;

  /**
   * Parameters are positional and many share the type TextView, so the call in bind must list them
   * in this exact order. Swapping two of them would still compile but would wire, for example,
   * tv1FragmentHome to the view found for tv2_FragmentHome.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerFragmentHome,
      @NonNull Banner bannerSystemNoticeFragmentHome, @NonNull PieChart chartEarningsFragmentHome,
      @NonNull ImageView iv2FragmentHome, @NonNull LinearLayout llAccountMoneyFragmentHome,
      @NonNull MaterialButton mbAssistToRegisterFragmentHome,
      @NonNull MaterialButton mbBillDetailsFragmentHome,
      @NonNull MaterialButton mbQRCodeFragmentHome,
      @NonNull MaterialButton mbSeeSystemNoticeFragmentHome,
      @NonNull MaterialButton mbShareFragmentHome,
      @NonNull SwipeRefreshLayout refreshFragmentHome, @NonNull TextView tv10FragmentHome,
      @NonNull TextView tv11FragmentHome, @NonNull TextView tv12FragmentHome,
      @NonNull TextView tv13FragmentHome, @NonNull TextView tv14FragmentHome,
      @NonNull TextView tv15FragmentHome, @NonNull TextView tv16FragmentHome,
      @NonNull TextView tv1FragmentHome, @NonNull TextView tv2FragmentHome,
      @NonNull TextView tv3FragmentHome, @NonNull TextView tv4FragmentHome,
      @NonNull TextView tv5FragmentHome, @NonNull TextView tv6FragmentHome,
      @NonNull TextView tv7FragmentHome, @NonNull TextView tv8FragmentHome,
      @NonNull TextView tv9FragmentHome, @NonNull TextView tvAccountMoneyFragmentHome,
      @NonNull TextView tvBonusMoneyFragmentHome, @NonNull TextView tvDirectShopFragmentHome,
      @NonNull TextView tvGitShopFragmentHome, @NonNull TextView tvGroupFragmentHome,
      @NonNull TextView tvPrivateDomainFragmentHome, @NonNull TextView tvWeightingFragmentHome,
      @NonNull View view1FragmentHome) {
    // Stores references only, with no checks, because bind rejects nulls before it calls this.
    this.rootView = rootView;
    this.bannerFragmentHome = bannerFragmentHome;
    this.bannerSystemNoticeFragmentHome = bannerSystemNoticeFragmentHome;
    this.chartEarningsFragmentHome = chartEarningsFragmentHome;
    this.iv2FragmentHome = iv2FragmentHome;
    this.llAccountMoneyFragmentHome = llAccountMoneyFragmentHome;
    this.mbAssistToRegisterFragmentHome = mbAssistToRegisterFragmentHome;
    this.mbBillDetailsFragmentHome = mbBillDetailsFragmentHome;
    this.mbQRCodeFragmentHome = mbQRCodeFragmentHome;
    this.mbSeeSystemNoticeFragmentHome = mbSeeSystemNoticeFragmentHome;
    this.mbShareFragmentHome = mbShareFragmentHome;
    this.refreshFragmentHome = refreshFragmentHome;
    this.tv10FragmentHome = tv10FragmentHome;
    this.tv11FragmentHome = tv11FragmentHome;
    this.tv12FragmentHome = tv12FragmentHome;
    this.tv13FragmentHome = tv13FragmentHome;
    this.tv14FragmentHome = tv14FragmentHome;
    this.tv15FragmentHome = tv15FragmentHome;
    this.tv16FragmentHome = tv16FragmentHome;
    this.tv1FragmentHome = tv1FragmentHome;
    this.tv2FragmentHome = tv2FragmentHome;
    this.tv3FragmentHome = tv3FragmentHome;
    this.tv4FragmentHome = tv4FragmentHome;
    this.tv5FragmentHome = tv5FragmentHome;
    this.tv6FragmentHome = tv6FragmentHome;
    this.tv7FragmentHome = tv7FragmentHome;
    this.tv8FragmentHome = tv8FragmentHome;
    this.tv9FragmentHome = tv9FragmentHome;
    this.tvAccountMoneyFragmentHome = tvAccountMoneyFragmentHome;
    this.tvBonusMoneyFragmentHome = tvBonusMoneyFragmentHome;
    this.tvDirectShopFragmentHome = tvDirectShopFragmentHome;
    this.tvGitShopFragmentHome = tvGitShopFragmentHome;
    this.tvGroupFragmentHome = tvGroupFragmentHome;
    this.tvPrivateDomainFragmentHome = tvPrivateDomainFragmentHome;
    this.tvWeightingFragmentHome = tvWeightingFragmentHome;
    this.view1FragmentHome = view1FragmentHome;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type LinearLayout, so callers get
   * LinearLayout methods without a cast, while code holding only the interface still gets a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflater applies no layout params from a parent and the
    // root stays detached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads end in bind, so they share its failure: a NullPointerException naming
   * the first missing id.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, because LayoutInflater
    // returns the parent instead of the new view when asked to attach, and bind needs the new
    // view. Passing parent still lets the inflater build layout params of the parent's type from
    // the root's layout attributes.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent set with a null parent fails here with a NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a required view is missing, the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  /**
   * findChildViewById returns whatever view type the local asks for, without checking it. A view
   * whose class doesn't match the local's declared type would fail with a ClassCastException at
   * that assignment, not with the missing-view message.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order written and stop at the first null, so only one id is ever
    // reported. If both tv1_FragmentHome and tv10_FragmentHome are missing, tv10 is reported
    // because it is looked up first. The block ends in a return, so reaching the code after it
    // means some lookup failed.
    missingId: {
      id = R.id.banner_FragmentHome;
      // The search covers the whole subtree below rootView, so nested views such as those inside
      // the refresh layout or the account-money row are found as well as direct children.
      Banner bannerFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerFragmentHome == null) {
        break missingId;
      }

      id = R.id.bannerSystemNotice_FragmentHome;
      Banner bannerSystemNoticeFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerSystemNoticeFragmentHome == null) {
        break missingId;
      }

      id = R.id.chartEarnings_FragmentHome;
      PieChart chartEarningsFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (chartEarningsFragmentHome == null) {
        break missingId;
      }

      id = R.id.iv2_FragmentHome;
      ImageView iv2FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (iv2FragmentHome == null) {
        break missingId;
      }

      id = R.id.llAccountMoney_FragmentHome;
      LinearLayout llAccountMoneyFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (llAccountMoneyFragmentHome == null) {
        break missingId;
      }

      id = R.id.mbAssistToRegister_FragmentHome;
      MaterialButton mbAssistToRegisterFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (mbAssistToRegisterFragmentHome == null) {
        break missingId;
      }

      id = R.id.mbBillDetails_FragmentHome;
      MaterialButton mbBillDetailsFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (mbBillDetailsFragmentHome == null) {
        break missingId;
      }

      id = R.id.mbQRCode_FragmentHome;
      MaterialButton mbQRCodeFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (mbQRCodeFragmentHome == null) {
        break missingId;
      }

      id = R.id.mbSeeSystemNotice_FragmentHome;
      MaterialButton mbSeeSystemNoticeFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (mbSeeSystemNoticeFragmentHome == null) {
        break missingId;
      }

      id = R.id.mbShare_FragmentHome;
      MaterialButton mbShareFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (mbShareFragmentHome == null) {
        break missingId;
      }

      id = R.id.refresh_FragmentHome;
      SwipeRefreshLayout refreshFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (refreshFragmentHome == null) {
        break missingId;
      }

      id = R.id.tv10_FragmentHome;
      TextView tv10FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv10FragmentHome == null) {
        break missingId;
      }

      id = R.id.tv11_FragmentHome;
      TextView tv11FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv11FragmentHome == null) {
        break missingId;
      }

      id = R.id.tv12_FragmentHome;
      TextView tv12FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv12FragmentHome == null) {
        break missingId;
      }

      id = R.id.tv13_FragmentHome;
      TextView tv13FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv13FragmentHome == null) {
        break missingId;
      }

      id = R.id.tv14_FragmentHome;
      TextView tv14FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv14FragmentHome == null) {
        break missingId;
      }

      id = R.id.tv15_FragmentHome;
      TextView tv15FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv15FragmentHome == null) {
        break missingId;
      }

      id = R.id.tv16_FragmentHome;
      TextView tv16FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv16FragmentHome == null) {
        break missingId;
      }

      id = R.id.tv1_FragmentHome;
      TextView tv1FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv1FragmentHome == null) {
        break missingId;
      }

      id = R.id.tv2_FragmentHome;
      TextView tv2FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv2FragmentHome == null) {
        break missingId;
      }

      id = R.id.tv3_FragmentHome;
      TextView tv3FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv3FragmentHome == null) {
        break missingId;
      }

      id = R.id.tv4_FragmentHome;
      TextView tv4FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv4FragmentHome == null) {
        break missingId;
      }

      id = R.id.tv5_FragmentHome;
      TextView tv5FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv5FragmentHome == null) {
        break missingId;
      }

      id = R.id.tv6_FragmentHome;
      TextView tv6FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv6FragmentHome == null) {
        break missingId;
      }

      id = R.id.tv7_FragmentHome;
      TextView tv7FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv7FragmentHome == null) {
        break missingId;
      }

      id = R.id.tv8_FragmentHome;
      TextView tv8FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv8FragmentHome == null) {
        break missingId;
      }

      id = R.id.tv9_FragmentHome;
      TextView tv9FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tv9FragmentHome == null) {
        break missingId;
      }

      id = R.id.tvAccountMoney_FragmentHome;
      TextView tvAccountMoneyFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMoneyFragmentHome == null) {
        break missingId;
      }

      id = R.id.tvBonusMoney_FragmentHome;
      TextView tvBonusMoneyFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusMoneyFragmentHome == null) {
        break missingId;
      }

      id = R.id.tvDirectShop_FragmentHome;
      TextView tvDirectShopFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectShopFragmentHome == null) {
        break missingId;
      }

      id = R.id.tvGitShop_FragmentHome;
      TextView tvGitShopFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGitShopFragmentHome == null) {
        break missingId;
      }

      id = R.id.tvGroup_FragmentHome;
      TextView tvGroupFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupFragmentHome == null) {
        break missingId;
      }

      id = R.id.tvPrivateDomain_FragmentHome;
      TextView tvPrivateDomainFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateDomainFragmentHome == null) {
        break missingId;
      }

      id = R.id.tvWeighting_FragmentHome;
      TextView tvWeightingFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightingFragmentHome == null) {
        break missingId;
      }

      id = R.id.view1_FragmentHome;
      // Declared as plain View, so any view class under this id passes; only its presence is
      // checked.
      View view1FragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (view1FragmentHome == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view NullPointerException.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerFragmentHome,
          bannerSystemNoticeFragmentHome, chartEarningsFragmentHome, iv2FragmentHome,
          llAccountMoneyFragmentHome, mbAssistToRegisterFragmentHome, mbBillDetailsFragmentHome,
          mbQRCodeFragmentHome, mbSeeSystemNoticeFragmentHome, mbShareFragmentHome,
          refreshFragmentHome, tv10FragmentHome, tv11FragmentHome, tv12FragmentHome,
          tv13FragmentHome, tv14FragmentHome, tv15FragmentHome, tv16FragmentHome, tv1FragmentHome,
          tv2FragmentHome, tv3FragmentHome, tv4FragmentHome, tv5FragmentHome, tv6FragmentHome,
          tv7FragmentHome, tv8FragmentHome, tv9FragmentHome, tvAccountMoneyFragmentHome,
          tvBonusMoneyFragmentHome, tvDirectShopFragmentHome, tvGitShopFragmentHome,
          tvGroupFragmentHome, tvPrivateDomainFragmentHome, tvWeightingFragmentHome,
          view1FragmentHome);
    }
    // getResourceName gives the full name, for example "com.galretec.home:id/tv1_FragmentHome",
    // which is more readable in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
