/*
 * Lists the branches of one bank in a given province and city, fetched through
 * NetWorkUtil.banksCode. Tapping a branch returns its name and code to the caller with
 * CHOOSE_BANK_RESULT_CODE. initData reads the province, city and bank name extras, sets up the
 * adapter and listeners, and then runs a first query with an empty keyword. Each later search from
 * the right-hand icon or Enter clears the list, shows a waiting dialog and refills bankList in the
 * callback. Requests are cancelled through HttpCaller.cancel(this) in onDestroy.
 */
package com.galretec.promote.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.BankResultBean;
import com.galretec.common.utils.DrawableUtil;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.promote.R;
import com.galretec.promote.databinding.ActivityDetailedBankBinding;
import com.evredor.base.adapter.BaseAdapter;
import com.evredor.base.net.HttpCaller;

import java.util.ArrayList;
import java.util.List;

import static com.galretec.promote.activity.UnionPayNumberInquiryActivity.CHOOSE_BANK_RESULT_CODE;

public class DetailedBankActivity extends KuYuBaseActivity<ActivityDetailedBankBinding> {

    /**
     * Backing list of bankAdapter. It is cleared and refilled in place, so the adapter sees the
     * new rows after notifyDataSetChanged.
     */
    private List<BankResultBean.BankInfo> bankList;
    private String province, city, name;
    private BaseAdapter<BankResultBean.BankInfo> bankAdapter;

    @Override
    public ActivityDetailedBankBinding getViewBinding() {
        return ActivityDetailedBankBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        //设置页面着色
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);

        setSimpleActionBar("联行号查询", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();

        Intent intent = getIntent();
        if (intent != null) {
            province = intent.getStringExtra("province");
            city = intent.getStringExtra("city");
            name = intent.getStringExtra("name");

            binding.tvProvinceAndCity.setText("当前位置：" + province + "/" + city);
            initAdapter();

            setListener();

            // The empty keyword is passed straight to searchBank. This skips the empty-input
            // prompt used by the listeners, so the screen opens with whatever the query returns
            // for no filter.
            searchBank("");
        }
    }

    private void initAdapter() {
        bankList = new ArrayList<>();
        bankAdapter = new BaseAdapter<BankResultBean.BankInfo>(bankList, R.layout.item_bank_layout) {

            @Override
            public void getView(int position, View mContainerView) {
                TextView tvBankName = mContainerView.findViewById(R.id.tvBankName);

                tvBankName.setText(bankList.get(position).bank_name);
                tvBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Name and code come from bankList at tap time by the row's bound
                        // position. ChooseBankActivity.onActivityResult reads them under the same
                        // two keys.
                        intent.putExtra("CHOOSE_BANK_NAME", bankList.get(position).bank_name);
                        intent.putExtra("CHOOSE_BANK_CODE", bankList.get(position).code);
                        setResult(CHOOSE_BANK_RESULT_CODE, intent);
                        finish();
                    }
                });
            }
        };

        binding.lvSearchResult.setAdapter(bankAdapter);
    }

    @Override
    public void setListener() {
        //设置点击监听
        new DrawableUtil(binding.etSearchBank, new DrawableUtil.OnDrawableListener() {

            @Override
            public void onLeft(View v, Drawable left) {
            }

            @Override
            public void onRight(View v, Drawable right) {
                // The text is trimmed, so whitespace-only input shows the prompt and sends no
                // request.
                String search_bank = binding.etSearchBank.getText().toString().trim();
                if (search_bank.isEmpty()) {
                    showMessageDialog("请输入要搜索的支行", "取消", "确定", null, null, true);
                } else {
                    searchBank(search_bank);
                }
            }
        });

        binding.etSearchBank.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-up of Enter is handled and consumed. Every other event returns
                // false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String search_bank = binding.etSearchBank.getText().toString().trim();
                    if (search_bank.isEmpty()) {
                        showMessageDialog("请输入要搜索的支行", "取消", "确定", null, null, true);
                    } else {
                        searchBank(search_bank);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void searchBank(final String search_bank) {
        TDevice.hideSoftKeyboard(this);
        // The list is emptied before the request, so old rows disappear while loading and stay
        // gone if the request fails.
        bankList.clear();
        bankAdapter.notifyDataSetChanged();
        showWaitingDialog(true);

        NetWorkUtil.banksCode(this, province, city, name, search_bank, new NetWorkUtil.banksCodeCallBack() {
            @Override
            public void succ(BankResultBean result) {
                // Both callbacks dismiss the waiting dialog before anything else.
                showWaitingDialog(false);
                // A non-empty info list is appended. An empty one leaves the list empty and shows
                // a dialog instead.
                if (result.info.size() != 0) {
                    bankList.addAll(result.info);
                    bankAdapter.notifyDataSetChanged();
                } else {
                    showMessageDialog("当前地区未查询到分行信息", "取消", "确定", null, null, true);
                }
            }

            @Override
            public void fail(Throwable throwable) {
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the network calls started from this activity, so their callbacks do not update a
        // destroyed screen.
        HttpCaller.cancel(this);
    }
}
