/*
 * Builds the home screen: a banner carousel, a site news list, the user's own courses, a paged
 * list of featured courses and a tabbed list of recommended courses. initPresenter reads the
 * cached site, tenant and user ids, hides the sections and starts the presenter's loads. Each show
 * callback then makes its section visible and fills an adapter, while the failure callbacks
 * restore a fallback or roll back state. News is requested only after site info allows it,
 * recommended courses are requested per tab once the recommend response has built the tabs, and
 * the pull-to-refresh spinner is stopped only by the two recommend callbacks.
 */
package com.zalvator.gtaskillc.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.base.OnItemClickListener;
import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.gtaskillc.MainActivity;
import com.zalvator.gtaskillc.adapter.CourseAdapter;
import com.zalvator.gtaskillc.adapter.HomeBannerAdapter;
import com.zalvator.gtaskillc.adapter.HomeGoodAdapter;
import com.zalvator.gtaskillc.adapter.HomeMineCourseAdapter;
import com.zalvator.gtaskillc.adapter.HomeNewsAdapter;
import com.zalvator.gtaskillc.bean.CourseBean;
import com.zalvator.gtaskillc.bean.CourseRequestBean;
import com.zalvator.gtaskillc.bean.GzjgSiteInfoBean;
import com.zalvator.gtaskillc.bean.HomeBannerBean;
import com.zalvator.gtaskillc.bean.HomeGoodBean;
import com.zalvator.gtaskillc.bean.HomeMyCourseBean;
import com.zalvator.gtaskillc.bean.HomeRecommendBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.bean.NewsListBean;
import com.zalvator.gtaskillc.bean.NewsRequestBean;
import com.zalvator.gtaskillc.contract.HomeView;
import com.zalvator.gtaskillc.presenter.HomePresenter;
import com.zalvator.gtaskillc.mycourses.MyCourseActivity;
import com.zalvator.gtaskillc.news.NewsListActivity;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.util.LogUtils;
import com.zalvator.gtaskillc.util.SettingsUtil;
import com.zalvator.gtaskillc.webview.WebViewActivity;
import com.zalvator.gtaskillc.widget.HomeBannerIndicator;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvator.gtaskillc.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeView {

    @BindView(R.id.iv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_good_course)
    TextView mTvGoodCourse;
    @BindView(R.id.layout_mine_course)
    LinearLayout mLayoutMineCourse;
    @BindView(R.id.layout_mine_news)
    LinearLayout mLayoutMineNews;
    @BindView(R.id.home_banner)
    Banner mBanner;
    @BindView(R.id.home_tab)
    TabLayout mTab;
    @BindView(R.id.home_fl_tab)
    FrameLayout mTabLayout;
    @BindView(R.id.r_good_more)
    LinearLayout mLGoodMore;
    @BindView(R.id.home_tv_recommend_more)
    RelativeLayout mTvRecommendMore;
    @BindView(R.id.home_rv_good)
    RecyclerView mRvGood;
    @BindView(R.id.home_rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.tv_recommend_course)
    TextView mTvRecommendCourse;
    @BindView(R.id.home_rv_mine)
    RecyclerView mRvMine;
    @BindView(R.id.recyclerView)
    RecyclerView mRvNews;
    @BindView(R.id.status_view)
    View mStatusView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.t_news_more)
    LinearLayout mNewsMore;
    @BindView(R.id.tv_my_more)
    TextView mTvMyMore;
    @BindView(R.id.tab_mask)
    View mTabMask;
    @BindView(R.id.nestScrollView)
    NestedScrollView mNestedScrollView;
    /**
     * Created on the first non-empty recommend response and reused afterwards; showHomeCourses
     * needs it to exist.
     */
    private CourseAdapter recommendAdapter;
    private String tenantId;
    /**
     * Tab positions index into this list, and it is replaced before the tabs are rebuilt.
     */
    private List<HomeRecommendBean.MajorBean> majorList;
    private HomeGoodAdapter goodCourseAdapter;
    /**
     * Current featured-course page, starting at 1. showGoods sets it to 0 after the last page, so
     * the next More click asks for page 1 again.
     */
    private int goodPage = 1;
    private int pageSize = 4;
    private String siteId;
    private String userId;
    /**
     * Holds one empty HomeBannerBean, which is shown whenever banner loading fails or returns
     * nothing.
     */
    private ArrayList<HomeBannerBean> bannerList;
    private HomeMineCourseAdapter mineCourseAdapter;
    /**
     * Refreshed from MainActivity.initPresenter() on each course click and appended to the course
     * URL.
     */
    private int gzFlag;
    private String deviceId;
    private HomeNewsAdapter newsAdapter;
    private NewsRequestBean newsRequest;
    /**
     * Set after a my-course item opens its web page; onResume then reloads my courses once.
     */
    private boolean mineCourseRefreshPending = false;
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void onBannerFailed(ApiError error) {
        // Falls back to the single empty banner item built in initData.
        if (mBanner != null) {
            mBanner.setDatas(bannerList);
        }
    }

    @Override
    public void onNewsFailed(ApiError error) {
        // Shows the error text, then empties the news list if showNews has already built an
        // adapter.
        Toast.makeText(mContext,error.message,Toast.LENGTH_SHORT).show();
        if (newsAdapter != null) {
            newsAdapter.setData(new ArrayList<>());
        }
    }

    @Override
    public void onMyCourseFailed(ApiError error) {

    }

    @Override
    public void onHomeFailed(ApiError error) {
    }

    @Override
    public void onRecommendFailed(ApiError error) {
        // Stops the pull-to-refresh spinner; showRecommend is the only other place that stops it.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGoodFailed(ApiError error) {
        // Undoes the increment made by the More click, so the same page is requested next time;
        // for example, a failed request for page 3 leaves goodPage at 2, and the clamp keeps it
        // from going below 0.
        goodPage--;
        if (goodPage < 0) {
            goodPage = 0;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the fragment's own teardown.
        if (mBanner != null) {
            mBanner.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The pending flag is cleared only when the user is logged in, so a logged-out return
        // keeps it for a later resume.
        if(ContextHolder.isLoggedIn()&&mineCourseRefreshPending){
            getPresenter().loadMyCourses(siteId, userId);
            mineCourseRefreshPending = false;
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay runs between onStart and onStop.
        if (mBanner != null) {
            mBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            mBanner.stop();
        }
    }

    @Override
    protected void initData() {
        //处理顶部消息栏
        ImmersionBar.with(this)
                .statusBarView(mStatusView)
                .statusBarDarkFont(true)
                .init();
        // banner
        bannerList = new ArrayList<>();
        // Seeds the banner with one empty item so it has data before the first response arrives;
        // the same list is reused as the fallback.
        bannerList.add(new HomeBannerBean());
        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(bannerList);
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(bannerAdapter)
                .setIndicator(new HomeBannerIndicator(mContext))
                .start();
        // the banner hands its listener to the adapter it has, so it is set after setAdapter
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Only items that carry a non-empty skip URL open a page.
                if (data instanceof HomeBannerBean) {
                    HomeBannerBean bean = (HomeBannerBean) data;
                    LogUtils.log("点击了banner" + bean.getBannerName());
                    if (!TextUtils.isEmpty(bean.getSkipUrl())) {
                        String url = (String) bean.getSkipUrl();
                        boolean flag = false;
                        // The last argument tells the web view whether the URL already carries a
                        // query string; for example, a URL containing ?id=1 passes true.
                        if (url.contains("?")) {
                            flag = true;
                        } else {
                            flag = false;
                        }
                        WebViewActivity.openWebViewActivity(mContext, url, true, flag);

                    }
                }
            }
        });

        // tab
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The mask is hidden only on the last tab: with three majors, position 2 hides it
                // and positions 0 and 1 show it. Every selection then loads that major's courses.
                if (tab.getPosition() == majorList.size() - 1) {
                    mTabMask.setVisibility(View.GONE);
                } else {
                    mTabMask.setVisibility(View.VISIBLE);
                }
                loadRecommend(majorList.get(tab.getPosition()).getId(), tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // Starts the first round of loads once the banner, tabs and refresh colours are set up.
        initPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    public void initPresenter() {
        // The device id goes into every course URL built on item clicks.
        deviceId = SettingsUtil.getDeviceId(mContext);

        // Without cached site info, the tenant and site ids stay empty and the title shows the app
        // name.
        TicUserInfoEntity ticUserInfoEntity = CacheStore.getInstance().get(TicUserInfoEntity.class);
        if (ticUserInfoEntity != null) {
            siteId = ticUserInfoEntity.getSiteId();
            String siteName = ticUserInfoEntity.getSiteName();
            if (!TextUtils.isEmpty(siteName)) {
                mTvTitle.setText(siteName);
            }
            tenantId = ticUserInfoEntity.getTenantId();

        } else {
            tenantId = "";
            siteId = "";
            mTvTitle.setText(getResources().getString(R.string.app_name));
        }
        // Without cached login data, the user id is sent as an empty string.
        LoginBean loginBean = CacheStore.getInstance().get(LoginBean.class);
        if (loginBean != null && loginBean.getData() != null) {
            userId = loginBean.getData().getUserId();

        } else {
            userId = "";
        }
        // The course, recommend and news sections start hidden and are shown again only by their
        // own show callbacks, so a section whose request fails or returns nothing stays hidden
        // after a refresh.
        mTvGoodCourse.setVisibility(View.GONE);
        mRvGood.setVisibility(View.GONE);
        mLGoodMore.setVisibility(View.GONE);

        mTvRecommendMore.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
        mRvRecommend.setVisibility(View.GONE);
        mTvRecommendCourse.setVisibility(View.GONE);
        mRvMine.setVisibility(View.GONE);
        mLayoutMineCourse.setVisibility(View.GONE);
        mTabMask.setVisibility(View.VISIBLE);
        mLayoutMineNews.setVisibility(View.GONE);
        mRvNews.setVisibility(View.GONE);
        // With no site id, site info is requested with a fixed second argument instead; its answer
        // decides whether news is loaded.
        if(TextUtils.isEmpty(siteId)){
            getPresenter().loadSiteInfo("", "gjzx");
        }else{
            getPresenter().loadSiteInfo(siteId, "");
        }

        getPresenter().loadBanners(siteId, userId);
        //我的课程
        if (ContextHolder.isLoggedIn()) {
            getPresenter().loadMyCourses(siteId, userId);
        } else if (mineCourseAdapter != null) {
            mineCourseAdapter.setData(new ArrayList<>());
        }

        // 精品课程
        goodPage = 1;
        if (goodCourseAdapter != null) {
            goodCourseAdapter.setShowDiscountPrice(((MainActivity) mContext).isCoursePriceShown());
            goodCourseAdapter.setData(new ArrayList<>());
        }
        getPresenter().loadGoods(goodPage, pageSize, siteId, userId);

        // 推荐课程
        getPresenter().loadRecommend(siteId, userId);

    }

    /**
     * Inflated with a null parent, because the tab takes it as its custom view; the label is drawn
     * fake-bold.
     */
    private View createTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_info_tab_title, null);
        TextView tv = view.findViewById(R.id.tv_tab);
        tv.getPaint().setFakeBoldText(true);
        tv.setText(majorList.get(position).getName());
        return view;
    }

    @Override
    public void showNews(List<NewsListBean.NewsBean> content) {
            // Each non-null result builds a fresh adapter and click listener and attaches them; an
            // empty list still makes the section visible.
            if (content != null) {
                mRvNews.setVisibility(View.VISIBLE);
                mLayoutMineNews.setVisibility(View.VISIBLE);
                newsAdapter = new HomeNewsAdapter();
                newsAdapter.setBaseOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Reads the adapter's data at click time, so the position indexes the list
                        // currently shown.
                        List<NewsListBean.NewsBean> data = newsAdapter.getData();
                        if (data == null) {
                            return;
                        }
                        NewsListBean.NewsBean newsBean = data.get(position);
                        if (newsBean == null) {
                            return;
                        }
                        // The detail page address is built from the news id and opened in the
                        // in-app web view.
                        String url = "https://www.learning-portal.example/portal/app/#/newsDetail?id="
                                + newsBean.getId();
                        WebViewActivity.openWebViewActivity(mContext, url, true, true);
                    }
                });
                mRvNews.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
                mRvNews.setAdapter(newsAdapter);
                newsAdapter.setData(content);
            }
    }

    @Override
    public void showBanners(List<HomeBannerBean> content) {
        // content must not be null; an empty result falls back to the single empty banner item.
        if (content.size() > 0) {
            mBanner.setDatas(content);
        } else {
            mBanner.setDatas(bannerList);
        }
    }

    @Override
    protected void initData2() {
        super.initData2();
        // Built once, and showSiteInfo sends it with each news load, asking for page 1 with three
        // items of type 0.
        newsRequest = new NewsRequestBean();
        newsRequest.setPageNum(1);
        newsRequest.setPageSize(3);
        newsRequest.setType(0);
        newsRequest.setDataDictionaryDetailIds(new ArrayList<>());

    }

    @Override
    protected void initListener() {
        super.initListener();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initPresenter();
            }
        });
        // Posts a MainInfoMessage with code 1006 on the default EventBus instead of opening a
        // screen here.
        mTvRecommendMore.setOnClickListener(v -> EventBus.getDefault().post(new MainInfoMessage(1006)));
        mTvMyMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MyCourseActivity.class));
            }
        });
        mLGoodMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the next page; showGoods wraps goodPage to 0 after the last page, and
                // onGoodFailed steps it back on error.
                goodPage++;
                getPresenter().loadGoods(goodPage, pageSize, siteId, userId);
            }
        });
        mNewsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, NewsListActivity.class));
            }
        });
    }

    @Override
    public void showMyCourses(List<HomeMyCourseBean> content) {
        // As in showNews, every non-null result gets a new adapter and listener, here laid out as
        // a horizontal list.
        if (content != null) {
        mRvMine.setVisibility(View.VISIBLE);
        mLayoutMineCourse.setVisibility(View.VISIBLE);
            mineCourseAdapter = new HomeMineCourseAdapter();
            mineCourseAdapter.setBaseOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // gzFlag is refreshed from the host activity before the URL is built; if
                    // getActivity returns null, the previous value is used.
                    MainActivity systemService = (MainActivity) getActivity();
                    if (systemService != null) {
                        gzFlag = systemService.initPresenter();
                    }
                    List<HomeMyCourseBean> data = mineCourseAdapter.getData();
                    if (data == null) {
                        return;
                    }
                    HomeMyCourseBean homeMyCourseBean = data.get(position);
                    if (homeMyCourseBean == null) {
                        return;
                    }
                    String url = "https://www.learning-portal.example/portal/app/#/courseInfo?courseId="
                            + homeMyCourseBean.getCourseId() +
                            "&deviceId=" + deviceId +
                            "&gzFlag=" + gzFlag;
                    // Passes the course id as an extra argument and marks my courses as pending,
                    // so onResume reloads the list after the web page closes.
                    WebViewActivity.openWebViewActivity(mContext, url, true, true,homeMyCourseBean.getCourseId());
                    mineCourseRefreshPending = true;
                }
            });
            mRvMine.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
            mRvMine.setAdapter(mineCourseAdapter);
            mineCourseAdapter.setData(content);
        }
    }

    /**
     * Asks for the first four courses of one major with fixed sort and type values, and passes the
     * tab position along to the presenter.
     */
    private void loadRecommend(String majorId, int position) {
        CourseRequestBean requestBean = new CourseRequestBean();
        requestBean.setPageSize(4);
        requestBean.setPageNum(1);
        requestBean.setOrderbyType(2);
        requestBean.setCourseTypeId("7");
        // tenantId is sent only when it is non-empty and not "0"; for example, "0" is sent as an
        // empty string.
        if (!TextUtils.isEmpty(tenantId) && !"0".equals(tenantId)) {
            requestBean.setTenantId(tenantId);
        } else {
            requestBean.setTenantId("");
        }
        ArrayList<String> majorIds = new ArrayList<>();
        majorIds.add(majorId);
        requestBean.setMajorClassId(majorIds);
        getPresenter().loadCourse(requestBean, siteId, userId, position);
    }

    @Override
    public void showGoods(HomeGoodBean content) {
        if (content != null) {
            // When the current page is at or past the page count, goodPage wraps to 0. For
            // example, pages 3 with goodPage 3 gives 0, so the next More click asks for page 1.
            if (content.getPages() <= goodPage) {
                goodPage = 0;
            }
            // An empty course list leaves the section in whatever visibility it already has and
            // gives the adapter no new data.
            if (content.getCourseList() != null && content.getCourseList().size() > 0) {
                    mTvGoodCourse.setVisibility(View.VISIBLE);
                    mRvGood.setVisibility(View.VISIBLE);
                    mLGoodMore.setVisibility(View.VISIBLE);
                mTvGoodCourse.setText(content.getAliasName());

                // The adapter and its listener are created once and reused across pages and
                // refreshes.
                if (goodCourseAdapter == null) {
                    goodCourseAdapter = new HomeGoodAdapter();
                    goodCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            MainActivity systemService = (MainActivity) getActivity();
                            if (systemService != null) {
                                gzFlag = systemService.initPresenter();
                            }
                            List<HomeGoodBean.CourseListBean> data = goodCourseAdapter.getData();
                            if (data == null) {
                                return;
                            }
                            HomeGoodBean.CourseListBean courseListBean = data.get(position);
                            if (courseListBean == null) {
                                return;
                            }
                            String url = "https://www.learning-portal.example/portal/app/#/courseInfo?courseId="
                                    + courseListBean.getId() +
                                    "&deviceId=" + deviceId +
                                    "&gzFlag=" + gzFlag;
                            WebViewActivity.openWebViewActivity(mContext, url, true, true);
                        }
                    });
                    mRvGood.setLayoutManager(new LinearLayoutManager(mContext));
                    mRvGood.setAdapter(goodCourseAdapter);
                }
                // The price flag is read from the host on every result, which requires mContext to
                // be a MainActivity.
                goodCourseAdapter.setShowDiscountPrice(((MainActivity) mContext).isCoursePriceShown());
                goodCourseAdapter.setData(content.getCourseList());
            }
        }
    }

    @Override
    public void showRecommend(HomeRecommendBean content) {
        // Stops the pull-to-refresh spinner whatever the result.
        mSwipeRefreshLayout.setRefreshing(false);
        if (content != null) {
            if (content.getMajorIds() != null && content.getMajorIds().size() > 0) {
                    mTvRecommendMore.setVisibility(View.VISIBLE);
                    mTabLayout.setVisibility(View.VISIBLE);
                    mRvRecommend.setVisibility(View.VISIBLE);
                    mTvRecommendCourse.setVisibility(View.VISIBLE);
                mTvRecommendCourse.setText(content.getAliasName());

                // The adapter is built before the tabs, so it exists when the first tab's courses
                // arrive in showHomeCourses.
                if (recommendAdapter == null) {
                    mRvRecommend.setLayoutManager(new LinearLayoutManager(getContext()));

                    recommendAdapter = new CourseAdapter();
                    recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            MainActivity systemService = (MainActivity) getActivity();
                            if (systemService != null) {
                                gzFlag = systemService.initPresenter();
                            }
                            List<CourseBean.ContentBean> data = recommendAdapter.getData();
                            if (data == null) {
                                return;
                            }
                            CourseBean.ContentBean contentBean = data.get(position);
                            if (contentBean == null) {
                                return;
                            }
                            String url = "https://www.learning-portal.example/portal/app/#/courseInfo?courseId="
                                    + contentBean.getId() +
                                    "&deviceId=" + deviceId +
                                    "&gzFlag=" + gzFlag;
                            WebViewActivity.openWebViewActivity(mContext, url, true, true);
                        }
                    });
                    mRvRecommend.setAdapter(recommendAdapter);
                }
                // majorList is replaced before tabs are added because adding the first tab to the
                // emptied TabLayout selects it, which runs onTabSelected and reads majorList.
                majorList = content.getMajorIds();
                mTab.removeAllTabs();
                for (int i = 0; i < majorList.size(); i++) {
                    mTab.addTab(mTab.newTab().setText(majorList.get(i).getName()));
                    TabLayout.Tab tab = mTab.getTabAt(i);
                    if (tab != null) {
                        // The custom view replaces the default tab text with the bold label from
                        // createTabView.
                        tab.setCustomView(createTabView(i));
                    }
                }
            }
        }
    }

    @Override
    public void showHomeCourses(List<CourseBean.ContentBean> content) {
        // Requires recommendAdapter from showRecommend and a MainActivity host for the price flag.
        recommendAdapter.setShowPrice(((MainActivity) mContext).isCoursePriceShown());
        recommendAdapter.setData(content);
    }

    @Override
    public void onSiteFailed(ApiError error) {

    }

    @Override
    public void showSiteInfo(GzjgSiteInfoBean bean) {
        // News is loaded only when the site reports its news flag as 1; otherwise the news section
        // stays hidden.
        if( bean != null && 1 == bean.getIsShowSiteNews()){
            getPresenter().loadNews(siteId, userId,newsRequest);
        }
    }
}
