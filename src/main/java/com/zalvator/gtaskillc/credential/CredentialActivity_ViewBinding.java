/*
 * Wires CredentialActivity to its layout. The constructor looks up each annotated view in the
 * source view and assigns it to the matching activity field. It also attaches a debounced click
 * listener on the back arrow. unbind reverses this and may run only once per binding.
 */
package com.zalvator.gtaskillc.credential;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;

public class CredentialActivity_ViewBinding implements Unbinder {
  private CredentialActivity target;

  private View backView;

  /**
   * findRequiredViewAsType fails if an id is missing or has the wrong view type. The quoted field
   * names are used only in that failure message.
   */
  @UiThread
  public CredentialActivity_ViewBinding(final CredentialActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCredentialType = Utils.findRequiredViewAsType(source, R.id.tv_cred_type, "field 'mTvCredentialType'", TextView.class);
    target.mTvCredentialInfo = Utils.findRequiredViewAsType(source, R.id.tv_cred_info, "field 'mTvCredentialInfo'", TextView.class);
    target.mTvSkillTime = Utils.findRequiredViewAsType(source, R.id.tv_skill_time, "field 'mTvSkillTime'", TextView.class);
    target.mTvQualityTime = Utils.findRequiredViewAsType(source, R.id.tv_quality_time, "field 'mTvQualityTime'", TextView.class);
    target.mTvTrainingTime = Utils.findRequiredViewAsType(source, R.id.tv_training_time, "field 'mTvTrainingTime'", TextView.class);
    target.mTvCredentialNum = Utils.findRequiredViewAsType(source, R.id.tv_cert_num, "field 'mTvCredentialNum'", TextView.class);
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlCredentialNum = Utils.findRequiredViewAsType(source, R.id.ll_cert_num, "field 'mLlCredentialNum'", LinearLayout.class);
    target.mRlCredentialNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlCredentialNoData'", RelativeLayout.class);
    target.mRlCredentialInfo = Utils.findRequiredViewAsType(source, R.id.rl_credential_info, "field 'mRlCredentialInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back arrow view is kept so that unbind can detach its listener later.
    backView = view;
    // DebouncingOnClickListener forwards a click to onViewClicked but drops rapid repeat clicks.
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
    CredentialActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCredentialType = null;
    target.mTvCredentialInfo = null;
    target.mTvSkillTime = null;
    target.mTvQualityTime = null;
    target.mTvTrainingTime = null;
    target.mTvCredentialNum = null;
    target.mTvSchoolName = null;
    target.mTvTime = null;
    target.mLlCredentialNum = null;
    target.mRlCredentialNoData = null;
    target.mRlCredentialInfo = null;

    // Removing the listener stops the anonymous listener from keeping a reference to the activity
    // after unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
