/*
 * Signs in as the agent and follows the launch through LoginActivity to MainActivity. It then
 * switches the ViewPager2 between its two pages with the bottom menu items, waiting for the mine
 * page to show the agent's name. It ends with a single back press that only shows the exit hint.
 */
package com.galretec.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.galretec.AppTestCase;
import com.galretec.mine.fragment.MineFragment;
import com.galretec.promote.activity.LoginActivity;
import com.galretec.promote.activity.MainActivity;

import org.junit.Test;

/** J10: MainActivity's two tabs and the first back press. */
public class MainShellTest extends AppTestCase {

    @Test
    public void tabsAndBackHint() {
        startApp();
        signIn(AGENT, PASSWORD);
        // LoginActivity is taken first because, with a saved token, it forwards to MainActivity.
        openStarted(LoginActivity.class);
        MainActivity main = openStarted(MainActivity.class);
        ViewPager2 pager = main.findViewById(R.id.pager_main);
        assertEquals(0, pager.getCurrentItem());

        main.findViewById(R.id.menu_mine).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        // The mine page is found through the fragment manager because ViewPager2 creates its
        // fragments itself; get() fails the test if no MineFragment exists.
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        // The name arrives from the fake server after the tab is shown, hence the wait.
        waitUntil(() -> textOf(mine).contains("张经理"));
        main.findViewById(R.id.menu_home).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());

        // One press only: a second one within 2 s would call System.exit(0).
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitForText(main, "再按一次退出程序");
        // The first press only shows the hint and leaves the activity running.
        assertFalse(main.isFinishing());
    }
}
