package com.zalvator.gtaskillc.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.App;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.api.AppNetworkConfig;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.gtaskillc.wxapi.WXEntryActivity;
import com.zalvator.network.event.EventPoster;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordAndWechatTest extends LoginScreenTest {

    /** what WeChat hands the app after the user allowed the login */
    static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        new WXEntryActivity().onResp(resp);
    }

    String password(String mobile) {
        return server.store().find("users", "mobile", mobile).get("password").getAsString();
    }

    @Test
    public void forgottenPasswordIsResetAndLogsIn() {
        Activity a = open(ForgetPasswordActivity.class, null);
        verifyPhone(root(a), "13800138000", R.id.et_img_code, R.id.btn_get_code);
        type(a, R.id.et_psw, "new1234");
        click(a, R.id.tv_login);
        assertEquals("请输入正确的密码", text(a, R.id.tv_psw_error));

        type(a, R.id.et_psw, "new12345");
        click(a, R.id.tv_login);
        Wait.until(() -> events.count == 1);
        assertEquals("new12345", password("13800138000"));
    }

    @Test
    public void passwordChangeChecksItsFields() {
        LoginBean login = new LoginBean();
        login.setToken(server.store().issueToken("1"));
        CacheStore.getInstance().put(login);
        EventPoster.post(new AppNetworkConfig(App.application));
        Activity a = open(EditPasswordActivity.class, null);
        type(a, R.id.et_old_psw, "abc123456");
        type(a, R.id.et_new_psw, "abc123456");
        type(a, R.id.et_confirm_psw, "xyz789");
        click(a, R.id.tv_reset);
        assertEquals("新密码和旧密码一样，请重新输入", text(a, R.id.tv_new_psw_error));
        assertEquals("两次输入的新密码不一致，请重新输入", text(a, R.id.tv_confirm_psw_error));

        type(a, R.id.et_old_psw, "abc12345x");
        type(a, R.id.et_new_psw, "xyz789");
        click(a, R.id.tv_reset);
        Wait.until(() -> !text(a, R.id.tv_confirm_psw_error).isEmpty());
        assertEquals("原密码错误", text(a, R.id.tv_confirm_psw_error));

        type(a, R.id.et_old_psw, "abc123456");
        click(a, R.id.tv_reset);
        Wait.until(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("xyz789", password("13800138000"));
    }

    @Test
    public void weChatLoginOfABoundUser() {
        open(LoginActivity.class, null);
        weChatAnswers("wx-auth-code-1");
        Wait.until(() -> events.count == 1);
        assertEquals("13800138000", CacheStore.getInstance().get(LoginBean.class).getData().getPhone());
    }

    @Test
    public void weChatLoginOfANewUserBindsAPhone() {
        Activity login = open(LoginActivity.class, null);
        weChatAnswers("wx-auth-code-2");
        Activity a = open(PhoneBindActivity.class, started(login, PhoneBindActivity.class));
        verifyPhone(root(a), "13600136000", R.id.et_image_code, R.id.btn_code);
        type(a, R.id.et_psw, "12345");
        click(a, R.id.tv_bind);
        assertEquals("请输入正确的密码", text(a, R.id.tv_psw_error));

        type(a, R.id.et_psw, "123456");
        click(a, R.id.tv_bind);
        Wait.until(() -> events.count == 1);
        assertEquals("wx-union-0002", server.store().find("users", "mobile", "13600136000").get("unionId").getAsString());
    }
}
