/*
 * Checks the profile screen's edits against the test server. Each test opens MyProfileActivity
 * from the Mine tab for AGENT, makes one change through the screen it leads to, and then checks
 * both the server's account record and what the app shows or caches. The avatar test feeds in a
 * hand-built picker result and follows the upload to the stored URL. The nickname and phone tests
 * go through their input and SMS screens, and the WeChat and QQ tests switch each link on and off,
 * including the case where that service's app is not installed. A successful phone change ends the
 * session, so that test checks the cleared token and the account now found under the new number.
 */
package com.galretec.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.galretec.common.utils.UserInfoUtil;
import com.galretec.mine.activity.ChangeNickNameActivity;
import com.galretec.mine.activity.ChangePhoneNumberActivity;
import com.galretec.mine.activity.MyProfileActivity;
import com.galretec.promote.activity.LoginActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

/** J24-J27: avatar, nickname, phone number and WeChat/QQ links on MyProfileActivity. */
public class ProfileTest extends MineTabCase {
    /**
     * A small PNG image used as the picked avatar; the upload test compares the bytes the server
     * stores against it. Flag 0 is Base64.DEFAULT.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);

    private MyProfileActivity openProfile(String phone) {
        MyProfileActivity profile = openFromMine(phone, R.id.ivUserPic_FragmentMine, MyProfileActivity.class);
        // The profile counts as loaded once the masked phone appears: for an 11-digit number
        // abcdefghijk that is abc****hijk, made from the first three characters and everything
        // from index 7 on.
        waitForText(profile, phone.substring(0, 3) + "****" + phone.substring(7));
        return profile;
    }

    @Test
    public void newAvatarIsUploaded() throws Exception {
        MyProfileActivity profile = openProfile(AGENT);
        String before = server.account(AGENT).get("userpic");
        // The camera permission is granted first; the test then expects the tap to start the
        // picker for a result with request code 188.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(profile, R.id.controlsHead_ActivityMyProfile);
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);

        // The picker result is built by hand: a LocalMedia marked as compressed, whose compress
        // path points at a real file, so the upload reads actual bytes.
        File picked = new File(app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), PNG);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setCompressed(true);
        media.setCompressPath(picked.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // Delivering the list under extra_result_media hands it to the profile's result handler
        // the way the picker would.
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", list));

        // The upload is asynchronous, so the test waits until the server's userpic URL differs
        // from the value it held before the pick.
        waitUntil(() -> !server.account(AGENT).get("userpic").equals(before));
        String after = server.account(AGENT).get("userpic");
        // The stored URL is fetched to prove that the server holds exactly the picked bytes.
        try (InputStream in = new URL(after).openStream()) {
            assertArrayEquals(PNG, in.readAllBytes());
        }
        // The broadcast reloads the member data the profile draws its avatar from.
        waitUntil(() -> after.equals(UserInfoUtil.getInstance().getMemberMyBean().info.userpic));
    }

    @Test
    public void newNickname() {
        MyProfileActivity profile = openProfile(AGENT);
        click(profile, R.id.controlsNickName_ActivityMyProfile);
        ChangeNickNameActivity change = openStarted(ChangeNickNameActivity.class);
        assertEquals("张经理", text(change, R.id.etNickName_ActivityChangePhone));
        // The surrounding spaces are typed on purpose: the server must receive the trimmed name.
        type(change, R.id.etNickName_ActivityChangePhone, " 张总 ");
        click(change, R.id.mbCommit_ActivityChangeNickName);
        confirm(waitForDialog("修改成功"));
        assertTrue(change.isFinishing());
        assertEquals("张总", server.account(AGENT).get("nickname"));
        // The profile screen refreshes its nickname after the edit screen closes.
        waitUntil(() -> text(profile, R.id.tvNickName_ActivityMyProfile).equals("张总"));
    }

    @Test
    public void nicknameRules() {
        MyProfileActivity profile = openProfile(AGENT);
        click(profile, R.id.controlsNickName_ActivityMyProfile);
        ChangeNickNameActivity change = openStarted(ChangeNickNameActivity.class);
        // A name made only of spaces counts as empty after trimming, so it is rejected and the
        // server keeps the old nickname.
        type(change, R.id.etNickName_ActivityChangePhone, "  ");
        click(change, R.id.mbCommit_ActivityChangeNickName);
        confirm(waitForDialog("请输入新的昵称"));
        assertEquals("张经理", server.account(AGENT).get("nickname"));
    }

    @Test
    public void newPhoneNumberInTwoSmsSteps() {
        MyProfileActivity profile = openProfile(AGENT);
        // Step one proves ownership of the current number by SMS; a second instance of the same
        // activity then takes the new number and a code sent to it.
        click(profile, R.id.controlsPhone_ActivityMyProfile);
        ChangePhoneNumberActivity old = openStarted(ChangePhoneNumberActivity.class);
        assertTrue(textOf(old.getWindow().getDecorView()).contains("修改手机号"));
        assertEquals("138****0001", text(old, R.id.etPhone_ActivityChangePhone));
        click(old, R.id.btnSendSms_ActivityChangePhone);
        waitUntil(() -> server.lastSmsCode(AGENT) != null);
        type(old, R.id.etCode_ActivityChangePhone, server.lastSmsCode(AGENT));
        click(old, R.id.mbCommit_ActivityChangePhone);
        // Finishing step one starts step two as a new ChangePhoneNumberActivity.
        waitUntil(old::isFinishing);

        ChangePhoneNumberActivity step2 = openStarted(ChangePhoneNumberActivity.class);
        assertTrue(textOf(step2.getWindow().getDecorView()).contains("输入新手机号"));
        String phone = "13700000009";
        type(step2, R.id.etPhone_ActivityChangePhone, phone);
        click(step2, R.id.btnSendSms_ActivityChangePhone);
        // The code is looked up under the new number, because step two sends it there.
        waitUntil(() -> server.lastSmsCode(phone) != null);
        type(step2, R.id.etCode_ActivityChangePhone, server.lastSmsCode(phone));
        click(step2, R.id.mbCommit_ActivityChangePhone);
        confirm(waitForDialog("修改手机号成功，请重新登录"));
        // After the change the saved token is blanked, the old number has no account, and the new
        // number signs in with the unchanged login password.
        assertEquals("", prefs().getSharedPreference("token", null));
        openStarted(LoginActivity.class);
        assertNull(server.account(AGENT));
        assertTrue(server.checkPassword(phone, PASSWORD));
    }

    @Test
    public void phoneNumberRules() {
        MyProfileActivity profile = openProfile(AGENT);
        click(profile, R.id.controlsPhone_ActivityMyProfile);
        ChangePhoneNumberActivity old = openStarted(ChangePhoneNumberActivity.class);
        click(old, R.id.mbCommit_ActivityChangePhone);
        confirm(waitForDialog("您还没有发送验证码"));
        click(old, R.id.btnSendSms_ActivityChangePhone);
        waitUntil(() -> server.lastSmsCode(AGENT) != null);
        click(old, R.id.mbCommit_ActivityChangePhone);
        confirm(waitForDialog("请输入验证码"));
        String code = server.lastSmsCode(AGENT);
        // The same trick as in the pay-password test: the typed code is always the opposite of the
        // real one.
        type(old, R.id.etCode_ActivityChangePhone, code.equals("000000") ? "111111" : "000000");
        click(old, R.id.mbCommit_ActivityChangePhone);
        confirm(waitForDialog("验证码错误"));
        // Typing the real code on the same screen still works after a wrong attempt.
        type(old, R.id.etCode_ActivityChangePhone, code);
        click(old, R.id.mbCommit_ActivityChangePhone);
        waitUntil(old::isFinishing);

        ChangePhoneNumberActivity step2 = openStarted(ChangePhoneNumberActivity.class);
        // Ten digits fail the format check before any SMS is sent.
        type(step2, R.id.etPhone_ActivityChangePhone, "1370000000");
        click(step2, R.id.mbCommit_ActivityChangePhone);
        confirm(waitForDialog("手机号码格式不正确，请重新输入"));
        // A number that already has an account is refused when the code is requested, and the
        // server keeps the agent's old number.
        type(step2, R.id.etPhone_ActivityChangePhone, PROMOTER);
        click(step2, R.id.btnSendSms_ActivityChangePhone);
        confirm(waitForDialog("该手机号已注册"));
        assertEquals(AGENT, server.account(AGENT).get("telephone"));
    }

    @Test
    public void linkAndUnlinkWeChat() {
        MyProfileActivity profile = openProfile(AGENT);
        // In the fixture, the agent starts linked to WeChat and not to QQ.
        assertEquals("已绑定", text(profile, R.id.tvWeChatBinding_ActivityMyProfile));
        click(profile, R.id.controlsWeChatBinding_ActivityMyProfile);
        // Unlinking asks for confirmation first and then reports success; the server's
        // wechat_openid becomes empty.
        confirm(waitForDialog("您确定要解绑微信吗？"));
        confirm(waitForDialog("微信解绑成功"));
        assertEquals("未绑定", text(profile, R.id.tvWeChatBinding_ActivityMyProfile));
        assertEquals("", server.account(AGENT).get("wechat_openid"));

        click(profile, R.id.controlsWeChatBinding_ActivityMyProfile);
        // While the WeChat package is not installed, a tap only shows a message; once install
        // registers the package, the second tap starts the sign-in.
        waitForText(profile, "您的手机未安装微信");
        install("com.tencent.mm");
        click(profile, R.id.controlsWeChatBinding_ActivityMyProfile);
        // WeChat answers through WXEntryActivity, which passes the unionid on as this broadcast.
        app.sendBroadcast(new Intent("com.galretec.promote.getwxunionid")
                .putExtra("wxunionid", "wx_new").setPackage(app.getPackageName()));
        // The unionid carried by the broadcast becomes the account's wechat_openid.
        confirm(waitForDialog("微信绑定成功"));
        assertEquals("已绑定", text(profile, R.id.tvWeChatBinding_ActivityMyProfile));
        assertEquals("wx_new", server.account(AGENT).get("wechat_openid"));
    }

    @Test
    public void linkAndUnlinkQQ() {
        MyProfileActivity profile = openProfile(AGENT);
        assertEquals("未绑定", text(profile, R.id.tvQQBinding_ActivityMyProfile));
        click(profile, R.id.controlsQQBinding_ActivityMyProfile);
        waitForText(profile, "您的手机未安装QQ");
        install("com.tencent.mobileqq");
        click(profile, R.id.controlsQQBinding_ActivityMyProfile);
        // For QQ the second tap completes the link without a broadcast; the new openid starts with
        // qq_ and is also copied into the cached member info.
        confirm(waitForDialog("QQ绑定成功"));
        assertEquals("已绑定", text(profile, R.id.tvQQBinding_ActivityMyProfile));
        String qq = server.account(AGENT).get("qq_openid");
        assertTrue(qq.startsWith("qq_"));
        assertEquals(qq, UserInfoUtil.getInstance().getMemberInfoBean().info.qq_openid);

        // A tap on a linked row asks to unlink, and after success the server's qq_openid is empty.
        click(profile, R.id.controlsQQBinding_ActivityMyProfile);
        confirm(waitForDialog("您确定要解绑QQ吗？"));
        confirm(waitForDialog("QQ解绑成功"));
        assertEquals("未绑定", text(profile, R.id.tvQQBinding_ActivityMyProfile));
        assertEquals("", server.account(AGENT).get("qq_openid"));
    }
}
