package com.zalvator.gtaskillc.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.AuthSuccessMessage;
import com.zalvator.gtaskillc.bean.FaceAuthFailMessage;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.gtaskillc.webview.WebTestLogin;
import com.webank.mbank.ocr.net.EXIDCardResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FaceAuthActivityTest {
    private static final byte[] WANG_FANG = "face of Wang Fang, ID card photo".getBytes(StandardCharsets.UTF_8);
    private final List<Object> posted = new ArrayList<>();
    private StandInServer server;
    private OCRResultActivity form;

    @Subscribe
    public void onPassed(AuthSuccessMessage message) {
        posted.add(message);
    }

    @Subscribe
    public void onFailed(FaceAuthFailMessage message) {
        posted.add(message);
    }

    @Before
    public void setUp() {
        server = TestServer.start();
        WebTestLogin.signIn(server, "1", "S01");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** The card confirmed on its form, face auth from there, then a photo of the face: the camera writes these bytes. */
    private FaceAuthActivity verify(byte[] face) throws IOException {
        File idCard = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.jpg");
        Files.write(idCard.toPath(), WANG_FANG);
        EXIDCardResult card = OCRResultActivityTest.card();
        card.frontFullImageSrc = idCard.getPath();
        form = OCRResultActivityTest.scan(card);
        FaceAuthActivity activity = Robolectric.buildActivity(FaceAuthActivity.class,
                OCRResultActivityTest.submit(form)).setup().get();
        WebTestLogin.click(activity.findViewById(R.id.tv_confirm_face_auth));
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        Files.write(new File(camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()).toPath(), face);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        return activity;
    }

    @Test
    public void matchingFaceSavesTheRealNameAndTellsThePage() throws IOException {
        FaceAuthActivity activity = verify(WANG_FANG);
        Wait.until(activity::isFinishing);
        assertTrue(form.isFinishing());
        assertTrue(posted.get(0) instanceof AuthSuccessMessage);
        JsonObject info = server.store().find("faceInfos", "userId", "1");
        assertEquals(1, info.get("faceVerification").getAsInt());
        assertEquals("44010619850315002X", info.get("idcard").getAsString());
        assertEquals(((AuthSuccessMessage) posted.get(0)).getSavePath(), info.get("idcardPhoto").getAsString());
        JsonObject result = server.store().find("faceResults", "objectId", "onFaceAuth");
        assertEquals("0", result.get("returnCode").getAsString());
        assertEquals(2, result.get("type").getAsInt());
    }

    @Test
    public void anotherFaceIsRefused() throws IOException {
        verify("face of somebody else".getBytes(StandardCharsets.UTF_8));
        Wait.until(() -> "人脸比对不通过".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(posted.get(0) instanceof FaceAuthFailMessage);
        assertFalse(form.isFinishing());
        assertEquals(0, server.store().find("faceInfos", "userId", "1").get("faceVerification").getAsInt());
    }
}
