/*
 * Binds MyCourseActivity's annotated fields and its back-button click handler to views under a
 * given root, and undoes both on unbind. The constructor must run before the activity touches
 * mTvTitle, mTab or mViewpager, and unbind can succeed only once per binding.
 */
package com.zalvator.gtaskillc.mycourses;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvator.gtaskillc.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  private View backView;

  @UiThread
  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the given class. The description
    // string names the field in the error raised when the view is missing.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'mTab'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_course, "field 'mViewpager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back reaches
    // onViewClicked only once.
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
    MyCourseActivity target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTab = null;
    target.mViewpager = null;

    // The listener holds target, so clearing it stops the back view from keeping the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
