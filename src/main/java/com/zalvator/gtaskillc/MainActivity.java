/*
 * Hosts the bottom-tab main screen. A RadioGroup picks one of four tab fragments; each is created
 * on first use, added to one container and shown while the others are hidden. A splash fragment
 * sits in a separate container, and when it posts a finished message the screen checks for an app
 * update and asks for storage permission. EventBus messages drive the rest: numeric
 * MainInfoMessage codes show or hide the tab bar, dim its background, switch tabs or log out, and
 * a login message rebuilds the network config and closes the login screens. The presenter's
 * site-list and site-info callbacks store flags in CacheStore and reload the tab fragments.
 */
package com.zalvator.gtaskillc;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zalvator.baselibrary.util.ActivityStackManager;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.baselibrary.dialog.ADialogs;
import com.zalvator.baselibrary.dialog.ADialogsConvertListener;
import com.zalvator.baselibrary.dialog.DialogHolder;
import com.zalvator.baselibrary.dialog.Dialogs;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.gtaskillc.api.AppNetworkConfig;
import com.zalvator.gtaskillc.bean.AppVersionBean;
import com.zalvator.gtaskillc.bean.ChangeSiteBean;
import com.zalvator.gtaskillc.bean.DownProgressMessage;
import com.zalvator.gtaskillc.bean.GzjgSiteInfoBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.LoginSuccessMessage;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.bean.SplashFinishMessage;
import com.zalvator.gtaskillc.contract.SettingsView;
import com.zalvator.gtaskillc.fragment.CourseFragment;
import com.zalvator.gtaskillc.fragment.HomeFragment;
import com.zalvator.gtaskillc.fragment.LiveFragment;
import com.zalvator.gtaskillc.fragment.SplashFragment;
import com.zalvator.gtaskillc.login.AccountLoginActivity;
import com.zalvator.gtaskillc.login.CheckPhoneCodeActivity;
import com.zalvator.gtaskillc.login.EditPasswordActivity;
import com.zalvator.gtaskillc.login.ForgetPasswordActivity;
import com.zalvator.gtaskillc.login.LoginActivity;
import com.zalvator.gtaskillc.login.PhoneBindActivity;
import com.zalvator.gtaskillc.login.RegisterActivity;
import com.zalvator.gtaskillc.mine.MineFragment;
import com.zalvator.gtaskillc.presenter.AppVersionPresenter;
import com.zalvator.gtaskillc.service.ApkDownloadService;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.util.LogUtils;
import com.zalvator.gtaskillc.util.PermissionHelper;
import com.zalvator.gtaskillc.webview.TOCWebviewActivity;
import com.zalvator.gtaskillc.webview.WebViewActivity;
import com.zalvator.network.event.EventPoster;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用的首页
 */
public class MainActivity extends BaseMvpActivity<AppVersionPresenter> implements SettingsView {
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Tab fragments are created lazily by the show methods and restored in initData after
     * recreation. refreshFragments sets the live one back to null.
     */
    private HomeFragment homeFragment;
    private LiveFragment liveFragment;
    private CourseFragment courseFragment;
    private MineFragment mineFragment;
    @BindView(R.id.fl_container)
    FrameLayout mContainer;
    @BindView(R.id.rb_index_home)
    RadioButton mRbIndexHome;
    @BindView(R.id.rb_index_live)
    RadioButton mRbIndexLive;
    @BindView(R.id.rb_index_course)
    RadioButton mRbIndexCourse;
    @BindView(R.id.rb_index_mine)
    RadioButton mRbIndexMine;
    @BindView(R.id.fl_index_bg)
    FrameLayout mIndexBg;
    @BindView(R.id.rg_main_index)
    RadioGroup mRgMainIndex;
    //判断当前是否已经显示了底部索引栏
    private boolean isIndexShown;
    /**
     * Set by showSplashFragment; onBackPressed asks it first whether a back press may go on.
     */
    private SplashFragment splashFragment;
    /**
     * Time of the last back press that showed the exit toast. It is 0 at start, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime;

    // 待加载的索引值
    private int pendingTabIndex = -1;
    // 当前所在索引
    private int currentTabIndex = 0;
    // 底部菜单按钮
    private ArrayList<RadioButton> tabButtons = new ArrayList<>();
    /**
     * Height of fl_container from its first layout pass, captured in initLoad; showIndexBar gives
     * the container this height again. It stays 0 until that pass runs.
     */
    private int containerHeight = 0;

