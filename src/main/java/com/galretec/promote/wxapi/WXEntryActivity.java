/*
 * Receives callbacks from the WeChat SDK. Both the launching intent and any later one go to
 * handleIntent, which calls back onReq or onResp. A successful sign-in code is exchanged over the
 * network for the unionid before the page closes. The shared IWXAPI lives in GlobalDataUtil and is
 * created here if it does not exist yet. Every branch of onResp ends in finish.
 */
package com.galretec.promote.wxapi;

import android.content.Intent;
import android.view.View;

import com.evredor.base.net.HttpCaller;
import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.GlobalDataUtil;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.promote.databinding.ActivityWxentryBinding;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat hands its results to this activity. A successful sign-in code is turned into the
 * unionid, which goes to LoginActivity / MyProfileActivity as the broadcast
 * "com.galretec.promote.getwxunionid" (extra "wxunionid"). Any other result just closes the page.
 */
public class WXEntryActivity extends KuYuBaseActivity<ActivityWxentryBinding> implements IWXAPIEventHandler {

    @Override
    public ActivityWxentryBinding getViewBinding() {
        return ActivityWxentryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Passing this activity as the handler routes the SDK's parsed result to onResp.
        getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void setListener() {
        binding.mbCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest WeChat result rather than the one
        // that started the activity.
        setIntent(intent);
        getWxApi().handleIntent(intent, this);
    }

    /**
     * The api SplashActivity registered; a process started here has none yet, so make one.
     */
    private IWXAPI getWxApi() {
        IWXAPI wxApi = GlobalDataUtil.getInstance().getWxApi();
        if (wxApi == null) {
            // The third argument turns on the SDK's signature check. The new api is stored so the
            // rest of the app reuses it.
            wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), AppConfig.WX_APP_ID, true);
            GlobalDataUtil.getInstance().setWxApi(wxApi);
        }
        return wxApi;
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a sign-in response with ERR_OK goes on to the network. A cancelled or denied
        // sign-in, or any other response type, just closes the page.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            NetWorkUtil.getWxUnionId(this, ((SendAuth.Resp) resp).code, new NetWorkUtil.getUnionIdCallBack() {
                @Override
                public void succ(String unionId) {
                    sendBroadcast(new Intent("com.galretec.promote.getwxunionid")
                            .putExtra("wxunionid", unionId)
                            .setPackage(getPackageName()));
                    finish();
                }

                @Override
                public void fail(Throwable t) {
                    // On failure no broadcast is sent, so listening screens get no reply at all.
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy and passes this activity to HttpCaller.cancel, which is
        // also the context the unionid request was made with.
        HttpCaller.cancel(this);
    }
}
