/*
 * Lets the user change the account password by entering the old password, a new one and a
 * confirmation, each in a masked field. initView installs input filters, text watchers and focus
 * listeners. Each of these funnels into refreshButtonStates, which keeps the submit control and
 * the per-field icons in step with the current text and focus. A tap on the submit control runs
 * initPresenter, which validates locally and only then asks the PasswordPresenter to change the
 * password. The ImageCodeView callbacks handle the reply: refreshImageCode closes this screen and
 * LoginActivity after a success toast, while onImageCodeError shows the failure.
 */
package com.zalvator.gtaskillc.login;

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

import com.zalvator.baselibrary.view.ToolbarShadow;
import com.zalvator.baselibrary.util.ActivityStackManager;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.login.contract.ImageCodeView;
import com.zalvator.gtaskillc.login.presenter.PasswordPresenter;
import com.zalvator.gtaskillc.util.CharUtils;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.gtaskillc.widget.HidePasswordTransformation;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;

public class EditPasswordActivity extends BaseMvpActivity<PasswordPresenter> implements ImageCodeView {


    @BindView(R.id.et_old_psw)
    EditText mEtOldPsw;
    @BindView(R.id.et_new_psw)
    EditText mEtNewPsw;
    @BindView(R.id.et_confirm_psw)
    EditText mEtConfirmPsw;
    @BindView(R.id.divider_old_psw)
    View mDividerOldPsw;
    @BindView(R.id.divider_new_psw)
    View mDividerNewPsw;
    @BindView(R.id.divider_confirm_psw)
    View mDividerConfirmPsw;
    @BindView(R.id.tv_old_psw_error)
    TextView mTvOldPswError;
    @BindView(R.id.tv_new_psw_error)
    TextView mTvNewPswError;
    @BindView(R.id.tv_confirm_psw_error)
    TextView mTvConfirmPswError;
    /**
     * The submit control; refreshButtonStates enables it only while all three trimmed fields meet
     * the length rule.
     */
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    /**
     * The selected state of each visibility icon records whether its field currently shows plain
     * text; initView starts all three unselected.
     */
    @BindView(R.id.iv_old_psw_visibility)
    ImageView mIvOldPswVisibility;
    @BindView(R.id.iv_old_psw_clear)
    ImageView mIvOldPswClear;
    @BindView(R.id.iv_new_psw_visibility)
    ImageView mIvNewPswVisibility;
    @BindView(R.id.iv_new_psw_clear)
    ImageView mIvNewPswClear;
    @BindView(R.id.iv_confirm_psw_visibility)
    ImageView mIvConfirmPswVisibility;
    @BindView(R.id.iv_confirm_psw_clear)
    ImageView mIvConfirmPswClear;

