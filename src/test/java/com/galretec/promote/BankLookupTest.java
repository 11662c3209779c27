/*
 * Drives the branch-code look-up under Robolectric. handsTheChosenBranchCodeBackToTheForm walks
 * the whole chain: the registration form, then the inquiry screen, then the bank screen, then the
 * branch screen. Each screen is built from the Intent the previous one started for result, and the
 * results are then fed back in reverse order. searchesWithoutAMatch opens the bank and branch
 * screens directly with extras and checks empty and unmatched searches on both. search and
 * shownRows wrap the key press and the layout wait that both tests depend on, on top of
 * AppTestCase's app start, sign-in and fake server.
 */
package com.galretec.promote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galretec.AppTestCase;
import com.galretec.promote.activity.ChooseBankActivity;
import com.galretec.promote.activity.DetailedBankActivity;
import com.galretec.promote.activity.RegisterAgentActivity;
import com.galretec.promote.activity.UnionPayNumberInquiryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;

/** J29: the branch-code look-up, province/city → bank (local search) → branch, handed back to the form. */
public class BankLookupTest extends AppTestCase {
    /**
     * Passed as the "banks" extra in searchesWithoutAMatch and used as the expected size of the
     * bank list in the first test, so its length must match the number of banks the screen shows
     * for Shenzhen.
     */
    private static final String[] BANKS = {"中国工商银行", "中国建设银行", "招商银行", "中国农业银行"};

    /**
     * The search runs on an Enter key release sent to the field itself, not on text change. idle()
     * then runs the queued main-thread work so the dialog or list update is in place before the
     * caller checks it.
     */
    private void search(View field, String text) {
        ((EditText) field).setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** The rows the list shows once it is laid out again: the ones a user could tap. */
    private int shownRows(ListView list) {
        // Advancing the main looper by 100 ms lets the pending layout pass run. getChildCount
        // counts only the row views actually laid out, whereas the adapter count could still
        // reflect an earlier search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildCount();
    }

    @Test
    public void handsTheChosenBranchCodeBackToTheForm() {
        startApp();
        signIn(PROMOTER, PASSWORD);
        RegisterAgentActivity form = Robolectric.buildActivity(RegisterAgentActivity.class).setup().get();
        waitWhileBusy();
        form.findViewById(R.id.ibChooseBank).performClick();
        IntentForResult toInquiry = openedForResult(form, UnionPayNumberInquiryActivity.class);
        UnionPayNumberInquiryActivity inquiry = Robolectric.buildActivity(UnionPayNumberInquiryActivity.class, toInquiry.intent).setup().get();
        waitWhileBusy();
        ListView provinces = inquiry.findViewById(R.id.llProvince);
        ListView cities = inquiry.findViewById(R.id.llCity);
        // Before any province is tapped, the city list already holds the default province's
        // cities.
        assertEquals("济南市", rowText(cities, 0, R.id.tvCity));
        // Tapping the second province reloads the city list, which then has exactly one entry.
        // Tapping that city opens the bank screen, whose location line is checked below.
        row(provinces, 1).findViewById(R.id.tvProvince).performClick();
        assertEquals(1, cities.getAdapter().getCount());
        row(cities, 0).findViewById(R.id.tvCity).performClick();

        // Every step is started for result. The captured IntentForResult is kept so returnResult
        // can later route the answer back with the right request code.
        IntentForResult toBanks = openedForResult(inquiry, ChooseBankActivity.class);
        ChooseBankActivity banks = Robolectric.buildActivity(ChooseBankActivity.class, toBanks.intent).setup().get();
        waitForText(banks, "当前位置：广东省/深圳市");
        assertEquals(BANKS.length, ((ListView) banks.findViewById(R.id.lvBankList)).getAdapter().getCount());
        // The term "建设" matches one entry of BANKS, so the result list becomes visible with that
        // bank as its first row.
        search(banks.findViewById(R.id.etSearchBank), "建设");
        ListView found = banks.findViewById(R.id.lvSearchResult);
        assertEquals(View.VISIBLE, found.getVisibility());
        row(found, 0).findViewById(R.id.tvBankName).performClick();

        IntentForResult toBranches = openedForResult(banks, DetailedBankActivity.class);
        DetailedBankActivity branches = Robolectric.buildActivity(DetailedBankActivity.class, toBranches.intent).setup().get();
        waitWhileBusy();
        ListView list = branches.findViewById(R.id.lvSearchResult);
        assertEquals("中国建设银行股份有限公司深圳福田支行", rowText(list, 0, R.id.tvBankName));
        row(list, 0).findViewById(R.id.tvBankName).performClick();

        // Results are returned innermost first. Each screen can only pass the branch code on after
        // it has received it from the screen it opened, so the form sees the code only after all
        // three hand-backs.
        returnResult(banks, toBranches, branches);
        returnResult(inquiry, toBanks, banks);
        returnResult(form, toInquiry, inquiry);
        // The code is that of the branch tapped above, as stored by the fake server.
        assertEquals("105584000030", ((TextView) form.findViewById(R.id.etBankCode)).getText().toString());
    }

    @Test
    public void searchesWithoutAMatch() {
        startApp();
        signIn(PROMOTER, PASSWORD);
        Intent intent = new Intent(app, ChooseBankActivity.class)
                .putExtra("province", "广东省").putExtra("city", "深圳市").putExtra("banks", BANKS);
        ChooseBankActivity banks = Robolectric.buildActivity(ChooseBankActivity.class, intent).setup().get();
        View field = banks.findViewById(R.id.etSearchBank);
        // An empty term is refused with a prompt before any search is made.
        search(field, "");
        confirm(waitForDialog("请输入要搜索的银行"));
        search(field, "花旗");
        confirm(waitForDialog("未搜索到该银行"));
        // After an unmatched search the full bank list stays on screen.
        assertEquals(View.VISIBLE, banks.findViewById(R.id.lvBankList).getVisibility());
        // After a search with matches, one without leaves no stale row to tap.
        search(field, "建设");
        ListView found = banks.findViewById(R.id.lvSearchResult);
        // The "建设" search first leaves exactly one tappable row, which the unmatched search below
        // must remove.
        assertEquals(1, shownRows(found));
        search(field, "花旗");
        confirm(waitForDialog("未搜索到该银行"));
        assertEquals(0, shownRows(found));

        // The branch screen is opened directly with the province, city and bank name it would
        // otherwise receive from the bank screen.
        intent = new Intent(app, DetailedBankActivity.class)
                .putExtra("province", "广东省").putExtra("city", "深圳市").putExtra("name", "中国建设银行");
        DetailedBankActivity branches = Robolectric.buildActivity(DetailedBankActivity.class, intent).setup().get();
        waitWhileBusy();
        ListView list = branches.findViewById(R.id.lvSearchResult);
        // That bank has one branch in this city, shown before any search.
        assertEquals(1, shownRows(list));
        field = branches.findViewById(R.id.etSearchBank);
        search(field, "");
        confirm(waitForDialog("请输入要搜索的支行"));
        search(field, "南山");
        // A term with no branch in the current area gets its own message, distinct from the
        // empty-term prompt, and the list then shows no rows.
        confirm(waitForDialog("当前地区未查询到分行信息"));
        assertEquals(0, shownRows(list));
    }
}
