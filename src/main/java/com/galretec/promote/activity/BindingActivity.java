/*
 * Hosts an account-binding flow. It reads a bind type and a union id from the launching intent and
 * then shows two pager pages, one that binds and one that registers and binds, with tab titles
 * attached through TabLayoutMediator. Public getters expose both values. bindCompleted packs them
 * with a phone and a code into a RESULT_OK result, so a caller that started this screen for result
 * receives all four keys.
 */
package com.galretec.promote.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.fragment.KuYuBaseFragment;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.promote.databinding.ActivityBindingBinding;
import com.galretec.promote.fragment.BindFragment;
import com.galretec.promote.fragment.RegisterAndBindFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evredor.base.adapter.BasePager2Adapter;
import com.evredor.base.net.HttpCaller;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.Collections;

public class BindingActivity extends KuYuBaseActivity<ActivityBindingBinding> {
    /**
     * These keys are shared by the launching intent and the result intent. The first two are read
     * on start and sent back unchanged, and the last two only appear in the result.
     */
    public static final String BIND_TYPE_KEY = "BIND_TYPE_KEY";
    public static final String BIND_UNION_ID_KEY = "BIND_UNION_ID_KEY";
    public static final String BIND_PHONE_KEY = "BIND_PHONE_KEY";
    public static final String BIND_CODE_KEY = "BIND_CODE_KEY";

    //绑定类型
    private String bindType;
    //绑定的 unionId
    private String bindUnionId;

    @Override
    public ActivityBindingBinding getViewBinding() {
        return ActivityBindingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        setSimpleActionBar("绑定账号", Color.BLACK, true, Color.WHITE);
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        setSimpleToolBarCanBack();
        Intent intent = getIntent();
        bindType = intent.getStringExtra(BIND_TYPE_KEY);
        bindUnionId = intent.getStringExtra(BIND_UNION_ID_KEY);

        // Both extras are required. If either is missing or empty, the pager is never set up and confirming
        // the dialog closes the screen.
        if (TextUtils.isEmpty(bindType) || TextUtils.isEmpty(bindUnionId)) {
            showMessageDialog("参数获取失败，请重试", "取消", "确定",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    }, null, true);
        } else {
            // With only two pages, a limit of 2 keeps both fragments attached, so neither page is
            // torn down while the other is shown.
            binding.pagerActivityBinding.setOffscreenPageLimit(2);
            setAdapter();
        }
    }

    @Override
    public void setListener() {
        //监听切换页面事件
        binding.tabActivityBinding.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //在切换的时候隐藏软键盘
                TDevice.hideSoftKeyboard(BindingActivity.this);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setAdapter() {
        ArrayList<KuYuBaseFragment> fragments = new ArrayList<>();
        // Position 0 is BindFragment and position 1 is RegisterAndBindFragment, matching the
        // indices of the titles array below.
        Collections.addAll(fragments, new BindFragment(), new RegisterAndBindFragment());

        binding.pagerActivityBinding.setAdapter(new BasePager2Adapter(this, fragments));
        String[] titles = new String[]{"绑定", "注册并绑定"};
        // attach() links the tabs to the pager. onConfigureTab indexes titles by page position, so
        // the fragment list and titles must have the same length.
        new TabLayoutMediator(binding.tabActivityBinding, binding.pagerActivityBinding,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(titles[position]);
                    }
                }).attach();
    }

    //        绑定完成后将相关参数作为结果传回并关闭页面
    public void bindCompleted(String phone, String code) {
        // The result echoes the stored bindType and bindUnionId next to the phone and code passed
        // in. finish() then hands it back to the caller.
        Intent intent = new Intent();
        intent.putExtra(BIND_TYPE_KEY, bindType);
        intent.putExtra(BIND_UNION_ID_KEY, bindUnionId);
        intent.putExtra(BIND_PHONE_KEY, phone);
        intent.putExtra(BIND_CODE_KEY, code);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    //        获取bindType
    public String getBindType() {
        // The pager, and with it the pages, only exists when initData found this and bindUnionId
        // non-empty. Otherwise it may be null.
        return bindType;
    }

    //        获取bindUnionId
    public String getBindUnionId() {
        return bindUnionId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending HTTP requests registered under this activity when the screen is
        // destroyed.
        HttpCaller.cancel(this);
    }

}
