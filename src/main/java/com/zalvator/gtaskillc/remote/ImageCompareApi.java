/*
 * Server time, face photo comparison and photo upload. compareImage encodes the photo string with
 * RequestParamEncoder and sends it to FaceCompareApiService through ExamApiManager.
 * uploadCompareImage builds the same multipart form as FaceApi.uploadFaceImage and sends it
 * through UploadApiManager.
 */
package com.zalvator.gtaskillc.remote;

import com.zalvator.gtaskillc.api.FaceCompareApiService;
import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.ImageCompareBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.contract.UserPresenter;
import com.zalvator.network.ApiManager;
import com.zalvator.network.ExamApiManager;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageCompareApi implements UserPresenter {
    /**
     * Same call as FaceApi.getServerTime.
     */
    public Observable<ServerTimeBean> getServerTime() {
        return ApiManager.getInstance().execute(
                ApiManager.getApi(UserApi.class).getServerTime());
    }

    public Observable<ImageCompareBean> compareImage(String photo) {
        Map<String, Object> map = new HashMap<>();
        map.put("photo", photo);
        return ExamApiManager.getInstance().execute(
                ExamApiManager.getApi(FaceCompareApiService.class).compareFace(RequestParamEncoder.encode(map)));
    }

    public Observable<String> uploadCompareImage(File file, String sign, String timestamp) {
        // The parts are, in order, productId with a fixed value, sign, timestamp and the file. The
        // body is typed multipart/form-data, and the filename comes from file.getName().
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody bodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("productId", "mUSpF");
        builder.addFormDataPart("sign", sign);
        builder.addFormDataPart("timestamp", timestamp);
        builder.addFormDataPart("file", file.getName(), bodyFile);
        List<MultipartBody.Part> parts = builder.build().parts();
        return UploadApiManager.getInstance()
                .execute(UploadApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class)
                        .uploadFile(parts));
    }
}
