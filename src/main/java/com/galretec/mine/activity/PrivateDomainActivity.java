/*
 * Shows a paged list of invited users with a total invite count, loaded from the server with
 * pull-to-refresh and load-more. initData styles the screen, sets up the refresh header and
 * footer, binds the adapter to the lists field and requests page 1. setListener wires refresh,
 * which empties lists and restarts at page 1, and load-more, which advances the page field. Every
 * response goes through getPrivateDomain, which appends rows, ends the refresh or load-more state
 * and rolls the page back after a failure.
 */
package com.galretec.mine.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.PrivateDomainBean;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TimeUtil;
import com.galretec.common.widgets.FooterRefreshLayout;
import com.galretec.mine.R;
import com.galretec.mine.databinding.ActivityPrivateDomainBinding;
import com.bumptech.glide.Glide;
import com.evredor.base.adapter.BaseAdapter;
import com.evredor.base.net.HttpCaller;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 私域流量
 */
public class PrivateDomainActivity extends KuYuBaseActivity<ActivityPrivateDomainBinding> {
    /**
     * Shared by the adapter and getPrivateDomain; pages are only ever appended, and only refresh
     * empties it.
     */
    private List<PrivateDomainBean.PrivateDomainList> lists;
    private int page = 1;
    private BaseAdapter<PrivateDomainBean.PrivateDomainList> baseAdapter;
    /**
     * setListener uses this field, so initData must have assigned it before setListener runs.
     */
    private SmartRefreshLayout refreshLayout;

    @Override
    public ActivityPrivateDomainBinding getViewBinding() {
        return ActivityPrivateDomainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        setSimpleActionBar("私域流量", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();

        Glide.with(this).load(R.drawable.ic_private_domain).into(binding.ivActivityPrivateDomain);
        binding.tvCountActivityPrivateDomain.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/private_domain.ttf"));

        refreshLayout = binding.refreshActivityPrivateDomain;
        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(true);
        header.setPrimaryColor(Color.parseColor("#f2f2f2"));
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setEnableRefresh(true);
        // Allows load-more even when the rows don't fill the screen, so a short first page can
        // still be followed by a second request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setRefreshFooter(new FooterRefreshLayout(this, "已经到底了～"));

        lists = new ArrayList<>();

        setAdapter();

        // Only this first load shows the waiting dialog; refresh and load-more pass false because
        // the header or footer is already showing.
        getPrivateDomain(String.valueOf(page), true);
    }

    @Override
    public void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state left by an earlier empty page, so load-more works
                // again after a refresh.
                PrivateDomainActivity.this.refreshLayout.resetNoMoreData();
                lists.clear();
                // The adapter is told right after the clear, so it never draws positions from the
                // emptied list while the request runs.
                baseAdapter.notifyDataSetChanged();
                page = 1;
                getPrivateDomain(String.valueOf(page), false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A failed page is undone in getPrivateDomain, so the next load-more asks again.
                page++;
                getPrivateDomain(String.valueOf(page), false);
            }
        });
    }

    /**
     * 设置私域流量列表adapter
     */
    private void setAdapter() {
        // Rank icons for positions 0, 1 and 2, indexed by position.
        int[] ids = {R.mipmap.ic_number_one, R.mipmap.ic_number_two, R.mipmap.ic_number_three};
        baseAdapter = new BaseAdapter<PrivateDomainBean.PrivateDomainList>(lists, R.layout.item_private_domain) {
            @Override
            public void getView(int position, View itemView) {
                TextView tvId_ItemPrivateDomain = itemView.findViewById(R.id.tvId_ItemPrivateDomain);
                TextView tvPhone_ItemPrivateDomain = itemView.findViewById(R.id.tvPhone_ItemPrivateDomain);
                TextView tvRegData_ItemPrivateDomain = itemView.findViewById(R.id.tvRegData_ItemPrivateDomain);
                PrivateDomainBean.PrivateDomainList bean = lists.get(position);

                // Rows are numbered from 1, e.g. position 3 shows 4; the first three then have
                // this text cleared and get ids[position] as a left drawable instead, so position
                // 1 shows ic_number_two.
                tvId_ItemPrivateDomain.setText(String.valueOf(position + 1));
                if (position <= 2) {
                    tvId_ItemPrivateDomain.setText("");
                    tvId_ItemPrivateDomain.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(PrivateDomainActivity.this, ids[position]),null, null,null);
                } else {
                    // Removes any left drawable, so rows from position 3 on show only their
                    // number.
                    tvId_ItemPrivateDomain.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
                }

                tvPhone_ItemPrivateDomain.setText(bean.nickname);
                tvRegData_ItemPrivateDomain.setText(TimeUtil.formatStringDate(bean.regdate, "yyyy.MM.dd"));

            }
        };

        binding.lvActivityPrivateDomain.setAdapter(baseAdapter);
    }

    /**
     * The page parameter shadows the field, which is why the callbacks reach the field through
     * PrivateDomainActivity.this.
     */
    public void getPrivateDomain(String page, boolean isShowWaitingDialog) {
        showWaitingDialog(isShowWaitingDialog);

        NetWorkUtil.privateDomain(this, page, new NetWorkUtil.privateDomainCallBack() {
            @Override
            public void succ(PrivateDomainBean privateDomainBean) {
                showWaitingDialog(false);
                processResultData(privateDomainBean.status, privateDomainBean.message);

                // 0000 is the status taken as success; any other status is handled like a failed
                // request.
                if (privateDomainBean.status.equals("0000")) {
                    // An empty page ends the refresh and marks that no more data follows; the
                    // invite count below is still updated.
                    if (privateDomainBean.info.list.size() == 0) {
                        refreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        lists.addAll(privateDomainBean.info.list);
                        baseAdapter.notifyDataSetChanged();
                    }

                    binding.tvCountActivityPrivateDomain.setText("已邀请：" + privateDomainBean.info.count);
                } else {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    // Undoes the load-more increment; page 1 is never decremented, so the first
                    // load and refresh stay on page 1.
                    if (PrivateDomainActivity.this.page > 1) PrivateDomainActivity.this.page--;
                }
            }

            @Override
            public void fail(Throwable throwable) {
                showWaitingDialog(false);
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                if (PrivateDomainActivity.this.page > 1) PrivateDomainActivity.this.page--;
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    /**
     * 页面销毁时取消网络请求
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpCaller.cancel(this);
    }
}