    /**
     * 校验输入，通过后提交修改
     */
    private void initPresenter() {
        // tmpView ends as the last field that failed a check, because each later failure
        // overwrites it. For example, old "abc" with new "abcdef" and confirm "abcdeg" flags the
        // old field, then the confirm mismatch, and focus goes to the confirm field.
        View tmpView = null;
        // All earlier messages are cleared first, so only errors from this run stay visible.
        mEtOldPsw.setError(null);
        mEtNewPsw.setError(null);
        mEtConfirmPsw.setError(null);
        mTvOldPswError.setText("");
        mTvNewPswError.setText("");
        mTvConfirmPswError.setText("");
        // Trimmed values are what get validated and sent, so surrounding whitespace never reaches
        // the presenter.
        String oldPsw = mEtOldPsw.getText().toString().trim();
        String newPsw = mEtNewPsw.getText().toString().trim();
        String confirmPsw = mEtConfirmPsw.getText().toString().trim();
        boolean cancel = false;
        if (!isValidPassword(oldPsw)) {
            mTvOldPswError.setText("原密码格式错误");
            tmpView = mEtOldPsw;
            cancel = true;
        }
        if (!isValidPassword(newPsw)) {
            mTvNewPswError.setText("新密码格式错误");
            tmpView = mEtNewPsw;
            cancel = true;
        }
        if (!isValidPassword(confirmPsw)) {
            mTvConfirmPswError.setText("确认密码格式错误");
            tmpView = mEtConfirmPsw;
            cancel = true;
        }
        // This runs after the format checks, so its message replaces any format error already
        // shown under the new field.
        if (newPsw.equals(oldPsw)) {
            mTvNewPswError.setText("新密码和旧密码一样，请重新输入");
            tmpView = mEtNewPsw;
            cancel = true;
        }
        // This likewise replaces the confirm field's format message whenever the confirmation
        // differs from the new password.
        if (!confirmPsw.equals(newPsw)) {
            mTvConfirmPswError.setText("两次输入的新密码不一致，请重新输入");
            tmpView = mEtConfirmPsw;
            cancel = true;
        }
        // tmpView is non-null whenever cancel is true, because every branch that sets cancel also
        // sets tmpView.
        if (cancel) {
            tmpView.requestFocus();
        } else {
            submitReset(oldPsw, newPsw, confirmPsw);
        }
    }

    private void submitReset(String oldPsw, String newPsw, String confirmPsw) {
        // All three trimmed values are passed on, including the confirmation, which by now equals
        // the new password.
        getPresenter().changePassword(oldPsw, newPsw, confirmPsw);
    }


    /**
     * 判断密码格式，不为空且至少6位
     */
    private boolean isValidPassword(String psw) {
        // The length is that of the trimmed text: "12345" fails and "123456" passes, while the
        // 20-character LengthFilter caps what can be typed.
        return !TextUtils.isEmpty(psw) && psw.length() >= 6;
    }

