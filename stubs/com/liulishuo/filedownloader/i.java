package com.liulishuo.filedownloader;

/**
 * Stand-in for FileDownloader's download listener under the short name the app's code uses;
 * the task stand-in (a) calls it on the main thread.
 */
public abstract class i {

    /** pending */
    protected abstract void a(a task, int soFarBytes, int totalBytes);

    /** completed */
    protected abstract void b(a task);

    /** progress */
    protected abstract void c(a task, int soFarBytes, int totalBytes);

    /** warn */
    protected abstract void d(a task);

    /** paused */
    protected abstract void b(a task, int soFarBytes, int totalBytes);

    /** error */
    protected abstract void a(a task, Throwable e);
}
