package com.zalvator.gtaskillc.util;

import android.content.Context;

/**
 * dp to px against a given context's display.
 */
public class ContextDensityUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
