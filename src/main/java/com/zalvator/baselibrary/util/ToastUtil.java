package com.zalvator.baselibrary.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String message) {
        Context c = context != null ? context : BaseLibraryInitializer.application();
        Toast.makeText(c, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
