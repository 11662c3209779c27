/*
 * Creates a new account and links it to an external account in one flow. Typing the phone number
 * enables the SMS button at 11 characters unless a countdown is running. Sending checks
 * connectivity, requests a code and, on success, starts a 60-second CountDownTimer that keeps the
 * button locked. The register button checks the agreement box, the phone, that a code was
 * requested, and the code and password fields. register then posts the data and, on success,
 * stores the token and calls bind, which reports to the host BindingActivity through
 * bindCompleted. The flags sendSmsStatus and isCountDown are shared by the text watcher, the SMS
 * button and the timer.
 */
package com.galretec.promote.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galretec.common.bean.SubBean;
import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.galretec.common.fragment.KuYuBaseFragment;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.promote.R;
import com.galretec.promote.activity.AgentWebActivity;
import com.galretec.promote.activity.BindingActivity;
import com.galretec.promote.databinding.FragmentRegisterBinding;

/**
 * 注册并绑定页面fragment
 * 
 * 功能概述：
 * 1. 用户注册相关功能：用户注册、验证码发送、密码验证等
 * 2. 表单验证功能：对用户输入的手机号、验证码、密码等进行验证
 * 3. 验证码管理功能：发送验证码并进行倒计时管理，防止频繁发送
 * 4. 协议显示功能：显示注册相关的协议和隐私政策页面
 * 
 * 功能流程：
 * 1. 用户输入手机号，系统验证手机号格式正确性
 * 2. 发送验证码，启动60秒倒计时，防止频繁发送
 * 3. 用户输入个人信息（手机号、验证码、密码、确认密码、邀请码）
 * 4. 验证用户是否同意协议，然后进行注册操作
 * 5. 注册成功后执行绑定，绑定成功后通知Activity
 */
public class RegisterAndBindFragment extends KuYuBaseFragment<FragmentRegisterBinding> {
    /**
     * Cast from getActivity() in initData; used by every request and passed to hideSoftKeyboard.
     */
    private BindingActivity activity;   // 页面Activity实例
    /**
     * Toggled by the checkbox's click listener and written back into the checkbox; the register
     * button reads rbProtocol.isChecked() rather than this field.
     */
    private boolean isChecked = false;      // 用户是否同意协议的标记
    /**
     * Keeps the running timer so that a new successful send can cancel the previous one and
     * onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;  // 验证码发送倒计时定时器
    /**
     * Set true once connectivity is confirmed for an SMS request, before the server answers. Any
     * phone edit made outside a countdown resets it to false, and register is refused while it is
     * false.
     */
    private boolean sendSmsStatus = false;  // 验证码发送状态标记
    /**
     * True from a successful send until onFinish; while true, phone edits neither reset
     * sendSmsStatus nor change whether the SMS button is enabled.
     */
    private boolean isCountDown = false;    // 是否正在进行倒计时标记

    /**
     * 获取ViewBinding实例
     * 
     * @return FragmentRegisterBinding 视图绑定实例
     */
    @Override
    public FragmentRegisterBinding getViewBinding() {
        return FragmentRegisterBinding.inflate(getLayoutInflater());
    }

    /**
     * 初始化数据
     * 
     * 获取Activity实例，用于调用Activity中的方法
     */
    @Override
    public void initData() {
        activity = (BindingActivity) getActivity();
    }

