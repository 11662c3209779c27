// Stand-in for XPopup (com.lxj:xpopup): the loading popup, a Dialog with a ProgressBar and the text.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingPopupView {
    private final Dialog dialog;

    public LoadingPopupView(Context context, CharSequence title, boolean dismissOnTouchOutside,
                            boolean dismissOnBackPressed) {
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(title);
        text.setPadding(0, pad / 2, 0, 0);
        layout.addView(text);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(dismissOnBackPressed);
        // Setting touch-outside to true also makes the Dialog cancelable, so the back key then
        // dismisses it whatever dismissOnBackPressed says, unlike in XPopup.
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
    }

    public LoadingPopupView show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
