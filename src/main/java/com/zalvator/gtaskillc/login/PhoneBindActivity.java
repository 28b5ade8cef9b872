/*
 * Runs the screen for binding a phone number: the user enters phone, image captcha, SMS code and
 * password, each checked locally before a request goes to PhoneBindPresenter, which reports back
 * through the TicketView callbacks. Sending an SMS is a chain: requestSmsCode validates, the
 * presenter fetches server time, onServerTimeSuccess signs that time and asks for the code, and
 * onSmsCodeSent starts the countdown. Binding goes initPresenter, requestBind, presenter login,
 * onLoginSuccess, then fetchTicUserInfo and onUserInfoSuccess. The image captcha key is kept in
 * imageCodeKey from onImageCodeSuccess and sent with the login request, and refreshButtonState
 * recomputes button and icon state after every text or focus change.
 */
package com.zalvator.gtaskillc.login;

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
import com.zalvator.baselibrary.dialog.DialogBuilder;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.util.ActivityStackManager;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.PrefsHelper;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.App;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.api.AppNetworkConfig;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.LoginSuccessMessage;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.login.contract.TicketView;
import com.zalvator.gtaskillc.login.presenter.PhoneBindPresenter;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.CharUtils;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.util.DeviceUtil;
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
 * The activity is both the view driven by PhoneBindPresenter and the TicketView that receives its
 * results; all results update the bound views directly on this instance.
 */
public class PhoneBindActivity extends BaseMvpActivity<PhoneBindPresenter> implements TicketView {

