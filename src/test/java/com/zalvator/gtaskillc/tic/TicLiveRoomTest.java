package com.zalvator.gtaskillc.tic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.tencent.trtc.TRTCCloud;
import com.zalvator.gtaskillc.CrashHandler;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.tic.adapter.LiveRecordListAdapter;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicLiveRoomTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TicTestUsers.cacheCheckedUser();
    }

    private JsonObject live(int id) {
        return server.store().find("ticLives", "id", id);
    }

    /** The anchor opens the room of seed live 2 (room 700002) and starts the live from the menu. */
    private TicLiveHomeActivity enterRoom() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        TicLiveHomeActivity activity = openRoom();
        assertTrue(TRTCCloud.sharedInstance(activity).isPreviewing());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().performClick();
        // both reports: status 1 and an open broadcast span
        Wait.until(() -> live(2).get("status").getAsInt() == 1
                && server.store().findAll("ticAnchorDetails", "liveId", 2).size() == 1);
        return activity;
    }

    private static TicLiveHomeActivity openRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicLiveHomeActivity.class);
        intent.putExtra("tic_room_id", 700002);
        intent.putExtra("tic_live_id", 2);
        intent.putExtra("tic_live_title", "电工基础答疑");
        TicLiveHomeActivity activity = Robolectric.buildActivity(TicLiveHomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withoutTheCameraPermissionSwitchingTheCameraDoesNothing() {
        TicLiveHomeActivity activity = openRoom();
        // no preview runs yet: the tap is let go
        activity.findViewById(R.id.become_anchor_switch_camera_imgbtn).performClick();
    }

    private static String lastChat(TicLiveHomeActivity activity) {
        ListView chat = activity.findViewById(R.id.listView);
        return chat.getAdapter().getItem(chat.getAdapter().getCount() - 1).toString();
    }

    @Test
    public void enteringReportsTheLiveAndShowsMembersAndChat() {
        TicLiveHomeActivity activity = enterRoom();
        assertTrue(TRTCCloud.sharedInstance(activity).isAudioOn());

        TIMManager.Remote student = TIMManager.remote("stu01", "李强", "");
        assertTrue(student.join("700002"));
        student.sendText("700002", "老师好");
        shadowOf(Looper.getMainLooper()).idle();
        ListView chat = activity.findViewById(R.id.listView);
        assertEquals(2, chat.getAdapter().getCount());
        assertEquals("李强 进入了直播间", ((com.zalvator.gtaskillc.tic.bean.TCChatEntity) chat.getAdapter().getItem(0)).getContent());
        assertEquals("老师好", ((com.zalvator.gtaskillc.tic.bean.TCChatEntity) chat.getAdapter().getItem(1)).getContent());
        // the room's members: the anchor (shown from the member load) and the student
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.list_audience)).getAdapter().getItemCount());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_audience_count)).getText().toString());

        activity.findViewById(R.id.tv_audience_count).performClick();
        PopupWindow members = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("在线成员（2）", ((TextView) members.getContentView().findViewById(R.id.live_group_members_count)).getText().toString());

        activity.findViewById(R.id.become_anchor_switch_camera_imgbtn).performClick();
        assertFalse(TRTCCloud.sharedInstance(activity).isFrontCamera());
    }

    @Test
    public void leavingReportsTheEndAndOpensTheFinishScreen() {
        TicLiveHomeActivity activity = enterRoom();
        activity.findViewById(R.id.become_anchor_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sureButton).performClick();
        Wait.until(() -> live(2).get("status").getAsInt() == 2);
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(TicLiveFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(2, finish.getIntExtra("tic_live_id", 0));
        Wait.until(() -> !server.store().findAll("ticAnchorDetails", "liveId", 2).get(0).get("open").getAsBoolean());
    }

    @Test
    public void aCrashInTheRoomClosesTheOpenBroadcast() {
        // the system's handler, which ends the process, is in place before the app's
        Throwable[] handedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn[0] = ex);
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        enterRoom();
        IllegalStateException crash = new IllegalStateException("camera lost");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        Wait.until(() -> !server.store().findAll("ticAnchorDetails", "liveId", 2).get(0).get("open").getAsBoolean());
        assertSame(crash, handedOn[0]);
    }

    private static TicLiveDetailActivity detail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicLiveDetailActivity.class);
        intent.putExtra("tic_live_id", 1);
        intent.putExtra("tic_room_id", "700001");
        return Robolectric.buildActivity(TicLiveDetailActivity.class, intent).setup().get();
    }

    private static int rows(TicLiveDetailActivity detail, int listId) {
        SwipeRecyclerView rv = detail.findViewById(listId);
        return rv.getOriginAdapter().getItemCount();
    }

    @Test
    public void dataTabShowsTheCountsAndMergesEachStudentsWatching() {
        TicLiveDetailActivity detail = detail();
        TextView total = detail.findViewById(R.id.tic_data_student_total_count);
        Wait.until(() -> total.getText().toString().endsWith("4"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_live_count)).getText().toString().endsWith("3"));
        Wait.until(() -> rows(detail, R.id.live_student_rv) == 2 && rows(detail, R.id.mRecyclerView) == 3);
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.teacher_data_rv)).getAdapter().getItemCount());

        detail.findViewById(R.id.cb_merge).performClick();
        Wait.until(() -> rows(detail, R.id.live_student_rv) == 3 && rows(detail, R.id.mRecyclerView) == 2);
    }

    private LiveRecordListFragment recordings() {
        TicLiveDetailActivity detail = detail();
        com.flyco.tablayout.CommonTabLayout tabs = detail.findViewById(R.id.tab_live_detail);
        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LiveRecordListFragment list = null;
        for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveRecordListFragment) list = (LiveRecordListFragment) f;
        }
        SwipeRecyclerView rv = list.getView().findViewById(R.id.live_record_list_rv);
        Wait.until(() -> rv.getOriginAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void renamingRenamesARecordingAndDeletingRemovesIt() {
        LiveRecordListFragment list = recordings();
        RecyclerView rv = list.getView().findViewById(R.id.live_record_list_rv);
        LiveRecordListAdapter adapter = (LiveRecordListAdapter) ((SwipeRecyclerView) rv).getOriginAdapter();

        list.editRecord("r1", "焊接安全操作第一讲");
        Wait.until(() -> "焊接安全操作第一讲".equals(adapter.getData().get(0).getRecordName()));
        assertEquals("焊接安全操作第一讲", server.store().find("ticRecords", "id", "r1").get("recordName").getAsString());

        // the second row's swipe menu: delete (its second item), then the confirm dialog
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        android.view.ViewGroup menu = rv.getChildAt(1).findViewById(R.id.swipe_right);
        menu.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View confirm = null;
        for (androidx.fragment.app.Fragment f : list.getActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null) confirm = f.getView();
        }
        confirm.findViewById(R.id.tic_class_record_tip_ok).performClick();
        Wait.until(() -> adapter.getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertEquals("r1", adapter.getData().get(0).getId());
        assertEquals(null, server.store().find("ticRecords", "id", "r2"));
    }

    @Test
    public void playbackPlaysTheTappedRecording() {
        LiveRecordListFragment list = recordings();
        RecyclerView rv = list.getView().findViewById(R.id.live_record_list_rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // the row inside the swipe-menu frame the list wraps it in
        ((android.view.View) rv.getChildAt(0).findViewById(R.id.live_record_cover_image).getParent()).performClick();
        Intent intent = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(TICPlaybackActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("tic_live_record_url").endsWith("files/record-r1.mp4?duration=1800"));

        TICPlaybackActivity playback = Robolectric.buildActivity(TICPlaybackActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:30:00", ((TextView) playback.findViewById(R.id.duration)).getText().toString());
        assertEquals("焊接安全操作（上）", ((TextView) playback.findViewById(R.id.title)).getText().toString());
        playback.findViewById(R.id.imageViewClose).performClick();
        assertTrue(playback.isFinishing());
    }
}
