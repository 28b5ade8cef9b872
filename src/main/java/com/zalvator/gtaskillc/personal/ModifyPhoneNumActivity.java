package com.zalvator.gtaskillc.personal;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.ModifyInfoMessage;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.personal.contract.SecurityView;
import com.zalvator.gtaskillc.personal.presenter.AccountPresenter;
import com.zalvator.gtaskillc.util.Md5Util;
import com.zalvator.gtaskillc.widget.CountDownButtonTimer;
import com.zalvator.network.error.ApiError;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改手机号页面，由个人信息页打开（extra "phone_num" 为当前手机号）。取验证码时先取服务器时间签名，
 * 绑定成功后缓存新号码并发出 ModifyInfoMessage(1013)。
 */
public class ModifyPhoneNumActivity extends BaseMvpActivity<AccountPresenter> implements SecurityView {
    private EditText mEtNewPhone;
    private EditText mEtSecurityCode;
    private Button mBtnGetCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone_num;
    }

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        TextView current = findViewById(R.id.tv_current_phone);
        current.setText(getIntent().getStringExtra("phone_num"));
        mEtNewPhone = findViewById(R.id.et_new_phone);
        mEtSecurityCode = findViewById(R.id.et_security_code);
        mBtnGetCode = findViewById(R.id.btn_security_code_get);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mBtnGetCode.setOnClickListener(v -> getPresenter().requestServerTime());
        findViewById(R.id.tv_commit).setOnClickListener(v -> getPresenter().verifyAccount(
                mEtNewPhone.getText().toString().trim(), mEtSecurityCode.getText().toString().trim()));
    }

    @Override
    public void onServerTime(ServerTimeBean serverTime) {
        getPresenter().submitAccountChange(mEtNewPhone.getText().toString().trim(),
                serverTime.getCurrentTime(), Md5Util.md5Sign(serverTime.getCurrentTime()));
    }

    @Override
    public void showSecurityInfo() {
        ToastUtil.show(this, "验证码已发送");
        new CountDownButtonTimer(this, 60000L, 1000L, mBtnGetCode).start();
    }

    @Override
    public void onCodeSent(String phone) {
        ToastUtil.show(this, "修改成功!");
        CacheStore.getInstance().put("phone_num", phone);
        EventBus.getDefault().post(new ModifyInfoMessage(1013));
        finish();
    }

    @Override
    public void onVerifyFailure(ApiError e) {
        ToastUtil.show(this, e.message);
    }

    @Override
    public void onFailure(ApiError error) {
        ToastUtil.show(this, error.message);
    }

    @Override
    public void onVerifyError(ApiError error) {
        ToastUtil.show(this, error.message);
    }
}
