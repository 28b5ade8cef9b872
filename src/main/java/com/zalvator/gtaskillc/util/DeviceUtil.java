package com.zalvator.gtaskillc.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalvator.gtaskillc.bean.WXUnionIdBean;

/**
 * What identifies this device to the server: its device id and the WeChat union id that a WeChat
 * login saved (the token and union id replies are kept by class name).
 */
public class DeviceUtil {

    private static final String PREFS = "device_util";

    public static void save(Object bean) {
        prefs().edit().putString(bean.getClass().getName(), new Gson().toJson(bean)).apply();
    }

    public static String getUnionId() {
        String json = prefs().getString(WXUnionIdBean.class.getName(), null);
        WXUnionIdBean bean = json == null ? null : new Gson().fromJson(json, WXUnionIdBean.class);
        return bean == null || bean.unionid == null ? "" : bean.unionid;
    }

    public static String getDeviceId() {
        return SettingsUtil.getDeviceId(ContextHolder.getContext());
    }

    private static SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
