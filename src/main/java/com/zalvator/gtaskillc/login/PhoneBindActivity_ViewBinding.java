/*
 * Binds every widget of the phone-binding screen from a root view onto fields of a
 * PhoneBindActivity, and routes clicks on eight of those widgets to the activity's single
 * onViewClicked method. The constructor does all lookups and listener wiring at once; unbind later
 * reverses both, nulling the activity's view fields and detaching each listener. Between the two
 * calls this object holds the activity and the eight clickable views; unbind may run only once per
 * construction.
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
import com.zalvator.gtaskillc.widget.SeparatorPhoneEditView;

public class PhoneBindActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to reject a
   * second call.
   */
  private PhoneBindActivity target;

  /**
   * Kept only so unbind can detach their listeners; the remaining bound views need no cleanup
   * beyond nulling the activity's fields.
   */
  private View phoneClearView;
  private View getCodeView;
  private View codeClearView;
  private View pswVisibilityView;
  private View pswClearView;
  private View bindView;
  private View imageCodeView;
  private View imageCodeClearView;

  @UiThread
  public PhoneBindActivity_ViewBinding(PhoneBindActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget so a single lookup both fills the activity field and
    // receives the listener.
    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", SeparatorPhoneEditView.class);
    // Looked up as a plain View and cast afterwards, because the same view is also stored in
    // phoneClearView for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvPhoneClear' and method 'onViewClicked'");
    target.mIvPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'mIvPhoneClear'", ImageView.class);
    phoneClearView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished being handled, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method, so onViewClicked must tell the widgets apart,
        // for example by the id of v.
        target.onViewClicked(v);
      }
    });
    // Dividers are bound as plain View with no cast, so any view type works for these ids.
    target.mDividerPhone = Utils.findRequiredView(source, R.id.divider_phone, "field 'mDividerPhone'");
    target.mTvPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'mTvPhoneError'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_code, "field 'mBtnGetCode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code_clear, "field 'mIvCodeClear' and method 'onViewClicked'");
    target.mIvCodeClear = Utils.castView(view, R.id.iv_code_clear, "field 'mIvCodeClear'", ImageView.class);
    codeClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDividerCode = Utils.findRequiredView(source, R.id.divider_code, "field 'mDividerCode'");
    target.mTvCodeError = Utils.findRequiredViewAsType(source, R.id.tv_code_error, "field 'mTvCodeError'", TextView.class);
    target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mEtPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psw_visibility, "field 'mIvPswVisibility' and method 'onViewClicked'");
    target.mIvPswVisibility = Utils.castView(view, R.id.iv_psw_visibility, "field 'mIvPswVisibility'", ImageView.class);
    pswVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psw_clear, "field 'mIvPswClear' and method 'onViewClicked'");
    target.mIvPswClear = Utils.castView(view, R.id.iv_psw_clear, "field 'mIvPswClear'", ImageView.class);
    pswClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDividerPsw = Utils.findRequiredView(source, R.id.divider_psw, "field 'mDividerPsw'");
    target.mTvPswError = Utils.findRequiredViewAsType(source, R.id.tv_psw_error, "field 'mTvPswError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onViewClicked'");
    target.mTvBind = Utils.castView(view, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The image-code row follows the same pattern as the phone, code and password rows: input
    // field, clickable image, clear button, divider and error text.
    target.mEtImageCode = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'mEtImageCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_image_code, "field 'mIvImageCode' and method 'onViewClicked'");
    target.mIvImageCode = Utils.castView(view, R.id.iv_image_code, "field 'mIvImageCode'", ImageView.class);
    imageCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_code_clear, "field 'mIvImageCodeClear' and method 'onViewClicked'");
    target.mIvImageCodeClear = Utils.castView(view, R.id.iv_image_code_clear, "field 'mIvImageCodeClear'", ImageView.class);
    imageCodeClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDividerImageCode = Utils.findRequiredView(source, R.id.divider_image_code, "field 'mDividerImageCode'");
    target.mTvImageCodeError = Utils.findRequiredViewAsType(source, R.id.tv_image_code_error, "field 'mTvImageCodeError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneBindActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the object is marked unbound even if a later step fails.
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbind.
    target.mEtPhone = null;
    target.mIvPhoneClear = null;
    target.mDividerPhone = null;
    target.mTvPhoneError = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mIvCodeClear = null;
    target.mDividerCode = null;
    target.mTvCodeError = null;
    target.mEtPsw = null;
    target.mIvPswVisibility = null;
    target.mIvPswClear = null;
    target.mDividerPsw = null;
    target.mTvPswError = null;
    target.mTvBind = null;
    target.mEtImageCode = null;
    target.mIvImageCode = null;
    target.mIvImageCodeClear = null;
    target.mDividerImageCode = null;
    target.mTvImageCodeError = null;

    // Each anonymous listener captured the activity, so removing it breaks the path from the view
    // back to the activity.
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    codeClearView.setOnClickListener(null);
    codeClearView = null;
    pswVisibilityView.setOnClickListener(null);
    pswVisibilityView = null;
    pswClearView.setOnClickListener(null);
    pswClearView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    imageCodeView.setOnClickListener(null);
    imageCodeView = null;
    imageCodeClearView.setOnClickListener(null);
    imageCodeClearView = null;
  }
}
