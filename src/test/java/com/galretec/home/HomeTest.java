/*
 * Tests the home dashboard in MainActivity against the test backend. openHome signs in, lets
 * LoginActivity reuse the saved token to open MainActivity, and waits for the figures to load. The
 * figures, banner, pie chart, pull-to-refresh and shortcuts are then checked, along with the
 * offered update's download and install path and the share dialog's copy and share buttons. A last
 * account without income or approval must get equal chart slices and refusals from every gated
 * shortcut.
 */
package com.galretec.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galretec.AppTestCase;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.home.activity.ShareActivity;
import com.galretec.home.fragment.HomeFragment;
import com.galretec.mine.activity.NotificationActivity;
import com.galretec.promote.activity.AgentWebActivity;
import com.galretec.promote.activity.AssistToRegisterActivity;
import com.galretec.promote.activity.LoginActivity;
import com.galretec.promote.activity.MainActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

/** HomeFragment in MainActivity: the dashboard (J11), the update offer (J12) and the share dialog (J13). */
public class HomeTest extends AppTestCase {
    private MainActivity main;

    /** Signs in, lets LoginActivity find the saved token and open MainActivity, waits for the dashboard. */
    private View openHome(String phone) {
        // startApp queues LoginActivity's start. Once signIn has stored the token in preferences,
        // the LoginActivity opened here starts MainActivity, and openStarted skips any other
        // queued starts.
        startApp();
        signIn(phone, PASSWORD);
        openStarted(LoginActivity.class);
        main = openStarted(MainActivity.class);
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
        // The bonus field starting with the currency sign shows that the dashboard request was
        // answered.
        waitUntil(() -> text(home, R.id.tvBonusMoney_FragmentHome).startsWith("¥"));
        return home;
    }

