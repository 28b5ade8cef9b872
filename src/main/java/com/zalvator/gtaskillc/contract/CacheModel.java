/*
 * Declares the face-check actions a presenter carries out: server time, face id, sign, info and
 * image upload, and saving the outcome. The step argument tags which stage a result belongs to.
 */
package com.zalvator.gtaskillc.contract;

import com.zalvator.gtaskillc.bean.FaceIdRequestBean;
import com.zalvator.gtaskillc.bean.UploadFaceInfoRequest;

import java.io.File;

/**
 * The face check steps (FaceAuthPresenter).
 */
public interface CacheModel {
    void loadServerTime(int step);

    void requestFaceId(FaceIdRequestBean requestBean);

    void loadFaceSign(String token);

    void uploadFaceInfo(UploadFaceInfoRequest request);

    void uploadFaceImage(int step, File file, String faceId, String transaction);

    void saveAuthResult(String faceId, String faceToken, String idFirst, String idLast, int authResult);
}
