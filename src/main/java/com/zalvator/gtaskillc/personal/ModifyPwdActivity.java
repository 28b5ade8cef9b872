package com.zalvator.gtaskillc.personal;

import android.widget.EditText;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.personal.contract.ChangePasswordView;
import com.zalvator.gtaskillc.personal.presenter.PasswordPresenter;
import com.zalvator.network.error.ApiError;

/**
 * 修改密码页面，由个人信息页打开。新密码须6-20位，旧密码、新密码和确认密码原样提交，由服务器校验。
 */
public class ModifyPwdActivity extends BaseMvpActivity<PasswordPresenter> implements ChangePasswordView {
    private EditText mEtOldPwd;
    private EditText mEtNewPwd;
    private EditText mEtConfirmPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected PasswordPresenter createPresenter() {
        return new PasswordPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        mEtOldPwd = findViewById(R.id.et_old_pwd);
        mEtNewPwd = findViewById(R.id.et_new_pwd);
        mEtConfirmPwd = findViewById(R.id.et_confirm_pwd);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_edit_pwd_do).setOnClickListener(v -> {
            // the new password follows the login's rule (6 to 20 characters; the field takes 20)
            if (mEtNewPwd.getText().length() < 6) {
                ToastUtil.show(this, "新密码格式错误");
                return;
            }
            getPresenter().changePassword(
                    mEtOldPwd.getText().toString(), mEtNewPwd.getText().toString(), mEtConfirmPwd.getText().toString());
        });
    }

    @Override
    public void onPasswordChanged() {
        ToastUtil.show(this, "修改成功!");
        finish();
    }

    @Override
    public void onChangeError(ApiError e) {
        ToastUtil.show(this, e.message);
    }
}
