/*
 * Connects an AccountLoginFragment to its layout: the constructor looks up each view by id in the
 * given root, assigns it to the matching fragment field, and gives seven of them a click listener
 * that forwards to onViewClicked. It keeps those seven views in its own fields so unbind can
 * remove the listeners. unbind also nulls every fragment field it filled, which is why the
 * fragment null-checks its views.
 */
package com.zalvator.gtaskillc.login.fragment;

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

public class AccountLoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which makes a second unbind throw.
   */
  private AccountLoginFragment target;

  /**
   * Each of these fields keeps one clickable view, as assigned in the constructor, so unbind can
   * detach its listener without another lookup.
   */
  private View view2131296631;

  private View view2131296633;

  private View view2131296632;

  private View view2131297147;

  private View view2131297151;

  private View view2131296634;

  private View view2131297148;

  /**
   * The description string passed to each lookup names the field and method, and ButterKnife uses
   * it in the error it raises when a required view is missing or of the wrong type.
   */
  @UiThread
  public AccountLoginFragment_ViewBinding(final AccountLoginFragment target, View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_account_clear, "field 'mIvAccountClear' and method 'onViewClicked'");
    target.mIvAccountClear = Utils.castView(view, R.id.iv_account_clear, "field 'mIvAccountClear'", ImageView.class);
    view2131296631 = view;
    // Each clickable view gets its own ButterKnife DebouncingOnClickListener, which filters out
    // repeated clicks in quick succession before calling onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Dividers are only looked up, not cast, because the fragment holds them as plain View.
    target.mDividerAccount = Utils.findRequiredView(source, R.id.divider_account, "field 'mDividerAccount'");
    target.mTvAccountError = Utils.findRequiredViewAsType(source, R.id.tv_account_error, "field 'mTvAccountError'", TextView.class);
    target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mEtPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psw_visibility, "field 'mIvPswVisibility' and method 'onViewClicked'");
    target.mIvPswVisibility = Utils.castView(view, R.id.iv_psw_visibility, "field 'mIvPswVisibility'", ImageView.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psw_clear, "field 'mIvPswClear' and method 'onViewClicked'");
    target.mIvPswClear = Utils.castView(view, R.id.iv_psw_clear, "field 'mIvPswClear'", ImageView.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDividerPsw = Utils.findRequiredView(source, R.id.divider_psw, "field 'mDividerPsw'");
    target.mTvPswError = Utils.findRequiredViewAsType(source, R.id.tv_psw_error, "field 'mTvPswError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "field 'mTvForgetPsw' and method 'onViewClicked'");
    target.mTvForgetPsw = Utils.castView(view, R.id.tv_forget_psw, "field 'mTvForgetPsw'", TextView.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    // The login button's view goes into view2131297148, which is the last field that unbind
    // clears.
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat' and method 'onViewClicked'");
    target.mIvWechat = Utils.castView(view, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, then nulls the thirteen fragment fields and detaches and drops each of
   * the seven stored click views, so the fragment keeps no references into the layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mIvAccountClear = null;
    target.mDividerAccount = null;
    target.mTvAccountError = null;
    target.mEtPsw = null;
    target.mIvPswVisibility = null;
    target.mIvPswClear = null;
    target.mDividerPsw = null;
    target.mTvPswError = null;
    target.mTvForgetPsw = null;
    target.mTvLogin = null;
    target.mTvRegister = null;
    target.mIvWechat = null;

    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
  }
}
