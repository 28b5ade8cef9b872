/*
 * Shows the user's electronic certificate. initView asks the presenter to load it, and the
 * presenter reports back through showCredential or showError. showCredential switches between the
 * no-data panel and the certificate panel. It fills the panel from the bean, putting values into
 * string resources and passing the same values to UiUtils.highlightUnderline for marking. Views
 * are injected by CredentialActivity_ViewBinding, which also routes the back arrow to
 * onViewClicked.
 */
package com.zalvator.gtaskillc.credential;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.CredentialBean;
import com.zalvator.gtaskillc.credential.contract.CredentialView;
import com.zalvator.gtaskillc.credential.presenter.CredentialPresenterImpl;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 电子证书
 */
public class CredentialActivity extends BaseMvpActivity<CredentialPresenterImpl> implements CredentialView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cred_type)
    TextView mTvCredentialType;
    @BindView(R.id.tv_cred_info)
    TextView mTvCredentialInfo;
    @BindView(R.id.tv_skill_time)
    TextView mTvSkillTime;
    @BindView(R.id.tv_quality_time)
    TextView mTvQualityTime;
    @BindView(R.id.tv_training_time)
    TextView mTvTrainingTime;
    @BindView(R.id.tv_cert_num)
    TextView mTvCredentialNum;
    @BindView(R.id.tv_school_name)
    TextView mTvSchoolName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_cert_num)
    LinearLayout mLlCredentialNum; // 证书编号、证书主持机构、发证时间
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlCredentialNoData;
    @BindView(R.id.rl_credential_info)
    RelativeLayout mRlCredentialInfo;

    /**
     * Personal fields are reassigned on each showCredential call. finishYear, finishMonth and
     * finishDay are written only when a finish time is present, so otherwise they keep whatever
     * they held before (null on first use).
     */
    private String realName;
    private String sex;
    private String idCard;
    private String mobile;
    private String finishYear;
    private String finishMonth;
    private String finishDay;
    private String majorClassName;
    private String evaluation;

    /**
     * The presenter's unsubscribe method starts the certificate request, and its result arrives
     * later through showCredential or showError.
     */
    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.GONE);
        //获取电子证书信息
        getPresenter().unsubscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credential;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() after super closes the activity, whatever the base back handling did.
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // iv_back is the only view bound to this handler, through a debounced listener.
        if (view.getId() == R.id.iv_back) onBackPressed();
    }

    /**
     * 请求后更新UI
     *
     * @param credentialInfo：电子证书信息
     */
    @Override
    public void showCredential(CredentialBean credentialInfo) {
        // A null bean means no certificate: the else branch shows the no-data panel instead.
        if (credentialInfo != null) {
            mRlCredentialNoData.setVisibility(View.GONE);//无数据页面隐藏
            mRlCredentialInfo.setVisibility(View.VISIBLE);//证书信息显示

            // An empty major name leaves the type line blank instead of filling the format with an
            // empty value.
            if (TextUtils.isEmpty(credentialInfo.getMajorClassName())) {
                mTvCredentialType.setText("");
            } else {
                //证书类型
                mTvCredentialType.setText(String.format(getResources().getString(R.string.credential_type), credentialInfo.getMajorClassName()));
            }

            // 姓名
            if (TextUtils.isEmpty(credentialInfo.getRealName())) {
                realName = "";
            } else {
                realName = credentialInfo.getRealName();
            }
            // 性别
            if (credentialInfo.getSex() == 0) {
                sex = "男";
            } else {
                sex = "女";
            }
            // 身份证号
            if (TextUtils.isEmpty(credentialInfo.getIdCard())) {
                idCard = "";
            } else {
                idCard = credentialInfo.getIdCard();
            }
            // 手机号
            if (TextUtils.isEmpty(credentialInfo.getMobile())) {
                mobile = "";
            } else {
                mobile = credentialInfo.getMobile();
            }
            // 结业时间
            if (!TextUtils.isEmpty(credentialInfo.getFinishTime())) {
                finishYear = credentialInfo.getFinishTime().substring(0, 4);
                finishMonth = credentialInfo.getFinishTime().substring(5, 7);
                finishDay = credentialInfo.getFinishTime().substring(8, 10);
            }
            // 专业大类
            if (TextUtils.isEmpty(credentialInfo.getMajorClassName())) {
                majorClassName = "";
            } else {
                majorClassName = credentialInfo.getMajorClassName();
            }
            // 综合评价
            if (TextUtils.isEmpty(credentialInfo.getEvaluation())) {
                evaluation = "";
            } else {
                evaluation = credentialInfo.getEvaluation();
            }
            // 证书信息（人员基本信息）
            String certificateInfo = String.format(
                    getResources().getString(R.string.tv_cred_info),
                    realName, sex, idCard, mobile, finishYear, finishMonth, finishDay, majorClassName, evaluation);
            // The array lists the same nine values in the same order as the format arguments, so
            // each inserted piece can be located in the formatted text.
            mTvCredentialInfo.setText(UiUtils.highlightUnderline(certificateInfo, new String[]{realName, sex, idCard, mobile, finishYear, finishMonth, finishDay, majorClassName, evaluation}));

            // 理论学时
            if (credentialInfo.getSkillTheoryReality() == 0.0) {
                String skillTheoryTime = String.format(getResources().getString(R.string.in_skill_time), "0");
                mTvSkillTime.setText(UiUtils.highlightUnderline(skillTheoryTime, new String[]{"0"}));
            } else {
                String skillTheoryTime = String.format(getResources().getString(R.string.in_skill_time), String.valueOf(credentialInfo.getSkillTheoryReality()));
                mTvSkillTime.setText(UiUtils.highlightUnderline(skillTheoryTime, new String[]{String.valueOf(credentialInfo.getSkillTheoryReality())}));
            }
            // 职业素质
            if (credentialInfo.getOccupationalQualitiesReality() == 0.0) {
                String occQuality = String.format(getResources().getString(R.string.in_occ_quality_time), "0");
                mTvQualityTime.setText(UiUtils.highlightUnderline(occQuality, new String[]{"0"}));
            } else {
                String occQuality = String.format(getResources().getString(R.string.in_occ_quality_time), String.valueOf(credentialInfo.getOccupationalQualitiesReality()));
                mTvQualityTime.setText(UiUtils.highlightUnderline(occQuality, new String[]{String.valueOf(credentialInfo.getOccupationalQualitiesReality())}));
            }
            // 实操课时
            if (credentialInfo.getTrainReality() == 0.0) {
                String trainTime = String.format(getResources().getString(R.string.in_real_time), "0");
                mTvTrainingTime.setText(UiUtils.highlightUnderline(trainTime, new String[]{"0"}));
            } else {
                String trainTime = String.format(getResources().getString(R.string.in_real_time), String.valueOf(credentialInfo.getTrainReality()));
                mTvTrainingTime.setText(UiUtils.highlightUnderline(trainTime, new String[]{String.valueOf(credentialInfo.getTrainReality())}));
            }

            // 证书编号、证书主持机构、发证时间
            mLlCredentialNum.setVisibility(View.VISIBLE);
            // 证书编号
            if (TextUtils.isEmpty(credentialInfo.getCertificateNo())) {
                // An empty certificate number clears the text. An empty organisation or issue time
                // below gets a single space instead.
                mTvCredentialNum.setText("");
            } else {
                mTvCredentialNum.setText("NO." + credentialInfo.getCertificateNo());
            }
            // 证书主持机构
            if (TextUtils.isEmpty(credentialInfo.getOrgName())) {
                mTvSchoolName.setText(" ");
            } else {
                mTvSchoolName.setText(credentialInfo.getOrgName());
            }
            // 发证时间
            if (TextUtils.isEmpty(credentialInfo.getCreateTime())) {
                mTvTime.setText(" ");
            } else {
                // The issue time is split the same way as the finish time and needs at least ten
                // characters in the same layout.
                String issuingTime = credentialInfo.getCreateTime();
                String issuingYear = issuingTime.substring(0, 4);
                String issuingMonth = issuingTime.substring(5, 7);
                String issuingDay = issuingTime.substring(8, 10);
                mTvTime.setText(String.format(getResources().getString(R.string.tv_time), issuingYear, issuingMonth, issuingDay));
            }
        } else {
            // Covers the null bean passed on success. Request failures go to showError instead and
            // leave the panels unchanged.
            mRlCredentialNoData.setVisibility(View.VISIBLE);//无数据页面显示
            mRlCredentialInfo.setVisibility(View.GONE);//证书信息隐藏
        }
    }

    /**
     * 请求异常
     *
     * @param error 错误信息
     */
    @Override
    public void showError(ApiError error) {
        //提示错误信息
        ToastUtil.showToast(this, error.message);
    }

    @Override
    protected CredentialPresenterImpl createPresenter() {
        return new CredentialPresenterImpl();
    }
}
