package com.zalvator.gtaskillc.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.fragment.LiveFragment;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.webview.bridge.WebJsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveFragmentTest {

    @Test
    public void liveListOpensForTheUserWithItsBridge() {
        WebTestLogin.signIn(TestServer.start(), "2", "S01");
        TicUserInfoEntity user = CacheStore.getInstance().get(TicUserInfoEntity.class);
        user.setTenantId("T9");
        user.setLoginName("liming");
        CacheStore.getInstance().put(user);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveFragment live = new LiveFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();

        WebView webView = live.getView().findViewById(R.id.webview);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.contains("#/liveList?tenantId=T9&loginName=liming&"));
        assertTrue(url, url.contains("&userId=2&statusBarHeight="));

        ((WebJsBridge) shadowOf(webView).getJavascriptInterface("JSIWebView")).changeScreen(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.getRequestedOrientation());

        // a file the page asks for comes back to the page
        Uri[] chosen = new Uri[1];
        ((CustomWebChromeClient) shadowOf(webView).getWebChromeClient()).openFileChooser(uri -> chosen[0] = uri, "image/*", "");
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/2")));
        assertEquals(Uri.parse("content://media/2"), chosen[0]);
    }
}
