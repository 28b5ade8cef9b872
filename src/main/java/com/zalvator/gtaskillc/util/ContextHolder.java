package com.zalvator.gtaskillc.util;

import android.app.Application;
import android.content.Context;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.bean.LoginBean;

/**
 * Holds the application context and the process-wide login flag. The flag is set at start from
 * the cached login, on login and on logout; the screens read it under several names (login,
 * logged in, active, login kicked), all of which are this one flag. A pending logout is a cached
 * login that the flag doesn't hold yet.
 */
public class ContextHolder {

    private static Application application;

    private static volatile boolean login;

    public static void init(Application app) {
        application = app;
    }

    public static Context get() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static boolean isLogin() {
        return login;
    }

    public static void setLogin(boolean isLogin) {
        login = isLogin;
    }

    public static boolean isLoggedIn() {
        return login;
    }

    public static void setLoggedIn(boolean loggedIn) {
        login = loggedIn;
    }

    public static boolean isActive() {
        return login;
    }

    public static void setActive(boolean active) {
        login = active;
    }

    /** A login is cached but not completed yet (e.g. during the SMS second check). */
    public static boolean isPendingLogout() {
        return !login && CacheStore.getInstance().getObject(LoginBean.class) != null;
    }

    public static void setPendingLogout(boolean pendingLogout) {
        login = pendingLogout;
    }

    public static boolean isLoginKicked() {
        return login;
    }

    public static void setLoginKicked(boolean loginKicked) {
        login = loginKicked;
    }
}
