package com.zalvator.gtaskillc.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页全屏视频播放和文件选择
 */
public class CustomWebChromeClient extends WebChromeClient {
    public static final int REQUEST_CODE_SINGLE_FILE = 901;
    public static final int REQUEST_CODE_FILE_CHOOSER = 902;

    private final WebViewHost host;
    private View customView;
    private CustomViewCallback customViewCallback;
    private ValueCallback<Uri> singleFileCallback;
    private ValueCallback<Uri[]> fileChooserCallback;

    public CustomWebChromeClient(WebViewHost host) {
        this.host = host;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        host.fullViewAddView(view);
        host.showVideoFullView();
        host.hindWebView();
        host.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        host.getVideoFullView().removeView(customView);
        host.hindVideoFullView();
        customViewCallback.onCustomViewHidden();
        host.showWebView();
        customView = null;
        customViewCallback = null;
    }

    public boolean isCustomViewShowing() {
        return customView != null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        return host.getVideoLoadingProgressView();
    }

    // Android 5.0以下的单文件选择
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        singleFileCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
        host.startFileChooserForResult(Intent.createChooser(intent, null), REQUEST_CODE_SINGLE_FILE);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
        }
        fileChooserCallback = callback;
        host.startFileChooserForResult(params.createIntent(), REQUEST_CODE_FILE_CHOOSER);
        return true;
    }

    public void onSingleFileResult(Intent data, int resultCode) {
        if (singleFileCallback != null) {
            singleFileCallback.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
            singleFileCallback = null;
        }
    }

    public void onMultiFileResult(Intent data, int resultCode) {
        if (fileChooserCallback != null) {
            Uri[] uris = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    uris = new Uri[clip.getItemCount()];
                    for (int i = 0; i < uris.length; i++) {
                        uris[i] = clip.getItemAt(i).getUri();
                    }
                } else if (data.getData() != null) {
                    uris = new Uri[]{data.getData()};
                }
            }
            fileChooserCallback.onReceiveValue(uris);
            fileChooserCallback = null;
        }
    }
}
