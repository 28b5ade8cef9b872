package com.zalvator.gtaskillc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.MainActivity;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.fragment.LiveFragment;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.LoginSuccessMessage;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.fragment.HomeFragment;
import com.zalvator.gtaskillc.login.LoginActivity;
import com.zalvator.gtaskillc.mine.MineFragment;
import com.zalvator.gtaskillc.news.NewsListActivity;
import com.zalvator.gtaskillc.service.ApkDownloadService;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.webview.WebViewActivity;
import com.zalvator.network.BaseApiManager;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // unregisters the screen (and its tabs) from the event bus
        controller.pause().stop().destroy();
    }

    /** starts the launcher and lets the splash count down */
    private void startPastSplash() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SplashFragment"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** caches the login of user 1 with a token the stand-in server issued */
    private void logIn() {
        LoginBean login = new LoginBean();
        login.setToken(server.store().issueToken("1"));
        LoginBean.DataBean data = new LoginBean.DataBean();
        data.setGender("1");
        login.setData(data);
        CacheStore.getInstance().put(login);
    }

    private DialogFragment updateDialog() {
        Wait.until(() -> dialogFragment() != null);
        return dialogFragment();
    }

    private DialogFragment dialogFragment() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) return (DialogFragment) f;
        }
        return null;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheHomeTabAfterTheSplashAndOffersTheNewerVersion() {
        startPastSplash();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SplashFragment"));
        HomeFragment home = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        assertTrue(home.isVisible());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_index_home)).isChecked());

        DialogFragment dialog = updateDialog();
        View view = dialog.getView();
        assertEquals("新版本：1.0.1_0902_release", text(view, R.id.tv_update_version));
        assertEquals("1.课程搜索更快\n2.修复已知问题", text(view, R.id.tv_update_remark));
        view.findViewById(R.id.tv_update_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogFragment());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndDownloadsWithProgress() {
        JsonObject forced = server.store().table("appVersions").get(1).getAsJsonObject().deepCopy();
        forced.addProperty("versionDisplay", "1.1.0_1201_release");
        forced.addProperty("updatePolicy", 2);
        server.store().table("appVersions").add(forced);
        startPastSplash();

        DialogFragment dialog = updateDialog();
        View view = dialog.getView();
        assertEquals(View.GONE, view.findViewById(R.id.tv_update_cancel).getVisibility());
        assertFalse(shadowOf(dialog.getDialog()).isCancelableOnTouchOutside());
        dialog.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        view.findViewById(R.id.tv_upate_confirm).performClick();

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ApkDownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/gtaskillc-1.0.1.apk", service.getStringExtra("client_url"));
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof ProgressDialog && latest.isShowing());
        assertFalse(shadowOf(latest).isCancelable());

        Robolectric.buildService(ApkDownloadService.class, service).create().startCommand(0, 1);
        Wait.until(() -> ((ProgressDialog) latest).getProgress() == 100);
        // the finished download goes to the package installer
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.zalvator.gtaskillc.fileprovider/download/gtaskillc-1.0.1.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void liveAndMineAskForLoginWhenLoggedOutAndTheLoginLeadsToTheTab() {
        startPastSplash();
        ((RadioButton) activity.findViewById(R.id.rb_index_mine)).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((RadioButton) activity.findViewById(R.id.rb_index_live)).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_index_home)).isChecked());
        assertFalse(activity.isCoursePriceShown());

        logIn();
        EventBus.getDefault().post(new LoginSuccessMessage());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_index_live)).isChecked());
        // the current site's info (site list, then site 1) turns the course prices on; the site
        // list's refresh makes the current Live tab's page anew, and it shows
        Wait.until(activity::isCoursePriceShown);
        assertEquals(1, added(LiveFragment.class, false));
        assertEquals(1, added(LiveFragment.class, true));

        ((RadioButton) activity.findViewById(R.id.rb_index_mine)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, added(MineFragment.class, true));

        // a refresh drops the live page; the next visit shows one new page, not a second one
        EventBus.getDefault().post(new MainInfoMessage(1017));
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) activity.findViewById(R.id.rb_index_live)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, added(LiveFragment.class, false));

        // after a log out, a login that no tab asked for leaves the user on the current tab
        EventBus.getDefault().post(new MainInfoMessage(1007));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_index_home)).isChecked());
        logIn();
        EventBus.getDefault().post(new LoginSuccessMessage());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_index_home)).isChecked());
    }

    /** how many fragments of the type the screen holds (only the visible ones, if asked) */
    private int added(Class<? extends Fragment> type, boolean visibleOnly) {
        int n = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            n += type.isInstance(f) && (f.isVisible() || !visibleOnly) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void doubleBackExits() {
        startPastSplash();
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private int count(int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void everySectionShowsTheServersDataAndOpensItsPages() {
        logIn();
        TicUserInfoEntity user = new TicUserInfoEntity();
        user.setSiteId("site01");
        user.setSiteName("示例职业技术学院站点");
        CacheStore.getInstance().put(user);
        CacheStore.getInstance().putInt("show_price", 1);
        ContextHolder.setLogin(true);
        startPastSplash();

        Banner banner = activity.findViewById(R.id.home_banner);
        Wait.until(() -> count(R.id.recyclerView) == 3 && count(R.id.home_rv_mine) == 2
                && count(R.id.home_rv_good) == 4 && count(R.id.home_rv_recommend) == 2 && banner.getRealCount() == 1);
        // the site's banner opens its page
        RecyclerView bannerPages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        Wait.until(() -> bannerPages.getChildCount() > 0);
        bannerPages.getChildAt(0).performClick();
        Intent bannerPage = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), bannerPage.getComponent().getClassName());
        assertEquals("https://www.learning-portal.example/portal/app/#/enroll?site=site01", bannerPage.getStringExtra("url"));
        // a paid selected course shows its discounted price (cents)
        RecyclerView good = activity.findViewById(R.id.home_rv_good);
        assertEquals("￥88", ((TextView) good.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvSaleType)).getText().toString());
        assertEquals("示例职业技术学院站点", text(R.id.iv_title));
        assertTrue(shown(R.id.layout_mine_news) && shown(R.id.layout_mine_course));
        assertEquals("精品课程", text(R.id.tv_good_course));
        assertEquals("专业推荐", text(R.id.tv_recommend_course));
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.home_tab)).getTabCount());

        // "换一批" shows the next page of selected courses
        activity.findViewById(R.id.r_good_more).performClick();
        Wait.until(() -> count(R.id.home_rv_good) == 2);

        // the second major's recommended courses
        ((TabLayout) activity.findViewById(R.id.home_tab)).getTabAt(1).select();
        Wait.until(() -> count(R.id.home_rv_recommend) == 1);

        RecyclerView news = activity.findViewById(R.id.recyclerView);
        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("#/newsDetail?id=1"));
        activity.findViewById(R.id.t_news_more).performClick();
        assertEquals(NewsListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServerErrorLeavesTheTabUsableAndARefreshFillsIt() {
        System.setProperty(BaseApiManager.BASE_URL_PROPERTY, "http://127.0.0.1:9/");
        startPastSplash();
        Wait.until(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!shown(R.id.recyclerView) && !shown(R.id.home_rv_good) && !shown(R.id.home_fl_tab) && !shown(R.id.layout_mine_course));
        assertEquals("GTA Skill", text(R.id.iv_title));

        TestServer.start();
        EventBus.getDefault().post(new MainInfoMessage(1019));
        Wait.until(() -> count(R.id.recyclerView) == 3 && count(R.id.home_rv_good) == 4);
    }
}
