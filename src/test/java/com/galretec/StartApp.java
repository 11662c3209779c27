package com.galretec;

import android.app.Dialog;

import com.galretec.promote.R;
import com.galretec.promote.activity.LoginActivity;
import com.galretec.promote.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not part of the test run): starts the replacement backend on
 * 127.0.0.1, launches SplashActivity, prints the consent dialog, agrees, and prints the login
 * screen that follows.
 */
public class StartApp extends AppTestCase {
    @Test
    public void start() {
        System.out.println("Backend replacement listening on " + server.baseUrl());
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        print("SplashActivity: consent dialog", textOf(consent.getWindow().getDecorView()));

        consent.findViewById(R.id.mbAgree_DialogAgreement).performClick();
        idle();
        LoginActivity login = openStarted(LoginActivity.class);
        print("LoginActivity", textOf(login.getWindow().getDecorView()));
    }

    private static void print(String screen, String texts) {
        System.out.println("==== " + screen + " ====");
        System.out.println(texts);
    }
}
