/*
 * Shows the user's withdrawable balance and bound bank card, checks an entered amount, and submits
 * a withdrawal after a pay-password dialog. initData loads the cash info through getCashInfo, and
 * a successful result is stored in cashInfo, which both buttons need before they act. The amount
 * field's change listener keeps cashMoney in step with the text. The submit button checks
 * cashMoney against cashInfo and then opens payDialog. When a password is entered the dialog
 * closes, and a Timer posts cashApply to the UI thread 350 ms later; onDestroy cancels that timer
 * along with pending HTTP calls.
 */
package com.galretec.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.galretec.common.R;
import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.CashInfoBean;
import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.galretec.common.utils.KeyInputUtil;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.common.widgets.MoneyView;
import com.galretec.mine.databinding.ActivityWithdrawBinding;
import com.galretec.mine.widgets.PayDialog;
import com.evredor.base.net.HttpCaller;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class WithDrawActivity extends KuYuBaseActivity<ActivityWithdrawBinding> {

    /**
     * 金额
     */
    private String cashMoney = "";

    /**
     * 可提现信息
     */
    private CashInfoBean cashInfo;

    /**
     * 支付密码dialog
     */
    private PayDialog payDialog;

    /**
     * 关闭dialog的timer
     */
    private Timer cancelDialogTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ActivityWithdrawBinding getViewBinding() {
        return ActivityWithdrawBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        setSimpleActionBar("资金结算", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();
        payDialog = new PayDialog(this, true);
        getCashInfo();
    }

    @Override
    public void setListener() {
        // Copies the full withdrawable amount into the field. It does nothing before cash info has
        // loaded, or when that amount is the string "0.00" or "0".
        binding.mbCashAllWithDrawActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                TDevice.hideSoftKeyboard(WithDrawActivity.this);
                if (cashInfo == null ||
                        cashInfo.info.can_cash_money.equals("0.00") ||
                        cashInfo.info.can_cash_money.equals("0")) {
                    return;
                }
                binding.etCashMoneyWithDrawActivity.setText(cashInfo.info.can_cash_money);
                // Places the cursor using the length of cashMoney as the position.
                binding.etCashMoneyWithDrawActivity.setSelection(cashMoney.length());
            }
        });

        binding.etCashMoneyWithDrawActivity.setMoneyChangeListener(new MoneyView.MoneyChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                cashMoney = s.toString();
            }
        });

        binding.mbCashWithDrawActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cashMoney.trim().isEmpty()) {
                    showMessageDialog("请输入提现的金额", "取消", "确定", null, null, true);
                    return;
                }
                // Amounts that parse to zero, such as "0" or "0.00", are refused here before
                // cashInfo is consulted.
                if (Float.parseFloat(cashMoney) <= 0) {
                    showMessageDialog("提现金额不能为零", "取消", "确定", null, null, true);
                    return;
                }
                // 可提现信息尚未加载成功
                if (cashInfo == null) {
                    return;
                }
                // Both sides are compared as floats, so entering 150.5 against a can_cash_money of
                // "100.00" shows the limit message.
                if (Float.parseFloat(cashMoney) > Float.parseFloat(cashInfo.info.can_cash_money)) {
                    showMessageDialog("提现金额不能大于可提现金额", "取消", "确定", null, null, true);
                    return;
                }

                // Normalises the amount to a plain decimal string, so ".5" becomes "0.5"; this
                // same string is shown in the dialog and sent to cashApply.
                final String finalMoney = BigDecimal.valueOf(Double.parseDouble(cashMoney)).toPlainString();
                payDialog.setInputListener(new KeyInputUtil.OnInputCompletedListener() {
                    @Override
                    public void completed(final String password) {
                        payDialog.dismiss();
                        if (cancelDialogTimer != null) {
                            cancelDialogTimer.cancel();
                        }
                        // TimerTask runs on the Timer's own thread, so the request is posted back
                        // with runOnUiThread because cashApply updates views.
                        cancelDialogTimer = new Timer();
                        cancelDialogTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cashApply(finalMoney, password);
                                    }
                                });
                            }
                        }, 350);
                    }
                });
                payDialog.show(finalMoney);
            }
        });

        binding.controlsCashInfoWithDrawActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithDrawActivity.this, WithDrawRecordActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Shows the waiting dialog and fetches cash info. Only status "0000" stores the bean and fills
     * the labels; any other status is passed to processResultData and leaves cashInfo unchanged.
     */
    public void getCashInfo() {
        showWaitingDialog(true);
        NetWorkUtil.cashInfo(this, new NetWorkUtil.cashInfoCallBack() {
            @Override
            public void succ(CashInfoBean bean) {
                showWaitingDialog(false);
                processResultData(bean.status, bean.message);
                if (bean.status.equals("0000")) {
                    cashInfo = bean;
                    binding.tvBankNameWithDrawActivity.setText(bean.info.bank.bankName);
                    String accountNo = bean.info.bank.accountNo;
                    // Only the last four characters of the account number are shown, so
                    // "6222000012345678" shows as "(5678)".
                    binding.tvAccountNoWithDrawActivity.setText("(" + accountNo.substring(accountNo.length() - 4) + ")");
                    // The "0.00" pattern always gives two decimals, so "1234.5" is shown as
                    // "1234.50 元".
                    DecimalFormat df = new DecimalFormat("0.00");
                    binding.tvAccountMoneyWithDrawActivity.setText(df.format(Float.parseFloat(bean.info.account_money)) + " 元");
                    binding.tvCanCashMoneyWithDrawActivity.setText(df.format(Float.parseFloat(bean.info.can_cash_money)) + " 元");
                    binding.tvCashMinMoneyWithDrawActivity.setText("注：最小提现金额" + bean.info.cash_min_money + "元/笔，个人所得税" + bean.info.cash_fee_rate + "%，由平台代扣");
                    binding.tvCashMaxMoneyWithDrawActivity.setText("该卡本次最多可转入" + bean.info.cash_max_money + "元");
                }
            }

            @Override
            public void fail(Throwable e) {
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    /**
     * Sends the normalised amount and the password. On "0000" the server's message appears in a
     * dialog; the form is not cleared and cash info is not reloaded.
     */
    public void cashApply(String amount, String cashPwd) {
        showWaitingDialog(true);
        NetWorkUtil.cashApply(this, amount, cashPwd, new UniversalCallBack() {
            @Override
            public void succ(UniversalCallBackBean bean) {
                showWaitingDialog(false);
                processResultData(bean.status, bean.message);
                if (bean.status.equals("0000")) {
                    showMessageDialog(bean.message, "取消", "确定", null, null, true);
                }
            }

            @Override
            public void fail() {
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending requests and any queued cashApply, since both end in view updates.
        HttpCaller.cancel(this);
        if (cancelDialogTimer != null) {
            cancelDialogTimer.cancel();
        }
    }
}
