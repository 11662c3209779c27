/*
 * Drives the pay-password screens against the test server. setPayPassword and
 * tooSimpleOrMismatchedPassword start from NEW_AGENT, who has no pay password and must first pass
 * an SMS check, while the change tests start from AGENT, whose PAY_PASSWORD is accepted on the
 * old-password keypad. Each keypad step ends its screen and starts a fresh
 * InputPassWordForModifyActivity, so every next step is fetched with openStarted instead of
 * reusing the previous activity. Results are checked both on screen and in the server's account
 * record, through its paypass flag and its password check.
 */
package com.galretec.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.galretec.mine.activity.InputPassWordForModifyActivity;
import com.galretec.mine.activity.ModifySuccActivity;
import com.galretec.mine.activity.SetAndModifyPayPwdActivity;

import org.junit.Test;

/** J40 (set the pay password after an SMS check), J41 (change it with the old one) and their rules. */
public class PayPasswordTest extends MineTabCase {

    /** The approved agent has no pay password: the Mine tab's 支付密码 row opens the screen in "set" mode. */
    private SetAndModifyPayPwdActivity openSetPayPassword() {
        return openFromMine(NEW_AGENT, R.id.controlsPayPwd_FragmentMine, SetAndModifyPayPwdActivity.class);
    }

    /** Sends the SMS code, enters it and returns the "new password" keypad screen. */
    private InputPassWordForModifyActivity verifyBySms(SetAndModifyPayPwdActivity set) {
        click(set, R.id.mbSendSms_ActivityModifyPayPwd);
        // The code is read back from the server rather than from the device, so the test waits
        // until the server has recorded one for this number before typing it.
        waitUntil(() -> server.lastSmsCode(NEW_AGENT) != null);
        type(set, R.id.etCode_ActivityModifyPayPwd, server.lastSmsCode(NEW_AGENT));
        click(set, R.id.mbCommit_ActivityModifyPayPwd);
        // A correct code closes the SMS screen; waiting for that makes sure the commit was
        // accepted before the keypad screen is looked up.
        waitUntil(set::isFinishing);
        return openStarted(InputPassWordForModifyActivity.class);
    }

    /**
     * The whole window's text is used because the prompt wording is the only thing that tells the
     * set, confirm and old-password steps apart; all three are the same activity class.
     */
    private String screen(InputPassWordForModifyActivity input) {
        return textOf(input.getWindow().getDecorView());
    }

    @Test
    public void setPayPassword() {
        SetAndModifyPayPwdActivity set = openSetPayPassword();
        assertTrue(textOf(set.getWindow().getDecorView()).contains("设置支付密码"));
        // The phone is shown masked: the first three digits, four asterisks, then the last four.
        assertEquals("138****0005", text(set, R.id.etPhone_ActivityModifyPayPwd));
        // In set mode the switch to the old-password route is hidden, since there is no old
        // password to enter.
        assertEquals(View.GONE, set.findViewById(R.id.mbChangeType_ActivityModifyPayPwd).getVisibility());
        InputPassWordForModifyActivity input = verifyBySms(set);
        assertTrue(screen(input).contains("请输入新的6位数支付密码"));
        typePayPassword(input, "135790");
        // The six digits start a second keypad instance, on which the same six digits must be
        // typed again.
        InputPassWordForModifyActivity again = openStarted(InputPassWordForModifyActivity.class);
        assertTrue(screen(again).contains("请确认新的支付密码"));
        typePayPassword(again, "135790");
        waitUntil(again::isFinishing);
        ModifySuccActivity done = openStarted(ModifySuccActivity.class);
        // The success screen reads 修改支付密码 even after a first-time set.
        assertTrue(textOf(done.getWindow().getDecorView()).contains("修改支付密码"));
        click(done, R.id.mbOk_ActivityModifySucc);
        assertTrue(done.isFinishing());
        // paypass is a string flag on the server account: "0" before any pay password exists and
        // "1" once one is saved.
        assertEquals("1", server.account(NEW_AGENT).get("paypass"));
        assertTrue(server.checkPayPassword(NEW_AGENT, "135790"));
    }