    /**
     * 设置监听器
     * 
     * 功能：
     * 1. 协议点击事件 - 跳转到服务协议和隐私政策页面
     * 2. 同意协议复选框 - 管理用户协议同意状态
     * 3. 注册按钮 - 执行注册操作，包括表单验证
     * 4. 手机号输入框监听 - 监听手机号变化，控制验证码发送按钮状态
     * 5. 验证码发送按钮 - 发送验证码，启动倒计时
     */
    @Override
    public void setListener() {
        // 服务协议点击事件
        binding.tvProtocol1FragmentRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到注册协议页面
                Intent intent = new Intent(context, AgentWebActivity.class);
                // Opens the registration agreement page in AgentWebActivity, which receives the
                // address under the WEB_URL extra.
                intent.putExtra("WEB_URL", "https://portal.example/api/agreement/register.html");
                startActivity(intent);
            }
        });
        
        // 隐私政策点击事件
        binding.tvProtocol2FragmentRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到隐私政策页面
                Intent intent = new Intent(context, AgentWebActivity.class);
                // Same pattern as the agreement link, pointing AgentWebActivity at the privacy
                // policy page.
                intent.putExtra("WEB_URL", "https://portal.example/api/agreement/privacies.html");
                startActivity(intent);
            }
        });
        
        // 协议同意复选框点击事件
        binding.rbProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 切换协议同意状态
                isChecked = !isChecked;
                // The flag flips on each click and is written back, so the checkbox follows
                // isChecked; e.g. starting from false, the first click sets both to true and a
                // second click sets both to false.
                binding.rbProtocol.setChecked(isChecked);
            }
        });

        // 注册按钮点击事件
        binding.mbRegAndBindFragmentRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏软键盘
                TDevice.hideSoftKeyboard(activity);

                // 获取用户输入信息
                String phone = binding.etPhoneFragmentRegister.getText().toString().trim();        // 手机号
                String code = binding.etCodeFragmentRegister.getText().toString().trim();          // 验证码
                String password = binding.etPassWordFragmentRegister.getText().toString().trim();  // 密码
                String confirmPassword = binding.etConfirmPassWordFragmentRegister.getText().toString().trim(); // 确认密码
                // The invite code is never validated, so an empty field is passed to register as
                // an empty string.
                String inviteCode = binding.etInviteCodeFragmentRegister.getText().toString().trim();   // 邀请码

                // 验证是否同意协议
                if (!binding.rbProtocol.isChecked()) {
                    // Checks run in a fixed order: agreement, empty phone, phone format, code
                    // requested, empty code, empty password, empty confirmation, then matching
                    // passwords. Only the first failing check is reported before returning.
                    showMessageDialog("请先阅读并同意《服务协议》和《隐私政策》", "取消", "确定", null, null, true);
                    return;
                }
                
                // 验证手机号不能为空
                if (phone.isEmpty()) {
                    showMessageDialog("手机号码不能为空", "取消", "确定", null, null, true);
                    return;
                } else {
                    // 验证手机号格式
                    if (!TDevice.isMobileNo(phone)) {
                        showMessageDialog("手机号码格式不正确，请重新输入", "取消", "确定", null, null, true);
                        return;
                    }
                }
                
                // 验证码发送状态验证
                if (!sendSmsStatus) {
                    // Phone edits outside a countdown clear sendSmsStatus, so a number changed
                    // after the countdown ends needs a new code sent before registering.
                    showMessageDialog("您还没有发送验证码", "取消", "确定", null, null, true);
                    return;
                }
                
                // 验证验证码不能为空
                if (code.isEmpty()) {
                    showMessageDialog("验证码不能为空", "取消", "确定", null, null, true);
                    return;
                }

                // 验证密码不能为空
                if (password.isEmpty()) {
                    showMessageDialog("密码不能为空", "取消", "确定", null, null, true);
                    return;
                }
                
                // 验证确认密码不能为空
                if (confirmPassword.isEmpty()) {
                    showMessageDialog("确认密码不能为空", "取消", "确定", null, null, true);
                    return;
                }
                
                // 验证两次密码输入是否一致
                if (!password.equals(confirmPassword)) {
                    // Both values were trimmed, so passwords that differ only by leading or
                    // trailing spaces count as equal.
                    showMessageDialog("两次密码输入不一致", "取消", "确定", null, null, true);
                    return;
                }
                
                // 所有验证通过，执行注册
                register(phone, code, password, inviteCode);
            }
        });
        
        // 手机号输入框文本变化监听
        binding.etPhoneFragmentRegister.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 如果不在倒计时状态，根据手机号长度控制验证码发送按钮状态
                if (!isCountDown) {
                    // Only the length is tested here, not the format: e.g. 11 characters enable
                    // the button, while 10 or 12 disable it. The format is checked on click with
                    // isMobileNo.
                    sendSmsStatus = false;
                    // 手机号长度为11位时启用按钮
                    binding.btnSendSmsFragmentRegister.setEnabled(s.length() == 11);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        
        // 发送验证码按钮点击事件
        binding.btnSendSmsFragmentRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏软键盘
                TDevice.hideSoftKeyboard(activity);
                
                // The phone is read and validated again because the button's enabled state tracks
                // only the length.
                String phone = binding.etPhoneFragmentRegister.getText().toString().trim();
                // 验证手机号格式
                if (!TDevice.isMobileNo(phone)) {
                    showMessageDialog("手机号码格式不正确，请重新输入", "取消", "确定", null, null, true);
                    return;
                }
                
                // 检查网络连接状态
                NetWorkUtil.isNetworkConnected(new NetWorkUtil.NetWorkCallBack() {
                    @Override
                    public void isConnected() {
                        // The flag is set before the SMS request returns, so a send that later
                        // fails or is rejected still counts as a requested code.
                        sendSmsStatus = true;
                        // 发送验证码请求
                        NetWorkUtil.sms(activity, true, phone, new UniversalCallBack() {
                            @Override
                            public void succ(UniversalCallBackBean bean) {
                                // On "0000" the button is disabled, any earlier timer is
                                // cancelled, and isCountDown is raised before the new timer
                                // starts, so phone edits during the countdown cannot re-enable the
                                // button.
                                if (bean.status.equals("0000")) {
                                    // 验证码发送成功，禁用按钮并开始倒计时
                                    binding.btnSendSmsFragmentRegister.setEnabled(false);
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    isCountDown = true;
                                    // 启动60秒倒计时
                                    countDownTimer = new CountDownTimer(60000, 1000) {
                                        // Ticks every 1000 ms over 60000 ms; millisUntilFinished /
                                        // 1000 truncates, e.g. 59850 ms left shows 59s.
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // 更新按钮文本显示倒计时
                                            binding.btnSendSmsFragmentRegister.setText("等待" + String.valueOf(millisUntilFinished / 1000) + "s");
                                        }

                                        // On finish the button is enabled whatever the current
                                        // phone length is, its label is restored, and isCountDown
                                        // is cleared; after that, phone edits control the button
                                        // again.
                                        @Override
                                        public void onFinish() {
                                            // 倒计时结束，重新启用按钮
                                            binding.btnSendSmsFragmentRegister.setEnabled(true);
                                            binding.btnSendSmsFragmentRegister.setText("发送验证码");
                                            isCountDown = false;
                                        }
                                    };
                                    // The timer starts after being stored in the field, so later
                                    // cancel calls reach the live timer.
                                    countDownTimer.start();
                                } else {
                                    showMessageDialog(bean.message, "取消", "确定", null, null, true);
                                }
                            }

                            @Override
                            public void fail() {
                                // A failed SMS request shows only a snackbar; sendSmsStatus stays
                                // true and no countdown starts.
                                if (isAdded()) {
                                    showShortSnack(getString(R.string.netWorkConnectFail));
                                }
                            }
                        });
                    }

                    @Override
                    public void notConnected() {
                        // Without a connection no request is made, and sendSmsStatus keeps its
                        // previous value.
                        if (isAdded()) {
                            showShortSnack(getString(R.string.netWorkConnectFail));
                        }
                    }
                });
            }
        });
    }

    /**
     * 执行用户注册
     * 
     * 功能：向服务器提交用户注册信息
     * 流程：
     * 1. 发送注册请求到服务器
     * 2. 注册成功后保存用户token
     * 3. 注册成功后自动执行绑定操作
     * 
     * @param phone 手机号码
     * @param code 验证码
     * @param password 密码
     * @param inviteCode 邀请码（可选）
     */
    public void register(String phone, String code, String password, String inviteCode) {
        // The waiting dialog is closed in both callbacks before any follow-up, because bind opens
        // its own dialog.
        showWaitingDialog(true);
        // 调用注册接口，提交用户注册信息
        NetWorkUtil.register_sub(activity, phone, code, password, inviteCode, new NetWorkUtil.registerSubCallBack() {
            @Override
            public void succ(SubBean bean) {
                showWaitingDialog(false);
                // Only "0000" is success. The token is stored, then bind(...) starts a second
                // request with its own waiting dialog. Another status shows the server's message.
                if (bean.status.equals("0000")) {
                    // 注册成功，保存用户token并执行绑定操作
                    UserInfoUtil.getInstance().setToken(bean.info.token);
                    // The second argument handed on is the verification code, and it is what later
                    // reaches bindCompleted together with the phone.
                    bind(phone, code);
                } else {
                    showMessageDialog(bean.message, "取消", "确定", null, null, true);
                }
            }

            @Override
            public void fail(Throwable e) {
                showWaitingDialog(false);
                if (isAdded()) {
                    showShortSnack(getString(R.string.netWorkConnectFail));
                }
            }
        });
    }

    /**
     * 执行账号绑定操作
     * 
     * 功能：将第三方账号与新注册的账号进行绑定
     * 绑定类型：由BindingActivity确定
     * 成功后通知Activity处理后续逻辑
     * 
     * @param phone 手机号码
     * @param code 验证码
     */
    public void bind(String phone, String code) {
        // Only the activity's bind type and id are sent; phone and code are kept by the callback
        // and forwarded on success.
        showWaitingDialog(true);
        // 调用绑定接口，绑定类型和unionid由Activity提供
        NetWorkUtil.bind(activity, activity.getBindType(), activity.getBindUnionId(), new UniversalCallBack() {
            @Override
            public void succ(UniversalCallBackBean bean) {
                showWaitingDialog(false);
                // On "0000" the host activity takes over; otherwise the server's message is shown.
                if (bean.status.equals("0000")) {
                    // 绑定成功，通知Activity处理后续逻辑
                    activity.bindCompleted(phone, code);
                } else {
                    showMessageDialog(bean.message, "取消", "确定", null, null, true);
                }
            }

            @Override
            public void fail() {
                showWaitingDialog(false);
                // isAdded guards getString, which needs the fragment attached, since the reply may
                // arrive after the fragment was removed.
                if (isAdded()) {
                    showShortSnack(getString(R.string.netWorkConnectFail));
                }
            }
        });
    }

    /**
     * Fragment销毁时的资源清理
     * 
     * 功能：取消倒计时定时器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消倒计时定时器，释放资源
        if (countDownTimer != null) {
            // Cancelling stops further onTick and onFinish calls that would otherwise update the
            // SMS button after the fragment is destroyed.
            countDownTimer.cancel();
        }
    }
}
