/*
 * Connects MineFragment's bound fields and click handler to the views under a layout root. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. It gives each of the seven clickable views a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind clears every reference and detaches those listeners, and it may run only
 * once per binding.
 */
package com.zalvator.gtaskillc.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;

/**
 * One instance binds one fragment to one view tree; target is null after unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * The clickable views are kept here so unbind can still reach them after the target's fields are
   * cleared. The change_site view is also stored as mChangeSite.
   */
  private View viewChangeSite;

  private View viewPersonal;

  private View viewCallService;

  private View viewAbout;

  private View viewLogout;

  private View viewMessage;

  private View viewFeature;

  /**
   * Must run on the UI thread, because it sets click listeners on views.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type.
    target.mIvHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'mIvHeadPic'", ImageView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_num, "field 'mTvJobNum'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mRvModules = Utils.findRequiredViewAsType(source, R.id.rv_modules, "field 'mRvModules'", RecyclerView.class);
    target.mTvLearningDayNum = Utils.findRequiredViewAsType(source, R.id.tv_learning_day_num, "field 'mTvLearningDayNum'", TextView.class);
    target.mTvFinishCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_course_num, "field 'mTvFinishCourseNum'", TextView.class);
    target.mTvLearningTime = Utils.findRequiredViewAsType(source, R.id.tv_learning_time, "field 'mTvLearningTime'", TextView.class);
    target.mStatusView = Utils.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    // change_site is both a field and a click target, so it is found once, then cast separately,
    // and its description names both uses.
    view = Utils.findRequiredView(source, R.id.change_site, "field 'mChangeSite' and method 'onViewClicked'");
    target.mChangeSite = Utils.castView(view, R.id.change_site, "field 'mChangeSite'", TextView.class);
    viewChangeSite = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlOrgOrNo = Utils.findRequiredViewAsType(source, R.id.ll_org_or_no, "field 'mLlOrgOrNo'", LinearLayout.class);
    target.mTvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'mTvLine'", TextView.class);
    // Views bound only for clicks get no field on the target.
    view = Utils.findRequiredView(source, R.id.personal, "method 'onViewClicked'");
    viewPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_service, "method 'onViewClicked'");
    viewCallService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onViewClicked'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feature, "method 'onViewClicked'");
    viewFeature = view;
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
    MineFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the check above catches any later call.
    this.target = null;

    target.mIvHeadPic = null;
    target.mTvAccount = null;
    target.mTvJobNum = null;
    target.mTvOrgName = null;
    target.mRvModules = null;
    target.mTvLearningDayNum = null;
    target.mTvFinishCourseNum = null;
    target.mTvLearningTime = null;
    target.mStatusView = null;
    target.mChangeSite = null;
    target.mLlOrgOrNo = null;
    target.mTvLine = null;

    // Each anonymous listener holds the target, so the listeners are removed along with the
    // references; otherwise the views would keep the fragment reachable.
    viewChangeSite.setOnClickListener(null);
    viewChangeSite = null;
    viewPersonal.setOnClickListener(null);
    viewPersonal = null;
    viewCallService.setOnClickListener(null);
    viewCallService = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewFeature.setOnClickListener(null);
    viewFeature = null;
  }
}
