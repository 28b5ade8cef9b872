package com.zalvator.gtaskillc.auth;

import android.app.Activity;
import android.content.Intent;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.util.ActivityStackManager;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.AuthSuccessMessage;
import com.zalvator.gtaskillc.bean.FaceAuthFailMessage;
import com.zalvator.gtaskillc.bean.FaceIdBean;
import com.zalvator.gtaskillc.bean.FaceIdRequestBean;
import com.zalvator.gtaskillc.bean.FaceSignBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.bean.UploadFaceInfoRequest;
import com.zalvator.gtaskillc.contract.FaceVerifyView;
import com.zalvator.gtaskillc.presenter.FaceAuthPresenter;
import com.zalvator.gtaskillc.util.ImageUtils;
import com.zalvator.gtaskillc.util.Md5Util;
import com.zalvator.network.error.ApiError;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 人脸识别：上传身份证照片，取人脸识别签名，拍摄本人照片与身份证照片比对（faceId），
 * 通过后保存实名信息和认证结果，并通知网页
 */
public class FaceAuthActivity extends BaseMvpActivity<FaceAuthPresenter> implements FaceVerifyView {
    private static final int REQUEST_CAMERA = 911;
    private static final int STEP_ID_CARD = 1;

    private String name;
    private String idNo;
    private int sex;
    private String nation;
    private String birth;
    private String address;
    private String idCardImage;
    private int faceAuthType;
    private String faceAuthId;
    private File facePhoto;
    private String idCardPhotoUrl;
    private String orderNo;

    public static void start(Activity activity, String name, String idNo, int sex, String nation, String birth,
                             String address, String idCardImage, int faceAuthType, String faceAuthId) {
        Intent intent = new Intent(activity, FaceAuthActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id_no", idNo);
        intent.putExtra("sex", sex);
        intent.putExtra("nation", nation);
        intent.putExtra("birth", birth);
        intent.putExtra("address", address);
        intent.putExtra("id_card_image", idCardImage);
        intent.putExtra("face_auth_type", faceAuthType);
        intent.putExtra("face_auth_id", faceAuthId);
        activity.startActivity(intent);
    }

    @Override
    protected FaceAuthPresenter createPresenter() {
        return new FaceAuthPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_auth;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        idNo = intent.getStringExtra("id_no");
        sex = intent.getIntExtra("sex", 0);
        nation = intent.getStringExtra("nation");
        birth = intent.getStringExtra("birth");
        address = intent.getStringExtra("address");
        idCardImage = intent.getStringExtra("id_card_image");
        faceAuthType = intent.getIntExtra("face_auth_type", 0);
        faceAuthId = intent.getStringExtra("face_auth_id");
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.toolbar_back_face_auth).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm_face_auth).setOnClickListener(v -> ImageAuthActivity.openCamera(this, REQUEST_CAMERA));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && (facePhoto = ImageAuthActivity.takenPhoto(data)) != null) {
            getPresenter().loadServerTime(STEP_ID_CARD);
        }
    }

    @Override
    public void showServerTime(int step, ServerTimeBean serverTimeBean) {
        String time = serverTimeBean.getCurrentTime();
        getPresenter().uploadFaceImage(step, new File(idCardImage), Md5Util.md5Sign(time), time);
    }

    @Override
    public void showFaceStep(int step, String url) {
        idCardPhotoUrl = url;
        LoginBean loginBean = CacheStore.getInstance().get(LoginBean.class);
        getPresenter().loadFaceSign(loginBean != null && loginBean.getData() != null ? loginBean.getData().getUserId() : "");
    }

    @Override
    public void showFaceSign(FaceSignBean faceSign) {
        orderNo = faceSign.getOrderNo();
        FaceIdRequestBean request = new FaceIdRequestBean();
        request.name = name;
        request.idNo = idNo;
        request.orderNo = faceSign.getOrderNo();
        request.nonce = faceSign.getNonceStr();
        request.sign = faceSign.getSign();
        request.photoStr = ImageUtils.encodeFileToBase64(facePhoto.getAbsolutePath());
        request.sourcePhotoStr = ImageUtils.encodeFileToBase64(idCardImage);
        request.sourcePhotoType = "1";
        getPresenter().requestFaceId(request);
    }

    @Override
    public void showFaceId(FaceIdBean faceIdBean) {
        boolean passed = faceIdBean.getResult() != null && faceIdBean.getResult().isSuccess();
        getPresenter().saveAuthResult(idCardPhotoUrl, faceAuthId, orderNo, faceIdBean.getCode(), faceAuthType);
        if (passed) {
            UploadFaceInfoRequest request = new UploadFaceInfoRequest();
            request.setRealName(name);
            request.setIdcard(idNo);
            request.setSex(sex);
            request.setNation(nation);
            request.setBirthday(birth);
            request.setIdcardAddress(address);
            request.setIdcardPhoto(idCardPhotoUrl);
            request.setFaceVerification(1);
            getPresenter().uploadFaceInfo(request);
        } else {
            onFailed(faceIdBean.getMsg());
        }
    }

    @Override
    public void onFaceComplete() {
        EventBus.getDefault().post(new AuthSuccessMessage(idCardPhotoUrl));
        ActivityStackManager.getInstance().finishActivity(OCRResultActivity.class);
        finish();
    }

    private void onFailed(String message) {
        ToastUtil.show(this, message);
        EventBus.getDefault().post(new FaceAuthFailMessage());
    }

    @Override
    public void onServerTimeFailed(int step, ApiError error) {
        onFailed(error.message);
    }

    @Override
    public void onFaceStepFailed(int step, ApiError error) {
        onFailed(error.message);
    }

    @Override
    public void onFaceSignFailed(ApiError error) {
        onFailed(error.message);
    }

    @Override
    public void onFaceIdError(Throwable error) {
        onFailed(error.getMessage());
    }

    @Override
    public void onUploadFaceInfoFailed(ApiError error) {
        onFailed(error.message);
    }
}
