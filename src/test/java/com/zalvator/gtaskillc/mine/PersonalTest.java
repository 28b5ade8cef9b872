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
}
