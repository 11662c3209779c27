/*
 * Opens the invitee list signed in as the agent. It checks the total count label and how ranks are
 * shown: the first row has an icon instead of a number, and the fourth row has the number 4. It
 * also checks the date format and phone of the fourth row. After two failed load-mores, one more
 * load-more fetches the rest of the 16 entries.
 */
package com.galretec.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galretec.AppTestCase;
import com.galretec.mine.activity.PrivateDomainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J36: the private-domain invitees, ranked and paged. */
public class InviteesTest extends AppTestCase {

    @Test
    public void listsTheInviteesPageByPage() {
        startApp();
        signIn(AGENT, PASSWORD);
        PrivateDomainActivity activity = Robolectric.buildActivity(PrivateDomainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_ActivityPrivateDomain);
        waitUntil(() -> list.getCount() == 10);
        // The label shows the total of 16 while only the first 10 rows are loaded, so it comes
        // from the reported total and not from the list size.
        assertEquals("已邀请：16", text(activity.getWindow().getDecorView(), R.id.tvCount_ActivityPrivateDomain));

        TextView rank = row(list, 0).findViewById(R.id.tvId_ItemPrivateDomain);
        assertEquals("", rank.getText().toString());
        // Element 0 of getCompoundDrawables() is the left drawable, which stands in for the empty
        // rank text.
        assertNotNull(rank.getCompoundDrawables()[0]);
        View fourth = row(list, 3);
        assertEquals("4", text(fourth, R.id.tvId_ItemPrivateDomain));
        // The registration date must look like yyyy.MM.dd, for example four digits, dot, two
        // digits, dot, two digits.
        assertTrue(text(fourth, R.id.tvRegData_ItemPrivateDomain).matches("\\d{4}\\.\\d{2}\\.\\d{2}"));
        assertTrue(text(fourth, R.id.tvPhone_ItemPrivateDomain).length() > 0);

        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_ActivityPrivateDomain);
        failLoadMoreTwice(refresh);
        // After the two failed attempts this load-more adds the remaining 6 rows: 10 + 6 = 16.
        refresh.autoLoadMore();
        waitUntil(() -> list.getCount() == 16);
        // Row index 15 shows rank 16, so ranking continues across pages instead of restarting at
        // 1.
        assertEquals("16", text(row(list, 15), R.id.tvId_ItemPrivateDomain));
    }
}
