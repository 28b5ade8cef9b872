package com.zalvator.gtaskillc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.LoginSuccessMessage;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    /** Counts the LoginSuccessMessage posts that MainActivity's login handling receives. */
    public static class LoginEvents {
        public int count;

        @Subscribe
        public void onLogin(LoginSuccessMessage message) {
            count++;
        }
    }

    StandInServer server;
    LoginEvents events = new LoginEvents();

    @Before
    public void setUp() {
        server = TestServer.start();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        Wait.until(() -> true);
        root.findViewById(id).performClick();
    }

    /** the SMS code the server keeps for the mobile, once it has been sent */
    static String sms(StandInServer server, String mobile) {
        Wait.until(() -> server.store().find("smsCodes", "mobile", mobile) != null);
        return server.store().find("smsCodes", "mobile", mobile).get("code").getAsString();
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneLogsIn() {
        Activity a = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        type(a, R.id.et_account, "stud1");
        type(a, R.id.et_psw, "abc123456");
        assertTrue(!a.findViewById(R.id.tv_login).isEnabled());
        click(a, R.id.tv_login);
        assertEquals("用户名规则：6-18位数字+字母+特殊符合", text(a, R.id.tv_account_error));

        type(a, R.id.et_account, "student01");
        type(a, R.id.et_psw, "abc12345");
        click(a, R.id.tv_login);
        Wait.until(() -> !text(a, R.id.tv_psw_error).isEmpty());
        assertEquals("账号或密码错误", text(a, R.id.tv_psw_error));
        assertEquals(0, events.count);
        assertNull(CacheStore.getInstance().get(LoginBean.class));

        type(a, R.id.et_psw, "abc123456");
        click(a, R.id.tv_login);
        Wait.until(() -> events.count == 1);
        assertEquals("13800138000", CacheStore.getInstance().get(LoginBean.class).getData().getPhone());
    }

    @Test
    public void aSecondCheckGoesThroughTheSmsCode() {
        Activity a = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        type(a, R.id.et_account, "teacher01");
        type(a, R.id.et_psw, "teach123456");
        click(a, R.id.tv_login);
        Wait.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CheckPhoneCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, events.count);

        Activity check = Robolectric.buildActivity(CheckPhoneCodeActivity.class, next).setup().get();
        String code = sms(server, "13900139000");
        Wait.until(() -> !text(check, R.id.tv_notice).isEmpty());
        assertEquals("验证码已发送至 139****9000", text(check, R.id.tv_notice));
        type(check, R.id.et_code, "12345");
        click(check, R.id.tv_confirm);
        assertEquals(0, events.count);
        type(check, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(check, R.id.tv_confirm);
        Wait.until(() -> !text(check, R.id.tv_code_error).isEmpty());
        type(check, R.id.et_code, code);
        click(check, R.id.tv_confirm);
        Wait.until(() -> events.count == 1);
        assertTrue(check.isFinishing());
        assertNotNull(CacheStore.getInstance().get(LoginBean.class));
    }
}
