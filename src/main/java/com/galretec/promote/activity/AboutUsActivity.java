/*
 * Displays an about screen with the app version and three links, each of which opens
 * AgentWebActivity on a fixed agreement page. initData styles the status bar and toolbar and reads
 * the version name at runtime. setListener attaches the three click handlers.
 */
package com.galretec.promote.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.utils.AppInfoUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.promote.databinding.ActivityAboutUsBinding;

import static com.galretec.promote.activity.AgentWebActivity.AGENT_WEB_URL;

public class AboutUsActivity extends KuYuBaseActivity<ActivityAboutUsBinding> {
    @Override
    public ActivityAboutUsBinding getViewBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Sets a white status bar, paired with setDarkMode to match the white toolbar set just
        // below.
        StatusBarUtil.setColor(this,Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        setSimpleActionBar("关于我们",Color.BLACK,true,Color.WHITE);
        setSimpleToolBarCanBack();
        // The version text comes from AppInfoUtil at runtime, not from BuildConfig.
        binding.tvVersionNameActivityAboutUs.setText("版本号："+ AppInfoUtil.getAppVersionName(this));
    }

    @Override
    public void setListener() {
        // Only AGENT_WEB_URL is set, so AgentWebActivity sees an empty type and loads the URL
        // directly. Its title switch matches these exact URL strings, so changing one here means
        // changing it there too.
        binding.controlsSpecificationActivityAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(AboutUsActivity.this,AgentWebActivity.class);
                i.putExtra(AGENT_WEB_URL, "https://agreements.example/api/agreement/specification.html");
                startActivity(i);
            }
        });
        binding.controlsPrivaciesActivityAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(AboutUsActivity.this,AgentWebActivity.class);
                i.putExtra(AGENT_WEB_URL, "https://agreements.example/api/agreement/privacies.html");
                startActivity(i);
            }
        });
        binding.controlsRegisterAgreementActivityAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(AboutUsActivity.this,AgentWebActivity.class);
                i.putExtra(AGENT_WEB_URL, "https://agreements.example/api/agreement/register.html");
                startActivity(i);
            }
        });
    }
}
