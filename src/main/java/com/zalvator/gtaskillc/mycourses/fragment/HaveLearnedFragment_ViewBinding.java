/*
 * Binds the views of a HaveLearnedFragment layout to its seven annotated fields and clears them
 * again. The constructor looks up each ID in source and checks its type, so a missing or wrongly
 * typed view fails at bind time with the field name in the message. unbind nulls every field and
 * can succeed only once per binding.
 */
package com.zalvator.gtaskillc.mycourses.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HaveLearnedFragment_ViewBinding implements Unbinder {
  private HaveLearnedFragment target;

  @UiThread
  public HaveLearnedFragment_ViewBinding(HaveLearnedFragment target, View source) {
    // Kept so that unbind clears the fields of this same instance.
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srfl_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mLLChangeState = Utils.findRequiredViewAsType(source, R.id.ll_change_state, "field 'mLLChangeState'", LinearLayout.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveLearnedFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mRlNoData = null;
    target.mLLChangeState = null;
    target.mIvState = null;
    target.mTvState = null;
    target.mIvArrow = null;
  }
}
