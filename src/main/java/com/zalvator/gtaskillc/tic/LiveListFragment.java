package com.zalvator.gtaskillc.tic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.LiveListBean;
import com.zalvator.gtaskillc.tic.adapter.LiveListAdapter;
import com.zalvator.gtaskillc.tic.live.LiveListView;
import com.zalvator.gtaskillc.tic.presenter.LiveListPresenter;
import com.zalvator.network.error.ApiError;

import java.util.Arrays;
import java.util.List;

/**
 * One tab of my lives: the lives in the tab's state, 10 a page, refreshed by a pull and paged at
 * the end of the list. A live that has not ended opens its room; an ended one its record detail.
 */
public class LiveListFragment extends BaseMvpFragment<LiveListPresenter> implements LiveListView {

    /** the filter sent for each tab of tic_live_home_main_tabs, in order; the first lists all */
    private static final String[] FILTERS = {null, "notStarted", "finished", "playback"};

    private SwipeRefreshLayout refreshLayout;
    private LiveListAdapter adapter;
    private int userId;
    private String tenantId;
    private String filterKey;
    private int pageNum = 1;
    private final int pageSize = 10;
    private boolean hasMore = true;

    public static LiveListFragment newInstance(String title, int userId, String tenantId) {
        LiveListFragment fragment = new LiveListFragment();
        Bundle args = new Bundle();
        args.putString("param_title", title);
        args.putInt("param_user_id", userId);
        args.putString("param_tenant_id", tenantId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tic_fragment_live_list;
    }

    @Override
    protected LiveListPresenter createPresenter() {
        return new LiveListPresenter();
    }

    @Override
    protected void initListener() {
        super.initListener();
        Bundle args = requireArguments();
        userId = args.getInt("param_user_id");
        tenantId = args.getString("param_tenant_id");
        int tab = Arrays.asList(getResources().getStringArray(R.array.tic_live_home_main_tabs)).indexOf(args.getString("param_title"));
        filterKey = tab > 0 && tab < FILTERS.length ? FILTERS[tab] : null;
    }

    @Override
    protected void initData() {
        refreshLayout = getView().findViewById(R.id.live_list_sr);
        RecyclerView recyclerView = getView().findViewById(R.id.live_list_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LiveListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> openLive(recyclerView.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && hasMore && !refreshLayout.isRefreshing()
                        && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    loadData(false);
                }
            }
        });
        refreshLayout.setOnRefreshListener(() -> loadData(true));
        loadData(true);
    }

    /** Page 1 again on a refresh, else the next page; nothing before the view exists. */
    public void loadData(boolean refresh) {
        if (adapter == null || getPresenter() == null) {
            return;
        }
        pageNum = refresh ? 1 : pageNum + 1;
        refreshLayout.setRefreshing(true);
        getPresenter().loadLiveList(pageNum, pageSize, userId, tenantId, filterKey);
    }

    @Override
    public void showLiveList(LiveListBean bean) {
        refreshLayout.setRefreshing(false);
        List<LiveListBean.ContentBean> content = bean == null || bean.getContent() == null
                ? new java.util.ArrayList<>() : bean.getContent();
        hasMore = content.size() >= pageSize;
        if (pageNum == 1) {
            adapter.setItems(content);
        } else {
            adapter.addItems(content);
        }
    }

    @Override
    public void onLiveListError(ApiError error) {
        refreshLayout.setRefreshing(false);
        if (pageNum > 1) {
            pageNum--;
        }
        if (!TextUtils.isEmpty(error.message)) {
            Toast.makeText(getContext(), error.message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), R.string.network_error_info, Toast.LENGTH_SHORT).show();
        }
    }

    private void openLive(int position) {
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        LiveListBean.ContentBean live = adapter.getData().get(position);
        Intent intent;
        if (live.getStatus() == 2) {
            intent = new Intent(getContext(), TicLiveDetailActivity.class);
            intent.putExtra("tic_room_id", live.getRoomId());
        } else {
            intent = new Intent(getContext(), TicLiveHomeActivity.class);
            intent.putExtra("tic_room_id", Integer.parseInt(live.getRoomId()));
            intent.putExtra("tic_live_create_time", live.getCreateTime());
        }
        intent.putExtra("tic_live_title", live.getLiveName());
        intent.putExtra("tic_live_id", live.getId());
        intent.putExtra("tic_live_photo", live.getLivePictureUrl());
        startActivity(intent);
    }
}
