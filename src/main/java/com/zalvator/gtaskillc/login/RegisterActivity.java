/*
 * Drives a phone registration form with four inputs: phone, password, SMS code and image captcha.
 * Text and focus listeners re-run refreshViewState, which enables the register button only when
 * all four fields pass their local checks and shows a field's clear icon only while that field is
 * focused and non-empty. Getting an SMS code is a chain through the presenter: fetchServerTime,
 * then onServerTimeSuccess sends the code with the server time and its MD5 sign, then
 * onSmsCodeSent starts the countdown. Submitting sends the fields plus imageCodeKey, which
 * onImageCodeSuccess stores when it shows the captcha. Later callbacks save the login and profile
 * and close the login screens, or show server errors under the fields.
 */
package com.zalvator.gtaskillc.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.zalvator.baselibrary.decoration.ItemDivider;
import com.zalvator.baselibrary.util.ActivityStackManager;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.PrefsHelper;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.gtaskillc.App;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.api.AppNetworkConfig;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.login.contract.UserInfoView;
import com.zalvator.gtaskillc.login.presenter.AltLoginPresenter;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.CharUtils;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.util.Md5Util;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.gtaskillc.webview.WebViewActivity;
import com.zalvator.gtaskillc.widget.CountDownButtonTimer;
import com.zalvator.gtaskillc.widget.HidePasswordTransformation;
import com.zalvator.gtaskillc.widget.SeparatorPhoneEditView;
import com.zalvator.network.event.EventPoster;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration screen. Submits phone, password, SMS code and image captcha through
 * AltLoginPresenter. On success it logs the user in, loads the profile and moves on to
 * InfoCompleteActivity.
 */
