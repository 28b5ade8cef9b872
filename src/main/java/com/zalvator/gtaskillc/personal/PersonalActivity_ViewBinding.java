/*
 * Connects PersonalActivity to its layout. The constructor looks up the ten display views (one
 * ImageView and nine TextViews) and stores them in the activity's fields. It then attaches
 * debounced click listeners to the eleven clickable views, and all of them call onViewClicked. It
 * also keeps each clickable view so that unbind can later clear the activity's fields, detach
 * every listener and drop its own references. The constructor must run before the activity touches
 * any bound field, and unbind may run only once.
 */
package com.zalvator.gtaskillc.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null here means the binding has already been released.
   */
  private PersonalActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener later.
   */
  private View backView;

  private View headPicView;

  private View nicknameView;

  private View usernameView;

  private View orgNameView;

  private View idCardNoView;

  private View genderView;

  private View phoneNumView;

  private View modifyPwdView;

  private View jobNumView;

  private View cancelAccountView;

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the layout lacks the id, and the quoted text names the field in that
    // error. A view of another class also fails, at the type check.
    target.mIvHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'mIvHeadPic'", ImageView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_id_card_no, "field 'mTvIdCardNo'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_num, "field 'mTvJobNum'", TextView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    // Each of the eleven clickable views sends the tapped view to the single onViewClicked, which
    // switches on its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head_pic, "method 'onViewClicked'");
    headPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_nickname, "method 'onViewClicked'");
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_username, "method 'onViewClicked'");
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_org_name, "method 'onViewClicked'");
    orgNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_id_card_no, "method 'onViewClicked'");
    idCardNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onViewClicked'");
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_num, "method 'onViewClicked'");
    phoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "method 'onViewClicked'");
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The job-number row is bound through R.id.tv_id, which matches the tv_id case in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_id, "method 'onViewClicked'");
    jobNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_account, "method 'onViewClicked'");
    cancelAccountView = view;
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
    // Target is read and set to null first, so a second unbind throws instead of running again.
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views after the binding is released.
    target.mIvHeadPic = null;
    target.mTvAccount = null;
    target.mTvNickname = null;
    target.mTvUsername = null;
    target.mTvIdCardNo = null;
    target.mTvGender = null;
    target.mTvJobNum = null;
    target.mTvRole = null;
    target.mTvOrgName = null;
    target.mTvPhoneNum = null;

    // Each anonymous listener holds the activity through target. Removing the listeners drops
    // those references before the views themselves are released.
    backView.setOnClickListener(null);
    backView = null;
    headPicView.setOnClickListener(null);
    headPicView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
    orgNameView.setOnClickListener(null);
    orgNameView = null;
    idCardNoView.setOnClickListener(null);
    idCardNoView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    phoneNumView.setOnClickListener(null);
    phoneNumView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    jobNumView.setOnClickListener(null);
    jobNumView = null;
    cancelAccountView.setOnClickListener(null);
    cancelAccountView = null;
  }
}
