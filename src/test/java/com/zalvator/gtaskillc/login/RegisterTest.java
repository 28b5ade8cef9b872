package com.zalvator.gtaskillc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends LoginScreenTest {

    @Test
    public void registerThenCompleteTheInfo() {
        Activity a = open(RegisterActivity.class, null);
        verifyPhone(root(a), "13700137000", R.id.et_image_code, R.id.btn_get_sms_code);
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
        Activity info = open(InfoCompleteActivity.class, started(a, InfoCompleteActivity.class));
        assertTrue(a.isFinishing());
        JsonObject user = server.store().find("users", "mobile", "13700137000");
        assertEquals("pass1234", user.get("password").getAsString());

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
