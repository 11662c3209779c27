/*
 * Opens About us from the Mine tab as the agent and checks the screen title and version line. It
 * then taps each of the three agreement rows in turn. For each row it checks the web screen that
 * starts: its toolbar title, the URL its WebView last loaded and its text zoom.
 */
package com.galretec.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.galretec.promote.activity.AboutUsActivity;
import com.galretec.promote.activity.AgentWebActivity;

import org.junit.Test;

/** J42: About us with the version, and the three agreement pages it opens. */
public class AboutTest extends MineTabCase {

    @Test
    public void aboutUsAndAgreements() {
        // openFromMine signs in, waits until the account may use functions, taps the row and
        // returns the activity that was started.
        AboutUsActivity about = openFromMine(AGENT, R.id.controlsAboutUs_FragmentMine, AboutUsActivity.class);
        String screen = textOf(about.getWindow().getDecorView());
        assertTrue(screen, screen.contains("关于我们"));
        assertEquals("版本号：1.1.8", text(about, com.galretec.promote.R.id.tvVersionName_ActivityAboutUs));

        // rows, titles and pages are parallel arrays, so index i pairs one row with its title and
        // page name; they must keep the same length and order.
        int[] rows = {com.galretec.promote.R.id.controlsSpecification_ActivityAboutUs,
                com.galretec.promote.R.id.controlsPrivacies_ActivityAboutUs,
                com.galretec.promote.R.id.controlsRegisterAgreement_ActivityAboutUs};
        String[] titles = {"特别声明", "隐私政策", "用户协议"};
        String[] pages = {"specification", "privacies", "register"};
        for (int i = 0; i < rows.length; i++) {
            click(about, rows[i]);
            // Each tap starts a new AgentWebActivity, which is taken from the started-activity
            // queue on every pass.
            AgentWebActivity web = openStarted(AgentWebActivity.class);
            assertEquals(titles[i], text(web, com.galretec.promote.R.id.tvSimpleToolBarTitle));
            WebView page = webView(web);
            assertEquals("https://agreements.example/api/agreement/" + pages[i] + ".html",
                    shadowOf(page).getLastLoadedUrl());
            // Text zoom is a percentage, so 300 means three times the default size of 100.
            assertEquals(300, page.getSettings().getTextZoom());
        }
    }
}
