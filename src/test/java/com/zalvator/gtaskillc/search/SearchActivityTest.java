package com.zalvator.gtaskillc.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.SearchMessage;
import com.zalvator.gtaskillc.history.SearchHistoryManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onSearch(SearchMessage message) {
        posted.add(message.getKeyword());
    }

    @Before
    public void setUp() {
        SearchHistoryManager.getInstance().clearSearchHistory();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static SearchActivity search(String keyword) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText et = activity.findViewById(R.id.et);
        et.setText(keyword);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    private static RecyclerView history(SearchActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_search_history);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        return rv;
    }

    @Test
    public void keywordIsKeptAcrossRestartAndClearEmptiesHistory() {
        SearchActivity first = search("Android");
        assertTrue(first.isFinishing());
        assertEquals(List.of("Android"), posted);

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView rv = history(again);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Android", ((TextView) rv.getChildAt(0)).getText().toString());

        again.findViewById(R.id.clear).performClick();
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(0, history(Robolectric.buildActivity(SearchActivity.class).setup().get()).getAdapter().getItemCount());
    }

    @Test
    public void emptyKeywordIsRefused() {
        SearchActivity activity = search("   ");
        assertFalse(activity.isFinishing());
        assertEquals("输入搜索内容再试试吧", ShadowToast.getTextOfLatestToast());
        assertTrue(posted.isEmpty());
        assertTrue(SearchHistoryManager.getInstance().getSearchHistory().isEmpty());
    }

    @Test
    public void historyKeepsTheTenNewestOnceEachAndATapDeletesARow() {
        SearchHistoryManager manager = SearchHistoryManager.getInstance();
        for (int i = 0; i < 12; i++) {
            manager.addSearchHistory("k" + i);
        }
        manager.addSearchHistory("k5");
        assertEquals(List.of("k2", "k3", "k4", "k6", "k7", "k8", "k9", "k10", "k11", "k5"), manager.getSearchHistory());

        RecyclerView rv = history(Robolectric.buildActivity(SearchActivity.class).setup().get());
        rv.getChildAt(0).performClick();
        assertEquals(9, rv.getAdapter().getItemCount());
        assertEquals(List.of("k3", "k4", "k6", "k7", "k8", "k9", "k10", "k11", "k5"), manager.getSearchHistory());
    }
}
