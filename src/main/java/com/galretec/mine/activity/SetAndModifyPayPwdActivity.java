/*
 * Has the user confirm their phone with an SMS code before setting or changing the pay password.
 * initData reads the type extra under TYPE_KEY to pick the title and to decide whether the
 * switch-method button shows, and fills the phone field with the member's masked number. The send
 * button requests a code and starts a 60-second countdown. The commit button accepts a code only
 * after a send and passes it to verifySms, whose success opens the new-password screen. The text
 * watcher, the send handler and the timer share sendSmsStatus and isCountDown.
 */
package com.galretec.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.mine.R;
import com.galretec.mine.databinding.ActivitySetAndModifyPayPwdBinding;
import com.evredor.base.net.HttpCaller;

/**
 * 设置，修改支付密码
 */
public class SetAndModifyPayPwdActivity extends KuYuBaseActivity<ActivitySetAndModifyPayPwdBinding> {
    /**
     * Key under which callers pass the screen type; initData compares its value only with
     * TYPE_SET_PWD, so any other value, such as TYPE_MODIFY_PWD, gets the modify title and the
     * switch-method button.
     */
    public static final String TYPE_KEY = "1001";
    public static final String TYPE_SET_PWD = "1002";
    public static final String TYPE_MODIFY_PWD = "1003";

    //标记是否发送验证码
    private boolean sendSmsStatus = false;
    //标记发送按钮是否处于计时状态
    private boolean isCountDown = false;

    /**
     * Only one timer is kept: a new send cancels the old one before replacing it, and onDestroy
     * cancels the last one.
     */
    private CountDownTimer countDownTimer;

    @Override
    public ActivitySetAndModifyPayPwdBinding getViewBinding() {
        return ActivitySetAndModifyPayPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {
        binding.etPhoneActivityModifyPayPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // During a countdown, edits are ignored so the button stays disabled; otherwise
                // any edit clears the earlier send, and the button is enabled only at exactly 11
                // characters.
                if (!isCountDown) {
                    sendSmsStatus = false;
                    binding.mbSendSmsActivityModifyPayPwd.setEnabled(s.length() == 11);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.mbCommitActivityModifyPayPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a code of only spaces counts as empty.
                String code = binding.etCodeActivityModifyPayPwd.getText().toString().trim();

                //校验是否发送了验证码
                if (!sendSmsStatus) {
                    showMessageDialog("您还没有发送验证码", "取消", "确定", null, null, true);
                    return;
                }

                //判断验证码是否为空
                if (code.isEmpty()) {
                    showMessageDialog("请输入验证码", "取消", "确定", null, null, true);
                    return;
                }

                //网络校验验证码
                verifySms(code);
            }
        });

        binding.mbSendSmsActivityModifyPayPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SMS request is made only when the network check reports a connection;
                // otherwise only a snack is shown.
                NetWorkUtil.isNetworkConnected(new NetWorkUtil.NetWorkCallBack() {
                    @Override
                    public void isConnected() {

                        // Marked before the SMS request replies; a later phone edit outside a
                        // countdown clears it again.
                        sendSmsStatus = true;

                        NetWorkUtil.modpaypasssms(SetAndModifyPayPwdActivity.this, new UniversalCallBack() {
                            @Override
                            public void succ(UniversalCallBackBean bean) {
                                processResultData(bean.status, bean.message);
                                // The countdown starts only on status 0000, so after any other
                                // status the button stays enabled for another try.
                                if (bean.status.equals("0000")) {
                                    //隐藏键盘
                                    TDevice.hideSoftKeyboard(SetAndModifyPayPwdActivity.this);
                                    //设置发送按钮点击事件不可用
                                    binding.mbSendSmsActivityModifyPayPwd.setEnabled(false);
                                    //开启倒计时
                                    if (countDownTimer != null)
                                        countDownTimer.cancel();

                                    // Set before the timer starts, so phone edits during the
                                    // countdown no longer reset sendSmsStatus or re-enable the
                                    // button.
                                    isCountDown = true;
                                    // 60 s in 1 s steps; onTick shows the whole seconds left by
                                    // integer division, e.g. 45300 ms shows 45.
                                    countDownTimer = new CountDownTimer(60000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            binding.mbSendSmsActivityModifyPayPwd.setText("等待" + String.valueOf(millisUntilFinished / 1000) + "s");
                                        }

                                        @Override
                                        public void onFinish() {
                                            // Re-enabled whatever the phone field's current
                                            // length; the watcher applies the 11-character rule
                                            // again only on the next edit.
                                            binding.mbSendSmsActivityModifyPayPwd.setEnabled(true);
                                            binding.mbSendSmsActivityModifyPayPwd.setText("发送验证码");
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
            }
        });

        binding.mbChangeTypeActivityModifyPayPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetAndModifyPayPwdActivity.this, InputPassWordForModifyActivity.class);
                // Leaves the SMS flow for original-password entry; finish() removes this screen,
                // so back does not return to it.
                intent.putExtra("InputPassWordForModifyActivity_EXTRA_KEY_TYPE", InputPassWordForModifyActivity.TYPE_INPUT_ORIGINAL_PWD);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Read first, because both the title and the switch-method button depend on it.
        String type = getIntent().getStringExtra(TYPE_KEY);

        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);

        // Only TYPE_SET_PWD gets the set title; every other value gets the modify title.
        setSimpleActionBar(type.equals(TYPE_SET_PWD) ? "设置支付密码" : "修改支付密码", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();

        //将手机号设置给etPhone
        binding.etPhoneActivityModifyPayPwd.setText(TDevice.hidePhoneNumber(UserInfoUtil.getInstance().getMemberInfoBean().info.telephone));

        //判断是否显示更换方式按钮
        binding.mbChangeTypeActivityModifyPayPwd.setVisibility(type.equals(TYPE_SET_PWD) ? View.GONE : View.VISIBLE);
    }

    /**
     * 校验验证码
     */
    public void verifySms(String code) {
        // Both callbacks close the dialog, so it stays up until the verification ends.
        showWaitingDialog(true);

        NetWorkUtil.modpaypasssmsverify(this, code, new UniversalCallBack() {
            @Override
            public void succ(UniversalCallBackBean bean) {
                showWaitingDialog(false);
                processResultData(bean.status, bean.message);
                // Only status 0000 moves on to new-password entry, and this screen finishes so the
                // next one replaces it.
                if (bean.status.equals("0000")) {
                    Intent intent = new Intent(SetAndModifyPayPwdActivity.this, InputPassWordForModifyActivity.class);
                    intent.putExtra("InputPassWordForModifyActivity_EXTRA_KEY_TYPE", InputPassWordForModifyActivity.TYPE_INPUT_NEW_PWD);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void fail() {
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    /**
     * 页面销毁时取消网络请求和倒计时
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpCaller.cancel(this);
        // Cancelling the countdown stops onTick and onFinish from updating the button after the
        // screen is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
