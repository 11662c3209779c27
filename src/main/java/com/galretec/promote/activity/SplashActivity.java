/*
 * Shows a one-time consent dialog at launch and, once the user agrees now or agreed on an earlier
 * run, sets up the app's libraries and moves on to the login screen. The "isFirstRun" flag in the
 * "AppConfig" preferences picks the path: true shows the dialog, and false goes straight to
 * initSDK. initSDK runs each setup step in a fixed order and ends in jumpToLogin, which finishes
 * this activity, so no library is set up before consent. Refusing brings up a second dialog that
 * either reopens the consent dialog or closes the screen with no setup at all.
 */
package com.galretec.promote.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.utils.GlobalDataUtil;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.promote.R;
import com.evredor.base.net.HttpCaller;
import com.evredor.base.utils.SharedPreferencesUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.Serializable;

public class SplashActivity extends AppCompatActivity {

    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Static, so it stays reachable after this activity finishes; assigned in regToWX, which also
     * stores the same instance in GlobalDataUtil.
     */
    public static IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        // Opens the "AppConfig" preferences that hold the consent flag; this must happen before
        // showRegisterDialog reads it.
        sharedPreferencesUtil = new SharedPreferencesUtil(this, "AppConfig");
        showRegisterDialog();
    }

    /**
     * Reads isFirstRun with a default of true, so a fresh install sees the dialog. The dialog is
     * not cancelable, so back or an outside tap cannot close it; only the agree and refuse buttons
     * lead on.
     */
    final void showRegisterDialog() {
        if ((boolean) sharedPreferencesUtil.getSharedPreference("isFirstRun", true)) {
            View view = View.inflate(this, R.layout.dialog_agreement, null);
            AlertDialog dialog = new AlertDialog
                    .Builder(this)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            dialog.show();

            TextView tvDes = view.findViewById(R.id.tvDes);
            // The span offsets below index into this trimmed text, so editing the dialog_agreement
            // string changes which characters become links.
            SpannableString spannableString = new SpannableString(tvDes.getText().toString().trim());
            // Characters 38 to 43 (end exclusive) become a link that opens the registration
            // agreement page through an ACTION_VIEW intent.
            spannableString.setSpan(new ClickableSpan() {

                // 使用链接颜色并显示下划线
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://promote.example/api/agreement/register.html"));
                    startActivity(intent);
                }
            }, 38, 44, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Characters 45 to 50 link to the privacy policy page in the same way.
            spannableString.setSpan(new ClickableSpan() {
                // 使用链接颜色并显示下划线
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://promote.example/api/agreement/privacies.html"));
                    startActivity(intent);
                }
            }, 45, 51, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            //必须要否则不可以点击
            tvDes.setMovementMethod(LinkMovementMethod.getInstance());
            tvDes.setText(spannableString);

            view.findViewById(R.id.mbAgree_DialogAgreement).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The flag is cleared only on agreement, so after a refusal or a killed
                    // process the dialog shows again on the next launch.
                    sharedPreferencesUtil.put("isFirstRun", false);
                    initSDK();
                }
            });
            view.findViewById(R.id.mbRefuse_DialogAgreement).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The follow-up dialog's positive button calls showRegisterDialog again, which
                    // builds a fresh consent dialog because isFirstRun is still true; its negative
                    // button finishes the activity without calling initSDK.
                    new AlertDialog.Builder(SplashActivity.this)
                            .setMessage("若您不同意本隐私政策，很遗憾我们将无法为您提供服务。")
                            .setPositiveButton("查看协议", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showRegisterDialog();
                                }
                            })
                            .setNegativeButton("仍不同意", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .show();

                }
            });
        } else {
            initSDK();
        }
    }

    /**
     * Reached from both branches of showRegisterDialog. jumpToLogin finishes this activity, so
     * every setup step has to run before it.
     */
    public void initSDK() {
        HttpCaller.init();
        initCrash();
        // ARouter logging and debug mode are turned on only for debuggable builds, and before
        // ARouter.init is called.
        if (isApkInDebug(this)) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(getApplication());
        Realm.init(this);
        // Registers a Realm default configuration built with no options; any later request for the
        // default Realm instance uses it.
        RealmConfiguration realmConfiguration = new RealmConfiguration
                .Builder()
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);

        regToWX();
        initJVerification();

        jumpToLogin();
    }

    /**
     * Sends uncaught crashes to CrashActivity, whose restart action reopens this splash screen. A
     * crash within 2000 ms of the previous one does not open the error screen again, so a crash
     * loop does not keep showing it.
     */
    private void initCrash() {
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM)
                .enabled(true)
                .trackActivities(false)
                .minTimeBetweenCrashesMs(2000)
                .errorActivity(CrashActivity.class)
                .restartActivity(SplashActivity.class)
                .eventListener(new eventListener())
                .apply();
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application flags: set means a debuggable build. Any
     * exception counts as a non-debug build.
     */
    private static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Implements Serializable as the CaocConfig event listener requires; all three callbacks are
     * empty, so crash-screen events trigger no extra work.
     */
    private static class eventListener implements CustomActivityOnCrash.EventListener, Serializable {
        @Override
        public void onLaunchErrorActivity() {

        }

        @Override
        public void onRestartAppFromErrorActivity() {

        }

        @Override
        public void onCloseAppFromErrorActivity() {

        }
    }

    /**
     * Creates the WeChat API object with signature checking on (third argument true) and registers
     * the app id once right away.
     */
    private void regToWX() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        // Registers the app again whenever WeChat broadcasts a refresh. The receiver is held by the
        // application, since this screen finishes right after start.
        getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                wxApi.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Publishes the same instance to GlobalDataUtil as well as the static field.
        GlobalDataUtil.getInstance().setWxApi(wxApi);
    }

    /**
     * Initializes the JVerification SDK and turns on its debug mode only for debuggable builds.
     */
    private void initJVerification() {
        JVerificationInterface.init(this);
        if (isApkInDebug(this)) {
            JVerificationInterface.setDebugMode(true);
        }
    }

    /**
     * Finishing right after startActivity removes the splash screen from the back stack, so
     * pressing back on the login screen does not return here.
     */
    public void jumpToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
