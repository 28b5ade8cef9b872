/*
 * Shows a live-class list page in a WebView whose address carries the cached user's profile, and
 * hosts the page's full-screen video. initListener reads the status bar height and builds the
 * address. initMvp then configures the WebView, attaches clients that call back into this fragment
 * through WebViewHost, and loads the address. File-picker results and back presses go to the
 * shared chrome client, and onDestroy detaches and destroys the WebView.
 */
package com.zalvator.gtaskillc.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zalvator.baselibrary.cache.DataCache;
import com.zalvator.baselibrary.base.BaseFragment;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.DensityUtil;
import com.zalvator.gtaskillc.webview.WebViewHost;
import com.zalvator.gtaskillc.webview.CustomWebChromeClient;
import com.zalvator.gtaskillc.webview.CustomWebViewClient;
import com.zalvator.gtaskillc.webview.bridge.WebJsBridge;
import com.gyf.immersionbar.ImmersionBar;

public class LiveFragment extends BaseFragment implements WebViewHost {

    // 中间控件
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Hidden once a page finishes, and also handed to the chrome client as the video loading view.
     */
    @BindView(R.id.html_progress)
    ProgressBar htmlProgress;
    // 视频控件
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    /**
     * Container that full-screen video views are added to.
     */
    @BindView(R.id.m_full_view)
    FrameLayout mFullView;

    @BindView(R.id.m_status_view)
    View mStatusView;


    /**
     * Set only by buildLiveUrl, and initMvp logs and loads it, so initMvp relies on initListener
     * having run first.
     */
    private String url;
    /**
     * In pixels as returned by ImmersionBar, and converted before it goes into the address.
     */
    private int statusBarHeight;
    /**
     * Kept so that activity results and back presses reach the same client that opened the picker
     * or full-screen view. It stays null until initMvp runs.
     */
    private CustomWebChromeClient chromeClient;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Must be read before buildLiveUrl, which puts this value into the address.
        statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
        buildLiveUrl();
    }

    @Override
    public void onDestroy() {
        //释放不能销毁的资源
        if (mFullView != null) {
            // Drops any full-screen video view so it doesn't outlive the fragment.
            mFullView.removeAllViews();
        }
        if (webView != null) {
            // The WebView is detached from its parent before destroy, as the platform expects,
            // since destroy is not meant for a WebView still attached to a window.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            // An empty document replaces the current page. Loading is then stopped and both
            // clients are removed, so teardown callbacks don't reach this fragment.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (htmlProgress != null) {
            htmlProgress.setVisibility(View.GONE);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses this WebView's media and scripts while the fragment is hidden. This assumes
        // webView is still bound.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // resumeTimers restarts JavaScript timers for every WebView in the process, not only this
        // one.
        webView.resumeTimers();
        // Any requested orientation other than landscape, such as unspecified or sensor, is reset
        // to portrait, so only a landscape request survives a resume.
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void initMvp() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
        //调整界面显示
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setUseWideViewPort(true);
        // 设置允许访问文件数据
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);
        // 缩放至屏幕大小
        webView.getSettings().setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP content such as images and media.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Both clients receive this fragment as their WebViewHost, so page-finished, orientation,
        // full-screen and file-chooser calls come back to the methods below.
        webView.setWebViewClient(new CustomWebViewClient(this));
        chromeClient = new CustomWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        // Page script reaches the bridge under the name JSIWebView. The bridge is given the
        // activity, not the fragment.
        webView.addJavascriptInterface(new WebJsBridge(activity), "JSIWebView");
        Log.d("LiveFragment", url);
        webView.loadUrl(url);
    }

    // 根据用户信息构建用户地址请求
    private void buildLiveUrl() {
        // A missing cached profile becomes an empty entity so the getters below can still be
        // called. The address then carries that entity's default values.
        TicUserInfoEntity info = DataCache.getInstance().get(TicUserInfoEntity.class);
        if (info == null) {
            info = new TicUserInfoEntity();
        }
        LoginBean login = DataCache.getInstance().get(LoginBean.class);
        // Falls back to an empty userId when there is no login or its data is null, giving
        // "&userId=&statusBarHeight=…".
        String userId = login != null && login.getData() != null ? login.getData().getUserId() : "";
        // Values are appended as they are, after the "#" in the address. statusBarHeight is passed
        // through DensityUtil.px2dp first.
        url = "https://www.edu-live.example/glive/app/#/liveList?tenantId=" + info.getTenantId() + "&loginName=" + info.getLoginName() +
                "&nickName=" + info.getNickName() + "&realName=" + info.getRealName() + "&sex=" + info.getSex() + "&email=" + info.getEmail() +
                "&mobile=" + info.getMobile() + "&photo=" + info.getPhoto() + "&userRole=" + info.getUserRole() + "&isLivePower=" + info.getIsLivePower() +
                "&userId=" + userId + "&statusBarHeight=" + DensityUtil.px2dp(statusBarHeight);
    }

    @Override
    public void setScreenOrientation(int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    @Override
    public void fullViewAddView(View view) {
        // Only adds the view; mFullView's visibility is changed separately through
        // showVideoFullView and hindVideoFullView.
        mFullView.addView(view);
    }

    @Override
    public View getVideoLoadingProgressView() {
        return htmlProgress;
    }

    @Override
    public FrameLayout getVideoFullView() {
        return mFullView;
    }

    @Override
    public void showWebView() {
        // These visibility toggles are exposed through the host interface. The clients decide when
        // to swap the WebView and the full-screen container.
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {
        webView.setVisibility(View.GONE);
    }

    @Override
    public void showVideoFullView() {
        mFullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindVideoFullView() {
        mFullView.setVisibility(View.GONE);
    }

    @Override
    public void startFileChooserForResult(Intent intent, int filechoose) {
        // started by the fragment, so the chosen files come back to onActivityResult below
        startActivityForResult(intent, filechoose);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes come from CustomWebChromeClient, and each result goes to the matching
        // single-file or multi-file handler. Any other code is handled only by the superclass call
        // above.
        if (requestCode == CustomWebChromeClient.REQUEST_CODE_SINGLE_FILE) {
            chromeClient.onSingleFileResult(data, resultCode);
        } else if (requestCode == CustomWebChromeClient.REQUEST_CODE_FILE_CHOOSER) {
            chromeClient.onMultiFileResult(data, resultCode);
        }
    }

    /**
     * Returns false once it has handled the press, either by leaving full-screen video or by going
     * back one page. It returns true only when neither applies, so the caller can go on with its
     * own back handling.
     */
    public boolean handleBackPressed() {
        if (chromeClient.isCustomViewShowing()) {
            exitFullScreen();
            return false;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    /**
     * Hides the custom view through the chrome client first, then forces portrait orientation.
     */
    private void exitFullScreen() {
        chromeClient.onHideCustomView();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
