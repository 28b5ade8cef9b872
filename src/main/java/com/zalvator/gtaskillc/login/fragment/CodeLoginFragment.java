/*
 * Drives a phone-number login screen that needs an 11-character number starting with 1, a
 * 6-character image code and a 6-character SMS code. Text and focus listeners all call
 * refreshButtonStates, so the login button and the three clear icons follow the fields as they
 * change. Sending an SMS code is a chain: sendSmsCode validates, the presenter fetches server
 * time, onServerTimeSuccess requests the code with a signature of that time, and onSmsCodeSent
 * starts the 60-second countdown. Login runs submitLogin, then the presenter, then onLoginSuccess
 * storing the session and requesting user info, then onUserInfoSuccess posting
 * LoginSuccessMessage. imageCodeKey, set whenever an image code loads, travels with the login
 * request.
 */
package com.zalvator.gtaskillc.login.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.gtaskillc.App;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.LoginByWXMessage;
import com.zalvator.gtaskillc.bean.LoginSuccessMessage;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.login.RegisterActivity;
import com.zalvator.gtaskillc.login.contract.RegisterView;
import com.zalvator.gtaskillc.login.presenter.CaptchaLoginPresenter;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.util.Md5Util;
import com.zalvator.gtaskillc.widget.SeparatorPhoneEditView;
import com.zalvator.gtaskillc.widget.CountDownButtonTimer;
import com.zalvator.gtaskillc.api.AppNetworkConfig;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.PrefsHelper;
import com.zalvator.network.event.EventPoster;
import com.zalvator.network.error.ApiError;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the RegisterView for CaptchaLoginPresenter: the presenter does the network work and
 * reports back through the on...Success and on...Error callbacks below.
 */
