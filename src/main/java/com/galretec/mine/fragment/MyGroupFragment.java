/*
 * Shows a paged list of group members fetched from the network, with pull-to-refresh and load-more
 * handled by a SmartRefreshLayout. initData restores the type from the arguments, sets up the
 * header and footer, registers the launcher for the add/modify screen, attaches the adapter and
 * requests page 1. setListener uses refreshLayout, which initData assigns, so initData has to run
 * first. memberGroup appends each successful page to the list that the adapter reads by position,
 * and steps the page number back when a page fails. Coming back from the add/modify screen reloads
 * the list from page 1.
 */
package com.galretec.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.galretec.common.bean.MemberGroupBean;
import com.galretec.common.fragment.KuYuBaseFragment;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.TimeUtil;
import com.galretec.common.widgets.FooterRefreshLayout;
import com.galretec.mine.R;
import com.galretec.mine.activity.AddAndModifyGroupUserActivity;
import com.galretec.mine.databinding.FragmentMyGroupBinding;
import com.evredor.base.adapter.BaseAdapter;
import com.evredor.base.net.HttpCaller;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyGroupFragment extends KuYuBaseFragment<FragmentMyGroupBinding> {

    /**
     * Backing list shared with baseAdapter; it is cleared and filled in place, so it must stay the
     * same instance the adapter was given.
     */
    private List<MemberGroupBean.MemberGroupList> memberGroupLists;
    private BaseAdapter<MemberGroupBean.MemberGroupList> baseAdapter;
    /**
     * Only this value turns on the waiting dialog for the first load in initData.
     */
    public final static String TYPE_0 = "0";
    public final static String TYPE_1 = "1";
    /**
     * Restored from the arguments in initData and sent as the type of every request.
     */
    private String TYPE;
    /**
     * 1-based number of the last page requested; the failure paths in memberGroup never take it
     * below 1.
     */
    private int page = 1;
    private ActivityResultLauncher<Intent> addAndModifyResultLauncher;
    private SmartRefreshLayout refreshLayout;

    public MyGroupFragment() {
    }

    /**
     * initData calls TYPE.equals, so the fragment must be built here with a non-null type before
     * its view is set up. The type also goes into the arguments, which a fragment that the system
     * re-creates through the empty constructor gets back.
     */
    public MyGroupFragment(String type) {
        TYPE = type;
        setArguments(new Bundle());
        getArguments().putString("type", type);
    }

    @Override
    public FragmentMyGroupBinding getViewBinding() {
        return FragmentMyGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Re-reading from the arguments covers a fragment re-created through the empty
        // constructor; requireArguments throws if no arguments were set.
        TYPE = requireArguments().getString("type");
        memberGroupLists = new ArrayList<>();
        refreshLayout = binding.refreshFragmentMyGroup;
        ClassicsHeader refreshHeader = new ClassicsHeader(context);
        refreshHeader.setEnableLastTime(true);// 刷新时间

        refreshHeader.setPrimaryColor(Color.parseColor("#f2f2f2"));
        FooterRefreshLayout footer = new FooterRefreshLayout(getActivity(), "没有其他人了～");
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setRefreshFooter(footer);
        // The callback ignores the result code, so any return from the add/modify screen, even a
        // cancelled one, clears the list and reloads page 1.
        addAndModifyResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Clears an earlier no-more-data state so load-more works again after the reload.
                refreshLayout.resetNoMoreData();
                memberGroupLists.clear();
                baseAdapter.notifyDataSetChanged();
                page = 1;
                memberGroup(String.valueOf(page), TYPE, false);
            }
        });
        // The adapter has to exist before the first request, because the success callback calls
        // notifyDataSetChanged on it.
        setAdapter();
        // Only TYPE_0 shows the waiting dialog, so a fragment of type "1" loads quietly.
        memberGroup(String.valueOf(page), TYPE, TYPE.equals(TYPE_0));

    }

    @Override
    public void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // The list is emptied before the request so page 1 replaces the rows instead of
                // being appended after them.
                refreshLayout.resetNoMoreData();
                memberGroupLists.clear();
                baseAdapter.notifyDataSetChanged();
                page = 1;
                memberGroup(String.valueOf(page), TYPE, false);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page number is advanced before the request, so the request asks for the next
                // page, e.g. 1 becomes 2. A failed page is undone in memberGroup.
                page++;
                memberGroup(String.valueOf(page), TYPE, false);
            }
        });
        binding.ivAddFragmentMyGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the screen in add mode through the launcher, so returning from it triggers
                // the reload registered in initData.
                Intent intent = new Intent(context, AddAndModifyGroupUserActivity.class);
                intent.putExtra("AddAndModifyGroupUserActivity_type_key", "TYPE_ADD");
                addAndModifyResultLauncher.launch(intent);
            }
        });
    }

    private void setAdapter() {
        baseAdapter = new BaseAdapter<MemberGroupBean.MemberGroupList>(memberGroupLists,
                R.layout.item_my_group) {
            @Override
            public void getView(int position, View view) {
                TextView tvId = view.findViewById(R.id.tvId_ItemMyGroup);
                TextView tvName = view.findViewById(R.id.tvName_ItemMyGroup);
                TextView tvNickName = view.findViewById(R.id.tvNickName_ItemMyGroup);
                TextView tvRate = view.findViewById(R.id.tvRate_ItemMyGroup);
                TextView tvRegDate = view.findViewById(R.id.tvRegDate_ItemMyGroup);
                View rlItem = view.findViewById(R.id.rl_ItemMyGroup);
                MemberGroupBean.MemberGroupList bean = memberGroupLists.get(position);
                // Builds a two-digit rank from the position: position 0 shows "01", position 8
                // shows "09", position 9 shows "10".
                tvId.setText(position < 9 ? "0" + String.valueOf((position + 1)) : String.valueOf((position + 1)));
                // Only the first three rows (positions 0 to 2) get the highlight colour.
                if (position < 3) tvId.setTextColor(Color.parseColor("#3D58FF"));
                tvName.setText(bean.realname);
                tvNickName.setText("(" + bean.nickname + ")");
                tvRate.setText(bean.rate + "‰");
                // An empty regdate shows blank; any other value is reformatted by TimeUtil into
                // the yyyy/MM/dd pattern.
                tvRegDate.setText(bean.regdate.isEmpty() ? "" : TimeUtil.formatStringDate(bean.regdate, "yyyy/MM/dd"));
                rlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each row opens the same screen in modify mode, passing the member's uid
                        // so that screen knows which entry to edit.
                        Intent intent = new Intent(context, AddAndModifyGroupUserActivity.class);
                        intent.putExtra("AddAndModifyGroupUserActivity_type_key", "TYPE_MODIFY");
                        intent.putExtra("AddAndModifyGroupUserActivity_id_key", bean.uid);
                        addAndModifyResultLauncher.launch(intent);
                    }
                });
            }
        };
        binding.lvFragmentMyGroup.setAdapter(baseAdapter);
    }


    /**
     * 集团组员列表
     */
    public void memberGroup(String page, String type, boolean isShowProgress) {
        // The dialog state chosen here is turned off again at the start of both callbacks.
        showWaitingDialog(isShowProgress);
        NetWorkUtil.memberGroup(this, page, type, new NetWorkUtil.getMemberGroupCallBack() {
            @Override
            public void succ(MemberGroupBean response) {
                showWaitingDialog(false);
                // Runs for every response, whatever its status, before the list is touched.
                processResultData(response.status, response.message);
                if (response.status.equals("0000")) {
                    // An empty page keeps the list as it is and marks that nothing more is
                    // available; the page number is not stepped back, so after an empty page 3 the
                    // next refresh is what resets it to 1.
                    if (response.info.list.size() == 0) refreshLayout.finishRefreshWithNoMoreData();
                    else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        memberGroupLists.addAll(response.info.list);
                        baseAdapter.notifyDataSetChanged();
                    }
                    // Shows the size of the whole accumulated list, not of this page: pages of 10
                    // and 4 rows give 14.
                    binding.tvCountFragmentMyGroup.setText("共"+String.valueOf(memberGroupLists.size())+"人");
                } else {
                    // Any status other than "0000" ends both the refresh and the load-more as
                    // failed.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    // Undoes the increment from onLoadMore: a failed page 3 goes back to 2, so the
                    // next load-more asks for page 3 again, while page 1 stays 1.
                    if (MyGroupFragment.this.page > 1) MyGroupFragment.this.page--;
                }
            }

            @Override
            public void fail(Throwable e) {
                showWaitingDialog(false);
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                if (MyGroupFragment.this.page > 1) MyGroupFragment.this.page--;
                // getString and the snackbar need an attached fragment, so the message is skipped
                // once it is detached.
                if (isAdded()) showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the same object that each NetWorkUtil call received as its first argument.
        HttpCaller.cancel(this);
    }
}
