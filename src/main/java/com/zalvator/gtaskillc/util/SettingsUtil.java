package com.zalvator.gtaskillc.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The device id sent with course page addresses.
 */
public class SettingsUtil {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        Context c = context != null ? context : appContext;
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
