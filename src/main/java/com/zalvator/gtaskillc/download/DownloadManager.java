package com.zalvator.gtaskillc.download;

import android.net.Uri;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;

/**
 * Downloads a file into a folder; the file takes the last segment of the URL as its name.
 */
public class DownloadManager {
    private static DownloadManager instance;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void download(String url, String dir, FileDownloadListener listener) {
        String name = Uri.parse(url).getLastPathSegment();
        new BaseDownloadTask(url, new File(dir, name == null ? "download" : name).getPath()).start(listener);
    }
}
