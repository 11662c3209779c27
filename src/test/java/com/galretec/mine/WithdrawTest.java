/*
 * Covers withdrawing money from the account balance. openWithdraw goes from the Mine tab through
 * AccountBalanceActivity to WithDrawActivity, and withdraw enters an amount, presses the button
 * and types the pay password on the pay dialog's keypad. The tests then check the server's
 * withdrawable amount and cash-record count, the records list with its status colours and paging,
 * and the records' date filter. When the filter's start or end picker is set out of order, it is
 * refused and the date last accepted stays shown.
 */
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

import com.galretec.mine.activity.AccountBalanceActivity;
import com.galretec.mine.activity.BillInfoActivity;
import com.galretec.mine.activity.WithDrawActivity;
import com.galretec.mine.activity.WithDrawRecordActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

/**
 * Every test uses AGENT, whose fixture starts with 6200.00 withdrawable and 12 cash records.
 */
public class WithdrawTest extends MineTabCase {

    private WithDrawActivity openWithdraw() {
        AccountBalanceActivity balance = openFromMine(AGENT, R.id.llAccountMoney_FragmentMine, AccountBalanceActivity.class);
        // The balance screen is ready once it shows 6200.00 as withdrawable, and the withdraw
        // screen once the card limit appears.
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
        // The dialog is found by the amount formatted through Float.parseFloat, so an amount of
        // "100" is looked for as "¥ 100.0".
        Dialog pay = waitForDialog("¥ " + Float.parseFloat(amount));
        for (char digit : payPassword.toCharArray()) {
            // Each keypad key carries its digit as a view tag; once all digits are tapped, the
            // dialog submits and closes.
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
        // Withdrawals of 100 and 50 take 6200.00 down to 6050.00 and add two cash records, 12
        // becoming 14.
        assertEquals("6050.00", server.account(AGENT).get("can_cash_money"));
        assertEquals(14, server.count("cash", AGENT));

        screen.findViewById(R.id.controlsCashInfo_WithDrawActivity).performClick();
        WithDrawRecordActivity records = openStarted(WithDrawRecordActivity.class);
        ListView list = records.findViewById(R.id.lv_DrawRecordActivity);
        waitUntil(() -> list.getCount() == 10);
        View newest = row(list, 0);
        // The list is newest first: the 50 withdrawal sits on top, still under review and drawn in
        // the review colour, with the 100 withdrawal below it.
        assertTrue(textOf(newest).startsWith("审核中\n") && textOf(newest).endsWith("50.00\n"));
        assertEquals(Color.parseColor("#3D58FF"), ((TextView) newest.findViewById(R.id.tvType_ItemBill)).getCurrentTextColor());
        assertTrue(textOf(row(list, 1)).endsWith("100.00\n"));

        newest.performClick();
        BillInfoActivity info = openStarted(BillInfoActivity.class);
        waitForText(info, "等待审核");
        String detail = textOf(info.getWindow().getDecorView());
        // The detail screen shows the amount, the 6% tax from the notice, and the card masked down
        // to its last four digits.
        assertTrue(detail, detail.contains("提现操作\n50.00") && detail.contains("6%") && detail.contains("*** *** ***4567("));
    }

    /** WithDrawActivity's checks: empty, zero and too-large amounts; 全部 fills the withdrawable sum; a wrong pay password. */
    @Test
    public void withdrawRules() {
        WithDrawActivity screen = openWithdraw();
        EditText amount = screen.findViewById(R.id.etCashMoney_WithDrawActivity);
        View cash = screen.findViewById(R.id.mbCash_WithDrawActivity);
        // The amount checks are tried in order: empty, zero, then one cent over the withdrawable
        // sum.
        cash.performClick();
        confirm(waitForDialog("请输入提现的金额"));
        amount.setText("0");
        cash.performClick();
        confirm(waitForDialog("提现金额不能为零"));
        amount.setText("6200.01");
        cash.performClick();
        confirm(waitForDialog("提现金额不能大于可提现金额"));
        // 全部 fills in exactly the withdrawable sum.
        screen.findViewById(R.id.mbCashAll_WithDrawActivity).performClick();
        assertEquals("6200.00", amount.getText().toString());

        // A wrong pay password leaves both the balance and the record count unchanged.
        withdraw(screen, "6200.00", "111111");
        confirm(waitForDialog("支付密码错误"));
        assertEquals("6200.00", server.account(AGENT).get("can_cash_money"));
        assertEquals(12, server.count("cash", AGENT));
    }

    /** WithDrawRecordActivity: status labels and colours, paging to the end, the date filter's messages, refresh keeps the filter. */
    @Test
    public void recordRules() {
        startApp();
        signIn(AGENT, PASSWORD);
        // The records screen is built directly after sign-in instead of through the balance
        // screen.
        WithDrawRecordActivity records = Robolectric.buildActivity(WithDrawRecordActivity.class).setup().get();
        ListView list = records.findViewById(R.id.lv_DrawRecordActivity);
        waitUntil(() -> list.getCount() == 10);
        // Row 1 is a failed withdrawal and row 2 a completed one, each drawn in its own colour.
        TextView failed = row(list, 1).findViewById(R.id.tvType_ItemBill);
        TextView done = row(list, 2).findViewById(R.id.tvType_ItemBill);
        assertEquals("提现失败", failed.getText().toString());
        assertEquals(Color.parseColor("#FE7056"), failed.getCurrentTextColor());
        assertEquals("提现成功", done.getText().toString());
        assertEquals(Color.parseColor("#333333"), done.getCurrentTextColor());
        SmartRefreshLayout refresh = records.findViewById(R.id.refresh_DrawRecordActivity);
        // After two failed loads, the next load-more adds the last two records, making 12, and one
        // more load-more shows the end-of-list footer.
        failLoadMoreTwice(refresh);
        assertTrue(refresh.autoLoadMore());
        waitUntilAdvancing(() -> list.getCount() == 12 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        waitUntilAdvancing(() -> textOf(refresh).contains("已经到底了～"));

        View start = records.findViewById(R.id.llStartTime_DrawRecordActivity);
        View end = records.findViewById(R.id.llEndTime_DrawRecordActivity);
        LocalDate today = LocalDate.now();
        // An end date without a start date is refused.
        pickDate(end, today);
        confirm(waitForDialog("请先设置开始时间"));
        pickDate(start, today.minusDays(20));
        // Right after only a start is picked, the list still holds its 12 rows.
        assertEquals(12, list.getCount());
        pickDate(end, today.minusDays(21));
        confirm(waitForDialog("结束时间要大于开始时间"));
        pickDate(end, today);
        // The last 20 days hold four records, and a pull-to-refresh keeps that filter.
        waitUntil(() -> list.getCount() == 4);
        assertTrue(refresh.autoRefresh());
        waitUntilAdvancing(() -> refresh.getState() == RefreshState.None && list.getCount() == 4);
        // a rejected end, then a new start: a refresh asks for the dates shown
        pickDate(end, today.minusDays(25));
        confirm(waitForDialog("结束时间要大于开始时间"));
        pickDate(start, today.minusDays(30));
        // Moving the start to 30 days back, with the end still today, gives six records.
        waitUntil(() -> list.getCount() == 6);
        assertTrue(refresh.autoRefresh());
        waitUntilAdvancing(() -> refresh.getState() == RefreshState.None && list.getCount() == 6);
        // A start after the end is refused, and the shown start stays at 30 days back.
        pickDate(start, today.plusDays(1));
        confirm(waitForDialog("开始时间要小于结束时间"));
        assertEquals(today.minusDays(30).toString(), textOf(records.findViewById(R.id.tvStartTime_DrawRecordActivity)).trim());
        // a rejected start, then a new end: the same
        pickDate(end, today.minusDays(1));
        // Moving the end to yesterday keeps the same six records, and refreshing keeps that range.
        waitUntil(() -> list.getCount() == 6);
        assertTrue(refresh.autoRefresh());
        waitUntilAdvancing(() -> refresh.getState() == RefreshState.None && list.getCount() == 6);
        // clearing a date reloads the list without the filter
        pickDate(start, null);
        // A cleared start reads 未设置.
        assertEquals("未设置", textOf(records.findViewById(R.id.tvStartTime_DrawRecordActivity)).trim());
        waitUntilAdvancing(() -> refresh.getState() == RefreshState.None && list.getCount() == 10);
    }
}
