/*
 * Shows web content inside an AgentWeb view: either a URL passed in the intent, or a notice whose
 * HTML is fetched from the server. initData reads three string extras and loads the URL when no
 * type is given. It then retitles the toolbar for known agreement URLs. For the notice type, it
 * parses an id from the JSON post params and loads the returned content. onDestroy cancels
 * outstanding network work for this activity.
 */
package com.galretec.promote.activity;

import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.bean.NoticeBean;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.promote.R;
import com.galretec.promote.databinding.ActivityAgentWebBinding;
import com.just.agentweb.AgentWeb;
import com.evredor.base.net.HttpCaller;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentWebActivity extends KuYuBaseActivity<ActivityAgentWebBinding> {
    /**
     * These are the intent extra keys. The type extra selects notice mode when it equals
     * AGENT_WEB_TYPE_NOTICE, and the post params extra then carries a JSON object with an id
     * field.
     */
    public static final String AGENT_WEB_URL="WEB_URL";
    public static final String AGENT_WEB_TYPE="AGENT_WEB_TYPE";
    public static final String AGENT_WEB_POST_PARAMS="AGENT_WEB_POST_PARAMS";

    public static final String AGENT_WEB_TYPE_NOTICE="AGENT_WEB_TYPE_NOTICE";
    @Override
    public ActivityAgentWebBinding getViewBinding() {
        return ActivityAgentWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        setSimpleActionBar("详情",Color.BLACK,true,Color.WHITE);
        StatusBarUtil.setColor(this,Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        setSimpleToolBarCanBack();
        Intent intent=getIntent();
        String url=intent.getStringExtra(AGENT_WEB_URL);
        // Missing extras become empty strings, so the switch on url and the equals and JSON calls
        // below never see null.
        if (url==null) url="";
        String type=intent.getStringExtra(AGENT_WEB_TYPE);
        if (type==null) type="";
        String postParams=intent.getStringExtra(AGENT_WEB_POST_PARAMS);
        if (postParams==null) postParams="";
        AgentWeb agentWeb= AgentWeb.with(this)//传入Activity
                .setAgentWebParent(binding.llWebActivityAgentWeb,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator() // 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(type.isEmpty()?url:"");
        // URLs that match no case keep the generic title set at the top of initData.
        switch (url){
            case "https://agreements.example/api/agreement/register.html":
                updateSimpleToolBarTitle("用户协议");
                break;
            case "https://agreements.example/api/agreement/privacies.html":
                updateSimpleToolBarTitle("隐私政策");
                break;
            case "https://agreements.example/api/agreement/specification.html":
                updateSimpleToolBarTitle("特别声明");
                break;
        }
        agentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true);
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        // Text zoom is a percentage, so 300 renders text at three times its normal size.
        agentWeb.getAgentWebSettings().getWebSettings().setTextZoom(300);

        if (type.equals(AGENT_WEB_TYPE_NOTICE)){
            try {
                JSONObject jsonObject=new JSONObject(postParams);
                String noticeId=jsonObject.optString("id");
                NetWorkUtil.getNoticeInfo(this, noticeId, new NetWorkUtil.getNoticeInfoCallBack() {
                    @Override
                    public void succ(NoticeBean bean) {
                        // Every img tag gets a full-width, auto-height style so that images fit
                        // the view width.
                        agentWeb.getUrlLoader().loadData(bean.info.content.replaceAll("<img","<img style=\"width:100%;height:auto;\" ") , "text/html; charset=UTF-8", null);
                    }

                    @Override
                    public void fail(Throwable t) {
                        showShortSnack(getString(R.string.netWorkConnectFail));
                    }
                });
            } catch (JSONException jsonException) {
                // Malformed post params, including the empty-string default, are only logged; no
                // request is made and the page stays blank.
                jsonException.printStackTrace();
            }

        }
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes this activity, the same object given to getNoticeInfo, to HttpCaller.cancel after
        // the base teardown.
        HttpCaller.cancel(this);
    }
}
