/*
 * Assigns the student fragment's SwipeRecyclerView by id from the root view, and unbind clears it
 * again.
 */
package com.zalvator.gtaskillc.tic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LiveRecordStudentLiveFragment_ViewBinding implements Unbinder {
    private LiveRecordStudentLiveFragment target;

    @UiThread
    public LiveRecordStudentLiveFragment_ViewBinding(LiveRecordStudentLiveFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_student_rv, "field 'mRecyclerView'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRecordStudentLiveFragment target = this.target;
        // target doubles as the bound-state flag: it is null after the first unbind, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
