package com.galretec.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galretec.promote.activity.AboutUsActivity;
import com.galretec.promote.activity.AgentWebActivity;

import org.junit.Test;

/** J42: About us with the version, and the three agreement pages it opens. */
public class AboutTest extends MineTabCase {

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aboutUsAndAgreements() {
        openMine(AGENT);
        click(main, R.id.controlsAboutUs_FragmentMine);
        AboutUsActivity about = openStarted(AboutUsActivity.class);
        String screen = textOf(about.getWindow().getDecorView());
        assertTrue(screen, screen.contains("关于我们"));
        assertEquals("版本号：1.1.8", text(about, com.galretec.promote.R.id.tvVersionName_ActivityAboutUs));

        int[] rows = {com.galretec.promote.R.id.controlsSpecification_ActivityAboutUs,
                com.galretec.promote.R.id.controlsPrivacies_ActivityAboutUs,
                com.galretec.promote.R.id.controlsRegisterAgreement_ActivityAboutUs};
        String[] titles = {"特别声明", "隐私政策", "用户协议"};
        String[] pages = {"specification", "privacies", "register"};
        for (int i = 0; i < rows.length; i++) {
            click(about, rows[i]);
            AgentWebActivity web = openStarted(AgentWebActivity.class);
            assertEquals(titles[i], text(web, com.galretec.promote.R.id.tvSimpleToolBarTitle));
            WebView page = webView(web.findViewById(com.galretec.promote.R.id.llWeb_ActivityAgentWeb));
            assertEquals("https://agreements.example/api/agreement/" + pages[i] + ".html",
                    shadowOf(page).getLastLoadedUrl());
            assertEquals(300, page.getSettings().getTextZoom());
        }
    }
}
