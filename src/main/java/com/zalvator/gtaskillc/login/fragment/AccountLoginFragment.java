/*
 * Drives an account-and-password login screen: it filters and checks the two inputs as the user
 * types, keeps the login button, clear icons and password-visibility icon in step with the text
 * and focus, and on a login tap hands the trimmed values to the presenter. Results come back
 * through the LoginView callbacks: a successful login caches the result, remembers the phone
 * number and then asks the presenter for user info. Only when that succeeds does the fragment
 * either open phone-code checking or broadcast LoginSuccessMessage. The verifyRequired flag
 * carries the login result's verify flag across that second request, so onLoginSuccess must run
 * before onUserInfoSuccess.
 */
package com.zalvator.gtaskillc.login.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.PrefsHelper;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.gtaskillc.App;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.api.AppNetworkConfig;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.LoginByWXMessage;
import com.zalvator.gtaskillc.bean.LoginSuccessMessage;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.login.CheckPhoneCodeActivity;
import com.zalvator.gtaskillc.login.ForgetPasswordActivity;
import com.zalvator.gtaskillc.login.RegisterActivity;
import com.zalvator.gtaskillc.login.contract.LoginView;
import com.zalvator.gtaskillc.login.presenter.LoginPresenter;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.CharUtils;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.widget.HidePasswordTransformation;
import com.zalvator.network.event.EventPoster;
import com.zalvator.network.error.ApiError;

import org.greenrobot.eventbus.EventBus;

public class AccountLoginFragment extends BaseMvpFragment<LoginPresenter> implements LoginView {

