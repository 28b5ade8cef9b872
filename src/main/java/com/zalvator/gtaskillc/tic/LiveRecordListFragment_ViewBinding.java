/*
 * Binds the list fragment's SwipeRecyclerView and SwipeRefreshLayout fields by id from the root
 * view. unbind clears both fields and drops the fragment reference.
 */
package com.zalvator.gtaskillc.tic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LiveRecordListFragment_ViewBinding implements Unbinder {
    private LiveRecordListFragment target;

    @UiThread
    public LiveRecordListFragment_ViewBinding(LiveRecordListFragment target, View source) {
        this.target = target;

        // A lookup throws, naming the field, if its id is absent or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_record_list_rv, "field 'mRecyclerView'", SwipeRecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.live_record_list_sr, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRecordListFragment target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
