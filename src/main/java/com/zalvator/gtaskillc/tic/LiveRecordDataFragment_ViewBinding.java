/*
 * Wires the views of a LiveRecordDataFragment layout into that fragment's fields and later clears
 * them. The constructor looks up each view by id in the given root view, checks its type and
 * assigns it to the matching field. unbind nulls the same seven fields and drops the fragment
 * reference, so it can run only once per binding object.
 */
package com.zalvator.gtaskillc.tic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.tic.widget.CustomSlidingTabLayout;
import com.zalvator.gtaskillc.tic.widget.CustomViewPager;

public class LiveRecordDataFragment_ViewBinding implements Unbinder {
    private LiveRecordDataFragment target;

    @UiThread
    public LiveRecordDataFragment_ViewBinding(LiveRecordDataFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, and the quoted
        // field name is used in that error message.
        target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tic_data_student_total_count, "field 'mTvTotalCount'", TextView.class);
        target.mTvLiveCount = Utils.findRequiredViewAsType(source, R.id.tv_live_count, "field 'mTvLiveCount'", TextView.class);
        target.mTvRecordCount = Utils.findRequiredViewAsType(source, R.id.tic_data_student_record_count, "field 'mTvRecordCount'", TextView.class);
        target.mTeacherDataRv = Utils.findRequiredViewAsType(source, R.id.teacher_data_rv, "field 'mTeacherDataRv'", RecyclerView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dslTabs, "field 'mTabLayout'", CustomSlidingTabLayout.class);
        target.mCbMerge = Utils.findRequiredViewAsType(source, R.id.cb_merge, "field 'mCbMerge'", CheckBox.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'mViewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRecordDataFragment target = this.target;
        // target also serves as the bound-state flag: the first unbind sets it to null, so any
        // later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTotalCount = null;
        target.mTvLiveCount = null;
        target.mTvRecordCount = null;
        target.mTeacherDataRv = null;
        target.mTabLayout = null;
        target.mCbMerge = null;
        target.mViewPager = null;
    }
}
