/*
 * Drives the assisted-registration screen against the test backend. One test signs in as the
 * seeded agent, sends an SMS code to a new number, reads that code back from the server, and
 * checks that the account is created with the recorded inviter. The other test walks the form's
 * checks in the order the screen applies them. Each check taps a button and confirms the dialog it
 * must raise, so a missing or different message fails after waitUntil's ten-second limit.
 */
package com.galretec.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.galretec.AppTestCase;
import com.galretec.promote.R;
import com.galretec.promote.activity.AssistToRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** AssistToRegisterActivity (J15): an agent registers a customer with the agent's own invite code. */
public class AssistToRegisterTest extends AppTestCase {
    private static final String CUSTOMER = "13700000001";
    private AssistToRegisterActivity screen;

    /**
     * Overloads of the base class's type and click that act on the current screen; screen must be
     * set before they are called.
     */
    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Waits until the invite request has been answered (its waiting dialog is closed). */
    private void waitForInvite() {
        // Any showing dialog keeps this waiting, not only the waiting popup, so an error dialog
        // must be dismissed or confirmed first.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Taps register and confirms the dialog that must then show. */
    private void registerExpecting(String message) {
        // waitForDialog fails if the message never appears, and confirm presses the dialog's
        // positive button.
        click(R.id.mbReg_ActivityAssistToReg);
        confirm(waitForDialog(message));
    }

    @Test
    public void registersACustomerUnderTheAgent() {
        startApp();
        signIn(AGENT, PASSWORD);
        screen = Robolectric.buildActivity(AssistToRegisterActivity.class).setup().get();
        waitForInvite();
        type(R.id.etPhone_ActivityAssistToReg, CUSTOMER);
        click(R.id.mbSendSms_ActivityAssistToReg);
        TextView send = screen.findViewById(R.id.mbSendSms_ActivityAssistToReg);
        // The button's label starting with the waiting text shows that the send was answered, so
        // the server now holds the code that lastSmsCode returns.
        waitUntil(() -> send.getText().toString().startsWith("等待"));
        type(R.id.etCode_ActivityAssistToReg, server.lastSmsCode(CUSTOMER));
        type(R.id.etPassWord_ActivityAssistToReg, "newpass1");
        type(R.id.etConfirmPassWord_ActivityAssistToReg, "newpass1");
        registerExpecting("注册成功");
        assertTrue(screen.isFinishing());
        // The server must record "1001" as the inviter of the new account, taken from the invite
        // code the screen fetched.
        assertEquals("1001", server.account(CUSTOMER).get("inviter"));
        assertTrue(server.checkPassword(CUSTOMER, "newpass1"));
    }

    @Test
    public void checksTheFormBeforeRegistering() {
        startApp();
        screen = Robolectric.buildActivity(AssistToRegisterActivity.class).setup().get();
        // Signed out: the invite code is not fetched, and registering offers to fetch it again.
        waitForDialog("当前登录已失效，请重新登录").dismiss();
        click(R.id.mbReg_ActivityAssistToReg);
        Dialog retry = waitForDialog("邀请码未成功获取，您希望重试一次吗？");
        // The sign-in comes before the retry is confirmed so that the retried fetch carries a
        // valid token.
        signIn(AGENT, PASSWORD);
        confirm(retry);

        waitForInvite();
        registerExpecting("手机号码不能为空");
        // Ten digits are rejected by the format check.
        type(R.id.etPhone_ActivityAssistToReg, "1380000000");
        registerExpecting("手机号码格式不正确，请重新输入");
        // Eleven digits starting with 2 also fail, and the send button applies the same check.
        type(R.id.etPhone_ActivityAssistToReg, "23800000002");
        click(R.id.mbSendSms_ActivityAssistToReg);
        confirm(waitForDialog("手机号码格式不正确，请重新输入"));
        type(R.id.etPhone_ActivityAssistToReg, PROMOTER);
        // A number that passes the format check is refused until a send has been attempted, so
        // this check runs before the code check.
        registerExpecting("您还没有发送验证码");
        // The server refuses a code for a registered number; the send still counts as attempted.
        click(R.id.mbSendSms_ActivityAssistToReg);
        confirm(waitForDialog("该手机号已注册"));
        registerExpecting("验证码不能为空");
        // Any non-empty code passes the local checks; only the server can refuse it.
        type(R.id.etCode_ActivityAssistToReg, "000000");
        registerExpecting("密码不能为空");
        // Five characters are rejected and six are accepted at 553.
        type(R.id.etPassWord_ActivityAssistToReg, "abc12");
        registerExpecting("密码长度要大于6位小于20位，请重新输入");
        type(R.id.etPassWord_ActivityAssistToReg, "abc123");
        registerExpecting("确认密码不能为空");
        type(R.id.etConfirmPassWord_ActivityAssistToReg, "abc124");
        registerExpecting("两次密码输入不一致");
        type(R.id.etConfirmPassWord_ActivityAssistToReg, "abc123");
        // All local checks pass, so the refusal now comes from the server because the number is
        // already registered.
        registerExpecting("该手机号已注册");
    }
}
