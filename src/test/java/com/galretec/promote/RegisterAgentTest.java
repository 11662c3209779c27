/*
 * Exercises RegisterAgentActivity against the fake server for four accounts: a promoter with no
 * registration, one under review, an approved agent and an overruled one. open signs in as the
 * given phone and builds the form after the load of that account's registration has finished. The
 * loaded entry status decides whether fields are editable and whether the commit button shows.
 * Uploads go through the picture picker and are recorded on the server as credentials. fieldChecks
 * walks the commit checks in the order the form applies them.
 */
package com.galretec.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.galretec.AppTestCase;
import com.galretec.promote.activity.RegisterAgentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Map;

/** J28: the agent registration form, its query states, area picker, uploads and field checks. */
public class RegisterAgentTest extends AppTestCase {
    /**
     * Accounts the fake server holds with a registration under review and one that was overruled.
     */
    private static final String UNDER_REVIEW = "13800000003";
    private static final String OVERRULED = "13800000004";

    /**
     * The form loads the signed-in account's registration, so sign-in comes first, and
     * waitWhileBusy lets that load finish before any field is read.
     */
    private RegisterAgentActivity open(String phone) {
        signIn(phone, PASSWORD);
        RegisterAgentActivity activity = Robolectric.buildActivity(RegisterAgentActivity.class).setup().get();
        waitWhileBusy();
        return activity;
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Commits and expects the check's dialog, then closes it. */
    private void commitExpecting(View root, String message) {
        root.findViewById(R.id.btnCommit).performClick();
        confirm(waitForDialog(message));
    }

    @Test
    public void registersFromTheEmptyForm() throws Exception {
        startApp();
        RegisterAgentActivity activity = open(PROMOTER);
        View root = activity.getWindow().getDecorView();
        // An account with no registration gets an empty, editable form without the
        // further-information section.
        assertFalse(shown(root, R.id.llFurtherInformation));
        assertTrue(root.findViewById(R.id.etEmail).isFocusable());

        root.findViewById(R.id.etChooseCity).performClick();
        waitForDialog("请选择所在地区");
        // The indices select the first province, its first city and that city's second district.
        // This gives the text checked next and the region code 370103 saved at commit.
        pickOptions(0, 0, 1);
        assertEquals("山东省 济南市 市中区", text(root, R.id.etChooseCity));

        // Camera permission is granted so the tap reaches the picture picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        root.findViewById(R.id.controlsFrontOfIdCard).performClick();
        idle();
        answerPicturePicker(activity, imageFile("front.png"));
        // The control's tag is set once the upload has finished, and the server then lists the
        // credential in INIT state.
        waitUntil(() -> root.findViewById(R.id.controlsFrontOfIdCard).getTag() != null);
        assertEquals("FRONT_OF_ID_CARD=INIT", server.registration(PROMOTER).get("credentials"));
        // Tapping an uploaded photo again only reports that it is already done.
        root.findViewById(R.id.controlsFrontOfIdCard).performClick();
        confirm(waitForDialog("该资质已经上传完成"));

        type(root, R.id.etEmail, "li@example.com");
        type(root, R.id.etLegalPerson, "李雷");
        type(root, R.id.etLegalPersonId, "370103199001011234");
        type(root, R.id.etAddress, "经十路1号");
        type(root, R.id.etBankCode, "105451000013");
        type(root, R.id.etAccountNo, "6217001600001111222");
        // After a successful commit the status switches to under review, the commit button
        // disappears and the fields lock.
        root.findViewById(R.id.btnCommit).performClick();
        waitUntil(() -> text(root, R.id.tvEntryStatus).equals("审核中"));
        assertFalse(shown(root, R.id.btnCommit));
        assertFalse(root.findViewById(R.id.etEmail).isFocusable());

        Map<String, String> reg = server.registration(PROMOTER);
        assertEquals("INIT", reg.get("entryStatus"));
        assertEquals("李雷", reg.get("legalPerson"));
        assertEquals("370103", reg.get("regionCode"));
        assertEquals("6217001600001111222", reg.get("accountNo"));
    }

    @Test
    public void queryShowsEachEntryStatus() {
        startApp();
        View root = open(UNDER_REVIEW).getWindow().getDecorView();
        assertEquals("审核中", text(root, R.id.tvEntryStatus));
        assertFalse(shown(root, R.id.btnCommit));
        assertFalse(root.findViewById(R.id.etEmail).isFocusable());
        root.findViewById(R.id.controlsBackOfIdCard).performClick();
        confirm(waitForDialog("该资质已经上传完成"));

        root = open(AGENT).getWindow().getDecorView();
        assertEquals("认证成功", text(root, R.id.tvEntryStatus));
        // For an approved agent the field shows an altered account number, while the full number
        // is kept in the view's tag.
        assertNotEquals("6222021602001234567", text(root, R.id.etAccountNo));
        assertEquals("6222021602001234567", root.findViewById(R.id.etAccountNo).getTag());
        assertTrue(shown(root, R.id.tvCardAlert));
        assertFalse(shown(root, R.id.btnCommit));

        root = open(OVERRULED).getWindow().getDecorView();
        // An overruled registration first shows a dialog, then reopens the form for editing with
        // the previously submitted data.
        confirm(waitForDialog("资料审核未通过，请重新填写"));
        assertEquals("认证失败", text(root, R.id.tvEntryStatus));
        assertTrue(shown(root, R.id.btnCommit));
        assertTrue(root.findViewById(R.id.etEmail).isFocusable());
        assertEquals("zhaoqiang@example.com", text(root, R.id.etEmail));
    }

    @Test
    public void fieldChecks() {
        startApp();
        RegisterAgentActivity activity = open(PROMOTER);
        View root = activity.getWindow().getDecorView();
        // Each commit fails on the first missing or invalid field, so filling them one at a time
        // walks the checks in order. The ID number's format is checked only after every field is
        // present.
        type(root, R.id.etEmail, "li@example");
        commitExpecting(root, "请输入正确的邮箱地址");
        type(root, R.id.etEmail, "li@example.com");
        commitExpecting(root, "请输入姓名");
        type(root, R.id.etLegalPerson, "李雷");
        commitExpecting(root, "请输入身份证号");
        type(root, R.id.etLegalPersonId, "37010319900101");
        commitExpecting(root, "请选择联系地址");
        // a city without counties
        root.findViewById(R.id.etChooseCity).performClick();
        waitForDialog("请选择所在地区");
        // Only two indices are picked because this city has no district level.
        pickOptions(1, 1);
        assertEquals("广东省 东莞市", text(root, R.id.etChooseCity).trim());
        root.findViewById(R.id.etChooseCity).performClick();
        waitForDialog("请选择所在地区");
        // A full three-level area is chosen again before the next check.
        pickOptions(1, 0, 0);
        commitExpecting(root, "请输入详细地址");
        type(root, R.id.etAddress, "深南大道1号");
        commitExpecting(root, "请输入或选择联行号");
        type(root, R.id.etBankCode, "308584000013");
        commitExpecting(root, "请输入银行卡号");
        type(root, R.id.etAccountNo, "6214001600001111222");
        commitExpecting(root, "身份证号格式错误");
        // None of the failed commits reached the server.
        assertEquals(null, server.registration(PROMOTER).get("entryStatus"));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        root.findViewById(R.id.controlsBankCard).performClick();
        idle();
        // The file is never created, so the picker hands back a path that does not exist.
        answerPicturePicker(activity, new File(app.getCacheDir(), "deleted.png"));
        confirm(waitForDialog("图片文件不存在，可能已被您删除，请重新选择"));
        // A rejected picture leaves the control's tag unset.
        assertEquals(null, root.findViewById(R.id.controlsBankCard).getTag());
    }
}