    /**
     * Creates the home fragment on first use, adds it if not yet attached, hides every other
     * tracked fragment and sets dark status-bar text. The live and course tabs follow the same
     * steps; the mine tab sets light text instead.
     */
    private void showHomeTab() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        addFragment(homeFragment);
        hideOtherFragments(homeFragment);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    private void showLiveTab() {
        if (liveFragment == null) {
            liveFragment = new LiveFragment();
        }
        addFragment(liveFragment);
        hideOtherFragments(liveFragment);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    private void showMineTab() {
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        addFragment(mineFragment);
        hideOtherFragments(mineFragment);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }


    // 前景遮罩完全透明
    private void clearIndexBgMask() {
        if (mIndexBg.getForeground() != null)
            mIndexBg.getForeground().setAlpha(0);
    }

    // 前景遮罩半透明
    private void dimIndexBg() {
        // 153 out of 255 is an alpha of 60 percent.
        if (mIndexBg.getForeground() != null)
            mIndexBg.getForeground().setAlpha(153);
    }

    // 设置启动动画fragment
    private void showSplashFragment() {
        // Looks the splash up by tag so an instance the fragment manager restored is reused rather
        // than a second one being stacked. A found instance that is not added is removed and
        // replaced by a new one. It goes into R.id.mview and never enters fragmentList, so tab
        // switches do not hide it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        splashFragment = (SplashFragment) getSupportFragmentManager().findFragmentByTag(SplashFragment.class.getSimpleName());
        if (splashFragment != null) {
            if (splashFragment.isAdded()) {
                transaction.show(splashFragment).commitAllowingStateLoss();
            } else {
                transaction.remove(splashFragment);
                splashFragment = SplashFragment.newInstance();
                transaction.add(R.id.mview, splashFragment, SplashFragment.class.getSimpleName()).commitAllowingStateLoss();
            }
        } else {
            splashFragment = SplashFragment.newInstance();
            transaction.add(R.id.mview, splashFragment, SplashFragment.class.getSimpleName()).commitAllowingStateLoss();
        }

    }

    /**
     * Returns early while the bar is already shown. Otherwise it makes the tab bar visible again
     * and gives the container the height measured in initLoad, so the container ends above the
     * bar. hideIndexBar reverses these steps.
     */
    private void showIndexBar() {
        if (isIndexShown) {
            return;
        }
        mRgMainIndex.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight);
        mContainer.setLayoutParams(layoutParams);
        isIndexShown = true;
    }


    // 检查读写权限
    private void checkPermission() {
        // Both callbacks are empty, so whether the request is granted or denied changes nothing on
        // this screen.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionHelper.getInstance().requestPermissions(this, perms, getResources().getString(R.string.permission_description_2), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        });
    }

    private void checkAppVersion() {
        // Sends the fixed package type and version string to the presenter, which answers through
        // showVersion or onVersionFailed.
        String name = APK_TYPE;
        String nName = "1.0.0_0711_release";

        getPresenter().checkAppVersion(name, nName);
    }

