package com.zalvator.gtaskillc.auth;

import android.app.Activity;
import android.content.Intent;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.AuthSuccessMessage;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.contract.TimeView;
import com.zalvator.gtaskillc.presenter.ImageComparePresenter;
import com.zalvator.gtaskillc.util.CharUtils;
import com.zalvator.gtaskillc.util.Md5Util;
import com.zalvator.gtaskillc.util.PictureImageEngine;
import com.zalvator.network.error.ApiError;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * 人像比对：已实名的用户拍照，上传后与实名照片比对，通过后把照片地址通知网页
 */
public class ImageAuthActivity extends BaseMvpActivity<ImageComparePresenter> implements TimeView {
    private static final int REQUEST_CAMERA = 910;
    private File photo;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ImageAuthActivity.class));
    }

    @Override
    protected ImageComparePresenter createPresenter() {
        return new ImageComparePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_auth;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.toolbar_back_image_auth).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm_image_auth).setOnClickListener(v -> openCamera(this, REQUEST_CAMERA));
    }

    /** 拍照（不压缩），结果回到 onActivityResult 的 requestCode */
    static void openCamera(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.create())
                .setOutputCameraPath(CharUtils.getImageSavePath())
                .forResult(requestCode);
    }

    /** 拍到的照片，没拍时为null */
    static File takenPhoto(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        return selectList.isEmpty() ? null : new File(selectList.get(0).getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && (photo = takenPhoto(data)) != null) {
            getPresenter().requestServerTime();
        }
    }

    @Override
    public void showTime(ServerTimeBean timeBean) {
        getPresenter().uploadImage(photo, Md5Util.md5Sign(timeBean.getCurrentTime()), timeBean.getCurrentTime());
    }

    @Override
    public void onTimeFailed(ApiError error) {
        ToastUtil.show(this, error.message);
    }

    @Override
    public void showUploadResult(String url) {
        getPresenter().compareImage(url);
    }

    @Override
    public void onUploadImageFailed(ApiError error) {
        ToastUtil.show(this, error.message);
    }

    @Override
    public void showTimeText(String url) {
        EventBus.getDefault().post(new AuthSuccessMessage(url));
        finish();
    }

    @Override
    public void onCompareFailed(Throwable error) {
        ToastUtil.show(this, error.getMessage());
    }
}
