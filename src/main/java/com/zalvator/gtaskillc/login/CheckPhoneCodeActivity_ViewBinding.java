/*
 * Binds the phone-code screen's views onto the CheckPhoneCodeActivity fields and sends clicks on
 * the get-code button, the clear icon and the confirm text to the activity's single onViewClicked
 * method. The constructor must run first, on the UI thread. unbind then nulls every field and
 * detaches the three listeners. unbind works only once: it clears target and throws if called
 * again.
 */
package com.zalvator.gtaskillc.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;

public class CheckPhoneCodeActivity_ViewBinding implements Unbinder {
  private CheckPhoneCodeActivity target;

  /**
   * Kept so unbind can detach the click listener; the activity's own field for this view is nulled
   * separately.
   */
  private View viewBtnGetCode;

  private View viewIvCodeClear;

  private View viewTvConfirm;

  @UiThread
  public CheckPhoneCodeActivity_ViewBinding(final CheckPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has the wrong type,
    // naming the quoted field in the message.
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    viewBtnGetCode = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code_clear, "field 'mIvCodeClear' and method 'onViewClicked'");
    target.mIvCodeClear = Utils.castView(view, R.id.iv_code_clear, "field 'mIvCodeClear'", ImageView.class);
    viewIvCodeClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDividerCode = Utils.findRequiredView(source, R.id.divider_code, "field 'mDividerCode'");
    target.mTvCodeError = Utils.findRequiredViewAsType(source, R.id.tv_code_error, "field 'mTvCodeError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPhoneCodeActivity target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on the already nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mIvCodeClear = null;
    target.mDividerCode = null;
    target.mTvCodeError = null;
    target.mTvConfirm = null;
    target.mTvNotice = null;

    // Listeners are removed so the views, if they outlive this binding, no longer reach the
    // activity through the anonymous classes.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewIvCodeClear.setOnClickListener(null);
    viewIvCodeClear = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
