/*
 * Binds a RegisterActivity to the views under a source View: the constructor looks up each
 * required id, casts it into the activity's field and, for nine clickable views, installs a
 * debouncing listener that forwards the tap to target.onViewClicked. It keeps those nine views in
 * its own fields so that unbind can later detach the listeners and null every activity field it
 * filled. Construct it once on the UI thread after the layout exists, and call unbind at most
 * once, because a second call throws.
 */
package com.zalvator.gtaskillc.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how unbind detects that it is
   * being called again.
   */
  private RegisterActivity target;

  /**
   * Each view field holds a view that received a click listener, so unbind can remove that
   * listener; views that only fill a target field have no counterpart here.
   */
  private View viewPhoneClear;

  private View viewGetCode;

  private View viewCodeClear;

  private View viewPswVisibility;

  private View viewPswClear;

  private View viewRegister;

  private View viewLogin;

  private View viewImageCode;

  private View viewImageCodeClear;

  /**
   * Every lookup is a required one, so an id absent from source throws and names the field from
   * the description string; fields assigned before that point stay set.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the uncast View is saved to a view field for the listener,
    // while the cast copy goes to the target field.
    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", SeparatorPhoneEditView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvPhoneClear' and method 'onViewClicked'");
    target.mIvPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'mIvPhoneClear'", ImageView.class);
    viewPhoneClear = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes it. DebouncingOnClickListener ignores a click that follows another too
    // quickly, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views share this one handler. A tap on iv_code_clear, for example,
        // arrives as onViewClicked(v) with v being that ImageView, so the activity must branch on
        // v's id.
        target.onViewClicked(v);
      }
    });
    // Dividers are stored as plain View without a cast, so any view type at that id is accepted.
    target.mDividerPhone = Utils.findRequiredView(source, R.id.divider_phone, "field 'mDividerPhone'");
    target.mTvPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'mTvPhoneError'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_sms_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_sms_code, "field 'mBtnGetCode'", Button.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code_clear, "field 'mIvCodeClear' and method 'onViewClicked'");
    target.mIvCodeClear = Utils.castView(view, R.id.iv_code_clear, "field 'mIvCodeClear'", ImageView.class);
    viewCodeClear = view;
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
    viewPswVisibility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psw_clear, "field 'mIvPswClear' and method 'onViewClicked'");
    target.mIvPswClear = Utils.castView(view, R.id.iv_psw_clear, "field 'mIvPswClear'", ImageView.class);
    viewPswClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDividerPsw = Utils.findRequiredView(source, R.id.divider_psw, "field 'mDividerPsw'");
    target.mTvPswError = Utils.findRequiredViewAsType(source, R.id.tv_psw_error, "field 'mTvPswError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtImageCode = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'mEtImageCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_image_code, "field 'mIvImageCode' and method 'onViewClicked'");
    target.mIvImageCode = Utils.castView(view, R.id.iv_image_code, "field 'mIvImageCode'", ImageView.class);
    viewImageCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_code_clear, "field 'mIvImageCodeClear' and method 'onViewClicked'");
    target.mIvImageCodeClear = Utils.castView(view, R.id.iv_image_code_clear, "field 'mIvImageCodeClear'", ImageView.class);
    viewImageCodeClear = view;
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
    RegisterActivity target = this.target;
    // Copying and then nulling target first makes a second unbind fail here with
    // IllegalStateException, before it reaches the view fields below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-three fields the constructor filled are cleared, so the activity no longer holds
    // these views after unbinding.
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
    target.mTvRegister = null;
    target.mCbUserAgreement = null;
    target.mTvNotice = null;
    target.mTvLogin = null;
    target.mEtImageCode = null;
    target.mIvImageCode = null;
    target.mIvImageCodeClear = null;
    target.mDividerImageCode = null;
    target.mTvImageCodeError = null;

    // Removing each listener releases the target reference it captured; the field is then nulled
    // so that this binding holds no view either.
    viewPhoneClear.setOnClickListener(null);
    viewPhoneClear = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewCodeClear.setOnClickListener(null);
    viewCodeClear = null;
    viewPswVisibility.setOnClickListener(null);
    viewPswVisibility = null;
    viewPswClear.setOnClickListener(null);
    viewPswClear = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewImageCode.setOnClickListener(null);
    viewImageCode = null;
    viewImageCodeClear.setOnClickListener(null);
    viewImageCodeClear = null;
  }
}
