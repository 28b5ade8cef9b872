package com.zalvator.gtaskillc.util;

import android.util.Log;

/**
 * Debug logging under one tag, or under the caller's tag.
 */
public class LogUtils {

    private static final String TAG = "gtaskillc";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void print(String msg) {
        log(msg);
    }

    public static void printWithTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
