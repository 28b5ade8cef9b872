/*
 * Wires the views of the ForgetPasswordActivity layout into the activity's fields and routes
 * clicks on eight of them to its single onViewClicked handler. The constructor looks up each view
 * by resource id under the given source view and assigns it to the target. For clickable views it
 * also keeps the view in a private field here, so that unbind can later detach the listener.
 * unbind may be called only once after construction. It nulls the activity's view fields and
 * removes the listeners, so the views no longer reach the activity.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which makes any second unbind call throw.
   */
  private ForgetPasswordActivity target;

  /**
   * Each of the eight View fields below holds one clickable view whose listener unbind must clear.
   * Non-clickable views, such as dividers and error texts, are stored only on the target.
   */
  private View phoneClearView;

  private View getCodeView;

  private View codeClearView;

  private View pswVisibilityView;

  private View pswClearView;

  private View loginView;

  private View imageCodeView;

  private View imageCodeClearView;

  /**
   * Each required lookup throws an exception quoting its field description if the id is absent
   * from source. Typed lookups also throw if the view is of another class. A layout missing any of
   * these ids therefore stops binding at that point.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", SeparatorPhoneEditView.class);
    // Clickable views are looked up once as a plain View and then cast for the field. This way the
    // same instance gets both the typed activity field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvPhoneClear' and method 'onViewClicked'");
    target.mIvPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'mIvPhoneClear'", ImageView.class);
    phoneClearView = view;
    // The debouncing listener ignores further clicks, on any debounced view, until the reset it
    // posts to the main thread has run. A quick double tap therefore reaches onViewClicked once.
    // Every clickable view forwards to the same onViewClicked, which has to tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Dividers and error texts take no clicks, so only the activity field is set and nothing is
    // kept here for unbind.
    target.mDividerPhone = Utils.findRequiredView(source, R.id.divider_phone, "field 'mDividerPhone'");
    target.mTvPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'mTvPhoneError'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code_clear, "field 'mIvCodeClear' and method 'onViewClicked'");
    target.mIvCodeClear = Utils.castView(view, R.id.iv_code_clear, "field 'mIvCodeClear'", ImageView.class);
    codeClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psw_clear, "field 'mIvPswClear' and method 'onViewClicked'");
    target.mIvPswClear = Utils.castView(view, R.id.iv_psw_clear, "field 'mIvPswClear'", ImageView.class);
    pswClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDividerPsw = Utils.findRequiredView(source, R.id.divider_psw, "field 'mDividerPsw'");
    target.mTvPswError = Utils.findRequiredViewAsType(source, R.id.tv_psw_error, "field 'mTvPswError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image-code row follows the same pattern as the other rows, except that the code image
    // itself is clickable as well as its clear icon.
    target.mEtImageCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'mEtImageCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_img_code, "field 'mIvImageCode' and method 'onViewClicked'");
    target.mIvImageCode = Utils.castView(view, R.id.iv_img_code, "field 'mIvImageCode'", ImageView.class);
    imageCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_code_clear, "field 'mIvImageCodeClear' and method 'onViewClicked'");
    target.mIvImageCodeClear = Utils.castView(view, R.id.iv_img_code_clear, "field 'mIvImageCodeClear'", ImageView.class);
    imageCodeClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDividerImageCode = Utils.findRequiredView(source, R.id.divider_img_code, "field 'mDividerImageCode'");
    target.mTvImageCodeError = Utils.findRequiredViewAsType(source, R.id.tv_img_code_error, "field 'mTvImageCodeError'", TextView.class);
  }

  /**
   * Tears down in two steps. First the activity's twenty view fields are nulled. Then each kept
   * clickable view has its listener removed and its reference dropped. Removing the listeners
   * matters because each anonymous listener captures the activity, so a view that outlives the
   * activity would otherwise keep the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Clearing target before anything else makes a repeated call fail here, instead of hitting the
    // already-nulled View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mTvLogin = null;
    target.mEtImageCode = null;
    target.mIvImageCode = null;
    target.mIvImageCodeClear = null;
    target.mDividerImageCode = null;
    target.mTvImageCodeError = null;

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
    loginView.setOnClickListener(null);
    loginView = null;
    imageCodeView.setOnClickListener(null);
    imageCodeView = null;
    imageCodeClearView.setOnClickListener(null);
    imageCodeClearView = null;
  }
}
