package com.zalvator.gtaskillc.util;

import android.app.Dialog;

/**
 * Holds the one loading dialog a screen shows while it waits.
 */
public class LoadingDialogUtil {
    private static Dialog loadingDialog;

    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
