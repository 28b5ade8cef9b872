package com.zalvator.gtaskillc.util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context and the process-wide login flag. The flag is set at start from
 * the cached login, on login and on logout; the screens read it under several names (login,
 * logged in, active, pending logout, login kicked), all of which are this one flag.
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

    public static boolean isPendingLogout() {
        return login;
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
