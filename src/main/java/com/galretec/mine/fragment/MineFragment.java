/*
 * Fills the member profile screen from the network and routes taps to the feature screens.
 * initData builds the user-type label map and starts getMemberInfo. On a "0000" status that method
 * does several things in turn. It rejects accounts whose type is not 02 to 05 with a log-out
 * dialog. It records in UserInfoUtil whether features can be used, stores the bean and fills the
 * header views. Finally it chains getMemberInfo2, which stores the second member bean and may ask
 * once to turn on notifications. Several taps check UserInfoUtil's can-use flag before opening a
 * screen. A receiver is registered in setListener and unregistered in onDestroy, and a matching
 * broadcast re-runs the fetch with a waiting dialog.
 */
package com.galretec.mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.bean.MemberInfoBean;
import com.galretec.common.bean.MemberMyBean;
import com.galretec.common.fragment.KuYuBaseFragment;
import com.galretec.common.utils.GlobalDataUtil;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.NotificationUtils;
import com.galretec.common.utils.TDevice;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.mine.R;
import com.galretec.mine.activity.AccountBalanceActivity;
import com.galretec.mine.activity.MyGroupActivity;
import com.galretec.mine.activity.MyMerchantsActivity;
import com.galretec.mine.activity.MyProfileActivity;
import com.galretec.mine.activity.NotificationActivity;
import com.galretec.mine.activity.OnlineServiceActivity;
import com.galretec.mine.activity.PrivateDomainActivity;
import com.galretec.mine.activity.SetAndModifyPayPwdActivity;
import com.galretec.mine.databinding.FragmentMineBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evredor.base.net.HttpCaller;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的界面
 */
public class MineFragment extends KuYuBaseFragment<FragmentMineBinding> {

    /**
     * Maps the two-digit user_type code to its display label, for codes "00" to "05". A code
     * missing from the map makes get return null, and that null is set as the type text.
     */
    private Map<String, String> userType;

    /**
     * Created and registered in setListener and unregistered in onDestroy, so both must see the
     * same instance.
     */
    private UpdateUserInfoReceiver updateUserInfoReceiver;

    /**
     * Created in initData and used by getMemberInfo2 to check the notification permission and open
     * its settings.
     */
    private NotificationUtils notificationUtils;

    @Override
    public FragmentMineBinding getViewBinding() {
        return FragmentMineBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        userType = new HashMap();
        userType.put("00", "普通用户");
        userType.put("01", "商户");
        userType.put("02", "业务员");
        userType.put("03", "区县代理");
        userType.put("04", "城市代理");
        userType.put("05", "省级代理");
        notificationUtils = new NotificationUtils(context);
        // The first load passes false, so no waiting dialog; only the broadcast path passes true.
        getMemberInfo(false);
    }

