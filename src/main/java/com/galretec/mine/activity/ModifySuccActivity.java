/*
 * Shows a confirmation screen after a password change, with its behavior set by an int extra that
 * initData reads once into the type field. initData styles the status bar and toolbar, picks the
 * title from that type and, for a pay-password change, broadcasts an update request. The confirm
 * button's listener reads the same field later: it either logs the user out and opens the login
 * route in a fresh task, or simply closes the screen.
 */
package com.galretec.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.mine.databinding.ActivityModifySuccBinding;

/**
 * @describe: 修改成功
 */
public class ModifySuccActivity extends KuYuBaseActivity<ActivityModifySuccBinding> {

    /**
     * Set only in initData; the click listener relies on that having run first.
     */
    private int type;

    public static final String EXTRA_KEY_TYPE="ModifySuccActivity_EXTRA_KEY_TYPE";
    public static final int TYPE_INPUT_PAY_PWD=1001;
    public static final int TYPE_INPUT_USER_PWD=1002;

    @Override
    public ActivityModifySuccBinding getViewBinding() {
        return ActivityModifySuccBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent==null){
            Toast.makeText(this,"\u521d\u59cb\u5316\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5",Toast.LENGTH_SHORT).show();
            finish();
        }else {
            StatusBarUtil.setColor(this,Color.WHITE);
            StatusBarUtil.setDarkMode(this);
            // A missing extra falls back to 1001, so a caller that omits it gets the pay-password
            // title and broadcast.
            type = intent.getIntExtra(EXTRA_KEY_TYPE, TYPE_INPUT_PAY_PWD);
            // Any value other than 1001 gets the second title, e.g. 1003 is titled like 1002 but
            // still only finishes on click, since only 1002 logs out.
            setSimpleActionBar(type==TYPE_INPUT_PAY_PWD?"\u4fee\u6539\u652f\u4ed8\u5bc6\u7801":"\u4fee\u6539\u767b\u5f55\u5bc6\u7801",Color.BLACK,true,Color.WHITE);
            setSimpleToolBarCanBack();
            if(type==TYPE_INPUT_PAY_PWD){
                //修改支付密码，更新界面的数据
                sendBroadcast(new Intent("com.galretec.promote.updateUserInfo"));
            }
        }
    }

    @Override
    public void setListener() {
        binding.mbOkActivityModifySucc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==TYPE_INPUT_USER_PWD){
                    //登录密码修改，需要重新登录
                    loginOut();
                    //跳转到登录界面
                    ARouter.getInstance().build("/app/activity/LoginActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation();
                }else{
                    finish();
                }
            }
        });
    }
}