    /**
     * Recomputes the submit enablement and all six icon visibilities from the current text and
     * focus. It is called on every text and focus change, so each call sets every state outright
     * instead of toggling it.
     */
    private void refreshButtonStates() {
        // Returns early, changing nothing, while any of the three edit fields is null.
        if (mEtOldPsw == null || mEtNewPsw == null || mEtConfirmPsw == null) {
            return;
        }
        // Enablement uses only the length rule, not the equality checks. So the control can be
        // enabled and still be rejected in initPresenter, for example when the new password equals
        // the old one.
        if (isValidPassword(mEtOldPsw.getText().toString().trim()) && isValidPassword(mEtNewPsw.getText().toString().trim()) && isValidPassword(mEtConfirmPsw.getText().toString().trim())) {
            if (mTvReset != null) {
                mTvReset.setEnabled(true);
            }
        } else {
            if (mTvReset != null) {
                mTvReset.setEnabled(false);
            }
        }
        // The visibility toggle is shown whenever the field holds any text, whether or not it has
        // focus.
        if (TextUtils.isEmpty(mEtOldPsw.getText())) {
            if (mIvOldPswVisibility != null) {
                mIvOldPswVisibility.setVisibility(View.GONE);
            }
        } else {
            if (mIvOldPswVisibility != null) {
                mIvOldPswVisibility.setVisibility(View.VISIBLE);
            }
        }
        // The clear icon also needs focus, so it hides when the field loses focus; the focus
        // listeners call this method for that reason.
        if (!TextUtils.isEmpty(mEtOldPsw.getText()) && mEtOldPsw.hasFocus()) {
            if (mIvOldPswClear != null) {
                mIvOldPswClear.setVisibility(View.VISIBLE);
            }
        } else {
            if (mIvOldPswClear != null) {
                mIvOldPswClear.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(mEtNewPsw.getText())) {
            if (mIvNewPswVisibility != null) {
                mIvNewPswVisibility.setVisibility(View.GONE);
            }
        } else {
            if (mIvNewPswVisibility != null) {
                mIvNewPswVisibility.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(mEtNewPsw.getText()) && mEtNewPsw.hasFocus()) {
            if (mIvNewPswClear != null) {
                mIvNewPswClear.setVisibility(View.VISIBLE);
            }
        } else {
            if (mIvNewPswClear != null) {
                mIvNewPswClear.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(mEtConfirmPsw.getText())) {
            if (mIvConfirmPswVisibility != null) {
                mIvConfirmPswVisibility.setVisibility(View.GONE);
            }
        } else {
            if (mIvConfirmPswVisibility != null) {
                mIvConfirmPswVisibility.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(mEtConfirmPsw.getText()) && mEtConfirmPsw.hasFocus()) {
            if (mIvConfirmPswClear != null) {
                mIvConfirmPswClear.setVisibility(View.VISIBLE);
            }
        } else {
            if (mIvConfirmPswClear != null) {
                mIvConfirmPswClear.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshImageCode() {
        // Shows the success toast, then finishes LoginActivity through the stack manager, then
        // finishes this activity.
        ToastUtil.show(this, "修改成功");
        ActivityStackManager.getInstance().finishActivity(LoginActivity.class);
        finish();
    }

    @Override
    protected PasswordPresenter createPresenter() {
        return new PasswordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_password;
    }

    @Override
    public void onImageCodeError(ApiError mApiError) {
        String message;
        // Falls back to the generic failure text when the error or its message is null or empty.
        // The chosen text goes both under the confirm field and into a toast.
        if (mApiError != null && !TextUtils.isEmpty(mApiError.message)) {
            message = mApiError.message;
        } else {
            message = "修改失败";
        }
        mTvConfirmPswError.setText(message);
        ToastUtil.show(this, message);
    }

    @Override
    protected void initView() {
        super.initView();
        // -1 is opaque white as an ARGB int, and the 12 dp shadow height is converted to pixels
        // before building.
        ToolbarShadow.Builder aVar = new ToolbarShadow.Builder(this);
        aVar.setBackgroundColor(-1);
        aVar.setShadowDrawable(R.drawable.shadow_h_toolbar);
        aVar.setShadowHeight(UiUtils.dpToPx(12.0F));
        aVar.build();
        //修改状态栏
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.root_view))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Rejects the whole inserted chunk if any character is blocked or is a space: returning ""
        // drops the chunk and null keeps it unchanged. Pasting "ab cd" inserts nothing, while
        // typing "abcd" key by key is accepted.
        final InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            // 过滤不允许的字符和空格
            for (int i = start; i < end; i++) {
                if (CharUtils.isBlockedChar(source.charAt(i)) || source.charAt(i) == ' ') {
                    return "";
                }
            }
            return null;
        };
        // All three fields start masked, matching the unselected visibility icons set just below.
        mEtOldPsw.setTransformationMethod(HidePasswordTransformation.getInstance());
        mEtNewPsw.setTransformationMethod(HidePasswordTransformation.getInstance());
        mEtConfirmPsw.setTransformationMethod(HidePasswordTransformation.getInstance());
        mIvOldPswVisibility.setSelected(false);
        mIvNewPswVisibility.setSelected(false);
        mIvConfirmPswVisibility.setSelected(false);
        // Filters run in array order, so rejected characters are dropped before the 20-character
        // cap is applied.
        mEtOldPsw.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
        mEtNewPsw.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
        mEtConfirmPsw.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
        mEtOldPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in a field clears only that field's own error label, left over from the
                // last submit or server error.
                if (mTvOldPswError != null && !TextUtils.isEmpty(mTvOldPswError.getText())) {
                    mTvOldPswError.setText("");
                }
                refreshButtonStates();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshing again after the edit completes keeps the states correct against the
                // final text.
                refreshButtonStates();
            }
        });
        mEtNewPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mTvNewPswError != null && !TextUtils.isEmpty(mTvNewPswError.getText())) {
                    mTvNewPswError.setText("");
                }
                refreshButtonStates();
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtonStates();
            }
        });
        mEtConfirmPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mTvConfirmPswError != null && !TextUtils.isEmpty(mTvConfirmPswError.getText())) {
                    mTvConfirmPswError.setText("");
                }
                refreshButtonStates();
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtonStates();

            }
        });
        mEtOldPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The divider's selected state mirrors the field's focus.
                if (mDividerOldPsw != null) {
                    mDividerOldPsw.setSelected(hasFocus);
                }
                // Refreshing here makes the clear icon appear or hide as focus moves.
                refreshButtonStates();
            }
        });
        mEtNewPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mDividerNewPsw != null) {
                    mDividerNewPsw.setSelected(hasFocus);
                }
                refreshButtonStates();
            }
        });

        mEtConfirmPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mDividerConfirmPsw != null) {
                    mDividerConfirmPsw.setSelected(hasFocus);
                }
                refreshButtonStates();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this activity from the stack manager's tracking once it is destroyed.
        ActivityStackManager.getInstance().removeActivity(EditPasswordActivity.class);
    }

    @OnClick({R.id.iv_old_psw_visibility, R.id.iv_new_psw_visibility, R.id.iv_confirm_psw_visibility,
            R.id.tv_reset, R.id.iv_old_psw_clear, R.id.iv_new_psw_clear, R.id.iv_confirm_psw_clear})
    public void onViewClicked(View view) {
        // One handler serves all seven bound views and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_new_psw_visibility:
                // An unselected icon means the text is masked. The click switches to
                // HideReturnsTransformationMethod, which shows the characters, and a second click
                // masks them again.
                boolean isSelect = mIvNewPswVisibility.isSelected();
                if (!isSelect) {
                    mEtNewPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the text after the transformation method
                    // changes.
                    mEtNewPsw.setSelection(mEtNewPsw.getText().toString().length());
                } else {
                    mEtNewPsw.setTransformationMethod(HidePasswordTransformation.getInstance());
                    mEtNewPsw.setSelection(mEtNewPsw.getText().toString().length());
                }
                mIvNewPswVisibility.setSelected(!isSelect);
                break;
            case R.id.iv_old_psw_visibility:
                isSelect = mIvOldPswVisibility.isSelected();
                if (!isSelect) {
                    mEtOldPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtOldPsw.setSelection(mEtOldPsw.getText().toString().length());
                } else {
                    mEtOldPsw.setTransformationMethod(HidePasswordTransformation.getInstance());
                    mEtOldPsw.setSelection(mEtOldPsw.getText().toString().length());
                }
                mIvOldPswVisibility.setSelected(!isSelect);
                break;
            case R.id.iv_confirm_psw_visibility:
                isSelect = mIvConfirmPswVisibility.isSelected();
                if (!isSelect) {
                    mEtConfirmPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtConfirmPsw.setSelection(mEtConfirmPsw.getText().toString().length());
                } else {
                    mEtConfirmPsw.setTransformationMethod(HidePasswordTransformation.getInstance());
                    mEtConfirmPsw.setSelection(mEtConfirmPsw.getText().toString().length());
                }
                mIvConfirmPswVisibility.setSelected(!isSelect);
                break;
            case R.id.tv_reset:
                // The submit control always goes through validation before any presenter call.
                initPresenter();
                break;
            case R.id.iv_old_psw_clear:
                if (mEtOldPsw != null) {
                    // Emptying the field fires its watcher, which clears its error label, hides
                    // both of its icons and disables submit.
                    mEtOldPsw.setText("");
                }
                break;
            case R.id.iv_new_psw_clear:
                if (mEtNewPsw != null) {
                    mEtNewPsw.setText("");
                }
                break;
            case R.id.iv_confirm_psw_clear:
                if (mEtConfirmPsw != null) {
                    mEtConfirmPsw.setText("");
                }
                break;
        }
    }
}
