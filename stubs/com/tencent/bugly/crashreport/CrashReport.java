package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Bugly crash-reporting client. The real client uploads crash reports to an
 * outside server, which must not run here; this one only notes that reporting was set up.
 */
public class CrashReport {

    private static String appId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        Log.i("CrashReport", "crash reporting stand-in set up for " + appId + " (nothing is uploaded)");
    }

    public static String getAppId() {
        return appId;
    }
}
