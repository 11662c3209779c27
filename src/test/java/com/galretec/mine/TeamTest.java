/*
 * Exercises the team screen against the test server. MyGroupActivity holds two tab pages, one
 * listing promoters and one listing agents, and each is a fragment that loads and pages its own
 * rows. Adding and editing a member go through AddAndModifyGroupUserActivity, which the list
 * starts for a result; the tests build that activity themselves from the captured intent and later
 * hand its result back so the list reloads. Server counts of the team table confirm each add or
 * removal, starting from 14.
 */
package com.galretec.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galretec.mine.activity.AddAndModifyGroupUserActivity;
import com.galretec.mine.activity.MyGroupActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** J31-J34: my team in tabs, paging, adding, editing, phoning and removing a member. */
public class TeamTest extends MineTabCase {
    /**
     * Set by openTeam and replaced when the activity is recreated; page and list both read through
     * it.
     */
    private MyGroupActivity group;

    private View page(int position) {
        // Finds a page fragment by its tag, "f" followed by the position, and returns that
        // fragment's root view.
        return group.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    private ListView list(int position) {
        return page(position).findViewById(R.id.lv_FragmentMyGroup);
    }

    private void openTeam() {
        group = openFromMine(AGENT, R.id.mbMyGroup_FragmentMine, MyGroupActivity.class);
        // Both tabs load on open; waiting for the second page and for rows in both lists keeps
        // later reads from racing that first load.
        waitUntil(() -> page(1) != null && list(0).getCount() > 0 && list(1).getCount() > 0);
    }

    /** Opens the add/edit screen the list started, as the system would. */
    private AddAndModifyGroupUserActivity openForm(IntentForResult[] opened) {
        // The one-element array works as an out parameter, so the caller keeps the captured
        // request for returnResult later.
        opened[0] = openedForResult(group, AddAndModifyGroupUserActivity.class);
        // Robolectric does not launch started activities itself, so the form is built from the
        // captured intent, and waitWhileBusy lets its first load finish.
        AddAndModifyGroupUserActivity form = Robolectric.buildActivity(AddAndModifyGroupUserActivity.class, opened[0].intent).setup().get();
        waitWhileBusy();
        return form;
    }

    /** Sends the SMS code for the form's phone and types it in. */
    private void sendCode(View form, String phone) {
        form.findViewById(R.id.mbSendSms_ActivityAddAndModifyUser).performClick();
        // The send button disables itself once a code has gone out, which is the sign that the
        // server now holds a code for this phone.
        waitUntil(() -> !form.findViewById(R.id.mbSendSms_ActivityAddAndModifyUser).isEnabled());
        type(form, R.id.etCode_ActivityAddAndModifyUser, server.lastSmsCode(phone));
    }

    @Test
    public void browsesTheTeamInTabsAndPages() {
        openTeam();
        TabLayout tabs = group.findViewById(R.id.tab_ActivityMyGroup);
        assertEquals("推广员", tabs.getTabAt(0).getText());
        assertEquals("代理", tabs.getTabAt(1).getText());
        // The first promoter page holds ten rows; more rows come only on load-more.
        assertEquals(10, list(0).getCount());
        assertEquals("共10人", text(page(0), R.id.tvCount_FragmentMyGroup));
        View first = row(list(0), 0);
        assertEquals("(李推广)", text(first, R.id.tvNickName_ItemMyGroup));
        // The rate is shown with a per-mille sign.
        assertEquals("8‰", text(first, R.id.tvRate_ItemMyGroup));
        assertEquals("共3人", text(page(1), R.id.tvCount_FragmentMyGroup));
        assertEquals("朱军", text(row(list(1), 0), R.id.tvName_ItemMyGroup));

        SmartRefreshLayout refresh = page(0).findViewById(R.id.refresh_FragmentMyGroup);
        // Two load-more attempts fail first, so the next one proves that paging recovers: it
        // appends the eleventh member, and the count label follows.
        failLoadMoreTwice(refresh);
        refresh.autoLoadMore();
        waitUntil(() -> list(0).getCount() == 11);
        assertEquals("共11人", text(page(0), R.id.tvCount_FragmentMyGroup));
        assertEquals("11", text(row(list(0), 10), R.id.tvId_ItemMyGroup));

        // re-created by the system (e.g. on rotation), the screen loads both lists again
        group = Robolectric.buildActivity(MyGroupActivity.class).setup().recreate().get();
        // After recreation, both lists again hold their first pages: ten promoters and three
        // agents.
        waitUntil(() -> page(1) != null && list(0).getCount() == 10 && list(1).getCount() == 3);
    }

    @Test
    public void addsAMember() {
        openTeam();
        page(0).findViewById(R.id.ivAdd_FragmentMyGroup).performClick();
        IntentForResult[] opened = new IntentForResult[1];
        AddAndModifyGroupUserActivity activity = openForm(opened);
        View form = activity.getWindow().getDecorView();
        // The details section stays hidden until the typed phone is recognised as registered;
        // typing a known number fills in the nickname and shows the section.
        assertEquals(View.GONE, form.findViewById(R.id.llAdd_ActivityAddAndModifyUser).getVisibility());
        type(form, R.id.etPhone_ActivityAddAndModifyUser, "13900000013");
        waitForText(activity, "手机号码添加成功，请继续填写下方信息完成团队添加");
        assertEquals("新人小秦", text(form, R.id.etNickName_ActivityAddAndModifyUser));
        assertEquals(View.VISIBLE, form.findViewById(R.id.llAdd_ActivityAddAndModifyUser).getVisibility());
        sendCode(form, "13900000013");
        form.findViewById(R.id.mbCommit_ActivityAddAndModifyUser).performClick();
        confirm(waitForDialog("添加成功"));
        // The add raises the server's team count from 14 to 15.
        assertEquals(15, server.count("team", AGENT));

        // Handing the result back makes the list reload its first page; one load-more then shows
        // twelve rows, one more than the eleven seen in the browsing test.
        returnResult(group, opened[0], activity);
        waitUntil(() -> list(0).getCount() == 10);
        ((SmartRefreshLayout) page(0).findViewById(R.id.refresh_FragmentMyGroup)).autoLoadMore();
        waitUntil(() -> list(0).getCount() == 12);
    }

    @Test
    public void editsPhonesAndRemovesAMember() {
        openTeam();
        row(list(0), 1).findViewById(R.id.rl_ItemMyGroup).performClick();
        IntentForResult[] opened = new IntentForResult[1];
        AddAndModifyGroupUserActivity activity = openForm(opened);
        View form = activity.getWindow().getDecorView();
        // An existing member opens the form in edit mode, with the member's phone and the
        // inviter's phone filled in.
        waitForText(activity, "请继续完填写下方信息完成团队添加");
        assertEquals("13900000001", text(form, R.id.etPhone_ActivityAddAndModifyUser));
        assertEquals(AGENT, text(form, R.id.etInvitePhone_ActivityAddAndModifyUser));

        form.findViewById(R.id.tvCallPhone_ActivityAddAndModifyUser).performClick();
        confirm(waitForDialog("您将会和该推广员进行电话沟通，确定继续吗？"));
        // Intents started earlier are skipped until the dial intent is reached.
        Intent dial = shadowOf(app).getNextStartedActivity();
        while (!Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("tel:13900000001", dial.getDataString());

        // Saving an edit also needs an SMS code sent to the member's phone.
        sendCode(form, "13900000001");
        form.findViewById(R.id.mbCommit_ActivityAddAndModifyUser).performClick();
        confirm(waitForDialog("修改成功"));
        returnResult(group, opened[0], activity);
        waitUntil(() -> list(0).getCount() == 10);

        // Opening the same member again reuses the opened array and overwrites the earlier
        // capture.
        row(list(0), 1).findViewById(R.id.rl_ItemMyGroup).performClick();
        activity = openForm(opened);
        activity.findViewById(R.id.mbDel_ActivityAddAndModifyUser).performClick();
        confirm(waitForDialog("您确定要删除吗？"));
        confirm(waitForDialog("删除成功"));
        // Deleting closes the form and removes one member: 14 becomes 13.
        assertTrue(activity.isFinishing());
        assertEquals(13, server.count("team", AGENT));
    }

    @Test
    public void memberFormChecks() {
        openTeam();
        page(0).findViewById(R.id.ivAdd_FragmentMyGroup).performClick();
        AddAndModifyGroupUserActivity activity = openForm(new IntentForResult[1]);
        View form = activity.getWindow().getDecorView();
        View commit = form.findViewById(R.id.mbCommit_ActivityAddAndModifyUser);
        // Ten digits fail the local format check as soon as a code is requested.
        type(form, R.id.etPhone_ActivityAddAndModifyUser, "1390000001");
        form.findViewById(R.id.mbSendSms_ActivityAddAndModifyUser).performClick();
        confirm(waitForDialog("请输入正确的被邀请人手机号码"));
        type(form, R.id.etPhone_ActivityAddAndModifyUser, "");
        commit.performClick();
        confirm(waitForDialog("请输入被邀请人手机号码"));
        // An 11-digit number with no account gets the not-registered message as soon as it is
        // typed, and commit then reports a bad format for it.
        type(form, R.id.etPhone_ActivityAddAndModifyUser, "12345678901");
        confirm(waitForDialog("该手机号未注册"));
        commit.performClick();
        confirm(waitForDialog("被邀请人手机号码格式不正确，请重新输入"));
        // A registered member whose account has a bad status only gets a warning; a valid number
        // unlocks the rest of the form.
        type(form, R.id.etPhone_ActivityAddAndModifyUser, "13900000014");
        waitForText(activity, "当前推广员账户状态异常");
        type(form, R.id.etPhone_ActivityAddAndModifyUser, "13900000013");
        waitForText(activity, "手机号码添加成功");
        // The rest of the form is then checked in order: the inviter's format, a missing code and
        // a wrong code, with the team count still at 14.
        type(form, R.id.etInvitePhone_ActivityAddAndModifyUser, "1390000001");
        commit.performClick();
        confirm(waitForDialog("邀请人手机号码格式不正确，请重新输入"));
        type(form, R.id.etInvitePhone_ActivityAddAndModifyUser, "13900000013");
        commit.performClick();
        confirm(waitForDialog("请输入验证码"));
        type(form, R.id.etCode_ActivityAddAndModifyUser, "000000");
        commit.performClick();
        confirm(waitForDialog("验证码错误"));
        assertEquals(14, server.count("team", AGENT));
    }
}
