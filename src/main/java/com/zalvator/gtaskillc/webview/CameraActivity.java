package com.zalvator.gtaskillc.webview;

import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.widget.FrameLayout;

import com.zalvator.baselibrary.base.BaseActivity;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.util.CameraPreview;
import com.zalvator.gtaskillc.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens the front camera, shows a preview of it, and takes one picture after autofocus.
 */
public class CameraActivity extends BaseActivity {
    private Camera camera;
    private FrameLayout previewContainer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView() {
        super.initView();
        previewContainer = findViewById(R.id.preview_container);
        int numberOfCameras = Camera.getNumberOfCameras();//获取设备摄像头数量
        // If several front cameras exist, the last one wins and the earlier ones stay open. With
        // no front camera, camera stays null and is passed to CameraPreview as null.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            //获取特定摄像头的信息
            Camera.getCameraInfo(i, cameraInfo);
            //判断是否为前置摄像头
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                camera = Camera.open(i);
            }
        }

        CameraPreview cameraPreview = new CameraPreview(this, camera);
        previewContainer.addView(cameraPreview);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits one second so the preview surface can start before focusing. The work
                    // runs off the UI thread so the wait does not block it.
                    Thread.sleep(1000);
                    //这些设置应该根据手机实际情况设置
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setPictureFormat(PixelFormat.JPEG);
                    parameters.setPreviewSize(800, 400);
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            // A picture is taken only when focus succeeds. If it fails, no retry
                            // happens and nothing is captured.
                            if (success) {
                                //拍摄照片
                                CameraActivity.this.camera.takePicture(null, null, pictureCallback);
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initParams() {
        super.initParams();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Every capture overwrites the same file. The bytes written are the camera's JPEG data
            // even though the name ends in ".png".
            String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "test.png";
            LogUtils.log("图片地址:" + path);
            File imgFile = new File(path);//先定义了一个需要保存的图片文件
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imgFile);
                fos.write(data);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }
}
