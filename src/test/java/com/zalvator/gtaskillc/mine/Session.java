package com.zalvator.gtaskillc.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.network.ApiManager;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.StandInServer;

/** A user logged in on the stand-in server the way the login screens do it, and small view helpers. */
final class Session {

    static StandInServer server;

    /** Starts the server and logs student01 (user 1) in; returns the login's token. */
    static String login() {
        return login("student01", "abc123456");
    }

    static String login(String loginName, String password) {
        server = TestServer.start();
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("pwd", password);
        LoginBean login = ApiManager.getInstance().request(ApiManager.createService(UserApi.class)
                .loginByAccount(RequestParamEncoder.encode(params))).toBlocking().first();
        CacheStore.getInstance().put(login);
        CacheStore.getInstance().put(UploadApiManager.getInstance()
                .execute(UploadApiManager.create(CourseApi.class).getUserInfo()).toBlocking().first());
        return login.getToken();
    }

    static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** a tap as a user makes it: ButterKnife's click listeners take one tap per turn of the looper */
    static void click(View view) {
        Wait.until(() -> true);
        view.performClick();
        Wait.until(() -> true);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** the dialog shown last, once the looper has run */
    static Dialog dialog() {
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** taps the confirm button of the ConfirmDialog shown last */
    static void confirm() {
        dialog().findViewById(com.zalvator.gtaskillc.R.id.tv_confirm).performClick();
    }

    /** waits until the list holds count rows */
    static void rows(RecyclerView list, int count) {
        Wait.until(() -> {
            RecyclerView.Adapter<?> adapter = ((SwipeRecyclerView) list).getOriginAdapter();
            return adapter != null && adapter.getItemCount() == count;
        });
    }

    /** scrolls to the end of the list as a finger would, which asks for the next page */
    static void more(RecyclerView list) {
        Wait.until(() -> true);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** the activity the app asked to start last */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private Session() {
    }
}
