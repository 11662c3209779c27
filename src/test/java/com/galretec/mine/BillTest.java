package com.galretec.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galretec.AppTestCase;
import com.galretec.mine.activity.AccountBalanceActivity;
import com.galretec.mine.activity.BillDetailsActivity;
import com.galretec.mine.activity.BillInfoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class BillTest extends AppTestCase {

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

        // type picker: 团队收益 only
        bills.findViewById(R.id.mbQuery_ActivityBillDetails).performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = picker.getWindow().getDecorView().findViewWithTag("options1");
        for (int i = 0; i < options.getCount(); i++) {
            if ("团队收益".equals(options.getAdapter().getItem(i).toString())) {
                options.performItemClick(null, i, i);
            }
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getCount() == 3);
        assertEquals("团队收益", textOf(bills.findViewById(R.id.mbQuery_ActivityBillDetails)).trim());

        // date filter: yesterday only
        LocalDate yesterday = LocalDate.now().minusDays(1);
        pickDate(bills.findViewById(R.id.llStartTime_ActivityBillDetails), yesterday);
        assertEquals(3, list.getCount());
        pickDate(bills.findViewById(R.id.llEndTime_ActivityBillDetails), yesterday);
        waitUntil(() -> list.getCount() == 1);

        // load-more past the end
        SmartRefreshLayout refresh = bills.findViewById(R.id.refresh_ActivityBillDetails);
        refresh.autoLoadMore();
        waitUntilAdvancing(() -> textOf(refresh).contains("已经到底了～"));
        assertEquals(1, list.getCount());

        // pull-down drops the date filter, keeps the type
        refresh.autoRefresh();
        waitUntilAdvancing(() -> list.getCount() == 3);
    }
}
