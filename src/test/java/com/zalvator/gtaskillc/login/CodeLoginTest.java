package com.zalvator.gtaskillc.login;

import static com.zalvator.gtaskillc.login.AccountLoginTest.click;
import static com.zalvator.gtaskillc.login.AccountLoginTest.sms;
import static com.zalvator.gtaskillc.login.AccountLoginTest.text;
import static com.zalvator.gtaskillc.login.AccountLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest {

    StandInServer server;
    AccountLoginTest.LoginEvents events = new AccountLoginTest.LoginEvents();

    @Before
    public void setUp() {
        server = TestServer.start();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    /** the code of the image captcha the screen shows (the newest one the server drew) */
    static String imageCode(StandInServer server) {
        Wait.until(() -> server.store().table("imageCodes").size() > 0);
        com.google.gson.JsonArray codes = server.store().table("imageCodes");
        return codes.get(codes.size() - 1).getAsJsonObject().get("code").getAsString();
    }

    @Test
    public void smsCodeWithTheImageCaptchaLogsIn() {
        AccountLoginActivity a = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        click(a, R.id.tv_login_by_code);
        Wait.until(() -> a.findViewById(R.id.btn_get) != null);
        View f = a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof com.zalvator.gtaskillc.login.fragment.CodeLoginFragment).findFirst().get().getView();
        String captcha = imageCode(server);

        type(f, R.id.et_phone, "1380013800");
        type(f, R.id.et_image_code, captcha);
        click(f, R.id.btn_get);
        assertEquals("请输入正确的手机号", text(f, R.id.tv_phone_error));

        type(f, R.id.et_phone, "13800138000");
        assertEquals("138 0013 8000", text(f, R.id.et_phone));
        click(f, R.id.btn_get);
        String code = sms(server, "13800138000");
        Wait.until(() -> !f.findViewById(R.id.btn_get).isEnabled());

        type(f, R.id.et_code, code);
        type(f, R.id.et_image_code, "ABC");
        click(f, R.id.tv_login);
        assertEquals("请输入正确的图形验证码", text(f, R.id.tv_image_code_error));
        assertNull(CacheStore.getInstance().get(LoginBean.class));

        type(f, R.id.et_image_code, captcha.toLowerCase());
        click(f, R.id.tv_login);
        Wait.until(() -> events.count == 1);
        assertEquals("13800138000", CacheStore.getInstance().get(LoginBean.class).getData().getPhone());
        assertFalse(server.store().table("imageCodes").size() > 0);
    }
}
