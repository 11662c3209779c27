/*
 * Shows the customer-service contacts fetched from the server as one list, and lets a tap open the
 * matching channel. initData sets up the status bar and toolbar, creates the empty serviceBeans
 * list and starts the request. The success callback fills serviceBeans from the QQ, WeChat and
 * phone lists in the reply, and only then installs the adapter, which reads its rows from that
 * same list. Each row's label picks both its icon and what a tap does, so the labels written in
 * the callback must match the switch cases in setAdapter.
 */
package com.galretec.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.ServiceBean;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.mine.R;
import com.galretec.mine.bean.ServiceListBean;
import com.galretec.mine.databinding.ActivityOnlineServiceBinding;
import com.bumptech.glide.Glide;
import com.evredor.base.adapter.BaseAdapter;
import com.evredor.base.net.HttpCaller;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线客服
 */
public class OnlineServiceActivity extends KuYuBaseActivity<ActivityOnlineServiceBinding> {
    /**
     * One row per contact number, in QQ, WeChat, phone order; only the success callback fills it,
     * and the adapter reads it by position.
     */
    private List<ServiceListBean> serviceBeans;

    @Override
    public ActivityOnlineServiceBinding getViewBinding() {
        return ActivityOnlineServiceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        setSimpleActionBar("在线客服", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();
        // Must exist before the request starts, because the success callback appends to it.
        serviceBeans = new ArrayList<>();

        getServiceAndSetAdapter();

    }

    /**
     * 获取在线客服
     */
    private void getServiceAndSetAdapter() {
        // Both callbacks close the waiting dialog, so it stays up until the request ends either
        // way.
        showWaitingDialog(true);
        NetWorkUtil.service(this, new NetWorkUtil.getServiceCallBack() {
            @Override
            public void succ(ServiceBean serviceBean) {
                showWaitingDialog(false);
                List<String> qqServices = serviceBean.info.qq_service;
                List<String> wxServices = serviceBean.info.wx_service;
                List<String> telServices = serviceBean.info.tel_service;

                //装载qq
                if (qqServices.size() != 0) {
                    // Each number becomes its own row; e.g. a reply with two QQ numbers, one
                    // WeChat number and two phone numbers gives five rows in that order.
                    for (int i = 0; i < qqServices.size(); i++) {
                        serviceBeans.add(new ServiceListBean("QQ客服", "点击进行沟通", qqServices.get(i)));
                    }
                }

                //装载微信
                if (wxServices.size() != 0) {
                    for (int i = 0; i < wxServices.size(); i++) {
                        serviceBeans.add(new ServiceListBean("微信客服", "点击进行沟通(需要自行添加好友)", wxServices.get(i)));
                    }
                }

                //装载电话
                if (telServices.size() != 0) {
                    for (int i = 0; i < telServices.size(); i++) {
                        // The phone description counts from 1, so the second phone number (i = 1)
                        // is described as number 2.
                        serviceBeans.add(new ServiceListBean("电话客服", "点击拨打" + (i + 1) + "号客服电话", telServices.get(i)));
                    }
                }

                // The adapter is created only here, after the list is complete, so a failed
                // request leaves the list view without an adapter.
                setAdapter();
            }

            @Override
            public void fail(Throwable throwable) {
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    /**
     * 设置adapter
     */
    private void setAdapter() {
        binding.lvActivityOnlineService.setAdapter(new BaseAdapter<ServiceListBean>(serviceBeans, R.layout.item_online_service) {
            @Override
            public void getView(int position, View itemView) {
                ImageView ivSericeImg = itemView.findViewById(R.id.ivServiceImg_ItemOnlineService);
                TextView tvServiceName = itemView.findViewById(R.id.tvServiceName_ItemOnlineService);
                TextView tvServiceDes = itemView.findViewById(R.id.tvServiceDes_ItemOnlineService);
                ConstraintLayout controls = itemView.findViewById(R.id.controls_ItemOnlineService);
                ServiceListBean bean = serviceBeans.get(position);

                // Starts at the QQ icon, so a label that matches none of the cases keeps the QQ
                // icon.
                int resId = R.mipmap.ic_qq;
                switch (bean.name) {
                    case "QQ客服":
                        resId = R.mipmap.ic_qq;
                        break;
                    case "微信客服":
                        resId = R.mipmap.ic_wechat;
                        break;
                    case "电话客服":
                        resId = R.mipmap.ic_phone;
                        break;
                }

                Glide.with(OnlineServiceActivity.this)
                        .load(resId)
                        .into(ivSericeImg);

                tvServiceName.setText(bean.name);
                tvServiceDes.setText(bean.des);
                // The listener captures this row's bean, so a tap acts on the number of the row it
                // belongs to.
                controls.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (bean.name) {
                            case "QQ客服":
                                showMessageDialog("您确定要跳转到QQ吗？", "取消", "确定", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The QQ number goes in the uin query parameter;
                                        // ACTION_VIEW hands the URI to whatever app handles that
                                        // scheme.
                                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + bean.number;
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                    }
                                }, null, false);
                                break;
                            case "微信客服":
                                // WeChat needs no confirmation: the number is copied to the
                                // clipboard first, and the dialog only tells the user to add it in
                                // WeChat.
                                TDevice.copyText(OnlineServiceActivity.this, bean.number);
                                showMessageDialog("客服账号复制成功，请到微信进行添加", "取消", "确定", null, null, true);
                                break;
                            case "电话客服":
                                showMessageDialog("您将会和客服进行电话沟通，确定继续吗？", "取消", "确定", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The dialer opens only after the user confirms the
                                        // dialog.
                                        TDevice.openDial(OnlineServiceActivity.this, bean.number);
                                    }
                                }, null, false);
                                break;
                        }
                    }
                });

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
