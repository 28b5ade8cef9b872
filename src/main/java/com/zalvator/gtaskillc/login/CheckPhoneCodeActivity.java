/*
 * Checks a phone number by SMS code. initListener reads the number from the "phone_num" extra, and
 * initView builds the screen and at once asks for a code. requestSmsCode gets the server time from
 * the presenter, onServerTimeSuccess sends the SMS with that time and its MD5 signature, and
 * onSmsCodeSent starts a 60-second countdown and shows the masked number. Confirming a
 * six-character code calls verifyCaptcha, and onSmsCodeChecked finishes and posts
 * LoginSuccessMessage. Leaving by back key or title arrow clears cached login data when a logout
 * is pending.
 */
package com.zalvator.gtaskillc.login;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.baselibrary.view.TitleBar;
import com.zalvator.gtaskillc.App;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.api.AppNetworkConfig;
import com.zalvator.gtaskillc.bean.LoginSuccessMessage;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.login.contract.ServerTimeView;
import com.zalvator.gtaskillc.login.presenter.SmsPresenter;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.util.Md5Util;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.gtaskillc.widget.CountDownButtonTimer;
import com.zalvator.network.error.ApiError;
import com.zalvator.network.event.EventPoster;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 验证码界面
 */
public class CheckPhoneCodeActivity extends BaseMvpActivity<SmsPresenter> implements ServerTimeView {
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.iv_code_clear)
    ImageView mIvCodeClear;
    @BindView(R.id.tv_code_error)
    TextView mTvCodeError;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.divider_code)
    View mDividerCode;

    /**
     * 60000 ms total with 1000 ms ticks on mBtnGetCode; started only once the server confirms the
     * SMS was sent.
     */
    private CountDownButtonTimer countDownTimer;
    /**
     * Stays null without the extra and is used unchanged for sending, verifying and masking.
     */
    private String phoneNumber;


    /**
     * 验证验证码
     *
     * @param phone 手机号
     * @param code 验证码
     */
    private void verifyCode(String phone, String code) {
        getPresenter().verifyCaptcha(phone, code);
    }

    /**
     * Clears old errors, then checks the code. An invalid code shows the error text and focuses
     * the input; a valid one goes to verification together with phoneNumber.
     */
    private void submitCode() {
        mEtCode.setError(null);
        mTvCodeError.setText("");

        final String code = mEtCode.getText().toString().trim();
        boolean cancel = false;
        View focusView = null;


        // The value is trimmed, so " 123456 " passes as six characters.
        if (!isCodeValid()) {
            mTvCodeError.setText("请输入正确的验证码");
            focusView = mEtCode;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            verifyCode(phoneNumber, code);
        }
    }

    /**
     * Runs on every text and focus change. It enables confirm only for a valid code, and shows the
     * clear icon only while the field has text and focus; each view is null-checked before use.
     */
    private void updateButtonState() {
        if (mEtCode == null) {
            return;
        }

        // 确认按钮状态
        if (isCodeValid()) {
            if (mTvConfirm != null) {
                mTvConfirm.setEnabled(true);
            }
        } else {
            if (mTvConfirm != null) {
                mTvConfirm.setEnabled(false);
            }

        }

        // 清除输入框按钮
        if (TextUtils.isEmpty(mEtCode.getText()) || !mEtCode.hasFocus()) {
            if (mIvCodeClear != null) {
                mIvCodeClear.setVisibility(View.GONE);
            }
        } else {
            if (mIvCodeClear != null) {
                mIvCodeClear.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 发送短信验证码
     */
    private void requestSmsCode() {
        // 1. 重置输入框内容
        mTvCodeError.setText("");
        mTvNotice.setText("");

        // INVISIBLE rather than GONE keeps the notice's space, so the layout does not shift when
        // onSmsCodeSent shows it again.
        mTvNotice.setVisibility(View.INVISIBLE);

        // 2. 获取当前服务器时间
        getPresenter().getServerTime();
    }

    /**
     * True only when the field exists, is non-empty, and its trimmed text has exactly six
     * characters; digits are not checked, so "12345" fails but "abcdef" passes.
     */
    private boolean isCodeValid() {
        return !(mEtCode == null || TextUtils.isEmpty(mEtCode.getText()) || mEtCode.getText().toString().trim().length() != 6);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_code;
    }

    @Override
    protected void initView() {
        super.initView();

        // 标题设置
        TitleBar.Builder builder = new TitleBar.Builder(this);
        builder.setBackgroundColor(Color.WHITE);
        builder.setLeftIcon(R.drawable.icon_back_black);
        builder.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a pending logout, the flag is reset, cached data cleared, the network
                // config and MainInfoMessage(1017) posted, and only then the screen closes;
                // otherwise it just closes.
                if (ContextHolder.isPendingLogout()) {
                    ContextHolder.setPendingLogout(false);
                    CacheStore.getInstance().clear();
                    EventPoster.post(new AppNetworkConfig(App.application));
                    EventBus.getDefault().post(new MainInfoMessage(1017));
                }
                finish();

            }
        });
        builder.setLeftIconPadding(UiUtils.dpToPx(12.0F));
        builder.create();

        // 设置状态栏
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.title_bar))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();

        // 验证码倒计时按钮
        countDownTimer = new CountDownButtonTimer(this, 60000L, 1000L, mBtnGetCode);

        // 验证码输入框监听器
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 每次改变内容时，重置错误提示
                if (null != mTvCodeError && !TextUtils.isEmpty(mTvCodeError.getText())) {
                    mTvCodeError.setText("");
                }

                // Both onTextChanged and afterTextChanged refresh the buttons, so their state
                // follows each edit.
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });

        // The divider is highlighted while the input has focus; the refresh hides the clear icon
        // once focus leaves.
        mEtCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mDividerCode != null) {
                    mDividerCode.setSelected(hasFocus);
                }
                updateButtonState();
            }
        });

        // The first code is requested when the screen is built, with no button tap.
        requestSmsCode();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // 获取手机号
        if (getIntent().hasExtra("phone_num")) {

            phoneNumber = getIntent().getStringExtra("phone_num");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same pending-logout cleanup as the title arrow before closing, and
        // the event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            if (ContextHolder.isPendingLogout()) {
                ContextHolder.setPendingLogout(false);
                CacheStore.getInstance().clear();
                EventPoster.post(new AppNetworkConfig(App.application));
                EventBus.getDefault().post(new MainInfoMessage(1017));
            }
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected SmsPresenter createPresenter() {
        return new SmsPresenter();
    }

    @OnClick({R.id.btn_get_code, R.id.iv_code_clear, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                requestSmsCode();
                break;
            case R.id.iv_code_clear:
                if (mEtCode != null) {
                    mEtCode.setText("");
                }
                break;
            case R.id.tv_confirm:
                submitCode();
                break;
            default:
                break;
        }
    }

    /**
     * Signs the server's current time with Md5Util and sends both with the phone number, so the
     * request uses server time, not device time.
     */
    @Override
    public void onServerTimeSuccess(ServerTimeBean serverTime) {
        // 有了服务器时间后，发送短信验证码
        getPresenter().sendSmsCode(phoneNumber, serverTime.getCurrentTime(), Md5Util.md5Sign(serverTime.getCurrentTime()));

    }

    /**
     * Like onServerTimeError and onCodeError, it shows the message both as a toast and under the
     * input.
     */
    @Override
    public void onCheckError(ApiError error) {
        ToastUtil.show(CheckPhoneCodeActivity.this, error.message);
        mTvCodeError.setText(error.message);
    }

    @Override
    public void onServerTimeError(ApiError error) {
        ToastUtil.show(CheckPhoneCodeActivity.this, error.message);
        mTvCodeError.setText(error.message);

    }

    /**
     * The timer is null-checked because it exists only after initView. The notice fills the
     * sms_code_notice format with the number masked by UiUtils.maskPhone.
     */
    @Override
    public void onSmsCodeSent() {
        // 控制倒计时
        if (null != countDownTimer) {
            countDownTimer.start();
        }

        // 验证码提示
        mTvNotice.setText(String.format(getResources().getString(R.string.sms_code_notice), UiUtils.maskPhone( phoneNumber)));
        mTvNotice.setVisibility(View.VISIBLE);

    }

    /**
     * finish is called first, but the post below still runs within this same call.
     */
    @Override
    public void onSmsCodeChecked() {
        // 验证码正确，关闭界面
        finish();

        // 分发登录成功通知
        EventBus.getDefault().post(new LoginSuccessMessage());

    }

    @Override
    public void onCodeError(ApiError error) {
        ToastUtil.show(CheckPhoneCodeActivity.this, error.message);
        mTvCodeError.setText(error.message);
    }
}
