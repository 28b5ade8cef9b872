package com.zalvator.gtaskillc.util;

import android.media.MediaMetadataRetriever;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss") and as the live screens show them.
 */
public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_MINUTE = "yyyy-MM-dd HH:mm";

    public static boolean isToday(String time) throws ParseException {
        return daysBefore(time) == 0;
    }

    public static boolean isYesterday(String time) throws ParseException {
        return daysBefore(time) == 1;
    }

    /**
     * Calendar days between the given time and today, 0 for today.
     */
    private static long daysBefore(String time) throws ParseException {
        Date date = new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(time);
        return (startOfDay(new Date()) - startOfDay(date)) / (24L * 60 * 60 * 1000);
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static String currentDateTime() {
        return formatDateMinute(new Date());
    }

    public static String formatDateMinute(Date date) {
        return new SimpleDateFormat(DATE_MINUTE, Locale.CHINA).format(date);
    }

    /**
     * Whether end is later than start; both are "yyyy-MM-dd HH:mm" (seconds may follow).
     */
    public static boolean isAfter(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_MINUTE, Locale.CHINA);
        try {
            return format.parse(end).after(format.parse(start));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * A video's length in whole seconds, 0 when it can't be read.
     */
    public static int getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
