/*
 * Exposes methods to JavaScript in a WebView; each is marked @JavascriptInterface so page scripts
 * can call it by name on the object this bridge is registered as. Most calls check the host
 * activity's type and then forward to it, so a page shown in another activity gets no effect and
 * no error. goBack, openLogin, openPdf and changeScreen run for any host, and goBack acts on the
 * shared ActivityStack rather than on the host itself.
 */
package com.zalvator.gtaskillc.webview.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.JavascriptInterface;

import com.zalvator.baselibrary.util.ActivityStackManager;
import com.zalvator.gtaskillc.login.LoginActivity;
import com.zalvator.gtaskillc.webview.ActivityStack;
import com.zalvator.gtaskillc.webview.PdfViewActivity;
import com.zalvator.gtaskillc.webview.TOCWebviewActivity;
import com.zalvator.gtaskillc.webview.WebViewActivity;

/**
 * Js交互
 */
public class WebJsBridge {

    /**
     * Host activity given at construction; every forwarded call and the PDF intent go through it.
     */
    private Activity mActivity;

    public WebJsBridge(Activity activity){
        this.mActivity = activity;
    }

    @JavascriptInterface
    public void openAuthenticate(){
        if(mActivity instanceof WebViewActivity){
            ((WebViewActivity) mActivity).getUserAuthInfo();
        }
    }

    @JavascriptInterface
    public void applyAuth(){
        if(mActivity instanceof WebViewActivity){
            ((WebViewActivity) mActivity).checkPermission();
        }
    }

    @JavascriptInterface
    public void goBack(){
        // Finishes whichever activity was pushed last onto ActivityStack, which need not be this
        // host; with an empty stack nothing happens.
        ActivityStack.finishTop();
    }

    @JavascriptInterface
    public  void openGzjgAuthenticate(String certSn, String certId){
        if(mActivity instanceof WebViewActivity){
            ((WebViewActivity)mActivity).openGzjgAuth(certSn,certId);
        }
    }

    /**
     * @param type 业务Id
     * @param callType 回调类型
     * @param callbackFun 回调方法
     */
    @JavascriptInterface
    public void openFaceAuth(int type, int callType, String callbackFun){
        if(mActivity instanceof WebViewActivity) {
            ((WebViewActivity) mActivity).startAuth(type, callType, callbackFun);
        }
    }

    @JavascriptInterface
    public void openLogin(){
        ActivityStackManager.getInstance().startActivity(LoginActivity.class);
    }

    /**
     * 微信支付
     */
    @JavascriptInterface
    public void startWxPay(String fwbm, String fwmc, String fwje) {
        // Only TOCWebviewActivity handles payment, so this call is ignored when the host is
        // WebViewActivity.
        if (mActivity instanceof TOCWebviewActivity) {
            ((TOCWebviewActivity) mActivity).getWxPreOrder(fwbm, fwmc, fwje);
        }
    }

    /**
     * 上传照片
     */
    @JavascriptInterface
    public void uploadPicture(String callback) {
        if (mActivity instanceof WebViewActivity) {
            ((WebViewActivity) mActivity).uploadPicture(callback);
        }
    }

    /**
     * 播放视频
     */
    @JavascriptInterface
    public void openVideo(String url, String title) {
        if (mActivity instanceof WebViewActivity) {
            ((WebViewActivity) mActivity).openGzjgVideo(url, title);
        }
    }

    /**
     * 打开PDF
     */
    @JavascriptInterface
    public void openPdf(String currentUrl) {
        Intent intent = new Intent(mActivity, PdfViewActivity.class);
        // The URL travels under the extra key "pdf_url", which the receiving activity must read
        // with the same key.
        intent.putExtra("pdf_url", currentUrl);
        mActivity.startActivity(intent);
    }

    /**
     * 切换横竖屏
     */
    @JavascriptInterface
    public void changeScreen(boolean bol) {
        // true requests landscape and false requests portrait for the host activity.
        if(bol){
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
