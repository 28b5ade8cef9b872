package com.zalvator.gtaskillc.mine;

import static com.zalvator.gtaskillc.mine.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.MainActivity;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.ContextHolder;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    MineFragment fragment;
    View view;

    @Before
    public void setUp() {
        Session.login();
        fragment = Session.host(new MineFragment());
        view = fragment.getView();
        Wait.until(() -> text(view, R.id.tv_learning_day_num).length() > 0 && text(view, R.id.tv_org_name).trim().length() > 0);
    }

    @Test
    public void headerShowsTheUserAndTheirLearningAtTheCurrentSite() {
        assertEquals("student01", text(view, R.id.tv_account));
        assertEquals("15 天", text(view, R.id.tv_learning_day_num));
        assertEquals("3 个", text(view, R.id.tv_finish_course_num));
        assertEquals("22.5 h", text(view, R.id.tv_learning_time));
        assertEquals("示例职业技术学院", text(view, R.id.tv_org_name));
        assertEquals(View.VISIBLE, view.findViewById(R.id.change_site).getVisibility());
    }

    @Test
    public void switchingSiteChangesWhatTheServerReturnsNext() {
        Session.click(view.findViewById(R.id.change_site));
        RecyclerView sites = Session.dialog().findViewById(R.id.rv_site);
        Wait.until(() -> sites.findViewHolderForAdapterPosition(1) != null);
        sites.findViewHolderForAdapterPosition(1).itemView.performClick();
        Wait.until(() -> "2".equals(CacheStore.getInstance().get(TicUserInfoEntity.class).getSiteId()));
        assertEquals("ORG002", CacheStore.getInstance().get(TicUserInfoEntity.class).getTenantId());

        fragment.initPresenter();
        Wait.until(() -> "3 天".equals(text(view, R.id.tv_learning_day_num)));
        assertEquals("1 个", text(view, R.id.tv_finish_course_num));
        assertEquals("4.5 h", text(view, R.id.tv_learning_time));
        Wait.until(() -> "示例技师学院".equals(text(view, R.id.tv_org_name)));
    }

    @Test
    public void logoutEndsTheSessionAndGoesBackHome() {
        String token = CacheStore.getInstance().get(LoginBean.class).getToken();
        ContextHolder.setLogin(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ((RadioButton) main.findViewById(R.id.rb_index_mine)).performClick();
        Wait.until(() -> main.findViewById(R.id.logout).isShown());
        Session.click(main.findViewById(R.id.logout));
        Session.confirm();
        Wait.until(() -> CacheStore.getInstance().get(LoginBean.class) == null);
        assertNull(Session.server.store().userOf(token));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_index_home)).isChecked());
        controller.pause().stop().destroy();
    }

    @Test
    public void callServiceDialsTheHotlineOnceThePhonePermissionIsGiven() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Session.click(view.findViewById(R.id.call_service));
        Session.confirm();
        Intent dial = Session.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }
}
