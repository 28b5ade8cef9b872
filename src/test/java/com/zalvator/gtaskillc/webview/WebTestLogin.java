package com.zalvator.gtaskillc.webview;

import android.app.Application;
import android.view.View;

import com.zalvator.baselibrary.util.BaseLibraryInitializer;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.api.AppNetworkConfig;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.network.event.EventPoster;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import server.StandInServer;

/** The app's start (as App sets up its helpers) and its state after a login (web area tests). */
public final class WebTestLogin {

    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.init(app);
        ContextHolder.setLogin(false);
        BaseLibraryInitializer.init(app);
        CacheStore.init(app);
        EventPoster.init(new AppNetworkConfig(app));
    }

    public static String signIn(StandInServer server, String userId, String siteId) {
        start();
        LoginBean login = new LoginBean();
        LoginBean.DataBean data = new LoginBean.DataBean();
        data.setUserId(userId);
        login.setData(data);
        login.setToken(server.store().issueToken(userId));
        CacheStore.getInstance().put(login);
        TicUserInfoEntity user = new TicUserInfoEntity();
        user.setSiteId(siteId);
        CacheStore.getInstance().put(user);
        ContextHolder.setLogin(true);
        return login.getToken();
    }

    /**
     * A tap. ButterKnife's click debouncer is static and re-enabled by a post that an earlier
     * test's main looper may have dropped; it is set back first.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    private WebTestLogin() {
    }
}
