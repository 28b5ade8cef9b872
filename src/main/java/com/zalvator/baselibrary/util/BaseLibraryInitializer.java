package com.zalvator.baselibrary.util;

import android.app.Application;
import android.content.Context;

/** Hands the application to the library's helpers (prefs, toasts, starting screens). */
public final class BaseLibraryInitializer {

    private static Context application;

    private BaseLibraryInitializer() {
    }

    /** A new application starts with no open activities and reads its own settings. */
    public static void init(Application app) {
        application = app.getApplicationContext();
        PrefsHelper.reset();
        ActivityStackManager.getInstance().reset();
    }

    static void remember(Context context) {
        if (application == null && context != null) {
            application = context.getApplicationContext();
        }
    }

    static Context application() {
        if (application == null) {
            throw new IllegalStateException("BaseLibraryInitializer.init(Application) was not called");
        }
        return application;
    }
}
