/*
 * Shows a bottom-anchored, non-cancelable password-entry dialog for payments, built once around a
 * single inflated layout that is reused on every show. The constructor inflates the layout and
 * creates the AlertDialog. setInputListener attaches the keyboard and input helpers to that
 * layout. show then clears the old entry, writes the balance and attaches the layout to the dialog
 * window. Callers must call setInputListener before show, and close the dialog through dismiss or
 * the close view.
 */
package com.galretec.mine.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galretec.common.utils.KeyInputUtil;
import com.galretec.common.utils.PayKeyBoardUtil;
import com.galretec.mine.R;

/**
 * <p>Description: 支付输入弹窗</p>
 */
public class PayDialog {
    private Activity mContext;
    private int mThemeResId;
    private AlertDialog mDialog;
    private Window mWindow;
    private View mDialogLayout;

    /**
     * Passed to PayKeyBoardUtil.disturb when the helper is created and again on every show.
     */
    private boolean disturbPwd;

    private KeyInputUtil keyInputUtil;

    private PayKeyBoardUtil payKeyBoardUtil;

    public PayDialog(Activity context,boolean disturbPwd) {
        this.mContext = context;
        this.disturbPwd=disturbPwd;
        mThemeResId = R.style.dialog_pay_theme;
        mDialogLayout = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_input_password, null);
        mDialog = new AlertDialog.Builder(mContext, mThemeResId)
                .create();
        // The back key and outside taps cannot close the dialog; only the close view or dismiss()
        // does.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        mDialogLayout.findViewById(R.id.tvClose_ViewInputPassWord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * The keyboard helper is created only on the first call; the input helper is rebuilt with
     * each new listener. show() needs this method to have run first, or keyInputUtil and
     * payKeyBoardUtil are null.
     */
    public PayDialog setInputListener(KeyInputUtil.OnInputCompletedListener listener) {
        if(payKeyBoardUtil==null)
        payKeyBoardUtil=new PayKeyBoardUtil(mDialogLayout).disturb(disturbPwd);
         keyInputUtil =new KeyInputUtil(mDialogLayout,payKeyBoardUtil,listener);

        return this;
    }

    public void show(String balance) {
        // Clears digits left over from an earlier show, since the same layout is reused.
        keyInputUtil.resetInput();
        payKeyBoardUtil.disturb(disturbPwd);
        ((TextView) mDialogLayout.findViewById(R.id.tvBalance_ViewInputPassWord)).setText("¥ " + balance);
        mDialog.show();
        mWindow = mDialog.getWindow();
        // FLAG_SECURE keeps the password screen out of screenshots and non-secure displays.
        mWindow.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // These window settings come after mDialog.show() because AlertDialog installs its own
        // content when first shown; setting the view afterwards replaces that content with this
        // layout.
        mWindow.setContentView(mDialogLayout);
        mWindow.setWindowAnimations(R.style.dialogOpenAnimation);
        mWindow.setGravity(Gravity.BOTTOM);
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
