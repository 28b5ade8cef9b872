/*
 * Network calls for face verification: server time, a face id from the comparison service, the
 * user's face sign, submitting a recognition result, uploading face info and uploading a face
 * image. Each call is built on a service proxy from one of the managers and, except for getFaceId,
 * wrapped by that manager's execute. Map-based calls go through RequestParamEncoder; bean-based
 * calls send the bean.
 */
package com.zalvator.gtaskillc.remote;

import com.zalvator.gtaskillc.api.FaceCompareApiService;
import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.FaceIdBean;
import com.zalvator.gtaskillc.bean.FaceIdRequestBean;
import com.zalvator.gtaskillc.bean.FaceSignBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.bean.UploadFaceInfoRequest;
import com.zalvator.gtaskillc.contract.ExamPresenter;
import com.zalvator.network.ApiManager;
import com.zalvator.network.ExamApiManager;
import com.zalvator.network.FaceApiManager;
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

public class FaceApi implements ExamPresenter {
    public Observable<ServerTimeBean> getServerTime() {
        return ApiManager.getInstance().execute(
                ApiManager.getApi(UserApi.class).getServerTime());
    }

    public Observable<FaceIdBean> getFaceId(FaceIdRequestBean bean) {
        // Not passed through an execute call, so the Observable is exactly what the
        // FaceCompareApiService proxy returns.
        return FaceApiManager.getApi(FaceCompareApiService.class).getFaceId(bean);
    }

    /**
     * Identical to UserSignApi.getFaceSign.
     */
    public Observable<FaceSignBean> getFaceSign(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        return ExamApiManager.getInstance().execute(
                ExamApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).getFaceSign(RequestParamEncoder.encode(map)));
    }

    public Observable<String> submitFaceResult(String imageUrl, String objectId, String orderNumber, String returnCode, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("imageUrl", imageUrl);
        map.put("objectId", objectId);
        map.put("orderNumber", orderNumber);
        map.put("returnCode", returnCode);
        // type goes into the map as an Integer; RequestParamEncoder decides how it is written out.
        map.put("type", type);
        return ExamApiManager.getInstance().execute(
                ExamApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).saveFaceRecognitionInfo(RequestParamEncoder.encode(map)));
    }

    public Observable<String> uploadFaceInfo(UploadFaceInfoRequest request) {
        return ApiManager.getInstance().execute(
                ApiManager
                        .getApi(UserApi.class)
                        .submitFaceInfo(request));
    }

    public Observable<String> uploadFaceImage(File file, String sign, String timestamp) {
        // The form parts are, in order, productId with a fixed value, sign, timestamp and the
        // file; only the list of parts is handed to uploadFile.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file body is tagged multipart/form-data whatever its real image type, and OkHttp
        // reads the file only when the body is written.
        RequestBody bodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("productId", "mUSpF");
        builder.addFormDataPart("sign", sign);
        builder.addFormDataPart("timestamp", timestamp);
        // The part's filename is the file's own name.
        builder.addFormDataPart("file", file.getName(), bodyFile);
        List<MultipartBody.Part> parts = builder.build().parts();
        return UploadApiManager.getInstance()
                .execute(UploadApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class)
                        .uploadFile(parts));
    }
}
