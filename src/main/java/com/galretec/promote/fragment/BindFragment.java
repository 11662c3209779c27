/*
 * Links an external account to an existing account. The bind button validates the phone and
 * password fields, then login checks them through NetWorkUtil.sub. A successful status stores the
 * returned token and calls bind, whose success hands the phone and password to the hosting
 * BindingActivity through bindCompleted. The two requests run one after the other, each with its
 * own waiting dialog, and the host activity cached in initData also supplies the bind type and id.
 * A second button opens ModifyUserPwdActivity in its forgotten-password mode.
 */
package com.galretec.promote.fragment;

import android.content.Intent;
import android.view.View;

import com.galretec.common.bean.SubBean;
import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.galretec.common.fragment.KuYuBaseFragment;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.promote.R;
import com.galretec.promote.activity.BindingActivity;
import com.galretec.promote.activity.ModifyUserPwdActivity;
import com.galretec.promote.databinding.FragmentBindBinding;

/**
 * 绑定页面fragment
 * 
 * 功能概述：
 * 1. 用户绑定功能：处理用户通过现有账号进行绑定的流程
 * 2. 账号验证：验证手机号和密码的有效性
 * 3. 二步操作：首先验证账号密码，然后执行绑定操作
 * 4. 密码重置入口：提供忘记密码的快速跳转功能，帮助用户重置密码
 * 
 * 功能流程：
 * 1. 输入手机号和密码进行账号验证
 * 2. 验证通过后执行绑定操作
 * 3. 绑定成功后通知Activity
 * 4. 提供忘记密码功能，跳转到密码重置页面
 */
public class BindFragment extends KuYuBaseFragment<FragmentBindBinding> {
    /**
     * Set in initData from getActivity(); the cast throws ClassCastException if the fragment is
     * hosted by another activity type, and every listener and callback reads this field.
     */
    private BindingActivity activity;       // 绑定Activity实例

    /**
     * 获取ViewBinding实例
     * 
     * @return FragmentBindBinding 视图绑定实例
     */
    @Override
    public FragmentBindBinding getViewBinding() {
        return FragmentBindBinding.inflate(getLayoutInflater());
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
     * 1. 绑定按钮点击事件，执行账号验证和绑定操作
     * 2. 忘记密码按钮点击事件，跳转到密码重置页面
     * 
     * 实现逻辑：
     * - 获取手机号和密码输入
     * - 进行输入验证（非空、格式正确）
     * - 通过登录接口验证账号密码
     * - 验证成功后执行绑定操作
     */
    @Override
    public void setListener() {
        // 绑定按钮点击事件
        binding.mbBindFragmentBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏软键盘
                TDevice.hideSoftKeyboard(activity);

                // 获取手机号和密码输入
                String phone = binding.etPhoneFragmentBind.getText().toString().trim();
                // The second field is read as the password and reaches login changed only by
                // trimming.
                String code = binding.etCodeFragmentBind.getText().toString().trim();

                // 验证手机号不能为空
                if (phone.isEmpty()) {
                    // Checks run in the order empty phone, phone format, empty password; the first
                    // failure shows a dialog and returns, so no request is sent.
                    showMessageDialog("手机号码不能为空", "取消", "确定", null, null, true);
                    return;
                }

                // 验证手机号格式
                if (!TDevice.isMobileNo(phone)) {
                    showMessageDialog("手机号码格式不正确，请重新输入", "取消", "确定", null, null, true);
                    return;
                }

                // 验证密码不能为空
                if (code.isEmpty()) {
                    showMessageDialog("密码不能为空", "取消", "确定", null, null, true);
                    return;
                }

                // 执行登录验证
                login(phone, code);
            }
        });

        // 忘记密码按钮点击事件
        binding.mbForgetPwdFragmentBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到修改密码页面（忘记密码模式）
                Intent intent = new Intent(activity, ModifyUserPwdActivity.class);
                // TYPE_KEY with TYPE_FORGER selects the forgotten-password mode of
                // ModifyUserPwdActivity.
                intent.putExtra(ModifyUserPwdActivity.TYPE_KEY, ModifyUserPwdActivity.TYPE_FORGER);
                startActivity(intent);
            }
        });
    }

    /**
     * 用户登录验证
     * 
     * 功能：验证用户输入的手机号和密码是否正确
     * 流程：
     * 1. 发送登录请求到服务器
     * 2. 验证用户身份
     * 3. 验证成功后自动执行绑定操作
     * 
     * @param phone 手机号码
     * @param password 用户输入的密码（这里是密码字段）
     */
    public void login(String phone, String password) {
        // The dialog is shown before the request and dismissed at the start of both succ and fail.
        showWaitingDialog(true);
        // 调用登录接口验证账号密码
        NetWorkUtil.sub(activity, "pass", phone, password, new NetWorkUtil.subCallBack() {
            @Override
            public void succ(int code, SubBean bean) {
                showWaitingDialog(false);
                // Only status "0000" counts as success: the token is stored first, then bind
                // starts the second request. Any other status shows the server's message, and bind
                // is not called.
                if (bean.status.equals("0000")) {
                    // 登录成功，保存用户token
                    UserInfoUtil.getInstance().setToken(bean.info.token);
                    // 执行绑定操作
                    bind(phone, password);
                } else {
                    showMessageDialog(bean.message, "取消", "确定", null, null, true);
                }
            }

            @Override
            public void fail(Throwable e) {
                showWaitingDialog(false);
                // isAdded guards getString, which needs the fragment attached to its context,
                // because the reply may arrive after the fragment was removed.
                if (isAdded()) {
                    showShortSnack(getString(R.string.netWorkConnectFail));
                }
            }
        });
    }

    /**
     * 执行账号绑定操作
     * 
     * 功能：将第三方账号与现有账号进行绑定
     * 绑定类型：由BindingActivity确定
     * 成功后通知Activity处理后续逻辑
     * 
     * @param phone 手机号码
     * @param password 密码
     */
    public void bind(String phone, String password) {
        // Phone and password are not part of this request, which sends only the activity's bind
        // type and id; the two values are kept by the callback and forwarded to bindCompleted on
        // success.
        showWaitingDialog(true);
        // 调用绑定接口，绑定类型和unionid由Activity提供
        NetWorkUtil.bind(activity, activity.getBindType(), activity.getBindUnionId(), new UniversalCallBack() {
            @Override
            public void succ(UniversalCallBackBean bean) {
                showWaitingDialog(false);
                // On "0000" control passes to the host activity; otherwise the server's message is
                // shown and the user can press the button again.
                if (bean.status.equals("0000")) {
                    // 绑定成功，通知Activity处理后续逻辑
                    activity.bindCompleted(phone, password);
                } else {
                    showMessageDialog(bean.message, "取消", "确定", null, null, true);
                }
            }

            @Override
            public void fail() {
                showWaitingDialog(false);
                if (isAdded()) {
                    showShortSnack(getString(R.string.netWorkConnectFail));
                }
            }
        });
    }
}
