package com.galretec.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.galretec.AppTestCase;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.mine.fragment.MineFragment;
import com.galretec.promote.activity.AgentWebActivity;
import com.galretec.promote.activity.LoginActivity;
import com.galretec.promote.activity.MainActivity;

import org.robolectric.Robolectric;

/** Shared steps of the Mine-tab tests: sign in, open the Mine tab, press keys. */
public abstract class MineTabCase extends AppTestCase {
    protected MainActivity main;
    protected View mine;

    /** Signs in, lets LoginActivity resume the session, selects the Mine tab and waits for both member loads. */
    protected View openMine(String phone) {
        startApp();
        signIn(phone, PASSWORD);
        showMine();
        waitUntil(() -> phone.equals(UserInfoUtil.getInstance().getMemberInfoBean().info.telephone));
        return mine;
    }

    /** Signs in, opens the Mine tab and, once the agent is found approved, taps the row and opens the screen it started. */
    protected <A extends Activity> A openFromMine(String phone, int row, Class<A> type) {
        openMine(phone);
        waitUntil(() -> UserInfoUtil.getInstance().isCanUseFunc());
        click(main, row);
        return openStarted(type);
    }

    /** The WebView that AgentWebActivity's AgentWeb put into its page container. */
    protected static WebView webView(AgentWebActivity web) {
        ViewGroup parent = web.findViewById(com.galretec.promote.R.id.llWeb_ActivityAgentWeb);
        return (WebView) ((ViewGroup) parent.getChildAt(0)).getChildAt(0);
    }

    /** Resumes the saved session through LoginActivity and selects the Mine tab. */
    protected void showMine() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        main = openStarted(MainActivity.class);
        // Drops the starts still queued below MainActivity's (SplashActivity's LoginActivity).
        while (shadowOf(app).getNextStartedActivity() != null) {
            idle();
        }
        main.findViewById(com.galretec.promote.R.id.menu_mine).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
    }

    /** Presses the digits on the shuffled pay keypad (keys carry their digit as tag). */
    protected void typePayPassword(Activity activity, String digits) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        for (char c : digits.toCharArray()) {
            View key = root.findViewWithTag(String.valueOf(c));
            key.performClick();
        }
        idle();
    }
}
