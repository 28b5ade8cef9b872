package com.zalvator.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's cache: beans stored by their class (as JSON) and plain values by key, kept in
 * SharedPreferences so they outlive the process (a new CacheStore reads them back).
 */
public class CacheStore {

    private static final String FILE = "cache_store";
    private static final String BEAN = "bean:";
    private static final String LOGIN_CLASS = "login_bean_class";
    private static CacheStore instance;

    private final SharedPreferences prefs;
    private final Map<String, Object> beans = new HashMap<>();
    private final Gson gson = new Gson();

    private CacheStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        BaseLibraryInitializer.remember(context);
        instance = new CacheStore(context);
    }

    public static synchronized CacheStore getInstance() {
        if (instance == null) {
            instance = new CacheStore(BaseLibraryInitializer.application());
        }
        return instance;
    }

    /** The bean stored under this class, or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        String key = BEAN + type.getName();
        Object bean = beans.get(key);
        if (bean == null) {
            String json = prefs.getString(key, null);
            if (json == null) return null;
            bean = gson.fromJson(json, type);
            beans.put(key, bean);
        }
        return (T) bean;
    }

    public <T> T getBean(Class<T> type) {
        return get(type);
    }

    public <T> T getObject(Class<T> type) {
        return get(type);
    }

    /** Stores a bean under its class, replacing the one before. */
    public synchronized void put(Object bean) {
        if (bean == null) return;
        String key = BEAN + bean.getClass().getName();
        beans.put(key, bean);
        prefs.edit().putString(key, gson.toJson(bean)).apply();
    }

    public void save(Object bean) {
        put(bean);
    }

    public void saveBean(Object bean) {
        put(bean);
    }

    public synchronized void saveLoginInfo(Object loginBean) {
        put(loginBean);
        if (loginBean != null) {
            prefs.edit().putString(LOGIN_CLASS, loginBean.getClass().getName()).apply();
        }
    }

    public void saveLoginBean(Object loginBean) {
        saveLoginInfo(loginBean);
    }

    public void saveUserInfo(Object userInfo) {
        put(userInfo);
    }

    public void saveTicUserInfo(Object userInfo) {
        put(userInfo);
    }

    /** Stores a plain value (int, long, boolean, float or text) under a key. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value instanceof String ? (String) value : gson.toJson(value));
        }
        editor.apply();
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public int getInt(String key, int def) {
        Object value = prefs.getAll().get(key);
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    public String getString(String key, String def) {
        Object value = prefs.getAll().get(key);
        return value == null ? def : String.valueOf(value);
    }

    /** Logout: every bean and value goes. */
    public synchronized void clear() {
        beans.clear();
        prefs.edit().clear().apply();
    }

    /** Drops the login bean stored by saveLoginInfo/saveLoginBean. */
    public synchronized void clearLoginInfo() {
        String type = prefs.getString(LOGIN_CLASS, null);
        if (type != null) {
            beans.remove(BEAN + type);
            prefs.edit().remove(BEAN + type).remove(LOGIN_CLASS).apply();
        }
    }
}
