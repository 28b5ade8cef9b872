package com.zalvator.gtaskillc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.MainActivity;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.news.NewsListActivity;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.webview.WebViewActivity;
import com.zalvator.network.BaseApiManager;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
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

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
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
        // logged in on site01
        LoginBean login = new LoginBean();
        login.setToken(server.store().issueToken("1"));
        LoginBean.DataBean data = new LoginBean.DataBean();
        data.setGender("1");
        login.setData(data);
        CacheStore.getInstance().put(login);
        TicUserInfoEntity user = new TicUserInfoEntity();
        user.setSiteId("site01");
        user.setSiteName("示例职业技术学院站点");
        CacheStore.getInstance().put(user);
        ContextHolder.setLogin(true);
        start();

        Banner banner = activity.findViewById(R.id.home_banner);
        Wait.until(() -> count(R.id.recyclerView) == 3 && count(R.id.home_rv_mine) == 2
                && count(R.id.home_rv_good) == 4 && count(R.id.home_rv_recommend) == 2 && banner.getRealCount() == 1);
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
        start();
        Wait.until(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!shown(R.id.recyclerView) && !shown(R.id.home_rv_good) && !shown(R.id.home_fl_tab) && !shown(R.id.layout_mine_course));
        assertEquals("GTA Skill", text(R.id.iv_title));

        TestServer.start();
        EventBus.getDefault().post(new MainInfoMessage(1019));
        Wait.until(() -> count(R.id.recyclerView) == 3 && count(R.id.home_rv_good) == 4);
    }
}
