package com.zalvator.gtaskillc.util;

import java.io.File;

/**
 * Input character checks and the app's storage folders.
 */
public class CharUtils {

    private static final String SPECIAL_CHARS = "`~!@#$%^&*()+=|{}':;,[].<>/?\\\"-";

    /**
     * A special character is an ASCII punctuation mark other than the underscore, or any
     * character outside the Basic Multilingual Plane's letters and digits such as an emoji half.
     * The screens call this one check as isSpecialChar, isIllegalChar and isBlockedChar.
     */
    public static boolean isSpecialChar(char c) {
        return SPECIAL_CHARS.indexOf(c) >= 0 || Character.isSurrogate(c);
    }

    public static boolean isIllegalChar(char c) {
        return isSpecialChar(c);
    }

    public static boolean isBlockedChar(char c) {
        return isSpecialChar(c);
    }

    /**
     * Bytes as megabytes, rounded half up to the given number of decimals.
     */
    public static double bytesToMb(long bytes, int scale) {
        return new java.math.BigDecimal(bytes)
                .divide(new java.math.BigDecimal(1024 * 1024), scale, java.math.RoundingMode.HALF_UP)
                .doubleValue();
    }

    public static String getImageDir() {
        return dir("image");
    }

    public static String getImageSavePath() {
        return dir("image");
    }

    public static String getVideoSavePath() {
        return dir("video");
    }

    public static String getDownloadDir() {
        return dir("download");
    }

    private static String dir(String name) {
        File base = ContextHolder.getContext().getExternalFilesDir(null);
        if (base == null) {
            base = ContextHolder.getContext().getFilesDir();
        }
        File dir = new File(base, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
