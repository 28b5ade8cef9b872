/*
 * Shows a search input with a list of saved keywords, and hands a submitted keyword to the rest of
 * the app through EventBus before closing. initView attaches the adapter and asks the presenter to
 * load history; the presenter answers through the SearchView callbacks, which fill, clear or trim
 * the adapter. The history field holds the list last given to showKeywords, and onCountLoaded
 * clears that same list object and hands it back to the adapter. Tapping a history row asks the
 * presenter to delete that entry, and the clear button asks it to clear all entries.
 */
package com.zalvator.gtaskillc.search;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.adapter.SearchHistoryAdapter;
import com.zalvator.gtaskillc.bean.SearchMessage;
import com.zalvator.gtaskillc.search.contract.SearchView;
import com.zalvator.gtaskillc.search.presenter.SearchPresenterImpl;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<SearchPresenterImpl> implements SearchView {
    @BindView(R.id.status_view)
    View mStatusView;
    @BindView(R.id.et)
    EditText mEt;
    @BindView(R.id.input)
    LinearLayout mInput;
    @BindView(R.id.rv_search_history)
    RecyclerView mRvSearchHistory;

    private List<String> history;

    private String keyword;

    /**
     * Created once with the activity, so the instance attached in initView is the one whose click
     * listener initListener sets.
     */
    private SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter();

    @Override
    protected SearchPresenterImpl createPresenter() {
        return new SearchPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;

    }


    @Override
    protected void initView() {
        super.initView();
        mRvSearchHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvSearchHistory.setAdapter(historyAdapter);
        // History is requested only after the adapter is attached, so the showKeywords reply has
        // an adapter to fill.
        getPresenter().loadHistory();

    }

    @Override
    public void showKeywords(List<String> keywords) {
        this.history = keywords;
        // A null or empty result leaves the adapter's current rows untouched, though the field
        // still takes the new value.
        if (history != null && history.size() != 0) {
            historyAdapter.setData(keywords);
        }
    }

    @Override
    public void showError(ApiError e) {
        // Falls back to a fixed failure text when the error carries no message.
        ToastUtil.show(this, TextUtils.isEmpty(e.message) ? "删除失败，请稍后重试" : e.message);
    }

    @Override
    public void showKeywordsError(ApiError e ) {

    }

    @Override
    public void onCountLoaded() {
        // Reuses the existing list when there is one, so it is emptied in place; with no list yet,
        // a new empty one is made before setData.
        if (history == null) {
            history = new ArrayList<>();
        } else {
            history.clear();
        }
        historyAdapter.setData(history);
    }

    @Override
    public void onPageLoaded(int pos) {
        // Removes the row at pos from the adapter only; this method does not touch the history
        // field.
        historyAdapter.removeItem(pos);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mEt.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) { //软键盘搜索点击
                searchFromInput();
            }
            // Returning true marks every editor action as consumed, not only search.
            return true;
        });
        historyAdapter.setOnItemClickListener(new SearchHistoryAdapter.OnItemClickListener() {//历史词条点击
            @Override
            public void onItemClick(int position, String keyword) {
                // A tap on a history entry deletes it through the presenter rather than searching
                // with it; both position and keyword are passed along.
                getPresenter().deleteHistoryItem(position, keyword);
            }
        });
    }

    private void searchFromInput() {
        // Trimming means a space-only entry reaches submitSearch as empty and is rejected there.
        keyword = mEt.getText().toString().trim();
        UiUtils.hideKeyboard(this);
        submitSearch(keyword);
    }

    private void submitSearch(String keyword) {//检索
        // An empty or null keyword stops here with a prompt toast, and nothing is saved or posted.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show(this, "输入搜索内容再试试吧");
             return;
        }

        // The keyword is saved, the keyboard hidden and the SearchMessage posted, and only then is
        // the activity finished.
        getPresenter().saveKeyword(keyword);
        UiUtils.hideKeyboard(this);
        EventBus.getDefault().post(new SearchMessage(keyword));
        finish();
    }

    @Override
    protected void initImmersionBar() {
        //状态栏白色背景、深色字体
        ImmersionBar.with(this).statusBarView(mStatusView)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
    }


    @OnClick({R.id.back, R.id.clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                UiUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.clear:
                r();
                break;
        }
    }

    /**
     * Delegates to the presenter's clearHistory and changes nothing locally.
     */
    private void r() {//清空搜索历史
        getPresenter().clearHistory();
    }
}
