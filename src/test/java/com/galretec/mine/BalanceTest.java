/*
 * Opens the balance screen from the Mine tab as NEW_AGENT. It checks the withdrawable line, the
 * balance and the single recent entry. It then taps settle. Because this account has no pay
 * password, confirming the prompt must start SetAndModifyPayPwdActivity.
 */
package com.galretec.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.galretec.mine.activity.AccountBalanceActivity;
import com.galretec.mine.activity.SetAndModifyPayPwdActivity;

import org.junit.Test;

public class BalanceTest extends MineTabCase {

    /** J18: balance, withdrawable share and recent entries; reached from the Mine tab; settling without a pay password offers to set one. */
    @Test
    public void balanceAndSettleWithoutPayPassword() {
        AccountBalanceActivity balance = openFromMine(NEW_AGENT, R.id.llAccountMoney_FragmentMine, AccountBalanceActivity.class);
        waitForText(balance, "可提现金额450.00元");
        // trim() drops the whitespace that textOf leaves around the value.
        assertEquals("600.00", textOf(balance.findViewById(R.id.tvAccountMoney_ActivityAccountBalance)).trim());
        ListView recent = balance.findViewById(R.id.lv_ActivityAccountBalance);
        assertEquals(1, recent.getCount());
        String row = textOf(row(recent, 0));
        // Only the first and last lines are fixed; the lines between them, such as the entry time,
        // are not checked.
        assertTrue(row, row.startsWith("直推商户收益\n") && row.endsWith("12.00\n"));

        balance.findViewById(R.id.mbSettle_ActivityAccountBalance).performClick();
        confirm(waitForDialog("您当前还未设置支付密码，需要去设置吗？"));
        SetAndModifyPayPwdActivity next = openStarted(SetAndModifyPayPwdActivity.class);
        // Both the extra under key "1001" and the set-password title are checked, so changing the
        // key or its value on either side breaks this line.
        assertEquals("1002", next.getIntent().getStringExtra("1001"));
        waitForText(next, "设置支付密码");
    }
}
