/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more. initData builds
 * the refresh header and footer, binds the adapter to messageLists and fetches page 1. setListener
 * then wires the two gestures: refresh empties the list and restarts at page 1, and load-more
 * bumps page and asks for the next one. getMessage appends each successful page to the shared
 * messageLists. On a network failure it finishes the pull as failed and steps page back, so the
 * same number is requested again next time. onDestroy passes the fragment, the same object handed
 * to each request, to HttpCaller.cancel.
 */
package com.galretec.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galretec.common.bean.MessageBean;
import com.galretec.common.fragment.KuYuBaseFragment;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.widgets.FooterRefreshLayout;
import com.galretec.mine.R;
import com.galretec.mine.activity.MessageActivity;
import com.galretec.mine.databinding.FragmentMessageBinding;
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
 * 消息界面
 */
public class MessageFragment extends KuYuBaseFragment<FragmentMessageBinding> {

    /**
     * Backing list shared by the adapter and getMessage, created in initData. Pages are appended
     * in arrival order, and only a refresh empties it.
     */
    private List<MessageBean.MessageList> messageLists;

    /**
     * 1-based number of the last page requested. Load-more increments it before fetching, and a
     * failed or non-"0000" response decrements it, never below 1. For example, loading page 4
     * fails, so page goes from 4 back to 3.
     */
    private int page = 1;

    private BaseAdapter<MessageBean.MessageList> baseAdapter;

    /**
     * Cached from the binding in initData and dereferenced in setListener, so it needs initData to
     * have run first.
     */
    private SmartRefreshLayout refreshLayout;

    @Override
    public FragmentMessageBinding getViewBinding() {
        return FragmentMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Returns early when detached, since the header and footer below are built with the
        // activity as their context.
        if (getActivity() == null) return;
        messageLists = new ArrayList();
        refreshLayout = binding.refreshMessage;
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setEnableLastTime(true);
        classicsHeader.setPrimaryColor(Color.parseColor("#f2f2f2"));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setEnableRefresh(true);
        // Lets load-more fire even when the first page does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setRefreshFooter(new FooterRefreshLayout(getActivity(), "已经到底了～"));
        setAdapter();
        // Only this first load shows the waiting dialog; the pulls in setListener pass false.
        getMessage(String.valueOf(page), true);
    }

    private void setAdapter(){
        // Each row is bound by position from messageLists, the same list the adapter was built
        // with, so both stay in step.
        baseAdapter = new BaseAdapter<MessageBean.MessageList>(messageLists, R.layout.item_message) {
            @Override
            public void getView(int position, View convertView) {
                TextView tvTitle_ItemMessage = convertView.findViewById(R.id.tvTitle_ItemMessage);
                TextView tvContent_ItemMessage = convertView.findViewById(R.id.tvContent_ItemMessage);
                TextView tvStatus_ItemMessage = convertView.findViewById(R.id.tvStatus_ItemMessage);
                TextView tvTime_ItemMessage = convertView.findViewById(R.id.tvTime_ItemMessage);
                View controlsParent_ItemMessage = convertView.findViewById(R.id.controlsParent_ItemMessage);
                MessageBean.MessageList bean = messageLists.get(position);
                tvTitle_ItemMessage.setText(bean.title);
                tvContent_ItemMessage.setText(bean.content);
                // Status "1" hides the status label; any other value shows it.
                tvStatus_ItemMessage.setVisibility(bean.status.equals("1") ? View.GONE : View.VISIBLE);
                tvTime_ItemMessage.setText(bean.time);

                controlsParent_ItemMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures this row's bean, so a tap opens the detail screen for that
                        // message with its id, title, content and time as extras.
                        Intent intent = new Intent(context, MessageActivity.class);
                        intent.putExtra(MessageActivity.ID_KEY, bean.id);
                        intent.putExtra(MessageActivity.TITLE_KEY, bean.title);
                        intent.putExtra(MessageActivity.CONTENT_KEY, bean.content);
                        intent.putExtra(MessageActivity.TIME_KEY, bean.time);
                        startActivity(intent);
                    }
                });
            }
        };
        binding.lvMessage.setAdapter(baseAdapter);
    }

    @Override
    public void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets no-more-data so load-more works again after an empty page. The list is
                // cleared before page 1 is fetched, so the new rows are not appended to the old
                // ones.
                MessageFragment.this.refreshLayout.resetNoMoreData();
                messageLists.clear();
                baseAdapter.notifyDataSetChanged();
                page = 1;
                getMessage(String.valueOf(page), false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so it names the next page; getMessage rolls it
                // back if that page fails.
                page++;
                getMessage(String.valueOf(page), false);
            }
        });
    }

    /**
     * 获取消息列表
     * @param page 页码
     */
    public void getMessage(String page, boolean showWaitingDialog) {
        // The page parameter shadows the field, so the callback uses MessageFragment.this.page to
        // reach the counter.
        showWaitingDialog(showWaitingDialog);
        NetWorkUtil.getMessage(this, page, "", new NetWorkUtil.getMessageCallBack() {
            @Override
            public void succ(MessageBean bean) {
                showWaitingDialog(false);
                processResultData(bean.status, bean.message);
                // Only "0000" changes the list; another status ends the pull and undoes the page.
                if (bean.status.equals("0000")) {
                    // An empty page marks the layout as having no more data and leaves page at its
                    // incremented value.
                    if (bean.info.list.size() == 0) {
                        refreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Rows are appended, which is why refresh clears the list before fetching.
                        messageLists.addAll(bean.info.list);
                        baseAdapter.notifyDataSetChanged();
                    }
                } else {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    if (MessageFragment.this.page > 1) MessageFragment.this.page--;
                }
            }

            @Override
            public void fail(Throwable error) {
                showWaitingDialog(false);
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                // A network failure rolls page back just as a bad status does. The snack only
                // shows while attached, since getString needs a context.
                if (MessageFragment.this.page > 1) MessageFragment.this.page--;
                if (isAdded())showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpCaller.cancel(this);
    }

}
