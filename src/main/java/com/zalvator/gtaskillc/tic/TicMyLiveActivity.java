/*
 * Hosts the "my live" screen: a sliding tab strip over a ViewPager with one LiveListFragment per
 * title in a string array. The user must be checked with the server before the pager can be built.
 * initPresenter sends profile fields from the cached TicUserInfoEntity through
 * TicCheckUserPresenter. showCheckUser then caches the returned TicCheckUserBean and calls
 * setupViewPager, whose fragments need that bean's user id and tenant id. onResume skips its first
 * call. On later resumes it retries the check or the pager setup if the pager is not built yet,
 * then reloads the current page.
 */
package com.zalvator.gtaskillc.tic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalvator.gtaskillc.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.tic.live.CheckUserView;
import com.zalvator.gtaskillc.tic.bean.TicCheckUserBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.tic.presenter.TicCheckUserPresenter;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的直播
 */

public class TicMyLiveActivity extends BaseMvpActivity<TicCheckUserPresenter>
        implements CheckUserView, View.OnClickListener {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private String[] tabTitles;
    private TicCheckUserBean checkUser;
    private List<LiveListFragment> listFragments;
    /**
     * Set at the start of setupViewPager so that later resumes do not build the pager a second
     * time.
     */
    private boolean pagerInitialized = false;
    private ImageView createButton;
    private TicUserInfoEntity userInfo;
    /**
     * Index of the selected page. It starts at 0 and changes only in onPageSelected.
     */
    private int currentPage;
    private String userId;
    /**
     * The first onResume only clears this flag and returns. The retry and reload steps in onResume
     * therefore run only on later resumes, for example after returning from TicLiveCreateActivity.
     */
    private boolean firstResumePending=true;
    private ImageView backButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tic_my_live;
    }

    @Override
    protected void initView() {
        super.initView();
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_my_live);
        createButton = findViewById(R.id.iv_create_live);
        backButton = findViewById(R.id.iv_back_my_live);
        initPresenter();
    }

    /**
     * ViewPager & Fragment 初始化
     */
    private void setupViewPager() { // 启动Fragment
        pagerInitialized = true;
        tabTitles = getResources().getStringArray(R.array.tic_live_home_main_tabs);
        listFragments = new ArrayList<>();
        for (String tabTitle : tabTitles) {
            // One fragment is created per tab title, each given the checked user's id and tenant
            // id. checkUser must therefore be non-null here.
            listFragments.add(LiveListFragment.newInstance(tabTitle, checkUser.getUserId(), checkUser.getTenantId()));
        }


        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return listFragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching to a different page reloads that page. Landing on the page that is
                // already current does not reload it.
                if (currentPage != position) { // 切换Tab
                    listFragments.get(position).loadData(true);
                    currentPage = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page 0 matches currentPage's starting value, so no reload is triggered for the first
        // page.
        viewPager.setCurrentItem(0);
        // Keeps up to four pages on each side of the current one alive, so page fragments are kept
        // rather than rebuilt while swiping.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
    }


    @Override
    public void onCheckUserError(ApiError error) {
        // The server's message is shown when there is one. An empty message falls back to the
        // generic network error text.
        if (!TextUtils.isEmpty(error.message)) {
            ToastUtil.show(this, error.message);
        } else {
            Toast.makeText(this, R.string.network_error_info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showCheckUser(TicCheckUserBean checkUserBean) {
        checkUser = checkUserBean;
        // Cached so other screens can read it. TicLiveFinishActivity reads this same bean from
        // CacheStore for the host's name and avatar.
        CacheStore.getInstance().put(checkUser);
        setupViewPager(); // 初始化模块 ViewPager,Fragment
    }

    @Override
    protected void initListener() {
        super.initListener();
        userInfo = CacheStore.getInstance().get(TicUserInfoEntity.class);
        LoginBean loginBean = CacheStore.getInstance().get(LoginBean.class);
        if (loginBean != null && loginBean.getData() != null) {
            userId = loginBean.getData().getUserId();
        } else {
            // With no login data, an empty user id is sent with the check.
            userId = "";
        }
    }

    @Override
    protected TicCheckUserPresenter createPresenter() {
        return new TicCheckUserPresenter();
    }

    private void initPresenter() {
        String loginName, mobile, nickName, photo, realName, sex, tenantId;
        int isLivePower;

        // Without cached user info, no check is sent and the pager stays unbuilt. A later onResume
        // calls this method again.
        if (userInfo == null) {
            Toast.makeText(this, R.string.txt_tiv_live_user_error, Toast.LENGTH_SHORT).show();
            return;
        }

        loginName = userInfo.getLoginName();
        isLivePower = userInfo.getIsLivePower();
        mobile = userInfo.getMobile();
        nickName = userInfo.getNickName();
        photo = userInfo.getPhoto();
        if (photo == null) {
            photo = "";
        }
        realName = userInfo.getRealName();
        sex = "";
        if (TextUtils.isEmpty(userInfo.getSex())) {
            sex = "";
        } else {
            // The stored sex code is remapped: "0" becomes "1" and "1" becomes "2". Any other
            // non-empty value is sent as "".
            if ("0".equals(userInfo.getSex())) {
                sex = "1";
            } else if ("1".equals(userInfo.getSex())) {
                sex = "2";
            }
        }
        tenantId = userInfo.getTenantId();
        if (TextUtils.isEmpty(tenantId)) {
            // An empty tenant id is sent as "0".
            tenantId = "0";
        }
        getPresenter().checkUser(loginName, isLivePower, mobile, nickName, photo, realName, sex, tenantId, userId);
    }


    @Override
    protected void initParams() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
    }

    @Override
    protected void initLoad() {
        createButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back_my_live:
                finish();
                break;
            case R.id.iv_create_live:
                startActivity(new Intent(this, TicLiveCreateActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResumePending){
            firstResumePending=false;
            return;
        }
        if (!pagerInitialized) {
            // If no check result has arrived yet, the check is sent again. If a result exists, the
            // pager is built from it.
            if(checkUser==null){
                initPresenter();

            }else {
                setupViewPager();
            }
        }

        // Page index 3 is never reloaded on resume; every other current page is. listFragments is
        // null until the pager is built, and that case is skipped.
        if (currentPage != 3) {
            if (listFragments != null && listFragments.get(currentPage) != null)
                listFragments.get(currentPage).loadData(true);
        }
    }
}
