/*
 * Covers the entry screens against the fake server. SplashActivity shows a consent dialog, and a
 * saved token skips the login form. It also tests password and SMS login, WeChat and QQ login of
 * an unbound id, and the bind and register-and-bind forms of BindingActivity with their checks.
 * Social logins need install() of the client package first; otherwise the login screen only
 * reports that the app is missing. Screens opened for result are built from the captured Intent
 * and answered with returnResult. Sign-out is simulated by clearing the stored token.
 */
package com.galretec.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.galretec.AppTestCase;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.promote.activity.BindingActivity;
import com.galretec.promote.activity.LoginActivity;
import com.galretec.promote.activity.MainActivity;
import com.galretec.promote.activity.SplashActivity;
import com.galretec.promote.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J1-J7: consent, session resume, the four ways to sign in, and binding a WeChat/QQ id. */
public class SignInTest extends AppTestCase {

    /** The shown popup with exactly this message, confirmed, so the next check starts clean. */
    private void expectDialog(String message) {
        confirm(waitForDialog(message));
    }

    /**
     * Runs the normal start and returns the LoginActivity it leads to, for tests that begin at the
     * form.
     */
    private LoginActivity openLogin() {
        startApp();
        return openStarted(LoginActivity.class);
    }

    @Test
    public void consentAgreeOpensLogin() {
        // Without startApp the first-run consent dialog is the latest dialog shown.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.mbAgree_DialogAgreement).performClick();
        idle();
        // Agreeing stores isFirstRun as false; the default true means a missing value fails the
        // check.
        assertEquals(false, prefs().getSharedPreference("isFirstRun", true));
        LoginActivity login = openStarted(LoginActivity.class);
        assertTrue(textOf(login.getWindow().getDecorView()).contains("布扣推广端"));
    }

