/*
 * Shows a form where the user enters a name and an organization, checks that both are non-empty,
 * and hands them to OrgPresenter for verification. Text and focus listeners set up in initView
 * keep the commit button enabled only while both fields have text. They also show each clear icon
 * only for a field that is both focused and non-empty. The presenter answers through the
 * OrgInfoView callbacks. onOrgInfoSuccess stores the organization data, showMessage writes into
 * the cached user entity and closes the screen, and onOrgInfoError shows the error under the
 * organization field. Destroying the activity always posts a LoginSuccessMessage on the default
 * EventBus.
 */
package com.zalvator.gtaskillc.login;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvator.baselibrary.ui.WindowStyle;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.baselibrary.dialog.ADialogs;
import com.zalvator.baselibrary.dialog.ADialogsConvertListener;
import com.zalvator.baselibrary.dialog.Dialogs;
import com.zalvator.baselibrary.dialog.DialogHolder;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.LoginSuccessMessage;
import com.zalvator.gtaskillc.bean.OrgInfoBean;
import com.zalvator.gtaskillc.login.contract.OrgInfoView;
import com.zalvator.gtaskillc.login.presenter.OrgPresenter;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class InfoCompleteActivity extends BaseMvpActivity<OrgPresenter> implements OrgInfoView {

    /**
     * These fields are filled by InfoCompleteActivity_ViewBinding and set back to null by its
     * unbind, which is why most methods below null-check them before use.
     */
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.iv_name_clear)
    ImageView mIvNameClear;
    @BindView(R.id.divider_name)
    View mDividerName;
    @BindView(R.id.tv_name_error)
    TextView mTvNameError;
    @BindView(R.id.et_org)
    EditText mEtOrg;
    @BindView(R.id.iv_org_clear)
    ImageView mIvOrgClear;
    @BindView(R.id.divider_org)
    View mDividerOrg;
    @BindView(R.id.tv_org_error)
    TextView mTvOrgError;
    @BindView(R.id.iv_notice)
    ImageView mIvNotice;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * Organization data from the latest onOrgInfoSuccess. It stays null until then, and while it
     * is null showMessage skips copying the tenant and site fields.
     */
    private OrgInfoBean orgInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_complete;
    }

    /**
     * Only reached from initPresenter, after both fields have passed the emptiness checks; it
     * receives the trimmed text.
     */
    private void submitInfo(String name, String organization) {
        getPresenter().verifyOrg(name, organization);
    }

    /**
     * Runs on commit. It first clears any earlier error texts, then marks each empty field with an
     * error message. It submits the trimmed name and organization only when neither field is
     * empty.
     */
    private void initPresenter() {
        mEtName.setError(null);
        mEtOrg.setError(null);
        mTvNameError.setText("");
        mTvOrgError.setText("");
        boolean cancel = false;
        View focusView = null;
        String name = mEtName.getText().toString().trim();
        String org = mEtOrg.getText().toString().trim();
        //校验姓名
        if (!isNameFilled()) {
            mTvNameError.setText("请输入姓名");
            focusView = mEtName;
            cancel = true;
        }
        //校验组织
        if (!isOrgFilled()) {
            mTvOrgError.setText(getResources().getString(R.string.login_activity_bindthree_verifyerror));
            focusView = mEtOrg;
            cancel = true;
        }
        // If both fields are empty, both errors show, but focus lands on the organization field
        // because its check runs second and overwrites focusView. focusView is always non-null
        // whenever cancel is true.
        if (cancel) {
            focusView.requestFocus();
        } else {
            submitInfo(name, org);
        }
    }

    /**
     * Handles all four bound clicks by view id. Clearing a field fires its text watcher. That runs
     * updateCommitState, which hides the now-empty field's clear icon and disables commit.
     */
    @OnClick({R.id.iv_org_clear, R.id.iv_name_clear, R.id.iv_notice, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_org_clear:
                if (mEtOrg != null) {
                    mEtOrg.setText("");
                }
                break;
            case R.id.iv_name_clear:
                if (mEtName != null) {
                    mEtName.setText("");
                }
                break;
            case R.id.iv_notice:
                showNoticeDialog();
                break;
            case R.id.tv_commit:
                initPresenter();
                break;

        }
    }

    /**
     * A field counts as filled when its raw, untrimmed text has at least one character. An unbound
     * view counts as empty.
     */
    private boolean isNameFilled() {
        return !(mEtName == null || TextUtils.isEmpty(mEtName.getText()));
    }

    private boolean isOrgFilled() {
        return !(mEtOrg == null || TextUtils.isEmpty(mEtOrg.getText()));
    }

    /**
     * 更新提交状态，输入内容是否填完整，提交按钮是否可用
     */
    private void updateCommitState() {
        // Does nothing if either edit text is unbound, for example after unbind has run.
        if (mEtName != null && mEtOrg != null) {
            if (isNameFilled() && isOrgFilled()) {
                if (mTvCommit != null) {
                    mTvCommit.setEnabled(true);
                }
            } else {
                if (mTvCommit != null) {
                    mTvCommit.setEnabled(false);
                }
            }
            // A clear icon shows only for a field that has both focus and text. For example,
            // typing into the name field while the organization field is filled shows the name
            // icon and hides the organization icon.
            if (!TextUtils.isEmpty(mEtName.getText()) && mEtName.hasFocus()) {
                if (mIvNameClear != null) {
                    mIvNameClear.setVisibility(View.VISIBLE);
                }
            } else {
                if (mIvNameClear != null) {
                    mIvNameClear.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(mEtOrg.getText()) && mEtOrg.hasFocus()) {
                if (mIvOrgClear != null) {
                    mIvOrgClear.setVisibility(View.VISIBLE);
                }
            } else {
                if (mIvOrgClear != null) {
                    mIvOrgClear.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Gives the window a white style and a white status bar with dark icons. ImmersionBar
        // adjusts the title_bar view to sit below the status bar.
        WindowStyle.Builder h = new WindowStyle.Builder(this);
        h.setColor(Color.WHITE);
        h.apply();
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.title_bar))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Editing a field clears that field's error text, so an error shown after a failed commit
        // disappears as soon as the user types. The commit state is then recomputed.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mTvNameError != null && !TextUtils.isEmpty(mTvNameError.getText())) {
                    mTvNameError.setText("");
                }
                updateCommitState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitState();
            }
        });
        mEtOrg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mTvOrgError != null && !TextUtils.isEmpty(mTvOrgError.getText())) {
                    mTvOrgError.setText("");
                }
                updateCommitState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitState();
            }
        });
        // Focus changes toggle the divider's selected state and re-run updateCommitState, because
        // the clear icons depend on focus as well as on text.
        mEtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mDividerName != null) {
                    mDividerName.setSelected(hasFocus);
                }
                updateCommitState();
            }
        });
        mEtOrg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mDividerOrg != null) {
                    mDividerOrg.setSelected(hasFocus);
                }
                updateCommitState();
            }
        });
    }

    /**
     * 温馨提示
     */
    private void showNoticeDialog() {
        // Builds a dialog from dg_order_notice. Its close icon both dismisses the dialog and calls
        // the dialog's onDestroy.
        Dialogs.newInstance()
                .setLayoutRes(R.layout.dg_order_notice)
                .setConvertListener(new ADialogsConvertListener() {
                    @Override
                    protected void convert(DialogHolder holder, final ADialogs dialog) {
                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                dialog.onDestroy();
                            }
                        });
                    }
                })
                .setWidth(270)
                .show(getSupportFragmentManager());
    }

    /**
     * Treats the message as the verified name. The message becomes the real name on the cached
     * TicUserInfoEntity. If orgInfo has arrived, the organization id and site fields are copied as
     * well. If no entity is cached, nothing is saved, but the screen still finishes.
     */
    @Override
    public void showMessage(String message) {
        TicUserInfoEntity ticUserInfoEntity = CacheStore.getInstance().get(TicUserInfoEntity.class);
        if (ticUserInfoEntity != null) {
            ticUserInfoEntity.setRealName(message);
            if (orgInfo != null) {
                ticUserInfoEntity.setTenantId(orgInfo.getOrganizationId());
                ticUserInfoEntity.setSiteId(orgInfo.getSiteId());
                ticUserInfoEntity.setSiteName(orgInfo.getSiteName());
            }
            CacheStore.getInstance().save(ticUserInfoEntity);
        }
        finish();
    }

    @Override
    protected OrgPresenter createPresenter() {
        return new OrgPresenter();
    }

    /**
     * Posts LoginSuccessMessage on every destroy, including when the user leaves without a
     * successful submit. The post happens before the base class tears down.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().post(new LoginSuccessMessage());
        super.onDestroy();
    }

    @Override
    public void onOrgInfoSuccess(OrgInfoBean orgInfo) {
        this.orgInfo = orgInfo;
    }

    /**
     * Shows the server message both under the organization field and as a toast. The inline text
     * remains until the organization field is edited.
     */
    @Override
    public void onOrgInfoError(ApiError apiError) {
        mTvOrgError.setText(apiError.message);
        ToastUtil.show(this, apiError.message);
    }
}
