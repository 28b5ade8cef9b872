/*
 * Shows the user's profile and sends each tap on a profile row to the matching edit screen or
 * dialog. showUserInfo copies the profile into private fields and fills the views. Those same
 * fields decide which rows may open an editor, and they are sent as extras to the edit screens.
 * Gender changes go through updateSex, and onSexUpdated applies the confirmed value. The activity
 * registers with EventBus in initView and unregisters in onDestroy. In between, hanleInfo picks up
 * ModifyInfoMessage events: it either reloads the whole profile or reads one changed value back
 * from CacheStore.
 */
package com.zalvator.gtaskillc.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.bean.ModifyInfoMessage;
import com.zalvator.gtaskillc.bean.UserInfoBean;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.personal.contract.UserInfoView;
import com.zalvator.gtaskillc.personal.dialog.ConfirmDialog;
import com.zalvator.gtaskillc.personal.dialog.SelectDialog;
import com.zalvator.gtaskillc.personal.presenter.PersonalPresenter;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalActivity extends BaseMvpActivity<PersonalPresenter> implements UserInfoView {

    @BindView(R.id.iv_head_pic) ImageView mIvHeadPic;
    @BindView(R.id.tv_account) TextView mTvAccount;
    @BindView(R.id.tv_nickname) TextView mTvNickname;
    @BindView(R.id.tv_username) TextView mTvUsername;
    @BindView(R.id.tv_id_card_no) TextView mTvIdCardNo;
    @BindView(R.id.tv_gender) TextView mTvGender;
    @BindView(R.id.tv_job_num) TextView mTvJobNum;
    @BindView(R.id.tv_role) TextView mTvRole;
    @BindView(R.id.tv_org_name) TextView mTvOrgName;
    @BindView(R.id.tv_phone_num) TextView mTvPhoneNum;
    /**
     * Copies of the last loaded profile. openModifyInfo and the other edit screens receive them as
     * extras, and onViewClicked reads jobNum, orgName, faceVerification and userId to decide
     * whether a row may be edited.
     */
    private String nickname;
    private String realName;
    private String idCardNo;
    /**
     * 0 is shown as 男 (male) and any other value as 女 (female). The gender dialog only ever writes
     * 0 or 1, which match the positions in genderOptions.
     */
    private int gender;
    private String photoUrl;
    /**
     * Filled in initView. Index 0 is 男 and index 1 is 女, and the dialog's position numbers follow
     * this order.
     */
    private List<String> genderOptions;
    private String loginName;
    /**
     * Created on the first tap and then reused, so its listener always reads the current gender
     * field.
     */
    private SelectDialog genderDialog;
    private String phoneNum;
    private String jobNum;
    private String orgName;
    /**
     * Zero unlocks the real-name and ID-card rows; any other value locks both.
     */
    private int faceVerification;
    /**
     * Stays 0 until showUserInfo receives a profile, so the cancel-account row does nothing before
     * then.
     */
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @OnClick({R.id.iv_back, R.id.ll_head_pic, R.id.ll_modify_nickname, R.id.ll_modify_username, R.id.ll_modify_org_name,
            R.id.ll_modify_id_card_no, R.id.ll_gender, R.id.ll_phone_num, R.id.tv_modify_pwd, R.id.tv_id, R.id.tv_cancel_account})
    public void onViewClicked(View view) {
        // Every screen is started with startActivity and no result is read back. The fields shown
        // here are refreshed later by hanleInfo events.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_head_pic:
                Intent intent = new Intent(this, EditPhotoActivity.class);
                // Before the profile loads, photoUrl is still null and gender is still 0, and
                // those are the values sent.
                intent.putExtra("photo", photoUrl);
                intent.putExtra("gender", gender);
                startActivity(intent);
                break;
            case R.id.ll_modify_nickname:
                // The type code is the same number hanleInfo matches when the value comes back:
                // 1010 nickname, 1011 real name, 1012 ID card, 1014 job number, 1015 organization.
                openModifyInfo(1010);
                break;
            case R.id.ll_modify_username:
                // 只有非认证用户才能修改用户名
                if (faceVerification == 0) {
                    openModifyInfo(1011);
                }
                break;
            case R.id.ll_modify_id_card_no:
                // 如果已经是认证用户，则不能修改身份证号
                if (faceVerification == 0) {
                    openModifyInfo(1012);
                }
                break;
            case R.id.tv_modify_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.ll_modify_org_name:
                // 当前机构为空时才可跳转至修改机构页面
                if (TextUtils.isEmpty(orgName)) {
                    openModifyInfo(1015);
                }
                break;
            case R.id.tv_id:
                // 工号为空时才可修改
                if (TextUtils.isEmpty(jobNum)) {
                    openModifyInfo(1014);
                }
                break;
            case R.id.ll_phone_num:
                Intent intent2 = new Intent(this, ModifyPhoneNumActivity.class);
                intent2.putExtra("phone_num", phoneNum);
                startActivity(intent2);
                break;
            case R.id.ll_gender:
                showGenderDialog();
                break;
            case R.id.tv_cancel_account:
                // 注销账号
                if (userId != 0) {
                    showCancelAccountDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Must pair with the unregister in onDestroy. Without this line hanleInfo never receives
        // ModifyInfoMessage events.
        EventBus.getDefault().register(this);
        // The null check stops the two options from being added a second time if initView runs
        // again.
        if (genderOptions == null) {
            genderOptions = new ArrayList<>();
            genderOptions.add("男");
            genderOptions.add("女");
        }
    }

    @Override
    protected void initParams() {
        // Dark status-bar icons on a white bar, with the layout kept clear of the bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        // A null profile leaves every field and view as it was.
        if (userInfo != null) {
            userId = userInfo.getId();
            photoUrl = userInfo.getPhoto();
            loginName = userInfo.getLoginName();
            nickname = userInfo.getNickName();
            realName = userInfo.getRealName();
            idCardNo = userInfo.getIdcard();
            phoneNum = userInfo.getMobile();
            gender = userInfo.getSex();
            jobNum = userInfo.getNo();
            orgName = userInfo.getTenantName();
            faceVerification = userInfo.getFaceVerification();
            // 没有头像时按性别显示默认头像，否则加载头像并使用默认头像作为占位图
            if (TextUtils.isEmpty(photoUrl)) {
                if (gender == 0) {
                    mIvHeadPic.setImageResource(R.drawable.img_boy_head_pic);
                } else {
                    mIvHeadPic.setImageResource(R.drawable.img_girl_head_pic);
                }
            } else {
                ImageRequest request = ImageManager.getInstance().load(photoUrl);
                // When a URL exists, the boy picture is the placeholder and error image whatever
                // the gender, unlike the empty-URL branch.
                request.placeholder(R.drawable.img_boy_head_pic);
                request.error(R.drawable.img_boy_head_pic);
                request.into(mIvHeadPic);
            }
            // The literal text "null" is handled like an empty value; both show a single space
            // instead of the value. The same check repeats for each text field below.
            if ("null".equals(loginName) || TextUtils.isEmpty(loginName)) {
                mTvAccount.setText(" ");
            } else {
                mTvAccount.setText(loginName);
            }
            if ("null".equals(nickname) || TextUtils.isEmpty(nickname)) {
                mTvNickname.setText(" ");
            } else {
                mTvNickname.setText(nickname);
            }
            if ("null".equals(realName) || TextUtils.isEmpty(realName)) {
                mTvUsername.setText(" ");
            } else {
                mTvUsername.setText(realName);
            }
            if ("null".equals(idCardNo) || TextUtils.isEmpty(idCardNo)) {
                mTvIdCardNo.setText(" ");
            } else {
                // Only 18-character numbers are shown. The first 2 and last 4 characters stay and
                // the 12 between become asterisks, so the length stays 18. Example:
                // ABCDEFGHIJKLMNOPQR becomes AB************OPQR. Any other length leaves the
                // view's text unchanged.
                if (idCardNo.length() == 18) {
                    StringBuilder sb = new StringBuilder();
                    String s1 = sb.append(idCardNo.substring(0, 2))
                            .append("************")
                            .append(idCardNo.substring(14, 18)).toString();
                    mTvIdCardNo.setText(s1);
                }
            }
            if (gender == 0) {
                mTvGender.setText("男");
            } else {
                mTvGender.setText("女");
            }
            if ("null".equals(jobNum) || TextUtils.isEmpty(jobNum)) {
                mTvJobNum.setText(" ");
            } else {
                mTvJobNum.setText(jobNum);
            }
            // The role label is always 学生 (student), whatever the profile holds.
            mTvRole.setText("学生");
            if ("null".equals(orgName) || TextUtils.isEmpty(orgName)) {
                mTvOrgName.setText(" ");
            } else {
                mTvOrgName.setText(orgName);
            }
            if ("null".equals(phoneNum) || TextUtils.isEmpty(phoneNum)) {
                mTvPhoneNum.setText(" ");
            } else {
                mTvPhoneNum.setText(phoneNum);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Here hideLoading closes this screen and then posts MainInfoMessage(1007) to other
        // subscribers.
        finish();
        EventBus.getDefault().post(new MainInfoMessage(1007));
    }

    private void updateGender(int gender) {
        // 请求更新用户的性别
        getPresenter().updateSex(gender);
    }

    private void showCancelAccountDialog() {
        // 展示确认注销账号弹窗
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "账号注销后您将无法登录、学习数据将被清除，" +
                "且不可恢复，确认要账号注销吗?", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // userId is nonzero here, because onViewClicked only opens this dialog when it is.
                getPresenter().cancelAccount(userId);
            }
        });
        confirmDialog.show();
    }

    @Override protected void loadUserInfo() {
        // Also runs from hanleInfo on a 1009 event, which reloads the whole profile rather than
        // one cached value.
        getPresenter().getUserInfo();
    }

    private void showGenderDialog() {
        if (genderDialog == null) {
            genderDialog = new SelectDialog(this, genderOptions, new SelectDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    // Positions follow genderOptions. Choosing the gender already held just closes
                    // the dialog. Choosing the other one writes it into gender at once and sends
                    // updateSex; onSexUpdated then refreshes the views, and this branch does not
                    // dismiss the dialog.
                    switch (position) {
                        case 0:
                            if (gender == 0) {
                                genderDialog.dismiss();
                            } else {
                                gender = 0;
                                updateGender(gender);
                            }
                            break;
                        case 1:
                            if (gender == 1) {
                                genderDialog.dismiss();
                            } else {
                                gender = 1;
                                updateGender(gender);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            // Both branches show the dialog; only this one creates it first.
            genderDialog.show();
        } else {
            genderDialog.show();
        }
    }

    @Override
    public void onSexUpdated(int gender) {
        ToastUtil.show(this, "修改成功!");
        // The value passed back overwrites the one the dialog already wrote into the field.
        this.gender = gender;
        if (this.gender == 0) {
            mTvGender.setText("男");
        } else {
            mTvGender.setText("女");
        }
        // Only the default avatar depends on gender; a photo loaded from a URL is left as it is.
        if (TextUtils.isEmpty(photoUrl)) {
            if (this.gender == 0) {
                mIvHeadPic.setImageResource(R.drawable.img_boy_head_pic);
            } else {
                mIvHeadPic.setImageResource(R.drawable.img_girl_head_pic);
            }
        }
        // 发出消息更新主页的性别
        EventBus.getDefault().post(new ModifyInfoMessage(1016, this.gender));
    }

    @Override
    public void onSexError(ApiError apiError) {
        ToastUtil.show(this, apiError.message);
    }

    @Override
    public void onSaveUserInfoError(ApiError apiError) {
        ToastUtil.show(this, apiError.message);
    }

    @Override
    public void onUserInfoError(ApiError apiError) {
        ToastUtil.show(this, apiError.message);
    }

    /**
     * Every row sends all five current values plus its type code, so the extras are the same
     * whichever row was tapped. Only type differs.
     */
    private void openModifyInfo(int type) {
        Intent intent;
        intent = new Intent(this, ModifyInfoActivity.class);
        intent.putExtra("nickname", nickname);
        intent.putExtra("username", realName);
        intent.putExtra("id_card_no", idCardNo);
        intent.putExtra("job_num", jobNum);
        intent.putExtra("org_name", orgName);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Runs on the main thread, so the views can be set directly. Every case except 1009 reads the
     * new value from CacheStore under the same key used as the extra name in openModifyInfo or the
     * phone-number intent, and shows it without the "null" check that showUserInfo applies. A
     * missing key reads as "".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hanleInfo(ModifyInfoMessage message) {
        switch (message.getModifyInfoType()) {
            case 1009:
                // 可以使用它在这里调用接口获取最新信息,然后刷新视图
                loadUserInfo();
                break;
            case 1010:
                // 只需要把cacheStore中更新的值更新到视图即可
                CacheStore cacheStore = CacheStore.getInstance();
                nickname = cacheStore.getString("nickname", "");
                mTvNickname.setText(nickname);
                break;
            case 1011:
                CacheStore cacheStore1 = CacheStore.getInstance();
                realName = cacheStore1.getString("username", "");
                mTvUsername.setText(realName);
                break;
            case 1012:
                CacheStore cache = CacheStore.getInstance();
                idCardNo = cache.getString("id_card_no", "");
                // Same 2-plus-12-asterisks-plus-4 masking as in showUserInfo. Any other length,
                // including the empty default, leaves the old text on screen.
                if (idCardNo.length() == 18) {
                    StringBuilder sb = new StringBuilder();
                    String s1 = sb.append(idCardNo.substring(0, 2))
                            .append("************")
                            .append(idCardNo.substring(14, 18)).toString();
                    mTvIdCardNo.setText(s1);
                }
                break;
            case 1014:
                CacheStore cacheStore2 = CacheStore.getInstance();
                jobNum = cacheStore2.getString("job_num", "");
                mTvJobNum.setText(jobNum);
                break;
            case 1015:
                CacheStore cacheStore3 = CacheStore.getInstance();
                orgName = cacheStore3.getString("org_name", "");
                mTvOrgName.setText(orgName);
                break;
            case 1013:
                CacheStore cacheStore5 = CacheStore.getInstance();
                phoneNum = cacheStore5.getString("phone_num", "");
                mTvPhoneNum.setText(phoneNum);
                break;
                default:
                    break;
        }
    }
}
