/*
 * Runs a reset-password form that collects a phone number, an SMS code, an image captcha and a new
 * password, checks them locally, and drives a RegisterPresenter whose results come back through
 * the PhoneRegisterView callbacks. initView loads the first image captcha, which stores
 * imageCodeKey. The get-code button validates the phone and image code, then asks for the server
 * time; onServerTimeSuccess sends the SMS code and onSmsCodeSent starts a 60-second countdown.
 * Submitting validates all four fields and calls register. The showErrorText callback starts a
 * login, and its success caches the login, fetches user info and then posts LoginSuccessMessage.
 */
package com.zalvator.gtaskillc.login;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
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
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.util.ActivityStackManager;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.PrefsHelper;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.baselibrary.widget.NavigationBar;
import com.zalvator.gtaskillc.App;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.api.AppNetworkConfig;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.LoginSuccessMessage;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.login.contract.PhoneRegisterView;
import com.zalvator.gtaskillc.login.presenter.RegisterPresenter;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.CharUtils;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.util.Md5Util;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.gtaskillc.widget.CountDownButtonTimer;
import com.zalvator.gtaskillc.widget.HidePasswordTransformation;
import com.zalvator.gtaskillc.widget.SeparatorPhoneEditView;
import com.zalvator.network.event.EventPoster;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements PhoneRegisterView so that the presenter built in createPresenter reports each network
 * result through the on...Success and on...Error methods below.
 */
public class ForgetPasswordActivity extends BaseMvpActivity<RegisterPresenter> implements PhoneRegisterView {

    /**
     * ButterKnife injects these views from activity_forget_password. The null checks throughout
     * keep callbacks from failing when a reference is null.
     */
    @BindView(R.id.et_phone_num)
    SeparatorPhoneEditView mEtPhone;
    @BindView(R.id.iv_phone_clear)
    ImageView mIvPhoneClear;
    @BindView(R.id.et_captcha)
    EditText mEtCode;
    @BindView(R.id.iv_clear)
    ImageView mIvCodeClear;
    @BindView(R.id.btn_send_captcha)
    Button mBtnGetCode;
    @BindView(R.id.et_password)
    EditText mEtPsw;
    @BindView(R.id.iv_password_clear)
    ImageView mIvPswClear;
    @BindView(R.id.iv_password_look)
    ImageView mIvPswVisibility;
    @BindView(R.id.et_image_captcha)
    EditText mEtImageCode;
    @BindView(R.id.iv_image_captcha)
    ImageView mIvImageCode;
    @BindView(R.id.iv_image_captcha_clear)
    ImageView mIvImageCodeClear;
    @BindView(R.id.btn_register)
    TextView mTvLogin;
    /**
     * Each input has an error TextView below it. attemptReset and validateAndRequestCode clear all
     * four before checking, and each field's listener clears only its own error when that field is
     * edited.
     */
    @BindView(R.id.tv_phone_num_error)
    TextView mTvPhoneError;
    @BindView(R.id.tv_password_error)
    TextView mTvPswError;
    @BindView(R.id.tv_captcha_error)
    TextView mTvCodeError;
    @BindView(R.id.tv_image_captcha_error)
    TextView mTvImageCodeError;

    /**
     * Each divider's selected state follows the focus of its matching field, through the focus
     * listeners set in initView.
     */
    @BindView(R.id.view_divider_1)
    View mDividerPhone;
    @BindView(R.id.view_divider_2)
    View mDividerCode;
    @BindView(R.id.view_divider_3)
    View mDividerPsw;
    /**
     * Key that comes with the latest image captcha in onImageCodeSuccess. It is null until the
     * first load succeeds and is passed unchanged to register with the typed image code.
     */
    private String imageCodeKey;
    @BindView(R.id.view_divider_4)
    View mDividerImageCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    /**
     * Created in initView, so it is null before then. That is why onSmsCodeSent checks it.
     */
    private CountDownButtonTimer countDownTimer;


