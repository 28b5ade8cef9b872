package com.zalvator.gtaskillc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.login.fragment.CodeLoginFragment;
import com.zalvator.gtaskillc.testutil.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest extends LoginScreenTest {

    @Test
    public void smsCodeWithTheImageCaptchaLogsIn() {
        AccountLoginActivity a = open(AccountLoginActivity.class, null);
        click(a, R.id.tv_login_by_code);
        Wait.until(() -> a.findViewById(R.id.btn_get) != null);
        View f = a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof CodeLoginFragment).findFirst().get().getView();
        String captcha = imageCode();

        type(f, R.id.et_phone, "1380013800");
        type(f, R.id.et_image_code, captcha);
        click(f, R.id.btn_get);
        assertEquals("请输入正确的手机号", text(f, R.id.tv_phone_error));

        type(f, R.id.et_phone, "13800138000");
        assertEquals("138 0013 8000", text(f, R.id.et_phone));
        click(f, R.id.btn_get);
        type(f, R.id.et_code, sms("13800138000"));
        Wait.until(() -> !f.findViewById(R.id.btn_get).isEnabled());
        type(f, R.id.et_image_code, "ABC");
        click(f, R.id.tv_login);
        assertEquals("请输入正确的图形验证码", text(f, R.id.tv_image_code_error));
        assertNull(CacheStore.getInstance().get(LoginBean.class));

        type(f, R.id.et_image_code, captcha.toLowerCase());
        click(f, R.id.tv_login);
        Wait.until(() -> events.count == 1);
        assertEquals("13800138000", CacheStore.getInstance().get(LoginBean.class).getData().getPhone());
        assertEquals(0, server.store().table("imageCodes").size());
    }
}
