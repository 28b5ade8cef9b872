/*
 * Supplies the network layer with fixed client settings and with identity values read from
 * CacheStore: the site id comes from the cached TicUserInfoEntity, and both tokens from the cached
 * LoginBean. Each getter reads the cache again on every call, so a login or site change stored
 * there is seen by the next request without rebuilding this object. A missing entry or an empty
 * field gives an empty string, never null.
 */
package com.zalvator.gtaskillc.api;

import android.app.Application;
import android.text.TextUtils;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.network.config.NetworkConfig;

public class AppNetworkConfig implements NetworkConfig {

    private Application application;

    public AppNetworkConfig(Application application) {
        this.application = application;
    }

    @Override
    public boolean isRelease() {
        return false;
    }

    @Override
    public String getAppCode() {
        return "mUSpF";
    }

    @Override
    public int getClientType() {
        return 3;
    }

    @Override
    public String getSiteId() {
        TicUserInfoEntity ticUserInfoEntity = CacheStore.getInstance().get(TicUserInfoEntity.class);
        if (ticUserInfoEntity != null && !TextUtils.isEmpty(ticUserInfoEntity.getSiteId())) {
            return ticUserInfoEntity.getSiteId();
        }
        return "";
    }

    @Override
    public String getToCToken() {
        LoginBean bean = CacheStore.getInstance().get(LoginBean.class);
        if (bean != null && !TextUtils.isEmpty(bean.getToCToken())) {
            return bean.getToCToken();
        }
        return "";
    }

    @Override
    public String getToken() {
        LoginBean bean = CacheStore.getInstance().get(LoginBean.class);
        if (bean != null && !TextUtils.isEmpty(bean.getToken())) {
            return bean.getToken();
        }
        return "";
    }

    @Override
    public Application getApplication() {
        return application;
    }
}
