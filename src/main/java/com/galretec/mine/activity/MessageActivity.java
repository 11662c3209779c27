/*
 * Shows one message's title, content and time from intent extras and then reports that message's
 * id as read to the server. Both callbacks are empty, so success and failure leave the screen
 * unchanged and the user sees nothing either way.
 */
package com.galretec.mine.activity;

import android.content.Intent;
import android.graphics.Color;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.mine.databinding.ActivityMessageBinding;
import com.evredor.base.net.HttpCaller;

public class MessageActivity extends KuYuBaseActivity<ActivityMessageBinding> {

    /**
     * Extra keys that the caller must use when filling the intent; any missing extra arrives as
     * null.
     */
    public static String TITLE_KEY = "TITLE_KEY", CONTENT_KEY = "CONTENT_KEY", TIME_KEY = "TIME_KEY", ID_KEY = "ID_KEY";

    @Override
    public ActivityMessageBinding getViewBinding() {
        return ActivityMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.parseColor("#1CC09E"));
        StatusBarUtil.setLightMode(MessageActivity.this);

        setSimpleActionBar("消息详情", Color.WHITE, true, Color.parseColor("#1CC09E"));
        setSimpleToolBarCanBack();

        Intent intent = getIntent();
        String id = intent.getStringExtra(ID_KEY);
        String title = intent.getStringExtra(TITLE_KEY);
        String content = intent.getStringExtra(CONTENT_KEY);
        String time = intent.getStringExtra(TIME_KEY);

        binding.tvTitleActivityMessage.setText(title);
        binding.tvContentActivityMessage.setText(content);
        binding.tvTimeActivityMessage.setText(time);

        // Runs after the text is bound, so the details appear whether or not the read report
        // succeeds.
        messageRead(id);
    }

    public void messageRead(String id){
        // The API takes an array of ids, so the single id is wrapped in a one-element array.
        NetWorkUtil.messageRead(this, new String[]{id}, new UniversalCallBack() {
            @Override
            public void succ(UniversalCallBackBean resultBean) {
            }

            @Override
            public void fail() {

            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests registered under this activity, including a read report still in
        // flight.
        HttpCaller.cancel(this);
    }
}
