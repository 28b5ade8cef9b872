/*
 * Fetches the server time and uploads an avatar as a multipart form. The form holds the product
 * id, a sign and timestamp from the caller, and the file itself.
 */
package com.zalvator.gtaskillc.personal.model;

import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.personal.contract.PersonalModel;
import com.zalvator.network.ApiManager;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 功能块模型（处理头像和服务器时间）
 */
 public class UploadModelImpl implements PersonalModel {


    public Observable<ServerTimeBean> getServerTime() {
        return ApiManager.getInstance().request(ApiManager.createService(UserApi.class).getServerTime());
    }

    public Observable<String> uploadAvatar(File avatarFile, String sign, String timestamp) {
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM);
        // The file part is labelled multipart/form-data rather than an image type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
        builder.addFormDataPart("productId", "mUSpF");
        builder.addFormDataPart("sign", sign);
        builder.addFormDataPart("timestamp", timestamp);
        // The file part keeps the local file name, under the form field "file".
        builder.addFormDataPart("file", avatarFile.getName(), requestBody);
        // Building the whole body and then taking its parts lets the service method receive each
        // form field as a separate part in a list.
        List<MultipartBody.Part> parts = builder.build().parts();
        return ApiManager.getInstance().request(ApiManager.createService(UserApi.class).uploadImage(parts));
    }

}
