package com.zalvator.gtaskillc.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.auth.ImageAuthActivity;
import com.zalvator.gtaskillc.bean.AuthSuccessMessage;
import com.zalvator.gtaskillc.bean.LoginSuccessMessage;
import com.zalvator.gtaskillc.auth.OCRActivity;
import com.zalvator.gtaskillc.login.LoginActivity;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.gtaskillc.webview.bridge.WebJsBridge;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewActivityTest {
    private static final String PAGE = "https://www.study-site.example/app/#/course?courseId=7";
    private StandInServer server;
    private Activity host;

    @Before
    public void setUp() {
        server = TestServer.start();
        WebTestLogin.start();
        ActivityStack.activities.clear();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the page the way the app's screens do, and starts the web page screen it asked for. */
    private ActivityController<WebViewActivity> open(Runnable opener) {
        opener.run();
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    private static String urlOf(WebViewActivity activity) throws Exception {
        Field url = WebViewActivity.class.getDeclaredField("url");
        url.setAccessible(true);
        return (String) url.get(activity);
    }

    @Test
    public void pageWithLoginGetsTheTokenAndSite() throws Exception {
        String token = WebTestLogin.signIn(server, "2", "S01");
        WebViewActivity page = open(() -> WebViewActivity.openWebViewActivity(host, PAGE, true, true)).get();
        String url = urlOf(page);
        assertTrue(url, url.startsWith(PAGE + "&token=" + token + "&siteId=S01&statusBarHeight="));
    }

    @Test
    public void tokenOnlyWhenAskedAndLoggedIn() throws Exception {
        String plain = "https://www.study-site.example/app/#/rules";
        String url = urlOf(open(() -> WebViewActivity.openWebViewActivity(host, plain, true)).get());
        assertTrue(url, url.startsWith(plain + "?statusBarHeight="));

        WebTestLogin.signIn(server, "2", "S01");
        url = urlOf(open(() -> WebViewActivity.openWebViewActivity(host, plain)).get());
        assertFalse(url, url.contains("token="));
    }

    @Test
    public void pageCallsReachTheApp() {
        WebViewActivity page = open(() -> WebViewActivity.openWebViewActivity(host, PAGE, false, true)).get();
        WebJsBridge bridge = (WebJsBridge) shadowOf(page.mWebView).getJavascriptInterface("isAndroid");

        bridge.openPdf("http://127.0.0.1/files/course-guide.pdf");
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://127.0.0.1/files/course-guide.pdf", pdf.getStringExtra("pdf_url"));

        bridge.openLogin();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        bridge.changeScreen(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        bridge.changeScreen(false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
    }

    @Test
    public void authenticationOpensOcrUntilTheRealNameIsVerified() {
        for (String[] user : new String[][]{{"1", OCRActivity.class.getName()}, {"2", ImageAuthActivity.class.getName()}}) {
            WebTestLogin.signIn(server, user[0], "S01");
            WebViewActivity page = open(() -> WebViewActivity.openWebViewActivity(host, PAGE, true, true)).get();
            ((WebJsBridge) shadowOf(page.mWebView).getJavascriptInterface("isAndroid")).openAuthenticate();
            Wait.until(() -> shadowOf(page).peekNextStartedActivity() != null);
            assertEquals(user[1], shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void regulatorPhotoCheckReportsToThePage() throws Exception {
        WebTestLogin.signIn(server, "2", "S01");
        CacheStore.getInstance().putInt("gzjg_flag", 1);
        WebViewActivity page = open(() -> WebViewActivity.openWebViewActivity(host, PAGE, true, true)).get();
        Field acceptToken = WebViewActivity.class.getDeclaredField("acceptToken");
        acceptToken.setAccessible(true);
        Wait.until(() -> getQuietly(acceptToken, page) != null);
        // the holder's real-name photo on record
        JsonObject photo = new JsonObject();
        photo.addProperty("name", "upload/holder.jpg");
        photo.addProperty("data", Base64.getEncoder().encodeToString("face of Li Ming".getBytes(StandardCharsets.UTF_8)));
        server.store().insert("uploads", photo);
        server.store().find("faceInfos", "userId", "2").addProperty("idcardPhoto", "upload/holder.jpg");

        while (shadowOf(page).getNextStartedActivityForResult() != null) {
            // the screens started before
        }
        // the holder's face is reported to the page; another person's is refused
        String reported = checkFace(page, "face of Li Ming", 1);
        assertTrue(reported.matches("javascript:authenticateSuccess\\('upload/\\d+\\.jpg','0'\\)"));
        assertEquals(reported, checkFace(page, "another person: Zhao Min", 2));
        assertEquals("人脸识别未通过,请继续!", ShadowToast.getTextOfLatestToast());
    }

    /** The page asks for the photo check and the camera takes this face; answers the page's last URL once logged. */
    private String checkFace(WebViewActivity page, String face, int logs) throws Exception {
        ((WebJsBridge) shadowOf(page.mWebView).getJavascriptInterface("isAndroid")).openGzjgAuthenticate("RES01", "120");
        Wait.until(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        Files.write(new File(camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()).toPath(),
                face.getBytes(StandardCharsets.UTF_8));
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        Wait.until(() -> server.store().table("gzjgLogs").size() == logs);
        return shadowOf(page.mWebView).getLastLoadedUrl();
    }

    @Test
    public void regulatorVideoMustBeLongEnough() throws Exception {
        WebTestLogin.signIn(server, "2", "S01");
        CacheStore.getInstance().putInt("gzjg_flag", 1);
        WebViewActivity page = open(() -> WebViewActivity.openWebViewActivity(host, PAGE, true, true)).get();
        Field recordVideoTime = WebViewActivity.class.getDeclaredField("recordVideoTime");
        recordVideoTime.setAccessible(true);
        Wait.until(() -> Integer.valueOf(10).equals(getQuietly(recordVideoTime, page)));
        while (shadowOf(page).getNextStartedActivityForResult() != null) {
            // the screens started before
        }
        ((WebJsBridge) shadowOf(page.mWebView).getJavascriptInterface("isAndroid")).openVideo("RES01", "SEC01");

        record(page, 4000);
        assertEquals("录制时间不足10秒,请重新录!", ShadowToast.getTextOfLatestToast());
        record(page, 12000);
        Wait.until(() -> shadowOf(page.mWebView).getLastLoadedUrl().startsWith("javascript:authenticateSuccess("));
        assertTrue(shadowOf(page.mWebView).getLastLoadedUrl().endsWith("','1')"));
    }

    /** The camera records a video of this length for the page. */
    private static void record(WebViewActivity page, int millis) throws Exception {
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        File video = new File(camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        Files.write(video.toPath(), "video".getBytes(StandardCharsets.UTF_8));
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
    }

    private static Object getQuietly(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void loginAndAuthEventsReachThePage() {
        WebViewActivity page = open(() -> WebViewActivity.openWebViewActivity(host, PAGE, false, true)).get();
        EventBus.getDefault().post(new AuthSuccessMessage("upload/3.jpg"));
        assertEquals("javascript:authenticateSuccess('upload/3.jpg')", shadowOf(page.mWebView).getLastLoadedUrl());

        WebTestLogin.signIn(server, "2", "S01");
        EventBus.getDefault().post(new LoginSuccessMessage());
        assertTrue(page.isFinishing());
        Intent again = shadowOf(page).getNextStartedActivity();
        assertEquals(PAGE, again.getStringExtra("url"));
        assertTrue(again.getBooleanExtra("login", false));
    }

    @Test
    public void backGoesBackInThePageThenCloses() {
        WebViewActivity page = open(() -> WebViewActivity.openWebViewActivity(host, PAGE)).get();
        shadowOf(page.mWebView).setCanGoBack(true);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page.mWebView).getGoBackInvocations());
        assertFalse(page.isFinishing());

        shadowOf(page.mWebView).setCanGoBack(false);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void chosenFileReachesThePage() {
        WebViewActivity page = open(() -> WebViewActivity.openWebViewActivity(host, PAGE)).get();
        Uri[][] chosen = new Uri[1][];
        Intent picker = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        shadowOf(page.mWebView).getWebChromeClient().onShowFileChooser(page.mWebView, uris -> chosen[0] = uris,
                new WebChromeClient.FileChooserParams() {
                    @Override
                    public int getMode() {
                        return MODE_OPEN;
                    }

                    @Override
                    public String[] getAcceptTypes() {
                        return new String[]{"image/*"};
                    }

                    @Override
                    public boolean isCaptureEnabled() {
                        return false;
                    }

                    @Override
                    public CharSequence getTitle() {
                        return null;
                    }

                    @Override
                    public String getFilenameHint() {
                        return null;
                    }

                    @Override
                    public Intent createIntent() {
                        return picker;
                    }
                });
        Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(page).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals(Uri.parse("content://media/1"), chosen[0][0]);
    }

    @Test
    public void toCPageOrdersAServiceAndPaysWithWechat() {
        WebTestLogin.signIn(server, "1", "S01");
        TOCWebviewActivity.openWebviewActivity(host, "https://www.school.example/app/#/service?fwbm=S88", true, true);
        TOCWebviewActivity page = Robolectric.buildActivity(TOCWebviewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((WebJsBridge) shadowOf(page.mWebView).getJavascriptInterface("isAndroid")).startWxPay("S88", "考前冲刺辅导", "19.90");

        Wait.until(() -> "你还没有安装微信！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = server.store().find("mineOrders", "courseId", "S88");
        assertEquals(0, order.get("payedFlag").getAsInt());
        assertEquals(1990, order.get("totalDiscountPrice").getAsInt());
    }

    @Test
    public void goBackClosesTheNewestOpenPage() {
        ActivityController<WebViewActivity> first = open(() -> WebViewActivity.openWebViewActivity(host, PAGE));
        WebViewActivity second = open(() -> WebViewActivity.openWebViewActivity(host, PAGE)).get();
        first.pause().stop().destroy();

        WebJsBridge bridge = (WebJsBridge) shadowOf(second.mWebView).getJavascriptInterface("isAndroid");
        bridge.goBack();
        assertTrue(second.isFinishing());
    }
}
