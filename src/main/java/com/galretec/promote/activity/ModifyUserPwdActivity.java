/*
 * Drives an SMS-verified password screen in one of two modes, chosen by the TYPE_KEY extra:
 * recovering a forgotten password by phone number, or changing the logged-in member's password.
 * The send button asks NetWorkUtil for a code, and a reply with status "0000" starts a 60-second
 * countdown that locks the button. The submit button checks the fields in a fixed order, then
 * calls forgetSub or modifySub. On status "0000" these open ModifySuccActivity and close this
 * screen. The text watcher, the two buttons and the timer share sendSmsStatus and isCountDown.
 */
package com.galretec.promote.activity;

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
import com.galretec.mine.activity.ModifySuccActivity;
import com.galretec.promote.R;
import com.galretec.promote.databinding.ActivityModifyUserPwdBinding;
import com.evredor.base.net.HttpCaller;

public class ModifyUserPwdActivity extends KuYuBaseActivity<ActivityModifyUserPwdBinding> {
    /**
     * Extra key read in initData; callers pass TYPE_MODIFY or TYPE_FORGER as its value, and any
     * value other than TYPE_FORGER takes the modify paths.
     */
    public static String TYPE_KEY = "TYPE_KEY";
    public static String TYPE_MODIFY = "TYPE_MODIFY";
    public static String TYPE_FORGER = "TYPE_FORGER";

    private String type;
    private CountDownTimer countDownTimer;
    /**
     * Set true once a send attempt passes validation, even before the network replies; the submit
     * handler refuses to proceed while it is false, and editing the phone outside a countdown
     * clears it.
     */
    private boolean sendSmsStatus = false;
    /**
     * True from initTimer until onFinish, so phone edits during the countdown neither re-enable
     * the button nor clear sendSmsStatus.
     */
    private boolean isCountDown = false;

    @Override
    public ActivityModifyUserPwdBinding getViewBinding() {
        return ActivityModifyUserPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Without the extra there is no mode to branch on, since every later type.equals call
        // would throw on null, so the screen closes instead.
        type = getIntent().getStringExtra(TYPE_KEY);
        if (type == null) {
            finish();
            return;
        }
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        // Forget mode gets its own title; every other type value shows the modify title.
        setSimpleActionBar(type.equals(TYPE_FORGER) ? "找回密码" : "修改登录密码", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();
        // In modify mode the phone comes from the stored member info, shown masked and made
        // read-only, so the user cannot edit it here.
        if (type.equals(TYPE_MODIFY)) {
            binding.etPhoneActivityModifyUserPwd.setText(TDevice.hidePhoneNumber(UserInfoUtil.getInstance().getMemberInfoBean().info.telephone));
            binding.etPhoneActivityModifyUserPwd.setCursorVisible(false);
            binding.etPhoneActivityModifyUserPwd.setFocusable(false);
            // Enabled directly because the masked text need not pass the 11-character check in the
            // watcher.
            binding.btnSendSmsActivityModifyUserPwd.setEnabled(true);
        }
    }

    @Override
    public void setListener() {
        binding.etPhoneActivityModifyUserPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // During a countdown the button must stay disabled, so edits are ignored until
                // onFinish resets isCountDown.
                if (!isCountDown){
                    sendSmsStatus = false;
                    // Only length is checked here, for example "1380013800" (10 chars) keeps the
                    // button disabled and adding one digit enables it; the format check happens on
                    // click.
                    binding.btnSendSmsActivityModifyUserPwd.setEnabled(s.length() == 11);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        binding.btnSendSmsActivityModifyUserPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TDevice.hideSoftKeyboard(ModifyUserPwdActivity.this);
                String phone = binding.etPhoneActivityModifyUserPwd.getText().toString().trim();
                // The format check only blocks the forget flow; modify mode sends no phone to
                // modify_sms.
                if (!TDevice.isMobileNo(phone) && type.equals(TYPE_FORGER)){
                    showMessageDialog("手机号码格式不正确，请重新输入", "取消", "确定", null, null, true);
                    return;
                }
                sendSmsStatus = true;
                NetWorkUtil.isNetworkConnected(new NetWorkUtil.NetWorkCallBack() {
                    @Override
                    public void isConnected() {
                        if (type.equals(TYPE_FORGER)){
                            NetWorkUtil.forget_sms(ModifyUserPwdActivity.this, phone, new UniversalCallBack() {
                                @Override
                                public void succ(UniversalCallBackBean resultData) {
                                    processResultData(resultData.status, resultData.message);
                                    // Only status "0000" starts the countdown; other statuses
                                    // leave the button usable after processResultData reports
                                    // them.
                                    if (resultData.status.equals("0000")){
                                        initTimer();
                                    }
                                }

                                @Override
                                public void fail() {
                                    showShortSnack(getString(R.string.netWorkConnectFail));
                                }
                            });
                        }else {
                            NetWorkUtil.modify_sms(ModifyUserPwdActivity.this, new UniversalCallBack() {
                                @Override
                                public void succ(UniversalCallBackBean resultData) {
                                    processResultData(resultData.status, resultData.message);
                                    if (resultData.status.equals("0000")){
                                        initTimer();
                                    }
                                }

                                @Override
                                public void fail() {
                                    showShortSnack(getString(R.string.netWorkConnectFail));
                                }
                            });
                        }
                    }

                    @Override
                    public void notConnected() {
                        showShortSnack(getString(R.string.netWorkNotConnect));
                    }
                });
            }
        });

        binding.mbModifyPwdActivityModifyUserPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TDevice.hideSoftKeyboard(ModifyUserPwdActivity.this);
                String phone = binding.etPhoneActivityModifyUserPwd.getText().toString().trim();
                String code = binding.etCodeActivityModifyUserPwd.getText().toString().trim();
                String password = binding.etPassWordActivityModifyUserPwd.getText().toString().trim();
                String confirm_password = binding.etConfirmPassWordActivityModifyUserPwd.getText().toString().trim();
                // Checks run in this order and stop at the first failure, so one dialog is shown
                // per tap.
                if (phone.isEmpty()){
                    showMessageDialog("手机号码不能为空", "取消", "确定", null, null, true);
                    return;
                }
                if (!TDevice.isMobileNo(phone) && type.equals(TYPE_FORGER)){
                    showMessageDialog("手机号码格式不正确，请重新输入", "取消", "确定", null, null, true);
                    return;
                }
                // Blocks submission until a send attempt has been made since the last phone edit.
                if (!sendSmsStatus){
                    showMessageDialog("您还没有发送验证码", "取消", "确定", null, null, true);
                    return;
                }
                if (code.isEmpty()){
                    showMessageDialog("验证码不能为空", "取消", "确定", null, null, true);
                    return;
                }
                if (password.isEmpty()){
                    showMessageDialog("密码不能为空", "取消", "确定", null, null, true);
                    return;
                }
                // Only a minimum of 6 characters is enforced, so a 6-character password passes and
                // a 5-character one is rejected.
                if (password.length() < 6 ){
                    showMessageDialog("密码长度要大于6位小于20位，请重新输入", "取消", "确定", null, null, true);
                    return;
                }
                if (confirm_password.isEmpty()){
                    showMessageDialog("确认密码不能为空", "取消", "确定", null, null, true);
                    return;
                }
                if (!password.equals(confirm_password)){
                    showMessageDialog("两次密码输入不一致", "取消", "确定", null, null, true);
                    return;
                }
                // The mode chosen in initData also picks the submit request; only the forget
                // request carries the phone.
                if (type.equals(TYPE_FORGER)){
                    forgetSub(phone, code, password);
                }else {
                    modifySub(code, password);
                }
            }
        });
    }

    /**
     * Shows a blocking wait dialog until the callback arrives; both succ and fail dismiss it
     * before reporting.
     */
    public void forgetSub(String phone, String code, String password){
        showWaitingDialog(true);
        NetWorkUtil.forget_sub(ModifyUserPwdActivity.this, phone, code, password, new UniversalCallBack() {
            @Override
            public void succ(UniversalCallBackBean resultData) {
                showWaitingDialog(false);
                processResultData(resultData.status, resultData.message);
                // Only status "0000" leads to the success screen with TYPE_INPUT_USER_PWD, and
                // finish removes this screen from the back stack.
                if (resultData.status.equals("0000")){
                    Intent intent = new Intent(ModifyUserPwdActivity.this, ModifySuccActivity.class);
                    intent.putExtra("ModifySuccActivity_EXTRA_KEY_TYPE", ModifySuccActivity.TYPE_INPUT_USER_PWD);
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
     * Mirrors forgetSub but calls modify_sub, which takes no phone number, and ends on the same
     * success screen.
     */
    public void modifySub(String code, String password){
        showWaitingDialog(true);
        NetWorkUtil.modify_sub(ModifyUserPwdActivity.this, password,  code, password, new UniversalCallBack() {
            @Override
            public void succ(UniversalCallBackBean resultData) {
                showWaitingDialog(false);
                processResultData(resultData.status, resultData.message);
                if (resultData.status.equals("0000")){
                    Intent intent = new Intent(ModifyUserPwdActivity.this, ModifySuccActivity.class);
                    intent.putExtra("ModifySuccActivity_EXTRA_KEY_TYPE", ModifySuccActivity.TYPE_INPUT_USER_PWD);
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

    //初始化定时器
    public void initTimer(){
        // Disabled at once so a second tap cannot send another request while the timer is being
        // built.
        binding.btnSendSmsActivityModifyUserPwd.setEnabled(false);
        // Cancels a timer left from an earlier send so two timers never write to the button at
        // once.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        isCountDown = true;
        // Runs 60000 ms in total and ticks about once every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, for example 42500 ms shows as 42.
                binding.btnSendSmsActivityModifyUserPwd.setText("等待" + String.valueOf(millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                binding.btnSendSmsActivityModifyUserPwd.setEnabled(true);
                binding.btnSendSmsActivityModifyUserPwd.setText("发送验证码");
                // Cleared last so the watcher again controls the button after the countdown has
                // reset it.
                isCountDown = false;
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick touches the view binding after the activity is gone.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        // Cancels pending HTTP calls tagged with this activity so their callbacks do not fire
        // after destruction.
        HttpCaller.cancel(this);
    }
}
