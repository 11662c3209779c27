/*
 * Lets the user change their nickname. The field is prefilled from the cached member info, the
 * trimmed input is checked on submit, and the input is sent to the server. After a "0000"
 * response, a confirmation dialog appears; confirming it broadcasts a user-info update action and
 * closes the screen.
 */
package com.galretec.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.MemberMyBean;
import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.mine.R;
import com.galretec.mine.databinding.ActivityChangeNicknameBinding;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ChangeNickNameActivity extends KuYuBaseActivity<ActivityChangeNicknameBinding> {

    /**
     * Cached member info from UserInfoUtil, used only to prefill the input field.
     */
    private MemberMyBean.MemberMyInfo myInfo;


    @Override
    public ActivityChangeNicknameBinding getViewBinding() {
        return ActivityChangeNicknameBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        setSimpleActionBar("修改昵称", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();

        myInfo = UserInfoUtil.getInstance().getMemberMyBean().info;

        binding.etNickNameActivityChangePhone.setText(myInfo.nickname);
    }

    @Override
    public void setListener() {
        binding.mbCommitActivityChangeNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before any dialog or request so it does not cover them.
                TDevice.hideSoftKeyboard(ChangeNickNameActivity.this);

                // Input is trimmed, so whitespace-only input such as "  " counts as empty: it
                // shows the prompt and sends no request.
                String nickName = binding.etNickNameActivityChangePhone.getText().toString().trim();
                if (nickName.isEmpty()) {
                    showMessageDialog("请输入新的昵称", "取消", "确定", null, null, true);
                    return;
                }

                settingNickName(nickName);
            }
        });
    }


    /**
     * 设置用户昵称
     *
     * @param nickName 昵称
     */
    public void settingNickName(String nickName) {
        showWaitingDialog(true);
        NetWorkUtil.settingNickName(this, nickName, new UniversalCallBack() {
            @Override
            public void succ(UniversalCallBackBean data) {
                showWaitingDialog(false);
                processResultData(data.status, data.message);
                // The broadcast and finish run only when the user confirms the success dialog, not
                // as soon as the response arrives.
                if (data.status.equals("0000")) {
                    showMessageDialog("修改成功", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Notifies any receiver registered for this action that the user's
                            // info changed.
                            sendBroadcast(new Intent("com.galretec.promote.updateUserInfo"));
                            finish();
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
