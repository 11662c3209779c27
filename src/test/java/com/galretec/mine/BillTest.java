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
long T0=System.currentTimeMillis();
        startApp();
System.out.println("T " + (System.currentTimeMillis()-T0) + " startApp();");
        signIn(AGENT, PASSWORD);
System.out.println("T " + (System.currentTimeMillis()-T0) + " signIn(AGENT, PASSWORD);");
        AccountBalanceActivity balance = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
System.out.println("T " + (System.currentTimeMillis()-T0) + " AccountBalanceActivity balance");
        ListView recent = balance.findViewById(R.id.lv_ActivityAccountBalance);
System.out.println("T " + (System.currentTimeMillis()-T0) + " ListView recent = balance.find");
        waitUntil(() -> recent.getCount() == 10);
System.out.println("T " + (System.currentTimeMillis()-T0) + " waitUntil(() -> recent.getCoun");
        balance.findViewById(R.id.llBillDetails_ActivityAccountBalance).performClick();
System.out.println("T " + (System.currentTimeMillis()-T0) + " balance.findViewById(R.id.llBi");
        BillDetailsActivity bills = openStarted(BillDetailsActivity.class);
System.out.println("T " + (System.currentTimeMillis()-T0) + " BillDetailsActivity bills = op");
        ListView list = bills.findViewById(R.id.lv_ActivityBillDetails);
System.out.println("T " + (System.currentTimeMillis()-T0) + " ListView list = bills.findView");
        waitUntil(() -> list.getCount() == 10);
System.out.println("T " + (System.currentTimeMillis()-T0) + " waitUntil(() -> list.getCount(");
        View first = row(list, 0);
System.out.println("T " + (System.currentTimeMillis()-T0) + " View first = row(list, 0);");
        assertEquals("加权分红\n" + LocalDate.now().minusDays(1) + " 20:00:00\n16.80\n", textOf(first));
System.out.println("T " + (System.currentTimeMillis()-T0) + " assertEquals('加权分红\n' + LocalD");
        assertEquals(Color.parseColor("#3D58FF"), ((TextView) first.findViewById(R.id.tvMoney_ItemBill)).getCurrentTextColor());
System.out.println("T " + (System.currentTimeMillis()-T0) + " assertEquals(Color.parseColor(");

        // J17: the entry's details
        first.performClick();
System.out.println("T " + (System.currentTimeMillis()-T0) + " first.performClick();");
        BillInfoActivity info = openStarted(BillInfoActivity.class);
System.out.println("T " + (System.currentTimeMillis()-T0) + " BillInfoActivity info = openSt");
        waitForText(info, "区域加权分红");
System.out.println("T " + (System.currentTimeMillis()-T0) + " waitForText(info, '区域加权分红');");
        String shown = textOf(info.getWindow().getDecorView());
System.out.println("T " + (System.currentTimeMillis()-T0) + " String shown = textOf(info.get");
        assertTrue(shown, shown.contains("加权分红\n16.80") && shown.contains("¥ "));
System.out.println("T " + (System.currentTimeMillis()-T0) + " assertTrue(shown, shown.contai");

        // type picker: 团队收益 only
        bills.findViewById(R.id.mbQuery_ActivityBillDetails).performClick();
System.out.println("T " + (System.currentTimeMillis()-T0) + " bills.findViewById(R.id.mbQuer");
        idle();
System.out.println("T " + (System.currentTimeMillis()-T0) + " idle();");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
System.out.println("T " + (System.currentTimeMillis()-T0) + " AlertDialog picker = (AlertDia");
        ListView options = picker.getWindow().getDecorView().findViewWithTag("options1");
System.out.println("T " + (System.currentTimeMillis()-T0) + " ListView options = picker.getW");
        for (int i = 0; i < options.getCount(); i++) {
            if ("团队收益".equals(options.getAdapter().getItem(i).toString())) {
                options.performItemClick(null, i, i);
            }
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
System.out.println("T " + (System.currentTimeMillis()-T0) + " picker.getButton(DialogInterfa");
        waitUntil(() -> list.getCount() == 3);
System.out.println("T " + (System.currentTimeMillis()-T0) + " waitUntil(() -> list.getCount(");
        assertEquals("团队收益", textOf(bills.findViewById(R.id.mbQuery_ActivityBillDetails)).trim());
System.out.println("T " + (System.currentTimeMillis()-T0) + " assertEquals('团队收益', textOf(bi");

        // date filter: yesterday only
        LocalDate yesterday = LocalDate.now().minusDays(1);
System.out.println("T " + (System.currentTimeMillis()-T0) + " LocalDate yesterday = LocalDat");
        pickDate(bills.findViewById(R.id.llStartTime_ActivityBillDetails), yesterday);
System.out.println("T " + (System.currentTimeMillis()-T0) + " pickDate(bills.findViewById(R.");
        assertEquals(3, list.getCount());
System.out.println("T " + (System.currentTimeMillis()-T0) + " assertEquals(3, list.getCount(");
        pickDate(bills.findViewById(R.id.llEndTime_ActivityBillDetails), yesterday);
System.out.println("T " + (System.currentTimeMillis()-T0) + " pickDate(bills.findViewById(R.");
        waitUntil(() -> list.getCount() == 1);
System.out.println("T " + (System.currentTimeMillis()-T0) + " waitUntil(() -> list.getCount(");

        // load-more past the end
        SmartRefreshLayout refresh = bills.findViewById(R.id.refresh_ActivityBillDetails);
System.out.println("T " + (System.currentTimeMillis()-T0) + " SmartRefreshLayout refresh = b");
        refresh.autoLoadMore();
System.out.println("T " + (System.currentTimeMillis()-T0) + " refresh.autoLoadMore();");
        waitUntilAdvancing(() -> textOf(refresh).contains("已经到底了～"));
System.out.println("T " + (System.currentTimeMillis()-T0) + " waitUntilAdvancing(() -> textO");
        assertEquals(1, list.getCount());
System.out.println("T " + (System.currentTimeMillis()-T0) + " assertEquals(1, list.getCount(");

        // pull-down drops the date filter, keeps the type
        refresh.autoRefresh();
System.out.println("T " + (System.currentTimeMillis()-T0) + " refresh.autoRefresh();");
        waitUntilAdvancing(() -> list.getCount() == 3);
System.out.println("T " + (System.currentTimeMillis()-T0) + " waitUntilAdvancing(() -> list.");
    }
}
