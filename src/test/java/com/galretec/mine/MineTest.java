/*
 * Checks the Mine tab summary for the agent and reloads it after a rename broadcast. A refused
 * pull-down must still end the refreshing state. Also covers an unverified promoter who is asked
 * to register and blocked from gated rows, and a merchant account that is signed out. Finally
 * copies the invite code and logs out, which clears the stored token and starts LoginActivity on a
 * cleared task.
 */
package com.galretec.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.promote.activity.LoginActivity;
import com.galretec.promote.activity.RegisterAgentActivity;

import org.junit.Test;

/** J22 (Mine summary and its gates), J23 (copy invite code), J43 (log out). */
public class MineTest extends MineTabCase {

    @Test
    public void summaryShowsMemberAndReloadsOnBroadcast() throws ReflectiveOperationException {
        openMine(AGENT);
        assertEquals("张经理", text(main, R.id.tvNickName_FragmentMine));
        assertEquals("邀请码：ZW1001", text(main, R.id.tvInviteCode_FragmentMine));
        assertEquals("省级代理", text(main, R.id.tvUserType_FragmentMine));
        assertEquals("2", text(main, R.id.tvMsgCount_FragmentMine));
        assertEquals("8650.00", text(main, R.id.tvAccountMoney_FragmentMine));
        // Team and invitee totals are compared with the server's own counts instead of fixed
        // numbers.
        assertEquals(String.valueOf(server.count("team", AGENT)), text(main, R.id.tvGroupNumber_FragmentMine));
        assertEquals(String.valueOf(server.count("invitee", AGENT)), text(main, R.id.tvPrivateDomain_FragmentMine));
        assertTrue(UserInfoUtil.getInstance().isCanUseFunc());

        // Another client renames the account; the updateUserInfo broadcast makes the tab reload.
        final boolean[] done = {false};
        // The rename is made directly through the network call, as if from another client, so the
        // tab only learns of it from the broadcast.
        NetWorkUtil.settingNickName(this, "张总监", new UniversalCallBack() {
            @Override
            public void succ(UniversalCallBackBean bean) {
                done[0] = true;
            }

            @Override
            public void fail() {
            }
        });
        // fail() never sets the flag, so only a successful rename lets this wait finish.
        waitUntil(() -> done[0]);
        // This action string must match the one the Mine tab registers for, or the nickname below
        // never changes.
        app.sendBroadcast(new Intent("com.galretec.promote.updateUserInfo"));
        waitUntil(() -> text(main, R.id.tvNickName_FragmentMine).equals("张总监"));

        // a pull-down that the server refuses (the session has expired) still ends
        waitUntil(() -> "张总监".equals(UserInfoUtil.getInstance().getMemberInfoBean().info.nickname));
        SwipeRefreshLayout swipe = main.findViewById(R.id.refresh_FragmentMine);
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads the
        // private mListener to call onRefresh() the way a real pull would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
        withExpiredSession(() -> {
            // Refreshing is set to true first, so the assertion after the block shows that the
            // listener turned it off after the refusal.
            swipe.setRefreshing(true);
            pull.onRefresh();
            waitForDialog("当前登录已失效，请重新登录");
        });
        // The spinner must stop even though the reload failed with an expired session.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void unregisteredAgentIsGatedAndAskedToRegister() {
        openMine(PROMOTER);
        // A promoter who has not finished verification is prompted on opening the tab; confirming
        // starts RegisterAgentActivity.
        confirm(waitForDialog("您当前未完成推广认证，是否前去认证？"));
        openStarted(RegisterAgentActivity.class);
        click(main, R.id.tvInviteCode_FragmentMine);
        // Copying the invite code is gated for this account and shows the cannot-use message
        // instead.
        waitForDialog(app.getString(R.string.funcCantUse));
        click(main, R.id.controlsPayPwd_FragmentMine);
        // getNextStartedActivity removes the intent it returns, so null shows that the
        // pay-password row started nothing.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void merchantAccountIsSignedOut() {
        startApp();
        // This phone belongs to a merchant account, which may not sign in here.
        signIn("13800000000", PASSWORD);
        showMine();
        confirm(waitForDialog("当前账户禁止登录推广端，请核对账户信息"));
        // Signing out leaves the stored token as an empty string, not as a removed key.
        assertEquals("", prefs().getSharedPreference("token", null));
        // The tab must not show the merchant's account type after the sign-out.
        assertFalse(textOf(mine).contains("商户账号"));
        openStarted(LoginActivity.class);
    }

    @Test
    public void copyInviteCode() {
        openMine(AGENT);
        click(main, R.id.tvInviteCode_FragmentMine);
        waitForText(main, "邀请码复制成功");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the whole label, including its prefix, not only the code.
        assertEquals("邀请码：ZW1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void logOut() {
        openMine(AGENT);
        click(main, R.id.mbLoginOut_FragmentMine);
        confirm(waitForDialog("您确定要退出登录吗？"));
        assertEquals("", prefs().getSharedPreference("token", null));
        LoginActivity login = openStarted(LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK removes the existing task, so the user cannot go back from
        // LoginActivity into the signed-in screens.
        assertTrue((login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // After logout nothing but LoginActivity was started.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
