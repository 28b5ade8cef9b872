/*
 * Binds the recycler, refresh layout and empty view of a LearningFragment layout to its three
 * fields, failing at bind time if an ID is missing or has the wrong type, and nulls them on
 * unbind.
 */
package com.zalvator.gtaskillc.mycourses.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LearningFragment_ViewBinding implements Unbinder {
  private LearningFragment target;

  @UiThread
  public LearningFragment_ViewBinding(LearningFragment target, View source) {
    // Held so that unbind clears this instance's fields.
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srfl_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningFragment target = this.target;
    // unbind can run once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mRlNoData = null;
  }
}
