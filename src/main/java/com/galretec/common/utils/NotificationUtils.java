/*
 * Keeps one Context and uses it to post notifications on a single channel and to open the system
 * page where notifications for this app are switched on. The three methods are independent of each
 * other. sendNotification creates the channel on every call, so no setup call has to come first.
 */
package com.galretec.common.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Notification helpers bound to the context given at construction.
 */
public class NotificationUtils {
    /**
     * Once the channel exists, the app cannot change its importance, so a new IMPORTANCE_DEFAULT
     * value applies only where the channel has not yet been created.
     */
    private static final String CHANNEL_ID = "default";
    /**
     * The user-visible channel name shown in the system notification settings.
     */
    private static final String CHANNEL_NAME = "通知";
    /**
     * Used by gotoNotificationSetting and sendNotification; areNotificationsEnabled checks its own
     * argument instead.
     */
    private Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    /**
     * 通知权限是否开启
     */
    public boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页（Android O 之前打开应用详情页）
     */
    public void gotoNotificationSetting() {
        Intent intent;
        // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist only from API 26, which is
        // why older versions get the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Starting an activity from a context that is not an Activity, such as the Application,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 发送一条普通通知；Android O 及以上先创建通知渠道
     */
    public void sendNotification(int id, String title, String content, int smallIcon) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not add a second one, so
            // repeating it on every send is harmless; on O and later a notification on a missing
            // channel is not shown.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis());
        // Posting again with the same id replaces the earlier notification instead of adding
        // another.
        manager.notify(id, builder.build());
    }
}
