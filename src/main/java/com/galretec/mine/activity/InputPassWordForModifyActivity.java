/*
 * Runs a three-step payment-password change by relaunching the same secure-flagged screen with a
 * different step code each time. The original step sends the entered password to the server and
 * moves on only when the status is "0000". The new step rejects passwords flagged by the TDevice
 * checks and forwards the chosen one in an extra. The confirm step compares the re-entry with that
 * extra and submits it, opening the success screen. Each step finishes itself after starting the
 * next, and both the back key and the toolbar home button ask before leaving.
 */
package com.galretec.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import com.galretec.common.R;
import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.galretec.common.utils.KeyInputUtil;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.PayKeyBoardUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.common.utils.TDevice;
import com.galretec.mine.databinding.ActivityInputPasswordForModifyBinding;
import com.evredor.base.net.HttpCaller;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class InputPassWordForModifyActivity extends KuYuBaseActivity<ActivityInputPasswordForModifyBinding> {

    /**
     * Step codes sent in EXTRA_KEY; a missing value reads as -1 and closes the screen in initData.
     */
    public static final int TYPE_INPUT_ORIGINAL_PWD = 1001, TYPE_INPUT_NEW_PWD = 1002, TYPE_INPUT_CONFIRM_PWD = 1003;
    /**
     * EXTRA_KEY_INPUT_PWD is set only when moving from the new step to the confirm step.
     */
    public static final String EXTRA_KEY = "InputPassWordForModifyActivity_EXTRA_KEY_TYPE",
            EXTRA_KEY_INPUT_PWD = "InputPassWordForModifyActivity_EXTRA_KEY_INPUT_PWD";


    private KeyInputUtil keyInputUtil;

    /**
     * Replaced in initData by the extra, so it holds the first entry only in the confirm step, the
     * only place it is read.
     */
    private String inputPwd = "";

    @Override
    public ActivityInputPasswordForModifyBinding getViewBinding() {
        return ActivityInputPasswordForModifyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and recent-apps previews of this window while a password
        // is typed.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent == null){
            Toast.makeText(this,"初始化失败，请重试",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Any launch without a step code shows a toast and finishes instead of building the key
        // pad.
        int type = intent.getIntExtra(EXTRA_KEY,-1);
        if(type==-1){
            Toast.makeText(this,"初始化失败，请重试",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        inputPwd = intent.getStringExtra(EXTRA_KEY_INPUT_PWD);

        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);

        // Only the original step gets its own title; the new and confirm steps share the other
        // one.
        setSimpleActionBar(type == TYPE_INPUT_ORIGINAL_PWD? "输入原密码" : "修改支付密码", Color.BLACK, true, Color.WHITE);
        setSimpleToolBarCanBack();

        if(type == TYPE_INPUT_ORIGINAL_PWD){
            binding.tvInputDesActivityInputPassWordForModify.setText("请输入原始的支付密码");

        }else if(type == TYPE_INPUT_NEW_PWD){
            binding.tvInputDesActivityInputPassWordForModify.setText("请输入新的6位数支付密码");

        }else if(type == TYPE_INPUT_CONFIRM_PWD){
            binding.tvInputDesActivityInputPassWordForModify.setText("请确认新的支付密码");
        }

        // KeyInputUtil calls completed with the full entry, and the handler branches on the step
        // captured from initData.
        keyInputUtil = new KeyInputUtil(binding.getRoot(), new PayKeyBoardUtil(binding.getRoot()).disturb(true), new KeyInputUtil.OnInputCompletedListener() {
            @Override
            public void completed(String password) {
                if (type == TYPE_INPUT_ORIGINAL_PWD){ //输入原密码
                    verifyPassWord(password);

                }else if (type == TYPE_INPUT_NEW_PWD){
                    // If any TDevice check flags the password, the input is cleared and the user
                    // stays on this step; otherwise the password travels to the next instance.
                    if(TDevice.equalStr(password)
                            || TDevice.isOrderNumeric(password)
                            || TDevice.isOrderNumeric2(password)){
                        showMessageDialog("密码过于简单，请重新输入", "取消", "确定", null, null, true);
                        keyInputUtil.resetInput();
                    }else{
                        Intent intent = new Intent(InputPassWordForModifyActivity.this, InputPassWordForModifyActivity.class);
                        intent.putExtra(EXTRA_KEY, TYPE_INPUT_CONFIRM_PWD);
                        intent.putExtra(EXTRA_KEY_INPUT_PWD, password);
                        startActivity(intent);
                        finish();
                    }

                }else if (type == TYPE_INPUT_CONFIRM_PWD){
                    // On a mismatch only the key pad is cleared and inputPwd is kept, so the user
                    // can retry the confirmation without repeating the new step.
                    if(inputPwd.equals(password)){
                        //提交修改
                        setNewPwd(password);

                    }else{
                        showMessageDialog("两次密码不一致，请重新输入", "取消", "确定", null, null, true);
                        keyInputUtil.resetInput();
                    }

                }
            }
        });
    }

    /**
     * 验证支付密码是否正确
     * @param paypass 6位数字的支付密码
     */
    public void verifyPassWord(String paypass){
        // A non-"0000" status clears the input for another try, while a network failure leaves it
        // as entered.
        showWaitingDialog(true);

        NetWorkUtil.oldpaypasssmsverify(this, paypass, new UniversalCallBack() {
            @Override
            public void succ(UniversalCallBackBean resultBean) {
                showWaitingDialog(false);
                processResultData(resultBean.status, resultBean.message);
                if(resultBean.status.equals("0000")){
                    Intent intent = new Intent(InputPassWordForModifyActivity.this, InputPassWordForModifyActivity.class);
                    intent.putExtra(EXTRA_KEY, TYPE_INPUT_NEW_PWD);
                    startActivity(intent);
                    finish();
                }else{
                    keyInputUtil.resetInput();
                }
            }

            @Override
            public void fail() {
                showWaitingDialog(false);
                showShortSnack(getString(R.string.netWorkConnectFail));
            }
        });

    }

    public void setNewPwd(String paypass){
        showWaitingDialog(true);
        NetWorkUtil.modpaypass(this, paypass, new UniversalCallBack() {
            @Override
            public void succ(UniversalCallBackBean resultBean) {
                showWaitingDialog(false);
                processResultData(resultBean.status, resultBean.message);
                if(resultBean.status.equals("0000")){
                    Intent intent = new Intent(InputPassWordForModifyActivity.this, ModifySuccActivity.class);
                    // The success screen is told which kind of change finished through its own
                    // type constant.
                    intent.putExtra("ModifySuccActivity_EXTRA_KEY_TYPE", ModifySuccActivity.TYPE_INPUT_PAY_PWD);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, and the screen closes only if the dialog is
        // confirmed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // After the dialog, break falls through to return true, so the home press is marked
            // handled.
            case android.R.id.home: {
                showExitDialog();
            }
            break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public void showExitDialog() {
        showMessageDialog("支付密码还未设置完成，您确定要取消吗？", "取消", "确定", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        }, null, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests registered under this activity when the screen goes away.
        HttpCaller.cancel(this);
    }
}
