package com.zalvator.gtaskillc.mine;

import static com.zalvator.gtaskillc.mine.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.personal.EditPhotoActivity;
import com.zalvator.gtaskillc.personal.ModifyInfoActivity;
import com.zalvator.gtaskillc.personal.ModifyPhoneNumActivity;
import com.zalvator.gtaskillc.personal.ModifyPwdActivity;
import com.zalvator.gtaskillc.personal.PersonalActivity;
import com.zalvator.gtaskillc.testutil.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    PersonalActivity personal;

    @Before
    public void setUp() {
        Session.login();
        personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        Wait.until(() -> "小张".equals(text(personal.getWindow().getDecorView(), R.id.tv_nickname)));
    }

    JsonObject user() {
        return Session.server.store().find("users", "id", 1);
    }

    /** the ModifyInfoActivity the profile opens for the row */
    ModifyInfoActivity edit(int row) {
        Session.click(personal.findViewById(row));
        Intent intent = Session.started();
        assertEquals(ModifyInfoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ModifyInfoActivity.class, intent).setup().get();
    }

    void submit(Activity edit, String input) {
        ((EditText) edit.findViewById(R.id.et_info)).setText(input);
        Session.click(edit.findViewById(R.id.rl_finish));
    }

    @Test
    public void anEditShowsOnTheProfileAfterReturn() {
        ModifyInfoActivity edit = edit(R.id.ll_modify_nickname);
        assertEquals("小张", text(edit.getWindow().getDecorView(), R.id.et_info));
        submit(edit, " 新昵称 ");
        Wait.until(edit::isFinishing);
        assertEquals("新昵称", user().get("nickName").getAsString());
        assertEquals("新昵称", text(personal.getWindow().getDecorView(), R.id.tv_nickname));
    }

    @Test
    public void anEmptyOrTooLongNameIsRefused() {
        ModifyInfoActivity edit = edit(R.id.ll_modify_username);
        ((EditText) edit.findViewById(R.id.et_info)).setText("");
        assertFalse(edit.findViewById(R.id.rl_finish).isEnabled());
        submit(edit, "");
        assertEquals("没有输入姓名，请重新填写！", ShadowToast.getTextOfLatestToast());
        submit(edit, "张");
        assertEquals("2-18位中英文,数字以及下划线哦!", ShadowToast.getTextOfLatestToast());
        submit(edit, "一二三四五六七八九十一二三四五六七八九");
        assertEquals("2-18位中英文,数字以及下划线哦!", ShadowToast.getTextOfLatestToast());
        Wait.until(() -> true);
        assertFalse(edit.isFinishing());
        assertEquals("张伟", user().get("realName").getAsString());
    }

    @Test
    public void genderIsChosenFromTheDialog() {
        Session.click(personal.findViewById(R.id.ll_gender));
        ListView options = Session.dialog().findViewById(R.id.listView);
        options.performItemClick(null, 0, 0);
        Wait.until(() -> "男".equals(text(personal.getWindow().getDecorView(), R.id.tv_gender)));
        assertEquals(0, user().get("sex").getAsInt());
    }

    @Test
    public void cancellingTheAccountRemovesItAndLogsOut() {
        Session.click(personal.findViewById(R.id.tv_cancel_account));
        Session.confirm();
        Wait.until(personal::isFinishing);
        assertNull(user());
    }

    @Test
    public void aCameraPhotoIsUploadedAsTheAvatar() throws IOException {
        Intent open = new Intent(personal, EditPhotoActivity.class).putExtra("gender", 1);
        EditPhotoActivity photo = Robolectric.buildActivity(EditPhotoActivity.class, open).setup().get();
        Session.click(photo.findViewById(R.id.tv_change_avatar));
        ((ListView) Session.dialog().findViewById(R.id.listView)).performItemClick(null, 1, 1);
        Intent camera = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, null);
        Wait.until(photo::isFinishing);
        assertTrue(user().get("photo").getAsString().contains("files/avatar/1_"));
        assertEquals(1, Session.server.store().table("mineFiles").size());
    }

    @Test
    public void passwordChangeNeedsTheOldPassword() {
        Session.click(personal.findViewById(R.id.tv_modify_pwd));
        ModifyPwdActivity pwd = Robolectric.buildActivity(ModifyPwdActivity.class, Session.started()).setup().get();
        // a new password under 6 characters is refused before it is sent
        ((EditText) pwd.findViewById(R.id.et_old_pwd)).setText("abc123456");
        ((EditText) pwd.findViewById(R.id.et_new_pwd)).setText("ab1");
        ((EditText) pwd.findViewById(R.id.et_confirm_pwd)).setText("ab1");
        pwd.findViewById(R.id.tv_edit_pwd_do).performClick();
        Wait.until(() -> true);
        assertEquals("新密码格式错误", ShadowToast.getTextOfLatestToast());
        assertFalse(pwd.isFinishing());
        assertEquals("abc123456", user().get("password").getAsString());
        ((EditText) pwd.findViewById(R.id.et_old_pwd)).setText("wrong123");
        ((EditText) pwd.findViewById(R.id.et_new_pwd)).setText("new123456");
        ((EditText) pwd.findViewById(R.id.et_confirm_pwd)).setText("new123456");
        pwd.findViewById(R.id.tv_edit_pwd_do).performClick();
        Wait.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) pwd.findViewById(R.id.et_old_pwd)).setText("abc123456");
        pwd.findViewById(R.id.tv_edit_pwd_do).performClick();
        Wait.until(pwd::isFinishing);
        assertEquals("new123456", user().get("password").getAsString());
    }

    @Test
    public void phoneChangeIsConfirmedBySmsAndShowsOnTheProfile() {
        Session.click(personal.findViewById(R.id.ll_phone_num));
        ModifyPhoneNumActivity phone = Robolectric.buildActivity(ModifyPhoneNumActivity.class, Session.started()).setup().get();
        assertEquals("13800138000", text(phone.getWindow().getDecorView(), R.id.tv_current_phone));
        ((EditText) phone.findViewById(R.id.et_new_phone)).setText("13700137000");
        phone.findViewById(R.id.btn_security_code_get).performClick();
        Wait.until(() -> Session.server.store().find("smsCodes", "mobile", "13700137000") != null);
        String code = Session.server.store().find("smsCodes", "mobile", "13700137000").get("code").getAsString();
        ((EditText) phone.findViewById(R.id.et_security_code)).setText(code);
        phone.findViewById(R.id.tv_commit).performClick();
        Wait.until(phone::isFinishing);
        assertEquals("13700137000", user().get("mobile").getAsString());
        assertEquals("13700137000", text(personal.getWindow().getDecorView(), R.id.tv_phone_num));
    }

    @Test
    public void jobNumberAndOrganisationAreSetOnlyWhileEmptyAndTheOrganisationMustExist() {
        Session.click(personal.findViewById(R.id.tv_id));
        assertNull(Session.started());
        user().addProperty("no", "");
        user().addProperty("tenantName", "");
        personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        Wait.until(() -> "小张".equals(text(personal.getWindow().getDecorView(), R.id.tv_nickname)));

        ModifyInfoActivity job = edit(R.id.tv_id);
        submit(job, "S001");
        Wait.until(job::isFinishing);
        assertEquals("S001", text(personal.getWindow().getDecorView(), R.id.tv_job_num));

        ModifyInfoActivity org = edit(R.id.ll_modify_org_name);
        submit(org, "不存在的学院");
        Wait.until(() -> "组织不存在!".equals(ShadowToast.getTextOfLatestToast()));
        submit(org, "示例技师学院");
        Wait.until(org::isFinishing);
        assertEquals("示例技师学院", text(personal.getWindow().getDecorView(), R.id.tv_org_name));
        assertEquals("site02", user().get("siteId").getAsString());
    }
}
