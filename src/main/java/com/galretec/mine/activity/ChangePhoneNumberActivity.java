/*
 * Drives a two-stage phone number change on one screen whose mode comes from an intent extra. In
 * old mode the current number is shown masked and read-only, and an SMS code is sent to that
 * number and then checked. On success the screen relaunches itself in new mode. There the user
 * types a new number, requests a code for it and verifies it, and a confirmation dialog then logs
 * out and opens the login route. The send button, the text watcher and the commit button share
 * sendSmsStatus and isCountDown: a send attempt sets the first, editing the number clears it
 * outside a countdown, and a successful send starts a 60-second lock on the send button.
 */
package com.galretec.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.mine.R;
import com.galretec.mine.databinding.ActivityChangePhoneNumberBinding;
import com.evredor.base.net.HttpCaller;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ChangePhoneNumberActivity extends KuYuBaseActivity<ActivityChangePhoneNumberBinding> {

    /**
     * TYPE_KEY carries the mode, TYPE_OLD or TYPE_NEW, and every network call below branches on
     * it; TYPE_PHONE_KEY carries the current number, which only initUi uses, in old mode.
     */
    public static final String TYPE_KEY = "ChangePhoneNumberActivity_KEY";
    public static final String TYPE_PHONE_KEY = "ChangePhoneNumberActivity_PHONE_KEY";
    public static final String TYPE_OLD = "ChangePhoneNumberActivity_OLD";
    public static final String TYPE_NEW = "ChangePhoneNumberActivity_NEW";

    /**
     * type is read once in initData and never changes for this instance; phone is the number from
     * the intent and is distinct from the local phone variables in the click listeners.
     */
    private String type, phone;

    /**
     * Becomes true as soon as a send is attempted, before any server reply, and the commit button
     * refuses to verify while it is false.
     */
    private boolean sendSmsStatus = false; //发送验证码状态
    /**
     * True while the 60-second timer runs, so typing cannot re-enable the send button or clear
     * sendSmsStatus until onFinish.
     */
    private boolean isCountDown = false; //是否进行了倒计时
    /**
     * Kept so a later send can cancel the running timer and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public ActivityChangePhoneNumberBinding getViewBinding() {
        return ActivityChangePhoneNumberBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra(TYPE_KEY);
        phone = intent.getStringExtra(TYPE_PHONE_KEY);

        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);

        setSimpleActionBar(type.equals(TYPE_NEW) ? "输入新手机号" : "修改手机号", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();

        // Must run after type and phone are read, since it branches on both.
        initUi();
    }

    @Override
    public void setListener() {

        binding.etPhoneActivityChangePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Outside a countdown, any edit invalidates a code sent for the previous number,
                // and the button is enabled only at exactly 11 characters. For example, the 11th
                // digit enables it and deleting one disables it again.
                if(!isCountDown){
                    sendSmsStatus = false;
                    binding.btnSendSmsActivityChangePhone.setEnabled(s.length() == 11);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //发送短信按钮点击监听
        binding.btnSendSmsActivityChangePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TDevice.hideSoftKeyboard(ChangePhoneNumberActivity.this);
                // In old mode this reads the masked text set by initUi; the old-number request in
                // sendSms does not pass it on.
                String phone = binding.etPhoneActivityChangePhone.getText().toString().trim();
                if(phone.isEmpty()){
                    showMessageDialog("请输入手机号码", "取消", "确定", null, null, true);
                }else{
                    // The format check runs only in new mode, because in old mode the field holds
                    // the masked current number rather than typed input.
                    if(!TDevice.isMobileNo(phone) && (type.equals(TYPE_NEW))){
                        showMessageDialog("手机号码格式不正确，请重新输入", "取消", "确定", null, null, true);
                    }else{
                        // When offline, only a snackbar is shown and sendSms is never called, so
                        // sendSmsStatus keeps its value.
                        NetWorkUtil.isNetworkConnected(new NetWorkUtil.NetWorkCallBack() {
                            @Override
                            public void isConnected() {
                                sendSms(phone);
                            }

                            @Override
                            public void notConnected() {
                                showShortSnack(getString(R.string.netWorkNotConnect));
                            }
                        });

                    }
                }


            }
        });

        //修改手机号
        binding.mbCommitActivityChangePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.etPhoneActivityChangePhone.getText().toString().trim();
                String code = binding.etCodeActivityChangePhone.getText().toString().trim();

                // Uses the same checks as the send button, then requires a send attempt for the
                // current text (sendSmsStatus) and a non-empty code before calling smsVerify.
                if(phone.isEmpty()){
                    showMessageDialog("请输入手机号码", "取消", "确定", null, null, true);
                }else{
                    if(!TDevice.isMobileNo(phone) && (type.equals(TYPE_NEW))){
                        showMessageDialog("手机号码格式不正确，请重新输入", "取消", "确定", null, null, true);
                    }else{
                        if(!sendSmsStatus){
                            showMessageDialog("您还没有发送验证码", "取消", "确定", null, null, true);
                        }else{
                            if(code.isEmpty()){
                                showMessageDialog("请输入验证码", "取消", "确定", null, null, true);
                            }else{
                                smsVerify(phone, code);
                            }
                        }
                    }
                }
            }
        });

    }

    private void initUi(){
        // In new mode nothing is set here, so the field starts empty and the send button depends
        // on the text watcher. In old mode the field cannot take focus, and enabling the button
        // after setText keeps it on whatever the masked text's length.
        if(type.equals(TYPE_OLD)){
            binding.etPhoneActivityChangePhone.setText(TDevice.hidePhoneNumber(phone));
            binding.etPhoneActivityChangePhone.setCursorVisible(false); //设置输入框中的光标不可见
            binding.etPhoneActivityChangePhone.setFocusable(false); //无焦点
            binding.btnSendSmsActivityChangePhone.setEnabled(true);
        }
    }

    /**
     * 发送验证码
     * @param phoneNumber 手机号码，如果是修改手机号的第一步，可为空
     */
    private void sendSms(String phoneNumber){

        // Set before the request, so it stays true even if the server rejects the send or the call
        // fails.
        sendSmsStatus = true;

        if(type.equals(TYPE_OLD)){
            //修改手机号的第一步：向旧手机号发送验证码
            NetWorkUtil.settingOldSms(this, new UniversalCallBack() {
                @Override
                public void succ(UniversalCallBackBean resultBean) {
                    // Only status "0000" starts the countdown, so a rejected send leaves the
                    // button enabled for a retry.
                    processResultData(resultBean.status, resultBean.message);
                    if(resultBean.status.equals("0000")){
                        initCountDownTimer();
                    }
                }

                @Override
                public void fail() {
                    showShortSnack(getString(R.string.netWorkConnectFail));
                }
            });
        }else{
            // New mode sends the code to the number the user entered; old mode passes no number at
            // all.
            NetWorkUtil.settingNewSms(this, phoneNumber, new UniversalCallBack() {
                @Override
                public void succ(UniversalCallBackBean resultBean) {
                    processResultData(resultBean.status, resultBean.message);
                    if(resultBean.status.equals("0000")){
                        initCountDownTimer();
                    }
                }

                @Override
                public void fail() {
                    showShortSnack(getString(R.string.netWorkConnectFail));
                }
            });
        }


    }

    /**
     * 修改手机号的第一步：验证旧手机号的验证码
     * 修改手机号的第二步：验证新手机号的验证码
     * @param phoneNumber 手机号码，如果是修改手机号的第一步，可为空
     * @param verifyCode  验证码
     */
    public void smsVerify(String phoneNumber, String verifyCode){
        // The waiting dialog is hidden again in both succ and fail of either branch.
        showWaitingDialog(true);

        if(type.equals(TYPE_OLD)){
            NetWorkUtil.settingOldSmsVerify(this, verifyCode, new UniversalCallBack() {
                @Override
                public void succ(UniversalCallBackBean resultBean) {
                    showWaitingDialog(false);
                    processResultData(resultBean.status, resultBean.message);
                    // A successful old-number check starts a new instance in new mode without the
                    // phone extra and finishes this one, so Back does not return to the old-number
                    // step.
                    if(resultBean.status.equals("0000")){
                        Intent intent = new Intent(ChangePhoneNumberActivity.this, ChangePhoneNumberActivity.class);
                        intent.putExtra(ChangePhoneNumberActivity.TYPE_KEY, ChangePhoneNumberActivity.TYPE_NEW);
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
        }else{
            NetWorkUtil.settingNewSmsVerify(this, phoneNumber, verifyCode, new UniversalCallBack() {
                @Override
                public void succ(UniversalCallBackBean resultBean) {
                    showWaitingDialog(false);
                    processResultData(resultBean.status, resultBean.message);
                    // The user must confirm the dialog; then loginOut runs and the login route
                    // opens with CLEAR_TOP and CLEAR_TASK. Choosing cancel leaves the user on this
                    // screen.
                    if(resultBean.status.equals("0000")){
                        showMessageDialog("修改手机号成功，请重新登录", "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                loginOut();
                                ARouter.getInstance()
                                        .build("/app/activity/LoginActivity")
                                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        .navigation();
                            }
                        }, null, true);
                    }
                }

                @Override
                public void fail() {
                    showWaitingDialog(false);
                    showShortSnack(getString(R.string.netWorkConnectFail));
                }
            });
        }
    }

    /**
     * Disables the send button and cancels any earlier timer before making a new one, so two
     * timers never write the label. It then counts 60000 ms in 1000 ms ticks.
     */
    public void initCountDownTimer(){
        binding.btnSendSmsActivityChangePhone.setEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isCountDown = true;
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds left; for example, 45300 ms shows 等待45s.
                binding.btnSendSmsActivityChangePhone.
                        setText("等待" + String.valueOf(millisUntilFinished / 1000) + "s");
            }

            // Restores the button and its label and clears isCountDown, so text edits control the
            // button again.
            public void onFinish() {
                binding.btnSendSmsActivityChangePhone.setEnabled(true);
                binding.btnSendSmsActivityChangePhone.
                        setText("发送验证码");
                isCountDown = false;
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests registered under this activity and stops the timer, so ticks do not
        // update the views of a destroyed screen.
        HttpCaller.cancel(this);
        if(countDownTimer != null) countDownTimer.cancel();
    }

}
