/*
 * Binds views from a source view hierarchy onto a CourseFragment's fields and sends clicks on five
 * of them to the fragment's single onViewClicked method. The constructor looks up each view by id
 * and casts it to the field's type, keeping a reference to each clickable view. unbind reverses
 * that work exactly once: it clears the fragment's fields, detaches the click listeners and drops
 * its own references, and a second call throws.
 */
package com.zalvator.gtaskillc.fragment;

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

public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks bindings that are already
   * cleared, which is what the guard in unbind checks.
   */
  private CourseFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; these five fields
   * mirror the five setOnClickListener calls in the constructor.
   */
  private View view2131296331;

  private View view2131296319;

  private View view2131296323;

  private View view2131296660;

  private View view2131297194;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    target.mTvActionSort = Utils.findRequiredViewAsType(source, R.id.tv_action_sort, "field 'mTvActionSort'", TextView.class);
    target.mIvActionSort = Utils.findRequiredViewAsType(source, R.id.iv_action_sort, "field 'mIvActionSort'", ImageView.class);
    // The view is found once and then used three ways: cast for the field, stored for unbind, and
    // given the listener. Reusing one instance ensures unbind detaches the same listener that was
    // attached.
    view = Utils.findRequiredView(source, R.id.action_sort, "field 'mActionSort' and method 'onViewClicked'");
    target.mActionSort = Utils.castView(view, R.id.action_sort, "field 'mActionSort'", LinearLayout.class);
    view2131296331 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still waiting
    // on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvActionCategory = Utils.findRequiredViewAsType(source, R.id.tv_action_category, "field 'mTvActionCategory'", TextView.class);
    target.mIvActionCategory = Utils.findRequiredViewAsType(source, R.id.iv_action_category, "field 'mIvActionCategory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_category, "field 'mActionCategory' and method 'onViewClicked'");
    target.mActionCategory = Utils.castView(view, R.id.action_category, "field 'mActionCategory'", LinearLayout.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvActionFilter = Utils.findRequiredViewAsType(source, R.id.tv_action_filter, "field 'mTvActionFilter'", TextView.class);
    target.mIvActionFilter = Utils.findRequiredViewAsType(source, R.id.iv_action_filter, "field 'mIvActionFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_filter, "field 'mActionFilter' and method 'onViewClicked'");
    target.mActionFilter = Utils.castView(view, R.id.action_filter, "field 'mActionFilter'", LinearLayout.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTitle'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'mSearchLayout'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mStatusView = Utils.findRequiredView(source, R.id.statusView, "field 'mStatusView'");
    // tv_search and tv_cancel get a click listener but no field on the fragment, so only their
    // stored references let unbind reach them.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind call hits the
    // null check and throws instead of clearing twice.
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the view hierarchy after it is torn down.
    target.mTvActionSort = null;
    target.mIvActionSort = null;
    target.mActionSort = null;
    target.mTvActionCategory = null;
    target.mIvActionCategory = null;
    target.mActionCategory = null;
    target.mTvActionFilter = null;
    target.mIvActionFilter = null;
    target.mActionFilter = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mFlContent = null;
    target.mTitle = null;
    target.mEtSearch = null;
    target.mSearchLayout = null;
    target.mStatusView = null;

    // Each anonymous listener holds the fragment, so removing it breaks the link from the view
    // back to the target.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
  }
}
