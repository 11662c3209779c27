/*
 * Tests SettlementCardAlterationActivity, reached from the approved agent's registration screen
 * through MineTabCase's mine tab. open waits for the card-change link, follows it, and waits for
 * the form to be filled from the approved registration. One test changes every setting including
 * the card, supplies all five photos, and reads back what the fake server stored. The other walks
 * the form's checks, a server rejection of an unknown bank code, and a change that keeps the same
 * card and needs no photos.
 */
package com.galretec.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.galretec.mine.MineTabCase;
import com.galretec.promote.activity.RegisterAgentActivity;
import com.galretec.promote.activity.SettlementCardAlterationActivity;

import org.junit.Test;

import java.util.Map;

/** J30: changing the settlement card from the approved registration. */
public class SettlementCardTest extends MineTabCase {
    /**
     * The five photo controls, tapped in this order; the server lists the credentials in the same
     * order.
     */
    private static final int[] PHOTOS = {R.id.controlsFrontOfIdCard, R.id.controlsBackOfIdCard,
            R.id.controlsHandheldOfIdCard, R.id.controlsBankCard, R.id.controlsHandheldOfBankCard};

    private SettlementCardAlterationActivity open() {
        View alter = openFromMine(AGENT, R.id.mbRegisterInfo_FragmentMine, RegisterAgentActivity.class).findViewById(R.id.tvCardAlert);
        // The link becomes visible only after the registration load reports an approved entry.
        waitUntil(() -> alter.getVisibility() == View.VISIBLE);
        alter.performClick();
        SettlementCardAlterationActivity activity = openStarted(SettlementCardAlterationActivity.class);
        // A filled bank code shows that the form has been loaded from the registration.
        waitUntil(() -> !text(activity, R.id.etBankCode).isEmpty());
        return activity;
    }

    private void commitExpecting(View root, String message) {
        root.findViewById(R.id.mbCommit).performClick();
        confirm(waitForDialog(message));
    }

    @Test
    public void changesTheCardWithPhotos() throws Exception {
        SettlementCardAlterationActivity activity = open();
        View root = activity.getWindow().getDecorView();
        assertEquals("102451000011", text(root, R.id.etBankCode));
        assertEquals("6222021602001234567", text(root, R.id.etAccountNo));
        assertEquals("T1", text(root, R.id.etSettlementPeriod));
        assertEquals("自动结算", text(root, R.id.etSettlementMode));

        root.findViewById(R.id.etSettlementPeriod).performClick();
        // Index 1 of each picker gives D1 and the self-settlement mode, which the server stores as
        // SELF.
        pickOptions(1);
        root.findViewById(R.id.etSettlementMode).performClick();
        pickOptions(1);
        assertEquals("D1", text(root, R.id.etSettlementPeriod));
        assertEquals("自主结算", text(root, R.id.etSettlementMode));
        type(root, R.id.etBankCode, "308451021017");
        type(root, R.id.etAccountNo, "6214851200009999");
        // A new card requires photos, and the first missing one is named.
        commitExpecting(root, "请选择身份证正面照片");

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        for (int i = 0; i < PHOTOS.length; i++) {
            root.findViewById(PHOTOS[i]).performClick();
            idle();
            // Each photo gets its own file, named photo0 to photo4.
            answerPicturePicker(activity, imageFile("photo" + i + ".png"));
        }
        root.findViewById(R.id.mbCommit).performClick();
        confirm(waitForDialog("提交成功，请耐心等待审核"));
        assertTrue(activity.isFinishing());

        Map<String, String> reg = server.registration(AGENT);
        assertEquals("6214851200009999", reg.get("accountNo"));
        assertEquals("308451021017", reg.get("bankCode"));
        assertEquals("D1", reg.get("settlementPeriod"));
        assertEquals("SELF", reg.get("settlementMode"));
        assertEquals("FRONT_OF_ID_CARD=INIT,BACK_OF_ID_CARD=INIT,HANDHELD_OF_ID_CARD=INIT,BANK_CARD=INIT,HANDHELD_OF_BANK_CARD=INIT",
                reg.get("credentials"));
    }

    @Test
    public void formChecksAndServerAnswers() {
        SettlementCardAlterationActivity activity = open();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.etBankCode, "");
        commitExpecting(root, "请输入或选择联行号");
        // A well-formed code the server does not know passes the local checks, and the server
        // rejects it at commit.
        type(root, R.id.etBankCode, "999999999999");
        type(root, R.id.etAccountNo, "");
        commitExpecting(root, "请输入银行卡号");
        type(root, R.id.etAccountNo, "6222021602001234567");
        // With the period cleared, the commit stops at the settlement type check.
        type(root, R.id.etSettlementPeriod, "");
        commitExpecting(root, "请选择结算类型");
        type(root, R.id.etSettlementPeriod, "T1");
        commitExpecting(root, "开户行不存在");

        // The same card needs no photos.
        type(root, R.id.etBankCode, "102451000029");
        root.findViewById(R.id.mbCommit).performClick();
        confirm(waitForDialog("提交成功，请耐心等待审核"));
        assertEquals("102451000029", server.registration(AGENT).get("bankCode"));
    }
}