    /** What the chart shows once its animation has run: each slice's angle, then its value labels (the centre text is a layout). */
    private static String drawn(PieChart chart) {
        // Advancing the looper's clock two seconds lets the chart's animation finish, so the arcs
        // drawn below have their final angles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        StringBuilder out = new StringBuilder();
        // Arcs come out in slice order, rounded to whole degrees, and are followed by every text
        // drawn on the canvas.
        for (int i = 0; i < shadowOf(canvas).getArcPaintHistoryCount(); i++) {
            out.append(Math.round(shadowOf(canvas).getDrawnArc(i).sweepAngle)).append("° ");
        }
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            out.append(shadowOf(canvas).getDrawnTextEvent(i).text).append('|');
        }
        return out.toString();
    }

    /**
     * Takes the next start queued on the application, so it fails if the app started a different
     * screen first or started none.
     */
    private Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Counts the dialogs Robolectric recorded as shown whose text contains the given text.
     */
    private long shownDialogs(String text) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> textOf(d.getWindow().getDecorView()).contains(text)).count();
    }

    @Test
    public void dashboardShowsFiguresChartBannerAndShortcuts() throws Exception {
        View home = openHome(AGENT);
        assertEquals("¥ 320.00", text(home, R.id.tvBonusMoney_FragmentHome));
        assertEquals("¥ 8650.00", text(home, R.id.tvAccountMoney_FragmentHome));
        assertEquals("35.20", text(home, R.id.tvPrivateDomain_FragmentHome));
        assertEquals("21.40", text(home, R.id.tvGitShop_FragmentHome));
        assertEquals("58.60", text(home, R.id.tvDirectShop_FragmentHome));
        assertEquals("42.00", text(home, R.id.tvGroup_FragmentHome));
        assertEquals("16.80", text(home, R.id.tvWeighting_FragmentHome));
        assertTrue(textOf(home).contains("推广端1.1.9版本发布"));

        Banner<?, ?> banner = home.findViewById(R.id.banner_FragmentHome);
        assertEquals(2, banner.getRealCount());
        // ViewPager2's first child is its internal RecyclerView, and the page at the current item
        // is the one that gets tapped.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        assertTrue(nextStarted(AgentWebActivity.class).getStringExtra("WEB_URL").endsWith("files/invite.html"));
        // after the banner, which the chart's animation time would turn
        PieChart chart = home.findViewById(R.id.chartEarnings_FragmentHome);
        // The five figures add up to 174.00. For example, 35.20/174 gives 20.23%, and 20.23% of
        // 360° is 72.8°, drawn as 73°. The same steps give 44°, 121°, 87° and 35°, which add up to
        // 360.
        assertEquals("73° 44° 121° 87° 35° 20.23%|12.30%|33.68%|24.14%|9.66%|", drawn(chart));

        // Pull to refresh: the listener SwipeRefreshLayout calls on a pull reloads the figures.
        SwipeRefreshLayout refresh = home.findViewById(R.id.refresh_FragmentHome);
        ((TextView) home.findViewById(R.id.tvAccountMoney_FragmentHome)).setText("");
        // SwipeRefreshLayout keeps its refresh listener in a private field, so the listener is
        // called directly instead of simulating a drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Setting the refreshing state first means the wait below ends only when the reload turns
        // it off.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        // The account field was blanked before the refresh, so seeing the amount again shows it
        // was set anew.
        assertEquals("¥ 8650.00", text(home, R.id.tvAccountMoney_FragmentHome));
        // Exactly one update offer was shown, so the reload did not show it a second time.
        assertEquals(1, shownDialogs("检测到新版本"));

        // Shortcuts open once MineFragment has found the agent approved.
        waitUntil(() -> UserInfoUtil.getInstance().isCanUseFunc());
        // Clearing the application's queue leaves only the starts that the shortcuts below
        // trigger.
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.mbQRCode_FragmentHome).performClick();
        // This shortcut's start is read from the activity's own queue, not the application's.
        assertEquals(ShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.mbAssistToRegister_FragmentHome).performClick();
        nextStarted(AssistToRegisterActivity.class);
        home.findViewById(R.id.mbSeeSystemNotice_FragmentHome).performClick();
        assertEquals("TYPE_NOTICE", nextStarted(NotificationActivity.class).getStringExtra("NOTIFICATION_TYPE_KEY"));
    }

    @Test
    public void updateDownloadsTheOfferedApkAndInstallsIt() throws Exception {
        openHome(AGENT);
        // The offer's text includes the version and its first change note.
        Dialog offer = waitForDialog("检测到新版本：1.1.9\n\n1. 首页收益展示优化");
        confirm(offer);
        // The download shows its progress in notification 1001, titled with the update text.
        assertEquals("更新应用", shadowOf(shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(1001)).getContentTitle());
        // Installs from unknown sources are not allowed yet: the app asks, the user allows in settings.
        confirm(waitForDialog("您需要授权安装权限才能安装应用，需要去设置吗？"));
        // The settings screen is opened for a result, and returning from it with installs now
        // allowed leads the app to start the installer.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        idle();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer intent points at the downloaded file. Its first two bytes, 'P' and 'K',
        // are the zip signature that an APK carries.
        File apk = new File(install.getData().getPath());
        assertEquals("promote-1.1.9.apk", apk.getName());
        byte[] bytes = Files.readAllBytes(apk.toPath());
        assertTrue(bytes.length > 0 && bytes[0] == 'P' && bytes[1] == 'K');
    }

    @Test
    public void shareDialogShowsAndCopiesTheLink() {
        View home = openHome(AGENT);
        waitUntil(() -> UserInfoUtil.getInstance().isCanUseFunc());
        home.findViewById(R.id.mbShare_FragmentHome).performClick();
        // The link is the server's invite page with the agent's invite code as its query.
        String url = server.baseUrl() + "files/invite.html?invite_code=ZW1001";
        Dialog share = waitForDialog(url);
        share.findViewById(R.id.mbCopyShareUrl_DialogShare).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        share.findViewById(R.id.mbShareToWeChat_DialogShare).performClick();
        // No WeChat or QQ package is installed in this test, so each share button only shows a
        // toast, and the dialog must stay open.
        assertEquals("您的手机未安装微信", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.mbShareWeChartMoments_DialogShare).performClick();
        assertEquals("您的手机未安装微信", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.mbShareToQQ_DialogShare).performClick();
        assertEquals("您的手机未安装QQ", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isShowing());
    }

    /** An account with no income yesterday and no approved registration. */
    @Test
    public void zeroFiguresGiveEqualSlicesAndGatedShortcutsRefuse() {
        View home = openHome("13800000004");
        PieChart chart = home.findViewById(R.id.chartEarnings_FragmentHome);
        // With every figure zero, the chart splits 360° into five equal slices of 72° each, all
        // labelled 0%.
        assertEquals("72° 72° 72° 72° 72° 0%|0%|0%|0%|0%|", drawn(chart));
        assertEquals("0.00", text(home, R.id.tvWeighting_FragmentHome));

        // This prompt shows that the approval check has finished, so the false flag checked next
        // is final.
        waitForDialog("您当前未完成推广认证");
        assertFalse(UserInfoUtil.getInstance().isCanUseFunc());
        shadowOf(app).clearNextStartedActivities();
        int[] gated = {R.id.mbShare_FragmentHome, R.id.mbQRCode_FragmentHome, R.id.mbAssistToRegister_FragmentHome,
                R.id.mbBillDetails_FragmentHome, R.id.llAccountMoney_FragmentHome};
        // Each gated control must raise the same refusal and start no screen, and confirm closes
        // it before the next tap.
        for (int id : gated) {
            home.findViewById(id).performClick();
            idle();
            confirm(waitForDialog("您的入网资料尚未审核通过，暂时无法使用该功能"));
        }
        // Both queues are checked, because shortcuts may start screens through either the
        // application or the activity.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
