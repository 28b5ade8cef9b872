/*
 * Shows a single paged course list through LearningPresenter, with pull-to-refresh and auto
 * load-more both routed through loadData. initData runs the setup and first load only once,
 * guarded by loaded. showLearning fills the list by page and, on its first non-null response,
 * posts the total count on the default EventBus. Failures go to showLearningError, which rolls
 * back a failed load-more page.
 */
package com.zalvator.gtaskillc.mycourses.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.CourseNumMessage;
import com.zalvator.gtaskillc.bean.LearningBean;
import com.zalvator.gtaskillc.mycourses.adapter.LearningAdapter;
import com.zalvator.gtaskillc.mycourses.contract.LearningView;
import com.zalvator.gtaskillc.mycourses.presenter.LearningPresenter;
import com.zalvator.network.error.ApiError;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LearningFragment extends BaseMvpFragment<LearningPresenter> implements LearningView, OnItemClickListener {

    @BindView(R.id.rv_recycler)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.srfl_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    private LearningAdapter learningAdapter;

    private int pageIndex = 1;
    private int pageSize = 10;
    private String sortOrder = "DESC";
    /**
     * Cleared after the first non-null response, so the count event is posted once per instance; a
     * null bean leaves it set.
     */
    private boolean firstLoad = true;
    /**
     * Guards initData so a repeated call neither rebuilds the adapter nor reloads.
     */
    private boolean loaded = false;


    @Override
    protected int getLayoutId() {
        // Reuses HaveLearnedFragment's layout; only the recycler, refresh layout and empty view
        // are bound here.
        return R.layout.fragment_have_learned;
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });

    }

    @Override
    protected void initData() {
        if (loaded) {
            return;
        }
        loaded = true;
        //上拉加载更多
        mRecyclerView.setAutoLoadMore(true);
        //禁用侧滑效果
        mRecyclerView.setItemViewSwipeEnabled(false);
        //是否可以长按拖拽
        mRecyclerView.setLongPressDragEnabled(false);
        mRecyclerView.setAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setOnItemClickListener(this);
        mRecyclerView.useDefaultLoadMore();
        learningAdapter = new LearningAdapter(activity);
        mRecyclerView.setAdapter(learningAdapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.textLightRed);
        loadData(true);
    }

    @Override
    protected LearningPresenter createPresenter() {
        return new LearningPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Must run after initData: learningAdapter is created there and is used on refresh without a
     * null check.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            learningAdapter.clearDateCache();
            //设置是否还有更多的标志位
            mRecyclerView.loadMoreFinish(false, true);
            mSwipeRefreshLayout.setRefreshing(false);
            pageIndex = 1;
        } else {
            // pageIndex goes up before the request is made; a failed load-more steps it back.
            pageIndex++;
        }

        // Order and page length never change here: DESC with 10 rows per page.
        getPresenter().loadLearning(pageIndex, pageSize, sortOrder);
    }

    @Override
    public void showLearning(LearningBean learningBean) {

        if (learningBean != null) {
            List<LearningBean.ContentBean> data = learningBean.getContent();
            //根据返回的数据设置是否可以加载更多
            mRecyclerView.loadMoreFinish(data == null || data.isEmpty(), data != null && data.size() >= pageSize);
            // Page 2 and later append; page 1 replaces, scrolls to the top and shows the empty
            // view when no rows came back.
            if (pageIndex != 1) {
                learningAdapter.addData(data);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                learningAdapter.setData(data);
                mRecyclerView.scrollToPosition(0);
                if (data == null || data.size() <= 0) {
                    mRlNoData.setVisibility(View.VISIBLE);
                } else {
                    mRlNoData.setVisibility(View.GONE);
                }
            }
            if (firstLoad) {
                // The count comes from the response total, not from this page's rows: a total of
                // "23" posts CourseNumMessage(23, 1018).
                int num = Integer.valueOf(learningBean.getTotal());
                EventBus.getDefault().post(new CourseNumMessage(num, 1018));
                firstLoad = false;
            }

        }
    }

    @Override
    public void showLearningError(ApiError apiError) {
        // A failed load-more, say page 2, returns pageIndex to 1 and re-enables load-more; a
        // failed first page only shows the toast.
        if (pageIndex > 1) {
            pageIndex--;
            mRecyclerView.loadMoreFinish(false, true);
        }
        ToastUtil.show(activity, apiError.message);
    }
}
