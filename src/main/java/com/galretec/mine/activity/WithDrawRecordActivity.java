/*
 * Lists the user's withdrawal records a page at a time, with an optional start-and-end date
 * filter. One request method, getCashItems, serves the first load, pull-to-refresh, load-more and
 * both date pickers, and appends its results to lists, which the adapter reads by position.
 * Refreshing and applying a new date range clear lists and reset page to 1. Load-more advances
 * page, and the failure paths step it back. queryUseTime turns the filter on only once both ends
 * are set and in order, and tapping a row opens the bill detail screen for that record's id.
 */
package com.galretec.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.CashItemsBean;
import com.galretec.common.utils.DialogUtil;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.widgets.FooterRefreshLayout;
import com.galretec.mine.R;
import com.galretec.mine.databinding.ActivityDrawRecordBinding;
import com.evredor.base.adapter.BaseAdapter;
import com.evredor.base.net.HttpCaller;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordActivity extends KuYuBaseActivity<ActivityDrawRecordBinding> {

    private SmartRefreshLayout refreshLayout;
    private BaseAdapter baseAdapter;
    /**
     * Shared backing list for the adapter. Every reload clears it and notifies the adapter before
     * requesting page 1, and each successful non-empty page is appended.
     */
    private List<CashItemsBean.CashItemsList> lists;
    /**
     * These keep the last accepted dates. They are sent only while queryUseTime is true.
     */
    private String queryStartTime = "";
    private String queryEndTime = "";
    private boolean queryUseTime = false;//是否使用查询时间 默认false
    /**
     * Page number of the most recent request; the decrement guards never take it below 1.
     */
    private int page = 1; // 默认1

    @Override
    public ActivityDrawRecordBinding getViewBinding() {
        return ActivityDrawRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        setSimpleActionBar("结算记录", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();
        lists = new ArrayList<>();
        refreshLayout = binding.refreshDrawRecordActivity;

        // Header
        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(true);
        header.setPrimaryColor(Color.parseColor("#f2f2f2"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableRefresh(true);
        // Lets load-more trigger even when the first page does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);

        // Footer
        refreshLayout.setRefreshFooter(new FooterRefreshLayout(this, "已经到底了～"));

        setAdapter();

        // The first load asks for page 1 with no date range.
        getCashItems(String.valueOf(page), "", "");
    }

    @Override
    public void setListener() {
        binding.llStartTimeDrawRecordActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showCalendarView(WithDrawRecordActivity.this, new DialogUtil.CalendarListener() {
                    @Override
                    public void onDateSelected(String year, String month, String day) {
                        // Joined with dashes so that stripping them later yields one integer for
                        // comparison. This orders correctly only when month and day each have two
                        // digits.
                        String newTime = year + "-" + month + "-" + day;
                        String endTime = binding.tvEndTimeDrawRecordActivity.getText().toString().trim();
                        // A start date chosen without an end date is stored and displayed, but the
                        // filter stays off and the list is not reloaded.
                        if (endTime.isEmpty() || endTime.equals("未设置")) { //如果没有结束时间
                            binding.tvStartTimeDrawRecordActivity.setText(newTime);
                            queryStartTime = newTime;
                            queryUseTime = false;
                        } else {
                            // A rejected date changes neither the stored dates nor the filter.
                            if (Integer.parseInt(newTime.replaceAll("-", "")) > Integer.parseInt(endTime.replaceAll("-", ""))) {
                                showMessageDialog("开始时间要小于结束时间", "取消", "确定", null, null, true);
                            } else {
                                binding.tvStartTimeDrawRecordActivity.setText(newTime);
                                queryStartTime = newTime;
                                queryUseTime = true;
                                // Clears no-more-data, empties the list and restarts at page 1
                                // before loading the new range, so old records do not mix with
                                // filtered ones.
                                refreshLayout.resetNoMoreData();
                                lists.clear();
                                baseAdapter.notifyDataSetChanged();
                                page = 1;
                                getCashItems(String.valueOf(page), newTime, endTime);
                            }
                        }
                    }

                    @Override
                    public void isClear() {
                        // Clearing either date turns filtering off. An active filter ends with a
                        // pull-down, which reloads the list without it.
                        if (queryUseTime) {
                            refreshLayout.autoRefresh();
                        }
                        queryUseTime = false;
                        binding.tvStartTimeDrawRecordActivity.setText("未设置");
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });

        binding.llEndTimeDrawRecordActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showCalendarView(WithDrawRecordActivity.this, new DialogUtil.CalendarListener() {
                    @Override
                    public void onDateSelected(String year, String month, String day) {
                        String newTime = year + "-" + month + "-" + day;
                        String startTime = binding.tvStartTimeDrawRecordActivity.getText().toString().trim();
                        // An end date requires a start date first; the end label stays as it was.
                        if (startTime.isEmpty() || startTime.equals("未设置")) {
                            queryUseTime = false;
                            showMessageDialog("请先设置开始时间", "取消", "确定", null, null, true);
                        } else {
                            // Equal dates pass this check, so a single-day range is accepted.
                            if (Integer.parseInt(startTime.replaceAll("-", "")) > Integer.parseInt(newTime.replaceAll("-", ""))) {
                                showMessageDialog("结束时间要大于开始时间", "取消", "确定", null, null, true);
                            } else {
                                queryUseTime = true;
                                binding.tvEndTimeDrawRecordActivity.setText(newTime);
                                queryEndTime = newTime;
                                refreshLayout.resetNoMoreData();
                                lists.clear();
                                baseAdapter.notifyDataSetChanged();
                                page = 1;
                                getCashItems(String.valueOf(page), startTime, newTime);
                            }
                        }
                    }

                    @Override
                    public void isClear() {
                        if (queryUseTime) {
                            refreshLayout.autoRefresh();
                        }
                        queryUseTime = false;
                        binding.tvEndTimeDrawRecordActivity.setText("未设置");
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });

        // Reloads from page 1, sending the stored range only while the filter is on and empty
        // strings otherwise.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                WithDrawRecordActivity.this.refreshLayout.resetNoMoreData();
                lists.clear();
                baseAdapter.notifyDataSetChanged();
                page = 1;
                getCashItems(String.valueOf(page), queryUseTime ? queryStartTime : "", queryUseTime ? queryEndTime : "");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request is made, and goes back if it fails.
                page += 1;
                getCashItems(String.valueOf(page), queryUseTime ? queryStartTime : "", queryUseTime ? queryEndTime : "");
            }
        });
    }

    /**
     * Builds the row adapter over lists; getView looks up each row's record in lists by position.
     */
    private void setAdapter() {
        baseAdapter = new BaseAdapter<CashItemsBean.CashItemsList>(lists, R.layout.item_bill_details) {
            @Override
            public void getView(int position, View itemView) {
                TextView tvType = itemView.findViewById(R.id.tvType_ItemBill);
                TextView tvCreateTime = itemView.findViewById(R.id.tvCreateTime_ItemBill);
                TextView tvMoney = itemView.findViewById(R.id.tvMoney_ItemBill);

                final CashItemsBean.CashItemsList bean = lists.get(position);
                // Status "0", "1" and "2" map to under review, succeeded and failed, each with its
                // own colour. Any other value leaves the label's text and colour untouched.
                if (bean.status.equals("0")) {
                    tvType.setText("审核中");
                    tvType.setTextColor(Color.parseColor("#3D58FF"));
                } else if (bean.status.equals("1")) {
                    tvType.setText("提现成功");
                    tvType.setTextColor(Color.parseColor("#333333"));
                } else if (bean.status.equals("2")) {
                    tvType.setText("提现失败");
                    tvType.setTextColor(Color.parseColor("#FE7056"));
                }
                tvCreateTime.setText(bean.create_time);
                tvMoney.setText(bean.cash_money);
                // bean is captured per row, so the detail screen receives the id of the record
                // that was tapped.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(WithDrawRecordActivity.this, BillInfoActivity.class);
                        // The first extra selects the cash-record type on BillInfoActivity; the
                        // second carries the record id.
                        intent.putExtra("BillInfoActivity_KEY_TYPE", "BillInfoActivity_TYPE_CASH");
                        intent.putExtra("BillInfoActivity_TYPE_ID_KEY", bean.id);
                        startActivity(intent);
                    }
                });
            }
        };
        binding.lvDrawRecordActivity.setAdapter(baseAdapter);
    }

    /**
     * The page parameter is sent as a string, and empty date strings mean no range. The activity's
     * page field is separate from this parameter and is adjusted here only on failure.
     */
    public void getCashItems(String page, String completeTimeStart, String completeTimeEnd) {
        showWaitingDialog(true);
        NetWorkUtil.cashItems(this, page, completeTimeStart, completeTimeEnd, new NetWorkUtil.cashItemsCallBack() {
            @Override
            public void succ(CashItemsBean bean) {
                showWaitingDialog(false);
                processResultData(bean.status, bean.message);
                if (bean.status.equals("0000")) {
                    // An empty page marks the footer as having no more data, which stops load-more
                    // until a refresh or new range resets it. For example, after three full pages,
                    // a fourth that returns 0 items ends paging.
                    if (bean.info.list.size() == 0) {
                        refreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        // Both finish calls are made because this callback serves either a
                        // pull-down or a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        lists.addAll(bean.info.list);
                        baseAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A refused page ends the pull; the next load-more asks for it again.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    if (WithDrawRecordActivity.this.page > 1) WithDrawRecordActivity.this.page--;
                }
            }

            @Override
            public void fail(Throwable e) {
                showWaitingDialog(false);
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                // A network failure also steps page back: a failed load of page 3 leaves page at
                // 2, so the next load-more retries page 3. Page 1 is never decremented.
                if (WithDrawRecordActivity.this.page > 1) WithDrawRecordActivity.this.page--;
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending requests so that no callback updates this screen after it is destroyed.
        HttpCaller.cancel(this);
    }
}
