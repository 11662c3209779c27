/*
 * Drives the login screen, where a phone number with a password or an SMS code, or a WeChat or QQ
 * authorization, all lead into login(). login() sends a type string and two credential values to
 * the server and, on a "0000" status, stores the returned token in the "AppConfig" preferences and
 * opens MainActivity. CURRENT_LOGIN_TYPE is the shared state: the click handlers, the WeChat
 * broadcast callback, the binding result and the QQ listener each rely on it, and login() reads it
 * to pick the type string and to decide whether an unbound-account answer offers binding.
 * initData() may skip the screen when a saved token exists, setListener() wires the buttons, the
 * WeChat receiver and the binding launcher, and onDestroy() unregisters and cancels them.
 */
package com.galretec.promote.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.SubBean;
import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.galretec.common.utils.AppInfoUtil;
import com.galretec.common.utils.GlobalDataUtil;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.promote.R;
import com.galretec.promote.databinding.ActivityLoginBinding;
import com.evredor.base.net.HttpCaller;
import com.evredor.base.utils.SharedPreferencesUtil;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */

public class LoginActivity extends KuYuBaseActivity<ActivityLoginBinding> implements View.OnClickListener {

    // 开启发验证码的状态（用于用户开启验证码登录时检验手机号是否更改）
    private boolean sendSmsStatus = false;
    /**
     * Holds one of the four LOGIN_TYPE_ constants below; login() maps them to "pass", "sms",
     * "wechat" and "qq", and any other value sends an empty type string.
     */
    private int CURRENT_LOGIN_TYPE;
    private final int LOGIN_TYPE_PASS = 1001;
    private final int LOGIN_TYPE_PHONE = 1002;
    private final int LOGIN_TYPE_WECHAT = 1003;
    private final int LOGIN_TYPE_QQ = 1004;
    /**
     * Kept as a field so that onActivityResult can hand the same listener back to the Tencent SDK
     * when the QQ authorization returns.
     */
    private BaseUiListener qqLoginListener;
    /**
     * Registered in setListener; login() launches BindingActivity through it, and its callback
     * decides whether to log in again after binding.
     */
    private ActivityResultLauncher<Intent> bindResultLauncher;
    /**
     * Only one timer runs at a time: each successful SMS send cancels the previous timer before
     * starting a new one, and onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;
    /**
     * True while the 60-second countdown runs; during that time edits to the phone field neither
     * reset sendSmsStatus nor re-enable the send button.
     */
    private boolean isCountDown = false;
    private GetWeChartOpenIdReceiver getWeChartOpenIdReceiver;
    private SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    public ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        setSimpleActionBar("布扣推广端", Color.BLACK, true, Color.WHITE);

        // 设置默认密码登录
        // 设置状态栏颜色为白色，并且字体为黑色
        StatusBarUtil.setColor(LoginActivity.this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        // Password login is the starting mode; changeLoginType is not called here, so the hint,
        // input type and send-button visibility stay as the layout inflated them.
        CURRENT_LOGIN_TYPE = LOGIN_TYPE_PASS;
        sharedPreferencesUtil = new SharedPreferencesUtil(this, "AppConfig");
        // A non-empty saved token skips the form: it is restored into UserInfoUtil and
        // MainActivity opens at once, finishing this activity; the empty default means no earlier
        // login was stored.
        String token = (String) sharedPreferencesUtil.getSharedPreference("token", "");
        if (!token.isEmpty()) {
            // 取出 Token，则跳转首页
            UserInfoUtil.getInstance().setToken(token);
            jumpToMain();
        }
    }

