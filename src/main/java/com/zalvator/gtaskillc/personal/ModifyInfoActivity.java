/*
 * Edits one profile value per screen: nickname, real name, ID-card number, job number or
 * organization, chosen by the integer "type" intent extra. initData reads the current values from
 * the intent, and initInputField fills the title and the text box. The text watcher keeps the
 * clear icon and the finish button in step with whether the box has text. A finish click checks
 * the input in submitInput and hands it to OrgPresenter. The presenter's callbacks write changed
 * values to CacheStore, post EventBus messages and close the screen. An organization change takes
 * two round trips: loadOrgInfo, then onOrgInfo, then saveOrgInfo.
 */
package com.zalvator.gtaskillc.personal;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.App;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.api.AppNetworkConfig;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.bean.ModifyInfoMessage;
import com.zalvator.gtaskillc.bean.OrgInfoBean;
import com.zalvator.gtaskillc.personal.contract.OrgView;
import com.zalvator.gtaskillc.personal.presenter.OrgPresenter;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.network.error.ApiError;
import com.zalvator.network.event.EventPoster;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改个人信息页面，实现修改昵称，姓名，身份证号
 */
public class ModifyInfoActivity extends BaseMvpActivity<OrgPresenter> implements OrgView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_finish)
    RelativeLayout mRlFinish;
    @BindView(R.id.et_info)
    EditText mEtInfo;
    @BindView(R.id.iv_clear_info)
    ImageView mIvClearInfo;

    /**
     * Selects the field being edited (1010 nickname, 1011 name, 1012 ID card, 1014 job number,
     * 1015 organization). The default of 1 matches no case, so both initInputField and submitInput
     * do nothing for it.
     */
    private int modifyType;
    private String nickname;
    private String username;
    private String idCardNo;
    private String jobNum;
    private String orgName;
    /**
     * These three stay null until onOrgInfo finds an existing organization. onSaveSuccess copies
     * them into the cached TicUserInfoEntity.
     */
    private String tenantId;
    private String siteId;
    private String siteName;

    @Override
    protected void initView() {
        super.initView();
        // This view is also the finish button, and the text watcher enables or disables it.
        mRlFinish.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        nickname = getIntent().getStringExtra("nickname");
        username = getIntent().getStringExtra("username");
        idCardNo = getIntent().getStringExtra("id_card_no");
        jobNum = getIntent().getStringExtra("job_num");
        orgName = getIntent().getStringExtra("org_name");
        modifyType = getIntent().getIntExtra("type", 1);
        // The listener is added before initInputField on purpose. Prefilling the box then fires
        // onTextChanged, which shows the clear icon and enables finish for a non-empty starting
        // value.
        mEtInfo.addTextChangedListener(textWatcher);
        initInputField();
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.u_D5D7DA).fitsSystemWindows(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_info;
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit, including setText(null) from the clear icon. Emptying the box
            // hides the icon with INVISIBLE, which keeps its layout space, and then disables
            // finish.
            if (s.length() > 0) {
                mIvClearInfo.setVisibility(View.VISIBLE);
            } else {
                mIvClearInfo.setVisibility(View.INVISIBLE);
            }
            initPresenter();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 根据输入框是否有内容切换完成按钮的可用状态
     */
    private void initPresenter() {
        // The null checks cover calls made after unbinding, when the bound fields have been set
        // back to null.
        if (hasInputText()) {
            if (mRlFinish != null) {
                mRlFinish.setEnabled(true);
            }
        } else {
            if (mRlFinish != null) {
                mRlFinish.setEnabled(false);
            }
        }
    }

    /**
     * Hides the soft keyboard only if some view has focus, since the window token comes from the
     * focused view.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private boolean hasInputText() {
        return mEtInfo != null && !TextUtils.isEmpty(mEtInfo.getText());
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first; the keyboard is hidden and finish is called
        // afterwards.
        super.onBackPressed();
        hideKeyboard();
        finish();
    }

    /**
     * This one handler serves all three views, telling them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_finish, R.id.iv_clear_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_clear_info:
                mEtInfo.setText(null);
                break;
            case R.id.rl_finish:
                submitInput();
                break;
            default:
                break;
        }
    }


    /**
     * 提交信息修改
     */
    private void submitInput() {
        // The input is trimmed before every check, so "  ab  " is checked and sent as "ab". Text
        // made only of spaces counts as empty.
        String input = mEtInfo.getText().toString().trim();
        switch (modifyType) {
            // Nickname: the new value goes in the nickname slot of saveOrgInfo, and the other
            // slots keep the values from the intent. For example, "a" (length 1) or a 19-character
            // string gets the length toast and nothing is sent.
            case 1010:
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.show(ContextHolder.get(), "没有输入昵称，请重新填写！");
                }else if (input.equals(nickname)) {
                    ToastUtil.show(ContextHolder.get(), "昵称未修改!");
                    return;
                } else if (input.length() < 2 || input.length() > 18) {
                    ToastUtil.show(ContextHolder.get(), "2-18位中英文,数字以及下划线哦!");
                } else {
                    getPresenter().saveOrgInfo(idCardNo, input, username, orgName, modifyType);
                }
                break;
            // Name: the same 2–18 length rule as nickname, but the input goes into the username
            // slot.
            case 1011:
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.show(ContextHolder.get(), "没有输入姓名，请重新填写！");
                } else if (input.equals(username)) {
                    ToastUtil.show(ContextHolder.get(), "姓名未修改!");
                    return;
                } else if (input.length() < 2 || input.length() > 18) {
                    ToastUtil.show(ContextHolder.get(), "2-18位中英文,数字以及下划线哦!");
                    return;
                } else {
                    getPresenter().saveOrgInfo(idCardNo, nickname, input, orgName, modifyType);
                }
                break;
            // ID card: only an upper limit of 18 characters is checked. A shorter value such as
            // "123" is sent to saveOrgInfo.
            case 1012:
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.show(ContextHolder.get(), "没有输入身份证号，请重新填写！");
                } else if (input.equals(idCardNo)) {
                    ToastUtil.show(ContextHolder.get(), "身份证号未修改!");
                    return;
                } else if (input.length() > 18) {
                    ToastUtil.show(ContextHolder.get(), "请输入有效的身份证号哦!");
                    return;
                } else {
                    getPresenter().saveOrgInfo(input, nickname, username, orgName, modifyType);
                }
                break;
            // Job number: calls removeOrg with no unchanged-value check. The result arrives in
            // onOrgCode.
            case 1014:
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.show(ContextHolder.get(), "没有输入学号，请重新填写！");
                } else {
                    getPresenter().removeOrg(input);
                }
                break;
            // Organization: the name is first looked up with loadOrgInfo. Saving happens later, in
            // onOrgInfo, and only if the organization exists.
            case 1015:
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.show(ContextHolder.get(), "没有输入所属组织，请重新填写！");
                } else {
                    getPresenter().loadOrgInfo(input);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the title for the chosen type and prefills the box. An empty value, or the literal text
     * "null", gives an empty box.
     */
    private void initInputField() {
        switch (modifyType) {
            case 1010:
                mTvTitle.setText("修改昵称");
                if (TextUtils.isEmpty(nickname) || "null".equals(nickname)) {
                    mEtInfo.setText(null);
                } else {
                    mEtInfo.setText(nickname);
                }
                break;
            case 1011:
                mTvTitle.setText("修改姓名");
                if (TextUtils.isEmpty(username) || "null".equals(username)) {
                    mEtInfo.setText(null);
                } else {
                    mEtInfo.setText(username);
                }
                break;
            case 1012:
                mTvTitle.setText("修改身份证号");
                if (TextUtils.isEmpty(idCardNo) || "null".equals(idCardNo)) {
                    mEtInfo.setText(null);
                } else {
                    mEtInfo.setText(idCardNo);
                }
                break;
            case 1014:
                mTvTitle.setText("修改学号");
                if (TextUtils.isEmpty(jobNum) || "null".equals(jobNum)) {
                    mEtInfo.setText(null);
                } else {
                    mEtInfo.setText(jobNum);
                }
                break;

            case 1015:
                mTvTitle.setText("修改所属组织");
                if (TextUtils.isEmpty(orgName) || "null".equals(orgName)) {
                    mEtInfo.setText(null);
                } else {
                    mEtInfo.setText(orgName);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected OrgPresenter createPresenter() {
        return new OrgPresenter();
    }


    @Override
    public void onSaveSuccess(String idCardNo, String nickname, String realName, String orgName) {
        ToastUtil.show(this, "修改成功!");
        if (!TextUtils.isEmpty(idCardNo) && !idCardNo.equals(this.idCardNo)) {
            CacheStore.getInstance().put("id_card_no", idCardNo);
            EventBus.getDefault().post(new ModifyInfoMessage(1012));
        }
        if (!TextUtils.isEmpty(nickname) && !nickname.equals(this.nickname)) {
            CacheStore.getInstance().put("nickname", nickname);
            EventBus.getDefault().post(new ModifyInfoMessage(1010));
        }
        if (!TextUtils.isEmpty(realName) && !realName.equals(this.username)) {
            CacheStore.getInstance().put("username", realName);
            EventBus.getDefault().post(new ModifyInfoMessage(1011));
        }
        // An organization change also writes the tenant and site values captured in onOrgInfo into
        // the cached TicUserInfoEntity, if one exists. It then posts a new AppNetworkConfig and a
        // MainInfoMessage(1008).
        if (!TextUtils.isEmpty(orgName) && !orgName.equals(this.orgName)) {
            CacheStore.getInstance().put("org_name", orgName);

            EventBus.getDefault().post(new ModifyInfoMessage(1015));
            TicUserInfoEntity ticUserInfoEntity = CacheStore.getInstance().get(TicUserInfoEntity.class);
            if (ticUserInfoEntity != null) {
                ticUserInfoEntity.setSiteId(siteId);
                ticUserInfoEntity.setSiteName(siteName);
                ticUserInfoEntity.setTenantId(tenantId);
                CacheStore.getInstance().save(ticUserInfoEntity);
            }
            EventPoster.post(new AppNetworkConfig(App.application));
            EventBus.getDefault().post(new MainInfoMessage(1008));
        }
        hideKeyboard();
        finish();

    }

    @Override
    public void onSubmitError(ApiError apiError) {
        ToastUtil.show(this, apiError.message);
    }


    @Override
    public void onOrgInfo(OrgInfoBean orgInfoBean, String name) {
        if (orgInfoBean != null) {
            if (orgInfoBean.isIsExist()) {
                tenantId = orgInfoBean.getOrganizationId();
                siteId = orgInfoBean.getSiteId();
                siteName = orgInfoBean.getSiteName();
                // Starts the second request of the organization change, using the unchanged
                // identity values and type 1015.
                getPresenter().saveOrgInfo(idCardNo, nickname, username, name, 1015);
            } else {
                ToastUtil.show(this, "组织不存在!");
            }
        }
    }

    @Override
    public void onOrgError(ApiError apiError) {
        ToastUtil.show(this, apiError.message);
    }

    @Override
    public void onOrgCode(String code) {
        ToastUtil.show(this, "修改成功!");
        if (!code.equals(jobNum)) {
            CacheStore.getInstance().put("job_num", code);
            EventBus.getDefault().post(new ModifyInfoMessage(1014));
        }
        hideKeyboard();
        finish();
    }

    @Override
    public void onSaveError(ApiError apiError) {
        ToastUtil.show(this, apiError.message);
    }
}
