/*
 * Covers messages and notices. A message is opened from the list reached through the Mine tab, and
 * opening it lowers the unread count the server keeps by one. The home screen's notice ticker is
 * also checked. Its "see all" button opens the same activity on the notice tab, and both a listed
 * notice and a ticker page open AgentWebActivity. There the HTML body that the WebView is given is
 * checked. list() and loadedNotice() read the ViewPager2 page fragments and the web view shared by
 * both tests.
 */
package com.galretec.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galretec.mine.activity.MessageActivity;
import com.galretec.mine.activity.NotificationActivity;
import com.galretec.promote.activity.AgentWebActivity;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import org.junit.Test;

/** J37 messages (list, detail, marked read) and J38 notices (list, home ticker, web detail). */
public class MessagesTest extends MineTabCase {

    /**
     * Page fragments are tagged "f" plus the position, so the notice tab is "f1". The id argument
     * picks the list inside that page, because the two tabs use different list ids.
     */
    private static ListView list(NotificationActivity activity, int position, int id) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView().findViewById(id);
    }

    /** The notice's HTML the detail screen's web view loads once getNoticeInfo answers. */
    private String loadedNotice(AgentWebActivity web) {
        WebView view = webView(web);
        // loadData is called only after the detail request answers, so the shadow's last data
        // stays null until then.
        waitUntil(() -> shadowOf(view).getLastLoadData() != null);
        return shadowOf(view).getLastLoadData().data;
    }

    @Test
    public void readsAMessage() {
        // The agent starts with 2 unread messages.
        assertEquals(2, server.count("unread", AGENT));
        NotificationActivity notification = openFromMine(AGENT, R.id.controlsMsg_FragmentMine, NotificationActivity.class);
        TabLayout tabs = notification.findViewById(R.id.tab_Message);
        assertEquals("消息", tabs.getTabAt(0).getText());
        assertEquals("公告", tabs.getTabAt(1).getText());
        // Opened from the Mine tab, the pager starts on the messages tab at index 0.
        assertEquals(0, ((ViewPager2) notification.findViewById(R.id.pager_Message)).getCurrentItem());
        waitUntil(() -> list(notification, 0, R.id.lv_Message).getCount() == 4);
        ListView messages = list(notification, 0, R.id.lv_Message);
        // Two failed load-mores on the messages tab must leave the 4 loaded rows in place.
        failLoadMoreTwice(notification.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.refresh_Message));
        assertEquals("昨日收益已到账", rowText(messages, 0, R.id.tvTitle_ItemMessage));
        assertEquals(View.VISIBLE, row(messages, 0).findViewById(R.id.tvStatus_ItemMessage).getVisibility());
        // The status marker is visible on row 0 (unread) and gone on row 2 (read).
        assertEquals(View.GONE, row(messages, 2).findViewById(R.id.tvStatus_ItemMessage).getVisibility());

        row(messages, 0).findViewById(R.id.controlsParent_ItemMessage).performClick();
        MessageActivity detail = openStarted(MessageActivity.class);
        assertEquals("昨日收益已到账", text(detail, R.id.tvTitle_ActivityMessage));
        assertEquals("您昨日的推广收益已计入账户余额，请注意查收。", text(detail, R.id.tvContent_ActivityMessage));
        assertTrue(text(detail, R.id.tvTime_ActivityMessage).endsWith("21:00:00"));
        // Opening the detail marks the message as read, so the unread count drops from 2 to 1.
        waitUntil(() -> server.count("unread", AGENT) == 1);
    }

    @Test
    public void readsNoticesFromTheListAndTheTicker() {
        startApp();
        signIn(AGENT, PASSWORD);
        // showMine is used instead of openMine because the test needs MainActivity's home page,
        // which is kept as "f0".
        showMine();
        View home = main.getSupportFragmentManager().findFragmentByTag("f0").getView();
        Banner<?, ?> ticker = home.findViewById(R.id.bannerSystemNotice_FragmentHome);
        // The ticker shows the same 4 notices that the notice list shows.
        waitUntil(() -> ticker.getRealCount() == 4);

        click(home, R.id.mbSeeSystemNotice_FragmentHome);
        NotificationActivity notification = openStarted(NotificationActivity.class);
        // Opened from the home screen, the pager starts on the notice tab at index 1.
        assertEquals(1, ((ViewPager2) notification.findViewById(R.id.pager_Message)).getCurrentItem());
        waitUntil(() -> list(notification, 1, R.id.lv_Notice).getCount() == 4);
        ListView notices = list(notification, 1, R.id.lv_Notice);
        assertEquals("推广端1.1.9版本发布", rowText(notices, 0, R.id.tvTitle_ItemSystemNotice));
        assertEquals("首页收益展示优化", rowText(notices, 0, R.id.tvContent_ItemSystemNotice));
        row(notices, 1).findViewById(R.id.ll_ItemSystemNotice).performClick();
        AgentWebActivity web = openStarted(AgentWebActivity.class);
        assertTrue(loadedNotice(web).contains("提现申请审核通过后，资金将于下一个工作日到账。"));

        // Banner wraps a ViewPager2 whose first child is its RecyclerView, so the current page's
        // view is reached through the view holder at the current item.
        RecyclerView pages = (RecyclerView) ticker.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(ticker.getViewPager2().getCurrentItem()).itemView.performClick();
        // peekNextStartedActivity does not remove the intent, so openStarted below can still take
        // it.
        Intent opened = shadowOf(app).peekNextStartedActivity();
        assertEquals("https://news.host.example/api/news/info.html", opened.getStringExtra("WEB_URL"));
        web = openStarted(AgentWebActivity.class);
        // The ticker page opens the newest notice, the same one shown in row 0 of the list.
        assertTrue(loadedNotice(web).contains("<h3>推广端1.1.9版本发布</h3>"));
    }
}
