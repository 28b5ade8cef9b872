/*
 * Binds the InfoCompleteActivity layout. It looks up ten views by id into the activity's fields
 * and sends clicks on the two clear icons, the notice icon and the commit text to the activity's
 * onViewClicked. The four clickable views are also kept here, so that unbind, which may be called
 * only once, can remove their listeners after nulling the activity's fields.
 */
package com.zalvator.gtaskillc.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;

public class InfoCompleteActivity_ViewBinding implements Unbinder {
  private InfoCompleteActivity target;

  private View nameClearView;

  private View orgClearView;

  private View noticeView;

  private View commitView;

  /**
   * Any id missing from source, or a typed lookup that finds another view class, throws with the
   * quoted field description. The layout must therefore contain all ten ids.
   */
  @UiThread
  public InfoCompleteActivity_ViewBinding(final InfoCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_name_clear, "field 'mIvNameClear' and method 'onViewClicked'");
    target.mIvNameClear = Utils.castView(view, R.id.iv_name_clear, "field 'mIvNameClear'", ImageView.class);
    nameClearView = view;
    // Debounced like the other listeners here. After one click is handled, further clicks on any
    // debounced view are ignored until the reset posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDividerName = Utils.findRequiredView(source, R.id.divider_name, "field 'mDividerName'");
    target.mTvNameError = Utils.findRequiredViewAsType(source, R.id.tv_name_error, "field 'mTvNameError'", TextView.class);
    target.mEtOrg = Utils.findRequiredViewAsType(source, R.id.et_org, "field 'mEtOrg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_org_clear, "field 'mIvOrgClear' and method 'onViewClicked'");
    target.mIvOrgClear = Utils.castView(view, R.id.iv_org_clear, "field 'mIvOrgClear'", ImageView.class);
    orgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDividerOrg = Utils.findRequiredView(source, R.id.divider_org, "field 'mDividerOrg'");
    target.mTvOrgError = Utils.findRequiredViewAsType(source, R.id.tv_org_error, "field 'mTvOrgError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'mIvNotice' and method 'onViewClicked'");
    target.mIvNotice = Utils.castView(view, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After the first call target is null, so a second call throws before touching the
   * already-cleared View fields. Listeners are removed because each one captures the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mIvNameClear = null;
    target.mDividerName = null;
    target.mTvNameError = null;
    target.mEtOrg = null;
    target.mIvOrgClear = null;
    target.mDividerOrg = null;
    target.mTvOrgError = null;
    target.mIvNotice = null;
    target.mTvCommit = null;

    nameClearView.setOnClickListener(null);
    nameClearView = null;
    orgClearView.setOnClickListener(null);
    orgClearView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
