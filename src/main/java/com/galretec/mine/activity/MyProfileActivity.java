/*
 * Shows the signed-in member's profile (avatar, nickname, masked phone number, and WeChat and QQ
 * link state) and lets the user edit each of these. A new avatar goes through a permission
 * request, a single 1:1 cropped and compressed pick, and an upload in settingAvatar from
 * onActivityResult. WeChat linking sends an authorization request, and the id comes back in a
 * broadcast to GetWeChartOpenIdReceiver, which calls bind. QQ linking uses the Tencent login, and
 * BaseUiListener turns the access token into a union id before calling bind. bind and unBind write
 * the result into the shared UserInfoUtil bean and call updateDisplay. A Timer also re-reads that
 * bean every two seconds while the screen is resumed.
 */
package com.galretec.mine.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.MemberInfoBean;
import com.galretec.common.bean.MemberMyBean;
import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.galretec.common.utils.AppInfoUtil;
import com.galretec.common.utils.GlobalDataUtil;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.common.widgets.GlideEngine;
import com.galretec.mine.R;
import com.galretec.mine.databinding.ActivityMyProfileBinding;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evredor.base.net.HttpCaller;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfileActivity extends KuYuBaseActivity<ActivityMyProfileBinding> {

    /**
     * Both permissions are requested together. The storage permission decides whether the picker
     * opens at all; the camera permission only decides whether it offers a camera entry.
     */
    private final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE};
    /**
     * Holds the compressed path of the last picked image and is written only in onActivityResult.
     */
    private String imgPath = "";

    /**
     * Created and registered in setListener and unregistered in onDestroy, so onDestroy relies on
     * setListener having run.
     */
    private GetWeChartOpenIdReceiver getWeChartOpenIdReceiver;
    /**
     * Replaced on each onResume and cancelled in onPause, so at most one polling timer belongs to
     * this screen at a time.
     */
    private Timer updateInfoTimer;

    /**
     * Kept as a field because onActivityResult must hand the same listener to
     * Tencent.onActivityResultData. It stays null until the first QQ bind attempt.
     */
    private BaseUiListener qqLoginListener; //接受QQ返回值信息

    @Override
    public ActivityMyProfileBinding getViewBinding() {
        return ActivityMyProfileBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        setSimpleActionBar("我的资料", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();
    }

    @Override
    public void setListener() {

        //头像
        binding.controlsHeadActivityMyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If every permission is granted, the picker opens with a camera entry. If only
                // some are granted, it opens without one, and only when storage is among them. For
                // example, camera denied and storage granted gives chooseImg(false).
                XXPermissions.with(MyProfileActivity.this)
                        .permission(permissions)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    chooseImg(true);
                                } else {
                                    if (XXPermissions.isGranted(MyProfileActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                                        chooseImg(false);
                                    }
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // When only the camera is denied, storage is granted and neither
                                // dialog appears. When storage is denied but not permanently, a
                                // plain explanation appears. When it is permanently denied, the
                                // dialog's confirm opens the system settings page.
                                if (!(XXPermissions.isGranted(MyProfileActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) && !never) {
                                    showMessageDialog(getString(R.string.permissionDenial), "取消", "确定", null, null, true);
                                } else {
                                    if (!(XXPermissions.isGranted(MyProfileActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) && never) {
                                        showMessageDialog(getString(R.string.permissionPerpetualDenial), "取消", "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // Here permissions is the callback's denied list,
                                                // which shadows the field, so only the denied
                                                // entries are sent to settings.
                                                XXPermissions.startPermissionActivity(MyProfileActivity.this, permissions);
                                            }
                                        }, null, false);
                                    }
                                }
                            }
                        });

            }
        });

        //昵称
        binding.controlsNickNameActivityMyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyProfileActivity.this, ChangeNickNameActivity.class));
            }
        });

        //手机号
        binding.controlsPhoneActivityMyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProfileActivity.this, ChangePhoneNumberActivity.class);
                // These extras start ChangePhoneNumberActivity in its old-number mode and pass the
                // current number from the shared member bean.
                intent.putExtra("ChangePhoneNumberActivity_KEY", "ChangePhoneNumberActivity_OLD");
                intent.putExtra("ChangePhoneNumberActivity_PHONE_KEY", UserInfoUtil.getInstance().getMemberInfoBean().info.telephone);
                startActivity(intent);
            }
        });

        //注册微信授权回调
        getWeChartOpenIdReceiver = new GetWeChartOpenIdReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The WeChat callback
        // must therefore send GetWeChartReceiverAction from inside the app.
        ContextCompat.registerReceiver(this, getWeChartOpenIdReceiver, new IntentFilter(GetWeChartOpenIdReceiver.GetWeChartReceiverAction), ContextCompat.RECEIVER_NOT_EXPORTED);
        getWeChartOpenIdReceiver.setGetWeChartOpenIdListener(new GetWeChartOpenIdReceiver.GetWeChartOpenIdListener() {
            @Override
            public void callBack(String openId) {
                // The id taken from the broadcast extra goes to bind unchanged, and bind stores it
                // as wechat_openid on success.
                bind("wechat", openId);
            }
        });

        //微信
        binding.controlsWeChatBindingActivityMyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank id after trimming means unlinked, which starts authorization. Any other
                // value asks for confirmation and then unlinks. updateDisplay uses the same test.
                if (UserInfoUtil.getInstance().getMemberInfoBean().info.wechat_openid.trim().isEmpty()) {
                    if (!AppInfoUtil.isWeChatInstalled(MyProfileActivity.this)) {
                        showShortSnack("您的手机未安装微信");
                        return;
                    }
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    // No result comes back from this call. The authorized id reaches this screen
                    // only through the broadcast handled by GetWeChartOpenIdReceiver.
                    GlobalDataUtil.getInstance().getWxApi().sendReq(req);
                } else {
                    showMessageDialog("您确定要解绑微信吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            unBind("wechat");
                        }
                    }, null, false);
                }
            }
        });

        //qq
        binding.controlsQQBindingActivityMyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtil.getInstance().getMemberInfoBean().info.qq_openid.trim().isEmpty()) {
                    if (!AppInfoUtil.isAppInstalled(MyProfileActivity.this, "com.tencent.mobileqq")) {
                        showShortSnack("您的手机未安装QQ");
                        return;
                    }
                    Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyProfileActivity.this);
                    // Login starts only without a valid session. With a valid session the tap does
                    // nothing and qqLoginListener is left unchanged.
                    if (!tencent.isSessionValid()) {
                        qqLoginListener = new BaseUiListener();
                        tencent.login(MyProfileActivity.this, "all", qqLoginListener);
                    }
                } else {
                    showMessageDialog("您确定要解绑QQ吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            unBind("qq");
                        }
                    }, null, false);

                }
            }
        });
    }

    /**
     * Any type other than "qq" is treated as WeChat. On status "0000" the id is written straight
     * into the shared member bean and the view is redrawn, with no fresh profile fetch. Other
     * statuses only pass through processResultData.
     */
    public void bind(String type, String openId) {   //type:qq,wechat
        showWaitingDialog(true);
        NetWorkUtil.bind(this, type, openId, new UniversalCallBack() {
            @Override
            public void succ(UniversalCallBackBean bean) {
                showWaitingDialog(false);
                processResultData(bean.status, bean.message);
                if (bean.status.equals("0000")) {
                    showMessageDialog((type.equals("qq") ? "QQ" : "微信") + "绑定成功", "取消", "确定", null, null, true);

                    if (type.equals("qq")) {
                        UserInfoUtil.getInstance().getMemberInfoBean().info.qq_openid = openId;
                    } else {
                        UserInfoUtil.getInstance().getMemberInfoBean().info.wechat_openid = openId;
                    }
                    updateDisplay();
                }
            }

            @Override
            public void fail() {
                showWaitingDialog(false);
                showShortSnack(getString(com.galretec.common.R.string.netWorkConnectFail));
            }
        });
    }

    /**
     * Mirrors bind. On success it sets the matching id to "", which updateDisplay and the click
     * handlers read as unlinked.
     */
    public void unBind(String type) {   //type:qq,wechat
        showWaitingDialog(true);
        NetWorkUtil.unbind(this, type, new UniversalCallBack() {
            @Override
            public void succ(UniversalCallBackBean bean) {
                showWaitingDialog(false);
                processResultData(bean.status, bean.message);
                if (bean.status.equals("0000")) {
                    showMessageDialog((type.equals("qq") ? "QQ" : "微信") + "解绑成功", "取消", "确定", null, null, true);
                    if (type.equals("qq")) {
                        UserInfoUtil.getInstance().getMemberInfoBean().info.qq_openid = "";
                    } else {
                        UserInfoUtil.getInstance().getMemberInfoBean().info.wechat_openid = "";
                    }
                    updateDisplay();
                }
            }

            @Override
            public void fail() {
                showWaitingDialog(false);
                showShortSnack(getString(com.galretec.common.R.string.netWorkConnectFail));
            }
        });
    }

    /**
     * Avatar and nickname come from MemberMyBean, while phone and link state come from
     * MemberInfoBean. Both beans are read on every call, so changes made anywhere in the shared
     * beans appear on the next timer tick.
     */
    public synchronized void updateDisplay() {
        MemberMyBean.MemberMyInfo memberMyInfo = UserInfoUtil.getInstance().getMemberMyBean().info;
        MemberInfoBean.MemberInfo memberInfo = UserInfoUtil.getInstance().getMemberInfoBean().info;

        Glide.with(this)
                .load(memberMyInfo.userpic)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.ivHeadImgActivityMyProfile);

        binding.tvNickNameActivityMyProfile.setText(memberMyInfo.nickname);

        // The number is masked through TDevice.hidePhoneNumber before it is shown. The raw number
        // is still what the phone click handler passes on.
        binding.tvPhoneActivityMyProfile.setText(TDevice.hidePhoneNumber(memberInfo.telephone));

        // A blank or whitespace-only id shows "未绑定" in #005CFF. Any other value shows "已绑定" in
        // #666666. The QQ row below follows the same rule.
        if (memberInfo.wechat_openid.trim().isEmpty()) {
            binding.tvWeChatBindingActivityMyProfile.setText("未绑定");
            binding.tvWeChatBindingActivityMyProfile.setTextColor(Color.parseColor("#005CFF"));
        } else {
            binding.tvWeChatBindingActivityMyProfile.setText("已绑定");
            binding.tvWeChatBindingActivityMyProfile.setTextColor(Color.parseColor("#666666"));
        }

        if (memberInfo.qq_openid.trim().isEmpty()) {
            binding.tvQQBindingActivityMyProfile.setText("未绑定");
            binding.tvQQBindingActivityMyProfile.setTextColor(Color.parseColor("#005CFF"));
        } else {
            binding.tvQQBindingActivityMyProfile.setText("已绑定");
            binding.tvQQBindingActivityMyProfile.setTextColor(Color.parseColor("#666666"));
        }
    }

    public void chooseImg(boolean showCamera) {

        // Single selection, three columns, 1:1 crop and compression with a minimum size of 100.
        // The chosen file comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)
                .isCamera(showCamera)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropMode(1)
                .isCompress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Success does not change the local avatar. It only sends the updateUserInfo broadcast, and
     * updateDisplay shows whatever userpic MemberMyBean holds on its next tick.
     */
    public void settingAvatar(File avatar) {
        showWaitingDialog(true);
        NetWorkUtil.settingAvatar(this, avatar, new UniversalCallBack() {
            @Override
            public void succ(UniversalCallBackBean bean) {
                showWaitingDialog(false);
                processResultData(bean.status, bean.message);
                if (bean.status.equals("0000")) {
                    sendBroadcast(new Intent("com.galretec.promote.updateUserInfo"));
                }
            }

            @Override
            public void fail() {
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // QQ login result codes
        if (requestCode == 11101) {
            // Both Tencent request codes are forwarded with qqLoginListener, which turns a
            // completed login into BaseUiListener.onComplete.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        } else if (requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        }

        // Runs for any successful result and uploads only when exactly one item came back, using
        // its compressed path rather than the original file.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null) {
                if (selectList.size() == 1) {
                    //成功获取到图片
                    imgPath = selectList.get(0).getCompressPath();
                    settingAvatar(new File(imgPath));
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The previous timer is cancelled before it is replaced, so repeated resumes without a
        // pause do not stack refresh loops.
        if (updateInfoTimer != null) {
            updateInfoTimer.cancel();
        }
        updateInfoTimer = new Timer();
        // The first refresh runs after 100 ms and the rest every 2000 ms. Each tick is posted to
        // the UI thread because TimerTask runs on the Timer's own thread.
        updateInfoTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDisplay();
                    }
                });
            }
        }, 100, 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A cancelled Timer cannot be rescheduled, which is why onResume always builds a new one.
        if (updateInfoTimer != null) {
            updateInfoTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels HTTP calls made with this activity as the context, then releases the receiver
        // registered in setListener.
        HttpCaller.cancel(this);
        unregisterReceiver(getWeChartOpenIdReceiver);
    }

    //微信回调广播
    public static class GetWeChartOpenIdReceiver extends BroadcastReceiver {
        /**
         * The action and extra key must match whatever sends the WeChat result broadcast. Without
         * a match, bind is never reached.
         */
        public static final String GetWeChartReceiverAction = "com.galretec.promote.getwxunionid";
        public static final String GET_WECHART_OPENID_KEY = "wxunionid";
        private GetWeChartOpenIdListener listener;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before a listener is set are dropped. The extra may be null
            // if the sender omits the key.
            if (intent.getAction().equals(GetWeChartReceiverAction)) {
                if (listener != null) {
                    listener.callBack(intent.getStringExtra(GET_WECHART_OPENID_KEY));
                }
            }
        }

        public void setGetWeChartOpenIdListener(GetWeChartOpenIdListener listener) {
            this.listener = listener;
        }

        public interface GetWeChartOpenIdListener {
            void callBack(String openId);
        }
    }

    /**
     * onComplete reads access_token from the JSON response, giving "" if it is absent, and
     * exchanges it for a union id. It then calls bind("qq", unionId), so qq_openid ends up holding
     * that union id. Errors, cancellation and warnings do nothing, and no waiting dialog is open
     * when they occur.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                return;
            }
            String s = response.toString();
            // A null or empty response ends here before any dialog is shown.
            if (s.length() == 0) {
                return;
            }
            try {
                JSONObject jsonResponse = new JSONObject(String.valueOf(response));
                String accessToken = jsonResponse.optString("access_token");
                // Shown before the exchange. On success bind shows it again and hides it when its
                // own request returns; on failure it is hidden here.
                showWaitingDialog(true);
                NetWorkUtil.getQQUnionId(MyProfileActivity.this, MyProfileActivity.this, accessToken, new NetWorkUtil.getUnionIdCallBack() {
                    @Override
                    public void succ(String unionId) {
                        bind("qq", unionId);
                    }

                    @Override
                    public void fail(Throwable t) {
                        showShortSnack(getString(R.string.netWorkConnectFail));
                        showWaitingDialog(false);
                    }
                });
            } catch (JSONException e) {
                // A response that is not JSON is only logged. The waiting dialog has not been
                // opened yet, so nothing needs closing.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {

        }
    }

}
