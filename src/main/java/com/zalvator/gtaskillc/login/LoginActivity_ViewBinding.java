/*
 * Connects the three login buttons to LoginActivity.onViewClicked through debouncing click
 * listeners, and keeps each view so that unbind can detach it again.
 */
package com.zalvator.gtaskillc.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View quickLoginView;
    private View accountLoginView;
    private View registerView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.quick_login_btn, "method 'onViewClicked'");
        quickLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_login_btn, "method 'onViewClicked'");
        accountLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_btn, "method 'onViewClicked'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws because target is nulled on the first call. Clearing the
        // listeners and views drops the references to the activity and its layout.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        quickLoginView.setOnClickListener(null);
        quickLoginView = null;
        accountLoginView.setOnClickListener(null);
        accountLoginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