    @BindView(R.id.et_phone)
    SeparatorPhoneEditView mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_psw)
    EditText mEtPsw;
    @BindView(R.id.tv_bind)
    TextView mTvBind;
    @BindView(R.id.iv_phone_clear)
    ImageView mIvPhoneClear;
    @BindView(R.id.iv_psw_visibility)
    ImageView mIvPswVisibility;
    @BindView(R.id.iv_psw_clear)
    ImageView mIvPswClear;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.iv_code_clear)
    ImageView mIvCodeClear;
    @BindView(R.id.divider_phone)
    View mDividerPhone;
    @BindView(R.id.divider_psw)
    View mDividerPsw;
    @BindView(R.id.divider_code)
    View mDividerCode;
    @BindView(R.id.tv_phone_error)
    TextView mTvPhoneError;
    @BindView(R.id.tv_psw_error)
    TextView mTvPswError;
    @BindView(R.id.tv_code_error)
    TextView mTvCodeError;
    @BindView(R.id.et_image_code)
    EditText mEtImageCode;
    @BindView(R.id.iv_image_code)
    ImageView mIvImageCode;
    @BindView(R.id.iv_image_code_clear)
    ImageView mIvImageCodeClear;
    @BindView(R.id.tv_image_code_error)
    TextView mTvImageCodeError;
    @BindView(R.id.divider_image_code)
    View mDividerImageCode;

    /**
     * Built in initView with a 60000 ms total and 1000 ms step, so the code button counts down for
     * 60 seconds in 60 ticks; it is started only from onSmsCodeSent.
     */
    private CountDownButtonTimer countDownTimer;
    /**
     * Key of the captcha image most recently delivered to onImageCodeSuccess, passed with the
     * login request; until an image arrives it is still null and is sent as null.
     */
    private String imageCodeKey;


    @Override
    protected void initView() {
        super.initView();
        DialogBuilder.Builder builder = new DialogBuilder.Builder(this);
        builder.setWidth(-1);
        builder.setBackground(R.drawable.bottom_dialog_bg);
        builder.setRadius(UiUtils.dpToPx(12.0F));
        builder.show();
        // Gives the window a white status bar with dark icons and lets the toolbar account for the
        // status bar height.
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.toolbar))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        countDownTimer = new CountDownButtonTimer(this, 60000L, 1000L, mBtnGetCode);
        // The password starts masked and the eye icon unselected; onViewClicked treats selected as
        // shown and unselected as masked, so these two must stay in step.
        mEtPsw.setTransformationMethod(HidePasswordTransformation.getInstance());
        mIvPswVisibility.setSelected(false);
        // Each text listener below clears its field's error message once the user edits, then
        // recomputes the bind button and icons from the current contents.
        mEtPhone.setOnTextChangedListener(new SeparatorPhoneEditView.OnPhoneTextChangedListener() {
            @Override
            public void onPhoneTextChanged() {
                if (mTvPhoneError != null && !TextUtils.isEmpty(mTvPhoneError.getText())) {
                    mTvPhoneError.setText("");
                }
                refreshButtonState();
            }
        });
        mEtImageCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mTvImageCodeError != null && !TextUtils.isEmpty(mTvImageCodeError.getText())) {
                    mTvImageCodeError.setText("");
                }
                // refreshButtonState runs from both onTextChanged and afterTextChanged, so it
                // fires twice per edit; it sets state only from the current field values, so the
                // repeat does no harm.
                refreshButtonState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshButtonState();
            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mTvCodeError != null && !TextUtils.isEmpty(mTvCodeError.getText())) {
                    mTvCodeError.setText("");
                }
                refreshButtonState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshButtonState();
            }
        });
        // Rejects an inserted chunk as a whole: if any character in it is special by CharUtils or
        // a space, returning an empty string drops the entire insertion, so pasting "abc def" adds
        // nothing; returning null keeps the text unchanged.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (CharUtils.isSpecialChar(source.charAt(i)) || source.charAt(i) == ' ') {
                    return "";
                }
            }
            return null;
        };
        // The custom filter runs before the 20 character cap, so together with isPasswordValid a
        // password is 6 to 20 characters with no spaces.
        mEtPsw.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
        mEtPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mTvPswError != null && !TextUtils.isEmpty(mTvPswError.getText())) {
                    mTvPswError.setText("");
                }
                refreshButtonState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshButtonState();
            }
        });
        // Each focus listener marks its divider selected while the field has focus and refreshes,
        // because the clear icons in refreshButtonState show only for the focused field.
        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (mDividerPhone != null) {
                    mDividerPhone.setSelected(isFocus);
                }
                refreshButtonState();
            }
        });
        mEtImageCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (mDividerImageCode != null) {
                    mDividerImageCode.setSelected(isFocus);
                }
                refreshButtonState();
            }
        });
        mEtCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (mDividerCode != null) {
                    mDividerCode.setSelected(isFocus);
                }
                refreshButtonState();
            }
        });
        mEtPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (mDividerPsw != null) {
                    mDividerPsw.setSelected(isFocus);
                }
                refreshButtonState();
            }
        });
        getPresenter().unsubscribe();

    }

    @Override
    public void onSmsCodeSent() {
        // The countdown on the SMS button starts here, when the presenter reports the code sent, not
        // on click, so a request rejected by local validation in requestSmsCode never locks the
        // button.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.btn_code, R.id.iv_psw_visibility, R.id.tv_bind, R.id.iv_phone_clear, R.id.iv_code_clear, R.id.iv_psw_clear, R.id.iv_image_code_clear, R.id.iv_image_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The code button and the bind text only start validation here; the presenter is
            // called from requestSmsCode and initPresenter only when local checks pass.
            case R.id.btn_code:
                requestSmsCode();
                break;
            case R.id.tv_bind:
                initPresenter();
                break;
            case R.id.iv_phone_clear:
                if (mEtPhone != null) {
                    mEtPhone.setText("");
                }
                break;
            case R.id.iv_code_clear:
                if (mEtCode != null) {
                    mEtCode.setText("");
                }
                break;
            case R.id.iv_psw_clear:
                if (mEtPsw != null) {
                    mEtPsw.setText("");
                }
                break;
            case R.id.iv_image_code_clear:
                if (mEtImageCode != null) {
                    mEtImageCode.setText("");
                }
                break;
            case R.id.iv_image_code:
                getPresenter().unsubscribe();
                break;
            case R.id.iv_psw_visibility:
                // Selected means the password is currently shown; the click flips between plain
                // text and the masking transformation, then flips the selection flag to match.
                boolean isSelected = mIvPswVisibility.isSelected();
                if (!isSelected) {
                    mEtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Places the caret after the last character so the user keeps typing at the
                    // end after the display mode changes.
                    mEtPsw.setSelection(mEtPsw.getText().toString().length());
                } else {
                    mEtPsw.setTransformationMethod(HidePasswordTransformation.getInstance());
                    mEtPsw.setSelection(mEtPsw.getText().toString().length());
                }
                mIvPswVisibility.setSelected(!isSelected);
                break;
        }
    }

    @Override
    protected PhoneBindPresenter createPresenter() {
        return new PhoneBindPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_bind;
    }

    /**
     * Validates all four fields for binding and, only if every one passes, sends the bind request
     * through requestBind; it reads the trimmed values and device id first.
     */
    private void initPresenter() {
        //重置错误信息
        mEtPhone.setError(null);
        mEtPsw.setError(null);
        mEtCode.setError(null);
        mEtImageCode.setError(null);
        mTvPhoneError.setText("");
        mTvPswError.setText("");
        mTvCodeError.setText("");
        mTvImageCodeError.setText("");
        String phone = mEtPhone.getPhoneCode().trim();
        String code = mEtCode.getText().toString().trim();
        String psw = mEtPsw.getText().toString().trim();
        String imageCode = mEtImageCode.getText().toString().trim();
        String deviceId = DeviceUtil.getUnionId();
        boolean cancel = false;
        View focusView = null;
        // Every failing field gets its message, but focusView is overwritten by each later
        // failure, so the last failing check in the order password, phone, code, image code gets
        // focus; with a bad password and a bad phone, focus goes to the phone field.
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
        // focusView is non-null here whenever cancel is true, since both are set together in every
        // failing branch.
        if (cancel) {
            focusView.requestFocus();
        } else {
            //绑定请求
            requestBind(phone, psw, code, deviceId, imageCode, imageCodeKey);
        }
    }


    /**
     * Recomputes UI state from scratch: bind is enabled only when all four validators pass, and
     * each clear icon shows only when its field is non-empty and focused.
     */
    private void refreshButtonState() {
        // Skips all updates while any input view is null, which keeps listener callbacks from
        // touching views that are not bound.
        if (mEtPhone != null && mEtCode != null && mEtPsw != null && mEtImageCode != null) {
            if (isPhoneValid() && isPasswordValid() && isCodeValid() && isImageCodeValid()) {
                if (mTvBind != null) {
                    mTvBind.setEnabled(true);
                }
            } else {
                if (mTvBind != null) {
                    mTvBind.setEnabled(false);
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
            // The eye icon depends only on the password being non-empty, not on focus, unlike the
            // clear icons.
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

    }

    /**
     * 是否合法验证码
     *
     * @return 验证码长度是否是6
     */
    private boolean isCodeValid() {
        // Requires exactly six characters after trimming; "123456" passes, while " 12345 " trims
        // to five and fails.
        return mEtCode != null && !TextUtils.isEmpty(mEtCode.getText()) && mEtCode.getText().toString().trim().length() == 6;
    }

    /**
     * 是否合法图形验证码
     *
     * @return 验证码长度是否是6
     */
    private boolean isImageCodeValid() {
        // Same rule as the SMS code: exactly six characters after trimming.
        return mEtImageCode != null && !TextUtils.isEmpty(mEtImageCode.getText()) && mEtImageCode.getText().toString().trim().length() == 6;
    }

    /**
     * 是否合法手机号
     *
     * @return 手机号长度是否是11且以1开头
     */
    private boolean isPhoneValid() {
        // Uses the value from getPhoneCode, not the displayed text; "13800138000" passes with 11
        // characters starting with 1, while "23800138000" fails on the first digit.
        return mEtPhone != null && !TextUtils.isEmpty(mEtPhone.getPhoneCode()) && (mEtPhone.getPhoneCode().trim().length() == 11) && mEtPhone.getPhoneCode().trim().startsWith("1");
    }

    /**
     * 是否合法密码
     *
     * @return 密码长度是否不少于6
     */
    private boolean isPasswordValid() {
        // Only a lower bound is checked here; the upper bound of 20 comes from the length filter
        // set in initView.
        return mEtPsw != null && !TextUtils.isEmpty(mEtPsw.getText()) && mEtPsw.getText().toString().trim().length() >= 6;
    }


    /**
     * 获取验证码
     */
    private void requestSmsCode() {
        // The SMS code field's error is not cleared here, since this action does not validate that
        // field.
        mTvPhoneError.setText("");
        mTvPswError.setText("");
        mTvImageCodeError.setText("");
        // Checks stop at the first failure, so only one message and toast appear; the phone is
        // checked before the image code.
        if (!isPhoneValid()) {
            mEtPhone.requestFocus();
            mTvPhoneError.setText("请输入正确的手机号");
            ToastUtil.show(this, "请输入正确的手机号");
        } else if (!isImageCodeValid()) {
            mEtImageCode.requestFocus();
            mTvImageCodeError.setText("请输入正确的图形验证码");
            ToastUtil.show(this, "请输入正确的图形验证码");
        } else {
            // Success does not send the SMS yet; it asks for server time, and onServerTimeSuccess
            // continues the chain.
            getPresenter().fetchServerTime();
        }
    }

    private void requestBind(String phone, String psw, String code, String deviceId, String imageCode, String imageKey) {
        // The image captcha key from imageCodeKey is passed alongside the typed image code so the
        // two can be matched.
        getPresenter().login(phone, psw, code, deviceId, imageCode, imageKey);
    }

    @Override
    public void onCodeError(ApiError error) {
        ToastUtil.show(this, error.message);
        // SMS code request errors are shown under the phone field.
        mTvPhoneError.setText(error.message);
    }

    @Override
    public void onUserInfoSuccess(TicUserInfoEntity entity) {
        // Last step of the bind chain: the user info is cached before LoginSuccessMessage is
        // posted, so subscribers can read it from CacheStore.
        CacheStore.getInstance().saveUserInfo(entity);
        EventBus.getDefault().post(new LoginSuccessMessage());
    }

    @Override
    public void onTicketError(ApiError error) {
        ToastUtil.show(this, error.message);
        // Ticket errors are shown under the password field.
        mTvPswError.setText(error.message);
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // Caches the login result and stores its phone under "phone_num", posts a fresh
        // AppNetworkConfig event, and only then requests user info, so that request follows the
        // updated login state.
        CacheStore.getInstance().saveLoginInfo(bean);
        PrefsHelper.getInstance().put("phone_num", bean.getData().getPhone());
        EventPoster.post(new AppNetworkConfig(App.application));
        getPresenter().fetchTicUserInfo();
    }

    @Override
    public void onLoginError(ApiError error) {
        // An empty message shows nothing, but the code check below still runs.
        if (!TextUtils.isEmpty(error.message)) {
            ToastUtil.show(this, error.message);
            mTvPswError.setText(error.message);
        }
        // For this code, a logged-in state is reset (flag, cache, network config, MainInfoMessage
        // 1019) only when ContextHolder reports logged in; the login screens and this activity are
        // finished in either case.
        if (error.code == 100100) {
            if (ContextHolder.isLogin()) {
                ContextHolder.setLogin(false);
                CacheStore.getInstance().clear();
                EventPoster.post(new AppNetworkConfig((App.application)));
                EventBus.getDefault().post((new MainInfoMessage(1019)));
            }
            ActivityStackManager.getInstance().finishActivity(LoginActivity.class);
            ActivityStackManager.getInstance().finishActivity(AccountLoginActivity.class);
            finish();
        }

    }

    @Override
    public void onImageCodeError(ApiError error) {
        // Falls back to the default picture when the captcha request itself fails.
        mIvImageCode.setImageResource(R.drawable.ic_default_picture);
    }

    @Override
    public void onImageCodeSuccess(ImageCodeBean bean) {
        // The key is stored before the image loads, so it is kept even if the image fails to load.
        imageCodeKey = bean.getKey();
        Glide.with(this).load(bean.getImage()).into(new CustomViewTarget<ImageView, Drawable>(mIvImageCode) {

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // nothing to release
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // An animated captcha is set to loop Integer.MAX_VALUE times and started after
                // being attached; the null checks guard against the bound view being gone when the
                // load finishes.
                if (resource instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    gifDrawable.setLoopCount(Integer.MAX_VALUE);
                    if(mIvImageCode!=null){
                        mIvImageCode.setImageDrawable(resource);
                    }
                    gifDrawable.start();
                } else {
                    if(mIvImageCode!=null){
                        mIvImageCode.setImageDrawable(resource);
                    }
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed image load shows the same default picture as a failed captcha request.
                if(mIvImageCode!=null){
                    mIvImageCode.setImageResource(R.drawable.ic_default_picture);
                }
            }
        });
    }

    @Override
    public void onServerTimeSuccess(ServerTimeBean bean) {
        // The phone is read again here, when the server time arrives, and sent with that time and
        // its Md5Util signature; a success leads to onSmsCodeSent.
        getPresenter().sendSmsCode(mEtPhone.getPhoneCode().trim(), bean.getCurrentTime(), Md5Util.md5Sign(bean.getCurrentTime()));

    }

    @Override
    public void onRegisterError(ApiError error) {
        // Register errors are shown under the phone field, like SMS code errors.
        ToastUtil.show(this, error.message);
        mTvPhoneError.setText(error.message);
    }

}
