/*
 * Shows the user's team in one of two layouts chosen from the stored member's user_type. Codes
 * "04" and "05" get a tab bar over a two-page pager; every other code gets a single-page pager
 * without tabs. Both layouts hold MyGroupFragment pages told apart by a "0" or "1" argument.
 * initData styles the bars and toolbar and then calls initUI, which hides the unused container
 * before filling the visible one.
 */
package com.galretec.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.mine.databinding.ActivityMyGroupBinding;
import com.galretec.mine.fragment.MyGroupFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evredor.base.adapter.BasePager2Adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @describe: 我的团队
 */
public class MyGroupActivity extends KuYuBaseActivity<ActivityMyGroupBinding> {
    @Override
    public ActivityMyGroupBinding getViewBinding() {
        return ActivityMyGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard from popping up when this window takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        setSimpleActionBar("\u6211\u7684\u56e2\u961f", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();
        initUI();
    }

    public void initUI() {
        // Read fresh from the shared member info; the equals calls below need it non-null by the
        // time this screen opens.
        String user_type = UserInfoUtil.getInstance().getMemberMyBean().info.user_type;
        if(user_type.equals("04")||user_type.equals("05")){
            //04、05类型用户，使用另一套显示
            binding.ll1ActivityMyGroup.setVisibility(View.GONE);
            binding.ll2ActivityMyGroup.setVisibility(View.VISIBLE);
            initType2();
        }else{
            binding.ll1ActivityMyGroup.setVisibility(View.VISIBLE);
            binding.ll2ActivityMyGroup.setVisibility(View.GONE);
            initType1();
        }
    }

    private void initType1() {
        // Swiping is turned off, so with one page nothing else can be reached.
        binding.pager1ActivityMyGroup.setUserInputEnabled(false);
        binding.pager1ActivityMyGroup.setOffscreenPageLimit(1);
        List<MyGroupFragment> fragmentList = new ArrayList<>();
        Collections.addAll(fragmentList,new MyGroupFragment("0"));
        binding.pager1ActivityMyGroup.setAdapter(new BasePager2Adapter(this,fragmentList));
    }

    private void initType2() {
        binding.pager2ActivityMyGroup.setUserInputEnabled(false);
        // With swiping off, the second page is reached only through the tabs; a limit of 2 keeps
        // both fragments alive while switching.
        binding.pager2ActivityMyGroup.setOffscreenPageLimit(2);
        List<MyGroupFragment> fragmentList = new ArrayList<>();
        Collections.addAll(fragmentList,new MyGroupFragment("0"),new MyGroupFragment("1"));
        binding.pager2ActivityMyGroup.setAdapter(new BasePager2Adapter(this,fragmentList));
        // Indexed by tab position, so its length must match the fragment count; adding a third
        // fragment without a third title would make titles[2] throw.
        String[] titles=new String[]{"\u63a8\u5e7f\u5458","\u4ee3\u7406"};
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabActivityMyGroup, binding.pager2ActivityMyGroup, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        });
        // Creates one tab per adapter page and keeps tab and page selection in step; it must run
        // after setAdapter, since the mediator reads the adapter when attaching.
        mediator.attach();
    }

    @Override
    public void setListener() {

    }
}
