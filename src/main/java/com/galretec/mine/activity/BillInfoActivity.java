/*
 * Shows the details of one account entry, either a balance-change record or a withdrawal record,
 * chosen by the intent extras. initData reads the type and id, then initUi shows the matching
 * layout section and starts the requests. A balance record takes two chained requests: the first
 * loads a map from type codes to labels, and only then is the record itself fetched, so its label
 * can be looked up. A withdrawal record takes a single request. Each callback hides the waiting
 * dialog and passes status and message to processResultData, and fills views only on status
 * "0000".
 */
package com.galretec.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.galretec.common.R;
import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.CashLogInfo;
import com.galretec.common.bean.ConfigTypeBean;
import com.galretec.common.bean.MoneyLogInfoBean;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.mine.databinding.ActivityBillInfoBinding;
import com.evredor.base.net.HttpCaller;

import java.util.HashMap;
import java.util.Map;

public class BillInfoActivity extends KuYuBaseActivity<ActivityBillInfoBinding> {

    /**
     * Intent extra keys and the two type values; initUi treats TYPE_BILL as a balance record and
     * any other value as a withdrawal.
     */
    public static final String TYPE_KEY = "BillInfoActivity_KEY_TYPE";
    public static final String TYPE_ID_KEY = "BillInfoActivity_TYPE_ID_KEY";
    public static final String TYPE_BILL = "BillInfoActivity_TYPE_BILL";
    public static final String TYPE_CASH = "BillInfoActivity_TYPE_CASH";
    public String type = "";
    private String id = "";

    /**
     * Maps a record type code to its display label; the config response replaces it before
     * getMoneyLogInfo reads it.
     */
    private Map<String, String> money_type;

    @Override
    public ActivityBillInfoBinding getViewBinding() {
        return ActivityBillInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        setSimpleActionBar("账单详情", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();

        Intent intent = getIntent();
        type = intent.getStringExtra(TYPE_KEY);
        id = intent.getStringExtra(TYPE_ID_KEY);

        // Starts as an empty map so the field is set before the config response arrives.
        money_type = new HashMap<>();

        initUi();
    }

    @Override
    public void setListener() {

    }

    private void initUi() {
        // The balance section and the withdrawal section are mutually exclusive, and the status
        // line is shown only for withdrawals.
        if (type.equals(TYPE_BILL)) {
            binding.llBillTypeActivityBillInfo.setVisibility(View.VISIBLE);
            binding.llCashTypeActivityBillInfo.setVisibility(View.GONE);
            binding.tvStatusActivityBillInfo.setVisibility(View.GONE);
            // Balance records go through the config request first so that type labels are loaded.
            getConfigTypeAndMoneyLogInfo(id);
        } else {
            binding.llBillTypeActivityBillInfo.setVisibility(View.GONE);
            binding.llCashTypeActivityBillInfo.setVisibility(View.VISIBLE);
            binding.tvStatusActivityBillInfo.setVisibility(View.VISIBLE);
            getCashLogInfo(id);
        }
    }

    public void getCashLogInfo(String cash_log_id) {
        showWaitingDialog(true);
        NetWorkUtil.cashLogInfo(this, cash_log_id, new NetWorkUtil.cashLogInfoCallBack() {
            @Override
            public void succ(CashLogInfo data) {
                showWaitingDialog(false);
                processResultData(data.status, data.message);
                // Views are filled only on "0000"; other statuses leave the screen unchanged after
                // processResultData.
                if (data.status.equals("0000")) {
                    CashLogInfo.CashLog cashLog = data.info;
                    binding.tvTypeActivityBillInfo.setText("提现操作");
                    binding.tvMoneyActivityBillInfo.setText(cashLog.cash_money);
                    // Status code "0" is pending and "2" is failed, and both use the highlight
                    // colour; "1" is success, shown in grey. Any other code leaves the status text
                    // unchanged.
                    switch (cashLog.status) {
                        case "0":
                            binding.tvStatusActivityBillInfo.setText("等待审核");
                            binding.tvStatusActivityBillInfo.setTextColor(Color.parseColor("#FE7056"));
                            break;
                        case "1":
                            binding.tvStatusActivityBillInfo.setText("提现成功");
                            binding.tvStatusActivityBillInfo.setTextColor(Color.parseColor("#999999"));
                            break;
                        case "2":
                            binding.tvStatusActivityBillInfo.setText("提现失败");
                            binding.tvStatusActivityBillInfo.setTextColor(Color.parseColor("#FE7056"));
                            break;
                    }

                    // fee_money is shown as a rate with a percent sign, e.g. "0.6" becomes "0.6%".
                    binding.tvFeeMoneyActivityBillInfo.setText(cashLog.fee_money + "%");
                    binding.tvCashMoneyActivityBillInfo.setText(cashLog.cash_money);
                    // Masks the account number down to its last four characters, e.g. account
                    // ending 1234 at bank B becomes "*** *** ***1234(B)".
                    binding.tvBankActivityBillInfo.setText("*** *** ***"
                            + cashLog.bank_account.substring(cashLog.bank_account.length() - 4)
                            + "(" + cashLog.bank_name + ")");
                    binding.tvCreateTimeActivityBillInfo.setText(cashLog.create_time);
                    binding.tvInfoActivityBillInfo.setText(cashLog.info);
                }
            }

            @Override
            public void fail(Throwable e) {
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    public void getConfigTypeAndMoneyLogInfo(final String log_id) {
        showWaitingDialog(true);
        NetWorkUtil.configType(this, new NetWorkUtil.configTypeCallBack() {
            @Override
            public void succ(ConfigTypeBean data) {
                showWaitingDialog(false);
                processResultData(data.status, data.message);
                if (data.status.equals("0000")) {
                    // The label map is swapped for the server's map, and only after that is the
                    // record requested. If the config request fails, the record is never fetched.
                    money_type.clear();
                    money_type = data.info.money_type;
                    getMoneyLogInfo(log_id);
                }
            }

            @Override
            public void fail(Throwable e) {
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    public void getMoneyLogInfo(String log_id) {
        showWaitingDialog(true);
        NetWorkUtil.moneyLogInfo(this, log_id, new NetWorkUtil.moneyLogInfoCallBack() {
            @Override
            public void succ(MoneyLogInfoBean data) {
                showWaitingDialog(false);
                processResultData(data.status, data.message);
                if (data.status.equals("0000")) {
                    MoneyLogInfoBean.MoneyLogInfo info = data.info;
                    // The record's type code is looked up in the config map; a code missing from
                    // the map yields null as the text.
                    binding.tvTypeActivityBillInfo.setText(money_type.get(info.type));
                    binding.tvMoneyActivityBillInfo.setText(info.money);
                    // Balance records also show the account balance and the frozen amount after
                    // the change, each prefixed with a yuan sign.
                    binding.tvAccountMoneyActivityBillInfo.setText("¥ " + info.account_money);
                    binding.tvFreezeMoneyActivityBillInfo.setText("¥ " + info.freeze_money);
                    binding.tvCreateTimeActivityBillInfo.setText(info.create_time);
                    binding.tvInfoActivityBillInfo.setText(info.info);
                }
            }

            @Override
            public void fail(Throwable e) {
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending HTTP work keyed to this activity when it is destroyed.
        HttpCaller.cancel(this);
    }
}