public class CodeLoginFragment extends BaseMvpFragment<CaptchaLoginPresenter> implements RegisterView {
    @BindView(R.id.et_phone)
    SeparatorPhoneEditView mEtPhone;
    @BindView(R.id.iv_phone_clear)
    ImageView mIvPhoneClear;
    @BindView(R.id.divider_phone)
    View mDividerPhone;
    @BindView(R.id.tv_phone_error)
    TextView mTvPhoneError;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_get)
    Button mBtnGet;
    @BindView(R.id.iv_code_clear)
    ImageView mIvCodeClear;
    @BindView(R.id.divider_code)
    View mDividerCode;
    @BindView(R.id.tv_code_error)
    TextView mTvCodeError;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.et_image_code)
    EditText mEtImageCode;
    @BindView(R.id.iv_image_code)
    ImageView mIvImageCode;
    @BindView(R.id.iv_image_code_clear)
    ImageView mIvImageCodeClear;
    @BindView(R.id.divider_image_code)
    View mDividerImageCode;
    @BindView(R.id.tv_image_code_error)
    TextView mTvImageCodeError;

    /**
     * Created in initData, so it stays null until then; onSmsCodeSent checks for that.
     */
    private CountDownButtonTimer countDownHelper;
    /**
     * Key of the most recently loaded image code, replaced each time onImageCodeSuccess runs; it
     * stays null until the first success, and submitLogin sends whatever it holds.
     */
    private String imageCodeKey;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_code_login;
    }

    @Override
    protected void initData() {
        // Prefills the number that onLoginSuccess stored under "phone_num" after the last
        // successful login.
        String phone = PrefsHelper.getInstance().getString("phone_num", "");
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
            // Puts the cursor after the prefilled text so typing continues at the end.
            mEtPhone.setSelection(phone.length());
        }

        // 60000 ms in total with 1000 ms ticks, so mBtnGet counts down for 60 seconds once
        // started.
        countDownHelper = new CountDownButtonTimer(activity, 60000, 1000, mBtnGet);

        mEtPhone.setOnTextChangedListener(new SeparatorPhoneEditView.OnPhoneTextChangedListener() {
            @Override
            public void onPhoneTextChanged() {
                // The view binding's unbind nulls these fields, so each listener checks for null
                // before touching a view in case a callback arrives late.
                if (mTvPhoneError != null && !TextUtils.isEmpty(mTvPhoneError.getText())) {
                    mTvPhoneError.setText("");
                }
                refreshButtonStates();
            }
        });

        mEtImageCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mTvImageCodeError != null && !TextUtils.isEmpty(mTvImageCodeError.getText())) {
                    mTvImageCodeError.setText("");
                }
                // refreshButtonStates runs in both onTextChanged and afterTextChanged, so the
                // button and icons are updated twice per edit.
                refreshButtonStates();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshButtonStates();
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mTvCodeError != null && !TextUtils.isEmpty(mTvCodeError.getText())) {
                    mTvCodeError.setText("");
                }
                refreshButtonStates();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshButtonStates();
            }
        });

        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (mDividerPhone != null) {
                    // The divider's selected state follows focus, which lets the layout draw the
                    // focused field's divider differently.
                    mDividerPhone.setSelected(b);
                }
                // Refreshing on focus changes is needed because each clear icon shows only while
                // its field has focus.
                refreshButtonStates();
            }
        });

        mEtImageCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (mDividerImageCode != null) {
                    mDividerImageCode.setSelected(b);
                }
                refreshButtonStates();
            }
        });

        mEtCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (mDividerCode != null) {
                    mDividerCode.setSelected(b);
                }
                refreshButtonStates();
            }
        });

        // Loads the first image code when the screen opens, so a key is usually present before the
        // user can submit.
        getPresenter().getImageCode();
    }

    @OnClick({R.id.iv_phone_clear, R.id.btn_get, R.id.iv_code_clear, R.id.tv_login,
            R.id.tv_register, R.id.iv_wechat, R.id.iv_image_code_clear, R.id.iv_image_code})
    public void onViewClicked(View view) {
        // A single handler serves every click target wired up by the view binding.
        switch (view.getId()) {
            case R.id.iv_phone_clear:
                if (mEtPhone != null) {
                    mEtPhone.setText("");
                }
                break;
            case R.id.btn_get:
                sendSmsCode();
                break;
            case R.id.iv_code_clear:
                if (mEtCode != null) {
                    mEtCode.setText("");
                }
                break;
            case R.id.tv_login:
                submitLogin();
                break;
            case R.id.tv_register:
                startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            case R.id.iv_wechat:
                // Only posts a LoginByWXMessage; whatever subscribes to it carries out that login.
                EventBus.getDefault().post(new LoginByWXMessage());
                break;
            case R.id.iv_image_code:
                // Tapping the image asks for a new image code, which also replaces imageCodeKey.
                getPresenter().getImageCode();
                break;
            case R.id.iv_image_code_clear:
                if (mEtImageCode != null) {
                    mEtImageCode.setText("");
                }
                break;
        }
    }

    /**
     * Clears old errors, then checks the SMS code, phone and image code in that order, showing a
     * message under every field that fails. focusView ends up on the last failing check, so the
     * image code wins over the phone, and the phone wins over the SMS code: with phone and SMS
     * code both invalid, both messages show and focus goes to the phone field.
     */
    private void submitLogin() {
        mEtPhone.setError(null);
        mEtCode.setError(null);
        mEtImageCode.setError(null);
        mTvPhoneError.setText("");
        mTvCodeError.setText("");
        mTvImageCodeError.setText("");

        // The phone is read through getPhoneCode, the same value isPhoneValid checks, not through
        // getText.
        String phone = mEtPhone.getPhoneCode().trim();
        String code = mEtCode.getText().toString().trim();
        String imageCode = mEtImageCode.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        if (!isCodeValid()) {
            mTvCodeError.setText("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9a8c\u8bc1\u7801");
            focusView = mEtCode;
            cancel = true;
        }

        if (!isPhoneValid()) {
            mTvPhoneError.setText("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
            focusView = mEtPhone;
            cancel = true;
        }

        if (!isImageCodeValid()) {
            mTvImageCodeError.setText("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u56fe\u5f62\u9a8c\u8bc1\u7801");
            focusView = mEtImageCode;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // The image code and its key go with the login, so both must come from the same image
            // load.
            login(phone, code,imageCode,imageCodeKey);
        }
    }

    private void login(String phone, String code,String imageCode,String key) {
        getPresenter().login(phone, code, imageCode,key);
    }

    /**
     * Checks the phone before the image code and reports only the first failure, both under the
     * field and as a toast. It does not start the countdown; that happens only when onSmsCodeSent
     * arrives.
     */
    private void sendSmsCode() {
        mTvPhoneError.setText("");
        mTvCodeError.setText("");
        mTvImageCodeError.setText("");
        if (!isPhoneValid()) {
            mEtPhone.requestFocus();
            mTvPhoneError.setText("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
            ToastUtil.show(activity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
        }else if (!isImageCodeValid()){
            mEtImageCode.requestFocus();
            mTvImageCodeError.setText("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u56fe\u5f62\u9a8c\u8bc1\u7801");
            ToastUtil.show(activity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u56fe\u5f62\u9a8c\u8bc1\u7801");
        } else {
            // First step of the SMS chain; the request itself goes out in onServerTimeSuccess.
            getPresenter().getServerTime();
        }
    }

    /**
     * Only the trimmed length is checked, with no digit test: " 123456 " passes, while "12345"
     * fails.
     */
    private boolean isCodeValid() {
        return mEtCode != null && !TextUtils.isEmpty(mEtCode.getText()) && mEtCode
                .getText().toString().trim().length() == 6;
    }

    /**
     * Applies the same 6-character rule as isCodeValid.
     */
    private boolean isImageCodeValid() {
        return mEtImageCode != null && !TextUtils.isEmpty(mEtImageCode.getText()) && mEtImageCode
                .getText().toString().trim().length() == 6;
    }

    /**
     * 验证手机号是否有效
     */
    private boolean isPhoneValid() {
        // For example, "13800000000" passes (11 characters, starts with 1), while "23800000000"
        // and "1380000000" both fail.
        return mEtPhone != null && !TextUtils.isEmpty(mEtPhone.getPhoneCode())
                && mEtPhone.getPhoneCode().trim().length() == 11
                && mEtPhone.getPhoneCode().trim().startsWith("1");
    }


    /**
     * The login button is enabled only while all three fields are valid, and each clear icon is
     * visible only while its field is non-empty and focused.
     */
    private void refreshButtonStates() {
        // Returns early if any input field is unbound, since the checks below read those fields
        // directly.
        if (mEtPhone == null || mEtCode == null || mEtImageCode == null) {
            return;
        }

        if (isPhoneValid() && isCodeValid() && isImageCodeValid()) {
            if (mTvLogin != null) {
                mTvLogin.setEnabled(true);
            }
        } else {
            if (mTvLogin != null) {
                mTvLogin.setEnabled(false);
            }
        }

        if (!TextUtils.isEmpty(mEtPhone.getPhoneCode()) && mEtPhone.hasFocus()) {
            if (mIvPhoneClear != null) {
                mIvPhoneClear.setVisibility(View.VISIBLE);
            }
        } else {
            if (mIvPhoneClear != null) {
                mIvPhoneClear.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(mEtCode.getText()) && mEtCode.hasFocus()) {
            if (mIvCodeClear != null) {
                mIvCodeClear.setVisibility(View.VISIBLE);
            }
        } else {
            if (mIvCodeClear != null) {
                mIvCodeClear.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(mEtImageCode.getText()) && mEtImageCode.hasFocus()) {
            if (mIvImageCodeClear != null) {
                mIvImageCodeClear.setVisibility(View.VISIBLE);
            }
        } else {
            if (mIvImageCodeClear != null) {
                mIvImageCodeClear.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected CaptchaLoginPresenter createPresenter() {
        return new CaptchaLoginPresenter();
    }

    @Override
    public void onImageCodeSuccess(ImageCodeBean bean) {
        // The key is stored before the image loads, so it is replaced even if the image later
        // fails to display.
        imageCodeKey = bean.getKey();
        // A CustomViewTarget is used so that a failed load can show the error drawable and an
        // animated result can be handled separately.
        Glide.with(this).load(bean.getImage()).into(new CustomViewTarget<ImageView, Drawable>(mIvImageCode) {
            @Override
            protected void onResourceCleared(@Nullable Drawable drawable) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable drawable) {
                if (mIvImageCode != null) {
                    mIvImageCode.setImageResource(R.drawable.ic_image_code_error);
                }
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) {
                    ((GifDrawable) resource).setLoopCount(Integer.MAX_VALUE);
                    if (mIvImageCode != null) {
                        mIvImageCode.setImageDrawable(resource);
                    }
                    ((GifDrawable) resource).start();
                } else {
                    if (mIvImageCode != null) {
                        mIvImageCode.setImageDrawable(resource);
                    }
                }
            }
        });
    }

    @Override
    public void onImageCodeError(ApiError error) {
        mIvImageCode.setImageResource(R.drawable.ic_image_code_error);
    }

    @Override
    public void onCodeError(ApiError error) {
        ToastUtil.show(activity, error.message);
        // Code-sending errors are shown under the phone field, not under the SMS code.
        mTvPhoneError.setText(error.message);
    }

    @Override
    public void onUserInfoError(ApiError error) {
        ToastUtil.show(activity, error.message);
        mTvCodeError.setText(error.message);
    }

    @Override
    public void onRegisterError(ApiError error) {
        ToastUtil.show(activity, error.message);
        mTvPhoneError.setText(error.message);
    }

    @Override
    public void onLoginError(ApiError error) {
        // An empty message skips the toast and error text, but the error code check below still
        // runs.
        if (!TextUtils.isEmpty(error.message)) {
            ToastUtil.show(activity, error.message);
            mTvCodeError.setText(error.message);
        }
        // When the code is 100100, the activity finishes either way. Only if the user was logged
        // in are the login flag, the CacheStore and the network config reset first, and
        // MainInfoMessage(1019) posted.
        if (error.code == 100100) {
            if (ContextHolder.isLoggedIn()) {
                // 退出登录
                ContextHolder.setLoggedIn(false);
                CacheStore.getInstance().clear();
                EventPoster.post(new AppNetworkConfig(App.application));
                EventBus.getDefault().post(new MainInfoMessage(1019));
            }
            activity.finish();
        }
    }

    /**
     * This view callback starts the 60-second SMS countdown instead of showing a spinner. Any
     * other presenter path that calls onSmsCodeSent will also start the timer.
     */
    @Override
    public void onSmsCodeSent() {
        if (countDownHelper != null) {
            countDownHelper.start();
        }
    }

    @Override
    public void onServerTimeSuccess(ServerTimeBean bean) {
        // Sends the trimmed phone, the server's current time and a signature built from that time
        // by Md5Util.md5Sign.
        getPresenter().sendSmsCode(mEtPhone.getPhoneCode().trim(), bean.getCurrentTime(), Md5Util.md5Sign(bean.getCurrentTime()));
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // Stores the session, remembers the phone for the next initData prefill, and posts a fresh
        // AppNetworkConfig before asking for user info.
        CacheStore.getInstance().saveLoginInfo(bean);
        PrefsHelper.getInstance().putString("phone_num", bean.getData().getPhone());
        EventPoster.post(new AppNetworkConfig(App.application));
        getPresenter().getTicUserInfo();
    }

    @Override
    public void onUserInfoSuccess(TicUserInfoEntity ticUserInfoEntity) {
        CacheStore.getInstance().saveUserInfo(ticUserInfoEntity);
        // LoginSuccessMessage is posted only after both the login info and the user info have been
        // saved.
        EventBus.getDefault().post(new LoginSuccessMessage());
    }
}
