/*
 * Looks up the fragment's seven views in the inflated layout and stores them into the fragment's
 * fields when constructed, then sets those same fields back to null in unbind. Each lookup fails
 * with an error naming the field if the id is absent or the view has another type, so the layout
 * must contain all seven ids.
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

public class TOCLearnedFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null afterwards marks the bindings as
   * already cleared.
   */
  private TOCLearnedFragment target;

  @UiThread
  public TOCLearnedFragment_ViewBinding(TOCLearnedFragment target, View source) {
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
    TOCLearnedFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, so the fragment holds no view
    // references after this returns.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mRlNoData = null;
    target.mLLChangeState = null;
    target.mIvState = null;
    target.mTvState = null;
    target.mIvArrow = null;
  }
}
