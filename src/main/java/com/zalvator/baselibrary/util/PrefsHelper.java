package com.zalvator.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Text settings kept in SharedPreferences (e.g. the last phone number, cached list JSON). */
public class PrefsHelper {

    private static PrefsHelper instance;
    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("prefs_helper", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper(BaseLibraryInitializer.application());
        }
        return instance;
    }

    static synchronized void reset() {
        instance = null;
    }

    /** The text under the key, or null. */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }
}
