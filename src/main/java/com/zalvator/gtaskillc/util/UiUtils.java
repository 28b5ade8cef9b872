package com.zalvator.gtaskillc.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiUtils {
    /**
     * 获取context
     *
     * @return context
     */
    public static Context getContext() {
        return ContextHolder.getContext();
    }

    /**
     * dp to px
     */

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 2.75, 10dp gives
        // 27.5 + 0.5 = 28 rather than 27.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * px to dp
     */

    public static int pxToDp(int px) {
        // Adds 0.5 before truncating so the result rounds to the nearest dp instead of always
        // rounding down.
        return (int) (px / getContext().getResources().getDisplayMetrics().density + 0.5);
    }


    /**
     * 将秒转成表示时分秒的形式
     * 3660秒转成01:01:00
     *
     * @param second 秒
     * @return 01:01:00
     */
    public static String formatSecond(long second) {
        String strH, strM, strS;
        long tH, tM, tS;
        // Hours are not capped at 24, so 90000 seconds gives "25:00:00". Negative input yields
        // minus signs in every field.
        tH = second / 3600;
        tM = (second % 3600) / 60;
        tS = second % 3600 % 60;
        strH = tH < 10 ? "0" + tH : "" + tH;
        strM = tM < 10 ? "0" + tM : "" + tM;
        strS = tS < 10 ? "0" + tS : "" + tS;

        return strH + ":" + strM + ":" + strS;

    }

    /**
     * 将秒格式为时分秒
     *
     * @param seconds 总秒数
     * @return 格式化后的字符串
     */
    public static String formatDuration(long seconds) {
        // Zero and negative durations both collapse to "00:00:00" instead of showing a sign.
        if (seconds <= 0) {
            return "00:00:00";
        }

        if (seconds < 60) { // 只有秒部分
            return String.format(Locale.getDefault(), "00:00:%02d", seconds % 60);
        }

        if (seconds < 3600) { // 不到1小时
            return String.format(Locale.getDefault(), "00:%02d:%02d",
                    seconds / 60, seconds % 60);
        }

        // 大于等于1小时
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    /**
     * 压缩图片
     *
     * @param bitmap    目标位图
     * @param maxLength 目标大小
     * @return 压缩后的图片
     */
    public static Bitmap compressBitmap(Bitmap bitmap, long maxLength) {
        // Quality 100 is tried first. If that already fits within maxLength, those bytes are
        // decoded unchanged.
        int qualityNow = 100;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到os中
        bitmap.compress(Bitmap.CompressFormat.JPEG, qualityNow, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        Log.e("compress", "compressByQuality: " + bytes.length);


        //质量压缩不能无限进行，所以查看是否存在无法压缩到指定大小的意外情况
        if (byteArrayOutputStream.size() > maxLength) {
            //先用最低质量压缩
            byteArrayOutputStream.reset();
            // Quality 0 gives the smallest output. If even that is not under maxLength, the
            // quality-0 bytes are used as they are.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, byteArrayOutputStream);

            if (byteArrayOutputStream.size() < maxLength) {
                //二分查找合适的压缩质量
                int low = 0;
                int height = 100;
                int now = 0;
                // Binary search over JPEG quality 0..100. A size above maxLength lowers the upper
                // bound and a size below it raises the lower bound.
                while (low < height) {
                    now = (low + height) / 2;
                    byteArrayOutputStream.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, now, byteArrayOutputStream);
                    long nowLength = byteArrayOutputStream.size();
                    if (nowLength == maxLength) {
                        break;
                    } else if (nowLength > maxLength) {
                        height = now - 1;
                    } else {
                        low = now + 1;
                    }
                }
                // After the loop the stream holds the output of the last quality tried. It is
                // re-encoded at low only when height equals now minus one.
                now--;
                if (height == now) {
                    byteArrayOutputStream.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, low, byteArrayOutputStream);
                }
                bytes = byteArrayOutputStream.toByteArray();
            } else {
                //最低质量也无法压缩到指定大小，直接使用
                bytes = byteArrayOutputStream.toByteArray();
            }

        }


        // The input bitmap is recycled here, so callers must not use it after this call. They must
        // use the returned bitmap instead.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        Bitmap bitmapResult = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmapResult;
    }

    /**
     * 将手机号的中间四位变成*
     *
     * @param phoneNum 手机号
     * @return 替换*的手机号
     */
    public static String maskPhone(String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum)) {
            // Only strings of 11 or more characters are masked: characters 3 to 6 are replaced, so
            // "13812345678" becomes "138****5678". Shorter strings come back unchanged.
            return phoneNum.length() >= 11 ?
                    phoneNum.substring(0, 3)
                            .concat("****")
                            .concat(phoneNum.substring(7, phoneNum.length())) : phoneNum;
        } else {
            return "";
        }
    }

    /**
     * 判断网络是否可用
     *
     * @return true 可用 false 不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }


    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }


    //把表示分的字符串转化成元字符串返回，无法解析时返回空字符串
    public static String formatPrice(String priceS) {
        int price = 0;
        try {
            // Null, blank and non-numeric input all throw NumberFormatException and so return an
            // empty string.
            price = Integer.parseInt(priceS);
        } catch (NumberFormatException e) {
            return "";
        }

        return formatCents(price);
    }

    //把120分转化成1.2元字符串返回
    public static String formatCents(int cents) {
        double price = cents;
        price = price / 100.00;
        // With the "#.##" pattern, trailing zeros are dropped: 120 cents gives "￥1.2", 100 gives
        // "￥1" and 5 gives "￥0.05".
        return "￥" + formatDecimal(price);
    }

    private static String formatDecimal(double value) {
        java.text.DecimalFormat df = new java.text.DecimalFormat("#.##");
        String temp = df.format(value);
        return temp;
    }

    /**
     * 设置关键字高亮和字体点击事件
     *
     * @param content          内容文字
     * @param highLightStrings 高亮字符串数组
     * @param color            高亮颜色
     * @param listener         高亮点击事件
     */
    public static SpannableString highlightClickable(String content, String[] highLightStrings, int color, OnLinkClickListener listener) {
        // Neither highlight method guards against null: a null array or null content throws.
        if (highLightStrings.length == 0) {
            return SpannableString.valueOf(content);
        }
        SpannableString spannableString = new SpannableString(content);
        for (int i = 0; i < highLightStrings.length; i++) {
            // Each entry is compiled as a regular expression, so characters such as "." or "(" act
            // as regex syntax rather than literal text.
            Matcher m = Pattern.compile(highLightStrings[i]).matcher(spannableString);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                // The listener receives the index of the matching pattern in highLightStrings, not
                // the match position. Every occurrence of the same pattern reports the same index.
                final int index = i;
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (listener != null) {
                            listener.onLinkClick(index);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Clickable spans are underlined by default. This turns the underline off
                        // and applies the given colour instead.
                        ds.setUnderlineText(false);
                        ds.setColor(color);
                    }

                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }


    /**
     * 设置关键字的下划线
     */
    public static SpannableString highlightUnderline(String content, String[] highLightStrings) {
        if (highLightStrings.length == 0) {
            return SpannableString.valueOf(content);
        }
        SpannableString spannableString = new SpannableString(content);
        for (int i = 0; i < highLightStrings.length; i++) {
            // Patterns are applied in array order. Overlapping matches simply add more underline
            // spans.
            Matcher m = Pattern.compile(highLightStrings[i]).matcher(spannableString);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }


    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity context) {
        View view = context.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // There is nothing to hide from when no view has focus, so the call is skipped.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Receives the index of the highlighted pattern that was clicked.
     */
    public interface OnLinkClickListener {
        void onLinkClick(int index);
    }
}
