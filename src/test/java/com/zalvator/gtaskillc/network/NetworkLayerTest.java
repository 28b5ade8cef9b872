package com.zalvator.gtaskillc.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.bean.AppVersionBean;
import com.zalvator.gtaskillc.bean.HomeMyCourseBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.contract.HomeView;
import com.zalvator.gtaskillc.contract.SettingsView;
import com.zalvator.gtaskillc.login.LoginActivity;
import com.zalvator.gtaskillc.presenter.AppVersionPresenter;
import com.zalvator.gtaskillc.presenter.HomePresenter;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.network.error.ApiError;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * Presenter → model → manager → stand-in server → back to the view, and the error paths the
 * callbacks rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private StandInServer server;
    private final Map<String, Object> calls = new ConcurrentHashMap<>();

    @Before
    public void setUp() {
        server = TestServer.start();
        CacheStore.getInstance().clear();
    }

    /** Records each view call's first argument under the method's name. */
    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == args[0] : m.getName().equals("hashCode") ? 0 : "view";
            }
            calls.put(m.getName(), args == null || args[0] == null ? "null" : args[0]);
            return null;
        });
    }

    @Test
    public void versionCheckReachesTheViewAndAServerErrorCodeArrivesAsApiError() {
        AppVersionPresenter presenter = new AppVersionPresenter();
        presenter.attachView(view(SettingsView.class));

        presenter.checkAppVersion("gjy_release_android", "1.0.0_0711_release");
        Wait.until(() -> calls.containsKey("showVersion"));
        assertEquals("1.0.1_0902_release", ((AppVersionBean) calls.get("showVersion")).getVersionDisplay());

        presenter.checkAppVersion("no_such_app", "1.0.0_0711_release");
        Wait.until(() -> calls.containsKey("onVersionFailed"));
        ApiError error = (ApiError) calls.get("onVersionFailed");
        assertEquals(1, error.code);
        assertEquals("暂无版本信息", error.message);
    }

    @Test
    public void withoutATokenThe401ArrivesAsApiErrorAndOpensLogin() {
        HomePresenter presenter = new HomePresenter();
        presenter.attachView(view(HomeView.class));

        presenter.loadMyCourses("ORG001", "site01");
        Wait.until(() -> calls.containsKey("onMyCourseFailed"));
        assertEquals(401, ((ApiError) calls.get("onMyCourseFailed")).code);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theCachedLoginTokenReachesTheRequest() {
        LoginBean login = new LoginBean();
        login.setToken(server.store().issueToken("1"));
        CacheStore.getInstance().put(login);
        HomePresenter presenter = new HomePresenter();
        presenter.attachView(view(HomeView.class));

        presenter.loadMyCourses("ORG001", "site01");
        Wait.until(() -> calls.containsKey("showMyCourses"));
        List<?> courses = (List<?>) calls.get("showMyCourses");
        assertEquals(server.store().findAll("homeMyCourses", "userId", 1).size(), courses.size());
        assertEquals(HomeMyCourseBean.class, courses.get(0).getClass());
        assertNull(calls.get("onMyCourseFailed"));
    }
}
