/*
 * Binds the order fragment's SwipeRecyclerView and SwipeRefreshLayout fields by id with
 * ButterKnife, failing at bind time if either view is missing or of the wrong type. unbind nulls
 * both fields and may be called only once.
 */
package com.zalvator.gtaskillc.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MineOrderFragment_ViewBinding implements Unbinder {
  private MineOrderFragment target;

  @UiThread
  public MineOrderFragment_ViewBinding(MineOrderFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", SwipeRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderFragment target = this.target;
    // The target is cleared on the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipeRefreshLayout = null;
  }
}
