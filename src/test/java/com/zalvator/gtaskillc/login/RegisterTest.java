package com.zalvator.gtaskillc.login;

import static com.zalvator.gtaskillc.login.AccountLoginTest.click;
import static com.zalvator.gtaskillc.login.AccountLoginTest.sms;
import static com.zalvator.gtaskillc.login.AccountLoginTest.text;
import static com.zalvator.gtaskillc.login.AccountLoginTest.type;
import static com.zalvator.gtaskillc.login.CodeLoginTest.imageCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @Test
    public void registerThenCompleteTheInfo() {
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String captcha = imageCode(server);
        type(a, R.id.et_phone, "13700137000");
        type(a, R.id.et_image_code, captcha);
        click(a, R.id.btn_get_sms_code);
        String code = sms(server, "13700137000");
        type(a, R.id.et_code, code);
        type(a, R.id.et_psw, "pass1234");

        click(a, R.id.tv_register);
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.cb_user_agreement)).setChecked(true);
        type(a, R.id.et_psw, "pass123");
        click(a, R.id.tv_register);
        assertEquals("请输入正确的密码", text(a, R.id.tv_psw_error));
        assertNull(server.store().find("users", "mobile", "13700137000"));

        type(a, R.id.et_psw, "pass1234");
        click(a, R.id.tv_register);
        Wait.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InfoCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        JsonObject user = server.store().find("users", "mobile", "13700137000");
        assertEquals("pass1234", user.get("password").getAsString());

        Activity info = Robolectric.buildActivity(InfoCompleteActivity.class, next).setup().get();
        type(info, R.id.et_name, "王芳");
        click(info, R.id.tv_commit);
        assertEquals("请输入所属组织", text(info, R.id.tv_org_error));
        type(info, R.id.et_org, "不存在的学校");
        click(info, R.id.tv_commit);
        Wait.until(() -> !text(info, R.id.tv_org_error).isEmpty());
        assertEquals("该组织不存在，请确认后重试", text(info, R.id.tv_org_error));

        type(info, R.id.et_org, "示例技师学院");
        click(info, R.id.tv_commit);
        Wait.until(info::isFinishing);
        assertEquals("王芳", user.get("realName").getAsString());
        assertEquals("ORG002", user.get("tenantId").getAsString());
        TicUserInfoEntity cached = CacheStore.getInstance().get(TicUserInfoEntity.class);
        assertEquals("王芳", cached.getRealName());
        assertEquals("site02", cached.getSiteId());
    }
}
