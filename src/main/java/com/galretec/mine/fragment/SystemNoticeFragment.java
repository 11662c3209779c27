/*
 * Shows a paged list of system notices fetched from the network, with pull-to-refresh and
 * load-more handled by a SmartRefreshLayout. initData sets up the header, footer and adapter and
 * requests page 1. setListener, which relies on the refreshLayout assigned in initData, reloads
 * from page 1 on refresh and asks for the next page on load-more. getNews appends each successful
 * page to the list that the adapter reads by position, and steps the page number back on failure.
 * Tapping a row opens a web page through ARouter, passing that notice's id.
 */
package com.galretec.mine.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.bean.NewsBean;
import com.galretec.common.fragment.KuYuBaseFragment;
import com.galretec.common.utils.GlideRoundTransform;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.widgets.FooterRefreshLayout;
import com.galretec.mine.R;
import com.galretec.mine.databinding.FragmentSystemNoticeBinding;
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

import org.json.JSONException;
import org.json.JSONObject;

public class SystemNoticeFragment extends KuYuBaseFragment<FragmentSystemNoticeBinding> {

    /**
     * Backing list shared with baseAdapter; it is cleared and appended to in place, so it must
     * remain the instance the adapter holds.
     */
    private List<NewsBean.NewsList> newsLists;
    private BaseAdapter<NewsBean.NewsList> baseAdapter;
    /**
     * 1-based number of the last page requested; the failure paths never take it below 1.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;

    @Override
    public FragmentSystemNoticeBinding getViewBinding() {
        return FragmentSystemNoticeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        FragmentActivity activity = getActivity();
        // Without an attached activity it returns before any setup is done, leaving the list, the
        // refresh layout and the adapter unset.
        if (null == activity) return;
        newsLists = new ArrayList<>();
        refreshLayout = binding.refreshNotice;
        ClassicsHeader refreshHeader = new ClassicsHeader(activity);
        refreshHeader.setEnableLastTime(true);// 刷新时间

        refreshHeader.setPrimaryColor(Color.parseColor("#f2f2f2"));
        FooterRefreshLayout footer = new FooterRefreshLayout(getActivity(), "已经到底了～");
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setRefreshFooter(footer);
        // The adapter is created before the first request, because the success callback notifies
        // it.
        setAdapter();
        // Unlike the other list requests, getNews never shows a waiting dialog.
        getNews(String.valueOf(page));
    }

    @Override
    public void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Clears any no-more-data state and empties the list, so page 1 replaces the rows
                // rather than being appended to them.
                refreshLayout.resetNoMoreData();
                newsLists.clear();
                baseAdapter.notifyDataSetChanged();
                page = 1;
                getNews(String.valueOf(page));
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page is advanced before the request, so the request carries the new page
                // number, and goes back in getNews if the page fails.
                page++;
                getNews(String.valueOf(page));
            }
        });
    }

    private void setAdapter() {
        baseAdapter = new BaseAdapter<NewsBean.NewsList>(newsLists,
                R.layout.item_system_notice) {
            @Override
            public void getView(int position, View view) {
                ImageView ivThumb = view.findViewById(R.id.ivThumb_ItemSystemNotice);
                TextView tvTitle = view.findViewById(R.id.tvTitle_ItemSystemNotice);
                TextView tvContent = view.findViewById(R.id.tvContent_ItemSystemNotice);
                TextView tvTime = view.findViewById(R.id.tvTime_ItemSystemNotice);
                View llItem = view.findViewById(R.id.ll_ItemSystemNotice);
                NewsBean.NewsList bean = newsLists.get(position);
                // The thumbnail is center-cropped first and then rounded by GlideRoundTransform.
                Glide.with(context).load(bean.thumb).transform(new CenterCrop(), new GlideRoundTransform(context, 5)).into(ivThumb);
                tvTitle.setText(bean.title);
                tvContent.setText(bean.description);
                tvTime.setText(bean.time);
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The notice id is wrapped in a JSON object whose string form is sent as
                        // the POST parameters of the web page.
                        JSONObject object = new JSONObject();
                        try {
                            object.put("id", bean.id);
                            // Opens the web activity by its ARouter path, with a fixed page
                            // address, the notice type and the JSON string as extras.
                            ARouter.getInstance().build("/app/activity/AgentWebActivity").withString("WEB_URL", "https://api.service-host.example/api/news/info.html").withString("AGENT_WEB_TYPE", "AGENT_WEB_TYPE_NOTICE").withString("AGENT_WEB_POST_PARAMS", object.toString()).navigation();
                        } catch (JSONException e) {
                            // If building the JSON throws, the exception is only printed and no
                            // page is opened.
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        binding.lvNotice.setAdapter(baseAdapter);
    }

    private void getNews(String page) {
        NetWorkUtil.getNews(this, page, new NetWorkUtil.getNewsCallBack() {
            @Override
            public void succ(NewsBean response) {
                // Called for every response before the status check, so it also sees failing
                // statuses.
                processResultData(response.status, response.message);
                // Only status "0000" touches the list. Another status ends the pull and undoes the
                // page.
                if (response.status.equals("0000")) {
                    // An empty page keeps the current rows and marks that nothing more is
                    // available; the page number is not stepped back, so it stays advanced until
                    // the next refresh sets it to 1.
                    if (response.info.list.size() == 0)
                        refreshLayout.finishRefreshWithNoMoreData();
                    else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        newsLists.addAll(response.info.list);
                        baseAdapter.notifyDataSetChanged();
                    }
                } else {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    if (SystemNoticeFragment.this.page > 1) SystemNoticeFragment.this.page--;
                }
            }

            @Override
            public void fail(Throwable e) {
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                // A failed page 2 goes back to 1, so the next load-more asks for page 2 again;
                // page 1 itself is never decremented.
                if (SystemNoticeFragment.this.page > 1) SystemNoticeFragment.this.page--;
                // getString and the snackbar need an attached fragment, so the message is skipped
                // once it is detached.
                if (isAdded()) showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the same object that getNews handed to NetWorkUtil as its first argument.
        HttpCaller.cancel(this);
    }
}