    /**
     * Checks the four fields in a fixed order: password, phone, SMS code, image code. Each failure
     * overwrites focusView, so the last failing field gets focus while every failing field shows
     * its error. For example, a bad phone and a bad image code show both errors and focus the
     * image-code field.
     */
    private void attemptReset() {
        // Reset errors.
        mEtPhone.setError(null);
        mEtPsw.setError(null);
        mEtCode.setError(null);
        mEtImageCode.setError(null);
        mTvPhoneError.setText("");
        mTvPswError.setText("");
        mTvCodeError.setText("");
        mTvImageCodeError.setText("");
        // Store values at the time of the submit attempt.
        String phoneNum = mEtPhone.getPhoneCode().trim();
        String captcha = mEtCode.getText().toString().trim();
        String password = mEtPsw.getText().toString().trim();
        String imageCode = mEtImageCode.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid password
        if (!isPasswordValid()) {
            mTvPswError.setText("请输入正确的密码");
            focusView = mEtPsw;
            cancel = true;
        }

        if (!isPhoneValid()) {
            mTvPhoneError.setText("请输入正确的手机号");
            focusView = mEtPhone;
            cancel = true;
        }

        if (!isCodeValid()) {
            mTvCodeError.setText("请输入正确的验证码");
            focusView = mEtCode;
            cancel = true;
        }

        if (!isImageCodeValid()) {
            mTvImageCodeError.setText("请输入正确的图形验证码");
            focusView = mEtImageCode;
            cancel = true;
        }

        // focusView is never null here, because every branch that sets cancel also sets focusView.
        if (cancel) {
            // There was an error; don't submit and focus the last
            // checked form field with an error.
            focusView.requestFocus();
        } else {
            // Sends the key from the last captcha load. If no captcha has loaded yet, it is still
            // null.
            submitLogin(phoneNum, password, captcha, imageCode, imageCodeKey);
        }
    }

