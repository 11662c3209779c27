/*
 * Crash screen built on CustomActivityOnCrash. initData takes the library config and the full
 * error details from the launching intent and logs them. One button shows the details in a dialog
 * that can copy them to the clipboard, and the other restarts the app with the same config.
 * mConfig and mCrashInfo are set once in initData and then read by the listeners.
 */
package com.galretec.promote.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.galretec.common.activity.KuYuBaseActivity;
import com.galretec.common.utils.StatusBarUtil;
import com.galretec.promote.databinding.ActivityCrashBinding;

public class CrashActivity extends KuYuBaseActivity<ActivityCrashBinding> {

    private CaocConfig mConfig;
    private String mCrashInfo;

    @Override
    public ActivityCrashBinding getViewBinding() {
        return ActivityCrashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        //设置页面着色
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);

        mConfig = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        // With no config in the intent the activity finishes. finish() only requests closing, so
        // the rest of initData still runs.
        if (mConfig == null) {
            finish();
        }

        // The error details are kept as one string and reused for the log, the dialog message and
        // the clipboard.
        mCrashInfo = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());

        Log.v("CrashActivity", "错误信息: \n" + mCrashInfo);
    }

    @Override
    public void setListener() {
        binding.btnCrashLogCrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog dialog = new AlertDialog.Builder(CrashActivity.this)
                        .setTitle("错误详情")
                        .setMessage(mCrashInfo)
                        .setPositiveButton("关闭", null)
                        .setNeutralButton("复制日志", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                copyErrorToClipboard();
                            }
                        }).show();
                // The dialog's message view exists only after show(), so the text size is changed
                // after display. The null check covers a dialog without that standard view.
                TextView textView = dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    // 12sp keeps long stack traces readable in the dialog.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
            }
        });

        //点击重启
        binding.btnCrashRestartCrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomActivityOnCrash.restartApplication(CrashActivity.this, mConfig);
            }
        });
    }

    //复制错误日志到剪切板
    private void copyErrorToClipboard() {
        ClipboardManager clipboardManager;
        // getSystemService may return null, in which case the copy does nothing.
        clipboardManager = ContextCompat.getSystemService(this, ClipboardManager.class);
        if (clipboardManager != null) {
            ClipData clipData = ClipData.newPlainText("错误信息", mCrashInfo);
            clipboardManager.setPrimaryClip(clipData);
        }
    }
}
