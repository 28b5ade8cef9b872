package com.liulishuo.filedownloader;

/**
 * Stand-in for FileDownloader's download listener; the task stand-in (BaseDownloadTask) calls
 * it on the main thread.
 */
public abstract class FileDownloadListener {

    protected abstract void pending(BaseDownloadTask task, int soFarBytes, int totalBytes);

    protected abstract void completed(BaseDownloadTask task);

    protected abstract void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    protected abstract void warn(BaseDownloadTask task);

    protected abstract void paused(BaseDownloadTask task, int soFarBytes, int totalBytes);

    protected abstract void error(BaseDownloadTask task, Throwable e);
}
