package com.zalvator.gtaskillc.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面加载完成时通知承载页面
 */
public class CustomWebViewClient extends WebViewClient {
    private final WebViewHost host;

    public CustomWebViewClient(WebViewHost host) {
        this.host = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        host.onPageFinished(view, url);
    }
}
