/*
 * Changes the status bar of one Activity's window: its background colour, whether its icons are
 * dark or light, and whether content is laid out under it. setTransparentForWindow builds on
 * setColor, and the two icon-mode methods set one appearance flag through WindowCompat's insets
 * controller.
 */
package com.galretec.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

/**
 * Status bar helpers. setDarkMode gives dark (black) status-bar icons for light bars, setLightMode
 * gives light (white) icons for dark or coloured bars.
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色（颜色值，不是资源 id）
     */
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent-status flag overrides setStatusBarColor, and the colour is drawn only when
        // the window draws system bar backgrounds, so both flags are set before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 状态栏字体、图标为黑色
     */
    public static void setDarkMode(Activity activity) {
        Window window = activity.getWindow();
        // true asks for dark icons, which suit a light bar; setLightMode passes false for white
        // icons.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    /**
     * 状态栏字体、图标为白色
     */
    public static void setLightMode(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下面
     */
    public static void setTransparentForWindow(Activity activity) {
        setColor(activity, Color.TRANSPARENT);
        // With decor fitting off, the layout starts at the top of the screen, so views under the
        // bar need their own insets padding.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
