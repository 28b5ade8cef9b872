/*
 * Shows a paged list of type 0 messages, with pull-to-refresh and automatic load-more. loadData
 * picks the page number and asks SystemMsgPresenterImpl for it, and the presenter replies through
 * onMsgLoaded or onMsgError. The first page replaces the adapter data and decides whether the
 * empty-state view shows, while later pages are appended. initData sets up the list once, guarded
 * by loaded, and initLoad wires refresh and load-more into loadData. Tapping a row opens that
 * message's detail page in WebViewActivity.
 */
package com.zalvator.gtaskillc.message.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.MsgBean;
import com.zalvator.gtaskillc.message.contract.SystemMsgView;
import com.zalvator.gtaskillc.message.adapter.MsgAdapter;
import com.zalvator.gtaskillc.message.presenter.SystemMsgPresenterImpl;
import com.zalvator.gtaskillc.webview.WebViewActivity;
import com.zalvator.network.error.ApiError;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class SystemMsgFragment extends BaseMvpFragment<SystemMsgPresenterImpl> implements SystemMsgView, OnItemClickListener {
    @BindView(R.id.swipe_recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    private MsgAdapter msgAdapter;
    /**
     * The page number is 1-based and read by both callbacks: onMsgLoaded uses it to choose between
     * replacing and appending, and onMsgError lowers it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Sent as the category in the list request; PlatformMsgFragment sends 1 instead.
     */
    private int type = 0;

    /**
     * Set by the first initData call, so the list setup and the first refresh happen once per
     * fragment instance.
     */
    private boolean loaded = false;

    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            // Resetting the footer lets a refreshed list load more again after a short page had
            // closed load-more.
            mRecyclerView.loadMoreFinish(false, true);
            mSwipeRefreshLayout.setRefreshing(false);
            pageNum = 1;
        } else {
            // A failed load-more is rolled back in onMsgError, so the next attempt requests the
            // same page again.
            ++pageNum;
        }
        getPresenter().loadSystemMsg(pageNum, pageSize, type);
    }

    @Override
    public void onMsgError(ApiError apiError) {
        // Only load-more failures roll back. For example, if page 2 fails, pageNum goes back to 1
        // and the footer is reopened for a retry of page 2. A failed first-page load leaves
        // pageNum at 1.
        if (pageNum > 1) {
            --pageNum;
            mRecyclerView.loadMoreFinish(false, true);
        }
        ToastUtil.show(activity, apiError.message);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The tapped position indexes the adapter data, and that entry's id fills the msgId query
        // parameter.
        String url = "https://www.portal.example/app/#/msgDetail?msgId=" + msgAdapter.getData().get(position).getId();
        WebViewActivity.openWebViewActivity(activity, url, true, true);
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // Both listeners route into loadData and differ only in the isRefresh flag.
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
        // Repeat initData calls return here, keeping the adapter and the pages already loaded.
        if (loaded) {
            return;
        }
        loaded = true;

        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.setItemViewSwipeEnabled(false);//不能进行滚动删除
        mRecyclerView.setLongPressDragEnabled(false);//不能进行拖拽
        mRecyclerView.setAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setOnItemClickListener(this);

        mRecyclerView.useDefaultLoadMore();
        msgAdapter = new MsgAdapter();
        // The adapter is set only after the click listener and the load-more footer are
        // configured.
        mRecyclerView.setAdapter(msgAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryHalf);
        loadData(true);
    }


    @Override
    protected SystemMsgPresenterImpl createPresenter() {
        return new SystemMsgPresenterImpl();
    }

    @Override
    public void onMsgLoaded(MsgBean msgBean) {
        if (msgBean != null) {
            List<MsgBean.ContentBean> msgBeans = msgBean.getContent();
            // A page holding at least pageSize items, such as 10 of 10, leaves load-more open. A
            // shorter page, such as 4, marks the end of the data.
            mRecyclerView.loadMoreFinish(msgBeans.isEmpty(), msgBeans.size() >= pageSize);
            // Pages after the first are appended. Page 1 replaces the data, stops the spinner and
            // scrolls to the top.
            if (pageNum != 1) {
                msgAdapter.addData(msgBeans);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                msgAdapter.setData(msgBeans);
                mRecyclerView.scrollToPosition(0);//recyclerView自动滚动到顶部
                // The empty-state view depends only on the first page; an empty later page does
                // not show it.
                if (msgBeans != null && msgBeans.size() > 0){
                    mRlNoData.setVisibility(View.GONE);
                }else {
                    mRlNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }
}
