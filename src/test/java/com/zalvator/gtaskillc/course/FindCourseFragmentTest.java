package com.zalvator.gtaskillc.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.FindCourseBean;
import com.zalvator.gtaskillc.fragment.FindCourseFragment;
import com.zalvator.gtaskillc.search.SearchActivity;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.gtaskillc.webview.TOCWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nothing in the app hosts FindCourseFragment; here a plain activity does. */
@RunWith(RobolectricTestRunner.class)
public class FindCourseFragmentTest {

    @Test
    public void aSearchNarrowsTheListAndARowOpensTheCourse() {
        TestServer.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindCourseFragment fragment = new FindCourseFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SwipeRecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        @SuppressWarnings("unchecked")
        BaseRvAdapter<FindCourseBean.ContentBean> courses = (BaseRvAdapter<FindCourseBean.ContentBean>) list.getOriginAdapter();
        Wait.until(() -> courses.getItemCount() == 10);

        fragment.getView().findViewById(R.id.searchLayout).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        EditText et = search.findViewById(R.id.et);
        et.setText("java");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> courses.getItemCount() == 1);
        assertEquals("Java 基础", courses.getData().get(0).getResourceName());

        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        Intent course = shadowOf(host).getNextStartedActivity();
        assertEquals(TOCWebviewActivity.class.getName(), course.getComponent().getClassName());
        assertTrue(course.getStringExtra("url").endsWith("#/courseInfoC?courseId=r7"));
    }
}