    /**
     * Example: the first press at 10000 ms compares against the stored time of 0, shows the toast
     * and stores 10000. A second press at 11500 gives a diff of 1500, which is under 2000, so the
     * default back handling runs. A second press at 13000 gives 3000, so the toast shows again.
     */
    private void exitOnDoubleBack() {
        // 两次返回间隔小于2秒则退出
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastBackPressTime;
        if (diff < 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * Acts only while the live tab is the visible fragment. On any other tab the bar stays, so
     * landscape rotation or message 1001 there has no effect. Otherwise it hides the bar and lets
     * the container fill the whole parent.
     */
    private void hideIndexBar() {
        if (!isLiveFragmentVisible()) {
            return;
        }
        mRgMainIndex.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContainer.setLayoutParams(layoutParams);
        isIndexShown = false;
    }


    /**
     * Walks fragments in the fragment manager's order and decides on the first visible one. If the
     * splash or another fragment comes first and is visible, the result is false even while the
     * live tab shows.
     */
    private boolean isLiveFragmentVisible() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                // 第一个可见的 Fragment 是否为 LiveFragment
                return fragment instanceof LiveFragment;
            }
        }
        return false;
    }

    /**
     * The site-list answer comes back in showSiteChange, which loads site info for the current
     * site; showSiteDetail then sets the price flag again. Until that happens, isCoursePriceShown
     * returns false.
     */
    private void resetPresenterState() {
        // Sets the price flag back to 0 (the original logic) until site info loads again, and
        // drops the presenter's subscriptions, then asks for the site list again.
        coursePriceFlag = 0;
        getPresenter().unsubscribe();
        getPresenter().loadSiteChange();
    }


    /**
     * Reloads each tab fragment that exists: home and mine rebuild their presenters, course
     * requests its list again, and live is thrown away. Tabs never opened are still null and are
     * skipped.
     */
    private void refreshFragments() {
        if (homeFragment != null)
            homeFragment.initPresenter();
        if (courseFragment != null)
            courseFragment.requestCourses(true);
        if (liveFragment != null) {
            // the live page is made again (now, when it is the current tab; else on the next
            // visit), so the old one leaves the container
            getSupportFragmentManager().beginTransaction().remove(liveFragment).commitAllowingStateLoss();
            // Dropping it from fragmentList stops hideOtherFragments from hiding a removed
            // fragment. Setting the field to null makes showLiveTab build a new one.
            fragmentList.remove(liveFragment);
            liveFragment = null;
            if (currentTabIndex == 1) showLiveTab();
        }
        if (mineFragment != null)
            mineFragment.initPresenter();
    }

    /**
     * Every tab fragment that hideOtherFragments may hide. addFragment fills it, and so does
     * addToFragmentList after recreation.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    /**
     * Adds only when the fragment is not attached yet, so a tab visited again is neither added
     * twice nor listed twice. commitAllowingStateLoss lets the call run even after state has been
     * saved, but such a change is not kept if the activity is later restored.
     */
    private void addFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment)
                    .commitAllowingStateLoss();
            fragmentList.add(fragment);
        }
    }

    /**
     * Unlike the live and mine tabs, the tab listener runs no login check for this tab.
     */
    private void showCourseTab() {
        if (courseFragment == null) {
            courseFragment = new CourseFragment();
        }
        addFragment(courseFragment);
        hideOtherFragments(courseFragment);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 判断登录，未登录时跳转登录页
     *
     * @return 是否已登录
     */
    private boolean requireLoginForTab(int index) {
        // When logged out, it opens LoginActivity, keeps the requested index for loginOk and
        // checks the current tab's button again. That setChecked calls the tab listener with the
        // current tab, which returns at once because the index already matches, so the bar simply
        // reverts. Example: on home (0), tapping mine sets pendingTabIndex to 3, checks home again
        // and returns false.
        Boolean isLogin = ContextHolder.isLogin();
        if (!isLogin) {
            startActivity(new Intent(this, LoginActivity.class));
            //标记需要显示哪个fragment
            pendingTabIndex = index;
            //恢复当前标签状态
            tabButtons.get(currentTabIndex).setChecked(true);
        }
        return ContextHolder.isLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTab(MainInfoMessage mainInfoMessage) {
        // Any code not listed falls to default and is ignored.
        switch (mainInfoMessage.getMessage()) {
            case 1001:
                hideIndexBar();
                break;
            case 1002:
                showIndexBar();
                break;
            case 1003:
                clearIndexBgMask();
                break;
            case 1004:
                dimIndexBg();
                break;
            case 1006:
                mRbIndexCourse.setChecked(true);
                break;
            // Checking home first runs the tab listener, so home is shown before the login flag
            // and the cache are cleared. The network config is then rebuilt and every existing tab
            // reloaded.
            case 1007:
                //清除登录状态与缓存后回到首页
                mRbIndexHome.setChecked(true);
                ContextHolder.setLogin(false);
                CacheStore.getInstance().clear();
                EventPoster.init(new AppNetworkConfig(App.application));
                refreshFragments();
                break;
            case 1008:
                resetPresenterState();
                break;
            // Finishes every other activity on the stack so that this screen alone remains, then
            // goes back to home and reloads the tabs.
            case 1017:
                ActivityStackManager.getInstance().finishAllExcept(MainActivity.class);
                mRbIndexHome.setChecked(true);
                refreshFragments();
                break;
            case 1019:
                mRbIndexHome.setChecked(true);
                refreshFragments();
                break;
            default:
                break;
        }
    }

    /**
     * The splash covers the screen from the start while home is shown beneath it. currentTabIndex
     * already starts at 0 to match.
     */
    @Override
    protected void initView() {
        super.initView();
        //设置启动动画fragment
        showSplashFragment();
        clearIndexBgMask();
        showHomeTab();
    }


    /**
     * The login flag is set before anything that depends on it. The pending tab switch below calls
     * the tab listener, whose login check would otherwise open LoginActivity again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage message) {
        LogUtils.printWithTag(TAG, "loginOk message");

        ContextHolder.setLogin(true);

        EventPoster.init(new AppNetworkConfig(App.application));

        // Closes every login-flow screen that may still be on the stack.
        ActivityStackManager.getInstance().finishActivity(LoginActivity.class);
        ActivityStackManager.getInstance().finishActivity(AccountLoginActivity.class);
        ActivityStackManager.getInstance().finishActivity(RegisterActivity.class);
        ActivityStackManager.getInstance().finishActivity(ForgetPasswordActivity.class);
        ActivityStackManager.getInstance().finishActivity(PhoneBindActivity.class);
        ActivityStackManager.getInstance().finishActivity(CheckPhoneCodeActivity.class);

        Activity webview = ActivityStackManager.getInstance().getActivity(WebViewActivity.class);
        Activity tocWebview = ActivityStackManager.getInstance().getActivity(TOCWebviewActivity.class);

        // Only when neither web view screen is open: if the cached login reports a nonzero
        // password strength, any open EditPasswordActivity is closed and a single new one is
        // started.
        if (webview == null && tocWebview == null) {
            LoginBean loginBean = CacheStore.getInstance().getObject(LoginBean.class);
            if (loginBean != null && loginBean.getData() != null && loginBean.getData().getPasswordStrength() != 0) {
                ActivityStackManager.getInstance().finishActivity(EditPasswordActivity.class);
                ActivityStackManager.getInstance().startActivity(EditPasswordActivity.class);
            }
        }
        //跳转到对应页面
        if (pendingTabIndex != -1) {
            // Checking the remembered tab's button runs the listener, which now passes the login
            // check and shows that tab. The index is then set back to -1.
            tabButtons.get(pendingTabIndex).setChecked(true);
            pendingTabIndex = -1;
        }

        //重置状态，调用接口
        resetPresenterState();
    }

    /**
     * The order of tabButtons must match the indices the tab listener uses: 0 home, 1 live, 2
     * course, 3 mine. requireLoginForTab and loginOk look buttons up by those values. The EventBus
     * registration here is paired with the unregister call in onDestroy.
     */
    @Override
    protected void initListener() {
        super.initListener();
        tabButtons.add(mRbIndexHome);
        tabButtons.add(mRbIndexLive);
        tabButtons.add(mRbIndexCourse);
        tabButtons.add(mRbIndexMine);

        coursePriceFlag = CacheStore.getInstance().getInt("show_price", 0);
        EventBus.getDefault().register(this);
    }

    /**
     * Read from the cache in initListener, reset to 0 by resetPresenterState and replaced in
     * showSiteDetail; isCoursePriceShown reads it.
     */
    private int coursePriceFlag;
//		0:原逻辑；1：显示价格相关逻辑；默认0

    @Override
    protected void initLoad() {
        super.initLoad();
        // Each case returns early when its tab is already current, which absorbs the repeat
        // callbacks that the class's own setChecked calls cause. currentTabIndex changes only
        // after the tab is shown. The live and mine cases also stop when the login check fails.
        mRgMainIndex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_index_home:
                        if (currentTabIndex == 0) {
                            return;
                        }
                        showHomeTab();
                        currentTabIndex = 0;
                        break;
                    case R.id.rb_index_live:
                        if (currentTabIndex == 1) {
                            return;
                        }
                        if (!requireLoginForTab(1)) {
                            return;
                        }
                        showLiveTab();
                        currentTabIndex = 1;
                        break;
                    case R.id.rb_index_course:
                        if (currentTabIndex == 2) {
                            return;
                        }
                        showCourseTab();
                        currentTabIndex = 2;
                        break;

                    case R.id.rb_index_mine:
                        if (currentTabIndex == 3) {
                            return;
                        }
                        if (!requireLoginForTab(3)) {
                            return;
                        }
                        showMineTab();
                        currentTabIndex = 3;
                        break;
                    default:
                        return;
                }
            }
        });


        // The listener removes itself on its first call, so the height is taken once, from the
        // first layout.
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 在OnGlobalLayoutListener中处理布局完成后的逻辑
                containerHeight = mContainer.getHeight(); // 当前mainContainer的高度
            }
        });


    }

    @Override
    protected void initParams() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }


    @Override
    public void onBackPressed() {
        // A true result from handleBackPressed lets the press go on. The splash passes it to the
        // live tab, and when live is absent or also returns true, the double-press exit runs. A
        // false result from the splash gives the default back handling, while a false result from
        // live consumes the press.
        if (splashFragment != null) {
            if (splashFragment.handleBackPressed()) {
                // 启动页不处理返回，交给liveFragment判断是否退出
                if (liveFragment == null || liveFragment.handleBackPressed()) {
                    exitOnDoubleBack();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            if (liveFragment == null) {
                //如果liveFragment是空的
                exitOnDoubleBack();
                return;
            } else {
                // liveFragment 最优先处理
                if (liveFragment.handleBackPressed()) {
                    exitOnDoubleBack();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Portrait always brings the bar back. Landscape hides it only when the live tab is
        // visible, because of the check in hideIndexBar.
        super.onConfigurationChanged(newConfig);
        // 判断当前屏幕方向
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showIndexBar();
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideIndexBar();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that it is in place before any view is
        // inflated.
        setTheme(R.style.MainActivityTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener, so events stop reaching this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        PermissionHelper.getInstance().release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //底部菜单导航
        if (homeFragment != null) {
            // These keys must match the ones initData reads back. Only fragments that were created
            // are saved.
            getSupportFragmentManager().putFragment(outState, "home_fragment_key", homeFragment);
        }
        if (liveFragment != null) {
            getSupportFragmentManager().putFragment(outState, "live_fragment_key", liveFragment);
        }
        if (courseFragment != null) {
            getSupportFragmentManager().putFragment(outState, "course_fragment_key", courseFragment);
        }
        if (mineFragment != null) {
            getSupportFragmentManager().putFragment(outState, "mine_fragment_key", mineFragment);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Returns the cached gzjg_flag that showSiteDetail stores, or 0 when nothing is stored.
     */
    public int initPresenter() {
        return CacheStore.getInstance().getInt("gzjg_flag", 0);
    }

    @Override
    protected AppVersionPresenter createPresenter() {
        return new AppVersionPresenter();
    }

    /**
     * True only when the flag is exactly 1; 0 or any other value gives false.
     */
    public boolean isCoursePriceShown() {
        return 1 == coursePriceFlag;
    }


    /**
     * Skips null, because a tab that was never opened before recreation has no saved entry.
     */
    private void addToFragmentList(Fragment fragment) {
        if (fragment != null) {
            fragmentList.add(fragment);
        }
    }

    //隐藏其他的fragment
    private void hideOtherFragments(Fragment showFragment) {
        // Commits one hide transaction for each other fragment and then one show, all allowing
        // state loss. A fragment that addFragment has just added is already in the list, and the
        // identity check skips it.
        for (Fragment fragment : fragmentList) {
            if (fragment != showFragment) {
                // 隐藏其他 Fragment
                getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }
        // 显示需要显示的 Fragment
        getSupportFragmentManager().beginTransaction().show(showFragment).commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashFragmentFinish(SplashFinishMessage splashFinishMessage) {
        // Starts the update check and the permission request only after the splash reports it has
        // finished. A null message or a false flag does nothing.
        if (splashFinishMessage != null && splashFinishMessage.getFinish()) {
            checkAppVersion();
            checkPermission();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLoadingProgress(DownProgressMessage downProgressMessage) {
        // The dialog exists only after a forced update has started, so progress for an optional
        // update is dropped here.
        if (progressDialog != null)
            progressDialog.setProgress(downProgressMessage.getProgress());
    }

    // app 更新
    private String apkUrl;
    private String versionName;
    private String updateRemark;
    private ProgressDialog progressDialog;

    /**
     * Passes the URL and version name that showVersion stored to ApkDownloadService. From API 26
     * the service must be started with startForegroundService, and the service must then move
     * itself to the foreground. For a forced update, a horizontal progress dialog that cannot be
     * cancelled is also shown; an existing one is reused, and updateLoadingProgress feeds it.
     */
    private void startApkDownload(boolean isForce) {
        Intent intent = new Intent(this, ApkDownloadService.class);
        intent.putExtra("client_url", apkUrl);
        intent.putExtra("versionName", versionName);
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            startForegroundService(intent);
            LogUtils.print("startForegroundService");
        } else {
            startService(intent);
            LogUtils.print("startService");
        }
        ToastUtil.show(getApplicationContext(), "下载中...可在通知栏查看进度");

        // 开启进度条
        if (isForce) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置为水平进度条
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(this.getResources().getString(R.string.download_percent));
            progressDialog.show();
        }
    }

    /**
     * @param savedInstanceState 状态恢复
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // After recreation the fragment manager has already restored the tab fragments. Fetching
        // them by the onSaveInstanceState keys and putting them back in fragmentList points the
        // fields and the hide logic at those instances instead of new ones.
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, "home_fragment_key");
            liveFragment = (LiveFragment) getSupportFragmentManager().getFragment(savedInstanceState, "live_fragment_key");
            courseFragment = (CourseFragment) getSupportFragmentManager().getFragment(savedInstanceState, "course_fragment_key");
            mineFragment = (MineFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mine_fragment_key");

            addToFragmentList(homeFragment);
            addToFragmentList(liveFragment);
            addToFragmentList(courseFragment);
            addToFragmentList(mineFragment);
        }
    }

    private static final String APK_TYPE = "gjy_release_android";

    /**
     * 检查版本更新的业务逻辑
     *
     * @param appVersionBean
     */
    @Override
    public void showVersion(AppVersionBean appVersionBean) {
        // Policy 1 shows an optional dialog and policy 2 a forced one; any other policy, or an
        // empty download URL, shows nothing. The fields set here are read later by the dialog and
        // by startApkDownload.
        if (appVersionBean == null) {
            return;
        }
        apkUrl = appVersionBean.getFilePath();//下载链接
        appVersionBean.getFileName(); //文件名
        versionName = appVersionBean.getVersionDisplay(); //文件版本号
        appVersionBean.getFileSize(); //文件大小
        int updatePolicy = appVersionBean.getUpdatePolicy();//更新策略
        updateRemark = appVersionBean.getRemark();//更新说明

        // 展示弹出框
        if (updatePolicy == 1 && !TextUtils.isEmpty(apkUrl)) {
            // 不强制更新
            showUpdateDialog(false);
        } else if (updatePolicy == 2 && !TextUtils.isEmpty(apkUrl)) {
            // 强制更新
            showUpdateDialog(true);
        }
    }

    @Override
    public void onVersionFailed(ApiError apiError) {

    }

    /**
     * 展示更新弹出框
     *
     * @param isForce
     */
    private void showUpdateDialog(boolean isForce) {
        // An empty version name hides its line, an empty remark falls back to a default text, and
        // a forced update hides the cancel button. setOutCancel(false) keeps touches outside from
        // closing the dialog. Confirm dismisses the dialog and starts the download with the same
        // force flag.
        Dialogs.newInstance()
                .setLayoutRes(R.layout.dialog_version_update)
                .setConvertListener(new ADialogsConvertListener() {
                    @Override
                    protected void convert(DialogHolder holder, ADialogs dialog) {
                        // 版本名称
                        TextView tv_update_version = (TextView) holder.getView(R.id.tv_update_version);
                        // 更新内容
                        TextView tv_update_remark = (TextView) holder.getView(R.id.tv_update_remark);
                        //更新
                        TextView tv_update_confirm = (TextView) holder.getView(R.id.tv_upate_confirm);
                        //取消
                        TextView tv_update_cancel = (TextView) holder.getView(R.id.tv_update_cancel);

                        // 版本名称
                        if (TextUtils.isEmpty(versionName)) {
                            tv_update_version.setVisibility(View.GONE);
                        } else {
                            tv_update_version.setVisibility(View.VISIBLE);
                            tv_update_version.setText(String.format(getString(R.string.version_name_update), versionName));
                        }
                        // 更新内容
                        if (TextUtils.isEmpty(updateRemark)) {
                            tv_update_remark.setText("1.修复已知bug");
                        } else {
                            tv_update_remark.setText(updateRemark);
                        }

                        //是否强制： 隐藏取消按钮
                        if (isForce) {
                            tv_update_cancel.setVisibility(View.GONE);
                        } else {
                            tv_update_cancel.setVisibility(View.VISIBLE);
                            tv_update_cancel.setOnClickListener(v -> {
                                dialog.dismiss();
                                dialog.onDestroy();
                            });
                        }

                        tv_update_confirm.setOnClickListener(v -> {
                            dialog.dismiss();
                            dialog.onDestroy();
                            startApkDownload(isForce);
                        });
                    }
                })
                .setOutCancel(false)
                .setWidth(280)
                .show(getSupportFragmentManager());
    }

    @Override
    public void showSiteChange(ChangeSiteBean changeSiteBean) {
        // Requests site info for each entry flagged as current, so two flagged sites give two
        // requests, and a null or empty list gives none. The tabs reload right away in every case,
        // without waiting for showSiteDetail.
        if (changeSiteBean != null) {
            //根据当前选中项重新获取stieinfo
            List<ChangeSiteBean.SiteListBean> siteList = changeSiteBean.getSiteList();
            if (siteList == null || siteList.size() <= 0) {
                //站点起码要保存一个
            } else {
                for (int i = 0; i < siteList.size(); i++) {
                    if (siteList.get(i).getCurrentSiteFlag() == 1) {
                        //当前选择了
                        Log.e("777", "站点id=" + siteList.get(i).getSiteBasicsId());
                        //重新获取stieinfo
                        getPresenter().loadSiteInfo(siteList.get(i).getSiteBasicsId());
                    }
                }
            }
        }
        //重新加载
        refreshFragments();
    }

    @Override
    public void onSiteChangeFailed(ApiError apiError) {
        // Shows the error and still reloads the tabs, as the success path does.
        ToastUtil.show(this, apiError.message);
        refreshFragments();
    }

    @Override
    public void onSiteDetailFailed(ApiError apiError) {
        // Only shows the message, so the price flag keeps its value, which is 0 right after
        // resetPresenterState.
        ToastUtil.show(this, apiError.message);
    }

    @Override
    public void showSiteDetail(GzjgSiteInfoBean body) {
        // A null body leaves both cached values and the in-memory flag unchanged.
        if (body != null) {
            CacheStore.getInstance().putInt("gzjg_flag", body.getGzFlag());
            coursePriceFlag = body.getIsShowCoursePrice();
            CacheStore.getInstance().putInt("show_price", coursePriceFlag);
        }
    }


}
