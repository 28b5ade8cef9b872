/*
 * Hosts a web page in a WebView and links it to native features: camera permission checks, silent
 * photo capture, face and video checks against the Gzjg service, login events and full-screen
 * video. The page address comes from intent extras, and the activity adds the user's token,
 * siteId, a gzFlag value and the status-bar height to it before loading. For image checks,
 * openGzjgAuth fetches a face-compare config, opens the camera, and sends the result through
 * onActivityResult. It then fetches the server time, calls uploadMedia, and finally
 * submitImageCompare or submitVideoCompare. The Gzjg identifiers, isVideoMode and uploadFile are
 * fields that connect these asynchronous steps. Results go back to the page as JavaScript calls
 * such as authenticateSuccess and authStatus.
 */
package com.zalvator.gtaskillc.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zalvator.baselibrary.base.BaseActivity;
import com.zalvator.baselibrary.util.ActivityStackManager;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.api.GzjgApi;
import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.auth.ImageAuthActivity;
import com.zalvator.gtaskillc.auth.OCRActivity;
import com.zalvator.gtaskillc.bean.AuthSuccessMessage;
import com.zalvator.gtaskillc.bean.ClassInfoBean;
import com.zalvator.gtaskillc.bean.FaceCompareConfigBean;
import com.zalvator.gtaskillc.bean.GzjgInfoBean;
import com.zalvator.gtaskillc.bean.GzjgRequestBean;
import com.zalvator.gtaskillc.bean.ImageCompareResultBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.LoginSuccessMessage;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.bean.UserFaceInfoBean;
import com.zalvator.gtaskillc.bean.VideoCompareResultBean;
import com.zalvator.gtaskillc.login.EditPasswordActivity;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.CharUtils;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.util.DateUtils;
import com.zalvator.gtaskillc.util.ImageUtils;
import com.zalvator.gtaskillc.util.LogUtils;
import com.zalvator.gtaskillc.util.Md5Util;
import com.zalvator.gtaskillc.util.PermissionHelper;
import com.zalvator.gtaskillc.util.PictureImageEngine;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.gtaskillc.util.SettingsUtil;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.gtaskillc.webview.bridge.WebJsBridge;
import com.zalvator.network.ApiClient;
import com.zalvator.network.ApiManager;
import com.zalvator.network.UserApiManager;
import com.zalvator.network.error.ApiError;
import com.zalvator.network.util.RequestParamEncoder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import rx.Observer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity implements WebViewHost {

    /**
     * Holds the view that the chrome client shows during full-screen video, added through
     * fullViewAddView. showVideoFullView and hindVideoFullView show and hide it, and onDestroy
     * empties it.
     */
    private FrameLayout fullViewContainer;
    /**
     * 网址
     */
    private String url = "";
    /**
     * 是否需要登录用户操作
     */
    private boolean loginRequired = false;
    /**
     * 路径是否带法参数
     */
    private boolean hasParam = false;
    /**
     * 包裹webview
     */
    public WebView mWebView;
    /**
     * Shown while a Gzjg compare request is running and hidden when that request answers or fails.
     * onPageFinished also hides it, and the chrome client receives it through
     * getVideoLoadingProgressView.
     */
    private ProgressBar videoLoadingProgress;
    // 广州监管接口敏感信息
    private File uploadFile;
    /**
     * Set from the "courseId" extra and then replaced in initView by the url's courseId query
     * value, which is null when the url has no such value. It is sent only in video compare
     * requests.
     */
    private String courseCode;
    /**
     * Filled by fetchGzjgInfo only when the server returns a non-empty value. It stays null until
     * then, yet every Gzjg request body includes it.
     */
    private String studyPlatformCode;
    /**
     * Sent as the numeric deviceType when fetching Gzjg info. deviceTypeName is the string form
     * sent in the Gzjg request headers.
     */
    private int deviceTypeCode = 3;
    private String deviceTypeName = "TYPE_ANDROID";
    /**
     * Becomes the userToken header in buildRequestHeaders. It stays null until fetchGzjgInfo
     * receives a non-empty token.
     */
    private String acceptToken;
    /**
     * Set by fetchGzjgInfo, which then calls fetchClassInfo with it to learn the required
     * recording time.
     */
    private String classCode;
    private String studentUserCode;
    /**
     * Sent unchanged in every image compare request. Nothing in this class changes it.
     */
    private int compareMode = 2;
    /**
     * Set by openGzjgAuth or openGzjgVideo before the config request or the camera starts.
     * Responses that arrive later use the value from the most recent call.
     */
    private String resCode;
    private String sectionCode;
    /**
     * Copied from the face-compare config response before the camera opens. It is sent along with
     * the image compare request.
     */
    private String bizCode;
    private String videoStudyTime;
    /**
     * Assigned only in initListener, when login is required and the user is logged in. Otherwise
     * SilentPhotoUploader receives null.
     */
    private String siteId;
    private SurfaceView surfaceView;
    private CustomWebChromeClient chromeClient;
    /**
     * Chooses the video or image branch both in onActivityResult and after the upload.
     * openGzjgAuth sets it to false and openGzjgVideo sets it to true.
     */
    private boolean isVideoMode;
    /**
     * Comes from the class info and is zero until fetchClassInfo succeeds. It caps the recording
     * length and is also the minimum length a clip must reach; for example, with 15 a 12-second
     * clip is rejected and recording restarts.
     */
    private int recordVideoTime;
    /**
     * Holds whatever DateUtils.getVideoDuration returns and is compared directly with
     * recordVideoTime.
     */
    private int videoDuration;
    private int statusBarHeight;

    /**
     * 上传图片或视频到后台
     *
     * @param timestamp
     */
    private void uploadMedia(String timestamp) {
        // The timestamp is the server time passed in by fetchServerTime, so the sign and the
        // timestamp field are built from the same value.
        String sign = Md5Util.md5Sign(timestamp);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // uploadFile must already be set by onActivityResult, because the form part reads that
        // file.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFile);
        builder.addFormDataPart("productId", "YOUR_PRODUCT_ID");
        builder.addFormDataPart("sign", sign);
        builder.addFormDataPart("timestamp", timestamp);
        builder.addFormDataPart("file", uploadFile.getName(), fileBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiManager.getInstance().request(ApiManager.createService(CourseApi.class).uploadFile(parts)).compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String url) {
                        super.onSuccess(url);
                        // The callback's string is the stored path of the file. When it is empty,
                        // nothing else happens and no message is shown.
                        if (!TextUtils.isEmpty(url)) {
                            // isVideoMode is read when the response arrives, not when the capture
                            // happened.
                            if (isVideoMode)
                                submitVideoCompare(url);
                            else
                                submitImageCompare(url);
                        }
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        // A failed upload is only logged, so the page is not told about it.
                        LogUtils.d("上传图片或视频失败：" + error.message);
                    }
                });
    }


    /**
     * 提交图片识别比对请求
     *
     * @param savePath
     */
    private void submitImageCompare(String savePath) {
        GzjgRequestBean requestBean = new GzjgRequestBean();
        GzjgRequestBean.HeadersBean headers = buildRequestHeaders();
        GzjgRequestBean.DataBean data = new GzjgRequestBean.DataBean();
        data.setStudyPlatformCode(studyPlatformCode);
        // The check sends the local file as base64. The uploaded path savePath is used only when
        // reporting success to the page.
        data.setTarget(ImageUtils.encodeFileToBase64(uploadFile.getAbsolutePath()));
        data.setCompareMode(compareMode);
        data.setStudentUserCode(studentUserCode);
        data.setClassCode(classCode);
        data.setResCode(resCode);
        data.setVideoStudyTime(videoStudyTime);
        data.setBizCode(bizCode);
        requestBean.setHeaders(headers);
        requestBean.setData(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBean));
        // Shown before the request and hidden in both onError and onNext, so it never stays
        // visible after an answer.
        videoLoadingProgress.setVisibility(View.VISIBLE);
        ApiClient.createService(GzjgApi.class).imageCompare(body)
                .compose(SchedulerTransformers.ioTransformer()).subscribe(new Observer<ImageCompareResultBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("onFailure 上传图片到广州监管平台失败：" + e.getMessage());
                // Any network or parsing error shows the same "face recognition not passed"
                // message.
                ToastUtil.show(ContextHolder.getContext(), "人脸识别未通过,请继续!");
                videoLoadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void onNext(ImageCompareResultBean response) {
                videoLoadingProgress.setVisibility(View.GONE);
                LogUtils.d("onSuccess 上传图片到广州监管平台 msg=" + response.getReturnData().getMsg());
                LogUtils.d("onSuccess 上传图片到广州监管平台 result=" + response.getReturnData().getResult());
                if (response != null) {
                    // 比对结果为1表示通过
                    if (response.getReturnData().getResult() == 1) {
                        notifyAuthenticateResult(savePath, 0);
                    } else {
                        ToastUtil.show(ContextHolder.getContext(), response.getReturnData().getMsg());
                    }
                    // The request and response JSON are posted to the server through saveGzjgLog
                    // whether or not the check passed. This happens only in onNext; errors are not
                    // posted.
                    Gson gson = new Gson();
                    String dataStr = gson.toJson(requestBean);
                    String result = gson.toJson(response);
                    saveGzjgLog("广州监管请求参数:" + dataStr + "广州监管请求接口响应返回:" + result);
                }
            }
        });
    }

    /**
     * 提交视频识别比对请求
     *
     * @param savePath
     */
    private void submitVideoCompare(String savePath) {
        GzjgRequestBean requestBean = new GzjgRequestBean();
        GzjgRequestBean.HeadersBean headers = buildRequestHeaders();
        GzjgRequestBean.DataBean data = new GzjgRequestBean.DataBean();
        data.setStudyPlatformCode(studyPlatformCode);
        data.setResCode(resCode);
        data.setSectionCode(sectionCode);
        data.setClassCode(classCode);
        data.setCourseCode(courseCode);
        data.setStudentUserCode(studentUserCode);
        // The recording url is a fixed file base followed by the stored path returned from
        // uploadMedia.
        data.setRecordVideoUrl("https://www.study-site.example/onlinelearn/file/" + savePath);
        requestBean.setHeaders(headers);
        requestBean.setData(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBean));
        videoLoadingProgress.setVisibility(View.VISIBLE);
        ApiClient.createService(GzjgApi.class).videoCompare(body)
                .compose(SchedulerTransformers.ioTransformer()).subscribe(new Observer<VideoCompareResultBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("上传视频到广州监管平台失败：" + e.getMessage());
                ToastUtil.show(ContextHolder.getContext(), "视频录制未成功,请继续!");
                videoLoadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void onNext(VideoCompareResultBean response) {
                videoLoadingProgress.setVisibility(View.GONE);
                // A returnCode of "0" counts as success and reports authId 1 to the page. Unlike
                // the image check, this exchange is not posted through saveGzjgLog.
                if (response.getReturnCode().equals("0")) {
                    notifyAuthenticateResult(savePath, 1);
                } else {
                    ToastUtil.show(ContextHolder.getContext(), response.getReturnMsg());
                }
                // Logged for every response, whatever its returnCode.
                LogUtils.d("上传视频到广州监管平台成功");
            }
        });
    }

    // 打开网页
    public static void openWebViewActivity(Activity activity, String url) {
        // Opens with no login extras and hasParam false, so initListener starts the query with
        // "?".
        openWebViewActivity(activity, url, false, false);
    }

    /**
     * 检测网络
     */
    private void checkNetwork() {
        // Only shows a warning; the page still loads without a network.
        if (!UiUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.please_check_network), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 获取班级详情
     */
    private void fetchClassInfo() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("classCode", classCode);
        // Only recordVideoTime is taken from the class info. A failure leaves it at its old value.
        ApiManager.getInstance().request(ApiManager.createService(CourseApi.class).getClassInfo(RequestParamEncoder.encode(paramMap))).compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<ClassInfoBean>() {
                    @Override
                    public void onSuccess(ClassInfoBean classInfoBean) {
                        super.onSuccess(classInfoBean);
                        if (classInfoBean != null) {
                            recordVideoTime = classInfoBean.getRecordVideoTime();
                        }
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        LogUtils.d("获取班级信息失败：" + error.message);
                    }
                });
    }


    /**
     * 获取人脸识别有效期配置
     */
    private void fetchFaceCompareConfig() {
        // Uses the same headers as the compare requests but sends no image or recording.
        GzjgRequestBean requestBean = new GzjgRequestBean();
        GzjgRequestBean.HeadersBean headers = buildRequestHeaders();
        GzjgRequestBean.DataBean data = new GzjgRequestBean.DataBean();
        data.setStudyPlatformCode(studyPlatformCode);
        data.setResCode(resCode);
        data.setStudentUserCode(studentUserCode);
        data.setClassCode(classCode);
        requestBean.setHeaders(headers);
        requestBean.setData(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBean));
        ApiClient.createService(GzjgApi.class).faceCompareConfig(body)
                .compose(SchedulerTransformers.ioTransformer()).subscribe(new Observer<FaceCompareConfigBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("获取人脸识别有效期配置失败：" + e.getMessage());
            }

            @Override
            public void onNext(FaceCompareConfigBean response) {
                if (response != null) {
                    if (response.getReturnCode().equals("0")) {
                        // bizCode must be stored before the camera opens, because
                        // submitImageCompare sends it. The camera opens only when returnCode is
                        // "0".
                        bizCode = response.getReturnData().getBizCode();
                        openImageCamera();
                    } else {
                        ToastUtil.show(ContextHolder.getContext(), "获取人脸识别有效期配置失败!");
                    }
                }
            }
        });
    }


    /**
     * 获取广州监管相关信息
     */
    private void fetchGzjgInfo() {
        String deviceId = SettingsUtil.getDeviceId(this);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("deviceId", deviceId);
        paramMap.put("deviceType", deviceTypeCode);
        // The Gzjg identifiers come from CourseApi.login, keyed by this device's id and
        // deviceTypeCode.
        ApiManager.getInstance().request(ApiManager.createService(CourseApi.class).login(RequestParamEncoder.encode(paramMap))).compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<GzjgInfoBean>() {
                    @Override
                    public void onSuccess(GzjgInfoBean gzjgInfoBean) {
                        super.onSuccess(gzjgInfoBean);
                        if (gzjgInfoBean != null) {
                            // Each field is replaced only when the new value is non-empty, so an
                            // earlier value survives a blank one.
                            if (!TextUtils.isEmpty(gzjgInfoBean.getAcceptToken())) {
                                acceptToken = gzjgInfoBean.getAcceptToken();
                            }
                            if (!TextUtils.isEmpty(gzjgInfoBean.getStudyPlatformCode())) {
                                studyPlatformCode = gzjgInfoBean.getStudyPlatformCode();

                            }
                            if (!TextUtils.isEmpty(gzjgInfoBean.getClassCode())) {
                                classCode = gzjgInfoBean.getClassCode();
                                // Chained here because the class request needs classCode, which
                                // arrives only with this response.
                                fetchClassInfo();
                            }
                            if (!TextUtils.isEmpty(gzjgInfoBean.getStudentUserCode())) {
                                studentUserCode = gzjgInfoBean.getStudentUserCode();
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        LogUtils.d("获取广州监管信息失败：" + error.message);
                    }
                });

    }

    /**
     * 构建广州监管请求headers
     *
     * @return
     */
    private GzjgRequestBean.HeadersBean buildRequestHeaders() {
        String deviceId = SettingsUtil.getDeviceId(this);
        // System.nanoTime counts from an arbitrary origin, so this header timestamp is not
        // wall-clock time, unlike the server time used to sign uploads.
        String timestamp = String.valueOf(System.nanoTime());
        GzjgRequestBean.HeadersBean headers = new GzjgRequestBean.HeadersBean();
        headers.setUserToken(acceptToken);
        headers.setDeviceId(deviceId);
        headers.setDeviceType(deviceTypeName);
        headers.setTimestamp(timestamp);
        return headers;
    }


    /**
     * 获取服务器时间
     */
    private void fetchServerTime() {
        // The order is capture, then server time, then upload, then compare; the current time from
        // this call becomes the upload timestamp and sign.
        UserApiManager.getInstance().request(UserApiManager.createService(UserApi.class).getServerTime()).compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<ServerTimeBean>() {
                    @Override
                    public void onSuccess(ServerTimeBean serverTimeBean) {
                        super.onSuccess(serverTimeBean);
                        if (serverTimeBean != null) {
                            uploadMedia(serverTimeBean.getCurrentTime());
                        }
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        LogUtils.d("获取时间失败：" + error.message);
                    }
                });
    }

    /**
     * 退出全屏播放
     */
    private void exitFullScreenVideo() {
        // 隐藏全屏的View，回到竖屏状态
        chromeClient.onHideCustomView();
        // After the custom view is hidden, the screen goes back to portrait.
        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void setupWebView() {
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from Lollipop, so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Lets page video play without a tap.
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Every load skips the cache and goes to the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The client receives this activity as its WebViewHost, so page callbacks such as
        // onPageFinished come back here.
        mWebView.setWebViewClient(new CustomWebViewClient(this));

        // Kept in a field because onActivityResult, onKeyDown and exitFullScreenVideo call it.
        // setupWebView must run before any of them.
        chromeClient = new CustomWebChromeClient(this);
        mWebView.setWebChromeClient(chromeClient);

        // 供js调用本地java方法
        mWebView.addJavascriptInterface(new WebJsBridge(this), "isAndroid");

        // Any change to url has to happen before this line, because the page loads here.
        loadPage(url);
    }

    /**
     * 打开广州监管图片
     */
    private void openImageCamera() {
        // Takes one photo compressed at quality 80 and saved as gzjg_ plus the current
        // milliseconds. Request code 909 is handled in onActivityResult, with isVideoMode false.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isCompress(true)// 是否压缩 true or false
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .imageEngine(PictureImageEngine.create())
                .compressSavePath(CharUtils.getImageSavePath())
                .setOutputCameraPath(CharUtils.getImageSavePath())
                .renameCompressFile("gzjg_" + System.currentTimeMillis() + ".jpg")
                .forResult(909);
    }

    /**
     * Runs on the main thread for each AuthSuccessMessage and passes the save path as the single
     * argument of the page's authenticateSuccess. A null path becomes an empty string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authenticateSuccess(AuthSuccessMessage message) {
        String name = message.getSavePath();
        if (name == null) {
            name = "";
        }
        mWebView.loadUrl("javascript:authenticateSuccess('" + name + "')");
    }

    public void checkPermission() {
        // Posted to the UI thread so that the permission request and the WebView calls run there
        // whatever thread calls checkPermission.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PermissionHelper.getInstance().requestPermissions(WebViewActivity.this, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        getResources().getString(R.string.permission_camera),
                        new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // Takes a photo with an empty name, using siteId and the layout's
                                // surfaceView.
                                SilentPhotoUploader uploader = new SilentPhotoUploader("", siteId, surfaceView, WebViewActivity.this);
                                uploader.setCallback(new SilentPhotoUploader.UploadCallback() {
                                    @Override
                                    public void onResult(int result) {
                                        // The callback may arrive after onDestroy has set mWebView
                                        // to null.
                                        if (mWebView == null) {
                                            return;
                                        }
                                        // Result 2 reports '2'; any other result reports '1'; a
                                        // denied permission reports '0'.
                                        if (2 == result) {
                                            mWebView.loadUrl("javascript:authStatus('2')");
                                        } else {
                                            mWebView.loadUrl("javascript:authStatus('1')");
                                        }
                                    }
                                });
                                uploader.takeSilentPhoto();
                            }

                            @Override
                            public void onDenied() {
                                // 提示拒绝
                                mWebView.loadUrl("javascript:authStatus('0')");
                            }
                        });
            }
        });
    }

    @Override
    public void fullViewAddView(View view) {
        fullViewContainer.addView(view);
    }

    @Override
    public FrameLayout getVideoFullView() {
        return fullViewContainer;
    }

    /**
     * Splits everything after the first "?" into key/value pairs. For example, "p?courseId=7&x"
     * gives {courseId=7, x=""}. Without a "?", indexOf returns -1, so the whole url is parsed.
     * Values are not URL-decoded, a value is cut at its next "=", and a later duplicate key
     * replaces an earlier one.
     */
    public Map getCourseIdByUrl(String url) {
        String params = url.substring(url.indexOf("?") + 1);
        String[] arr = params.split("&");
        Map<String, String> map = new HashMap<>();
        String key;
        String value;
        for (int i = 0; i < arr.length; i++) {
            String[] part = arr[i].split("=");
            key = part[0];
            // 参数值为空时split只返回参数名
            value = part.length > 1 ? part[1] : "";
            map.put(key, value);
        }
        return map;
    }

    /**
     * 获取用户人脸识别信息
     */
    public void getUserAuthInfo() {
        // If the face check is unverified (0), or the real name or id card is empty, OCRActivity
        // opens; otherwise ImageAuthActivity opens. A failed request also opens OCRActivity.
        UserApiManager.getInstance().request(UserApiManager.createService(UserApi.class).getUserFaceVerification()).compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<UserFaceInfoBean>() {
                    @Override
                    public void onSuccess(UserFaceInfoBean userFaceInfoBean) {
                        super.onSuccess(userFaceInfoBean);
                        if (userFaceInfoBean != null) {
                            if (userFaceInfoBean.getFaceVerification() == 0 || TextUtils.isEmpty(userFaceInfoBean.getRealName())
                                    || TextUtils.isEmpty(userFaceInfoBean.getIdcard())) {
                                startActivity(new Intent(WebViewActivity.this, OCRActivity.class));

                            } else {
                                ImageAuthActivity.start(WebViewActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        LogUtils.d("获取用户人脸识别信息失败：" + error.message);
                        startActivity(new Intent(WebViewActivity.this, OCRActivity.class));
                    }
                });
    }

    @Override
    public View getVideoLoadingProgressView() {
        return videoLoadingProgress;
    }

    @Override
    public void hindVideoFullView() {
        // Also clears the keep-screen-on flag that showVideoFullView set.
        fullViewContainer.setVisibility(View.GONE);
        //取消屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void hindWebView() {
        mWebView.setVisibility(View.GONE);
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        fullViewContainer = findViewById(R.id.full_screen_container);
        mWebView = findViewById(R.id.webview);
        videoLoadingProgress = findViewById(R.id.video_loading_progress);
        surfaceView = findViewById(R.id.video_surface_view);
        // Applies only to logged-in users; the flag defaults to 0. replaceQueryParam changes
        // gzFlag only when the url already contains it and never adds it.
        int flag = CacheStore.getInstance().getInt("gzjg_flag", 0);
        if (ContextHolder.isLogin()) {
            if (flag == 1) { //广州监管开关开启
                url = replaceQueryParam(url, "gzFlag", "1");
                fetchGzjgInfo();
            } else {
                url = replaceQueryParam(url, "gzFlag", "0");
            }
        }
        // Replaces any courseId given as an intent extra with the url's query value.
        Map map = getCourseIdByUrl(url);
        courseCode = (String) map.get("courseId");
        // Loads the page, so the gzFlag change above must come first.
        setupWebView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage message) {
        //设置已登录
        ContextHolder.setLogin(true);
        url = getIntent().getStringExtra("url");
        this.finish();
        openWebViewActivity(this, url, true, true);
        LoginBean loginBean = CacheStore.getInstance().getBean(LoginBean.class);
        if (loginBean != null && loginBean.getData() != null)
            if (loginBean.getData().getPasswordStrength() != 0) {
                ActivityStackManager.getInstance().finishActivity(EditPasswordActivity.class);
                ActivityStackManager.getInstance().launchActivity(EditPasswordActivity.class);
            }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Pushed here and removed in onDestroy.
        ActivityStack.push(this);
        statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        checkNetwork();
        url = getIntent().getStringExtra("url");
        courseCode = getIntent().getStringExtra("courseId");
        loginRequired = getIntent().getBooleanExtra("login", false);
        hasParam = getIntent().getBooleanExtra("hadParam", false);
        // Token and siteId are added only when login was requested and the user is logged in;
        // hasParam picks "&" or "?". For example, "/course" with hasParam false and a 24 dp status
        // bar becomes "/course?statusBarHeight=24".
        if (loginRequired && ContextHolder.isLogin()) {
            LoginBean loginBean = CacheStore.getInstance().getBean(LoginBean.class);
            TicUserInfoEntity userBean = CacheStore.getInstance().getBean(TicUserInfoEntity.class);
            siteId = userBean.getSiteId();
            if (hasParam) {
                // The status-bar height is converted from pixels to dp before it goes into the
                // url.
                url += "&token=" + loginBean.getToken() + "&siteId=" + userBean.getSiteId() + "&statusBarHeight=" + UiUtils.pxToDp(statusBarHeight);
            } else {
                url += "?token=" + loginBean.getToken() + "&siteId=" + userBean.getSiteId() + "&statusBarHeight=" + UiUtils.pxToDp(statusBarHeight);
            }
        } else {
            if (hasParam) {
                url += "&statusBarHeight=" + UiUtils.pxToDp(statusBarHeight);
            } else {
                url += "?statusBarHeight=" + UiUtils.pxToDp(statusBarHeight);
            }
        }
        // 日志中隐去token
        LogUtils.i(url.replaceAll("token=[^&]*", "token=***"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The two file-chooser codes go to the chrome client, and 909 is the Gzjg capture.
        if (requestCode == CustomWebChromeClient.REQUEST_CODE_SINGLE_FILE) {
            chromeClient.onSingleFileResult(data, resultCode);
        } else if (requestCode == CustomWebChromeClient.REQUEST_CODE_FILE_CHOOSER) {
            chromeClient.onMultiFileResult(data, resultCode);
        } else if (requestCode == 909) {
            // 结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                if (isVideoMode) {
                    // Android 10 (API 29) and later read getRealPath; older versions use getPath.
                    if (Build.VERSION.SDK_INT >= 29)
                        uploadFile = new File(selectList.get(0).getRealPath());
                    else {
                        uploadFile = new File(selectList.get(0).getPath());
                    }
                    if (Build.VERSION.SDK_INT >= 29)
                        videoDuration = DateUtils.getVideoDuration(selectList.get(0).getRealPath());
                    else {
                        videoDuration = DateUtils.getVideoDuration(selectList.get(0).getPath());
                    }
                    // A clip shorter than recordVideoTime shows a message and reopens recording
                    // with the same resCode and sectionCode. Otherwise the upload chain starts.
                    if (videoDuration < recordVideoTime) {
                        ToastUtil.show(this, "录制时间不足" + recordVideoTime + "秒,请重新录!");
                        openGzjgVideo(resCode, sectionCode);
                    } else {
                        fetchServerTime();
                    }
                } else {
                    // The image branch uses the compressed file, because openImageCamera turns
                    // compression on.
                    uploadFile = new File(selectList.get(0).getCompressPath());
                    fetchServerTime();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // The full-screen view is emptied and the WebView is removed from its parent before it is
        // destroyed.
        if (fullViewContainer != null)
            fullViewContainer.removeAllViews();
        // 先从父布局移除WebView再销毁
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.removeAllViews();
            // A blank document is loaded, loading is stopped and both clients are detached before
            // destroy. Setting the field to null afterwards lets later callbacks detect teardown.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
        EventBus.getDefault().unregister(this);
        ActivityStack.activities.remove(this);
        if (mWebView != null) {
            mWebView.destroy();
        }
        // Drops the pending permission callback so it does not keep this activity alive.
        PermissionHelper.getInstance().clearCallback();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves full-screen video, then goes back in web history, and finally finishes
        // the activity. The method returns true only in the first two cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果全屏播放时，按返回键
            if (chromeClient.isCustomViewShowing()) {
                exitFullScreenVideo();
                return true;
            } else {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                } else {
                    supportFinishAfterTransition();
                }
            }
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Also hides the spinner of any compare request that is still running.
        videoLoadingProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        // resumeTimers is process-wide and resumes JavaScript timers for every WebView.
        mWebView.resumeTimers();
        //设置回正常的模式
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * 打开广州监管认证
     *
     * @param resCode
     */
    public void openGzjgAuth(String resCode, String videoStudyTime) {
        // Stores the codes that the later config and compare requests read, then starts the
        // config, camera and compare chain in image mode.
        this.resCode = resCode;
        this.videoStudyTime = videoStudyTime;
        isVideoMode = false;
        fetchFaceCompareConfig();
    }

    /**
     * 打开广州监管视频采集
     *
     * @param resCode
     */
    public void openGzjgVideo(String resCode, String sectionCode) {
        // Also reached again from onActivityResult when a clip is too short.
        this.resCode = resCode;
        this.sectionCode = sectionCode;
        isVideoMode = true;
        // Records one video limited to recordVideoTime seconds, saved as the current milliseconds
        // plus ".mp4", and returns through request code 909.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofVideo())
                .videoQuality(0)
                .imageEngine(PictureImageEngine.create())
                .recordVideoSecond(recordVideoTime)
                .compressSavePath(CharUtils.getVideoSavePath())
                .setOutputCameraPath(CharUtils.getVideoSavePath())
                .renameCompressFile(System.currentTimeMillis() + ".mp4")
                .forResult(909);
    }

    @Override
    public void setScreenOrientation(int orientation) {
        setRequestedOrientation(orientation);
    }

    @Override
    public void showVideoFullView() {
        fullViewContainer.setVisibility(View.VISIBLE);
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void showWebView() {
        mWebView.setVisibility(View.VISIBLE);
    }

    public void startAuth(int key, int identifyType, String identifyName) {
        // Key 0 opens OCRActivity with the identify type and name as extras, key 1 opens
        // ImageAuthActivity, and any other key does nothing.
        if (0 == key) {
            Intent intent = new Intent(this, OCRActivity.class);
            intent.putExtra("face_auth_type", identifyType);
            intent.putExtra("face_auth_id", identifyName);
            startActivity(intent);
        } else if (1 == key) {
            ImageAuthActivity.start(this);
        }
    }

    @Override
    public void startFileChooserForResult(Intent intent, int requestCode) {
        // Lets the chrome client start file choosers so that their results come back through
        // onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    /**
     * app 自动抓拍上传图片
     */
    public void uploadPicture(String name) {
        // No callback is set, so the page is not told the result.
        SilentPhotoUploader uploader = new SilentPhotoUploader(name, siteId, surfaceView, this);
        uploader.takeSilentPhoto();
    }

    private void loadPage(String url) {
        // 日志中隐去token
        LogUtils.i("LoadUrl", this.url.replaceAll("token=[^&]*", "token=***"));
        mWebView.loadUrl(url);
        mWebView.loadUrl("javascript:window.location.reload()");
    }

    /**
     * 保存广州监管接口请求参数和响应日志
     *
     * @param params
     */
    private void saveGzjgLog(String params) {
        // The "params" string contains the whole request JSON, including any base64 image,
        // followed by the response JSON.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("params", params);
        ApiManager.getInstance().request(ApiManager.createService(CourseApi.class).recordInterfaceInfo(RequestParamEncoder.encode(paramMap))).compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (data != null) {
                            LogUtils.d("保存广州监管请求参数和响应信息成功：" + data);
                        }
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        LogUtils.d("保存广州监管请求参数和响应信息失败：" + error.message);
                    }
                });
    }

    // 打开网页登录和法参数
    public static void openWebViewActivity(Activity context, String url, boolean login) {
        // Leaves hasParam false, so initListener starts the query with "?".
        openWebViewActivity(context, url, login, false);
    }

    // 替换url中指定参数的值
    private String replaceQueryParam(String url, String paramName, String paramValue) {
        // An empty url or value returns the input unchanged, and so does a url without the
        // parameter. For example, "p?gzFlag=0&a=1" with "1" becomes "p?gzFlag=1&a=1", while
        // "p?x=1" stays the same.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(paramValue)) {
            return url;
        }
        int index = url.indexOf(paramName + "=");
        if (index != -1) {
            StringBuilder modifiedUrl = new StringBuilder();
            // 添加参数名前面的部分
            modifiedUrl.append(url.substring(0, index));
            // 添加修改后的参数名和值
            modifiedUrl.append(paramName + "=");
            modifiedUrl.append(paramValue);
            // When no "&" follows, the parameter is the last one and nothing is appended after the
            // new value.
            int endIndex = url.indexOf("&", index);
            if (endIndex != -1) {
                // 添加参数名后面的部分
                modifiedUrl.append(url.substring(endIndex));
            }
            url = modifiedUrl.toString();
        }
        return url;
    }

    static public void openWebViewActivity(Activity context, String url, boolean login, boolean hasParam) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("login", login);
        // The extra key "hadParam" must match the key that initListener reads.
        intent.putExtra("hadParam", hasParam);
        context.startActivity(intent);
    }

    /**
     * 广州监管认证或录视频识别结果
     *
     * @param fileName
     * @param authId   图片认证传0，视频传1
     */
    private void notifyAuthenticateResult(String fileName, int authId) {
        // Compare responses can arrive after onDestroy has set mWebView to null.
        if (mWebView == null) {
            return;
        }
        // authId 0 reports an image check and 1 reports a video check, passed as the page's second
        // argument.
        mWebView.loadUrl("javascript:authenticateSuccess('" + fileName + "','" + authId + "')");
    }

    // 打开网页登录和法参数
    public static void openWebViewActivity(Activity context, String url, boolean login, boolean hasParam, String courseId) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("login", login);
        intent.putExtra("hadParam", hasParam);
        // initView may later replace this courseId with the url's courseId query value.
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

}
