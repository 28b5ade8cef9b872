/*
 * Binds the password-edit screen's views into an EditPasswordActivity and sends clicks on seven of
 * them to the activity's one onViewClicked handler. The constructor looks up each view by id
 * inside source and stores it in a field on the activity. For each clickable view it also keeps
 * its own reference, so that unbind can later remove that view's listener. Call unbind once after
 * construction: it nulls the activity fields and the listeners, and a second call throws.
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

public class EditPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private EditPasswordActivity target;

  /**
   * These view fields are filled only for clickable views, so unbind can reach them after the
   * activity fields are nulled.
   */
  private View viewOldPswVisibility;

  private View viewOldPswClear;

  private View viewNewPswVisibility;

  private View viewNewPswClear;

  private View viewConfirmPswVisibility;

  private View viewConfirmPswClear;

  private View viewReset;

  @UiThread
  public EditPasswordActivity_ViewBinding(final EditPasswordActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view, because the same found View is both cast into
    // the activity field and given a listener.
    View view;
    target.mEtOldPsw = Utils.findRequiredViewAsType(source, R.id.et_old_psw, "field 'mEtOldPsw'", EditText.class);
    // The description names both the field and the method, so a missing-id error says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.iv_old_psw_visibility, "field 'mIvOldPswVisibility' and method 'onViewClicked'");
    target.mIvOldPswVisibility = Utils.castView(view, R.id.iv_old_psw_visibility, "field 'mIvOldPswVisibility'", ImageView.class);
    viewOldPswVisibility = view;
    // Every listener calls the same target.onViewClicked(v), so the activity must tell the views
    // apart by v. The debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_old_psw_clear, "field 'mIvOldPswClear' and method 'onViewClicked'");
    target.mIvOldPswClear = Utils.castView(view, R.id.iv_old_psw_clear, "field 'mIvOldPswClear'", ImageView.class);
    viewOldPswClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Dividers are bound as plain View with no cast, so any view type in the layout is accepted.
    target.mDividerOldPsw = Utils.findRequiredView(source, R.id.divider_old_psw, "field 'mDividerOldPsw'");
    target.mTvOldPswError = Utils.findRequiredViewAsType(source, R.id.tv_old_psw_error, "field 'mTvOldPswError'", TextView.class);
    target.mEtNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'mEtNewPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_psw_visibility, "field 'mIvNewPswVisibility' and method 'onViewClicked'");
    target.mIvNewPswVisibility = Utils.castView(view, R.id.iv_new_psw_visibility, "field 'mIvNewPswVisibility'", ImageView.class);
    viewNewPswVisibility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_psw_clear, "field 'mIvNewPswClear' and method 'onViewClicked'");
    target.mIvNewPswClear = Utils.castView(view, R.id.iv_new_psw_clear, "field 'mIvNewPswClear'", ImageView.class);
    viewNewPswClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDividerNewPsw = Utils.findRequiredView(source, R.id.divider_new_psw, "field 'mDividerNewPsw'");
    target.mTvNewPswError = Utils.findRequiredViewAsType(source, R.id.tv_new_psw_error, "field 'mTvNewPswError'", TextView.class);
    target.mEtConfirmPsw = Utils.findRequiredViewAsType(source, R.id.et_confirm_psw, "field 'mEtConfirmPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_psw_visibility, "field 'mIvConfirmPswVisibility' and method 'onViewClicked'");
    target.mIvConfirmPswVisibility = Utils.castView(view, R.id.iv_confirm_psw_visibility, "field 'mIvConfirmPswVisibility'", ImageView.class);
    viewConfirmPswVisibility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_psw_clear, "field 'mIvConfirmPswClear' and method 'onViewClicked'");
    target.mIvConfirmPswClear = Utils.castView(view, R.id.iv_confirm_psw_clear, "field 'mIvConfirmPswClear'", ImageView.class);
    viewConfirmPswClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDividerConfirmPsw = Utils.findRequiredView(source, R.id.divider_confirm_psw, "field 'mDividerConfirmPsw'");
    target.mTvConfirmPswError = Utils.findRequiredViewAsType(source, R.id.tv_confirm_psw_error, "field 'mTvConfirmPswError'", TextView.class);
    // The reset control is bound as a TextView with a click listener, not as a Button.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * CallSuper requires a subclass that overrides unbind to call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local, and then the field is nulled, before any clearing. This
    // makes a repeated unbind hit the throw below.
    EditPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbinding. Code that reads
    // them afterwards gets null.
    target.mEtOldPsw = null;
    target.mIvOldPswVisibility = null;
    target.mIvOldPswClear = null;
    target.mDividerOldPsw = null;
    target.mTvOldPswError = null;
    target.mEtNewPsw = null;
    target.mIvNewPswVisibility = null;
    target.mIvNewPswClear = null;
    target.mDividerNewPsw = null;
    target.mTvNewPswError = null;
    target.mEtConfirmPsw = null;
    target.mIvConfirmPswVisibility = null;
    target.mIvConfirmPswClear = null;
    target.mDividerConfirmPsw = null;
    target.mTvConfirmPswError = null;
    target.mTvReset = null;

    // Each anonymous listener captures target, so removing it drops the view's path back to the
    // activity. After this, clicks on these views do nothing. This step relies on the constructor
    // having set every view field, since each is dereferenced without a null check.
    viewOldPswVisibility.setOnClickListener(null);
    viewOldPswVisibility = null;
    viewOldPswClear.setOnClickListener(null);
    viewOldPswClear = null;
    viewNewPswVisibility.setOnClickListener(null);
    viewNewPswVisibility = null;
    viewNewPswClear.setOnClickListener(null);
    viewNewPswClear = null;
    viewConfirmPswVisibility.setOnClickListener(null);
    viewConfirmPswVisibility = null;
    viewConfirmPswClear.setOnClickListener(null);
    viewConfirmPswClear = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