    @Test
    public void changePayPasswordWithTheOldOne() {
        SetAndModifyPayPwdActivity set = openFromMine(AGENT, R.id.controlsPayPwd_FragmentMine, SetAndModifyPayPwdActivity.class);
        assertTrue(textOf(set.getWindow().getDecorView()).contains("修改支付密码"));
        // For an agent who already has a pay password, the change-type button takes the
        // old-password route instead of the SMS one.
        click(set, R.id.mbChangeType_ActivityModifyPayPwd);
        InputPassWordForModifyActivity old = openStarted(InputPassWordForModifyActivity.class);
        assertTrue(screen(old).contains("输入原密码"));
        assertTrue(screen(old).contains("请输入原始的支付密码"));
        typePayPassword(old, PAY_PASSWORD);
        waitUntil(old::isFinishing);
        // Once the old password is accepted, the next keypad asks for the new one, and its confirm
        // screen is fetched separately below.
        typePayPassword(openStarted(InputPassWordForModifyActivity.class), "246802");
        InputPassWordForModifyActivity again = openStarted(InputPassWordForModifyActivity.class);
        typePayPassword(again, "246802");
        waitUntil(again::isFinishing);
        openStarted(ModifySuccActivity.class);
        assertTrue(server.checkPayPassword(AGENT, "246802"));
    }

    @Test
    public void smsStepRules() {
        SetAndModifyPayPwdActivity set = openSetPayPassword();
        click(set, R.id.mbCommit_ActivityModifyPayPwd);
        confirm(waitForDialog("您还没有发送验证码"));
        click(set, R.id.mbSendSms_ActivityModifyPayPwd);
        waitUntil(() -> server.lastSmsCode(NEW_AGENT) != null);
        click(set, R.id.mbCommit_ActivityModifyPayPwd);
        confirm(waitForDialog("请输入验证码"));
        // The typed code always differs from the real one: 111111 when the real code happens to be
        // 000000, and 000000 otherwise.
        type(set, R.id.etCode_ActivityModifyPayPwd, server.lastSmsCode(NEW_AGENT).equals("000000") ? "111111" : "000000");
        click(set, R.id.mbCommit_ActivityModifyPayPwd);
        confirm(waitForDialog("验证码错误"));
        // A wrong code keeps the SMS screen open so the user can try again.
        assertFalse(set.isFinishing());
    }

    @Test
    public void tooSimpleOrMismatchedPassword() {
        InputPassWordForModifyActivity input = verifyBySms(openSetPayPassword());
        // A repeated digit, an ascending run and a descending run are each rejected as too simple,
        // and the same keypad screen stays open for the next try.
        for (String simple : new String[]{"888888", "123456", "987654"}) {
            typePayPassword(input, simple);
            confirm(waitForDialog("密码过于简单，请重新输入"));
        }
        assertFalse(input.isFinishing());
        // A seventh key after the six digits starts no second confirm step.
        typePayPassword(input, "1357902");
        // Only one confirm screen was started; the null check below shows that the extra key
        // queued no other.
        InputPassWordForModifyActivity again = openStarted(InputPassWordForModifyActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());
        typePayPassword(again, "135791");
        // A mismatch keeps the confirm screen open, and the server flag still reads "0", so
        // nothing was saved.
        confirm(waitForDialog("两次密码不一致，请重新输入"));
        assertFalse(again.isFinishing());
        assertEquals("0", server.account(NEW_AGENT).get("paypass"));
    }

    @Test
    public void wrongOldPassword() {
        openMine(AGENT);
        click(main, R.id.controlsPayPwd_FragmentMine);
        click(openStarted(SetAndModifyPayPwdActivity.class), R.id.mbChangeType_ActivityModifyPayPwd);
        InputPassWordForModifyActivity old = openStarted(InputPassWordForModifyActivity.class);
        typePayPassword(old, "111222");
        confirm(waitForDialog("支付密码错误"));
        assertFalse(old.isFinishing());
        // A wrong old password empties the keypad's first entry field, so the user starts the six
        // digits again.
        assertEquals("", text(old, com.galretec.common.R.id.etPass1_ViewInputPassWord));
        // The server still holds the original password after the failed attempt.
        assertTrue(server.checkPayPassword(AGENT, PAY_PASSWORD));
    }
}
