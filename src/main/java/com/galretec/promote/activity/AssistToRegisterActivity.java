/*
 * Collects a phone number, an SMS code and a password to register an account under an invite code
 * that is fetched when the screen opens. initData starts the invite request, and its success
 * stores invite_code. setListener wires the phone field, the send-code button, the agreement link
 * and the register button. Sending a code runs a connectivity check and then the SMS request; a
 * successful reply starts a 60-second countdown that keeps the send button locked. register is
 * only called once invite_code is present and every field passes its local check, and onDestroy
 * cancels the timer and pending requests.
 */
package com.galretec.promote.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.InviteBean;
import com.galretec.common.bean.SubBean;
import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.promote.R;
import com.galretec.promote.databinding.ActivityAssistToRegisterBinding;
import com.evredor.base.net.HttpCaller;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class AssistToRegisterActivity extends KuYuBaseActivity<ActivityAssistToRegisterBinding> {

    /**
     * At most one timer is live at a time: a new successful send cancels the old timer before
     * replacing it, and onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set to true as soon as a valid number is submitted for sending, before the server replies.
     * Phone edits outside a countdown clear it, and the register button refuses to proceed while
     * it is false.
     */
    boolean sendSmsStatus = false;
    /**
     * True from a successful send until onFinish. While it is true, phone edits neither toggle the
     * send button nor clear sendSmsStatus.
     */
    boolean isCountDown = false;
    /**
     * Stays null until getInvite gets status "0000". The register check treats null or empty as
     * missing and offers a retry.
     */
    private String invite_code;

    @Override
    public ActivityAssistToRegisterBinding getViewBinding() {
        return ActivityAssistToRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        setSimpleActionBar("协助注册", Color.BLACK, true, Color.WHITE);
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        setSimpleToolBarCanBack();

        getInvite();
    }

    @Override
    public void setListener() {
        //监听手机号输入框
        binding.etPhoneActivityAssistToReg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This guard keeps typing during a countdown from re-enabling the send button
                // early. Outside a countdown, 11 characters enable the button and 10 disable it.
                if (!isCountDown) {
                    sendSmsStatus = false;
                    //输入满11位时才启用发送验证码按钮
                    binding.mbSendSmsActivityAssistToReg.setEnabled(s.length() == 11);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听发送验证码按钮
        binding.mbSendSmsActivityAssistToReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TDevice.hideSoftKeyboard(AssistToRegisterActivity.this);
                // The value is trimmed, so input of only spaces falls into the empty branch.
                String phone = binding.etPhoneActivityAssistToReg.getText().toString().trim();
                if (phone.isEmpty()) {
                    showMessageDialog("请输入手机号码", "取消", "确定",
                            null, null, true);
                } else if (!TDevice.isMobileNo(phone)) {
                    showMessageDialog("手机号码格式不正确，请重新输入", "取消", "确定",
                            null, null, true);
                } else {
                    // This flag is set before the network result arrives. The register check
                    // therefore passes even when the SMS request later fails or returns another
                    // status.
                    sendSmsStatus = true;

                    // When there is no connection, notConnected only shows a snack and the SMS
                    // request is never made.
                    NetWorkUtil.isNetworkConnected(new NetWorkUtil.NetWorkCallBack() {
                        @Override
                        public void isConnected() {
                            NetWorkUtil.sms(AssistToRegisterActivity.this, true, phone, new UniversalCallBack() {
                                @Override
                                public void succ(UniversalCallBackBean bean) {
                                    // Only status "0000" starts the countdown. Any other status
                                    // shows the server message and leaves the button state as it
                                    // was.
                                    if (bean.status.equals("0000")) {
                                        binding.mbSendSmsActivityAssistToReg.setEnabled(false);
                                        //发送验证码成功后启动定时器
                                        if (countDownTimer != null) {
                                            //若定时器不为空则先取消，然后重置
                                            countDownTimer.cancel();
                                        }
                                        isCountDown = true;
                                        // The timer runs for 60,000 ms with 1,000 ms ticks. onTick
                                        // shows whole seconds by integer division, so 59,400 ms
                                        // left is shown as 59.
                                        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                binding.mbSendSmsActivityAssistToReg.setText("等待" + String.valueOf(millisUntilFinished / 1000) + "s");
                                            }

                                            @Override
                                            public void onFinish() {
                                                // This re-enables the button whatever the current
                                                // phone length is. The next edit applies the
                                                // 11-character rule again.
                                                binding.mbSendSmsActivityAssistToReg.setEnabled(true);
                                                binding.mbSendSmsActivityAssistToReg.setText("发送验证码");
                                                isCountDown = false;
                                            }
                                        };
                                        countDownTimer.start();
                                    } else {
                                        showMessageDialog(bean.message, "取消", "确定",
                                                null, null, true);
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
            }
        });
        //监听注册协议按钮
        binding.mbRegisterAgreementActivityAssistToReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转注册协议
                ARouter.getInstance().build("/app/activity/AgentWebActivity")
                        .withString("WEB_URL", "https://expand.example/api/agreement/register.html")
                        .navigation();
            }
        });
        //监听注册按钮
        binding.mbRegActivityAssistToReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TDevice.hideSoftKeyboard(AssistToRegisterActivity.this);
                String phone = binding.etPhoneActivityAssistToReg.getText().toString().trim();
                String code = binding.etCodeActivityAssistToReg.getText().toString().trim();
                String password = binding.etPassWordActivityAssistToReg.getText().toString().trim();
                String confirmPassword = binding.etConfirmPassWordActivityAssistToReg.getText().toString().trim();

                // The checks run in order and stop at the first failure, so each tap shows at most
                // one dialog. The invite check comes first, and confirming its dialog calls
                // getInvite again.
                if (invite_code == null || invite_code.isEmpty()) {
                    showMessageDialog("邀请码未成功获取，您希望重试一次吗？", "取消", "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    getInvite();
                                }
                            }, null, false);
                } else if (phone.isEmpty()) {
                    showMessageDialog("手机号码不能为空", "取消", "确定", null, null, true);
                } else if (!TDevice.isMobileNo(phone)) {
                    showMessageDialog("手机号码格式不正确，请重新输入", "取消", "确定", null, null, true);
                } else if (!sendSmsStatus) {
                    showMessageDialog("您还没有发送验证码", "取消", "确定", null, null, true);
                } else if (code.isEmpty()) {
                    showMessageDialog("验证码不能为空", "取消", "确定", null, null, true);
                } else if (password.isEmpty()) {
                    showMessageDialog("密码不能为空", "取消", "确定", null, null, true);
                } else if (password.length() < 6 || password.length() > 20) {
                    showMessageDialog("密码长度要大于6位小于20位，请重新输入", "取消", "确定",
                            null, null, true);
                } else if (confirmPassword.isEmpty()) {
                    showMessageDialog("确认密码不能为空", "取消", "确定", null, null, true);
                } else if (!password.equals(confirmPassword)) {
                    showMessageDialog("两次密码输入不一致", "取消", "确定", null, null, true);
                } else {
                    register(phone, code, password, invite_code);
                }
            }
        });
    }

    //获取邀请码
    public void getInvite() {
        // The waiting dialog is hidden in both the success and the failure callback, so every
        // outcome clears it.
        showWaitingDialog(true);
        NetWorkUtil.getInvite(this, new NetWorkUtil.getInviteCallBack() {
            @Override
            public void succ(InviteBean bean) {
                showWaitingDialog(false);
                processResultData(bean.status, bean.message);
                // invite_code is only overwritten on success, so a failed retry keeps the earlier
                // value.
                if (bean.status.equals("0000")) {
                    invite_code = bean.info.invite_code;
                }
            }

            @Override
            public void fail(Throwable error) {
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    //注册
    public void register(String phone, String code, String password, String inviteCode) {
        // On status "0000" this shows a dialog whose confirm closes the screen. Other statuses
        // show the server message, and a transport failure shows a snack.
        showWaitingDialog(true);
        NetWorkUtil.register_sub(this, phone, code, password, inviteCode, new NetWorkUtil.registerSubCallBack() {
            @Override
            public void succ(SubBean bean) {
                showWaitingDialog(false);
                if (bean.status.equals("0000")) {
                    showMessageDialog("注册成功", "取消", "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            }, null, true);
                } else {
                    showMessageDialog(bean.message, "取消", "确定",
                            null, null, true);
                }
            }

            @Override
            public void fail(Throwable error) {
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onTick and onFinish from touching the button after the screen
        // is gone. HttpCaller.cancel gets this activity, the same object passed as context to the
        // NetWorkUtil calls above.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        HttpCaller.cancel(this);
    }

}
