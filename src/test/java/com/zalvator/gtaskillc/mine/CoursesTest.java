package com.zalvator.gtaskillc.mine;

import static com.zalvator.gtaskillc.mine.Session.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.mycourses.MyCourseActivity;
import com.zalvator.gtaskillc.mycourses.fragment.LearningFragment;
import com.zalvator.gtaskillc.mycourses.fragment.TOCLearnedFragment;
import com.zalvator.gtaskillc.testutil.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    @Before
    public void setUp() {
        Session.login();
    }

    /** picks the other state in the popup the state button opens */
    static void toggle(View page) {
        Session.click(page.findViewById(R.id.ll_change_state));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_state).performClick();
    }

    @Test
    public void myCoursesPagesTheLearningListAndTogglesToFinished() {
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        View page = activity.getSupportFragmentManager().findFragmentByTag("f0").getView();
        RecyclerView list = page.findViewById(R.id.rv_recycler);
        Session.rows(list, 10);
        assertEquals("正在学", text(page, R.id.tv_state));
        Session.more(list);
        Session.rows(list, 12);

        toggle(page);
        Session.rows(list, 3);
        assertEquals("已学完", text(page, R.id.tv_state));
    }

    @Test
    public void learningListPages() {
        Fragment fragment = Session.host(new LearningFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.rv_recycler);
        Session.rows(list, 10);
        Session.more(list);
        Session.rows(list, 12);
    }

    @Test
    public void toCourseListPagesAndTogglesToFinished() {
        Fragment fragment = Session.host(new TOCLearnedFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.rv_recycler);
        Session.rows(list, 10);
        Session.more(list);
        Session.rows(list, 11);
        toggle(fragment.getView());
        Session.rows(list, 2);
    }
}
