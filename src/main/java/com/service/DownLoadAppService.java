/*
 * Downloads an install package on a worker thread and reports progress through one ongoing
 * notification. onHandleIntent checks the extras, sets up the notification, chooses the target
 * directory and calls download. Download streams the body into a temporary file through an OkHttp
 * client whose network interceptor wraps the body in ProgressResponseBody, so updateProgress runs
 * as bytes arrive. Only after the temp file has been renamed does the service store the version
 * name and post event 16; any failure ends in a failure notification instead. mBuilder,
 * mNotificationManager and mPercent are shared by the notification helpers, so initNotification
 * must run before any progress or result update.
 */
package com.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.api.ProgressResponseBody;
import com.base.event.OkBus;
import com.base.util.LogUtils;
import com.utils.PreferHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 后台下载新版本安装包：从 EXTRA_URL 下载到应用的外部文件目录（没有时用内部文件目录）下的 EXTRA_APK_NAME，
 * 下载进度显示在通知栏。下载完成后记下版本名 SERVICEAPPVERSIONNAME 并发出 OkBus 事件 16（安装），
 * 与 DownloadDialogFragment 相同。运行期间 DownloadDialogFragment 不再重复下载。
 */
public class DownLoadAppService extends IntentService {

    private static final String TAG = "DownLoadAppService";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_APK_NAME = "apkName";
    public static final String EXTRA_VERSION_NAME = "serviceAppVersionName";

    private static final String CHANNEL_ID = "app_update";
    /**
     * One fixed id, so every notify call replaces the same notification instead of stacking new
     * ones.
     */
    private static final int NOTIFY_ID = 0x2001;

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Last percent drawn, starting at -1; because -1 also marks an unknown length, a download of
     * unknown length is redrawn only when done is true.
     */
    private int mPercent = -1;

    public DownLoadAppService() {
        super("DownLoadAppService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra(EXTRA_URL);
        String apkName = intent.getStringExtra(EXTRA_APK_NAME);
        String versionName = intent.getStringExtra(EXTRA_VERSION_NAME);
        // Returning here happens before initNotification, so a null intent or missing extras leave
        // no notification behind; the version name is optional.
        if (url == null || apkName == null) {
            LogUtils.d(TAG, "no url or apk name");
            return;
        }
        // Must come before download, because updateProgress and showResult use mBuilder and
        // mNotificationManager.
        initNotification();
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is the fallback; both are app-specific directories.
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        File apk = new File(dir, apkName);
        // Runs synchronously on the IntentService worker thread, so blocking network and file IO
        // is allowed here.
        boolean success = download(url, apk);
        if (success) {
            // 文件完整写入后才记下版本名
            if (versionName != null) {
                PreferHelper.setSharedParam("SERVICEAPPVERSIONNAME", versionName);
            }
            showResult("下载完成");
            OkBus.getInstance().onEvent(16);
        } else {
            showResult("更新失败");
        }
    }

    /**
     * 下载到临时文件，完整后改名，失败时不留下半截安装包
     */
    private boolean download(String url, File apk) {
        // A new client per download; the 10-second limits apply to connecting and to each single
        // read, not to the whole transfer.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addNetworkInterceptor(chain -> {
                    // A network interceptor sees the response as it comes off the wire, so the
                    // wrapped body reports bytes as they are read; updateProgress receives the
                    // current bytes, the total length and a done flag.
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), this::updateProgress))
                            .build();
                })
                .build();
        // Temporary name next to the target, for example app.apk becomes app.apk.tmp, so a partial
        // file never carries the final name.
        File tmp = new File(apk.getPath() + ".tmp");
        // try-with-resources closes the response on every path, including the early return.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx code such as 404 counts as failure; the temp file has not been created yet
            // at this point.
            if (!response.isSuccessful() || body == null) {
                LogUtils.d(TAG, "server contact failed: " + response.code());
                return false;
            }
            // Opening the FileOutputStream creates or truncates the temp file, so a leftover from
            // an earlier failed run is overwritten.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                // Copies in 4 KB chunks; read returns -1 only at end of stream.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            }
            // An older file with the same name is deleted before the rename; if that delete fails,
            // the method reports failure.
            if (apk.exists() && !apk.delete()) {
                return false;
            }
            // renameTo returns false instead of throwing, and that result becomes the download
            // result.
            return tmp.renameTo(apk);
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.d(TAG, "download failed: " + e.getMessage());
            tmp.delete();
            return false;
        }
    }

    private void initNotification() {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; creation is skipped when the channel
        // already exists, and low importance keeps progress updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce stops repeated notify calls from alerting again; the bar starts at 0 of
        // 100.
        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        // Reset per intent so a percent left over from an earlier download cannot suppress a first
        // update that repeats it.
        mPercent = -1;
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }

    /**
     * 百分比变化时更新通知；总长度未知时显示不确定进度
     */
    private void updateProgress(long currentBytes, long contentLength, boolean done) {
        // Example: 2,500,000 of 10,000,000 bytes gives 100 * 2500000 / 10000000 = 25; multiplying
        // first in long arithmetic keeps small fractions from truncating to 0, and an unknown or
        // zero length gives -1.
        int percent = contentLength > 0 ? (int) (100 * currentBytes / contentLength) : -1;
        // Skips redrawing while the whole percent is unchanged, so a known-length download posts
        // at most about 101 updates, and the final done call is always drawn.
        if (percent == mPercent && !done) {
            return;
        }
        mPercent = percent;
        if (percent >= 0) {
            mBuilder.setProgress(100, percent, false).setContentText("已下载 " + percent + "%");
        } else {
            // Indeterminate bar with a running size; for example 524288 bytes shows as 512KB.
            mBuilder.setProgress(0, 0, true).setContentText("已下载 " + currentBytes / 1024 + "KB");
        }
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }

    private void showResult(String text) {
        // The same builder is reused, so ongoing and progress are cleared explicitly;
        // setOngoing(false) and setAutoCancel make the final notification dismissible.
        mBuilder.setOngoing(false)
                .setAutoCancel(true)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setProgress(0, 0, false)
                .setContentTitle("版本更新")
                .setContentText(text);
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }
}
