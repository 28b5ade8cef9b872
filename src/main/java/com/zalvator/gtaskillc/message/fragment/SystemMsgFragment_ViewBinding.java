/*
 * Fills the three @BindView fields of SystemMsgFragment from its inflated layout and clears them
 * on unbind. Each id is looked up in source and cast to the field's type, so a missing or wrongly
 * typed view fails when binding rather than later. The stored target records whether the bindings
 * are still live.
 */
package com.zalvator.gtaskillc.message.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SystemMsgFragment_ViewBinding implements Unbinder {
  private SystemMsgFragment target;

  @UiThread
  public SystemMsgFragment_ViewBinding(SystemMsgFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgFragment target = this.target;
    // Only the first unbind works; after that target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mRlNoData = null;
  }
}
