package com.zalvator.gtaskillc.tic;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.tic.adapter.LiveRecordDataTeacherAdapter;
import com.zalvator.gtaskillc.tic.bean.LiveDataMergeMessage;
import com.zalvator.gtaskillc.tic.bean.LiveRecordCountBean;
import com.zalvator.gtaskillc.tic.bean.LiveRecordTeacherBean;
import com.zalvator.gtaskillc.tic.live.LiveRecordCountView;
import com.zalvator.gtaskillc.tic.presenter.LiveRecordTeacherPresenter;
import com.zalvator.gtaskillc.tic.widget.CustomSlidingTabLayout;
import com.zalvator.gtaskillc.tic.widget.CustomViewPager;
import com.zalvator.network.error.ApiError;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The data tab of a live's record: how many watched it live, in recordings and in all, the
 * anchor's broadcasts, and the students who watched the live or the recordings (two pages); the
 * merge box makes both student lists count each student once.
 */
public class LiveRecordDataFragment extends BaseMvpFragment<LiveRecordTeacherPresenter> implements LiveRecordCountView {

    TextView mTvTotalCount;
    TextView mTvLiveCount;
    TextView mTvRecordCount;
    RecyclerView mTeacherDataRv;
    CustomSlidingTabLayout mTabLayout;
    CheckBox mCbMerge;
    CustomViewPager mViewPager;

    private int liveId;
    private LiveRecordDataTeacherAdapter teacherAdapter;

    public static LiveRecordDataFragment newInstance(int liveId) {
        LiveRecordDataFragment fragment = new LiveRecordDataFragment();
        Bundle args = new Bundle();
        args.putInt("param_live_id", liveId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tic_fragment_live_record_data;
    }

    @Override
    protected LiveRecordTeacherPresenter createPresenter() {
        return new LiveRecordTeacherPresenter();
    }

    @Override
    protected void initListener() {
        super.initListener();
        if (getArguments() != null) {
            liveId = getArguments().getInt("param_live_id");
        }
    }

    @Override
    protected void initData() {
        teacherAdapter = new LiveRecordDataTeacherAdapter(getContext());
        mTeacherDataRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mTeacherDataRv.setAdapter(teacherAdapter);

        String[] titles = getResources().getStringArray(R.array.tic_live_record_student_tabs);
        Fragment[] pages = {LiveRecordStudentLiveFragment.newInstance(liveId), LiveRecordStudentRecordFragment.newInstance(liveId)};
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mViewPager.setOffscreenPageLimit(pages.length);
        mTabLayout.setViewPager(mViewPager);
        mCbMerge.setOnCheckedChangeListener((button, checked) -> EventBus.getDefault().post(new LiveDataMergeMessage(checked)));
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        getPresenter().loadRecordCount(liveId);
        getPresenter().loadTeacherList(liveId);
    }

    @Override
    public void showRecordCount(LiveRecordCountBean count) {
        if (count != null) {
            mTvTotalCount.setText(getString(R.string.tic_data_total, count.getWatchTotalNumber()));
            mTvLiveCount.setText(getString(R.string.tic_data_live, count.getWatchLiveNumber()));
            mTvRecordCount.setText(getString(R.string.tic_data_record, count.getWatchRecordNumber()));
        }
    }

    @Override
    public void showTeacherRecords(List<LiveRecordTeacherBean> records) {
        if (records != null) {
            teacherAdapter.setItems(records);
        }
    }

    @Override
    public void onRecordCountError(ApiError error) {
        showError(error);
    }

    @Override
    public void onTeacherRecordsError(ApiError error) {
        showError(error);
    }

    private void showError(ApiError error) {
        String message = TextUtils.isEmpty(error.message) ? getString(R.string.network_error_info) : error.message;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
