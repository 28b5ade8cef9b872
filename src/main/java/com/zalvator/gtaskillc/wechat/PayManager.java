/*
 * Singleton around the WeChat Open SDK for login and payment, broadcasting integer states to
 * listeners. The constructor registers the app with WeChat and creates the WechatEventNotifier
 * that addListener, removeListener and notifyListeners wrap. Login runs in stages:
 * authorizeByWechat sends the OAuth request, requestTokenByCode turns an authorization code into a
 * saved token, and fetchUnionId saves the user info and dispatches 166. Every failure in those two
 * network stages dispatches 167. payByWechat builds a PayReq from server-supplied fields.
 */
package com.zalvator.gtaskillc.wechat;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zalvator.gtaskillc.api.WxApi;
import com.zalvator.gtaskillc.bean.WXTokenBean;
import com.zalvator.gtaskillc.bean.WXUnionIdBean;
import com.zalvator.gtaskillc.bean.WxPayBean;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.util.DeviceUtil;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.WeChatNetwork;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observer;

public class PayManager {
    /**
     * Static but set in the constructor, so it is usable only after getInstance has run once.
     */
    private static IWXAPI wechatApi;

    private static PayManager instance = null;

    /**
     * Shared observable behind the listener methods; each dispatch reaches every listener
     * currently added.
     */
    private static WechatEventNotifier eventNotifier;


    private PayManager() {
        wechatApi = WXAPIFactory.createWXAPI(ContextHolder.getContext(), "YOUR_WECHAT_APP_ID", true);
        wechatApi.registerApp("YOUR_WECHAT_APP_ID");

        eventNotifier = new WechatEventNotifier();
    }

    /**
     * The lock is taken only while instance is null, and the inner check stops a second
     * construction when two threads pass the outer check together.
     */
    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }

        return instance;
    }

    public void addListener(PayStateCallback observer) {
        eventNotifier.addObserver(observer);
    }

    public void removeListener(PayStateCallback observer) {
        eventNotifier.deleteObserver(observer);
    }

    /**
     * Lets other classes push a state to every listener without reaching the notifier.
     */
    public void notifyListeners(int state) {
        eventNotifier.dispatchEvent(state);
    }

    public void authorizeByWechat() {
        Log.i("WechatHelper", "authorizeByWechat: ");
        // Without WeChat installed, only a toast is shown and no state is dispatched, so a
        // listener waiting for 166 or 167 hears nothing.
        if (!wechatApi.isWXAppInstalled()) {
            Toast.makeText(ContextHolder.getContext(), "你还没有安装微信！", Toast.LENGTH_SHORT).show();
            return;
        }

        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope requests user-info access, and WeChat echoes state back in its
        // response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_reqeust_login";
        wechatApi.sendReq(req);

    }

    /**
     * If WeChat is missing, it shows a toast and dispatches 169. Otherwise the request is built
     * and sent on a new thread; "Sign=WXPay" is the fixed package value for app payment, and the
     * signature comes unchanged from the server bean.
     */
    public void payByWechat(final WxPayBean payBean) {
        Log.i("WechatHelper", "payByWechat: ");
        if (!wechatApi.isWXAppInstalled()) {
            Toast.makeText(ContextHolder.getContext(), "你还没有安装微信！", Toast.LENGTH_SHORT).show();
            eventNotifier.dispatchEvent(169);
            return;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = payBean.getAppid();
                request.partnerId = payBean.getPartnerid();
                request.prepayId = payBean.getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = payBean.getNoncestr();
                request.timeStamp = payBean.getTimestamp();

                request.sign = payBean.getSign();

                wechatApi.sendReq(request);
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * An empty code dispatches 167 at once. Otherwise it calls the token endpoint with grant type
     * authorization_code; a network error or null result also dispatches 167. A token is saved
     * through DeviceUtil before its access_token and openid go to fetchUnionId.
     */
    public void requestTokenByCode(String code) {
        Log.i("WechatHelper", "getTokenFromCode: ");
        if (TextUtils.isEmpty(code)) {
            eventNotifier.dispatchEvent(167);
            return;
        }
        WeChatNetwork.createService(WxApi.class)
                .getWxAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code")
                .compose(SchedulerTransformers.<WXTokenBean>ioTransformer())
                .subscribe(new Observer<WXTokenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        eventNotifier.dispatchEvent(167);
                    }

                    @Override
                    public void onNext(WXTokenBean tokenBean) {
                        if (tokenBean == null) {
                            eventNotifier.dispatchEvent(167);
                        } else {
                            DeviceUtil.save(tokenBean);
                            fetchUnionId(tokenBean.access_token, tokenBean.openid);
                        }
                    }
                });
    }

    /**
     * Saves the result through DeviceUtil before dispatching 166, so a listener reacting to 166
     * can read it, as requestLogin does with DeviceUtil.getUnionId.
     */
    private void fetchUnionId(String token, String openid) {
        WeChatNetwork.createService(WxApi.class)
                .getWxUserInfo(token, openid)
                .compose(SchedulerTransformers.<WXUnionIdBean>ioTransformer())
                .subscribe(new Observer<WXUnionIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        eventNotifier.dispatchEvent(167);
                    }

                    @Override
                    public void onNext(WXUnionIdBean wxUnionIdBean) {
                        if (wxUnionIdBean == null) {
                            eventNotifier.dispatchEvent(167);
                        } else {
                            DeviceUtil.save(wxUnionIdBean);
                            eventNotifier.dispatchEvent(166);
                        }
                    }
                });
    }

}
