/*
 * Connects MessageActivity's views to its fields after the layout is inflated, and routes clicks
 * on the back view to onViewClicked. Missing or mistyped views make the constructor fail at once.
 * unbind reverses every assignment and may run only once.
 */
package com.zalvator.gtaskillc.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalvator.gtaskillc.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View backView;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTlMsg = Utils.findRequiredViewAsType(source, R.id.tl_msg, "field 'mTlMsg'", SlidingTabLayout.class);
    target.mVpMsg = Utils.findRequiredViewAsType(source, R.id.vp_msg, "field 'mVpMsg'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores a click that comes too soon after another one, so a fast
    // double tap calls onViewClicked only once.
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
    MessageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTlMsg = null;
    target.mVpMsg = null;

    // The listener is removed so the back view no longer holds a reference to this binding or the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
