/*
 * Adds shared UI helpers to view-binding activities: a toolbar whose title sits in a separate
 * TextView, one reusable blocking loading popup, confirm dialogs, snackbars on the binding root,
 * and handling of server status codes. Callers run setSimpleActionBar first;
 * setSimpleToolBarCanBack and the home branch of onOptionsItemSelected then let the up arrow close
 * the screen. processResultData sends a status through isNeedReLogin. A match opens a forced
 * re-login dialog that calls loginOut and goes to the login route. Any other status except "0000"
 * gets a plain message dialog.
 */
package com.galretec.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBinding;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.R;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.GlobalDataUtil;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.evredor.base.activity.BaseActivity;
import com.evredor.base.utils.SharedPreferencesUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public abstract class KuYuBaseActivity<T extends ViewBinding> extends BaseActivity<T> {
    /**
     * Built on the first showWaitingDialog call and reused after that, so show and dismiss calls
     * always act on the same popup.
     */
    private LoadingPopupView waitingDialog;

    /**
     * Defaults: white text, normal weight, green_500 background.
     */
    public void setSimpleActionBar(String titleStr) {
        // The background is a resolved color int from getColor, not a resource id.
        setSimpleActionBar(titleStr, Color.WHITE, false, getResources().getColor(R.color.green_500));
    }

    /**
     * Same defaults as the one-argument form, except that the caller picks the text color.
     */
    public void setSimpleActionBar(String titleStr, int textColor) {
        setSimpleActionBar(titleStr, textColor, false, getResources().getColor(R.color.green_500));
    }

    public void setSimpleActionBar(String titleStr, int textColor, boolean fakeBold) {
        setSimpleActionBar(titleStr, textColor, fakeBold, getResources().getColor(R.color.green_500));
    }

    /**
     * Returns early when the layout lacks either view, or when the framework action bar from
     * getActionBar (not getSupportActionBar) already exists; otherwise it styles the toolbar and
     * installs it as the support action bar.
     */
    public void setSimpleActionBar(String titleStr, int textColor, boolean fakeBold, int toolBarBackgroundColor) {
        MaterialToolbar simpleToolBar = findViewById(R.id.simpleToolBar);
        TextView tvSimpleToolBarTitle = findViewById(R.id.tvSimpleToolBarTitle);
        if (simpleToolBar == null || tvSimpleToolBarTitle == null || getActionBar() != null) {
            return;
        }
        // Clears the toolbar's own title so the text is shown by the TextView rather than by the
        // toolbar.
        simpleToolBar.setTitle("");
        simpleToolBar.setBackgroundColor(toolBarBackgroundColor);
        tvSimpleToolBarTitle.setText(titleStr);
        // Fake bold thickens the glyphs through the Paint instead of switching the typeface.
        tvSimpleToolBarTitle.getPaint().setFakeBoldText(fakeBold);
        tvSimpleToolBarTitle.setTextColor(textColor);
        // Runs last, after styling; setSimpleToolBarCanBack needs a support action bar, which this
        // call supplies.
        setSupportActionBar(simpleToolBar);
    }

    /**
     * When there is no support action bar, for example because setSimpleActionBar returned early,
     * nothing happens.
     */
    public void setSimpleToolBarCanBack() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void updateSimpleToolBarTitle(String titleStr) {
        TextView textView = findViewById(R.id.tvSimpleToolBarTitle);
        if (textView == null) {
            return;
        }
        textView.setText(titleStr);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled by setSimpleToolBarCanBack arrives as android.R.id.home and
        // finishes the activity; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void showWaitingDialog(boolean isShow) {
        if (this.waitingDialog == null) {
            // Neither an outside touch nor the back key dismisses it, so only a later
            // showWaitingDialog(false) closes it.
            this.waitingDialog = new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asLoading("通讯中");
        }
        if (isShow) {
            this.waitingDialog.show();
        } else {
            this.waitingDialog.dismiss();
        }
    }

    /**
     * Shows a blocking confirm dialog with an empty title; isHideCancel hides the cancel button,
     * and either listener may be null, as the callers below pass.
     */
    public void showMessageDialog(String message, String cancelBtnText, String confirmBtnText, OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm("", message, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel).show();
    }

    public void showShortSnack(String message) {
        showSnack(message, Snackbar.LENGTH_SHORT);
    }

    public void showLongSnack(String message) {
        showSnack(message, Snackbar.LENGTH_LONG);
    }

    /**
     * Anchors to the root of the view binding, so binding must already be set when this runs.
     */
    private void showSnack(String message, int duration) {
        Snackbar.make(this.binding.getRoot(), message, duration).show();
    }

    public void showShortSnackHaveAction(String message, String textBtnAction, View.OnClickListener backAction) {
        showSnackHaveAction(message, textBtnAction, backAction, Snackbar.LENGTH_SHORT);
    }

    public void showLongSnackHaveAction(String message, String textBtnAction, View.OnClickListener backAction) {
        showSnackHaveAction(message, textBtnAction, backAction, Snackbar.LENGTH_LONG);
    }

    private void showSnackHaveAction(String message, String textBtnAction, View.OnClickListener backAction, int duration) {
        Snackbar.make(this.binding.getRoot(), message, duration).setAction(textBtnAction, backAction).show();
    }

    public void processResultData(String status, String message) {
        if (isNeedReLogin(status)) {
            // Cancel is hidden, and back and outside touches are ignored, so confirming is the
            // only way to leave this dialog.
            showMessageDialog("当前登录已失效，请重新登录", "取消", "确定", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Clears the stored login first, then opens the login route with CLEAR_TOP and
                    // CLEAR_TASK so the current task's back stack is dropped.
                    KuYuBaseActivity.this.loginOut();
                    ARouter.getInstance().build("/app/activity/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                }
            }, null, true);
        } else {
            showFailMessageDialog(status, message);
        }
    }

    /**
     * Linear scan of AppConfig.reLoginStatusArray using status.equals, so a null status throws and
     * an empty array yields false. Example: with {"A","B"} and status "B", i=0 misses, i=1
     * matches, and it returns true.
     */
    public boolean isNeedReLogin(String status) {
        boolean isNeed = false;
        int i = 0;
        while (true) {
            if (i >= AppConfig.reLoginStatusArray.length) {
                break;
            }
            if (!status.equals(AppConfig.reLoginStatusArray[i])) {
                i++;
            } else {
                isNeed = true;
                break;
            }
        }
        return isNeed;
    }

    private void showFailMessageDialog(String status, String message) {
        // Status "0000" produces no dialog; every other status shows the message with only a
        // confirm button.
        if (!status.equals("0000")) {
            showMessageDialog(message, "取消", "确定", null, null, true);
        }
    }

    public void loginOut() {
        // Removes the push alias, blanks the saved token in the "AppConfig" preferences, and
        // resets the agent-screen jump flag in GlobalDataUtil.
        JPushInterface.deleteAlias(this, 3000);
        SharedPreferencesUtil sharePre = new SharedPreferencesUtil(this, "AppConfig");
        sharePre.put("token", "");
        GlobalDataUtil.getInstance().setJumpToAgentActivity(false);
    }
}