    @Test
    public void consentRefusedTwiceFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.mbRefuse_DialogAgreement).performClick();
        idle();
        // Refusing first shows a confirmation, and its negative button closes the app.
        AlertDialog refuse = (AlertDialog) waitForDialog("若您不同意本隐私政策，很遗憾我们将无法为您提供服务。");
        refuse.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
        // After the refusal isFirstRun is still unset or true, and no further activity was
        // started.
        assertEquals(true, prefs().getSharedPreference("isFirstRun", true));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void savedTokenSkipsLoginForm() {
        // Signing in before the app starts leaves a saved token, so LoginActivity finishes itself
        // and MainActivity opens.
        signIn(AGENT, PASSWORD);
        LoginActivity login = openLogin();
        assertTrue(login.isFinishing());
        openStarted(MainActivity.class);
    }

    @Test
    public void passwordLogin() {
        LoginActivity login = openLogin();
        type(login, R.id.etPhone_LoginActivity, AGENT);
        // In the default mode the code field takes the password.
        type(login, R.id.etCode_LoginActivity, PASSWORD);
        click(login, R.id.mbLogin_LoginActivity);
        waitUntil(login::isFinishing);
        assertFalse(((String) prefs().getSharedPreference("token", "")).isEmpty());
        openStarted(MainActivity.class);
    }

    @Test
    public void smsLoginWithCountdown() {
        LoginActivity login = openLogin();
        // This switches to SMS mode, where the same code field takes the SMS code.
        click(login, R.id.btnChangeLoginType_LoginActivity);
        TextView send = login.findViewById(R.id.btnSendSms_LoginActivity);
        type(login, R.id.etPhone_LoginActivity, PROMOTER);
        // The send button is enabled once a phone number is entered.
        assertTrue(send.isEnabled());
        click(login, R.id.btnSendSms_LoginActivity);
        waitUntil(() -> send.getText().toString().startsWith("等待"));
        assertFalse(send.isEnabled());
        // Advancing the looper by 60 s runs the whole countdown, after which the button shows its
        // label again and is re-enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isEnabled());
        type(login, R.id.etCode_LoginActivity, server.lastSmsCode(PROMOTER));
        click(login, R.id.mbLogin_LoginActivity);
        waitUntil(login::isFinishing);
        openStarted(MainActivity.class);
    }

    /** A SendAuth answer the way WeChat hands it to WXEntryActivity (see WXApiImplV10.handleIntent). */
    private static Intent weChatAnswer(String code) {
        // The response is written into extras with toBundle, and the message fields are added next
        // to it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        int sdkVersion = 0x27000D00;
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"));
    }

    @Test
    public void weChatLoginOfUnboundIdAsksToBind() {
        // The WeChat client must appear installed; otherwise the button only shows the
        // not-installed hint checked in loginFormRules.
        install("com.tencent.mm");
        LoginActivity login = openLogin();
        click(login, R.id.btnWeChatLogin);
        // The fake server resolves the code "new" to an id with no bound phone, which is passed on
        // as wx_new.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("new")).setup().get();
        waitUntil(entry::isFinishing);
        confirm(waitForDialog("您当前还未绑定手机号码，需要进行绑定吗？"));
        // Confirming the dialog opens BindingActivity for result, carrying the login type and the
        // id.
        Intent bind = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("wechat", bind.getStringExtra("BIND_TYPE_KEY"));
        assertEquals("wx_new", bind.getStringExtra("BIND_UNION_ID_KEY"));
    }

    @Test
    public void qqLoginThenBindToExistingAccountThenSignInAgain() {
        install("com.tencent.mobileqq");
        LoginActivity login = openLogin();
        click(login, R.id.btnQQLogin);
        // QQ needs no answer screen here: the unbound dialog appears directly after the tap.
        confirm(waitForDialog("您当前还未绑定手机号码，需要进行绑定吗？"));
        ShadowActivity.IntentForResult opened = shadowOf(login).getNextStartedActivityForResult();
        String unionId = opened.intent.getStringExtra("BIND_UNION_ID_KEY");
        assertEquals("qq", opened.intent.getStringExtra("BIND_TYPE_KEY"));

        // Built from the captured Intent, so the screen receives the type and id the login screen
        // sent.
        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class, opened.intent).setup().get();
        idle();
        type(binding, R.id.etPhone_FragmentBind, PROMOTER);
        type(binding, R.id.etCode_FragmentBind, PASSWORD);
        // Binding to an existing account uses that account's phone and password.
        click(binding, R.id.mbBind_FragmentBind);
        waitUntil(binding::isFinishing);
        assertEquals(unionId, server.account(PROMOTER).get("qq_openid"));
        // Handing the binding result back finishes the login screen and opens MainActivity.
        returnResult(login, opened, binding);
        assertTrue(login.isFinishing());
        openStarted(MainActivity.class);

        // Signed out (the token cleared), the same QQ user now signs straight in.
        prefs().put("token", "");
        LoginActivity again = openLogin();
        click(again, R.id.btnQQLogin);
        waitUntil(again::isFinishing);
        openStarted(MainActivity.class);
    }

    /**
     * Opens BindingActivity directly with the given type and id, after the normal start.
     */
    private BindingActivity openBinding(String type, String unionId) {
        startApp();
        Intent intent = new Intent(app, BindingActivity.class)
                .putExtra("BIND_TYPE_KEY", type).putExtra("BIND_UNION_ID_KEY", unionId);
        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class, intent).setup().get();
        idle();
        return binding;
    }

    @Test
    public void registerAndBind() {
        BindingActivity binding = openBinding("wechat", "wx_fresh");
        String phone = "13700000077";
        // A number the server has no account for, so registration can create it.
        type(binding, R.id.etPhone_FragmentRegister, phone);
        click(binding, R.id.btnSendSms_FragmentRegister);
        waitUntil(() -> server.lastSmsCode(phone) != null);
        type(binding, R.id.etCode_FragmentRegister, server.lastSmsCode(phone));
        type(binding, R.id.etPassWord_FragmentRegister, "newpass1");
        type(binding, R.id.etConfirmPassWord_FragmentRegister, "newpass1");
        // The agreement box must be ticked, or registration stops at the protocol prompt.
        click(binding, R.id.rbProtocol);
        click(binding, R.id.mbRegAndBind_FragmentRegister);
        waitUntil(binding::isFinishing);
        // On success the screen reports OK with the registered phone in its result.
        assertEquals(Activity.RESULT_OK, shadowOf(binding).getResultCode());
        assertEquals(phone, shadowOf(binding).getResultIntent().getStringExtra("BIND_PHONE_KEY"));
        assertEquals("wx_fresh", server.account(phone).get("wechat_openid"));
        assertTrue(server.checkPassword(phone, "newpass1"));
        // Registering also signs in, so a token is now held.
        assertFalse(UserInfoUtil.getInstance().getToken().isEmpty());
    }

    @Test
    public void loginFormRules() {
        LoginActivity login = openLogin();
        // Each click stops at the first failing check, and the dialog is confirmed so the next
        // check starts clean.
        click(login, R.id.mbLogin_LoginActivity);
        expectDialog("请输入手机号");
        type(login, R.id.etPhone_LoginActivity, "12345678901");
        click(login, R.id.mbLogin_LoginActivity);
        expectDialog("手机号码格式不正确，请重新输入");
        type(login, R.id.etPhone_LoginActivity, AGENT);
        click(login, R.id.mbLogin_LoginActivity);
        expectDialog("请输入密码");
        type(login, R.id.etCode_LoginActivity, "wrongpass");
        click(login, R.id.mbLogin_LoginActivity);
        // A wrong password is rejected by the server, and the screen stays open.
        expectDialog("账号或密码错误");
        assertFalse(login.isFinishing());

        click(login, R.id.btnChangeLoginType_LoginActivity);
        click(login, R.id.mbLogin_LoginActivity);
        // In SMS mode, submitting before a code was sent is refused.
        expectDialog("您还没有发送验证码");
        click(login, R.id.btnWeChatLogin);
        // Without install() both clients count as absent and only a hint appears.
        waitForText(login, "您的手机未安装微信");
        click(login, R.id.btnQQLogin);
        waitForText(login, "您的手机未安装QQ");
    }

    @Test
    public void bindScreenRules() {
        startApp();
        // Empty extras and no extras at all are refused the same way, and the screen finishes.
        BindingActivity empty = Robolectric.buildActivity(BindingActivity.class,
                new Intent().putExtra("BIND_TYPE_KEY", "").putExtra("BIND_UNION_ID_KEY", "")).setup().get();
        expectDialog("参数获取失败，请重试");
        assertTrue(empty.isFinishing());
        BindingActivity without = Robolectric.buildActivity(BindingActivity.class).setup().get();
        expectDialog("参数获取失败，请重试");
        assertTrue(without.isFinishing());

        BindingActivity binding = openBinding("qq", "qq_fresh");
        click(binding, R.id.mbBind_FragmentBind);
        expectDialog("手机号码不能为空");
        type(binding, R.id.etPhone_FragmentBind, "1380000000");
        click(binding, R.id.mbBind_FragmentBind);
        expectDialog("手机号码格式不正确，请重新输入");
        type(binding, R.id.etPhone_FragmentBind, PROMOTER);
        click(binding, R.id.mbBind_FragmentBind);
        expectDialog("密码不能为空");
        type(binding, R.id.etCode_FragmentBind, "wrongpass");
        click(binding, R.id.mbBind_FragmentBind);
        expectDialog("账号或密码错误");
        // The failed binds left the account's QQ id empty.
        assertEquals("", server.account(PROMOTER).get("qq_openid"));
    }

    @Test
    public void registerAndBindRules() {
        BindingActivity binding = openBinding("qq", "qq_fresh");
        click(binding, R.id.mbRegAndBind_FragmentRegister);
        // The agreement check runs before the phone check.
        expectDialog("请先阅读并同意《服务协议》和《隐私政策》");
        click(binding, R.id.rbProtocol);
        click(binding, R.id.mbRegAndBind_FragmentRegister);
        expectDialog("手机号码不能为空");
        type(binding, R.id.etPhone_FragmentRegister, AGENT);
        click(binding, R.id.btnSendSms_FragmentRegister);
        // An already registered phone is refused when the code is requested.
        expectDialog("该手机号已注册");
        type(binding, R.id.etPhone_FragmentRegister, "13700000078");
        click(binding, R.id.mbRegAndBind_FragmentRegister);
        expectDialog("您还没有发送验证码");
        click(binding, R.id.btnSendSms_FragmentRegister);
        waitUntil(() -> server.lastSmsCode("13700000078") != null);
        type(binding, R.id.etCode_FragmentRegister, "000000");
        type(binding, R.id.etPassWord_FragmentRegister, "newpass1");
        type(binding, R.id.etConfirmPassWord_FragmentRegister, "newpass2");
        // The two passwords differ, so the local mismatch check stops the submit.
        click(binding, R.id.mbRegAndBind_FragmentRegister);
        expectDialog("两次密码输入不一致");
    }
}
