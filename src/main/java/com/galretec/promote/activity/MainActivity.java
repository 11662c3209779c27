/*
 * Hosts two tabs, HomeFragment and MineFragment, in a ViewPager2 with swiping disabled, so only
 * the bottom navigation changes page. It also starts two timers. One sends a single
 * "updateUserInfo" broadcast after one second. The other polls for the user's telephone number
 * and, once it is non-empty, sets it as the JPush alias. The back key needs two presses within two
 * seconds to end the process, and both timers are cancelled on destroy.
 */
package com.galretec.promote.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.fragment.KuYuBaseFragment;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.home.fragment.HomeFragment;
import com.galretec.mine.fragment.MineFragment;
import com.galretec.promote.R;
import com.galretec.promote.databinding.ActivityMainBinding;
import com.google.android.material.navigation.NavigationBarView;
import com.evredor.base.adapter.BasePager2Adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends KuYuBaseActivity<ActivityMainBinding> {

    private Timer timer;
    private Timer updateTime;
    private long lastBackPressTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The soft keyboard stays hidden when the window first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        //设置页面着色
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);

        // A null tint list keeps the menu icons in their own colours, so the selected and normal
        // mipmaps show as drawn.
        binding.bnvMain.setItemIconTintList(null);
        binding.pagerMain.setUserInputEnabled(false);
        // A limit of 2 covers both pages, so neither fragment is dropped when the other is shown.
        binding.pagerMain.setOffscreenPageLimit(2);

        setAdapter();
        // The listener only swaps icons on later selections, so the starting home icon is set here
        // by hand.
        binding.bnvMain.getMenu().findItem(R.id.menu_home).setIcon(R.mipmap.ic_home_selected);
        initJPush();
    }

    //设置适配器
    private void setAdapter() {
        ArrayList<KuYuBaseFragment> fragments = new ArrayList<>();
        // The order fixes the page indexes: 0 is home and 1 is mine, matching the setCurrentItem
        // calls in the listener.
        Collections.addAll(fragments, new HomeFragment(), new MineFragment());
        BasePager2Adapter basePager2Adapter = new BasePager2Adapter(this, fragments);
        binding.pagerMain.setAdapter(basePager2Adapter);
    }

    @Override
    public void setListener() {
        //设置底栏监听
        binding.bnvMain.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Every icon is reset to normal first, and then only the chosen item gets its
                // selected icon.
                resetIcon();

                switch (item.getItemId()) {
                    case R.id.menu_home:
                        item.setIcon(R.mipmap.ic_home_selected);
                        // false switches the page without a smooth-scroll animation.
                        binding.pagerMain.setCurrentItem(0, false);
                        return true;
                    case R.id.menu_mine:
                        item.setIcon(R.mipmap.ic_mine_selected);
                        binding.pagerMain.setCurrentItem(1, false);
                        return true;
                    default:
                        // Returning false leaves the current selection unchanged for unknown
                        // items.
                        return false;
                }
            }
        });
    }

    //重置底栏图标
    private void resetIcon() {
        Menu menu = binding.bnvMain.getMenu();
        menu.findItem(R.id.menu_home).setIcon(R.mipmap.ic_home_normal);
        menu.findItem(R.id.menu_mine).setIcon(R.mipmap.ic_mine_normal);
    }

    //初始化极光推送别名
    private void initJPush() {
        // Cancelling any earlier timers stops a repeat call from leaving older tasks running.
        if (timer != null) {
            timer.cancel();
        }

        if (updateTime != null) {
            updateTime.cancel();
        }

        updateTime = new Timer();
        // Runs once, 1000 ms after scheduling.
        updateTime.schedule(new TimerTask() {
            public void run() {
                // Timer runs its tasks on a background thread, so the work is posted to the main
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.setAction("com.galretec.promote.updateUserInfo");
                        sendBroadcast(intent);
                    }
                });
            }
        }, 1000);

        timer = new Timer();
        // First runs at 5000 ms, then every 2000 ms (at 5 s, 7 s, 9 s and so on) until a non-empty
        // telephone is found.
        timer.schedule(new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String alias = UserInfoUtil.getInstance().getMemberInfoBean().info.telephone;
                        if (!alias.isEmpty()) {
                            JPushInterface.resumePush(MainActivity.this);
                            // The int argument is the JPush sequence id for this alias request.
                            JPushInterface.setAlias(MainActivity.this, 3000, alias);
                            // Cancelling from inside the task stops all further polls once the
                            // alias is set.
                            timer.cancel();
                        }
                    }
                });
            }
        }, 5000, 2000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long now = System.currentTimeMillis();
            // The first press always passes because lastBackPressTime starts at 0. Presses at 0 ms
            // and 1500 ms exit. Presses at 0 ms and 2500 ms only reset the timestamp and show the
            // hint again.
            if ((now - lastBackPressTime) > 2000) {
                lastBackPressTime = now;
                showShortSnack("再按一次退出程序");
            } else {
                // System.exit ends the whole process rather than just finishing this activity.
                System.exit(0);
            }
            // The back key is always consumed, so the default back handling never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both timers so no scheduled task posts to the UI after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }

        if (updateTime != null) {
            updateTime.cancel();
        }
    }
}
