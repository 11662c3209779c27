/*
 * Covers ModifyUserPwdActivity in both of its modes. The password is reset from the login screen's
 * forgotten-password link, and changed from the mine tab while signed in. Both paths go through
 * submitNewPassword and confirmSuccess, then check the new password on the fake server.
 * forgetFormRules steps through the form's checks one failing field at a time. submitNewPassword
 * reads the SMS code the server recorded for the given phone, so that phone must already be typed
 * in or shown on the screen.
 */
package com.galretec.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galretec.AppTestCase;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.mine.activity.ModifySuccActivity;
import com.galretec.promote.activity.LoginActivity;
import com.galretec.promote.activity.MainActivity;
import com.galretec.promote.activity.ModifyUserPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J8 forgotten password, J9 password change when signed in, and the rules of ModifyUserPwdActivity. */
public class PasswordTest extends AppTestCase {

    /** Sends the code, waits for the countdown, then submits it with the new password twice. */
    private void submitNewPassword(ModifyUserPwdActivity screen, String phone, String password) {
        // Waiting for the button to switch to its countdown text ensures the send request has
        // completed, so lastSmsCode returns the code just sent.
        click(screen, R.id.btnSendSms_ActivityModifyUserPwd);
        TextView send = screen.findViewById(R.id.btnSendSms_ActivityModifyUserPwd);
        waitUntil(() -> send.getText().toString().startsWith("等待"));
        type(screen, R.id.etCode_ActivityModifyUserPwd, server.lastSmsCode(phone));
        type(screen, R.id.etPassWord_ActivityModifyUserPwd, password);
        type(screen, R.id.etConfirmPassWord_ActivityModifyUserPwd, password);
        click(screen, R.id.mbModifyPwd_ActivityModifyUserPwd);
        // The screen finishes on success, and the success screen is then taken from the started
        // activities.
        waitUntil(screen::isFinishing);
    }

    /** ModifySuccActivity (title "修改登录密码"): OK signs out and opens the login screen. */
    private void confirmSuccess() {
        ModifySuccActivity succ = openStarted(ModifySuccActivity.class);
        assertTrue(textOf(succ.getWindow().getDecorView()).contains("修改登录密码"));
        click(succ, com.galretec.mine.R.id.mbOk_ActivityModifySucc);
        openStarted(LoginActivity.class);
        // The default "x" means a missing token entry fails this check, so it proves the stored
        // token was cleared.
        assertEquals("", prefs().getSharedPreference("token", "x"));
    }

    @Test
    public void resetForgottenPassword() {
        startApp();
        LoginActivity login = openStarted(LoginActivity.class);
        click(login, R.id.mbForgetPwd_LoginActivity);
        ModifyUserPwdActivity screen = openStarted(ModifyUserPwdActivity.class);
        assertTrue(textOf(screen.getWindow().getDecorView()).contains("找回密码"));
        type(screen, R.id.etPhone_ActivityModifyUserPwd, PROMOTER);
        submitNewPassword(screen, PROMOTER, "reset123");
        confirmSuccess();
        assertTrue(server.checkPassword(PROMOTER, "reset123"));
    }

    @Test
    public void changePasswordWhenSignedIn() {
        startApp();
        signIn(AGENT, PASSWORD);
        openStarted(LoginActivity.class);
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.menu_mine);
        // The password screen shows the masked phone from the member info, so the tab must finish
        // loading it before that screen is opened.
        waitUntil(() -> !UserInfoUtil.getInstance().getMemberInfoBean().info.telephone.isEmpty());
        click(main, com.galretec.mine.R.id.controlsModifyPwd_FragmentMine);
        ModifyUserPwdActivity screen = openStarted(ModifyUserPwdActivity.class);
        String shown = textOf(screen.getWindow().getDecorView());
        // The agent's number is shown with its middle digits hidden.
        assertTrue(shown, shown.contains("修改登录密码") && shown.contains("138****0001"));
        submitNewPassword(screen, AGENT, "changed1");
        confirmSuccess();
        assertTrue(server.checkPassword(AGENT, "changed1"));
    }

    @Test
    public void forgetFormRules() {
        startApp();
        // Without TYPE_KEY the screen has no mode and finishes immediately.
        Activity noType = Robolectric.buildActivity(ModifyUserPwdActivity.class, new Intent()).setup().get();
        assertTrue(noType.isFinishing());

        ModifyUserPwdActivity screen = Robolectric.buildActivity(ModifyUserPwdActivity.class,
                new Intent().putExtra("TYPE_KEY", "TYPE_FORGER")).setup().get();
        click(screen, R.id.mbModifyPwd_ActivityModifyUserPwd);
        confirm(waitForDialog("手机号码不能为空"));
        // An eleven-digit number starting with 2 fails the format check, which runs when a code is
        // requested.
        type(screen, R.id.etPhone_ActivityModifyUserPwd, "23800000002");
        click(screen, R.id.btnSendSms_ActivityModifyUserPwd);
        confirm(waitForDialog("手机号码格式不正确，请重新输入"));
        type(screen, R.id.etPhone_ActivityModifyUserPwd, PROMOTER);
        click(screen, R.id.mbModifyPwd_ActivityModifyUserPwd);
        // With a valid phone, submitting still needs a code to have been sent first.
        confirm(waitForDialog("您还没有发送验证码"));
        click(screen, R.id.btnSendSms_ActivityModifyUserPwd);
        waitUntil(() -> server.lastSmsCode(PROMOTER) != null);
        // Picks a code that differs from the one just sent, so the server is certain to reject it
        // later.
        type(screen, R.id.etCode_ActivityModifyUserPwd, server.lastSmsCode(PROMOTER).equals("000000") ? "111111" : "000000");
        // Five characters fail the length rule, which is checked before the confirmation field is
        // compared.
        type(screen, R.id.etPassWord_ActivityModifyUserPwd, "abc12");
        click(screen, R.id.mbModifyPwd_ActivityModifyUserPwd);
        confirm(waitForDialog("密码长度要大于6位小于20位，请重新输入"));
        type(screen, R.id.etPassWord_ActivityModifyUserPwd, "reset123");
        type(screen, R.id.etConfirmPassWord_ActivityModifyUserPwd, "reset124");
        click(screen, R.id.mbModifyPwd_ActivityModifyUserPwd);
        confirm(waitForDialog("两次密码输入不一致"));
        type(screen, R.id.etConfirmPassWord_ActivityModifyUserPwd, "reset123");
        click(screen, R.id.mbModifyPwd_ActivityModifyUserPwd);
        // The wrong code is rejected only by the server, after all local checks pass, and the old
        // password must still be valid afterwards.
        confirm(waitForDialog("验证码错误"));
        assertTrue(server.checkPassword(PROMOTER, PASSWORD));
    }
}
