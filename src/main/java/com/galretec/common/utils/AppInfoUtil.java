/*
 * Answers install and version queries by asking the package manager for a package's info. A
 * not-found exception becomes false or "", so callers never see it.
 */
package com.galretec.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package-manager lookups: whether an app is installed, and this app's version name.
 */
public class AppInfoUtil {

    /**
     * 微信是否安装
     */
    public static boolean isWeChatInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    /**
     * 指定包名的应用是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags of 0 request only basic info. A successful lookup is enough proof of
            // installation; the returned info is discarded.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 当前应用的版本名，例如 "1.1.8"；取不到时为 ""
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package can lack a version name, so null is also mapped to "".
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
