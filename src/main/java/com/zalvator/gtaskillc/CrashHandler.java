/*
 * Installs itself as the process-wide handler for uncaught exceptions. Before a crash goes on to
 * the handler that was installed earlier, it tries to upload details of the cached live session:
 * anchor name, live id, tenant and user id. init must run first, because it records the earlier
 * handler and registers this singleton. On a crash, handleException decides whether to upload. The
 * upload reads the cached user bean and live id, clears the id and sends the request
 * asynchronously. Tracked activities are then finished when the exception counted as handled, and
 * the earlier handler runs.
 */
package com.zalvator.gtaskillc;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalvator.baselibrary.util.ActivityStackManager;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.api.ApiService;
import com.zalvator.gtaskillc.tic.bean.TicCheckUserBean;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.HttpManager;
import com.zalvator.network.error.ApiError;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类接管程序
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = CrashHandler.class.getSimpleName();

    //CrashHandler单例
    private volatile static CrashHandler instance;

    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    /**
     * 保证只有一个CrashHandler实例
     */
    private CrashHandler() {
        new Properties();
    }

    /**
     * 获取CrashHandler实例 ,单例模式.线程安全
     *
     * @return instance
     */
    public static CrashHandler getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and the second check inside the lock stops two threads that both saw null from
        // each creating one; the volatile field makes other threads see the fully built object.
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 上传崩溃时当前直播间的主播信息
     */
    private void uploadAnchorDetail() {
        // Both the user bean and a non-empty cached live id are required; if either is missing
        // nothing is sent and the cached id is left as it was.
        TicCheckUserBean ticCheckUserBean = CacheStore.getInstance().getObject(TicCheckUserBean.class);
        String ticLiveId = CacheStore.getInstance().getString("tic_live_id", "");
        if (TextUtils.isEmpty(ticLiveId)) {
            return;
        }
        if (ticCheckUserBean == null) {
            return;
        }
        // The cached id must be a decimal integer string, since Integer.valueOf throws
        // NumberFormatException otherwise and the method then leaves before anything is sent.
        int liveId = Integer.valueOf(ticLiveId);

        Map<String, Object> params = new HashMap<>();
        params.put("anchorName", ticCheckUserBean.getNickName());
        params.put("liveId", liveId);
        params.put("tenantId", ticCheckUserBean.getTenantId());
        params.put("type", 2);
        params.put("userId", ticCheckUserBean.getUserId());

        //清除缓存的直播间id
        CacheStore.getInstance().putString("tic_live_id", "");

        // The id was cleared just above, before sending, so the same room is not reported twice
        // even if this request fails; subscribe returns at once and the callbacks only log the
        // outcome.
        HttpManager.getInstance().request(HttpManager.create(ApiService.class).addAnchorDetail(RequestParamEncoder.encode(params)))
                .compose(SchedulerTransformers.transformerFor(this, true))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        Log.e(TAG, "addAnchorDetail onSuccess:");
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        Log.e(TAG, "addAnchorDetail onError:" + apiError.message);
                    }
                });
    }

    /**
     * uncaughtException 回调函数
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        // The system default handler always gets the exception; when this class handles it, every
        // tracked activity is finished first.
        if (!handleException(ex) && defaultExceptionHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            defaultExceptionHandler.uncaughtException(thread, ex);
        } else {
            // Also reached when handleException returns false but init found no earlier handler,
            // e.g. an exception with a null message: activities are finished and nothing else
            // runs.
            ActivityStackManager.getInstance().finishAll();
            if (defaultExceptionHandler != null) {
                defaultExceptionHandler.uncaughtException(thread, ex);
            }
        }
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        //获取系统默认的UncaughtException处理器
        // A second init keeps the first one's, or this handler would hand on to itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 自定义错误处理,异常信息不为空时上传主播信息
     *
     * @return true:如果处理了该异常信息;否则返回false
     */
    private boolean handleException(Throwable ex) {
        // A null throwable counts as handled without uploading, so the caller still finishes all
        // activities.
        if (ex == null) {
            Log.w(TAG, "handleException --- ex==null");
            return true;
        }
        final String msg = ex.getLocalizedMessage();
        // An exception whose localized message is null is not reported and returns false, so
        // uncaughtException passes it straight to the earlier handler when there is one.
        if (msg == null) {
            return false;
        }
        uploadAnchorDetail();
        return true;
    }

}
