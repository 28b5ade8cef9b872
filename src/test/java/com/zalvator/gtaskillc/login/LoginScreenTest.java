package com.zalvator.gtaskillc.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zalvator.gtaskillc.bean.LoginSuccessMessage;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * What the login screens' tests share: the stand-in server, the login event that MainActivity's
 * login handling receives, and typing into and clicking the screens.
 */
public abstract class LoginScreenTest {

    /** Counts the LoginSuccessMessage posts. */
    public static class LoginEvents {
        public int count;

        @Subscribe
        public void onLogin(LoginSuccessMessage message) {
            count++;
        }
    }

    StandInServer server;
    final LoginEvents events = new LoginEvents();
    private final List<ActivityController<?>> open = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestServer.start();
        EventBus.getDefault().register(events);
    }

    /** ends the screens, so their listeners don't outlive the test */
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        for (ActivityController<?> controller : open) {
            controller.pause().stop().destroy();
        }
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        open.add(controller);
        return controller.get();
    }

    /** the screen the activity started last, checked by class */
    Intent started(Activity a, Class<?> expected) {
        Wait.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void type(Activity a, int id, String text) {
        type(root(a), id, text);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return text(root(a), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        click(root(a), id);
    }

    static void click(View root, int id) {
        Wait.until(() -> true);
        root.findViewById(id).performClick();
    }

    /** the SMS code the server keeps for the mobile, once it has been sent */
    String sms(String mobile) {
        Wait.until(() -> server.store().find("smsCodes", "mobile", mobile) != null);
        return server.store().find("smsCodes", "mobile", mobile).get("code").getAsString();
    }

    /** the code of the image captcha the screen shows (the newest one the server drew) */
    String imageCode() {
        Wait.until(() -> server.store().table("imageCodes").size() > 0);
        JsonArray codes = server.store().table("imageCodes");
        return codes.get(codes.size() - 1).getAsJsonObject().get("code").getAsString();
    }

    /** types the phone and the image captcha, asks for the SMS code and types it */
    void verifyPhone(View root, String mobile, int imageField, int sendButton) {
        type(root, R.id.et_phone, mobile);
        type(root, imageField, imageCode());
        click(root, sendButton);
        type(root, R.id.et_code, sms(mobile));
    }
}
