package com.zalvator.gtaskillc.util;

/**
 * Turns a percentage held as a double into the whole number a progress bar takes.
 */
public class PercentUtil {

    public static int roundToInt(double percent) {
        return (int) Math.round(percent);
    }

    public static int toPercent(double percent) {
        return roundToInt(percent);
    }
}
