/*
 * Lets the user pick a province and a city from area data fetched over the network, then opens
 * ChooseBankActivity for that area and passes the chosen bank's name and code back to its own
 * caller. initData resets the lists and starts the request. On success, setAdapter splits the
 * response into a province list and a parallel list of city lists and binds two adapters. Tapping
 * a province refills the city adapter's list in place, and tapping a city starts the bank chooser
 * for a result. onDestroy cancels HttpCaller work for this activity.
 */
package com.galretec.promote.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.BankAreasBean;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.promote.R;
import com.galretec.promote.databinding.ActivityUnionpayNumberInquiryBinding;
import com.evredor.base.adapter.BaseAdapter;
import com.evredor.base.net.HttpCaller;

import java.util.ArrayList;
import java.util.List;

public class UnionPayNumberInquiryActivity extends KuYuBaseActivity<ActivityUnionpayNumberInquiryBinding> {

    /**
     * Request code for the bank chooser, and the result code this screen both expects from it and
     * returns to its own caller; the two extra keys are read from the chooser's result and written
     * into this screen's own result.
     */
    public static final int CHOOSE_BANK_REQUEST_CODE = 1002;
    public static final int CHOOSE_BANK_RESULT_CODE = 1003;
    public static final String CHOOSE_BANK_NAME = "CHOOSE_BANK_NAME";
    public static final String CHOOSE_BANK_CODE = "CHOOSE_BANK_CODE";

    private List<BankAreasBean.BankAreaBean> bankAreaBeans;
    private String[] banks;
    /**
     * Index into cityDataForAdapter of the highlighted city; reset to 0 each time a province is
     * chosen.
     */
    private int selectedCityPosition; //选择的城市
    private BaseAdapter<String> cityAdapter;
    private List<String> province;
    /**
     * Parallel to province: citys.get(i) holds the city names of province i.
     */
    private List<List<String>> citys;
    /**
     * Passed to cityAdapter when it is built; province taps clear and refill this same list and
     * then notify the adapter.
     */
    private List<String> cityDataForAdapter;
    public String selectedProvince;
    public String selectedCity;

    @Override
    public ActivityUnionpayNumberInquiryBinding getViewBinding() {
        return ActivityUnionpayNumberInquiryBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        setSimpleActionBar("联行号查询", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();

        // Empty starting values, so the fields are non-null before the network response arrives.
        bankAreaBeans = new ArrayList<>();
        banks = new String[0];
        province = new ArrayList<>();
        citys = new ArrayList<>();
        cityDataForAdapter = new ArrayList<>();
        initBankData();
    }

    @Override
    public void setListener() {
    }

    /**
     * Shows a waiting dialog for the request and hides it on both success and failure. On success
     * the area list is replaced, not appended to, and the bank-name array is kept to pass to the
     * chooser.
     */
    private void initBankData() {
        showWaitingDialog(true);
        NetWorkUtil.banksArea(this, new NetWorkUtil.banksAreaCallBack() {
            @Override
            public void succ(BankAreasBean bean) {
                showWaitingDialog(false);
                bankAreaBeans.clear();
                bankAreaBeans.addAll(bean.info.areas);
                banks = bean.info.banks;
                setAdapter();
            }

            @Override
            public void fail(Throwable e) {
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    /**
     * Rebuilds province and citys from bankAreaBeans by position. For example, areas [A with
     * cities a1, a2; B with b1] give province [A, B] and citys [[a1, a2], [b1]]. The first
     * province and its first city start out selected.
     */
    public void setAdapter() {
        province = new ArrayList<>();
        citys = new ArrayList<>();
        for (int i = 0; i < bankAreaBeans.size(); i++) {
            BankAreasBean.BankAreaBean areaBean = bankAreaBeans.get(i);
            province.add(areaBean.province);
            List<BankAreasBean.BankCityBean> cityBeans = areaBean.citys;
            List<String> city = new ArrayList<>();
            for (int i1 = 0; i1 < cityBeans.size(); i1++) {
                city.add(cityBeans.get(i1).city);
            }
            citys.add(city);
        }
        selectedProvince = province.get(0);
        selectedCity = citys.get(0).get(0);

        BaseAdapter<String> provinceAdapter = new BaseAdapter<String>(province, R.layout.item_uniconpaynumber_province) {

            // Position of the selected province row, kept inside the adapter; only that row gets
            // the selected background and the indicator.
            int selected = 0;

            @Override
            public void getView(int position, View view) {
                TextView tvProvince = view.findViewById(R.id.tvProvince);
                ImageView ivselectedIndicator = view.findViewById(R.id.ivSelectedIndicator);
                tvProvince.setText(province.get(position));
                tvProvince.setBackgroundResource(position == selected ? R.drawable.bg_uniconpaynumber_province_selected : R.drawable.bg_uniconpaynumber_province_normal);
                ivselectedIndicator.setVisibility(position == selected ? View.VISIBLE : View.GONE);
                tvProvince.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The province adapter redraws its highlights first. Then the city list is
                        // refilled with the tapped province's cities, the city selection goes back
                        // to the first entry, and the city adapter redraws.
                        selected = position;
                        notifyDataSetChanged();
                        selectedProvince = province.get(position);
                        cityDataForAdapter.clear();
                        cityDataForAdapter.addAll(citys.get(position));
                        selectedCityPosition = 0;
                        cityAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        // A new list is made here, before cityAdapter is built from it, so the adapter and the
        // province click handler share this one instance.
        cityDataForAdapter = new ArrayList<>();
        cityDataForAdapter.addAll(citys.get(0));
        selectedCityPosition = 0;

        cityAdapter = new BaseAdapter<String>(cityDataForAdapter, R.layout.item_uniconpaynumber_city) {

            @Override
            public void getView(int position, View view) {
                TextView tvCity = view.findViewById(R.id.tvCity);
                ImageView ivselectedIndicator = view.findViewById(R.id.ivSelectedIndicator);
                tvCity.setText(cityDataForAdapter.get(position));
                ivselectedIndicator.setVisibility(selectedCityPosition == position ? View.VISIBLE : View.GONE);
                tvCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the city, then starts ChooseBankActivity with the selected
                        // province, the city and the full banks array; the answer comes back
                        // through onActivityResult.
                        selectedCityPosition = position;
                        notifyDataSetChanged();
                        selectedCity = cityDataForAdapter.get(position);
                        Intent intent = new Intent(UnionPayNumberInquiryActivity.this, ChooseBankActivity.class);
                        intent.putExtra("province", selectedProvince);
                        intent.putExtra("city", selectedCity);
                        intent.putExtra("banks", banks);
                        startActivityForResult(intent, CHOOSE_BANK_REQUEST_CODE);
                    }
                });
            }
        };

        binding.llProvince.setAdapter(provinceAdapter);
        binding.llCity.setAdapter(cityAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bank name and code are forwarded and this screen closes only when both codes match
        // and data is present. Any other result, such as backing out of the chooser, leaves this
        // screen open.
        if (requestCode == CHOOSE_BANK_REQUEST_CODE && resultCode == CHOOSE_BANK_RESULT_CODE && data != null) {
            Intent intent = new Intent();
            intent.putExtra(CHOOSE_BANK_NAME, data.getStringExtra(CHOOSE_BANK_NAME));
            intent.putExtra(CHOOSE_BANK_CODE, data.getStringExtra(CHOOSE_BANK_CODE));
            setResult(CHOOSE_BANK_RESULT_CODE, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks HttpCaller to cancel work for this activity once it is destroyed.
        HttpCaller.cancel(this);
    }
}
