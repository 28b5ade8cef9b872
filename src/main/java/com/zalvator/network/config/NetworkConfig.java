package com.zalvator.network.config;

import android.app.Application;

/**
 * What the network layer asks the app for. The token and site getters are read again for every
 * request, so a login or logout takes effect on the next call.
 */
public interface NetworkConfig {

    boolean isRelease();

    String getAppCode();

    int getClientType();

    String getSiteId();

    String getToCToken();

    String getToken();

    Application getApplication();
}
