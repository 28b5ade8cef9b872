package com.zalvator.gtaskillc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.gtaskillc.util.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest extends LoginScreenTest {

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneLogsIn() {
        Activity a = open(AccountLoginActivity.class, null);
        type(a, R.id.et_account, "stud1");
        type(a, R.id.et_psw, "abc123456");
        assertFalse(a.findViewById(R.id.tv_login).isEnabled());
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

    /** teacher01's password login, which opens the SMS second check */
    private Activity secondCheck() {
        Activity a = open(AccountLoginActivity.class, null);
        type(a, R.id.et_account, "teacher01");
        type(a, R.id.et_psw, "teach123456");
        click(a, R.id.tv_login);
        return open(CheckPhoneCodeActivity.class, started(a, CheckPhoneCodeActivity.class));
    }

    @Test
    public void aSecondCheckGoesThroughTheSmsCode() {
        Activity check = secondCheck();
        assertEquals(0, events.count);

        String code = sms("13900139000");
        Wait.until(() -> !text(check, R.id.tv_notice).isEmpty());
        assertEquals("验证码已发送至 139****9000", text(check, R.id.tv_notice));
        type(check, R.id.et_code, "12345");
        click(check, R.id.tv_confirm);
        type(check, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(check, R.id.tv_confirm);
        Wait.until(() -> !text(check, R.id.tv_code_error).isEmpty());
        assertEquals(0, events.count);

        type(check, R.id.et_code, code);
        click(check, R.id.tv_confirm);
        Wait.until(() -> events.count == 1);
        assertTrue(check.isFinishing());
        assertNotNull(CacheStore.getInstance().get(LoginBean.class));
    }

    @Test
    public void backingOutOfTheSecondCheckLeavesNoLogin() {
        Activity check = secondCheck();
        assertNotNull(CacheStore.getInstance().get(LoginBean.class));

        check.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(check.isFinishing());
        assertNull(CacheStore.getInstance().get(LoginBean.class));
        assertFalse(ContextHolder.isLogin());
        assertEquals(0, events.count);
    }
}
