/*
 * Opens the online-service screen from the Mine tab and checks its three contact rows. The first
 * row opens a chat link after a confirmation, the second copies an account name to the clipboard,
 * and the third opens the dialer with the service number.
 */
package com.galretec.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galretec.mine.activity.OnlineServiceActivity;

import org.junit.Test;

/** J39: the customer-service contacts and what tapping each one does. */
public class ServiceTest extends MineTabCase {

    /**
     * Drains the app's started-activity queue until it reaches an intent with the given action,
     * dropping any intents started before it; the test expects such an intent to have been
     * started.
     */
    private Intent nextStarted(String action) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (!action.equals(intent.getAction())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void contactsTheServiceByQqWeChatAndPhone() {
        OnlineServiceActivity activity = openFromMine(AGENT, R.id.mbService_FragmentMine, OnlineServiceActivity.class);
        ListView list = activity.findViewById(R.id.lv_ActivityOnlineService);
        // The rows come from the server, so the test waits for all three before reading any of
        // them.
        waitUntil(() -> list.getCount() == 3);
        assertEquals("QQ客服", rowText(list, 0, R.id.tvServiceName_ItemOnlineService));
        assertEquals("点击进行沟通(需要自行添加好友)", rowText(list, 1, R.id.tvServiceDes_ItemOnlineService));
        assertEquals("点击拨打1号客服电话", rowText(list, 2, R.id.tvServiceDes_ItemOnlineService));

        View qq = row(list, 0);
        qq.findViewById(R.id.controls_ItemOnlineService).performClick();
        confirm(waitForDialog("您确定要跳转到QQ吗？"));
        // The QQ row starts an ACTION_VIEW intent only after its confirmation dialog is accepted.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800800800", nextStarted(Intent.ACTION_VIEW).getDataString());

        row(list, 1).findViewById(R.id.controls_ItemOnlineService).performClick();
        confirm(waitForDialog("客服账号复制成功，请到微信进行添加"));
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // The clipboard's first item holds the copied account name.
        assertEquals("galretec_kf", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(list, 2).findViewById(R.id.controls_ItemOnlineService).performClick();
        confirm(waitForDialog("您将会和客服进行电话沟通，确定继续吗？"));
        assertEquals("tel:400-800-8000", nextStarted(Intent.ACTION_DIAL).getDataString());
    }
}