    /**
     * The views below are assigned by AccountLoginFragment_ViewBinding from the ids in their
     * annotations and set back to null when it unbinds.
     */
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.iv_account_clear)
    ImageView mIvAccountClear;
    @BindView(R.id.divider_account)
    View mDividerAccount;
    @BindView(R.id.tv_account_error)
    TextView mTvAccountError;
    @BindView(R.id.et_psw)
    EditText mEtPsw;
    @BindView(R.id.iv_psw_visibility)
    ImageView mIvPswVisibility;
    @BindView(R.id.iv_psw_clear)
    ImageView mIvPswClear;
    @BindView(R.id.divider_psw)
    View mDividerPsw;
    @BindView(R.id.tv_psw_error)
    TextView mTvPswError;
    @BindView(R.id.tv_forget_psw)
    TextView mTvForgetPsw;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;

    /**
     * Set from the login response's verify flag in onLoginSuccess and read in onUserInfoSuccess to
     * choose between the phone-code screen and the success broadcast.
     */
    private boolean verifyRequired;

    private void doLogin(String userName, String psw) {
        getPresenter().login(userName, psw);
    }

    /**
     * Runs the login tap: it clears old error text, validates both fields, and either moves focus
     * to a bad field or calls doLogin with the trimmed text.
     */
    private void initPresenter() {
        mEtAccount.setError(null);
        mEtPsw.setError(null);
        mTvAccountError.setText("");
        mTvPswError.setText("");
        // Store values at the time of the login attempt.
        String userName = mEtAccount.getText().toString().trim();
        String psw = mEtPsw.getText().toString().trim();

        // Both checks run before deciding, so both error messages can show at once; the account
        // check comes second, so when both fail focusView ends on the account field and focus goes
        // there.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid password, if the user entered one.
        if (!isPasswordValid()) {
            mTvPswError.setText("密码格式：6-16位数字+字母+特殊符合");
            focusView = mEtPsw;
            cancel = true;
        }

        // Check for a valid account.
        if (!isAccountValid()) {
            mTvAccountError.setText("用户名规则：6-18位数字+字母+特殊符合");
            focusView = mEtAccount;
            cancel = true;
        }

        // When cancel is true, at least one failed check has set focusView, so it is not null
        // here.
        if (cancel) {
            focusView.requestFocus();
        } else {
            doLogin(userName, psw);
        }
    }

    /**
     * Recomputes the login button's enabled state and the visibility of the clear and visibility
     * icons from the current text and focus; every text and focus listener set up in initData
     * calls it.
     */
    private void refreshViewState() {
        // Listeners can fire after unbind has nulled the views, so each view is null-checked
        // before use.
        if (mEtAccount == null || mEtPsw == null) {
            return;
        }
        // Login is enabled only when both trimmed fields reach 6 characters; e.g. account "abcdef"
        // with password "12345" leaves it disabled.
        if (isAccountValid() && isPasswordValid()) {
            if (mTvLogin != null) {
                mTvLogin.setEnabled(true);
            }
        } else {
            if (mTvLogin != null) {
                mTvLogin.setEnabled(false);
            }
        }
        // A clear icon shows only for a non-empty field that holds focus, while the visibility
        // icon depends on the text alone.
        if (!TextUtils.isEmpty(mEtAccount.getText()) && mEtAccount.hasFocus()) {
            if (mIvAccountClear != null) {
                mIvAccountClear.setVisibility(View.VISIBLE);
            }
        } else {
            if (mIvAccountClear != null) {
                mIvAccountClear.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(mEtPsw.getText())) {
            if (mIvPswVisibility != null) {
                mIvPswVisibility.setVisibility(View.GONE);
            }
        } else {
            if (mIvPswVisibility != null) {
                mIvPswVisibility.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(mEtPsw.getText()) && mEtPsw.hasFocus()) {
            if (mIvPswClear != null) {
                mIvPswClear.setVisibility(View.VISIBLE);
            }
        } else {
            if (mIvPswClear != null) {
                mIvPswClear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks length only: the trimmed text must be at least 6 characters; the upper bound comes
     * from the 18-character LengthFilter set in initData.
     */
    private boolean isAccountValid() {
        return mEtAccount != null && !TextUtils.isEmpty(mEtAccount.getText()) && mEtAccount.getText().toString().trim().length() >= 6;
    }

    /**
     * Same length-only rule as the account; the password's upper bound is the 20-character
     * LengthFilter from initData.
     */
    private boolean isPasswordValid() {
        return mEtPsw != null && !TextUtils.isEmpty(mEtPsw.getText()) && mEtPsw.getText().toString().trim().length() >= 6;
    }

    /**
     * One click handler for all seven views that AccountLoginFragment_ViewBinding wires up;
     * view.getId() picks the action.
     */
    @OnClick({R.id.iv_account_clear, R.id.iv_psw_visibility, R.id.iv_psw_clear, R.id.tv_forget_psw, R.id.tv_register, R.id.iv_wechat, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_account_clear:
                if (mEtAccount != null) {
                    mEtAccount.setText("");
                }
                break;
            // The icon's selected state records whether the password is shown: unselected means
            // hidden, so a tap switches to HideReturnsTransformationMethod, which displays the
            // characters.
            case R.id.iv_psw_visibility:
                //保存获取的boolean值
                boolean visibility = mIvPswVisibility.isSelected();
                if (!visibility) {
                    mEtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // 切换后光标移到末尾
                    mEtPsw.setSelection(mEtPsw.getText().toString().length());

                } else {
                    mEtPsw.setTransformationMethod(HidePasswordTransformation.getInstance());
                    // 切换后光标移到末尾
                    mEtPsw.setSelection(mEtPsw.getText().toString().length());
                }
                // 取反
                mIvPswVisibility.setSelected(!visibility);
                break;
            case R.id.iv_psw_clear:
                if (mEtPsw != null) {
                    mEtPsw.setText("");
                }
                break;
            case R.id.tv_forget_psw:
                startActivity(new Intent(getContext(), ForgetPasswordActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            // WeChat login is not handled here; the request is posted on the default EventBus for
            // whichever subscriber handles LoginByWXMessage.
            case R.id.iv_wechat:
                EventBus.getDefault().post(new LoginByWXMessage());
                break;
            case R.id.tv_login:
                initPresenter();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Pre-fills the account with the phone number that onLoginSuccess saves under the same
        // "phone_num" key, with the cursor placed after it.
        String phoneNum = PrefsHelper.getInstance().getString("phone_num", "");
        if (!TextUtils.isEmpty(phoneNum)) {
            mEtAccount.setText(phoneNum);
            mEtAccount.setSelection(phoneNum.length());
        }
        // Starts hidden, matching the unselected visibility icon that onViewClicked uses as its
        // toggle state.
        mEtPsw.setTransformationMethod(HidePasswordTransformation.getInstance());
        mIvPswVisibility.setSelected(false);
        // Rejects a whole insertion if any of its characters is a special character or a space:
        // returning "" drops the inserted text, returning null keeps it. For example, pasting "ab
        // c" adds nothing, while "abc" goes through.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (CharUtils.isSpecialChar(source.charAt(i)) || source.charAt(i) == ' ') {
                    return "";
                }
            }
            return null;
        };
        // The character filter runs before the length filter, capping the account at 18
        // characters.
        mEtAccount.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(18)});
        // 账号
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit clears a shown account error so it does not stay after the user changes
                // the input.
                if (mTvAccountError != null && !TextUtils.isEmpty(mTvAccountError.getText())) {
                    mTvAccountError.setText("");
                }
                refreshViewState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshViewState();
            }
        });
        // 密码
        mEtPsw.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
        mEtPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mTvPswError != null && !TextUtils.isEmpty(mTvPswError.getText())) {
                    mTvPswError.setText("");
                }
                refreshViewState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshViewState();
            }
        });
        // Focus changes update the divider highlight and rerun refreshViewState, because
        // clear-icon visibility depends on focus as well as text.
        mEtAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mDividerAccount != null) {
                    mDividerAccount.setSelected(hasFocus);
                }
                refreshViewState();
            }
        });
        mEtPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mDividerPsw != null) {
                    mDividerPsw.setSelected(hasFocus);
                }
                refreshViewState();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // The LoginBean is cached before the data check, so it is stored even when getData() is
        // null; in that case verifyRequired keeps its previous value.
        CacheStore.getInstance().put(loginBean);
        if (loginBean.getData() != null) {
            verifyRequired = loginBean.getData().getVerifyFlag() == 1;
            PrefsHelper.getInstance().putString("phone_num", loginBean.getData().getPhone());
        }
        // Posts a fresh AppNetworkConfig, then requests user info; the answer arrives in
        // onUserInfoSuccess or onUserInfoError.
        EventPoster.post(new AppNetworkConfig(App.application));
        getPresenter().getTicUserInfo();
    }

    @Override
    public void onLoginError(ApiError error) {
        // An empty message skips both the toast and the inline error under the password field.
        if (!TextUtils.isEmpty(error.message)) {
            ToastUtil.show(activity, error.message);
            mTvPswError.setText(error.message);
        }
        // For code 100100, local login state is reset only when ContextHolder.isLogin() returns true,
        // and the activity finishes in either case.
        if (error.code == 100100) {
            if (ContextHolder.isLogin()) {
                ContextHolder.setLogin(false);
                CacheStore.getInstance().clear();
                EventPoster.post(new AppNetworkConfig(App.application));
                EventBus.getDefault().post(new MainInfoMessage(1019));
            }
            activity.finish();
        }
    }

    @Override
    public void onUserInfoSuccess(TicUserInfoEntity userInfoEntity) {
        // The user info is cached before navigation; when verification is required, the mobile
        // number from this info, not from the login response, is passed as the "phone_num" extra.
        CacheStore.getInstance().put(userInfoEntity);
        if (verifyRequired) {
            Intent intent = new Intent(activity, CheckPhoneCodeActivity.class);
            intent.putExtra("phone_num", userInfoEntity.getMobile());
            activity.startActivity(intent);
        } else {
            EventBus.getDefault().post(new LoginSuccessMessage());
        }
    }

    @Override
    public void onUserInfoError(ApiError error) {
        // Unlike onLoginError, the message is shown without an empty check.
        ToastUtil.show(activity, error.message);
        mTvPswError.setText(error.message);
    }
}
