/*
 * Shows a paged list of merchants fetched from the network, with pull-to-refresh and load-more
 * handled by a SmartRefreshLayout. The type and a pair of coordinates come from the arguments in
 * initData and are sent with every request. initData sets up the header, footer and adapter and
 * requests page 1. setListener, which relies on the refreshLayout assigned in initData, reloads
 * from page 1 on refresh and asks for the next page on load-more. getMerchants appends each
 * successful page to the list that the adapter reads by position, and steps the page number back
 * when a page fails.
 */
package com.galretec.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretec.common.bean.MyShopsBean;
import com.galretec.common.fragment.KuYuBaseFragment;
import com.galretec.common.utils.GlideRoundTransform;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.widgets.FooterRefreshLayout;
import com.galretec.mine.R;
import com.galretec.mine.databinding.FragmentMerchantsBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.evredor.base.adapter.BaseAdapter;
import com.evredor.base.net.HttpCaller;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyMerchantsFragment extends KuYuBaseFragment<FragmentMerchantsBinding> {
    /**
     * Backing list shared with baseAdapter; it is cleared and appended to in place, so it must
     * stay the instance the adapter was built with.
     */
    private List<MyShopsBean.MyShopsList> myShopsLists;
    private BaseAdapter<MyShopsBean.MyShopsList> baseAdapter;
    /**
     * Picks the white background and turns on the waiting dialog for the first load.
     */
    public final static String TYPE_0 = "0";
    public final static String TYPE_1 = "1";
    private String TYPE;
    /**
     * 1-based number of the last page requested; the failure paths never take it below 1.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * Kept as strings and passed unchanged to each request.
     */
    private String longitude, latitude;

    public MyMerchantsFragment() {
    }

    /**
     * initData calls TYPE.equals, so this constructor must be used with a non-null type. The
     * coordinates are passed through as given. All three also go into the arguments, which a
     * fragment that the system re-creates through the empty constructor gets back.
     */
    public MyMerchantsFragment(String type, String longitude, String latitude) {
        TYPE = type;
        this.longitude = longitude;
        this.latitude = latitude;
        setArguments(new Bundle());
        // The order in this array (type, longitude, latitude) is the order in which initData reads
        // it back.
        getArguments().putStringArray("args", new String[]{type, longitude, latitude});
    }

    @Override
    public FragmentMerchantsBinding getViewBinding() {
        return FragmentMerchantsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Reading from the arguments restores all three values on a re-created fragment;
        // requireArguments throws if no arguments were set.
        String[] args = requireArguments().getStringArray("args");
        TYPE = args[0];
        longitude = args[1];
        latitude = args[2];
        // A TYPE_0 fragment gets a white background; any other type gets a light grey one.
        binding.llFragmentMerchants.setBackgroundColor(Color.parseColor(TYPE.equals(TYPE_0) ? "#FFFFFF" : "#F8F8F8"));
        myShopsLists = new ArrayList<>();
        refreshLayout = binding.refreshFragmentMerchants;
        ClassicsHeader refreshHeader = new ClassicsHeader(context);
        refreshHeader.setEnableLastTime(true);// 刷新时间
        refreshHeader.setPrimaryColor(Color.parseColor("#f2f2f2"));
        FooterRefreshLayout footer = new FooterRefreshLayout(getActivity(), "已经到底了～");
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setRefreshFooter(footer);
        // The adapter is set before the request, because the success callback notifies it.
        setAdapter();
        // Only TYPE_0 shows the waiting dialog on the first load; the refresh and load-more
        // requests never show it.
        getMerchants(String.valueOf(page), TYPE, longitude, latitude, TYPE.equals(TYPE_0));
    }


    @Override
    public void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resets the no-more-data state left by an earlier empty page, then empties the
                // list so page 1 replaces the rows rather than adding to them.
                refreshLayout.resetNoMoreData();
                myShopsLists.clear();
                baseAdapter.notifyDataSetChanged();
                page = 1;
                getMerchants(String.valueOf(page), TYPE, longitude, latitude, false);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Incremented before the request, so the request carries the new page number, and
                // undone in getMerchants if the page fails.
                page++;
                getMerchants(String.valueOf(page), TYPE, longitude, latitude, false);
            }
        });
    }

    private void setAdapter() {
        baseAdapter = new BaseAdapter<MyShopsBean.MyShopsList>(myShopsLists,
                R.layout.item_my_merchants) {
            @Override
            public void getView(int position, View view) {
                ImageView ivShopLogo = view.findViewById(R.id.ivShopLogo_ItemMyMerchants);
                TextView tvShopName = view.findViewById(R.id.tvShopName_ItemMyMerchants);
                TextView tvAddress = view.findViewById(R.id.tvAddress_ItemMyMerchants);
                TextView tvProfitMoney = view.findViewById(R.id.tvProfitMoney_ItemMyMerchants);
                TextView tvReturnPercent = view.findViewById(R.id.tvReturnPercent_ItemMyMerchants);
                TextView tvDistance = view.findViewById(R.id.tvDistance_ItemMyMerchants);
                MyShopsBean.MyShopsList myShopsList = myShopsLists.get(position);
                // The logo is center-cropped and then rounded by GlideRoundTransform, in that
                // order.
                Glide.with(context).load(myShopsList.shop_logo).transform(new CenterCrop(), new GlideRoundTransform(context, 5)).into(ivShopLogo);
                tvShopName.setText(myShopsList.shop_name);
                // The four address parts are joined with no separator between them.
                tvAddress.setText(myShopsList.province+myShopsList.city+myShopsList.country+myShopsList.address);
                // Puts profit_money and return_percent inside fixed label text; both are shown as
                // the server sent them.
                tvProfitMoney.setText("盈利"+myShopsList.profit_money+"元");
                tvReturnPercent.setText("赠"+myShopsList.return_percent+"%布兜币");
                // The distance string is displayed as received, with no formatting here.
                tvDistance.setText(myShopsList.distance);
            }
        };
        binding.lvFragmentMerchants.setAdapter(baseAdapter);
    }


    /**
     * 获取我的商家列表
     */
    private void getMerchants(String page, String type, String longitude, String latitude, boolean isShowProgress) {
        // The dialog state set here is turned off at the start of both callbacks.
        showWaitingDialog(isShowProgress);
        NetWorkUtil.myshops(this, type, page, longitude, latitude, new NetWorkUtil.getMyShopsCallBack() {
            @Override
            public void succ(MyShopsBean response) {
                showWaitingDialog(false);
                // Runs for every response, whatever its status, before the status is checked.
                processResultData(response.status, response.message);
                if (response.status.equals("0000")) {
                    // An empty page leaves the list unchanged and marks that nothing more is
                    // available; the page number keeps its incremented value until the next
                    // refresh resets it.
                    if (response.info.list.size() == 0) refreshLayout.finishRefreshWithNoMoreData();
                    else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        myShopsLists.addAll(response.info.list);
                        baseAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any status other than "0000" ends both the refresh and the load-more as
                    // failed.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    // Undoes the increment from onLoadMore, so a failed page 4 goes back to 3 and
                    // the next load-more retries page 4; page 1 is never decremented.
                    if (MyMerchantsFragment.this.page > 1) MyMerchantsFragment.this.page--;
                }
            }

            @Override
            public void fail(Throwable e) {
                showWaitingDialog(false);
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                if (MyMerchantsFragment.this.page > 1) MyMerchantsFragment.this.page--;
                // getString and the snackbar need an attached fragment, so the message is dropped
                // after it has been detached.
                if (isAdded()) showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands HttpCaller the same object passed as the first argument of each NetWorkUtil call.
        HttpCaller.cancel(this);
    }
}
