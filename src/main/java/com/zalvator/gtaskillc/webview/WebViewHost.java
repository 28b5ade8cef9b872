package com.zalvator.gtaskillc.webview;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * 承载WebView的页面：全屏视频、文件选择和页面加载回调
 */
public interface WebViewHost {
    void onPageFinished(WebView webView, String url);

    void setScreenOrientation(int orientation);

    void showVideoFullView();

    void hindVideoFullView();

    void showWebView();

    void hindWebView();

    void startFileChooserForResult(Intent intent, int requestCode);

    void fullViewAddView(View view);

    FrameLayout getVideoFullView();

    View getVideoLoadingProgressView();
}
