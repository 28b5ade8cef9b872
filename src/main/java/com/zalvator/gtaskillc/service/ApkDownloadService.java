package com.zalvator.gtaskillc.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.DownProgressMessage;
import com.zalvator.gtaskillc.download.DownloadManager;
import com.zalvator.gtaskillc.util.CharUtils;
import com.zalvator.gtaskillc.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Foreground service that downloads the new APK from the "client_url" extra into the download
 * folder, shows the percent done in its notification, posts it as DownProgressMessage, hands a
 * finished download to the package installer, and stops when the download ends.
 */
public class ApkDownloadService extends Service {
    private static final String CHANNEL_ID = "apk_download";
    private static final int NOTIFICATION_ID = 1001;

    private NotificationCompat.Builder builder;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("client_url");
        String versionName = intent == null ? null : intent.getStringExtra("versionName");
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getString(R.string.app_name) + (versionName == null ? "" : " " + versionName))
                .setProgress(100, 0, false)
                .setOnlyAlertOnce(true);
        startForeground(NOTIFICATION_ID, builder.build());
        if (TextUtils.isEmpty(url)) {
            stop();
            return START_NOT_STICKY;
        }
        DownloadManager.getInstance().download(url, CharUtils.getDownloadDir(), new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                int progress = totalBytes > 0 ? (int) (100L * soFarBytes / totalBytes) : 0;
                builder.setProgress(100, progress, false);
                manager.notify(NOTIFICATION_ID, builder.build());
                EventBus.getDefault().post(new DownProgressMessage(progress));
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                LogUtils.log("ApkDownloadService", "downloaded " + task.getPath());
                EventBus.getDefault().post(new DownProgressMessage(100));
                // the system's package installer takes the file, through a content URI it may read
                Uri apk = FileProvider.getUriForFile(ApkDownloadService.this, getPackageName() + ".fileprovider", new File(task.getPath()));
                startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apk, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                stop();
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LogUtils.log("ApkDownloadService", "download failed " + e.getMessage());
                stop();
            }
        });
        return START_NOT_STICKY;
    }

    private void stop() {
        stopForeground(true);
        stopSelf();
    }
}