    @Override
    public void setListener() {
        binding.btnChangeLoginTypeLoginActivity.setOnClickListener(this);
        binding.btnSendSmsLoginActivity.setOnClickListener(this);
        binding.mbLoginLoginActivity.setOnClickListener(this);
        binding.btnWeChatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppInfoUtil.isWeChatInstalled(LoginActivity.this)) {
                    showShortSnack("您的手机未安装微信");
                    return;
                }
                // This only starts authorization in the WeChat app; the resulting id comes back
                // later as a broadcast handled by GetWeChartOpenIdReceiver, not through this
                // listener.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                GlobalDataUtil.getInstance().getWxApi().sendReq(req);
            }
        });

        binding.btnQQLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 应用安装才能登录QQ
                if (!AppInfoUtil.isAppInstalled(LoginActivity.this, "com.tencent.mobileqq")) {
                    showShortSnack("您的手机未安装QQ");
                    return;
                }
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", LoginActivity.this);
                // A new Tencent instance is created on every tap and login starts only when it
                // reports no valid session; the outcome arrives through onActivityResult, which
                // forwards it to qqLoginListener.
                if (!mTencent.isSessionValid()) {
                    qqLoginListener = new BaseUiListener();
                    mTencent.login(LoginActivity.this, "all", qqLoginListener);

                }
            }
        });

        // 通过广播接收微信登录返回的 UnionId
        getWeChartOpenIdReceiver = new GetWeChartOpenIdReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app; the
        // listener is attached right after, and until then the receiver drops what it gets.
        ContextCompat.registerReceiver(this, getWeChartOpenIdReceiver,
                new IntentFilter(GetWeChartOpenIdReceiver.GetWeChartReceiverAction),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        getWeChartOpenIdReceiver.setGetWeChartOpenIdListener(new GetWeChartOpenIdReceiver.GetWeChartOpenIdListener() {
            @Override
            public void callBack(String unionId) {
                // The WeChat id travels in the second argument, which login() sends in the
                // credential slot, with an empty account.
                CURRENT_LOGIN_TYPE = LOGIN_TYPE_WECHAT;
                login("", unionId);
            }
        });

        // After binding, both extras must be non-empty; with no token held yet it logs in again
        // using the returned id, and CURRENT_LOGIN_TYPE still holds the WeChat or QQ type set
        // before the bind prompt; with a token it goes straight to the main screen.
        bindResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getData() != null) {
                    Intent intent = result.getData();
                    String type = intent.getStringExtra("BIND_TYPE_KEY");
                    String unionid = intent.getStringExtra("BIND_UNION_ID_KEY");
                    if (!type.isEmpty() && !unionid.isEmpty()) {
                        // 判断是否重新登录
                        String token = UserInfoUtil.getInstance().getToken();
                        if (token.isEmpty()) {
                            login("", unionid);
                        } else {
                            jumpToMain();
                        }
                    }
                }
            }
        });

        binding.mbForgetPwdLoginActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ModifyUserPwdActivity.class);
                intent.putExtra(ModifyUserPwdActivity.TYPE_KEY, ModifyUserPwdActivity.TYPE_FORGER);
                startActivity(intent);
            }
        });

        binding.etPhoneLoginActivity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Outside a countdown, any edit clears sendSmsStatus so a new code must be
                // requested for the changed number; the send button is enabled only at exactly 11
                // characters, so 10 or 12 characters disable it.
                if (!isCountDown) {
                    sendSmsStatus = false;
                    binding.btnSendSmsLoginActivity.setEnabled(s.length() == 11);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btnChangeLoginType_LoginActivity) {

            // The toggle's text names the mode it would switch to: while it reads "验证码登录" the
            // screen is in password mode and switches to SMS mode, and any other text switches
            // back to password mode.
            boolean inSmsMode = !binding.btnChangeLoginTypeLoginActivity.getText().toString().trim().equals("验证码登录");
            changeLoginType(inSmsMode ? LOGIN_TYPE_PASS : LOGIN_TYPE_PHONE);
        } else if (v.getId() == R.id.btnSendSms_LoginActivity) {
            TDevice.hideSoftKeyboard(LoginActivity.this);
            String phone = binding.etPhoneLoginActivity.getText().toString().trim();
            // The number is checked locally before the network is touched, so an invalid number
            // never reaches the SMS request.
            if (!TDevice.isMobileNo(phone)) {
                showMessageDialog("手机号码格式不正确，请重新输入", "取消",
                        "确定", null, null, true);
                return;
            }
            NetWorkUtil.isNetworkConnected(new NetWorkUtil.NetWorkCallBack() {
                @Override
                public void isConnected() {
                    // The flag is set as soon as the network check passes, before the SMS request
                    // answers; the login button's SMS-mode check looks only at this flag.
                    sendSmsStatus = true;
                    NetWorkUtil.sms(LoginActivity.this, false, phone, new UniversalCallBack() {
                        @Override
                        public void succ(UniversalCallBackBean bean) {
                            // Every answer is passed to processResultData first; only status
                            // "0000" disables the button and starts the countdown.
                            processResultData(bean.status, bean.message);
                            if (bean.status.equals("0000")) {
                                // 禁用并且倒计时
                                binding.btnSendSmsLoginActivity.setEnabled(false);
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                isCountDown = true;
                                // 60,000 ms total with a tick every 1,000 ms; the label shows
                                // whole seconds left, so 59,400 ms remaining shows "等待59s", and
                                // onFinish restores the label, re-enables the button and clears
                                // isCountDown.
                                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        binding.btnSendSmsLoginActivity.setText("等待" + String.valueOf(millisUntilFinished / 1000) + "s");
                                    }

                                    @Override
                                    public void onFinish() {
                                        binding.btnSendSmsLoginActivity.setEnabled(true);
                                        binding.btnSendSmsLoginActivity.setText("发送验证码");
                                        isCountDown = false;
                                    }
                                };
                                countDownTimer.start();
                            }
                        }

                        @Override
                        public void fail() {
                            showShortSnack(getString(R.string.netWorkConnectFail));
                        }
                    });
                }

                @Override
                public void notConnected() {
                    showShortSnack(getString(R.string.netWorkNotConnect));
                }
            });

        } else if (v.getId() == R.id.mbLogin_LoginActivity) {

            // 根据验证码按钮是否显示确定当前登录方式
            if (binding.btnSendSmsLoginActivity.getVisibility() == View.VISIBLE) {
                CURRENT_LOGIN_TYPE = LOGIN_TYPE_PHONE;
            } else {
                CURRENT_LOGIN_TYPE = LOGIN_TYPE_PASS;
            }

            // Validation order is: phone present, phone format, code requested (SMS mode only),
            // then the second field filled; the first failure shows a dialog and stops.
            TDevice.hideSoftKeyboard(LoginActivity.this);
            String phone = binding.etPhoneLoginActivity.getText().toString().trim();
            String code = binding.etCodeLoginActivity.getText().toString().trim();
            if (phone.isEmpty()) {
                showMessageDialog("请输入手机号", "取消", "确定", null, null, true);
                return;
            }
            if (!TDevice.isMobileNo(phone)) {
                showMessageDialog("手机号码格式不正确，请重新输入", "取消",
                        "确定", null, null, true);
                return;
            }

            if (CURRENT_LOGIN_TYPE == LOGIN_TYPE_PHONE && !sendSmsStatus) {
                showMessageDialog("您还没有发送验证码", "取消", "确定", null, null, true);
                return;
            }

            // The same field holds the password or the SMS code, so only the prompt differs by
            // mode.
            if (code.isEmpty()) {
                showMessageDialog(CURRENT_LOGIN_TYPE == LOGIN_TYPE_PASS ? "请输入密码" : "请输入验证码",
                        "取消", "确定", null, null, true);
                return;
            }
            login(phone, code);
        }
    }

    /**
     * account is the phone number for password and SMS logins and empty for WeChat and QQ, where
     * finalCode carries the union id; the waiting dialog shown below is hidden in both the success
     * and failure callbacks.
     */
    private void login(String account, String finalCode) {

        String LOGIN_TYPE = "";
        if (CURRENT_LOGIN_TYPE == LOGIN_TYPE_PASS) {
            LOGIN_TYPE = "pass";
        } else if (CURRENT_LOGIN_TYPE == LOGIN_TYPE_PHONE) {
            LOGIN_TYPE = "sms";
        } else if (CURRENT_LOGIN_TYPE == LOGIN_TYPE_WECHAT) {
            LOGIN_TYPE = "wechat";
        } else if (CURRENT_LOGIN_TYPE == LOGIN_TYPE_QQ) {
            LOGIN_TYPE = "qq";
        }

        showWaitingDialog(true);
        // The type string is copied into an effectively final local so the dialog listener inside
        // the callback can pass it to BindingActivity.
        String finalLoginType = LOGIN_TYPE;
        NetWorkUtil.sub(LoginActivity.this, LOGIN_TYPE, account, finalCode, new NetWorkUtil.subCallBack() {

            @Override
            public void succ(int code, SubBean bean) {
                showWaitingDialog(false);
                // "0000" stores the token both in preferences, for the next start's initData, and
                // in UserInfoUtil for this session.
                if (bean.status.equals("0000")) {
                    // 存储 Token
                    sharedPreferencesUtil.put("token", bean.info.token);
                    UserInfoUtil.getInstance().setToken(bean.info.token);
                    jumpToMain();
                } else if (bean.status.equals("8888") && (CURRENT_LOGIN_TYPE == LOGIN_TYPE_QQ || CURRENT_LOGIN_TYPE == LOGIN_TYPE_WECHAT)) {
                    showMessageDialog("您当前还未绑定手机号码，需要进行绑定吗？", "账号密码登录", "去绑定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(LoginActivity.this, BindingActivity.class);
                            intent.putExtra("BIND_TYPE_KEY", finalLoginType);
                            // finalCode here is the WeChat or QQ union id, which the binding
                            // result later returns to this activity.
                            intent.putExtra("BIND_UNION_ID_KEY", finalCode);
                            bindResultLauncher.launch(intent);
                        }
                    }, null, false);
                } else {
                    showMessageDialog(bean.message, "取消", "确定", null, null, true);
                }
            }

            @Override
            public void fail(Throwable e) {
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    /**
     * The activity finishes after starting MainActivity, so going back from the main screen does
     * not return here.
     */
    public void jumpToMain() {
        startActivity(new Intent(this, MainActivity.class));
        LoginActivity.this.finish();
    }

    /**
     * 改变登录方式
     */
    private void changeLoginType(int type) {
        // The second field is cleared on every switch so text typed for one mode is not submitted
        // as the other.
        CURRENT_LOGIN_TYPE = type;
        binding.etCodeLoginActivity.setText("");
        if (type == LOGIN_TYPE_PASS) {
            binding.etCodeLoginActivity.setHint("输入密码");
            // The password variation masks the characters.
            binding.etCodeLoginActivity.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.btnSendSmsLoginActivity.setVisibility(View.GONE);
            binding.btnChangeLoginTypeLoginActivity.setText("验证码登录");
        } else if (type == LOGIN_TYPE_PHONE) {
            binding.etCodeLoginActivity.setHint("输入验证码");
            // The number class brings up a numeric keypad for the code.
            binding.etCodeLoginActivity.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.btnSendSmsLoginActivity.setVisibility(View.VISIBLE);
            binding.btnChangeLoginTypeLoginActivity.setText("密码登录");
        }
        // The field's leading icon follows the mode: ic_lock for password, ic_protect for any
        // other type.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), type == LOGIN_TYPE_PASS ? R.mipmap.ic_lock : R.mipmap.ic_protect, null);
        binding.tv4LoginActivity.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * QQ登录的结束回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes are passed to the Tencent SDK, which reports the outcome to
        // qqLoginListener; other results are left to the superclass.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        }
    }

    /**
     * 请求QQ的用户UnionId回调
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            // A null or empty result ends the flow silently, with no dialog shown.
            if (o == null) {
                return;
            }
            if (o.toString().length() == 0) {
                return;
            }

            try {
                // Only access_token is read from the response to fetch the union id; a parse
                // failure is printed and nothing else happens.
                JSONObject jsonObject = new JSONObject(String.valueOf(o));
                String accessToken = jsonObject.optString("access_token");
                showWaitingDialog(true);
                NetWorkUtil.getQQUnionId(LoginActivity.this, LoginActivity.this, accessToken, new NetWorkUtil.getUnionIdCallBack() {
                    @Override
                    public void succ(String unionId) {
                        // The QQ type is set only once the union id has arrived, just before
                        // login() reads it.
                        CURRENT_LOGIN_TYPE = LOGIN_TYPE_QQ;
                        // Hidden first: login() shows it again for its own request.
                        showWaitingDialog(false);
                        login("", unionId);
                    }

                    @Override
                    public void fail(Throwable e) {
                        showShortSnack(getString(R.string.netWorkConnectFail));
                        showWaitingDialog(false);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * QQ errors, cancellation and warnings are ignored, leaving the screen as it is.
         */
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes what setListener and the SMS flow set up: the receiver registered there and the
        // countdown timer, along with the HttpCaller.cancel call for this activity.
        unregisterReceiver(getWeChartOpenIdReceiver);
        HttpCaller.cancel(LoginActivity.this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Static, so it holds no reference to the activity; it forwards the "wxunionid" string extra
     * of matching broadcasts to its listener.
     */
    public static class GetWeChartOpenIdReceiver extends BroadcastReceiver {
        public static final String GetWeChartReceiverAction = "com.galretec.promote.getwxunionid";
        public static final String GET_WECHART_OPENID_KEY = "wxunionid";
        private GetWeChartOpenIdListener listener;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored, and with no listener set a matching
            // broadcast is dropped.
            if (intent.getAction().equals("com.galretec.promote.getwxunionid")) {
                if (listener != null) {
                    listener.callBack(intent.getStringExtra(GET_WECHART_OPENID_KEY));
                }
            }
        }

        /**
         * Replaces any earlier listener; only the last one set receives ids.
         */
        public void setGetWeChartOpenIdListener(GetWeChartOpenIdListener listener) {
            this.listener = listener;
        }

        /**
         * The openId parameter receives the value of the "wxunionid" extra, which the activity
         * passes to login() as a union id.
         */
        public interface GetWeChartOpenIdListener {
            void callBack(String openId);
        }
    }
}
