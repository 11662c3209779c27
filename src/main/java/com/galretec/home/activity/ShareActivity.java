/*
 * Shows the user's invite code and QR code and lets them copy the code, save a composed share
 * poster to the gallery, or send it to WeChat chats, WeChat moments or QQ. initData sets up the
 * screen and the QQ image picker, then calls getInvite, whose success callback fills qrCode and
 * invite_code; every save and share action checks both before going on. createShareBitmap draws
 * the poster once into shareBitmap, and the save, WeChat and QQ paths all reuse it. For QQ, the
 * poster is saved silently, the user picks it from the gallery, the picked path goes to the
 * Tencent SDK, and BaseUiListener deletes that file when QQ reports back through onActivityResult.
 */
package com.galretec.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.InviteBean;
import com.galretec.common.utils.AppInfoUtil;
import com.galretec.common.utils.BitmapUtil;
import com.galretec.common.utils.DensityUtil;
import com.galretec.common.utils.FileUtil;
import com.galretec.common.utils.GlobalDataUtil;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.common.utils.WeChatUtil;
import com.galretec.common.utils.ZxingUtil;
import com.galretec.home.R;
import com.galretec.home.databinding.ActivityShareBinding;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evredor.base.net.HttpCaller;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.List;

public class ShareActivity extends KuYuBaseActivity<ActivityShareBinding> {

    /**
     * Created on the first QQ tap when QQ is installed; shareToQQ does nothing while this is still
     * null.
     */
    private Tencent tencent;
    /**
     * Kept in a field so onActivityResult can hand the same listener to
     * Tencent.onActivityResultData; replaced on each shareToQQ call.
     */
    private BaseUiListener baseUiListener;
    /**
     * Stays empty until an invite response with status "0000" arrives, so the isEmpty checks in
     * the click handlers tell whether the data has loaded.
     */
    private String invite_code = "";
    /**
     * Once built, createShareBitmap returns this same bitmap on later calls whatever arguments it
     * gets; onDestroy recycles it.
     */
    private Bitmap shareBitmap;
    /**
     * The 500x500 code used in the poster; the 300x300 code shown on screen is not kept.
     */
    private Bitmap qrCode;
    /**
     * Static so BaseUiListener, a static nested class, can read the picked path in deleteFile.
     */
    private static String shareToQQRealPath = "";
    private ActivityResultLauncher<String> selectPicToShareToQQ;

