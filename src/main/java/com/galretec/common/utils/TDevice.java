/*
 * Stateless static helpers, each used on its own. The two keyboard methods share hideSoftInput,
 * which needs a view attached to the window, and the two order checks share one loop that differs
 * only by a step of +1 or -1.
 */
package com.galretec.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Device and input helpers: keyboard, clipboard, dialer, phone-number and pay-password checks.
 */
public class TDevice {

    /**
     * 隐藏软键盘（从当前获得焦点的 view）
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's token still identifies the window, so the
        // keyboard can still be closed.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(activity, view);
    }

    /**
     * 隐藏软键盘（从整个窗口）
     */
    public static void hideSoftInputWindow(Activity activity) {
        hideSoftInput(activity, activity.getWindow().getDecorView());
    }

    private static void hideSoftInput(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 是否是大陆手机号：11 位数字，1 开头，第二位 3-9
     */
    public static boolean isMobileNo(String mobile) {
        // matches needs the whole string to fit the pattern, so "+8613812341234" or a number with
        // spaces fails; a null argument throws NullPointerException.
        return mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 隐藏手机号中间 4 位，例如 13812341234 -> 138****1234；长度不足 11 位时原样返回
     */
    public static String hidePhoneNumber(String phone) {
        if (phone.length() < 11) {
            return phone;
        }
        // A longer string keeps everything from index 7 on, so 12 characters leave the last 5
        // visible.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 隐藏证件号、卡号中间部分，只显示前 4 位和后 4 位；长度不超过 8 位时原样返回
     */
    public static String hideCardNumber(String cardNumber) {
        if (cardNumber.length() <= 8) {
            return cardNumber;
        }
        // For 6222020012345678 (16 characters) the loop adds 8 stars, giving 6222********5678; 9
        // characters give a single star.
        StringBuilder builder = new StringBuilder(cardNumber.substring(0, 4));
        for (int i = 4; i < cardNumber.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(cardNumber.substring(cardNumber.length() - 4)).toString();
    }

    /**
     * 复制文字到剪贴板
     */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the copied content is the text argument.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 打开拨号界面并填入号码（不直接拨打，无需 CALL_PHONE 权限）
     */
    public static void openDial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 所有字符是否相同，例如 111111
     */
    public static boolean equalStr(String str) {
        // Each character is compared with the first, so a single character passes the loop.
        for (int i = 1; i < str.length(); i++) {
            if (str.charAt(i) != str.charAt(0)) {
                return false;
            }
        }
        // An empty string never enters the loop and returns false here.
        return !str.isEmpty();
    }

    /**
     * 是否是连续递增的数字，例如 123456
     */
    public static boolean isOrderNumeric(String str) {
        return isOrderNumeric(str, 1);
    }

    /**
     * 是否是连续递减的数字，例如 654321
     */
    public static boolean isOrderNumeric2(String str) {
        return isOrderNumeric(str, -1);
    }

    /**
     * step is the required difference between each character code and the one before it: +1 for
     * ascending, -1 for descending.
     */
    private static boolean isOrderNumeric(String str, int step) {
        if (str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
            // There is no wrap-around: "890" fails because '0' - '9' is -9, and a single digit
            // counts as ordered.
            if (i > 0 && str.charAt(i) - str.charAt(i - 1) != step) {
                return false;
            }
        }
        return true;
    }
}
