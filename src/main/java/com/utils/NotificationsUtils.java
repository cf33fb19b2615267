/*
 * Checks whether the app may post notifications. If it may, SoundSettingActivity opens. If not, a
 * dialog appears whose confirm button opens the notification settings page that suits the running
 * Android version.
 */
package com.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;

import com.ui.main.SoundSettingActivity;

/**
 * The "设置铃声" entry: message sounds need notifications, so while they are off for the app the
 * user is asked to turn them on in the system settings; once on, the sound settings open.
 */
public class NotificationsUtils {

    public static void requestNotificationPermission(final Activity activity) {
        if (activity == null) {
            return;
        }
        // The check runs on every call, so after the user turns notifications on in settings, the
        // next call goes straight to the sound screen.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            activity.startActivity(new Intent(activity, SoundSettingActivity.class));
            return;
        }
        // The cancel button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("通知未开启")
                .setMessage("消息提醒需要开启通知权限，是否前往设置？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> openNotificationSettings(activity))
                .show();
    }

    /** The app's notification page of the system settings (the app's details page before 5.0). */
    private static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the public action and the package extra select the app's page.
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 to 25 the same action is given as a literal string, because the constant
            // exists only from API 26. The package and uid are passed as extras.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        } else {
            // Below API 21 the app's details page opens instead, found by a package: URI.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
