/*
 * Assigns the six TextViews of MessageDetailActivity from the inflated layout and attaches a
 * debounced click listener on the back view that calls onViewClicked. Each lookup fails
 * immediately if the view is missing or of another type. unbind nulls those fields and removes the
 * listener, and it may be called once only.
 */
package com.zalvator.gtaskillc.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  private View backView;

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // The message "field 'mTvTitle'" names the field in the exception thrown when the view is
    // missing or is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvMsgTitle'", TextView.class);
    target.mTvMsgSource = Utils.findRequiredViewAsType(source, R.id.tv_msg_source, "field 'mTvMsgSource'", TextView.class);
    target.mTvPlatformName = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'mTvPlatformName'", TextView.class);
    target.mTvIssueTime = Utils.findRequiredViewAsType(source, R.id.tv_issue_time, "field 'mTvIssueTime'", TextView.class);
    target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvMsgContent'", TextView.class);
    // The back view is looked up only as a click source; it is kept in backView so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Quick repeated taps are filtered, so onViewClicked and thus onBackPressed run once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Calling unbind after the bindings are cleared throws IllegalStateException rather than
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity's views cannot be used through stale references
    // after unbinding.
    target.mTvTitle = null;
    target.mTvMsgTitle = null;
    target.mTvMsgSource = null;
    target.mTvPlatformName = null;
    target.mTvIssueTime = null;
    target.mTvMsgContent = null;

    // Detaching the listener breaks the link from the back view to the activity that the anonymous
    // listener held.
    backView.setOnClickListener(null);
    backView = null;
  }
}
