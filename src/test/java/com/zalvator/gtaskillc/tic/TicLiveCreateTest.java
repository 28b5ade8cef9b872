package com.zalvator.gtaskillc.tic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicLiveCreateTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TicTestUsers.cacheUserInfo();
    }

    /** Opens the end-time picker, chooses the time and confirms it. */
    private static void pickEndTime(TicLiveCreateActivity activity, Calendar time) {
        activity.findViewById(R.id.activity_live_create_tv_end_time).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        TimePickerView picker = (TimePickerView) content.getChildAt(content.getChildCount() - 1).getTag();
        picker.setDate(time);
        ViewGroup bar = (ViewGroup) ((ViewGroup) picker.d()).getChildAt(0);
        bar.getChildAt(2).performClick();
    }

    private static RecyclerView list(TicMyLiveActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.live_list_rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    @Test
    public void createdLiveShowsInTheListAndOpensItsRoom() {
        TicMyLiveActivity myLive = Robolectric.buildActivity(TicMyLiveActivity.class).setup().get();
        Wait.until(() -> myLive.findViewById(R.id.live_list_rv) != null);
        myLive.findViewById(R.id.iv_create_live).performClick();
        Intent createIntent = shadowOf(myLive).getNextStartedActivity();

        TicLiveCreateActivity create = Robolectric.buildActivity(TicLiveCreateActivity.class, createIntent).setup().get();
        TextView submit = create.findViewById(R.id.activity_live_create_tv_submit);
        assertFalse(submit.isEnabled());
        ((EditText) create.findViewById(R.id.activity_live_create_et_topic)).setText("钳工实操直播");
        Calendar end = Calendar.getInstance();
        end.add(Calendar.HOUR_OF_DAY, 2);
        pickEndTime(create, end);
        assertTrue(submit.isEnabled());
        // category: the first top-level class is open; its group "焊接" (after the added "全部")
        View categoryIcon = create.findViewById(R.id.activity_live_create_iv_take_category);
        Wait.until(() -> {
            categoryIcon.performClick();
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ExpandableListView) popup.findViewById(R.id.elv_right)).performItemClick(null, 1, 0);
        popup.findViewById(R.id.tv_sure).performClick();
        assertEquals("焊接", ((TextView) create.findViewById(R.id.activity_live_create_tv_classification)).getText().toString());
        submit.performClick();
        Wait.until(create::isFinishing);
        Intent room = shadowOf(create).getNextStartedActivity();
        assertEquals(TicLiveHomeActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("钳工实操直播", room.getStringExtra("tic_live_title"));
        int liveId = room.getIntExtra("tic_live_id", 0);
        int roomId = room.getIntExtra("tic_room_id", 0);
        assertTrue(liveId > 0 && roomId > 0);
        assertEquals(3, server.store().find("ticLives", "id", liveId).get("liveClassId").getAsInt());

        TicMyLiveActivity again = Robolectric.buildActivity(TicMyLiveActivity.class).setup().get();
        Wait.until(() -> again.findViewById(R.id.live_list_rv) != null
                && ((RecyclerView) again.findViewById(R.id.live_list_rv)).getAdapter().getItemCount() > 0);
        RecyclerView rv = list(again);
        assertEquals("钳工实操直播", ((TextView) rv.getChildAt(0).findViewById(R.id.live_title_text)).getText().toString());
        rv.getChildAt(0).performClick();
        Intent opened = shadowOf(again).getNextStartedActivity();
        assertEquals(TicLiveHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(roomId, opened.getIntExtra("tic_room_id", 0));
        assertEquals(liveId, opened.getIntExtra("tic_live_id", 0));
    }

    @Test
    public void theSeededTeacherSeesHisLivesWithTheirStates() {
        TicTestUsers.logInTeacher();
        TicMyLiveActivity myLive = Robolectric.buildActivity(TicMyLiveActivity.class).setup().get();
        Wait.until(() -> myLive.findViewById(R.id.live_list_rv) != null
                && ((RecyclerView) myLive.findViewById(R.id.live_list_rv)).getAdapter().getItemCount() == 3);
        RecyclerView rv = list(myLive);
        // newest first: not started, ended without playback, ended with playback
        String[] states = {"未开始", "已结束", "可回放"};
        for (int row = 0; row < 3; row++) {
            assertEquals(states[row], ((TextView) rv.getChildAt(row).findViewById(R.id.live_status_text)).getText().toString());
        }
    }

    @Test
    public void blankOrLongTitleAndPastEndTimeAreRefused() {
        TicTestUsers.cacheCheckedUser();
        int lives = server.store().table("ticLives").size();
        TicLiveCreateActivity create = Robolectric.buildActivity(TicLiveCreateActivity.class).setup().get();
        EditText title = create.findViewById(R.id.activity_live_create_et_topic);
        TextView submit = create.findViewById(R.id.activity_live_create_tv_submit);
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -1);
        pickEndTime(create, past);

        title.setText("   ");
        assertFalse(submit.isEnabled());
        submit.performClick();
        assertEquals(create.getString(R.string.title_cannot_be_empty), ShadowToast.getTextOfLatestToast());

        title.setText("一二三四五六七八九十一二三四五六七八九十一");
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertEquals(create.getString(R.string.title_length_not_meet_regulations), ShadowToast.getTextOfLatestToast());

        title.setText("一二三四五六七八九十一二三四五六七八九十");
        submit.performClick();
        assertEquals(create.getString(R.string.current_time_not_meet_regulations), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertEquals(lives, server.store().table("ticLives").size());
    }

    @Test
    public void qrCodeEncodesTheLivePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicLiveQRCodeActivity.class);
        intent.putExtra("tic_live_id", 42);
        intent.putExtra("tic_live_create_time", "2026-12-20 09:00");
        TicLiveQRCodeActivity activity = Robolectric.buildActivity(TicLiveQRCodeActivity.class, intent).setup().get();
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivQR)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("https://www.school.example/glive/app/#/livedetail/42", text);
        assertEquals("王老师", ((TextView) activity.findViewById(R.id.tv_tiv_live_qr_code_name)).getText().toString());
    }

    @Test
    public void finishScreenShowsTheServersCounts() {
        TicTestUsers.cacheCheckedUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicLiveFinishActivity.class);
        intent.putExtra("tic_live_id", 1);
        TicLiveFinishActivity activity = Robolectric.buildActivity(TicLiveFinishActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.tvLiveCount);
        Wait.until(() -> "3".contentEquals(count.getText()));
        assertEquals("00:52:00", ((TextView) activity.findViewById(R.id.tvDuration)).getText().toString());
        assertEquals("王老师", ((TextView) activity.findViewById(R.id.tv_name_tiv_live_finish)).getText().toString());
        View close = activity.findViewById(R.id.btn_tiv_live_finish);
        close.performClick();
        assertTrue(activity.isFinishing());
    }
}