    @Override
    public void setListener() {
        updateUserInfoReceiver = new UpdateUserInfoReceiver();
        IntentFilter intentFilter = new IntentFilter(UpdateUserInfoReceiver.UpdateUserInfoReceiverAction);
        // Registered on the fragment's context here; onDestroy unregisters this same object.
        context.registerReceiver(updateUserInfoReceiver, intentFilter);

        // The listener is attached after registration. onReceive checks for null, so a broadcast
        // arriving in between would be ignored.
        updateUserInfoReceiver.setUpdateUserInfoListener(new UpdateUserInfoReceiver.UpdateUserInfoListener() {
            @Override
            public void needUpdate() {
                getMemberInfo(true);
            }
        });

        binding.refreshFragmentMine.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe refresh fetches without a dialog. Every callback path of getMemberInfo
                // and getMemberInfo2 calls setRefreshing(false), which ends the spinner.
                getMemberInfo(false);
            }
        });

        binding.ivUserPicFragmentMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, MyProfileActivity.class));
            }
        });

        binding.tvInviteCodeFragmentMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The can-use flag comes from getMemberInfo, set false when is_agent is "0" and
                // true otherwise. The copied text is the view's full trimmed text, so it includes
                // the label prefix set there.
                if (UserInfoUtil.getInstance().isCanUseFunc()) {
                    TDevice.copyText(context, binding.tvInviteCodeFragmentMine.getText().toString().trim());
                    showShortSnack("邀请码复制成功");
                } else {
                    // When features are locked, shows the funcCantUse dialog with no confirm or
                    // cancel action; every guarded tap below uses this same branch.
                    showMessageDialog(getString(R.string.funcCantUse), "取消", "确定", null, null, true);
                }
            }
        });

        binding.llAccountMoneyFragmentMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtil.getInstance().isCanUseFunc()) {
                    startActivity(new Intent(context, AccountBalanceActivity.class));
                } else {
                    showMessageDialog(getString(R.string.funcCantUse), "取消", "确定", null, null, true);
                }
            }
        });

        binding.llGroupNumberFragmentMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtil.getInstance().isCanUseFunc()) {
                    // The group-number row and the my-group button below both open MyGroupActivity
                    // behind the same check.
                    startActivity(new Intent(context, MyGroupActivity.class));
                } else {
                    showMessageDialog(getString(R.string.funcCantUse), "取消", "确定", null, null, true);
                }
            }
        });

        binding.llPrivateDomainFragmentMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtil.getInstance().isCanUseFunc()) {
                    startActivity(new Intent(context, PrivateDomainActivity.class));
                } else {
                    showMessageDialog(getString(R.string.funcCantUse), "取消", "确定", null, null, true);
                }
            }
        });

        binding.mbMyShopFragmentMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtil.getInstance().isCanUseFunc()) {
                    startActivity(new Intent(context, MyMerchantsActivity.class));
                } else {
                    showMessageDialog(getString(R.string.funcCantUse), "取消", "确定", null, null, true);
                }
            }
        });

        binding.mbMyGroupFragmentMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtil.getInstance().isCanUseFunc()) {
                    startActivity(new Intent(context, MyGroupActivity.class));
                } else {
                    showMessageDialog(getString(R.string.funcCantUse), "取消", "确定", null, null, true);
                }
            }
        });
        
        binding.mbRegisterInfoFragmentMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agent registration route with no can-use check. This is the same route
                // the prompt in getMemberInfo offers when is_agent is "0".
                ARouter.getInstance()
                        .build("/app/activity/RegisterAgentActivity")
                        .navigation();
            }
        });

        binding.mbServiceFragmentMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, OnlineServiceActivity.class));
            }
        });

        binding.controlsMsgFragmentMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, NotificationActivity.class));
            }
        });

        binding.controlsPayPwdFragmentMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtil.getInstance().isCanUseFunc()) {
                    Intent intent = new Intent(context, SetAndModifyPayPwdActivity.class);
                    // Reads paypass from the MemberInfoBean stored by getMemberInfo2. "1" opens
                    // the screen in modify mode, and any other value opens set mode.
                    if (UserInfoUtil.getInstance().getMemberInfoBean().info.paypass.equals("1")) {
                        // 修改支付密码
                        intent.putExtra(SetAndModifyPayPwdActivity.TYPE_KEY, SetAndModifyPayPwdActivity.TYPE_MODIFY_PWD);
                    } else {
                        // 设置支付密码
                        intent.putExtra(SetAndModifyPayPwdActivity.TYPE_KEY, SetAndModifyPayPwdActivity.TYPE_SET_PWD);
                    }
                    startActivity(intent);
                } else {
                    showMessageDialog(getString(R.string.funcCantUse), "取消", "确定", null, null, true);
                }
            }
        });

        binding.controlsModifyPwdFragmentMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login-password screen is reached by route path, with TYPE_KEY passed as the
                // string "TYPE_MODIFY" rather than a constant.
                ARouter.getInstance()
                        .build("/app/activity/ModifyUserPwdActivity")
                        .withString("TYPE_KEY", "TYPE_MODIFY")
                        .navigation();
            }
        });

        binding.controlsAboutUsFragmentMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/app/activity/AboutUsActivity")
                        .navigation();
            }
        });

        binding.mbLoginOutFragmentMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog("您确定要退出登录吗？", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // loginOut runs before the login route opens. The clear-top and clear-task
                        // flags are added to that navigation.
                        loginOut();
                        ARouter.getInstance()
                                .build("/app/activity/LoginActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation();
                    }
                }, null, false);
            }
        });

    }

    /**
     * 获取用户信息
     * */
    public void getMemberInfo(boolean showDialog) {
        // showDialog is carried into getMemberInfo2, so the chained request uses the same dialog
        // choice.
        showWaitingDialog(showDialog);
        NetWorkUtil.getMemberInfo(this, new NetWorkUtil.getMemberInfoCallBack() {
            @Override
            public void succ(MemberMyBean bean) {
                showWaitingDialog(false);
                processResultData(bean.status, bean.message);
                if (bean.status.equals("0000")) {
                    // Only types 02 to 05 pass. For example, "00", "01" or any code outside the
                    // list leaves isCan false.
                    List<String> agentType = Arrays.asList("02", "03", "04", "05");
                    boolean isCan = false;
                    for (String type : agentType) {
                        if (type.equals(bean.info.user_type)) {
                            isCan = true;
                            break;
                        }
                    }

                    if (!isCan) {
                        // Confirming does the same log-out and login navigation as the log-out
                        // button.
                        showMessageDialog("当前账户禁止登录推广端，请核对账户信息", "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                loginOut();
                                ARouter.getInstance()
                                        .build("/app/activity/LoginActivity")
                                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        .navigation();
                            }
                        }, null, true);
                        // Returning here also skips getMemberInfo2, storing the member data and
                        // filling the views, so the pull-down ends here.
                        binding.refreshFragmentMine.setRefreshing(false);
                        return;
                    }

                    // is_agent "0" locks features and any other value unlocks them. The
                    // registration prompt shows at most once while the GlobalDataUtil flag stays
                    // set, because the flag is set right after showing it, whichever button the
                    // user picks.
                    if (bean.info.is_agent.equals("0")) {
                        if (!GlobalDataUtil.getInstance().isJumpToAgentActivity()) {
                            showMessageDialog("您当前未完成推广认证，是否前去认证？", "取消", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    ARouter.getInstance()
                                            .build("/app/activity/RegisterAgentActivity")
                                            .navigation();
                                }
                            }, null, false);
                            GlobalDataUtil.getInstance().setJumpToAgentActivity(true);
                        }
                        UserInfoUtil.getInstance().setCanUseFunc(false);
                    } else {
                        UserInfoUtil.getInstance().setCanUseFunc(true);
                    }

                    // Stored whether features were locked or not, before the views are filled.
                    UserInfoUtil.getInstance().setMemberMyBean(bean);

                    // Glide loads the avatar URL and crops it to a circle.
                    Glide.with(context)
                            .load(bean.info.userpic)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(binding.ivUserPicFragmentMine);
                    binding.tvNickNameFragmentMine.setText(bean.info.nickname);
                    binding.tvInviteCodeFragmentMine.setText("邀请码："+bean.info.invite_code);
                    binding.tvUserTypeFragmentMine.setText(userType.get(bean.info.user_type));
                    // msg_count is parsed as an int. A value of 100 or more shows "99+", so "150"
                    // gives "99+" while "42" shows as is. Only the exact string "0" hides the
                    // badge.
                    binding.tvMsgCountFragmentMine.setText(Integer.parseInt(bean.info.msg_count) >= 100 ? "99+" : bean.info.msg_count);
                    binding.tvMsgCountFragmentMine.setVisibility(bean.info.msg_count.equals("0") ? View.GONE : View.VISIBLE);
                    binding.tvAccountMoneyFragmentMine.setText(bean.info.account_money);
                    binding.tvGroupNumberFragmentMine.setText(bean.info.group_member);
                    binding.tvPrivateDomainFragmentMine.setText(bean.info.private_domain_traffic);
                    // The second fetch is chained only after a "0000" response from an allowed
                    // type; its callbacks end the swipe refresh.
                    getMemberInfo2(showDialog);
                } else {
                    // Any other status only ends the swipe refresh. The views and stored data keep
                    // their previous values.
                    binding.refreshFragmentMine.setRefreshing(false);
                }
            }

            @Override
            public void fail(Throwable error) {
                showWaitingDialog(false);
                binding.refreshFragmentMine.setRefreshing(false);
                // The isAdded check guards getString, which needs an attached fragment.
                if (isAdded()) showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    /**
     * 获取用户信息(2)
     * */
    private void getMemberInfo2(boolean showDialog) {
        // Shows the dialog again for the second request, since getMemberInfo's callback hid it
        // just before.
        showWaitingDialog(showDialog);
        NetWorkUtil.getMemberInfo2(this, new NetWorkUtil.getMemberInfo2CallBack() {
            @Override
            public void succ(MemberInfoBean bean) {
                showWaitingDialog(false);
                // The refresh ends as soon as a response arrives, before its status is checked.
                binding.refreshFragmentMine.setRefreshing(false);
                processResultData(bean.status, bean.message);
                if (bean.status.equals("0000")) {
                    // Any other status keeps the previously stored MemberInfoBean. The
                    // notification check below runs either way.
                    UserInfoUtil.getInstance().setMemberInfoBean(bean);
                }

                // Asks at most once while the GlobalDataUtil flag stays set, because the flag is
                // set right after the dialog is shown, whatever the user picks.
                if (!notificationUtils.areNotificationsEnabled(context) &&
                        !GlobalDataUtil.getInstance().isShowOpenNotificationDialog())
                {
                    showMessageDialog("检测到您未开启通知权限，" +
                            "为避免影响您接收重要通知，" +
                            "推荐您进行开启，需要去开启吗？", "暂不开启", "去开启", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            notificationUtils.gotoNotificationSetting();
                        }
                    }, null, false);
                    GlobalDataUtil.getInstance().setShowOpenNotificationDialog(true);
                }

            }

            @Override
            public void fail(Throwable error) {
                showWaitingDialog(false);
                binding.refreshFragmentMine.setRefreshing(false);
                if (isAdded()) showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the fragment, the object given to each NetWorkUtil call, to HttpCaller.cancel.
        // Then it drops the receiver registered in setListener.
        HttpCaller.cancel(this);
        context.unregisterReceiver(updateUserInfoReceiver);
    }


    /**
     * 刷新用户信息广播
     */
    public static class UpdateUserInfoReceiver extends BroadcastReceiver {

        /**
         * Action a broadcast must carry for this receiver's filter and for onReceive to call the
         * listener.
         */
        public static final String UpdateUserInfoReceiverAction = "com.galretec.promote.updateUserInfo";

        /**
         * Null until setUpdateUserInfoListener is called; onReceive skips the callback while it is
         * null.
         */
        private UpdateUserInfoListener listener;

        public UpdateUserInfoReceiver() {
        }

        /**
         * 广播接收者回调接口
         */
        public interface UpdateUserInfoListener {
            void needUpdate();
        }

        /**
         * 由外部调用设置广播所用的回调接口
         * @param listener 回调
         */
        public void setUpdateUserInfoListener(UpdateUserInfoListener listener) {
            this.listener = listener;
        }

        /**
         * 广播接收
         * @param context Android上下文
         * @param intent Android意图
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than the update action is ignored. intent.getAction() is compared
            // against the constant, so the intent must carry an action.
            if (intent.getAction().equals(UpdateUserInfoReceiverAction)) {
                if (listener != null) {
                    listener.needUpdate();
                }
            }
        }
    }
}
