/*
 * Lists the students who watched one live session, page by page, and reloads when a merge event
 * switches the view. initListener reads the live id and builds the tenant-id list from the cached
 * user. initData registers for events, sets up the list with a header and loads page one.
 * loadStudents fills one reused request and picks the presenter call by isMerge; results come back
 * through showWatchStudent or onWatchStudentError. onDestroyView undoes the event registration
 * made in initData.
 */
package com.zalvator.gtaskillc.tic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.LiveWatchStudentRequest;
import com.zalvator.gtaskillc.tic.adapter.LiveRecordDataStudentAdapter;
import com.zalvator.gtaskillc.tic.bean.LiveDataMergeMessage;
import com.zalvator.gtaskillc.tic.bean.LiveRecordStudentDataBean;
import com.zalvator.gtaskillc.tic.bean.LiveWatchStudentBean;
import com.zalvator.gtaskillc.tic.bean.TicCheckUserBean;
import com.zalvator.gtaskillc.tic.live.LiveWatchStudentView;
import com.zalvator.gtaskillc.tic.presenter.LiveWatchStudentPresenter;
import com.zalvator.network.error.ApiError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRecordStudentLiveFragment extends BaseMvpFragment<LiveWatchStudentPresenter> implements LiveWatchStudentView {

    @BindView(R.id.live_student_rv)
    SwipeRecyclerView mRecyclerView;
    /**
     * pageSize 20 is also the full-page test that decides whether more pages may exist.
     */
    private int pageNum = 1, pageSize = 20;
    private int liveId;
    private LiveRecordDataStudentAdapter adapter;
    /**
     * Set only by doMerge; while true, every request goes through loadWatchStudentWithProgress
     * instead of loadWatchStudent.
     */
    private boolean isMerge;
    /**
     * One request object is reused, and loadStudents overwrites all of its fields on every call.
     */
    private LiveWatchStudentRequest request;
    private List<String> tenantIds;

    public static LiveRecordStudentLiveFragment newInstance(int liveId) {

        LiveRecordStudentLiveFragment instance = new LiveRecordStudentLiveFragment();
        Bundle args = new Bundle();
        args.putInt("param_live_id", liveId);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Runs on the main thread for each LiveDataMergeMessage posted while the fragment is
     * registered. It stores the merge flag and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMerge(LiveDataMergeMessage message) {
        isMerge = message.isMerge();
        loadStudents(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tic_fragment_live_student;
    }

    @Override
    protected LiveWatchStudentPresenter createPresenter() {
        return new LiveWatchStudentPresenter();
    }

    @Override
    protected void initListener() {
        super.initListener();
        if (getArguments() != null) {
            liveId = getArguments().getInt("param_live_id");
        }
        // Holds exactly one entry: the cached user's tenant id, or an empty string when there is
        // no cached user or id.
        tenantIds = new ArrayList<>();
        TicCheckUserBean cacheBean = CacheStore.getInstance().get(TicCheckUserBean.class);
        if (cacheBean != null && cacheBean.getTenantId() != null) {
            tenantIds.add(cacheBean.getTenantId());
        } else {
            tenantIds.add("");
        }

        request = new LiveWatchStudentRequest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData, so events stop reaching this fragment once its
        // views are destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initLoad() {
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadStudents(false);
            }
        });
    }

    @Override
    protected void initData() {
        // Registers before the first load so that merge events can reload this list. Swiping and
        // drag reordering are turned off for its rows.
        EventBus.getDefault().register(this);
        View headerView = View.inflate(getContext(), R.layout.tic_header_live_student, null);
        mRecyclerView.addHeaderView(headerView);
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.setItemViewSwipeEnabled(false);
        mRecyclerView.setLongPressDragEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.useDefaultLoadMore();


        adapter = new LiveRecordDataStudentAdapter(getContext());
        mRecyclerView.setAdapter(adapter);

        loadStudents(true);
    }

    private void loadStudents(boolean isRefresh) {

        if (isRefresh) {
            mRecyclerView.loadMoreFinish(false, true);
            pageNum = 1;
        } else {
            pageNum++;
        }
        // Creates the request if initListener has not done so yet, so the setters below always
        // have an object.
        if (request == null) {
            request = new LiveWatchStudentRequest();
        }
        request.setLiveId(liveId);
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);
        request.setTenantId(tenantIds);

        if (isMerge) {
            getPresenter().loadWatchStudentWithProgress(request);
        } else {
            getPresenter().loadWatchStudent(request);
        }
    }

    @Override
    public void showWatchStudent(LiveWatchStudentBean liveWatchStudentBeans) {
        if (liveWatchStudentBeans != null) {
            List<LiveWatchStudentBean.RecordsBean> students = liveWatchStudentBeans.getRecords();
            // With pageSize 20, a page of 20 records signals that another page may follow, and an
            // empty page marks the list as empty.
            mRecyclerView.loadMoreFinish(students.isEmpty(), students.size() >= pageSize);
            // Both branches turn each record into a LiveRecordStudentDataBean with total time,
            // real name and start time. Later pages are appended, and page 1 replaces the list.
            if (pageNum != 1) {
                List<LiveRecordStudentDataBean> studentDatas = new ArrayList<>();
                for (int i = 0; i < students.size(); i++) {
                    LiveRecordStudentDataBean bean = new LiveRecordStudentDataBean();
                    LiveWatchStudentBean.RecordsBean recordsBean = students.get(i);
                    bean.setDuration(recordsBean.getTotalTime());
                    bean.setName(recordsBean.getRealName());
                    bean.setStartTime(recordsBean.getStartTime());
                    studentDatas.add(bean);
                }
                adapter.addItems(studentDatas);
            } else {
                List<LiveRecordStudentDataBean> studentDatas = new ArrayList<>();
                for (int i = 0; i < students.size(); i++) {
                    LiveRecordStudentDataBean bean = new LiveRecordStudentDataBean();
                    LiveWatchStudentBean.RecordsBean recordsBean = students.get(i);
                    bean.setDuration(recordsBean.getTotalTime());
                    bean.setName(recordsBean.getRealName());
                    bean.setStartTime(recordsBean.getStartTime());
                    studentDatas.add(bean);
                }
                adapter.setItems(studentDatas);
            }
        } else {
            // A null result on page 1 leaves the list as it is and shows no error.
            if (pageNum != 1) {
                mRecyclerView.loadMoreError(-1, activity.getString(R.string.server_error));
            }
        }
    }

    @Override
    public void onWatchStudentError(ApiError error) {

        // Uses the generic server-error text when the error has no message. A later page is
        // stepped back so the next load-more retries it: for example, a failed page 3 returns
        // pageNum to 2. The error is shown in the load-more footer for any page.
        String noData = activity.getString(R.string.server_error);
        String msg = TextUtils.isEmpty(error.message)?noData:error.message;
        if (pageNum > 1) {
            pageNum--;
        }
        mRecyclerView.loadMoreError(-1, msg);
    }
}
