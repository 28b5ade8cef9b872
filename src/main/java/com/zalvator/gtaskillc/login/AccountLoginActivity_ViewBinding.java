/*
 * Links AccountLoginActivity's two tab TextViews to its fields and sends their clicks to
 * onViewClicked. The constructor finds each view in the source, casts it into the target field,
 * and keeps its own reference so unbind can later detach the listener. unbind clears every
 * reference and may run only once.
 */
package com.zalvator.gtaskillc.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;

public class AccountLoginActivity_ViewBinding implements Unbinder {
  private AccountLoginActivity target;

  private View accountTabView;

  private View codeTabView;

  @UiThread
  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain both tab views.
    view = Utils.findRequiredView(source, R.id.tv_login_by_account, "field 'mTvLoginByAccount' and method 'onViewClicked'");
    target.mTvLoginByAccount = Utils.castView(view, R.id.tv_login_by_account, "field 'mTvLoginByAccount'", TextView.class);
    accountTabView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_code, "field 'mTvLoginByCode' and method 'onViewClicked'");
    target.mTvLoginByCode = Utils.castView(view, R.id.tv_login_by_code, "field 'mTvLoginByCode'", TextView.class);
    codeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoginByAccount = null;
    target.mTvLoginByCode = null;

    accountTabView.setOnClickListener(null);
    accountTabView = null;
    codeTabView.setOnClickListener(null);
    codeTabView = null;
  }
}
