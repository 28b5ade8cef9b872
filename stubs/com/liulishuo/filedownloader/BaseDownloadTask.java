package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for FileDownloader's download task (the served
 * library's download service can't bind under Robolectric): start() fetches the URL with OkHttp
 * on a worker thread into the file, and tells the listener pending, progress, then completed or
 * error, on the main thread.
 */
public class BaseDownloadTask {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private final String path;

    public BaseDownloadTask(String url, String path) {
        this.url = url;
        this.path = path;
    }

    /** the downloaded URL */
    public String getUrl() {
        return url;
    }

    /** the file the download is written to */
    public String getPath() {
        return path;
    }

    public void start(final FileDownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                final int total = (int) response.body().contentLength();
                main.post(() -> listener.pending(this, 0, total));
                File file = new File(path);
                file.getParentFile().mkdirs();
                int soFar = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        soFar += n;
                        final int done = soFar;
                        main.post(() -> listener.progress(this, done, total));
                    }
                }
                main.post(() -> listener.completed(this));
            } catch (Exception e) {
                main.post(() -> listener.error(this, e));
            }
        }).start();
    }
}
