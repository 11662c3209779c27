/*
 * Opens MyMerchantsActivity with the location permission refused. It reads each tab's ListView out
 * of the fragment that ViewPager2 created for that position. For the agent it checks both tab
 * titles, the row counts and the nearest merchant's fields. It then re-creates the activity and
 * checks that both lists load again. For the promoter it checks that only one list section is
 * visible.
 */
package com.galretec.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galretec.AppTestCase;
import com.galretec.mine.activity.MyMerchantsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J35: my merchants, in tabs, placed by the location fix or the default coordinates. */
public class MerchantsTest extends AppTestCase {
    /**
     * Holds the screen under test; the test reassigns it after re-creation so that list() looks in
     * the new instance.
     */
    private MyMerchantsActivity activity;

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so position
     * 1 is found as "f1". Callers must wait until that fragment exists, or getView() is called on
     * null.
     */
    private ListView list(int position) {
        View page = activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
        return page.findViewById(R.id.lv_FragmentMerchants);
    }

    /** Opens the screen; the location request is refused (a granted one would make AMap go online). */
    private void open(String phone) {
        startApp();
        signIn(phone, PASSWORD);
        loadMemberMy();
        activity = Robolectric.buildActivity(MyMerchantsActivity.class).setup().get();
        // The refusal must come after setup(), once the activity has asked for the permission.
        answerPermissions(activity, false);
    }

    @Test
    public void listsRecommendedAndRegionalMerchants() {
        open(AGENT);
        // Waits until the second page's fragment exists before calling list(1), and until both
        // lists have rows before counting them.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null
                && list(0).getCount() > 0 && list(1).getCount() > 0);
        TabLayout tabs = activity.findViewById(R.id.tab_ActivityMyMerchants);
        assertEquals("推荐商户", tabs.getTabAt(0).getText());
        assertEquals("区域商户", tabs.getTabAt(1).getText());
        assertEquals(3, list(0).getCount());
        // With location refused, the recommended tab holds 3 merchants and the regional tab holds
        // 7.
        assertEquals(7, list(1).getCount());
        // Nearest first, measured from the default place (117.034612, 36.703441).
        View nearest = row(list(0), 0);
        assertEquals("鲜果铺水果超市", text(nearest, R.id.tvShopName_ItemMyMerchants));
        assertEquals("山东省济南市历下区解放路88号", text(nearest, R.id.tvAddress_ItemMyMerchants));
        assertEquals("盈利845.00元", text(nearest, R.id.tvProfitMoney_ItemMyMerchants));
        assertEquals("赠0.30%布兜币", text(nearest, R.id.tvReturnPercent_ItemMyMerchants));
        // Only the shape "3.xxkm" is checked, two decimals after a 3, because the exact distance
        // is not fixed.
        assertTrue(text(nearest, R.id.tvDistance_ItemMyMerchants).matches("3\\.\\d\\dkm"));
        // Runs the two failed load-mores on the regional tab's refresh layout, found through its
        // "f1" fragment.
        failLoadMoreTwice(activity.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.refresh_FragmentMerchants));

        // re-created by the system (e.g. on rotation), the screen loads both lists again
        org.robolectric.android.controller.ActivityController<MyMerchantsActivity> controller =
                Robolectric.buildActivity(MyMerchantsActivity.class).setup();
        // This second instance also asks for the permission, so it is refused too before
        // recreate() tears it down.
        answerPermissions(controller.get(), false);
        // recreate() destroys the activity and builds a new one; the field is replaced so the
        // waits below read the new fragments.
        activity = controller.recreate().get();
        // The new instance asks for the permission again and must get its own refusal.
        answerPermissions(activity, false);
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null
                && list(0).getCount() == 3 && list(1).getCount() == 7);
    }

    @Test
    public void promoterSeesOneList() {
        open(PROMOTER);
        // The promoter has a single page, so only "f0" is awaited.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null && list(0).getCount() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll1_ActivityMyMerchants).getVisibility());
        // ll1 visible and ll2 gone show that the promoter sees one list section instead of two
        // tabs.
        assertEquals(View.GONE, activity.findViewById(R.id.ll2_ActivityMyMerchants).getVisibility());
        assertEquals("小李烧烤", text(row(list(0), 0), R.id.tvShopName_ItemMyMerchants));
    }
}
