/*
 * Binds NewsListActivity's views by id into its fields and routes clicks on the sort tab, filter
 * tab and back button to onViewClicked through debounced listeners. The three clickable views are
 * kept in fields so unbind can detach their listeners. unbind also nulls every bound field and may
 * be called only once.
 */
package com.zalvator.gtaskillc.news;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewsListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private NewsListActivity target;

  /**
   * This and the two view fields below are kept only so unbind can remove their click listeners.
   */
  private View actionSortView;

  private View actionFilterView;

  private View backView;

  @UiThread
  public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the description string in its message, if the id is
    // missing or the view has a different type.
    target.mTvActionSort = Utils.findRequiredViewAsType(source, R.id.tv_action_sort, "field 'mTvActionSort'", TextView.class);
    target.mIvActionSort = Utils.findRequiredViewAsType(source, R.id.iv_action_sort, "field 'mIvActionSort'", ImageView.class);
    // The view is found once and then cast, so the same instance serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.action_sort, "field 'mActionSort' and method 'onViewClicked'");
    target.mActionSort = Utils.castView(view, R.id.action_sort, "field 'mActionSort'", LinearLayout.class);
    actionSortView = view;
    // DebouncingOnClickListener drops a click that arrives immediately after one it has just
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvActionFilter = Utils.findRequiredViewAsType(source, R.id.tv_action_filter, "field 'mTvActionFilter'", TextView.class);
    target.mIvActionFilter = Utils.findRequiredViewAsType(source, R.id.iv_action_filter, "field 'mIvActionFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_filter, "field 'mActionFilter' and method 'onViewClicked'");
    target.mActionFilter = Utils.castView(view, R.id.action_filter, "field 'mActionFilter'", LinearLayout.class);
    actionFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Bound as a plain View, so no type check is applied.
    target.mStatusView = Utils.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mFlFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'mFlFilter'", FrameLayout.class);
    target.mFilterTarget = Utils.findRequiredViewAsType(source, R.id.tv_filter_target, "field 'mFilterTarget'", TextView.class);
    // back has only a click handler and no field in the activity, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActionSort = null;
    target.mIvActionSort = null;
    target.mActionSort = null;
    target.mTvActionFilter = null;
    target.mIvActionFilter = null;
    target.mActionFilter = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mFlContent = null;
    target.mEtSearch = null;
    target.mStatusView = null;
    target.mFlFilter = null;
    target.mFilterTarget = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    actionSortView.setOnClickListener(null);
    actionSortView = null;
    actionFilterView.setOnClickListener(null);
    actionFilterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
