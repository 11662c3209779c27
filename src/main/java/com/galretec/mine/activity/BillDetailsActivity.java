/*
 * Shows the account's money-log entries as a paged list that can be filtered by a bill type chosen
 * in a picker and by an optional start-to-end date range. initData first requests the type config,
 * which fills money_type (type code to label) and typeDes (the picker labels), and then loads page
 * one. Queries started from the picker, the date dialogs or a pull-down all clear the list, reset
 * page to 1 and call getMoneyLog, which appends results and closes the refresh layout's pull
 * states. The fields page, type, queryStartTime, queryEndTime and queryUseTime are shared by the
 * listeners so that load-more repeats the current filter. setListener uses refreshLayout and
 * baseAdapter, so it depends on initData having run first.
 */
package com.galretec.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.ConfigTypeBean;
import com.galretec.common.bean.MoneyLogBean;
import com.galretec.common.utils.DialogUtil;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.widgets.FooterRefreshLayout;
import com.galretec.mine.R;
import com.galretec.mine.databinding.ActivityBillDetailsBinding;
import com.evredor.base.adapter.BaseAdapter;
import com.evredor.base.net.HttpCaller;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 账单明细
 * */
public class BillDetailsActivity extends KuYuBaseActivity<ActivityBillDetailsBinding> {
    //页数
    private int page = 1;
    //数据的类型
    private String type = "";
    //查询开始时间
    private String queryStartTime = "";
    //查询结束时间
    private String queryEndTime = "";
    //是否按时间查询
    private boolean queryUseTime = false;
    /**
     * Maps type code to display label. It is replaced with the server's map plus a "全部" entry that
     * maps to itself. The adapter reads labels from it, and getKey reads codes from it.
     */
    private Map<String,String> money_type;
    /**
     * Picker labels, in the iteration order of money_type. The picker's selected index is used to
     * look up an item here.
     */
    private List<Object> typeDes;
    /**
     * The adapter is built over this exact list instance, so rows are changed with clear/addAll
     * followed by notifyDataSetChanged and the list is never reassigned.
     */
    private List<MoneyLogBean.MoneyLogList> moneyLogLists;
    private BaseAdapter<MoneyLogBean.MoneyLogList> baseAdapter;
    //下拉刷新
    private SmartRefreshLayout refreshLayout;


    @Override
    public ActivityBillDetailsBinding getViewBinding() {
        return ActivityBillDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        //设置沉浸式
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        //标题栏
        setSimpleActionBar("账单明细", Color.BLACK,true,Color.WHITE);
        setSimpleToolBarCanBack();
        // These are created before the config request because its callback and the adapter write
        // to and read from them.
        money_type = new HashMap<>();
        typeDes = new ArrayList<>();
        moneyLogLists = new ArrayList<>();
        //获取类型配置和列表信息
        getConfigTypeAndMoneyLog();
        //下拉刷新
        refreshLayout = binding.refreshActivityBillDetails;
        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(true);//显示上次刷新时间
        header.setPrimaryColor(Color.parseColor("#f2f2f2"));//设置刷新头背景色
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableRefresh(true);//一定要设置为true（可执行下拉刷新操作）
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//列表不满一屏时也可上滑加载更多
        refreshLayout.setRefreshFooter(new FooterRefreshLayout(this,"已经到底了～"));
        setAdapter();

    }

