package com.galretec.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galretec.AppTestCase;
import com.galretec.mine.activity.AccountBalanceActivity;
import com.galretec.mine.activity.BillDetailsActivity;
import com.galretec.mine.activity.BillInfoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

public class BillTest extends AppTestCase {

    /** J16 then J17: the money log from the balance screen, its type picker, paging, refresh and one entry. */
    @Test
    public void browseFilterAndOpenBillEntry() {
        startApp();
        signIn(AGENT, PASSWORD);
        AccountBalanceActivity balance = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        ListView recent = balance.findViewById(R.id.lv_ActivityAccountBalance);
        waitUntil(() -> recent.getCount() == 10);
        balance.findViewById(R.id.llBillDetails_ActivityAccountBalance).performClick();
        BillDetailsActivity bills = openStarted(BillDetailsActivity.class);
        ListView list = bills.findViewById(R.id.lv_ActivityBillDetails);
        waitUntil(() -> list.getCount() == 10);
        View first = row(list, 0);
        assertEquals("加权分红\n" + LocalDate.now().minusDays(1) + " 20:00:00\n16.80\n", textOf(first));
        assertEquals(Color.parseColor("#3D58FF"), ((TextView) first.findViewById(R.id.tvMoney_ItemBill)).getCurrentTextColor());

        // J17: the entry's details
        first.performClick();
        BillInfoActivity info = openStarted(BillInfoActivity.class);
        waitForText(info, "区域加权分红");
        String shown = textOf(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("加权分红\n16.80") && shown.contains("¥ "));

        // a refused and a failed load-more each end the pull; the next one gets page 2
        SmartRefreshLayout refresh = bills.findViewById(R.id.refresh_ActivityBillDetails);
        failLoadMoreTwice(refresh);
        assertTrue(refresh.autoLoadMore());
        waitUntilAdvancing(() -> list.getCount() == 17 && refresh.getState() == RefreshState.None);

        // type picker: 团队收益 (labels in the server's order, then 全部)
        bills.findViewById(R.id.mbQuery_ActivityBillDetails).performClick();
        idle();
        pickOptions(3);
        waitUntil(() -> list.getCount() == 3);
        assertEquals("团队收益", textOf(bills.findViewById(R.id.mbQuery_ActivityBillDetails)).trim());

        // load-more past the end
        assertTrue(refresh.autoLoadMore());
        waitUntilAdvancing(() -> textOf(refresh).contains("已经到底了～"));
        assertEquals(3, list.getCount());

        // pull-down reloads the first page and keeps the type
        assertTrue(refresh.autoRefresh());
        waitUntilAdvancing(() -> refresh.getState() == RefreshState.None);
        assertEquals(3, list.getCount());
    }

    /** BillDetailsActivity's date rules: end before start, end after start required, start after end, clear; later pages keep the shown filter. */
    @Test
    public void billDateRules() {
        startApp();
        signIn(AGENT, PASSWORD);
        BillDetailsActivity bills = Robolectric.buildActivity(BillDetailsActivity.class).setup().get();
        ListView list = bills.findViewById(R.id.lv_ActivityBillDetails);
        waitUntil(() -> list.getCount() == 10);
        View start = bills.findViewById(R.id.llStartTime_ActivityBillDetails);
        View end = bills.findViewById(R.id.llEndTime_ActivityBillDetails);
        TextView startText = bills.findViewById(R.id.tvStartTime_ActivityBillDetails);
        LocalDate today = LocalDate.now();
        pickDate(end, today);
        confirm(waitForDialog("请先设置开始时间"));
        assertEquals("未设置", textOf(bills.findViewById(R.id.tvEndTime_ActivityBillDetails)).trim());
        pickDate(start, today);
        assertEquals(today.toString(), startText.getText().toString());
        pickDate(end, today.minusDays(1));
        confirm(waitForDialog("结束时间要大于开始时间"));
        pickDate(start, today.minusDays(7));
        pickDate(end, today.minusDays(1));
        waitUntil(() -> list.getCount() == 10);
        pickDate(start, today);
        confirm(waitForDialog("开始时间要小于结束时间"));
        assertEquals(today.minusDays(7).toString(), startText.getText().toString());
        // the rejected start leaves the filter on: page 2 holds the range's last 3 entries
        SmartRefreshLayout refresh = bills.findViewById(R.id.refresh_ActivityBillDetails);
        assertTrue(refresh.autoLoadMore());
        waitUntilAdvancing(() -> list.getCount() == 13 && refresh.getState() == RefreshState.None);
        // a valid end after the rejected start: page 2 still uses the start shown
        pickDate(end, today);
        waitUntil(() -> list.getCount() == 10);
        assertTrue(refresh.autoLoadMore());
        waitUntilAdvancing(() -> list.getCount() == 13 && refresh.getState() == RefreshState.None);
        // clearing a date reloads the list without the filter
        pickDate(start, null);
        assertEquals("未设置", startText.getText().toString());
        waitUntilAdvancing(() -> list.getCount() == 10 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        waitUntilAdvancing(() -> list.getCount() == 17);
    }
}
