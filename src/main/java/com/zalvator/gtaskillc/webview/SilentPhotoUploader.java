package com.zalvator.gtaskillc.webview;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.zalvator.gtaskillc.remote.ImageCompareApi;
import com.zalvator.gtaskillc.util.CharUtils;
import com.zalvator.gtaskillc.util.LogUtils;
import com.zalvator.gtaskillc.util.Md5Util;
import com.zalvator.gtaskillc.util.SchedulerTransformers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 静默抓拍：用前置摄像头在页面隐藏的预览上拍一张照片，取服务器时间签名上传，再与实名照片比对。
 * 比对通过回调2，没有前置摄像头、拍照或上传失败、比对不通过回调1。
 */
public class SilentPhotoUploader {
    public static final int RESULT_FAILED = 1;
    public static final int RESULT_PASSED = 2;

    public interface UploadCallback {
        void onResult(int result);
    }

    private final String name;
    private final String siteId;
    private final SurfaceView surfaceView;
    private final Activity activity;
    private final ImageCompareApi api = new ImageCompareApi();
    private UploadCallback callback;

    public SilentPhotoUploader(String name, String siteId, SurfaceView surfaceView, Activity activity) {
        this.name = name;
        this.siteId = siteId;
        this.surfaceView = surfaceView;
        this.activity = activity;
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    public void takeSilentPhoto() {
        Camera camera = openFrontCamera();
        if (camera == null) {
            notifyResult(RESULT_FAILED);
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            camera.takePicture(null, null, (data, cam) -> {
                cam.release();
                upload(data);
            });
        } catch (IOException e) {
            camera.release();
            notifyResult(RESULT_FAILED);
        }
    }

    private Camera openFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return Camera.open(i);
            }
        }
        return null;
    }

    private void upload(byte[] jpeg) {
        File file = new File(CharUtils.getImageSavePath(), siteId + "_" + name + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            notifyResult(RESULT_FAILED);
            return;
        }
        api.getServerTime()
                .flatMap(time -> api.uploadCompareImage(file, Md5Util.md5Sign(time.getCurrentTime()), time.getCurrentTime()))
                .flatMap(api::compareImage)
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(result -> notifyResult(RESULT_PASSED), error -> {
                    LogUtils.log("静默抓拍比对失败：" + error.getMessage());
                    notifyResult(RESULT_FAILED);
                });
    }

    private void notifyResult(int result) {
        if (callback != null) {
            activity.runOnUiThread(() -> callback.onResult(result));
        }
    }
}
