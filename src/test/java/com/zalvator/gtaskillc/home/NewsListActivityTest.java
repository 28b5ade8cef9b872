package com.zalvator.gtaskillc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.util.BaseLibraryInitializer;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.news.NewsListActivity;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.network.BaseApiManager;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {
    private StandInServer server;
    private NewsListActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestServer.start();
        ContextHolder.init(RuntimeEnvironment.getApplication());
    }

    private void open() {
        activity = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_list);
    }

    private String title(int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    private String footerMessage() {
        View footer = list.getLayoutManager().findViewByPosition(0);
        if (!(footer instanceof ViewGroup)) return "";
        for (int i = 0; i < ((ViewGroup) footer).getChildCount(); i++) {
            View child = ((ViewGroup) footer).getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) return ((TextView) child).getText().toString();
        }
        return "";
    }

    private int count() {
        return ((SwipeRecyclerView) list).getOriginAdapter().getItemCount();
    }

    @Test
    public void listPagesSortsAndSearches() {
        open();
        Wait.until(() -> count() == 10);
        assertEquals("关于春季学期线上课程安排的通知", title(0));
        activity.loadNews(false);
        Wait.until(() -> count() == 12);

        activity.findViewById(R.id.action_sort).performClick();
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView sorts = sort.getContentView().findViewById(R.id.rv_sort);
        sorts.measure(0, 0);
        sorts.layout(0, 0, 1000, 1000);
        sorts.findViewHolderForAdapterPosition(2).itemView.performClick(); // 最热
        Wait.until(() -> count() == 10 && title(0).equals("职业培训补贴申领指南"));

        EditText search = activity.findViewById(R.id.et_search);
        search.setText(" 通知 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> count() == 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(title(i).contains("通知"));
        }
    }

    @Test
    public void tagFilterNarrowsTheList() {
        open();
        Wait.until(() -> count() == 10);
        View filter = activity.findViewById(R.id.action_filter);
        // the types arrive on their own; a tap before they do asks for them again
        Wait.until(() -> {
            filter.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TagFlowLayout tags = popup.getContentView().findViewById(R.id.tag_layout);
        assertEquals(3, tags.getChildCount());
        assertEquals("政策解读", ((TextView) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(1).performClick();
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        Wait.until(() -> count() == 4);
        assertTrue(!popup.isShowing());
    }

    @Test
    public void serverErrorLeavesTheListUsable() {
        System.setProperty(BaseApiManager.BASE_URL_PROPERTY, "http://127.0.0.1:9/");
        open();
        // the load-more footer tells the failure
        Wait.until(() -> footerMessage().length() > 0);
        assertEquals(0, count());
        TestServer.start();
        EditText search = activity.findViewById(R.id.et_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> count() == 10);
    }
}