public class RegisterActivity extends BaseMvpActivity<AltLoginPresenter> implements UserInfoView {
    @BindView(R.id.iv_phone_clear)
    ImageView mIvPhoneClear;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.et_psw)
    EditText mEtPsw;
    @BindView(R.id.iv_psw_visibility)
    ImageView mIvPswVisibility;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.et_phone)
    SeparatorPhoneEditView mEtPhone;
    @BindView(R.id.iv_psw_clear)
    ImageView mIvPswClear;
    @BindView(R.id.iv_code_clear)
    ImageView mIvCodeClear;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.iv_image_code)
    ImageView mIvImageCode;
    @BindView(R.id.tv_phone_error)
    TextView mTvPhoneError;
    @BindView(R.id.tv_psw_error)
    TextView mTvPswError;
    @BindView(R.id.tv_code_error)
    TextView mTvCodeError;
    @BindView(R.id.cb_user_agreement)
    CheckBox mCbUserAgreement;
    @BindView(R.id.view_divider_phone)
    View mDividerPhone;
    @BindView(R.id.view_divider_psw)
    View mDividerPsw;
    @BindView(R.id.view_divider_code)
    View mDividerCode;
    @BindView(R.id.et_image_code)
    EditText mEtImageCode;
    @BindView(R.id.iv_image_code_clear)
    ImageView mIvImageCodeClear;
    @BindView(R.id.view_divider_image_code)
    View mDividerImageCode;
    @BindView(R.id.tv_image_code_error)
    TextView mTvImageCodeError;
    /**
     * Created in initView and started only from onSmsCodeSent, so the button counts down only
     * after the presenter reports a sent code.
     */
    private CountDownButtonTimer countDownTimer;

    /**
     * Key that pairs the typed captcha with the image the server issued. It is set only in
     * onImageCodeSuccess and is passed unchanged to the register request. Until a captcha has
     * loaded it is still null.
     */
    private String imageCodeKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected AltLoginPresenter createPresenter() {
        return new AltLoginPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        ItemDivider.Builder builder = new ItemDivider.Builder(this);
        //设置分割线的颜色
        builder.setColor(Color.WHITE);
        //设置分割线的图片
        builder.setDrawableRes(R.drawable.divider_list);
        //设置分割线的尺寸
        builder.setSize(UiUtils.dpToPx(12));

        //创建分割线
        builder.build();

        // Pads the header_title view below the status bar and gives the bar a white background
        // with dark icons so they stay visible.
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.header_title))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The two strings in the array become clickable spans in the notice text, and a click
        // passes an index to openAgreement. The LinkMovementMethod set next is what makes those
        // spans react to taps.
        mTvNotice.setText(UiUtils.highlightClickable(getResources().getString(R.string.read_and_agree_agreement),
                new String[]{
                        getResources().getString(R.string.text_agreement),
                        getResources().getString(R.string.text_privacy)
                },
                getResources().getColor(R.color.orange_fe6645),
                index -> openAgreement(index)));
        mTvNotice.setMovementMethod(LinkMovementMethod.getInstance());

        // Sixty seconds, ticking once per second, on the get-code button. The timer is started
        // from onSmsCodeSent, not from the click itself.
        countDownTimer = new CountDownButtonTimer(this, 60 * 1000, 1000, mBtnGetCode);

        // The password starts masked, and the unselected icon state means "masked". The click
        // handler flips the icon and the transformation together so they stay in step.
        mEtPsw.setTransformationMethod(HidePasswordTransformation.getInstance());
        mIvPswVisibility.setSelected(false);

        // Any edit to the phone number wipes a stale error message under it, then re-checks the
        // form so the register button and clear icon follow the new text.
        mEtPhone.setOnTextChangedListener(new SeparatorPhoneEditView.OnPhoneTextChangedListener() {
            @Override
            public void onPhoneTextChanged() {
                if (mTvPhoneError != null && !TextUtils.isEmpty(mTvPhoneError.getText())) {
                    mTvPhoneError.setText("");
                }
                refreshViewState();
            }
        });

        // The image-code watcher clears its own error line on edit. It calls refreshViewState from
        // both onTextChanged and afterTextChanged, so the button state is recomputed twice per
        // edit.
        mEtImageCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mTvImageCodeError != null && !TextUtils.isEmpty(mTvImageCodeError.getText())) {
                    mTvImageCodeError.setText("");
                }
                refreshViewState();

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshViewState();

            }
        });

        // Same pattern for the SMS code: clear its error line, then recompute button and icon
        // state.
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mTvCodeError != null && !TextUtils.isEmpty(mTvCodeError.getText())) {
                    mTvCodeError.setText("");
                }

                refreshViewState();

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshViewState();

            }
        });

        // Rejects the whole inserted chunk if any character in it is a space or a special
        // character: returning "" drops the insert, while null accepts it unchanged. Pasting "ab
        // c", for example, inserts nothing at all, not "abc".
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (CharUtils.isSpecialChar(source.charAt(i)) || source.charAt(i) == ' ') {
                    return "";
                }
            }
            return null;
        };

        // The 20-character cap works with isPasswordValid's 8-character minimum, so an accepted
        // password is 8 to 20 characters long.
        mEtPsw.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});

        // Password edits clear the password error line. That line also shows server login and
        // ticket errors, so typing hides those too.
        mEtPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mTvPswError != null && !TextUtils.isEmpty(mTvPswError.getText())) {
                    mTvPswError.setText("");
                }
                refreshViewState();

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshViewState();

            }
        });

        // Each focus listener marks its divider selected while the field has focus. It also
        // re-runs refreshViewState, because the clear icons depend on focus as well as text.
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

        // Called once the listeners are set up, before any user input.
        getPresenter().unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_get_sms_code, R.id.iv_psw_visibility, R.id.tv_register, R.id.tv_login,
            R.id.iv_psw_clear,
            R.id.iv_code_clear, R.id.iv_phone_clear, R.id.iv_image_code_clear, R.id.iv_image_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // SMS sending is checked and started by requestSmsCode, not from here.
            case R.id.btn_get_sms_code:
                requestSmsCode();
                break;
            // A selected icon means the password is currently shown. Each branch swaps the
            // transformation and then puts the cursor back at the end of the text after the
            // change.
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
            // initPresenter does the validation and the actual submit.
            case R.id.tv_register:
                initPresenter();
                break;
            // Closes any open account-login and login screens, then starts a fresh LoginActivity
            // and finishes this one, so only one login screen is left on the back stack.
            case R.id.tv_login:
                ActivityStackManager.getInstance().finishActivity(AccountLoginActivity.class);
                ActivityStackManager.getInstance().finishActivity(LoginActivity.class);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            // Clearing the text fires the field's watcher, which hides the clear icon and disables
            // the register button.
            case R.id.iv_psw_clear:
                if (null != mEtPsw) {
                    mEtPsw.setText("");
                }
                break;
            case R.id.iv_code_clear:
                if (null != mEtCode) {
                    mEtCode.setText("");
                }
                break;
            case R.id.iv_phone_clear:
                if (null != mEtPhone) {
                    mEtPhone.setText("");
                }
                break;
            case R.id.iv_image_code_clear:
                if (null != mEtImageCode) {
                    mEtImageCode.setText("");
                }
                break;
            // A tap on the captcha image goes through the same presenter call used at the end of
            // initView.
            case R.id.iv_image_code:
                getPresenter().unsubscribe();
                break;
        }
    }

    /**
     * Validates the whole form and submits it. Unlike requestSmsCode, it checks every field and
     * shows every error at once.
     */
    private void initPresenter() {
        mEtPhone.setError(null);
        mEtPsw.setError(null);
        mEtCode.setError(null);
        mEtImageCode.setError(null);
        mTvPhoneError.setText("");
        mTvPswError.setText("");
        mTvCodeError.setText("");
        mTvImageCodeError.setText("");
        boolean cancel = false;
        View focusView = null;

        // Agreement consent is checked first and stops the submit with only a toast. The field
        // errors just cleared stay empty.
        if (!mCbUserAgreement.isChecked()) {
            ToastUtil.show(RegisterActivity.this,
                    getResources().getString(R.string.register_notice_please_agree_and_follow_the_agreement));
            return;
        }

        // getPhoneCode is the value used for both validation and submission, rather than the
        // displayed, separated text.
        String numberRegister = mEtPhone.getPhoneCode().trim();
        String codeRegister = mEtCode.getText().toString().trim();
        String psw = mEtPsw.getText().toString().trim();
        String imageCode = mEtImageCode.getText().toString().trim();

        // Check for a valid password.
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

        if (cancel) {
            // There was an error; don't attempt registration and focus the
            // last checked form field with an error.
            focusView.requestFocus();
        } else {
            // Submit the registration request.
            sendRegisterRequest(numberRegister, psw, codeRegister, imageCode, imageCodeKey);
        }
    }

    private void refreshViewState() {
        // Listeners can fire before or after the views are bound, so the method does nothing until
        // all four inputs exist.
        if (mEtPhone == null || mEtCode == null || mEtPsw == null || mEtImageCode == null) {
            return;
        }

        // Uses the same four checks as initPresenter, so an enabled register button means the
        // local validation there will pass. The agreement checkbox is not part of this check.
        if (isPhoneValid() && isPasswordValid()
                && isCodeValid() && isImageCodeValid()) {
            if (mTvRegister != null) {
                mTvRegister.setEnabled(true);
            }

        } else {
            if (mTvRegister != null) {
                mTvRegister.setEnabled(false);
            }
        }

        //手机后的×
        if (!TextUtils.isEmpty(mEtPhone.getPhoneCode()) && mEtPhone.hasFocus()) {
            if (mIvPhoneClear != null) {
                mIvPhoneClear.setVisibility(View.VISIBLE);
            }
        } else {
            if (mIvPhoneClear != null) {
                mIvPhoneClear.setVisibility(View.GONE);
            }
        }

        // The visibility toggle depends only on the password having text, not on focus, unlike the
        // clear icons below.
        if (TextUtils.isEmpty(mEtPsw.getText())) {
            if (mIvPswVisibility != null) {
                mIvPswVisibility.setVisibility(View.GONE);
            }
        } else {
            if (mIvPswVisibility != null) {
                mIvPswVisibility.setVisibility(View.VISIBLE);
            }
        }

        //密码后的×
        if (!TextUtils.isEmpty(mEtPsw.getText()) && mEtPsw.hasFocus()) {
            if (mIvPswClear != null) {
                mIvPswClear.setVisibility(View.VISIBLE);
            }
        } else {
            if (mIvPswClear != null) {
                mIvPswClear.setVisibility(View.GONE);
            }
        }

        //验证码后的×
        if (!TextUtils.isEmpty(mEtCode.getText()) && mEtCode.hasFocus()) {
            if (mIvCodeClear != null) {
                mIvCodeClear.setVisibility(View.VISIBLE);
            }
        } else {
            if (mIvCodeClear != null) {
                mIvCodeClear.setVisibility(View.GONE);
            }
        }

        //图形验证码后的×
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


    /**
     * Starts the SMS chain only after the phone and image code pass. The phone is checked first,
     * so only one error is shown at a time. On success it fetches the server time, and
     * onServerTimeSuccess does the actual send.
     */
    private void requestSmsCode() {
        mTvPhoneError.setText("");
        mTvPswError.setText("");
        mTvCodeError.setText("");
        mTvImageCodeError.setText("");
        if (!isPhoneValid()) {
            mEtPhone.requestFocus();
            mTvPhoneError.setText("请输入正确的手机号");
            ToastUtil.show(RegisterActivity.this, "请输入正确的手机号");
        } else if (!isImageCodeValid()) {
            mEtImageCode.requestFocus();
            mTvImageCodeError.setText("请输入正确的图形验证码");
            ToastUtil.show(RegisterActivity.this, "请输入正确的图形验证码");
        } else {
            getPresenter().fetchServerTime();
        }
    }

    /**
     * Passes only at exactly 6 characters after trimming: "12345" fails, "123456" passes, and
     * nothing limits it to digits here.
     */
    private boolean isCodeValid() {
        return mEtCode != null && mEtCode.getText() != null && !TextUtils.isEmpty(mEtCode.getText())
                && mEtCode.getText().toString().trim().length() == 6;
    }

    /**
     * Same rule as the SMS code: the trimmed captcha text must be exactly 6 characters long.
     */
    private boolean isImageCodeValid() {
        return mEtImageCode != null && mEtImageCode.getText() != null && !TextUtils.isEmpty(mEtImageCode.getText())
                && mEtImageCode.getText().toString().trim().length() == 6;
    }

    /**
     * Needs 11 characters after trimming, with the first one "1". Ten characters fail, and so do
     * eleven starting with "2".
     */
    private boolean isPhoneValid() {
        return mEtPhone != null && mEtPhone.getPhoneCode() != null && !TextUtils.isEmpty(mEtPhone.getPhoneCode()) &&
                mEtPhone.getPhoneCode().trim().length() == 11 && mEtPhone.getPhoneCode().trim().startsWith("1");
    }

    /**
     * Only a minimum is checked here. The 20-character maximum and the ban on spaces and special
     * characters come from the input filters set in initView.
     */
    private boolean isPasswordValid() {
        return mEtPsw != null && mEtPsw.getText() != null && !TextUtils.isEmpty(mEtPsw.getText())
                && mEtPsw.getText().toString().trim().length() >= 8;
    }

    /**
     * Only indexes 0 and 1 open a page in WebViewActivity; any other index returns without doing
     * anything.
     */
    public void openAgreement(int index) {
        String url;
        switch (index) {
            case 0:
                // 服务协议
                url = "https://www.skills-platform.example/portal/app/#/rules";
                break;
            case 1:
                // 隐私政策
                url = "https://www.skills-platform.example/portal/app/#/privacy";
                break;
            default:
                return;
        }
        WebViewActivity.openWebViewActivity(RegisterActivity.this, url);
    }

    /**
     * Registration is sent through the presenter's login call, which takes the SMS code, captcha
     * text and captcha key along with the credentials.
     */
    private void sendRegisterRequest(String numberRegister, String password, String codeRegister,
                                     String imageCode, String imageKey) {
        getPresenter().login(numberRegister, password, codeRegister, imageCode, imageKey);
    }

    /**
     * The presenter calls this callback to start the SMS resend countdown.
     */
    @Override
    public void onSmsCodeSent() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }

    }

    /**
     * Login info is saved and the network config event is posted before fetchTicUserInfo, so the
     * profile request is made with the new login. The user info is saved in onUserInfoSuccess.
     */
    @Override
    public void onLoginSuccess(LoginBean bean) {
        // The phone number is also saved under "phone_num" in the preferences. The
        // AppNetworkConfig event rebuilds the network config from the newly cached login before
        // the profile request goes out.
        CacheStore.getInstance().saveLoginInfo(bean);
        PrefsHelper.getInstance().putString("phone_num", bean.getData().getPhone());
        EventPoster.post(new AppNetworkConfig(App.application));
        // 获取用户信息
        getPresenter().fetchTicUserInfo();
    }

    @Override
    public void onLoginError(ApiError error) {
        if (!TextUtils.isEmpty(error.message)) {
            mTvPswError.setText(error.message);
            ToastUtil.show(this, error.message);
        }
        // For code 100100, if the kicked flag was set, the flag is reset, the cached login is
        // cleared, the network config is reposted and MainInfoMessage(1019) goes out on the
        // default EventBus. Whether or not the flag was set, LoginActivity and this screen are
        // then closed.
        if (error.code == 100100) {
            if (ContextHolder.isLoginKicked()) {
                ContextHolder.setLoginKicked(false);
                CacheStore.getInstance().clearLoginInfo();
                EventPoster.post(new AppNetworkConfig(App.application));
                EventBus.getDefault().post(new MainInfoMessage(1019));
            }
            ActivityStackManager.getInstance().finishActivity(LoginActivity.class);
            finish();
        }
    }

    @Override
    public void onRegisterError(ApiError error) {
        ToastUtil.show(RegisterActivity.this, error.message);
        mTvPhoneError.setText(error.message);
    }

    @Override
    public void onTicketError(ApiError error) {
        mTvPswError.setText(error.message);
        ToastUtil.show(RegisterActivity.this, error.message);
    }

    @Override
    public void onCodeError(ApiError error) {
        ToastUtil.show(RegisterActivity.this, error.message);
        mTvPhoneError.setText(error.message);
    }

    @Override
    public void onImageCodeSuccess(ImageCodeBean imageCodeBean) {
        // The key is stored before the image loads, so it is in place even if Glide fails to show
        // the picture.
        imageCodeKey = imageCodeBean.getKey();
        Glide.with(RegisterActivity.this)
                .load(imageCodeBean.getImage())
                .into(new CustomViewTarget<ImageView, Drawable>(mIvImageCode) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (mIvImageCode != null) {
                            mIvImageCode.setImageResource(R.drawable.image_delete_default);
                        }
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // An animated captcha is set to loop Integer.MAX_VALUE times and started
                        // by hand, because this custom target replaces Glide's default view
                        // handling, which would otherwise run it.
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            gifDrawable.setLoopCount(Integer.MAX_VALUE);
                            if (mIvImageCode != null) {
                                mIvImageCode.setImageDrawable(resource);
                            }
                            gifDrawable.start();
                            return;
                        } else {
                            if (mIvImageCode != null) {
                                mIvImageCode.setImageDrawable(resource);
                            }
                        }
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    @Override
    public void onImageCodeError(ApiError error) {
        mIvImageCode.setImageResource(R.drawable.image_delete_default);
    }

    @Override
    public void onUserInfoSuccess(TicUserInfoEntity data) {
        // The profile is cached first. Then the login screens and this one are closed, and
        // InfoCompleteActivity is still launched from this activity's context after finish().
        CacheStore.getInstance().saveUserInfo(data);
        ActivityStackManager.getInstance().finishActivity(LoginActivity.class);
        ActivityStackManager.getInstance().finishActivity(AccountLoginActivity.class);
        finish();
        startActivity(new Intent(RegisterActivity.this, InfoCompleteActivity.class));
    }

    @Override
    public void onServerTimeSuccess(ServerTimeBean bean) {
        getPresenter().sendSmsCode(mEtPhone.getPhoneCode().trim(),
                bean.getCurrentTime(),
                Md5Util.md5Sign(bean.getCurrentTime()));
    }
}
