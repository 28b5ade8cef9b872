package com.zalvator.gtaskillc.util;

/**
 * Pixel to dp conversion for page parameters; the same rule as UiUtils.pxToDp.
 */
public class DensityUtil {

    public static int px2dp(int px) {
        return UiUtils.pxToDp(px);
    }
}
