package com.zalvator.gtaskillc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvator.baselibrary.util.ActivityStackManager;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.util.ContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @Test
    public void startRunsTheInitChain() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.application);
        assertSame(app, ContextHolder.getContext());
        // nothing cached yet: logged out
        assertFalse(ContextHolder.isLogin());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        // every created activity is on the stack until it is destroyed
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        assertSame(controller.get(), ActivityStackManager.getInstance().getActivity(Activity.class));
        controller.destroy();
        assertNull(ActivityStackManager.getInstance().getActivity(Activity.class));
    }

    @Test
    public void aCachedLoginIsLoggedInAfterARestart() {
        LoginBean login = new LoginBean();
        login.setToken(server.store().issueToken("1"));
        CacheStore.getInstance().put(login);

        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(ContextHolder.isLogin());
    }
}
