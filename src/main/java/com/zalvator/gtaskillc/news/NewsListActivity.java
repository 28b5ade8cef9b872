/*
 * Shows a paged, searchable news list whose request is rebuilt from the current sort choice, the
 * confirmed filter ids and the search text each time loadNews runs. Pull-to-refresh, search, sort
 * changes and filter confirmation all restart at page 1, while auto load-more moves pageNum
 * forward. The presenter answers through showNewsList or showNewsError, and both use pageNum to
 * decide between replacing and appending. The sort and filter popups are built on first open and
 * then reused, dimming a foreground overlay while shown. requestBean is created in initListener
 * and newsAdapter in initView, so initListener must run before initView, and initView before
 * initLoad.
 */
package com.zalvator.gtaskillc.news;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvator.baselibrary.base.OnItemClickListener;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.adapter.CourseSortAdapter;
import com.zalvator.gtaskillc.bean.CourseSortBean;
import com.zalvator.gtaskillc.bean.NewsFilterBean;
import com.zalvator.gtaskillc.bean.NewsListBean;
import com.zalvator.gtaskillc.bean.NewsRequestBean;
import com.zalvator.gtaskillc.news.adapter.NewsListAdapter;
import com.zalvator.gtaskillc.news.presenter.NewsListPresenter;
import com.zalvator.gtaskillc.news.contract.NewsListView;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.util.LogUtils;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.gtaskillc.webview.WebViewActivity;
import com.zalvator.gtaskillc.widget.FilterPopupWindow;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends BaseMvpActivity<NewsListPresenter> implements NewsListView{
    @BindView(R.id.tv_action_sort)
    TextView mTvActionSort;
    @BindView(R.id.iv_action_sort)
    ImageView mIvActionSort;
    @BindView(R.id.action_sort)
    LinearLayout mActionSort;
    @BindView(R.id.tv_action_filter)
    TextView mTvActionFilter;
    @BindView(R.id.iv_action_filter)
    ImageView mIvActionFilter;
    @BindView(R.id.action_filter)
    LinearLayout mActionFilter;
    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.rv_list)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.status_view)
    View mStatusView;
    @BindView(R.id.fl_filter)
    FrameLayout mFlFilter;
    @BindView(R.id.tv_filter_target)
    TextView mFilterTarget;

    private NewsListAdapter newsAdapter;
    /**
     * One reused request object: loadNews overwrites its page, sort type, filter ids and search
     * key on every call, while page size 10 and type 1 are set once in initListener.
     */
    private NewsRequestBean requestBean;
    private List<CourseSortBean> sortOptions;
    private List<NewsFilterBean> filterOptions;

    private PopupWindow sortPopup;

    private CourseSortAdapter sortAdapter;

    /**
     * Stays null until the user picks a sort; until then loadNews sends sort type "3".
     */
    private CourseSortBean selectedSort;


    /**
     * Filter ids actually sent with requests; they change only when the filter popup's confirm
     * button is tapped.
     */
    private ArrayList<String> selectedFilterIds = new ArrayList<>();

    /**
     * Ids toggled in the filter popup but not yet confirmed; dismissing without confirm leaves
     * them in place for the next opening.
     */
    private ArrayList<String> pendingFilterIds = new ArrayList<>();
    private String searchKey;
    /**
     * Page last requested; 1 means the current response replaces the list rather than being
     * appended to it.
     */
    private int pageNum = 1;
    private FilterPopupWindow filterPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter();
    }

    /**
     * Asks the presenter for filter options; the answer arrives in showFilterList, or in
     * showFilterError on failure.
     */
    private void initPresenter() {
        getPresenter().loadFilters();
    }

    /**
     * The sort popup's click callback indexes this list by position, so the order of these three
     * entries decides what each row selects.
     */
    private void initSortOptions() {
        sortOptions = new ArrayList<>();
        sortOptions.add(new CourseSortBean("3", "综合排序", 2));
        sortOptions.add(new CourseSortBean("1", "最新", 2));
        sortOptions.add(new CourseSortBean("2", "最热", 2));
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Pads the status bar area with mStatusView and switches the status bar to dark text.
        ImmersionBar.with(this).statusBarView(mStatusView).statusBarDarkFont(true).init();
        // Starts with both overlays fully transparent so nothing is dimmed before a popup opens.
        clearPopupDimming();
        newsAdapter = new NewsListAdapter();
        // requestBean exists only once initListener has run, so this line depends on that call
        // order.
        requestBean.setPageNum(pageNum);
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.setItemViewSwipeEnabled(false);
        mRecyclerView.setLongPressDragEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setAdapter(newsAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The first page is requested before the sort options or filters exist; with selectedSort
        // null it goes out with sort type "3".
        loadNews(true);
        loadInitialData();

    }

    private void loadInitialData() {
        initSortOptions();
        initPresenter();
    }

    /**
     * Drawable alpha runs from 0 to 255, so 0 hides the overlay on both frames; each popup's
     * dismiss listener calls this whichever frame it dimmed.
     */
    private void clearPopupDimming() {
        if (mFlContent.getForeground() != null) {
            mFlContent.getForeground().setAlpha(0);
        }
        if (mFlFilter.getForeground() != null) {
            mFlFilter.getForeground().setAlpha(0);
        }
    }

    private void dimFilterBackground() {
        if (mFlFilter.getForeground() != null) {
            // 153 of 255 is 60% opacity, the same dim the sort popup applies to the content frame.
            mFlFilter.getForeground().setAlpha(153);
        }
    }

    private void showFilterPopup() {
        // Without filter options, the first tap only starts the fetch and returns; the popup can
        // open on a later tap, once showFilterList has stored the list.
        if (filterOptions == null) {
            initPresenter();
            return;
        }
        if (filterPopup != null && filterPopup.isShowing()) {
            return; // 如果已显示则直接返回
        }

        mTvActionSort.setSelected(false);
        mTvActionFilter.setSelected(true);
        mIvActionFilter.setImageResource(R.drawable.jjr_icon_xiala_on);
        if (filterPopup == null) {
            // 初始化
            View contentView = View.inflate(this, R.layout.popup_filter_layout, null);
            TextView tvReset = contentView.findViewById(R.id.tv_reset);
            TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
            final TagFlowLayout tagLayout = contentView.findViewById(R.id.tag_layout);
            // A value of -1 lets any number of tags be selected at once.
            tagLayout.setMaxSelectCount(-1);
            tagLayout.setAdapter(new TagAdapter<NewsFilterBean>(filterOptions) {

                @Override
                public View getView(FlowLayout parent, int position, NewsFilterBean filter) {
                    TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_filter, parent, false);
                    tv.setText(filter.getDictionaryValue());
                    // Each tag is drawn from the bean's own selected flag, which is why reset
                    // clears those flags and then calls notifyDataChanged to redraw.
                    tv.setSelected(filter.isSelected());
                    return tv;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    LogUtils.log("onTagClick onSelected:" + tagLayout.getSelectedList());
                    NewsFilterBean filter = filterOptions.get(position);
                    // Selecting an id that is already pending adds nothing, so the list holds each
                    // id once.
                    if (!pendingFilterIds.contains(filter.getId())) {
                        pendingFilterIds.add(filter.getId());
                    }
                    // The reset button has a listener only while pending ids exist; with none
                    // pending, tapping it does nothing.
                    if (pendingFilterIds == null || pendingFilterIds.size() == 0) {
                        tvReset.setOnClickListener(null);
                    } else {
                        // Reset clears every bean's selected flag, redraws the tags, detaches
                        // itself and empties the pending ids; selectedFilterIds keeps its contents
                        // until confirm is tapped.
                        tvReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                for (int i = 0; i < filterOptions.size(); i++) {
                                    filterOptions.get(i).setSelected(false);
                                }
                                tagLayout.getAdapter().notifyDataChanged();
                                tvReset.setOnClickListener(null);
                                pendingFilterIds.clear();

                            }
                        });
                    }
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    LogUtils.log("onTagClick unSelected:" + tagLayout.getSelectedList());
                    NewsFilterBean filter = filterOptions.get(position);
                    // The list holds Strings, so this removes by value, taking the id out wherever
                    // it sits.
                    pendingFilterIds.remove(filter.getId());
                    if (pendingFilterIds == null || pendingFilterIds.size() == 0) {
                        tvReset.setOnClickListener(null);
                    } else {
                        tvReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                for (int i = 0; i < filterOptions.size(); i++) {
                                    filterOptions.get(i).setSelected(false);
                                }
                                tagLayout.getAdapter().notifyDataChanged();
                                tvReset.setOnClickListener(null);
                                pendingFilterIds.clear();
                            }
                        });
                    }
                }
            });


            // Confirm copies the pending ids into the list the request uses and reloads from page
            // 1; confirming with none pending drops all filters from the request.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedFilterIds.clear();
                    selectedFilterIds.addAll(pendingFilterIds);
                    loadNews(true);
                    filterPopup.dismiss();
                }
            });

            // The popup is 80% of the screen width and full height, e.g. 1080 px wide gives 864
            // px.
            filterPopup = new FilterPopupWindow(contentView,
                    (int) (UiUtils.getScreenWidth(ContextHolder.getContext()) * 0.8), ViewGroup.LayoutParams.MATCH_PARENT);
            // A background drawable together with focusable and outside-touchable lets a tap
            // outside the popup dismiss it.
            filterPopup.setBackgroundDrawable(new BitmapDrawable());

            filterPopup.setFocusable(true);
            filterPopup.setOutsideTouchable(true);
            filterPopup.setAnimationStyle(R.style.popupwindow_show2center_animation); // 可自定义动画
        }
        // 若正在显示则先关闭
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        filterPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Anchored below mFilterTarget, with the filter frame dimmed right after it appears.
        filterPopup.showAsDropDown(mFilterTarget);

        dimFilterBackground();
        // The listener is set again on every opening; on dismiss it removes the dim and restores
        // the tab's unselected text and closed-arrow icon.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearPopupDimming();
                mTvActionFilter.setSelected(false);
                mIvActionFilter.setImageResource(R.drawable.jjr_icon_xiala_off);
            }
        });
    }


    private void showSortPopup() {
        // sortOptions is null only if initSortOptions has not yet run; this tap fills it, and the
        // popup opens on the next tap.
        if (sortOptions == null) {
            initSortOptions();
            return;
        }
        if (sortPopup != null && sortPopup.isShowing()) {
            return; // 如果已显示则直接返回
        }
        mTvActionSort.setSelected(true);
        // Opening sort clears the filter tab's highlight and resets its arrow icon.
        mTvActionFilter.setSelected(false);
        mIvActionFilter.setImageResource(R.drawable.jjr_icon_xiala_off);
        if (sortPopup == null) {
            // 初始化PopupWindow
            View contentView = View.inflate(this, R.layout.popup_sort_layout, null);
            RecyclerView recyclerView = contentView.findViewById(R.id.rv_sort);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            sortAdapter = new CourseSortAdapter(sortOptions);
            recyclerView.setAdapter(sortAdapter);
            // sortType is a position in sortOptions. A choice reloads from page 1 and closes the
            // popup only if its name differs from the current one; e.g. with selectedSort null,
            // tapping position 1 selects the second option, relabels the tab and reloads, while
            // tapping the current choice again leaves the popup open and sends nothing.
            sortAdapter.setOnSortClickListener(sortType -> {
                if (selectedSort == null || !(selectedSort.getSortName().equals(sortOptions.get(sortType).getSortName()))) {
                    selectedSort = sortOptions.get(sortType);
                    mTvActionSort.setText(selectedSort.getSortName());
                    loadNews(true);
                    if (sortPopup.isShowing()) {
                        sortPopup.dismiss();
                    }
                }
            });
            sortPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sortPopup.setBackgroundDrawable(new BitmapDrawable());
            sortPopup.setFocusable(true);
            sortPopup.setOutsideTouchable(true);
        } else {
            // On later openings the adapter is given the current sort name so it can mark that
            // row; before any choice, nothing is passed.
            if (selectedSort != null) {
                sortAdapter.setSelectedSortName(selectedSort.getSortName());
            }
        }

        // 若正在显示则先关闭
        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        }

        // 显示在分类按钮下方
        sortPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        sortPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        sortPopup.showAsDropDown(mActionSort);
        // The arrow turns up and the content frame is dimmed only after the popup is shown; the
        // dismiss listener below reverses both.
        rotateArrowUp(mIvActionSort);
        dimContentBackground();
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearPopupDimming();
                mTvActionSort.setSelected(false);
                rotateArrowDown(mIvActionSort);
            }
        });
    }


    /**
     * Animates rotation to an absolute 180° over 300 ms, so calling it when already at 180° does
     * not turn the arrow further; when the animation ends the image becomes jjr_icon_shangla_on.
     * rotateArrowDown mirrors this back to 0° and jjr_icon_shangla_off.
     */
    private void rotateArrowUp(ImageView imageView) {
        ObjectAnimator rotateUp = ObjectAnimator.ofFloat(imageView, "rotation", 180f);
        rotateUp.setDuration(300);
        rotateUp.start();
        rotateUp.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                imageView.setImageResource(R.drawable.jjr_icon_shangla_on);
            }
        });
    }

    private void rotateArrowDown(ImageView imageView) {
        ObjectAnimator rotateDown = ObjectAnimator.ofFloat(imageView, "rotation", 0f);
        rotateDown.setDuration(300);
        rotateDown.start();
        rotateDown.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                imageView.setImageResource(R.drawable.jjr_icon_shangla_off);
            }
        });
    }

    private void dimContentBackground() {
        if (mFlContent.getForeground() != null) {
            mFlContent.getForeground().setAlpha(153); // 60%透明度
        }
    }


    @Override
    public void showNewsError(ApiError error) {
        // A failed first page stops the refresh spinner and empties the list, so stale items are
        // not left under the error.
        if (pageNum == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            newsAdapter.setData(new ArrayList<>());
        } else {
            // The failed page is asked for again on the next load-more.
            pageNum--;
        }
        // Either way the error appears in the load-more footer with code -1 and the error's
        // message.
        mRecyclerView.loadMoreError(-1, error.message);
    }



    @Override
    protected void initListener() {
        super.initListener();
        // The request object is created here, before initView uses it. Its page size of 10 is the
        // same number showNewsList compares against to decide whether more pages exist.
        requestBean = new NewsRequestBean();
        requestBean.setPageSize(10);
        requestBean.setType(1);
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // Pull-to-refresh always restarts at page 1.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNews(true);
            }
        });
        // Auto load-more requests the page after pageNum.
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNews(false);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // Only the search action triggers a reload; blank text after trim is stored as an
                // empty key, which loadNews then sends as null. Returning true consumes every
                // editor action, including ones that are not a search.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    searchKey = mEtSearch.getText().toString().trim();
                    hideKeyboard();
                    loadNews(true);
                }
                return true;
            }
        });
        newsAdapter.setBaseOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Null data or a null item is ignored; otherwise the detail page address is built
                // from the item's id and opened in WebViewActivity.
                List<NewsListBean.NewsBean> data = newsAdapter.getData();
                if (data == null) {
                    return;
                }
                NewsListBean.NewsBean newsBean = data.get(position);
                if (newsBean == null) {
                    return;
                }
                String url = "https://www.portal.example/app/#/newsDetail?id=" + newsBean.getId();
                WebViewActivity.openWebViewActivity(NewsListActivity.this, url, true, true);

            }
        });
    }

    @Override
    public void showFilterList(List<NewsFilterBean> filterBeans) {
        // Only stores the list; the filter popup is not opened automatically when it arrives.
        this.filterOptions = filterBeans;
    }

    @Override
    public void showFilterError(ApiError error) {

    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before the base class teardown runs.
        hideKeyboard();
        super.onDestroy();
    }

    /**
     * Clicks reach this through the debounced listeners that NewsListActivity_ViewBinding sets on
     * these three ids.
     */
    @OnClick({R.id.action_sort, R.id.action_filter, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_sort:
                showSortPopup();
                break;
            case R.id.action_filter:
                showFilterPopup();
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    /**
     * true restarts from page 1; false requests the next page.
     */
    public void loadNews(boolean b) {
        if (b) {
            // Resets the footer to "not empty, more available" so auto load-more works again after
            // an earlier last-page state.
            mRecyclerView.loadMoreFinish(false, true);
            pageNum = 1;
        } else {
            // The page number grows before the request; if it fails showNewsError steps it back so
            // the next load-more asks for the same page.
            pageNum++;
        }
        requestBean.setPageNum(pageNum);

        if (selectedSort != null) {
            requestBean.setSortType(selectedSort.getSortType());
        } else {
            requestBean.setSortType("3");
        }

        // An empty or null filter list is sent as null rather than as an empty list.
        if (selectedFilterIds != null && selectedFilterIds.size() > 0) {
            requestBean.setDataDictionaryDetailIds(selectedFilterIds);
        } else {
            requestBean.setDataDictionaryDetailIds(null);
        }
        // A null or empty search key is sent as null as well.
        if (!TextUtils.isEmpty(searchKey)) {
            requestBean.setSearchKey(searchKey);
        } else {
            requestBean.setSearchKey(null);
        }
        getPresenter().loadNews(requestBean);
    }

    @Override
    public void showNewsList(List<NewsListBean.NewsBean> newsBeans) {
        // pageNum shows which request this response answers: page 1 replaces the list, later pages
        // append.
        if (pageNum != 1) {
            newsAdapter.addData(newsBeans);
            // Fewer than 10 items marks the last page, e.g. 7 items gives hasMore false and auto
            // load-more stops.
            mRecyclerView.loadMoreFinish(false, newsBeans.size() < 10 ? false : true);
        } else {
            // On the first page, an empty result flags the list as empty, and exactly 10 items
            // keeps load-more enabled.
            mRecyclerView.loadMoreFinish(newsBeans.isEmpty(), newsBeans.size() < 10 ? false : true);
            mSwipeRefreshLayout.setRefreshing(false);
            newsAdapter.setData(newsBeans);
            // After the list is replaced, it scrolls back to the top.
            mRecyclerView.scrollToPosition(0);
        }
    }
}