    /**
     * Recomputes button and icon state from the current text and focus; every edit and focus
     * change calls it. Submit is enabled only when all four checks pass. Each clear icon shows
     * only when its field is non-empty and focused. The password eye icon depends on content
     * alone, so it stays visible after focus leaves.
     */
    private void refreshViewState() {
        // Returns early until all four inputs are bound, because the checks below dereference
        // them.
        if (null == mEtPhone || null == mEtCode || null == mEtPsw || null == mEtImageCode) {
            return;
        }
        if (isPhoneValid() && isPasswordValid() && isCodeValid() && isImageCodeValid()) {
            if (null != mTvLogin) {
                mTvLogin.setEnabled(true);
            }
        } else {
            if (null != mTvLogin) {
                mTvLogin.setEnabled(false);
            }
        }
        if (TextUtils.isEmpty(mEtPhone.getPhoneCode()) || !mEtPhone.hasFocus()) {
            if (null != mIvPhoneClear) {
                mIvPhoneClear.setVisibility(View.GONE);
            }
        } else {
            if (null != mIvPhoneClear) {
                mIvPhoneClear.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(mEtPsw.getText())) {
            if (null != mIvPswVisibility) {
                mIvPswVisibility.setVisibility(View.GONE);
            }
        } else {
            if (null != mIvPswVisibility) {
                mIvPswVisibility.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(mEtPsw.getText()) || !mEtPsw.hasFocus()) {
            if (null != mIvPswClear) {
                mIvPswClear.setVisibility(View.GONE);
            }
        } else {
            if (null != mIvPswClear) {
                mIvPswClear.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(mEtCode.getText()) || !mEtCode.hasFocus()) {
            if (null != mIvCodeClear) {
                mIvCodeClear.setVisibility(View.GONE);
            }
        } else {
            if (null != mIvCodeClear) {
                mIvCodeClear.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(mEtImageCode.getText()) || !mEtImageCode.hasFocus()) {
            if (null != mIvImageCodeClear) {
                mIvImageCodeClear.setVisibility(View.GONE);
            }
        } else {
            if (null != mIvImageCodeClear) {
                mIvImageCodeClear.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks for an SMS code only after the phone and image code pass; the password and SMS code are
     * not checked here. Sending takes two steps: getServerTime first, then onServerTimeSuccess
     * performs the send.
     */
    private void validateAndRequestCode() {
        // Reset errors.
        mTvPhoneError.setText("");
        mTvPswError.setText("");
        mTvCodeError.setText("");
        mTvImageCodeError.setText("");

        if (!isPhoneValid()) {
            mEtPhone.requestFocus();
            mTvPhoneError.setText("请输入正确的手机号");
            ToastUtil.show(this, "请输入正确的手机号");
        } else if (!isImageCodeValid()) {
            mEtImageCode.requestFocus();
            mTvImageCodeError.setText("请输入正确的图形验证码");
            ToastUtil.show(this, "请输入正确的图形验证码");
        } else {
            getPresenter().getServerTime();
        }
    }

    /**
     * Needs exactly six characters after trimming, of any kind. For example, " 123456 " passes and
     * "12345 " fails with length 5.
     */
    private boolean isCodeValid() {
        return null != mEtCode && !TextUtils.isEmpty(mEtCode.getText())
                && mEtCode.getText().toString().trim().length() == 6;
    }

    /**
     * Uses the same six-character rule as the SMS code, applied to the image captcha text.
     */
    private boolean isImageCodeValid() {
        return null != mEtImageCode && !TextUtils.isEmpty(mEtImageCode.getText())
                && mEtImageCode.getText().toString().trim().length() == 6;
    }

    /**
     * Needs 11 characters after trimming, starting with "1". For example, "12345678901" passes,
     * "22345678901" fails on the first digit, and "1234567890" fails on length.
     */
    private boolean isPhoneValid() {
        return null != mEtPhone && !TextUtils.isEmpty(mEtPhone.getPhoneCode())
                && mEtPhone.getPhoneCode().trim().length() == 11
                && mEtPhone.getPhoneCode().trim().startsWith("1");
    }

    /**
     * Needs at least 8 characters after trimming. The LengthFilter in initView caps input at 20,
     * so accepted lengths are 8 to 20.
     */
    private boolean isPasswordValid() {
        return null != mEtPsw && !TextUtils.isEmpty(mEtPsw.getText())
                && mEtPsw.getText().toString().trim().length() >= 8;
    }

    /**
     * A failure to send the code is shown as a toast and under the phone field.
     */
    @Override
    public void onGetCodeError(ApiError error) {
        ToastUtil.show(this, error.message);
        mTvPhoneError.setText(error.message);
    }

    /**
     * A non-empty message is shown as a toast and under the password field. Code 100100 also ends
     * the flow: any logged-in state is cleared, both login screens are removed from the activity
     * stack, and this activity finishes.
     */
    @Override
    public void onLoginError(ApiError error) {
        if (!TextUtils.isEmpty(error.message)) {
            ToastUtil.show(this, error.message);
            mTvPswError.setText(error.message);
        }

        if (error.code == 100100) {
            if (ContextHolder.isLoggedIn()) {
                ContextHolder.setLoggedIn(false);
                CacheStore.getInstance().clear();
                // Re-creates the network event configuration after the cache is cleared, the same
                // call onLoginSuccess makes after saving a login.
                EventPoster.init(new AppNetworkConfig(App.application));
                EventBus.getDefault().post(new MainInfoMessage(1019));
            }
            ActivityStackManager.getInstance().finishActivity(LoginActivity.class);
            ActivityStackManager.getInstance().finishActivity(AccountLoginActivity.class);
            finish();
        }
    }

    /**
     * Shows the fallback captcha drawable. imageCodeKey keeps the value from the last successful
     * load.
     */
    @Override
    public void onImageCodeError(ApiError error) {
        mIvImageCode.setImageResource(R.drawable.ic_image_captcha2);
    }

    /**
     * Shown under the password field, like the login and user-info errors.
     */
    @Override
    public void onCheckPhoneError(ApiError error) {
        ToastUtil.show(this, error.message);
        mTvPswError.setText(error.message);
    }

    @Override
    public void onUserInfoError(ApiError error) {
        ToastUtil.show(this, error.message);
        mTvPswError.setText(error.message);
    }

    /**
     * The countdown timer and all listeners are set up before the first captcha request at the
     * end, so later callbacks find them in place.
     */
    @Override
    protected void initView() {
        super.initView();
        NavigationBar.Builder builder = new NavigationBar.Builder(this);
        builder.setColor(Color.WHITE);
        builder.setDrawable(R.drawable.line_white_10);
        builder.setSize(UiUtils.dpToPx(12.0F));
        builder.build();
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.nav_view))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Runs 60000 ms in total with a tick every 1000 ms, which is 60 ticks on mBtnGetCode. It
        // is not started until onSmsCodeSent.
        countDownTimer = new CountDownButtonTimer(this, 60000L, 1000L, mBtnGetCode);

        // The password starts hidden with the eye icon unselected. From here on, the icon's
        // selected state means the password is shown.
        mEtPsw.setTransformationMethod(HidePasswordTransformation.getInstance());
        mIvPswVisibility.setSelected(false);
        // Each text listener clears its own field's error and then refreshes state. The
        // TextWatchers also refresh in afterTextChanged, so one edit triggers two refreshes.
        mEtPhone.setOnTextChangedListener(new SeparatorPhoneEditView.OnPhoneTextChangedListener() {
            @Override
            public void onPhoneTextChanged() {
                if (null != mTvPhoneError && !TextUtils.isEmpty(mTvPhoneError.getText())) {
                    mTvPhoneError.setText("");
                }
                refreshViewState();
            }
        });
        mEtImageCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != mTvImageCodeError && !TextUtils.isEmpty(mTvImageCodeError.getText())) {
                    mTvImageCodeError.setText("");
                }
                refreshViewState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshViewState();
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != mTvCodeError && !TextUtils.isEmpty(mTvCodeError.getText())) {
                    mTvCodeError.setText("");
                }
                refreshViewState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshViewState();
            }
        });

        // Reject the whole input if it contains an illegal character or a space.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            // Any rejected character drops the whole inserted chunk, not just that character. For
            // example, pasting "ab c" inserts nothing. Returning null accepts the source as typed.
            for (int i = start; i < end; i++) {
                if (CharUtils.isIllegalChar(source.charAt(i)) || source.charAt(i) == ' ') {
                    return "";
                }
            }
            return null;
        };
        // The character filter runs before the 20-character cap.
        mEtPsw.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});

        mEtPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != mTvPswError && !TextUtils.isEmpty(mTvPswError.getText())) {
                    mTvPswError.setText("");
                }
                refreshViewState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshViewState();
            }
        });

        // Focus changes also refresh state, because each clear icon depends on whether its field
        // has focus.
        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (null != mDividerPhone) {
                    mDividerPhone.setSelected(hasFocus);
                }
                refreshViewState();
            }
        });

        mEtImageCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (null != mDividerImageCode) {
                    mDividerImageCode.setSelected(hasFocus);
                }
                refreshViewState();
            }
        });

        mEtCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (null != mDividerCode) {
                    mDividerCode.setSelected(hasFocus);
                }
                refreshViewState();
            }
        });

        mEtPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (null != mDividerPsw) {
                    mDividerPsw.setSelected(hasFocus);
                }
                refreshViewState();
            }
        });

        // Loads the first image captcha, which sets imageCodeKey in onImageCodeSuccess.
        getPresenter().getImageCode();
    }

    @OnClick({R.id.btn_get_code, R.id.iv_psw_visibility, R.id.tv_login, R.id.iv_phone_clear, R.id.iv_code_clear,
            R.id.iv_psw_clear, R.id.iv_img_code_clear, R.id.iv_img_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img_code_clear:
                if (null != mEtImageCode) {
                    mEtImageCode.setText("");
                }
                break;
            case R.id.iv_img_code:
                getPresenter().getImageCode();
                break;
            case R.id.iv_phone_clear:
                if (null != mEtPhone) {
                    mEtPhone.setText("");
                }
                break;
            case R.id.iv_code_clear:
                if (null != mEtCode) {
                    mEtCode.setText("");
                }
                break;
            case R.id.iv_psw_clear:
                if (null != mEtPsw) {
                    mEtPsw.setText("");
                }
                break;
            // Flips between plain and hidden text according to the icon's selected state, then
            // flips that state. The cursor is moved to the end after each swap.
            case R.id.iv_psw_visibility:
                boolean selected = mIvPswVisibility.isSelected();
                if (!selected) {
                    mEtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtPsw.setSelection(mEtPsw.getText().toString().length());
                } else {
                    mEtPsw.setTransformationMethod(HidePasswordTransformation.getInstance());
                    mEtPsw.setSelection(mEtPsw.getText().toString().length());
                }
                mIvPswVisibility.setSelected(!selected);
                break;
            case R.id.btn_get_code:
                validateAndRequestCode();
                break;
            case R.id.tv_login:
                attemptReset();
                break;
            default:
                break;
        }
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    /**
     * Forwards the form values to the presenter's register call. Its failures come back in
     * onRegisterError.
     */
    private void submitLogin(String phoneNum, String password, String captcha, String imageCode, String imageCodeKey) {
        getPresenter().register(phoneNum, password, captcha, imageCode, imageCodeKey);
    }

    /**
     * This callback starts a login with the given phone and password. Success continues in
     * onLoginSuccess, and failure in onLoginError.
     */
    @Override
    public void showErrorText(String phoneNum, String password) {
        //登录
        getPresenter().login(phoneNum, password);
    }

    /**
     * Saves the login bean and its phone under "phone_num" and re-initializes EventPoster. It then
     * requests user info, which continues in onUserInfoSuccess or onUserInfoError.
     */
    @Override
    public void onLoginSuccess(LoginBean bean) {
        CacheStore.getInstance().saveLoginBean(bean);
        PrefsHelper.getInstance().putString("phone_num", bean.getData().getPhone());
        EventPoster.init(new AppNetworkConfig(App.application));
        getPresenter().getTicUserInfo();
    }

    /**
     * The countdown is started here, when the presenter reports the code sent, rather than on the button
     * click. It runs for 60 seconds with 1-second ticks on mBtnGetCode.
     */
    @Override
    public void onSmsCodeSent() {
        // The check covers a callback that arrives before initView has created the timer.
        if (null != countDownTimer) {
            countDownTimer.start();
        }
    }

    /**
     * Caches the user info and announces the login through EventBus. This activity does not finish
     * itself here.
     */
    @Override
    public void onUserInfoSuccess(TicUserInfoEntity entity) {
        CacheStore.getInstance().saveTicUserInfo(entity);
        EventBus.getDefault().post(new LoginSuccessMessage());
    }

    @Override
    public void onImageCodeSuccess(ImageCodeBean bean) {
        // The key is stored before the image loads, so it is updated even when the load fails and
        // the fallback drawable is shown.
        imageCodeKey = bean.getKey();

        Glide.with(this)
                .load(bean.getImage())
                .into(new CustomViewTarget<ImageView, Drawable>(mIvImageCode) {

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (null != mIvImageCode) {
                            mIvImageCode.setImageResource(R.drawable.ic_image_captcha2);
                        }
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // An animated captcha is set to loop Integer.MAX_VALUE times and started
                        // only after it is placed on the view.
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = ((GifDrawable) resource);
                            gifDrawable.setLoopCount(Integer.MAX_VALUE);
                            if (null != mIvImageCode) {
                                mIvImageCode.setImageDrawable(resource);
                            }
                            gifDrawable.start();
                        } else {
                            if (null != mIvImageCode) {
                                mIvImageCode.setImageDrawable(resource);
                            }
                        }
                    }

                    // Left empty, so the view keeps its last drawable when Glide clears the
                    // request.
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Sends the code with the phone text read now, the server's current time, and an MD5 signature
     * of that time from Md5Util.md5Sign.
     */
    @Override
    public void onServerTimeSuccess(ServerTimeBean bean) {
        getPresenter().sendSmsCode(mEtPhone.getPhoneCode().trim(), bean.getCurrentTime(),
                Md5Util.md5Sign(bean.getCurrentTime()));
    }

    /**
     * Register failures are shown as a toast and under the phone field.
     */
    @Override
    public void onRegisterError(ApiError error) {
        ToastUtil.show(this, error.message);
        mTvPhoneError.setText(error.message);
    }
}
