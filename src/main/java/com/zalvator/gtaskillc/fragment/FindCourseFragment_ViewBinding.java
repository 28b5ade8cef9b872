/*
 * Binds the views of a FindCourseFragment layout onto the fragment's fields, and routes clicks on
 * four of those views to its onViewClicked method. The constructor looks up each view by id in the
 * given root, casts it and stores it on the target. It also keeps the four clickable views in its
 * own fields. unbind reverses all of this by clearing the target's fields and the click listeners,
 * and it may run only once per binding.
 */
package com.zalvator.gtaskillc.fragment;

import android.view.View;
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

public class FindCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private FindCourseFragment target;

  /**
   * Clickable views are held here as well as on the target, so unbind can still detach their
   * listeners after it has cleared the target's fields.
   */
  private View actionSortView;

  private View actionCategoryView;

  private View clearSearchView;

  private View searchLayoutView;

  @UiThread
  public FindCourseFragment_ViewBinding(final FindCourseFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent from source
    // or the view has another type, so a layout mismatch surfaces at bind time.
    target.mTvActionSort = Utils.findRequiredViewAsType(source, R.id.tv_action_sort, "field 'mTvActionSort'", TextView.class);
    target.mIvActionSort = Utils.findRequiredViewAsType(source, R.id.iv_action_sort, "field 'mIvActionSort'", ImageView.class);
    // Found once as a plain View so the same reference can be cast into the field, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.action_sort, "field 'mActionSort' and method 'onViewClicked'");
    target.mActionSort = Utils.castView(view, R.id.action_sort, "field 'mActionSort'", LinearLayout.class);
    actionSortView = view;
    // The debouncing listener drops a click that follows another too closely; all four clickable
    // views share the single onViewClicked handler, which must tell them apart by the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvActionCategory = Utils.findRequiredViewAsType(source, R.id.tv_action_category, "field 'mTvActionCategory'", TextView.class);
    target.mIvActionCategory = Utils.findRequiredViewAsType(source, R.id.iv_action_category, "field 'mIvActionCategory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_category, "field 'mActionCategory' and method 'onViewClicked'");
    target.mActionCategory = Utils.castView(view, R.id.action_category, "field 'mActionCategory'", LinearLayout.class);
    actionCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch' and method 'onViewClicked'");
    target.mIvClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'mIvClearSearch'", ImageView.class);
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'mSearchLayout' and method 'onViewClicked'");
    target.mSearchLayout = Utils.castView(view, R.id.searchLayout, "field 'mSearchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, with no type check or cast.
    target.mStatusView = Utils.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCourseFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActionSort = null;
    target.mIvActionSort = null;
    target.mActionSort = null;
    target.mTvActionCategory = null;
    target.mIvActionCategory = null;
    target.mActionCategory = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mFlContent = null;
    target.mTvSearch = null;
    target.mIvClearSearch = null;
    target.mSearchLayout = null;
    target.mStatusView = null;

    // Listeners are removed so the views no longer hold anonymous objects that reference the
    // fragment.
    actionSortView.setOnClickListener(null);
    actionSortView = null;
    actionCategoryView.setOnClickListener(null);
    actionCategoryView = null;
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
