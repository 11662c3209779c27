/*
 * Drives ShareActivity under Robolectric once signed in and once signed out. The signed-in test
 * reads the invite code from the screen. It decodes the QR image back to text with ZXing to check
 * that the text is the invite page URL for that code. It then saves the card and checks the
 * inserted media row, and copies the code and reads the clipboard. The signed-out test checks that
 * each action button answers with a refusal message instead of acting.
 */
package com.galretec.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretec.AppTestCase;
import com.galretec.home.activity.ShareActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;

/** ShareActivity (J14): the invite code, its QR code and the saved card. */
public class ShareTest extends AppTestCase {

    /**
     * The steps run in this order because the QR check, the saved card and the copied text all
     * depend on the code having loaded first.
     */
    @Test
    public void showsCodeAndQrSavesCardAndCopiesCode() throws Exception {
        startApp();
        signIn(AGENT, PASSWORD);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        TextView code = share.findViewById(R.id.mbInviteCode_ActivityShare);
        // The code arrives after setup() returns, so the test waits on the label's text instead of
        // reading it at once.
        waitUntil(() -> code.getText().toString().equals("ZW1001"));

        // The drawable is cast to BitmapDrawable, so the screen must set the QR as a bitmap image;
        // any other drawable type fails here with a ClassCastException.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.ivQrCode_ActivityShare)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Row stride equals the width, so the array holds packed ARGB pixels row after row, which
        // is the layout RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // If no code is found, QRCodeReader.decode throws, which is why the method declares throws
        // Exception.
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(server.baseUrl() + "files/invite.html?invite_code=ZW1001", content);

        share.findViewById(R.id.mbSaveQrCode_ActivityShare).performClick();
        waitForText(share, "图片已保存到系统相册");
        // The first insert recorded by the shadow content resolver is taken as the saved card.
        ContentValues saved = shadowOf(share.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));

        // Tapping the code label itself is what copies the code.
        code.performClick();
        waitForText(share, "复制成功");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZW1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Without a signed-in user the invite cannot be fetched: nothing can be saved or sent. */
    @Test
    public void refusesWhileTheCodeIsMissingOrTheAppsAreAbsent() {
        // No signIn call here, so the invite fetch meets an expired session.
        startApp();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        waitForDialog("当前登录已失效，请重新登录");
        share.findViewById(R.id.mbShareToWeChat_ActivityShare).performClick();
        waitForText(share, "您的手机未安装微信");
        share.findViewById(R.id.mbShareToQQ_ActivityShare).performClick();
        waitForText(share, "您的手机未安装QQ");
        // Saving is refused because the QR was never generated without a code.
        share.findViewById(R.id.mbSaveQrCode_ActivityShare).performClick();
        waitForText(share, "请等待二维码生成完毕");
    }
}
