package com.galretec.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.galretec.AppTestCase;
import com.galretec.mine.activity.AccountBalanceActivity;
import com.galretec.mine.activity.SetAndModifyPayPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BalanceTest extends AppTestCase {

    /** J18: balance, withdrawable share and recent entries; settling without a pay password offers to set one. */
    @Test
    public void balanceAndSettleWithoutPayPassword() {
        startApp();
        signIn(PROMOTER, PASSWORD);
        loadMemberInfo();
        AccountBalanceActivity balance = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        waitForText(balance, "可提现金额80.00元");
        assertEquals("120.50", textOf(balance.findViewById(R.id.tvAccountMoney_ActivityAccountBalance)).trim());
        ListView recent = balance.findViewById(R.id.lv_ActivityAccountBalance);
        assertEquals(1, recent.getCount());
        String row = textOf(row(recent, 0));
        assertTrue(row, row.startsWith("私域流量收益\n") && row.endsWith("5.50\n"));

        balance.findViewById(R.id.mbSettle_ActivityAccountBalance).performClick();
        confirm(waitForDialog("您当前还未设置支付密码，需要去设置吗？"));
        SetAndModifyPayPwdActivity next = openStarted(SetAndModifyPayPwdActivity.class);
        assertEquals("1002", next.getIntent().getStringExtra("1001"));
        waitForText(next, "设置支付密码");
    }
}
