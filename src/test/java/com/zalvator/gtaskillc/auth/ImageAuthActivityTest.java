package com.zalvator.gtaskillc.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.AuthSuccessMessage;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.gtaskillc.webview.WebTestLogin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageAuthActivityTest {
    private static final byte[] LI_MING = "photo of Li Ming, front, plain background".getBytes(StandardCharsets.UTF_8);
    private final List<String> passed = new ArrayList<>();
    private StandInServer server;

    @Subscribe
    public void onAuth(AuthSuccessMessage message) {
        passed.add(message.getSavePath());
    }

    @Before
    public void setUp() {
        server = TestServer.start();
        // user 2's real-name photo on the server
        server.store().find("uploads", "name", "upload/seed-2.jpg")
                .addProperty("data", Base64.getEncoder().encodeToString(LI_MING));
        WebTestLogin.signIn(server, "2", "S01");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Takes a photo on the screen: the camera writes these bytes. */
    private static ImageAuthActivity takePhoto(byte[] picture) throws IOException {
        ImageAuthActivity activity = Robolectric.buildActivity(ImageAuthActivity.class).setup().get();
        WebTestLogin.click(activity.findViewById(R.id.tv_confirm_image_auth));
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(new File(
                camera.<android.net.Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()))) {
            out.write(picture);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        return activity;
    }

    @Test
    public void matchingPhotoPassesAndThePageIsTold() throws IOException {
        ImageAuthActivity activity = takePhoto(LI_MING);
        Wait.until(activity::isFinishing);
        assertEquals(1, passed.size());
        assertTrue(passed.get(0), passed.get(0).startsWith("upload/"));
    }

    @Test
    public void anotherPersonIsRefused() throws IOException {
        takePhoto("photo of someone else entirely, dark room".getBytes(StandardCharsets.UTF_8));
        Wait.until(() -> "人像比对未通过".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(passed.isEmpty());
    }
}
