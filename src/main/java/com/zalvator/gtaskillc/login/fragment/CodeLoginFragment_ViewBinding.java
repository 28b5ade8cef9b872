/*
 * Binds CodeLoginFragment's annotated fields to views in the inflated layout and sends clicks on
 * eight of them to its onViewClicked, then undoes all of it in unbind. The constructor looks up
 * each id with findRequiredView or findRequiredViewAsType, which fail if the view is missing or of
 * the wrong type. Each clickable view is also kept in a private field, so unbind can detach its
 * listener after nulling the fragment's fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.zalvator.gtaskillc.login.fragment;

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

public class CodeLoginFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null then marks the bindings as cleared.
     */
    private CodeLoginFragment target;

    /**
     * These references exist only so unbind can remove the click listeners it set here.
     */
    private View viewIvPhoneClear;
    private View viewBtnGet;
    private View viewIvCodeClear;
    private View viewIvWechat;
    private View viewIvImageCode;
    private View viewIvImageCodeClear;
    private View viewTvLogin;
    private View viewTvRegister;

    @UiThread
    public CodeLoginFragment_ViewBinding(final CodeLoginFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the exception message when the lookup fails.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", SeparatorPhoneEditView.class);
        view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvPhoneClear' and method 'onViewClicked'");
        target.mIvPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'mIvPhoneClear'", ImageView.class);
        viewIvPhoneClear = view;
        // Every click listener is a DebouncingOnClickListener that forwards to the same
        // onViewClicked, which then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Dividers are bound as plain View, so no cast is needed.
        target.mDividerPhone = Utils.findRequiredView(source, R.id.divider_phone, "field 'mDividerPhone'");
        target.mTvPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'mTvPhoneError'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get, "field 'mBtnGet' and method 'onViewClicked'");
        target.mBtnGet = Utils.castView(view, R.id.btn_get, "field 'mBtnGet'", Button.class);
        viewBtnGet = view;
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
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
        target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat' and method 'onViewClicked'");
        target.mIvWechat = Utils.castView(view, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
        viewIvWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtImageCode = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'mEtImageCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_image_code, "field 'mIvImageCode' and method 'onViewClicked'");
        target.mIvImageCode = Utils.castView(view, R.id.iv_image_code, "field 'mIvImageCode'", ImageView.class);
        viewIvImageCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_image_code_clear, "field 'mIvImageCodeClear' and method 'onViewClicked'");
        target.mIvImageCodeClear = Utils.castView(view, R.id.iv_image_code_clear, "field 'mIvImageCodeClear'", ImageView.class);
        viewIvImageCodeClear = view;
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
        CodeLoginFragment target = this.target;
        // Reading target into a local and nulling the field first makes a second unbind fail here,
        // not partway through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's null checks in its listeners and refreshButtonStates stop
        // them from touching views.
        target.mEtPhone = null;
        target.mIvPhoneClear = null;
        target.mDividerPhone = null;
        target.mTvPhoneError = null;
        target.mEtCode = null;
        target.mBtnGet = null;
        target.mIvCodeClear = null;
        target.mDividerCode = null;
        target.mTvCodeError = null;
        target.mTvLogin = null;
        target.mTvRegister = null;
        target.mIvWechat = null;
        target.mEtImageCode = null;
        target.mIvImageCode = null;
        target.mIvImageCodeClear = null;
        target.mDividerImageCode = null;
        target.mTvImageCodeError = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // views no longer keep it reachable.
        viewIvPhoneClear.setOnClickListener(null);
        viewIvPhoneClear = null;
        viewBtnGet.setOnClickListener(null);
        viewBtnGet = null;
        viewIvCodeClear.setOnClickListener(null);
        viewIvCodeClear = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewIvWechat.setOnClickListener(null);
        viewIvWechat = null;
        viewIvImageCode.setOnClickListener(null);
        viewIvImageCode = null;
        viewIvImageCodeClear.setOnClickListener(null);
        viewIvImageCodeClear = null;
    }
}
