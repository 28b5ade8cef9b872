/*
 * Loads and shows the attendance records of students for one live session in a swipe-capable list,
 * through a presenter that calls back into this fragment. The live id comes from the arguments
 * that newInstance stores, and a merge flag delivered over EventBus triggers a fresh load with
 * that flag. Results arrive in showRecordStudents, which converts them into display beans for the
 * adapter, or in onRecordStudentError, which shows a message in the load-more footer.
 */
package com.zalvator.gtaskillc.tic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.tic.adapter.LiveRecordDataStudentAdapter;
import com.zalvator.gtaskillc.tic.bean.LiveDataMergeMessage;
import com.zalvator.gtaskillc.tic.bean.LiveRecordStudentBean;
import com.zalvator.gtaskillc.tic.bean.LiveRecordStudentDataBean;
import com.zalvator.gtaskillc.tic.live.LiveRecordStudentView;
import com.zalvator.gtaskillc.tic.presenter.LiveRecordStudentPresenter;
import com.zalvator.network.error.ApiError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRecordStudentRecordFragment extends BaseMvpFragment<LiveRecordStudentPresenter> implements LiveRecordStudentView {

    /**
     * Starts false and is replaced only by doMerge; every load passes its current value to the
     * presenter.
     */
    private boolean merged;

    @BindView(R.id.mRecyclerView)
    SwipeRecyclerView mRecyclerView;

    private LiveRecordDataStudentAdapter adapter;

    private int liveId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_record_teacher_record;
    }

    @Override
    protected LiveRecordStudentPresenter createPresenter() {
        return new LiveRecordStudentPresenter();
    }

    @Override
    protected void initData() {

        // Registration lets doMerge receive merge messages; it is undone in onDestroyView.
        EventBus.getDefault().register(this);

        View footer = View.inflate(getContext(), R.layout.item_footer_favorite_list, null);
        mRecyclerView.addFooterView(footer);

        // Scroll paging is switched off, so the load-more view serves only to show the finished,
        // empty or error state of each request.
        mRecyclerView.setAutoLoadMore(false);
        mRecyclerView.setItemViewSwipeEnabled(false);
        mRecyclerView.setLongPressDragEnabled(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.useDefaultLoadMore();

        adapter = new LiveRecordDataStudentAdapter(getContext());
        mRecyclerView.setAdapter(adapter);

        initPresenter();
    }


    @Override
    protected void initListener() {
        super.initListener();
        if (getArguments() != null) {
            liveId = getArguments().getInt("param_live_id");
        }
    }

    private void initPresenter() {
        // Resets the footer to a non-empty, has-more state before each request, so an earlier
        // error or empty state is cleared. liveId is set only in initListener and stays 0 until
        // that has run.
        mRecyclerView.loadMoreFinish(false,true);
        getPresenter().loadStudentList(merged, liveId);
    }

    @Override
    public void onRecordStudentError(ApiError error) {
        // A non-empty server message replaces the default not-found text.
        String defaultTip = activity.getString(R.string.vst_string_record_not_found);
        if (!TextUtils.isEmpty(error.message)){
            defaultTip = error.message;
        }
        mRecyclerView.loadMoreError(-1, defaultTip);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMerge(LiveDataMergeMessage msg) {
        // The flag is stored before reloading so the new request uses it.
        merged = msg.isMerge();
        initPresenter();
    }

    @Override
    public void showRecordStudents(List<LiveRecordStudentBean> list) {
        if (list != null) {
            // An empty list marks the data as empty and ends loading; a non-empty one ends it with
            // no more pages.
            mRecyclerView.loadMoreFinish(list.isEmpty(), false);
            ArrayList<LiveRecordStudentDataBean> listdata = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LiveRecordStudentDataBean mBean = new LiveRecordStudentDataBean();
                LiveRecordStudentBean data = list.get(i);
                // Each record is copied field by field; the duration becomes its decimal text.
                mBean.setDuration(String.valueOf(data.getDuration()));
                mBean.setName(data.getRealName());
                mBean.setStartTime(data.getStartTime());
                listdata.add(mBean);
            }
            // The whole converted list goes to the adapter on each load.
            adapter.setItems(listdata);
        }else {
            // A null list is shown the same way as a not-found error.
            mRecyclerView.loadMoreError(-1, activity.getString(R.string.vst_string_record_not_found));
        }
    }


    /**
     * The id is stored under the key that initListener reads back.
     */
    public static LiveRecordStudentRecordFragment newInstance(int liveId) {
        LiveRecordStudentRecordFragment fragment = new LiveRecordStudentRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("param_live_id", liveId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
