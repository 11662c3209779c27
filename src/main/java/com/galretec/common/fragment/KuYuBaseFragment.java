/*
 * Base for view-binding fragments that also supplies shared UI helpers: a lazily built, reused
 * loading popup, button-only message dialogs, short snackbars and handling of a reply's status
 * code. processResultData checks the status against the re-login list first. On a re-login status,
 * once the user confirms, loginOut clears the local session state and the login route is opened on
 * a cleared task. Helpers that touch binding need onCreateView to have run, and those that use
 * context need onAttach to have run.
 */
package com.galretec.common.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evredor.base.interfaces.IBaseFunc;
import com.evredor.base.utils.SharedPreferencesUtil;
import com.galretec.common.R;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.GlobalDataUtil;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Fragment counterpart of KuYuBaseActivity. onCreateView inflates the binding; onViewCreated runs
 * initData then setListener. context is the host activity, set in onAttach and kept afterwards.
 */
public abstract class KuYuBaseFragment<T extends ViewBinding> extends Fragment implements IBaseFunc<T> {
    protected T binding;
    protected Context context;
    private LoadingPopupView waitingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getViewBinding receives neither the inflater nor the container passed here, so the
        // subclass decides how its layout is inflated.
        binding = getViewBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs once the view exists, so initData and setListener can both reach the bound
        // views, and initData finishes before any listener is attached.
        initData();
        setListener();
    }

    /**
     * Styles the title bar found in this fragment's own view. The last argument is a color value,
     * not an R.color id. The host's action bar is left alone.
     */
    public void setSimpleActionBar(String titleStr, int textColor, boolean fakeBold, int toolBarBackgroundColor) {
        // The views are looked up by id rather than through the binding, so this works with any
        // layout that includes the shared title bar. If either view is absent, the method does
        // nothing.
        MaterialToolbar simpleToolBar = binding.getRoot().findViewById(R.id.simpleToolBar);
        TextView tvSimpleToolBarTitle = binding.getRoot().findViewById(R.id.tvSimpleToolBarTitle);
        if (simpleToolBar == null || tvSimpleToolBarTitle == null) {
            return;
        }
        // The toolbar's built-in title is blanked so that only the custom TextView shows the
        // title.
        simpleToolBar.setTitle("");
        simpleToolBar.setBackgroundColor(toolBarBackgroundColor);
        tvSimpleToolBarTitle.setText(titleStr);
        tvSimpleToolBarTitle.getPaint().setFakeBoldText(fakeBold);
        tvSimpleToolBarTitle.setTextColor(textColor);
    }

    public void showWaitingDialog(boolean isShow) {
        // The popup is built once, with the context current at the first call, and then reused, so
        // show and dismiss act on the same popup. Touch-outside and back cannot close it; only
        // showWaitingDialog(false) can.
        if (this.waitingDialog == null) {
            this.waitingDialog = new XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).asLoading("通讯中");
        }
        if (isShow) {
            this.waitingDialog.show();
        } else {
            this.waitingDialog.dismiss();
        }
    }

    public void showMessageDialog(String message, String cancelBtnText, String confirmBtnText, OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
        // The title is empty, and neither touch-outside nor back closes the dialog, so the user
        // must press a button. isHideCancel is passed through to hide the cancel button.
        new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm("", message, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel).show();
    }

    public void showShortSnack(String message) {
        Snackbar.make(this.binding.getRoot(), message, Snackbar.LENGTH_SHORT).show();
    }

    public void processResultData(String status, String message) {
        // Re-login is checked before success, so any status in the re-login list gets the login
        // prompt. Any other status besides "0000" shows message in a dialog with one button, and
        // "0000" shows nothing. For example, "9999" gives the prompt and "1001" gives the message
        // dialog.
        if (isNeedReLogin(status)) {
            showMessageDialog("当前登录已失效，请重新登录", "取消", "确定", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    KuYuBaseFragment.this.loginOut();
                    // The clear-task and clear-top flags drop the existing back stack, so back
                    // cannot return to a screen of the expired session.
                    ARouter.getInstance().build("/app/activity/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                }
            }, null, true);
        } else if (!status.equals("0000")) {
            showMessageDialog(message, "取消", "确定", null, null, true);
        }
    }

    public boolean isNeedReLogin(String status) {
        // Each entry is compared by exact, case-sensitive equals, and a null status throws.
        for (String reLoginStatus : AppConfig.reLoginStatusArray) {
            if (status.equals(reLoginStatus)) {
                return true;
            }
        }
        return false;
    }

    public void loginOut() {
        JPushInterface.deleteAlias(context, 3000);
        SharedPreferencesUtil sharePre = new SharedPreferencesUtil(context, "AppConfig");
        // Overwritten with "", not removed: readers treat "" as logged out.
        sharePre.put("token", "");
        // The in-memory flag is reset as well, so it does not carry over into the next session in
        // this process.
        GlobalDataUtil.getInstance().setJumpToAgentActivity(false);
    }
}
