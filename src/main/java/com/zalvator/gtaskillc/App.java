/*
 * Sets up process-wide services when the app process starts and keeps the Application in a static
 * field. onCreate starts the network event layer, the cache, the base library and the context
 * holder, then sets the login flag from whether a LoginBean is cached. It also installs the crash
 * handler, crash reporting, WebView's per-process data directory and the Glide image loader.
 */
package com.zalvator.gtaskillc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvator.baselibrary.util.ActivityStackManager;
import com.zalvator.baselibrary.util.BaseLibraryInitializer;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.api.AppNetworkConfig;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.image.GlideLoader;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.network.event.EventPoster;
import com.tencent.bugly.crashreport.CrashReport;

import me.weishu.reflection.Reflection;

public class App extends Application {

    /**
     * Assigned at the start of onCreate and null before then; MainActivity passes it when it
     * rebuilds the network config after login or logout.
     */
    public static Application application;

    /**
     * Adds each activity to ActivityStackManager when it is created and removes it when it is
     * destroyed. MainActivity relies on that stack to find, finish and start activities by class.
     */
    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                ActivityStackManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                ActivityStackManager.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * Uses the static application field, so it must run after onCreate assigns it. The boolean
     * argument is the library's debug flag.
     */
    private void initCrashReport() {
        //注册腾讯bugly
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * Application.getProcessName exists only from API 28, hence the version check. The per-process
     * suffix keeps WebView data directories apart when the app runs in more than one process.
     */
    private void initWebViewDirectory() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            WebView.setDataDirectorySuffix(processName);
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, which comes before onCreate and every initializer in it.
        Reflection.unseal(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;

        EventPoster.init(new AppNetworkConfig(this));

        // The cache must be ready before the login flag is read from the cached LoginBean two
        // steps below.
        CacheStore.init(this);

        BaseLibraryInitializer.init(this);

        ContextHolder.init(this);

        // 设置是否登录
        ContextHolder.setLogin(CacheStore.getInstance().getObject(LoginBean.class) != null);

        registerActivityCallbacks();

        CrashHandler.getInstance().init(this);

        initWebViewDirectory();
        initCrashReport();

        ImageManager.getInstance().setLoader(new GlideLoader());
    }
}
