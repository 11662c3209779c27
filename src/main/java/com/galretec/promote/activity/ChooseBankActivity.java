/*
 * Shows a list of bank names for one province and city, lets the user filter them by substring,
 * and opens DetailedBankActivity for the chosen name. initData reads the intent extras, then
 * builds two adapters: one over the full list and one over a result list that searchBank empties
 * and refills. The two ListViews swap visibility. Results appear after a search that finds
 * something, and the full list comes back when an edit removes text without inserting any. When
 * the detail screen replies with CHOOSE_BANK_RESULT_CODE, the chosen name and code are passed on
 * to this activity's own caller, and the activity finishes.
 */
package com.galretec.promote.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.utils.DrawableUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.promote.R;
import com.galretec.promote.databinding.ActivityChooseBankBinding;
import com.evredor.base.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.galretec.promote.activity.UnionPayNumberInquiryActivity.CHOOSE_BANK_REQUEST_CODE;
import static com.galretec.promote.activity.UnionPayNumberInquiryActivity.CHOOSE_BANK_RESULT_CODE;

public class ChooseBankActivity extends KuYuBaseActivity<ActivityChooseBankBinding> {

    /**
     * Fixed-size list from Arrays.asList over the "banks" array extra. It is only read: it is
     * bound to the main list and scanned by searchBank.
     */
    private List<String> banks;
    private String province, city;
    private BaseAdapter<String> searchResultAdapter;
    /**
     * Backing list of searchResultAdapter. It is cleared and refilled in place, so the adapter
     * keeps pointing at the same instance and notifyDataSetChanged shows the new contents.
     */
    private List<String> searchResultForAdapter;

    @Override
    public ActivityChooseBankBinding getViewBinding() {
        return ActivityChooseBankBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        //设置页面着色
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);

        setSimpleActionBar("联行号查询", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();

        Intent intent = getIntent();
        // All setup below, including the listeners, runs only when an intent is present.
        if (intent != null) {
            province = intent.getStringExtra("province");
            city = intent.getStringExtra("city");
            // Arrays.asList throws NullPointerException on a null array, so the caller must supply
            // the "banks" extra.
            banks = Arrays.asList(intent.getStringArrayExtra("banks"));

            binding.tvProvinceAndCity.setText("当前位置：" + province + "/" + city);
            initAdapter();

            // Listeners are attached after initAdapter, so any search they trigger finds
            // searchResultAdapter and its list already created.
            setListener();
        }
    }

    private void initAdapter() {
        BaseAdapter<String> baseAdapter = new BaseAdapter<String>(banks, R.layout.item_bank_layout) {

            @Override
            public void getView(int position, View mContainerView) {
                TextView tvBankName = mContainerView.findViewById(R.id.tvBankName);

                tvBankName.setText(banks.get(position));
                tvBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position this row was bound with, so the name passed on is the
                        // one shown in the row.
                        showDetailedBankActivity(province, city, banks.get(position));
                    }
                });
            }
        };

        searchResultForAdapter = new ArrayList<>();
        searchResultAdapter = new BaseAdapter<String>(searchResultForAdapter, R.layout.item_bank_layout) {

            @Override
            public void getView(int position, View mContainerView) {
                TextView tvBankName = mContainerView.findViewById(R.id.tvBankName);
                tvBankName.setText(searchResultForAdapter.get(position));
                tvBankName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name is read from the result list when the row is tapped, using the
                        // row's bound position.
                        showDetailedBankActivity(province, city, searchResultForAdapter.get(position));
                    }
                });
            }
        };

        binding.lvBankList.setAdapter(baseAdapter);
        binding.lvSearchResult.setAdapter(searchResultAdapter);
    }

    @Override
    public void setListener() {
        //设置点击监听
        new DrawableUtil(binding.etSearchBank, new DrawableUtil.OnDrawableListener() {

            @Override
            public void onLeft(View v, Drawable left) {
            }

            //点击右侧图标进行搜索
            @Override
            public void onRight(View v, Drawable right) {
                // The text is trimmed, so whitespace-only input counts as empty and shows a prompt
                // instead of searching.
                String search_bank = binding.etSearchBank.getText().toString().trim();
                if (search_bank.isEmpty()) {
                    showMessageDialog("请输入要搜索的银行", "取消", "确定", null, null, true);
                } else {
                    searchBank(search_bank);
                }
            }
        });

        binding.etSearchBank.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-up of Enter is handled and consumed. The key-down and all other
                // keys return false and fall through to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String search_bank = binding.etSearchBank.getText().toString().trim();
                    if (search_bank.isEmpty()) {
                        showMessageDialog("请输入要搜索的银行", "取消", "确定", null, null, true);
                    } else {
                        searchBank(search_bank);
                    }
                    return true;
                }
                return false;
            }
        });

        binding.etSearchBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted, so zero means a pure deletion. For
                // example, deleting one character gives before=1 and count=0, which restores the
                // full list. Typing keeps whichever list is showing.
                if (count == 0) {
                    binding.lvBankList.setVisibility(View.VISIBLE);
                    binding.lvSearchResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //搜索银行
    private void searchBank(String search_bank) {
        TDevice.hideSoftInputWindow(this);
        // Emptying the results before filtering means a search with no match leaves the result
        // list empty.
        searchResultForAdapter.clear();
        searchResultAdapter.notifyDataSetChanged();

        for (int i = 0; i < banks.size(); i++) {
            // Case-sensitive substring match: "Bank" matches "City Bank" but not "city bank".
            if (banks.get(i).contains(search_bank)) {
                searchResultForAdapter.add(banks.get(i));
            }
        }

        // When nothing matches, only a dialog is shown, and both lists keep their current
        // visibility.
        if (searchResultForAdapter.size() == 0) {
            showMessageDialog("未搜索到该银行", "取消", "确定", null, null, true);
        } else {
            binding.lvBankList.setVisibility(View.GONE);
            binding.lvSearchResult.setVisibility(View.VISIBLE);
            searchResultAdapter.notifyDataSetChanged();
        }
    }

    //跳转详情页
    public void showDetailedBankActivity(String province, String city, String name) {
        Intent intent = new Intent(this, DetailedBankActivity.class);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("name", name);
        // The shared request code lets onActivityResult recognise the reply from this launch.
        startActivityForResult(intent, CHOOSE_BANK_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a reply with the shared result code and non-null data is relayed. Backing out of
        // the detail screen leaves this screen open.
        if (requestCode == CHOOSE_BANK_REQUEST_CODE && resultCode == CHOOSE_BANK_RESULT_CODE && data != null) {
            Intent intent = new Intent();
            intent.putExtra("CHOOSE_BANK_NAME", data.getStringExtra("CHOOSE_BANK_NAME"));
            intent.putExtra("CHOOSE_BANK_CODE", data.getStringExtra("CHOOSE_BANK_CODE"));
            setResult(CHOOSE_BANK_RESULT_CODE, intent);
            finish();
        }
    }
}
