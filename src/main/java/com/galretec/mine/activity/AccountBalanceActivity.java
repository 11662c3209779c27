/*
 * Shows the account balance screen and its recent money records. initData builds the status bar,
 * toolbar and empty holders, then starts two chained requests: first the fund-type config, which
 * fills the type-to-label map, and on success the member money request, which fills the balance,
 * the withdrawable amount, a progress ratio and the record list. The record list is the one the
 * list adapter renders, so rows are labelled through the map from the first request. Clicks open
 * the bill details route, the withdraw flow or the pay-password setup, and each record row opens
 * its own detail screen.
 */
package com.galretec.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.ConfigTypeBean;
import com.galretec.common.bean.MemberMoneyBean;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.mine.R;
import com.galretec.mine.databinding.ActivityAccountBalanceBinding;
import com.evredor.base.adapter.BaseAdapter;
import com.evredor.base.net.HttpCaller;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountBalanceActivity extends KuYuBaseActivity<ActivityAccountBalanceBinding> {

    private BaseAdapter<MemberMoneyBean.MemberMoneyLog> baseAdapter;
    /**
     * The adapter holds this same list instance, so getMemberMoney appends to it instead of
     * replacing it; a new list would leave the adapter showing the old one.
     */
    private List<MemberMoneyBean.MemberMoneyLog> memberMoneyLogs;
    /**
     * Maps a record's type code to its display label; the config callback replaces it with the
     * server's map.
     */
    private Map<String, String> money_type;
    /**
     * Rebuilt from money_type's values, in key-set iteration order, each time the config request
     * succeeds.
     */
    private List<Object> typeDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public ActivityAccountBalanceBinding getViewBinding() {
        return ActivityAccountBalanceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);

        setSimpleActionBar("账户余额", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();

        money_type = new HashMap<>();
        typeDes = new ArrayList<>();
        memberMoneyLogs = new ArrayList<>();

        // The request chain starts before setAdapter runs, and getMemberMoney's callback calls
        // notifyDataSetChanged on baseAdapter, so setAdapter must stay in this method.
        getConfigTypeAndMemberMoney();

        setAdapter();
    }

    @Override
    public void setListener() {
        binding.llBillDetailsActivityAccountBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/mine/activity/BillDetailsActivity").navigation();
            }
        });

        binding.mbSettleActivityAccountBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断 用户 是否设置了支付密码  ,  没有，去设置 、、 有 直接提现
                if (UserInfoUtil.getInstance().getMemberInfoBean().info.paypass.equals("0")) {
                    // Confirming opens SetAndModifyPayPwdActivity in set-password mode; cancel
                    // uses a null listener and only closes the dialog.
                    showMessageDialog("您当前还未设置支付密码，需要去设置吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(AccountBalanceActivity.this, SetAndModifyPayPwdActivity.class);
                            intent.putExtra(SetAndModifyPayPwdActivity.TYPE_KEY, SetAndModifyPayPwdActivity.TYPE_SET_PWD);
                            startActivity(intent);
                        }
                    },null, false);
                }else {
                    // With a pay password set, withdrawal opens directly, with no extras.
                    Intent intent = new Intent(AccountBalanceActivity.this,WithDrawActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void setAdapter() {
        baseAdapter = new BaseAdapter<MemberMoneyBean.MemberMoneyLog>(memberMoneyLogs, R.layout.item_bill_details) {
            @Override
            public void getView(int position, View itemView) {
                TextView tvType_ItemBill = itemView.findViewById(R.id.tvType_ItemBill);
                TextView tvCreateTime_ItemBill = itemView.findViewById(R.id.tvCreateTime_ItemBill);
                TextView tvMoney_ItemBill = itemView.findViewById(R.id.tvMoney_ItemBill);

                MemberMoneyBean.MemberMoneyLog bean = memberMoneyLogs.get(position);

                // A type code missing from money_type gives a null label, so the type text is
                // empty.
                tvType_ItemBill.setText(money_type.get(bean.type));
                tvCreateTime_ItemBill.setText(bean.create_time);
                tvMoney_ItemBill.setText(bean.money);
                // Records with prefix "1" show their amount in blue (#3D58FF); every other prefix
                // shows dark gray (#333333).
                tvMoney_ItemBill.setTextColor(Color.parseColor(bean.prefix.equals("1") ? "#3D58FF" : "#333333"));

                //跳入BillInfoActivity 查看该记录详情
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AccountBalanceActivity.this, BillInfoActivity.class);
                        intent.putExtra("BillInfoActivity_KEY_TYPE", "BillInfoActivity_TYPE_BILL");
                        // Passes the record id so BillInfoActivity, opened in bill mode, can load
                        // this record.
                        intent.putExtra("BillInfoActivity_TYPE_ID_KEY", bean.id); //该订单id
                        startActivity(intent);
                    }
                });
            }
        };
        binding.lvActivityAccountBalance.setAdapter(baseAdapter);
    }


    /**
     * 获取资金类型配置，再获取钱包钱数以及可提现钱数
     */
    public void getConfigTypeAndMemberMoney() {

        showWaitingDialog(true);

        //首先获取 资金类型配置
        NetWorkUtil.configType(this, new NetWorkUtil.configTypeCallBack() {
            @Override
            public void succ(ConfigTypeBean result) {
                showWaitingDialog(false);
                // processResultData gets the status and message for every reply; only status
                // "0000" goes on to update state.
                processResultData(result.status, result.message);
                if (result.status.equals("0000")) {
                    // Empties the old map object before the field is moved to the server's map.
                    money_type.clear();
                    money_type = result.info.money_type;

                    typeDes.clear();
                    for (String key : money_type.keySet()) {
                        typeDes.add(money_type.get(key));
                    }

                    //获取用户账户钱数，及近期记录
                    getMemberMoney();
                }
            }

            @Override
            public void fail(Throwable throwable) {
                showWaitingDialog(false);
                // A network failure at this step ends the chain, and getMemberMoney is not called.
                showShortSnack(getString(com.galretec.common.R.string.netWorkConnectFail));
            }
        });
    }

    /**
     * 获取用户账户钱数，及近期记录
     */
    public void getMemberMoney() {
        showWaitingDialog(true);
        NetWorkUtil.memberMoney(this, new NetWorkUtil.memberMoneyCallBack() {
            @Override
            public void succ(MemberMoneyBean result) {
                showWaitingDialog(false);
                processResultData(result.status, result.message);
                if (result.status.equals("0000")) {

                    String account_money = result.info.account_money;//账户钱数
                    String can_cash_money = result.info.can_cash_money;//可提现钱数

                    binding.tvAccountMoneyActivityAccountBalance.setText(account_money);
                    // Both amounts arrive as strings and must parse as floats; the balance text is
                    // set before parsing.
                    float accountMoney = Float.parseFloat(account_money);
                    float canCaseMoney = Float.parseFloat(can_cash_money);
                    //可提现钱数占账户钱数的百分比
                    binding.progressActivityAccountBalance.setProgress((int) ((canCaseMoney / accountMoney) * 100), 1000);

                    binding.tvCanCashMoneyActivityAccountBalance.setText("可提现金额" + result.info.can_cash_money + "元");

                    // Records are appended, so each successful call adds its records after any
                    // already in the list.
                    memberMoneyLogs.addAll(result.info.log);
                    baseAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(Throwable throwable) {
                showWaitingDialog(false);
                showShortSnack(getString(com.galretec.common.R.string.netWorkConnectFail));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes this activity to HttpCaller.cancel after the base teardown, since the callbacks
        // above write to binding and the adapter of this activity.
        HttpCaller.cancel(this);
    }
}
