package com.zalvator.gtaskillc.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.gtaskillc.MainActivity;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.CourseBean;
import com.zalvator.gtaskillc.fragment.CourseFragment;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {

    private MainActivity main;
    private SwipeRecyclerView list;

    @Before
    public void openCourseTab() {
        TestServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_index_course).performClick();
        Wait.until(() -> fragment() != null && fragment().getView() != null);
        list = fragment().getView().findViewById(R.id.recyclerView);
        Wait.until(() -> ids().size() == 10);
    }

    private CourseFragment fragment() {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseFragment) return (CourseFragment) f;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (CourseBean.ContentBean c : ((BaseRvAdapter<CourseBean.ContentBean>) list.getOriginAdapter()).getData()) {
            ids.add(c.getId());
        }
        return ids;
    }

    /** the latest popup's content, laid out */
    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1000, 2000);
        return content;
    }

    /** taps a bar button until its popup shows: the popup's options load from the server on the first taps */
    private void open(int button) {
        View view = fragment().getView().findViewById(button);
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        boolean wasShowing = before != null && before.isShowing();
        Wait.until(() -> {
            view.performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && (popup != before || !wasShowing) && popup.isShowing();
        });
    }

    /** the filter panel's sale type tags: 付费, then 免费 */
    private static TagFlowLayout saleTypes() {
        return row(R.id.recyclerview, 2).findViewById(R.id.tag_flow_layout);
    }

    private static View row(int listId, int position) {
        return ((RecyclerView) popup().findViewById(listId)).getChildAt(position);
    }

    @Test
    public void aCategoryAndAFilterNarrowTheList() {
        open(R.id.action_category);
        row(R.id.recyclerview_one, 1).performClick();      // 计算机
        row(R.id.recyclerview_two, 0).performClick();      // its "全部"
        Wait.until(() -> ids().equals(List.of("k27", "k26", "k24", "k23", "k18", "k17", "k16", "k15", "k14", "k7")));

        open(R.id.action_filter);
        saleTypes().getChildAt(1).performClick();          // 免费
        popup().findViewById(R.id.tv_confirm).performClick();
        List<String> free = List.of("k27", "k16", "k7", "k4", "k1");
        Wait.until(() -> ids().equals(free));

        open(R.id.action_filter);
        popup().findViewById(R.id.tv_reset).performClick();
        popup().findViewById(R.id.tv_confirm).performClick();
        Wait.until(() -> ids().size() == 10);
        // a pick closed without 确定 is dropped: 免费 alone then gives what it gave before
        open(R.id.action_filter);
        saleTypes().getChildAt(0).performClick();          // 付费
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        open(R.id.action_filter);
        saleTypes().getChildAt(1).performClick();
        popup().findViewById(R.id.tv_confirm).performClick();
        Wait.until(() -> ids().equals(free));
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        List<String> first = ids();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        list.onScrolled(0, 1);
        Wait.until(() -> ids().size() == 20);
        assertEquals(first, ids().subList(0, 10));
        assertEquals(List.of("k18", "k17", "k16", "k15", "k14", "k13", "k12", "k11", "k10", "k9"), ids().subList(10, 20));
    }

    @Test
    public void theSearchBarSearchesByNameAndCancelBringsTheListBack() {
        View page = fragment().getView();
        page.findViewById(R.id.tv_search).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.searchLayout).getVisibility());
        EditText et = page.findViewById(R.id.et_search);
        et.setText(" java ");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> ids().equals(List.of("k26", "k14", "k2", "k1")));

        page.findViewById(R.id.tv_cancel).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.searchLayout).getVisibility());
        Wait.until(() -> ids().size() == 10);
    }
}
