package com.galretec.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galretec.AppTestCase;
import com.galretec.mine.activity.AccountBalanceActivity;
import com.galretec.mine.activity.BillInfoActivity;
import com.galretec.mine.activity.WithDrawActivity;
import com.galretec.mine.activity.WithDrawRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WithdrawTest extends AppTestCase {

    private WithDrawActivity openWithdraw() {
        startApp();
        signIn(AGENT, PASSWORD);
        loadMemberInfo();
        AccountBalanceActivity balance = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        waitForText(balance, "可提现金额6200.00元");
        balance.findViewById(R.id.mbSettle_ActivityAccountBalance).performClick();
        WithDrawActivity withdraw = openStarted(WithDrawActivity.class);
        waitForText(withdraw, "该卡本次最多可转入50000.00元");
        return withdraw;
    }

    /** Enters the amount, presses 结算 and types the pay password on the pay dialog's keypad. */
    private void withdraw(WithDrawActivity screen, String amount, String payPassword) {
        ((EditText) screen.findViewById(R.id.etCashMoney_WithDrawActivity)).setText(amount);
        screen.findViewById(R.id.mbCash_WithDrawActivity).performClick();
        idle();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(textOf(pay.getWindow().getDecorView()).contains("¥ " + Float.parseFloat(amount)));
        for (char digit : payPassword.toCharArray()) {
            pay.getWindow().getDecorView().findViewWithTag(String.valueOf(digit)).performClick();
        }
        assertFalse(pay.isShowing());
    }

    /** J19 then J20/J21: two withdrawals in one screen record both amounts; the records list shows them. */
    @Test
    public void withdrawTwiceAndSeeRecords() {
        WithDrawActivity screen = openWithdraw();
        String shown = textOf(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("(4567)") && shown.contains("8650.00 元") && shown.contains("6200.00 元")
                && shown.contains("注：最小提现金额10.00元/笔，个人所得税6%，由平台代扣"));

        withdraw(screen, "100", PAY_PASSWORD);
        confirm(waitForDialog("提现申请已提交，请等待审核"));
        withdraw(screen, "50", PAY_PASSWORD);
        confirm(waitForDialog("提现申请已提交，请等待审核"));
        assertEquals("6050.00", server.account(AGENT).get("can_cash_money"));
        assertEquals(14, server.count("cash", AGENT));

        screen.findViewById(R.id.controlsCashInfo_WithDrawActivity).performClick();
        WithDrawRecordActivity records = openStarted(WithDrawRecordActivity.class);
        ListView list = records.findViewById(R.id.lv_DrawRecordActivity);
        waitUntil(() -> list.getCount() == 10);
        View newest = row(list, 0);
        assertTrue(textOf(newest).startsWith("审核中\n") && textOf(newest).endsWith("50.00\n"));
        assertEquals(Color.parseColor("#3D58FF"), ((TextView) newest.findViewById(R.id.tvType_ItemBill)).getCurrentTextColor());
        assertTrue(textOf(row(list, 1)).endsWith("100.00\n"));

        newest.performClick();
        BillInfoActivity info = openStarted(BillInfoActivity.class);
        waitForText(info, "等待审核");
        String detail = textOf(info.getWindow().getDecorView());
        assertTrue(detail, detail.contains("提现操作\n50.00") && detail.contains("6%") && detail.contains("*** *** ***4567("));
    }
}