    @Override
    public void setListener() {
        //查询
        binding.mbQueryActivityBillDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //有数据
                if (typeDes.size()!=0){
                    // typeDes stays empty until the config has loaded, so the picker opens only
                    // after that.
                    DialogUtil.showOptionsPickerView(BillDetailsActivity.this, "请选择账单类型", typeDes, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // Turns the chosen label back into its code. For example, choosing
                            // "全部" gives the key "全部", which the next lines turn into "", meaning
                            // no type filter.
                            type = getKey(money_type,typeDes.get(options1).toString());
                            binding.mbQueryActivityBillDetails.setText(typeDes.get(options1).toString());
                            type = type.equals("全部")?"":type;
                            refreshLayout.resetNoMoreData();
                            moneyLogLists.clear();
                            baseAdapter.notifyDataSetChanged();
                            page = 1;
                            // The date range is sent only while the date filter is active.
                            getMoneyLog(String.valueOf(page),
                                    type,queryUseTime?queryStartTime:"",queryUseTime?queryEndTime:"");
                        }
                    });
                }
            }
        });
        //开始时间
        binding.llStartTimeActivityBillDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showCalendarView(BillDetailsActivity.this, new DialogUtil.CalendarListener() {
                    @Override
                    public void onDateSelected(String year, String month, String day) {
                        // To check the order of the two dates, both strings are compared as the
                        // integer formed by their digits once the dashes are removed.
                        String newTime = year+"-"+month+"-"+day;
                        //结束时间
                        String endTime = binding.tvEndTimeActivityBillDetails.getText().toString().trim();
                        // With no end date yet, only the start is stored. No query runs, and the
                        // date filter stays off until an end date is chosen.
                        if (endTime.isEmpty()||endTime.equals("未设置")){
                            binding.tvStartTimeActivityBillDetails.setText(newTime);
                            queryStartTime = newTime;
                            queryUseTime = false;
                            return;
                        }
                        int start = Integer.parseInt(newTime.replaceAll("-",""));
                        int end = Integer.parseInt(endTime.replaceAll("-",""));
                        // A rejected date changes neither the stored dates nor the filter.
                        if (start>end){
                            showMessageDialog("开始时间要小于结束时间","取消","确定",null,null,true);
                        }else {
                            binding.tvStartTimeActivityBillDetails.setText(newTime);
                            queryStartTime = newTime;
                            refreshLayout.resetNoMoreData();
                            moneyLogLists.clear();
                            baseAdapter.notifyDataSetChanged();
                            // The filter turns on with the new start and the end date currently
                            // shown, and page one is reloaded for that range.
                            queryUseTime = true;
                            page = 1;
                            getMoneyLog(String.valueOf(page),
                                    type,newTime,endTime);
                        }
                    }

                    @Override
                    public void isClear() {
                        // Clearing a date ends an active date filter, and the pull-down reloads
                        // the list without it.
                        if (queryUseTime) {
                            refreshLayout.autoRefresh();
                        }
                        queryUseTime = false;
                        // "未设置" is the text each date handler checks to decide whether the other
                        // end of the range has been set.
                        binding.tvStartTimeActivityBillDetails.setText("未设置");
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
        //结束时间
        binding.llEndTimeActivityBillDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showCalendarView(BillDetailsActivity.this, new DialogUtil.CalendarListener() {
                    @Override
                    public void onDateSelected(String year, String month, String day) {
                        String newTime = year+"-"+month+"-"+day;
                        //开始时间
                        String startTime = binding.tvStartTimeActivityBillDetails.getText().toString().trim();
                        // An end date cannot be set before a start date, so the date filter is
                        // switched off and the user is told to pick a start first.
                        if (startTime.isEmpty()||startTime.equals("未设置")){
                            queryUseTime = false;
                            showMessageDialog("请先设置开始时间","取消","确定",null,null,true);
                            return;
                        }
                        int start = Integer.parseInt(startTime.replaceAll("-",""));
                        int end = Integer.parseInt(newTime.replaceAll("-",""));
                        if (start>end){
                            showMessageDialog("结束时间要大于开始时间","取消","确定",null,null,true);
                        }else {
                            // The end date is accepted only when it is not before the start, and
                            // the ranged query then reloads from page one.
                            queryUseTime = true;
                            binding.tvEndTimeActivityBillDetails.setText(newTime);
                            queryEndTime = newTime;
                            refreshLayout.resetNoMoreData();
                            moneyLogLists.clear();
                            baseAdapter.notifyDataSetChanged();
                            page = 1;
                            getMoneyLog(String.valueOf(page),
                                    type,startTime,newTime);
                        }
                    }

                    @Override
                    public void isClear() {
                        // Clearing a date ends an active date filter, and the pull-down reloads
                        // the list without it.
                        if (queryUseTime) {
                            refreshLayout.autoRefresh();
                        }
                        queryUseTime = false;
                        binding.tvEndTimeActivityBillDetails.setText("未设置");
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A pull-down keeps the current type but always drops the date filter, even though
                // the date labels keep their text.
                refreshLayout.resetNoMoreData();
                moneyLogLists.clear();
                baseAdapter.notifyDataSetChanged();
                page = 1;
                queryUseTime = false;
                getMoneyLog(String.valueOf(page),
                        type,"","");
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page number moves forward before the request, and back if it fails. Later
                // pages reuse the type and date filter of the current query.
                page++;
                getMoneyLog(String.valueOf(page),
                        type,queryUseTime?queryStartTime:"",queryUseTime?queryEndTime:"");
            }
        });
    }

    //适配器
    private void setAdapter(){
        // Each row shows the label for its type code, its creation time and its amount.
        baseAdapter = new BaseAdapter<MoneyLogBean.MoneyLogList>(moneyLogLists,R.layout.item_bill_details) {
            @Override
            public void getView(int position, View contentView) {
                TextView tvType = contentView.findViewById(R.id.tvType_ItemBill);
                TextView tvCreateTime = contentView.findViewById(R.id.tvCreateTime_ItemBill);
                TextView tvMoney = contentView.findViewById(R.id.tvMoney_ItemBill);
                MoneyLogBean.MoneyLogList bean = moneyLogLists.get(position);
                tvType.setText(money_type.get(bean.type));
                tvCreateTime.setText(bean.create_time);
                tvMoney.setText(bean.money);
                //字体颜色
                int color = bean.prefix.equals("1")? Color.parseColor("#3D58FF"):Color.parseColor("#333333");
                tvMoney.setTextColor(color);
                // The listener captures this row's bean, so a tap opens the entry shown at this
                // position.
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BillDetailsActivity.this,BillInfoActivity.class);
                        // The extras tell BillInfoActivity to show a bill and which bill id to
                        // load.
                        intent.putExtra("BillInfoActivity_KEY_TYPE","BillInfoActivity_TYPE_BILL");
                        intent.putExtra("BillInfoActivity_TYPE_ID_KEY",bean.id);
                        startActivity(intent);
                    }
                });
            }
        };
        binding.lvActivityBillDetails.setAdapter(baseAdapter);
    }

    /**
     * 获取类型和列表信息
     * */
    public void getConfigTypeAndMoneyLog() {
        showWaitingDialog(true);
        NetWorkUtil.configType(this, new NetWorkUtil.configTypeCallBack() {
            @Override
            public void succ(ConfigTypeBean bean) {
                showWaitingDialog(false);
                processResultData(bean.status, bean.message);
                //处理结果
                if (bean.status.equals("0000")) {
                    // The old map is cleared, and then the server's own map becomes money_type and
                    // has the "全部" entry added to it.
                    money_type.clear();
                    money_type = bean.info.money_type;
                    money_type.put("全部","全部");
                    typeDes.clear();
                    // typeDes is rebuilt from the labels in map order, so it lines up with what
                    // getKey searches.
                    Iterator<String> it = money_type.keySet().iterator();
                    while (it.hasNext()) {
                        String key = it.next();
                        typeDes.add(money_type.get(key));
                    }
                    //获取流水记录
                    getMoneyLog(String.valueOf(page),"","","");
                }
            }

            @Override
            public void fail(Throwable ex) {
                showWaitingDialog(false);
                // On failure typeDes stays empty, so the query button opens nothing until the
                // activity runs initData again.
                showShortSnack(getString(com.galretec.common.R.string.netWorkConnectFail));
            }
        });
    }
    /**
     * 通过值找key
     * */
    private String getKey(Map<String, String> map, String value){
        // Returns "" when no entry has the value. Each match overwrites key, so when two codes
        // share a label the last one in iteration order wins.
        String key = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                key = entry.getKey();
            }
        }
        return key;
    }
    //获取流水记录列表
    public void getMoneyLog(String page,String type,String queryStartTime,String queryEndTime){
        // The page parameter is the string sent to the server. The rollback below changes the page
        // field instead.
        showWaitingDialog(true);
        NetWorkUtil.moneylog(this,page,type,queryStartTime,queryEndTime, new NetWorkUtil.moneyLogCallBack() {
            @Override
            public void succ(MoneyLogBean bean) {
                showWaitingDialog(false);
                processResultData(bean.status, bean.message);
                //处理结果
                if (bean.status.equals("0000")) {
                    // An empty page marks the end of the data and stops load-more. Every new query
                    // calls resetNoMoreData before it runs, so a new filter can load more pages
                    // again.
                    if (bean.info.list.size()==0){
                        refreshLayout.finishRefreshWithNoMoreData();
                        return;
                    }
                    // The same callback serves both pull-down and load-more, so both pull states
                    // are closed.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Results are appended rather than replacing the list, because load-more
                    // builds on the pages already shown and every fresh query has already cleared
                    // the list.
                    moneyLogLists.addAll(bean.info.list);
                    baseAdapter.notifyDataSetChanged();
                } else {
                    // A refused page ends the pull; the next load-more asks for it again.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    if (BillDetailsActivity.this.page > 1) BillDetailsActivity.this.page--;
                }
            }

            @Override
            public void fail(Throwable ex) {
                showWaitingDialog(false);
                refreshLayout.finishRefresh(false);//传入false表示刷新失败
                refreshLayout.finishLoadMore(false);//传入false表示加载失败
                if (BillDetailsActivity.this.page > 1) BillDetailsActivity.this.page--;
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // NetWorkUtil calls are started with this activity, and the same object is passed here so
        // those requests are cancelled when the activity is destroyed.
        HttpCaller.cancel(this);
    }
}