    @Override
    public ActivityShareBinding getViewBinding() {
        return ActivityShareBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Setup runs first and getInvite runs last, so the picker launcher is registered before
        // any invite data can arrive.
        setSimpleActionBar("二维码分享", -1, true,0);
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setLightMode(this);
        setSimpleToolBarCanBack();
        Glide.with(this)
                .load(R.mipmap.ic_bg_share)
                .into(binding.iv1ActivityShare);
        selectPicToShareToQQ = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
            @Override
            public void onActivityResult(Uri uri) {
                // A null Uri means the user left the picker without choosing, so nothing is sent
                // to QQ.
                if (uri!=null){
                    // Resolved to a filesystem path because the "imageLocalUrl" entry takes a
                    // local file path; stored so the listener can delete that file later.
                    shareToQQRealPath = FileUtil.getRealPathFromUri(ShareActivity.this,uri);
                    Bundle bundle = new Bundle();
                    bundle.putInt("req_type", 5);
                    bundle.putString("imageLocalUrl", shareToQQRealPath);
                    shareToQQ(bundle);
                }
            }
        });
        getInvite();
    }

    @Override
    public void setListener() {

        binding.mbInviteCodeActivityShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the button's own text, which getInvite sets to the invite code on
                // success.
                TDevice.copyText(ShareActivity.this,binding.mbInviteCodeActivityShare.getText().toString().trim());
                showShortSnack("复制成功");
            }
        });

        binding.mbSaveQrCodeActivityShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // true, so the user gets a snackbar for a missing QR code, a saved image or a
                // failed save.
                savePic(true);
            }
        });

        binding.mbShareToWeChatActivityShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppInfoUtil.isWeChatInstalled(ShareActivity.this)){
                    showShortSnack("您的手机未安装微信");
                    return;
                }
                // qrCode and invite_code are set together only on a successful response, so either
                // one missing means the data has not loaded or the request failed.
                if (qrCode ==null || invite_code.isEmpty()){
                    showShortSnack("请等待二维码生成完毕");
                    return;
                }
                // The scene value goes straight into the WeChat request. This button passes
                // WXSceneSession and the moments button passes WXSceneTimeline.
                shareToWeChat(createShareBitmap(qrCode, invite_code),SendMessageToWX.Req.WXSceneSession);
            }
        });

        binding.mbShareWeChartMomentsActivityShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppInfoUtil.isWeChatInstalled(ShareActivity.this)){
                    showShortSnack("您的手机未安装微信");
                    return;
                }
                if (qrCode ==null || invite_code.isEmpty()){
                    showShortSnack("请等待二维码生成完毕");
                    return;
                }
                shareToWeChat(createShareBitmap(qrCode, invite_code),SendMessageToWX.Req.WXSceneTimeline);
            }
        });

        //分享图片到qq
        binding.mbShareToQQActivityShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QQ is detected by its package name before any Tencent instance is made.
                if (AppInfoUtil.isAppInstalled(ShareActivity.this,"com.tencent.mobileqq")){
                    if (tencent ==null){
                        tencent = Tencent.createInstance("YOUR_QQ_APP_ID",ShareActivity.this,"com.tencent.qq.promotefileprovider");
                    }
                    // Checked after the instance is created, so tencent can exist even when the
                    // data is not yet ready.
                    if (qrCode==null || invite_code.isEmpty()){
                        showShortSnack("请等待二维码生成完毕");
                        return;
                    }
                    // QQ takes a local image path. The composed image is first saved silently
                    // (reportResult = false), then the user picks it from the gallery and the picked
                    // path goes into the bundle.
                    savePic(false);
                    showMessageDialog("图片已保存到系统相册，请点击确定按钮选择图片进行发送", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The picker opens only when the user confirms; the file it returns is
                            // the one the listener later deletes.
                            selectPicToShareToQQ.launch("image/*");
                        }
                    }, null, false);
                }else {
                    showShortSnack("您的手机未安装QQ");
                }
            }
        });
    }

    /**
     * Shows a waiting dialog that both callbacks hide; only status "0000" fills the code text, the
     * on-screen QR image and the two fields the share actions check.
     */
    public void getInvite(){
        showWaitingDialog(true);
        NetWorkUtil.getInvite(this, new NetWorkUtil.getInviteCallBack() {
            @Override
            public void succ(InviteBean data) {
                showWaitingDialog(false);
                processResultData(data.status, data.message);
                if (data.status.equals("0000")){
                    binding.mbInviteCodeActivityShare.setText(data.info.invite_code);
                    binding.ivQrCodeActivityShare.setImageBitmap(ZxingUtil.createImage(data.info.url,300,300,null));
                    // Made from the same URL as the on-screen image but larger, because it is
                    // drawn onto the 750-pixel-wide poster.
                    qrCode = ZxingUtil.createImage(data.info.url,500,500,null);
                    invite_code = data.info.invite_code;
                }
            }

            @Override
            public void fail(Throwable error) {
                showWaitingDialog(false);
                showShortSnack(getString(com.galretec.common.R.string.netWorkConnectFail));
            }
        });
    }

    /**
     * Wraps the bitmap in a WeChat image message with a byte-array thumbnail and sends it through
     * the shared API object from GlobalDataUtil; scene is copied into the request as given.
     */
    public void shareToWeChat(Bitmap bitmap,int scene){
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        msg.thumbData = WeChatUtil.bmpToByteArray(thumb);
        thumb.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WeChatUtil.buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        GlobalDataUtil.getInstance().getWxApi().sendReq(req);
    }

    /**
     * Builds a new listener from the current shareToQQRealPath, so the path must already be set by
     * the picker callback.
     */
    public void shareToQQ(Bundle bundle){
        if (tencent !=null){
            baseUiListener = new BaseUiListener(ShareActivity.this,shareToQQRealPath);
            tencent.shareToQQ(ShareActivity.this,bundle,baseUiListener);
        }
    }

    /**
     * With reportResult true the outcome is reported to the user. With reportResult false every
     * outcome is silent. Nothing happens unless all requested permissions are granted.
     */
    private void savePic(boolean reportResult){
        // The permission flow runs asynchronously; all saving and reporting happens inside the
        // callback, not after this call returns.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted; a partial
                        // grant falls through with no message.
                        if (all) {
                            if (qrCode ==null || invite_code.isEmpty()){
                                if (reportResult){
                                    showShortSnack("请等待二维码生成完毕");
                                    return;
                                }
                                return;
                            }
                            // saveImageToGallery returns whether the save worked, and that value
                            // picks the success or failure branch.
                            if (BitmapUtil.saveImageToGallery(ShareActivity.this,createShareBitmap(qrCode, invite_code))){
                                //保存成功
                                if (reportResult){
                                    showShortSnack("图片已保存到系统相册");
                                    return;
                                }
                                return;
                            }
                            //保存失败
                            if (reportResult){
                                showShortSnack("图片保存失败，请重试");
                                return;
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never marks a permanent denial, so this dialog offers the app's
                        // permission settings through startPermissionActivity; otherwise only a
                        // plain notice is shown.
                        if (never){
                            showMessageDialog(getString(R.string.permissionPerpetualDenial), "取消", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    XXPermissions.startPermissionActivity(ShareActivity.this, permissions);
                                }
                            }, null, false);
                        }else {
                            showMessageDialog(getString(R.string.permissionDenial), "取消", "确定", null, null, true);
                        }
                    }
                });
    }

    //生成分享图
    private Bitmap createShareBitmap(Bitmap qrCode,String inviteCode) {
        // Draws a fixed 750x1126 canvas: the background at the origin, the QR code centred on it
        // horizontally and shifted 125 px below its vertical centre, and the invite text centred
        // 730 px below the QR code's top edge minus 125. For a 750x1126 background and a 500x500
        // code, the code lands at (125, 438) and the text baseline at y 1043.
        if (shareBitmap ==null){
            shareBitmap = Bitmap.createBitmap(750, 1126,Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setAntiAlias(true);// 去除锯齿
            paint.setTextAlign(Paint.Align.CENTER);
            // Text size is converted from 12 dp to pixels, so on denser screens the text covers
            // more of the fixed-size canvas.
            paint.setTextSize(DensityUtil.dp2px(this,12));
            paint.setColor(Color.parseColor("#ff8e6221"));
            paint.setFakeBoldText(true);
            Canvas canvas = new Canvas(shareBitmap);
            BitmapFactory.Options localOptions = new BitmapFactory.Options();
            // inScaled false keeps the resource at its pixel size, so the offsets above are
            // measured in the image's own pixels.
            localOptions.inScaled = false;
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg_share_qrcode, localOptions);
            bm.setDensity(getResources().getDisplayMetrics().densityDpi);
            canvas.drawBitmap(bm, 0, 0, paint);
            canvas.drawBitmap(qrCode,bm.getWidth() / 2f - (qrCode.getWidth() / 2f),bm.getHeight() / 2f - (qrCode.getHeight() / 2f) + 125,paint);
            Rect rectBack = new Rect(0,0,bm.getWidth(),bm.getHeight());
            canvas.drawText("邀请码："+ inviteCode, rectBack.centerX(), bm.getHeight() / 2f - (qrCode.getHeight() / 2f) + 730, paint);
            canvas.save();
            canvas.restore();
        }
        return shareBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes are passed to the Tencent SDK, which reports the outcome to
        // baseUiListener.
        if (requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, baseUiListener);
        }
    }

    @Override
    protected void onDestroy() {
        // Calls HttpCaller.cancel with this activity, then recycles the bitmaps, so nothing may
        // use qrCode or shareBitmap after this point.
        super.onDestroy();
        HttpCaller.cancel(ShareActivity.this);
        if (qrCode !=null){
            qrCode.recycle();
        }
        if (shareBitmap !=null){
            shareBitmap.recycle();
        }
    }

    /**
     * QQ 分享回调，分享结束后删除所选的图片文件
     */
    private static class BaseUiListener implements IUiListener{
        ShareActivity activity;
        String filePath;
        public BaseUiListener(ShareActivity activity,String filePath){
            this.activity = activity;
            this.filePath = filePath;
        }
        @Override
        public void onComplete(Object response) {//分享回调成功
            deleteFile();
        }

        @Override
        public void onError(UiError uiError) {//分享回调失败
            deleteFile();
        }

        @Override
        public void onCancel() {//分享回调取消
            deleteFile();
        }

        @Override
        public void onWarning(int i) {
            deleteFile();
        }

        public void deleteFile(){
            File file = new File(shareToQQRealPath);
            // The message shows only when the file still exists, so a second callback after the
            // file is deleted stays silent.
            if (file.exists()){
                file.delete();
                activity.showShortSnack("分享完成，已自动为您清除缓存");
            }
        }
    }
}
