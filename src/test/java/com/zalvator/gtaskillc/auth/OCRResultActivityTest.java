package com.zalvator.gtaskillc.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.gtaskillc.webview.WebTestLogin;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OCRResultActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    static EXIDCardResult card() {
        EXIDCardResult card = new EXIDCardResult();
        card.name = "王芳";
        card.sex = "女";
        card.nation = "汉";
        card.birth = "1985-03-15";
        card.address = "广州市天河区体育西路2号";
        card.cardNum = "44010619850315002x";
        card.frontFullImageSrc = "/sdcard/ocr/front.jpg";
        return card;
    }

    /** Scans the card from the OCR screen the page opened, and shows the result screen it leads to. */
    static OCRResultActivity scan(EXIDCardResult card) {
        Intent fromPage = new Intent(RuntimeEnvironment.getApplication(), OCRActivity.class)
                .putExtra("face_auth_type", 2).putExtra("face_auth_id", "onFaceAuth");
        OCRActivity ocr = Robolectric.buildActivity(OCRActivity.class, fromPage).setup().get();
        WbCloudOcrSDK.getInstance().setScanResult(card);
        ocr.findViewById(R.id.tv_confirm_ocr).performClick();
        Intent result = shadowOf(ocr).getNextStartedActivity();
        return Robolectric.buildActivity(OCRResultActivity.class, result).setup().get();
    }

    static Intent submit(OCRResultActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        WebTestLogin.click(activity.findViewById(R.id.submit));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void validResultGoesOnToFaceAuth() {
        WebTestLogin.signIn(server, "1", "S01");
        Intent faceAuth = submit(scan(card()));
        assertEquals(FaceAuthActivity.class.getName(), faceAuth.getComponent().getClassName());
        assertEquals("44010619850315002X", faceAuth.getStringExtra("id_no"));
        assertEquals(1, faceAuth.getIntExtra("sex", -1));
        assertEquals(2, faceAuth.getIntExtra("face_auth_type", 0));
        assertEquals("onFaceAuth", faceAuth.getStringExtra("face_auth_id"));
    }

    @Test
    public void emptyFieldWrongSexAndBadNumberAreRefused() {
        WebTestLogin.signIn(server, "1", "S01");
        OCRResultActivity activity = scan(card());
        EditText name = activity.findViewById(R.id.user_name);
        EditText sex = activity.findViewById(R.id.user_sex);
        EditText idNo = activity.findViewById(R.id.user_id_no);

        name.setText(" ");
        assertNull(submit(activity));
        assertEquals("用户姓名不能为空", ShadowToast.getTextOfLatestToast());

        name.setText("王芳");
        sex.setText("未知");
        assertNull(submit(activity));
        assertEquals("用户性别只能为男或者女", ShadowToast.getTextOfLatestToast());

        sex.setText("女");
        idNo.setText("440106198503150021");
        assertNull(submit(activity));
        assertEquals("用户证件号错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameOnRecordThatDiffersAsksFirst() {
        WebTestLogin.signIn(server, "2", "S01");
        OCRResultActivity activity = scan(card());
        EditText name = activity.findViewById(R.id.user_name);
        int error = activity.getResources().getColor(R.color.error_text_color);
        Wait.until(() -> name.getCurrentTextColor() == error);

        assertNull(submit(activity));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm).performClick();
        Intent faceAuth = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaceAuthActivity.class.getName(), faceAuth.getComponent().getClassName());
    }
}
