/*
 * Shows a messages tab and a notices tab, with TabLayoutMediator linking the tab bar to a
 * ViewPager2 whose fragments come from setAdapter. Swiping is turned off, so pages change only
 * through the tabs. A caller can pass TYPE_NOTICE under NOTIFICATION_TYPE_KEY to open on the
 * notices tab.
 */
package com.galretec.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.fragment.KuYuBaseFragment;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.mine.databinding.ActivityNotificationBinding;
import com.galretec.mine.fragment.MessageFragment;
import com.galretec.mine.fragment.SystemNoticeFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evredor.base.adapter.BasePager2Adapter;

import java.util.ArrayList;
import java.util.Collections;

public class NotificationActivity extends KuYuBaseActivity<ActivityNotificationBinding> {

    /**
     * Only the value TYPE_NOTICE changes the start page. A missing extra or any other value,
     * including TYPE_MESSAGE, leaves the messages tab showing.
     */
    public static final String NOTIFICATION_TYPE_KEY = "NOTIFICATION_TYPE_KEY";
    public static final String TYPE_NOTICE = "TYPE_NOTICE";
    public static final String TYPE_MESSAGE = "TYPE_MESSAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard from opening on its own when this screen appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    public ActivityNotificationBinding getViewBinding() {
        return ActivityNotificationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        setSimpleActionBar("通知", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();

        binding.pagerMessage.setUserInputEnabled(false);
        // With two pages, a limit of 2 keeps both fragments alive while the user switches tabs.
        binding.pagerMessage.setOffscreenPageLimit(2);
        setAdapter();

        String type = getIntent().getStringExtra(NOTIFICATION_TYPE_KEY);
        if (type != null && type.equals(TYPE_NOTICE)) {
            // Index 1 is SystemNoticeFragment because of the order in setAdapter, so setAdapter
            // must run before this line.
            binding.pagerMessage.setCurrentItem(1);
        }
    }

    @Override
    public void setListener() {

    }

    private void setAdapter() {
        ArrayList<KuYuBaseFragment> fragments = new ArrayList<>();
        Collections.addAll(fragments, new MessageFragment(), new SystemNoticeFragment());
        binding.pagerMessage.setAdapter(new BasePager2Adapter(this, fragments));

        // Titles are looked up by page position, so their order must match the fragment order
        // above: messages first, then notices.
        final String[] titles = {"消息", "公告"};
        new TabLayoutMediator(binding.tabMessage, binding.pagerMessage, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        }).attach();

    }

}
