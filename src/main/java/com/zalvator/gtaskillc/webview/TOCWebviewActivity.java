package com.zalvator.gtaskillc.webview;

import android.app.Activity;
import android.content.Intent;

import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.api.OrderApi;
import com.zalvator.gtaskillc.bean.WxPayBean;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.gtaskillc.wechat.PayManager;
import com.zalvator.network.OrderApiManager;
import com.zalvator.network.error.ApiError;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 面向个人用户(toC)的网页：课程购买、订单结果，网页可发起微信支付
 */
public class TOCWebviewActivity extends WebViewActivity {

    public static void openWebviewActivity(Activity context, String url, boolean login, boolean hasParam) {
        Intent intent = new Intent(context, TOCWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("login", login);
        intent.putExtra("hadParam", hasParam);
        context.startActivity(intent);
    }

    /**
     * 微信支付下单
     *
     * @param fwbm 服务编码
     * @param fwmc 服务名称
     * @param fwje 服务金额
     */
    public void getWxPreOrder(String fwbm, String fwmc, String fwje) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("fwbm", fwbm);
        paramMap.put("fwmc", fwmc);
        paramMap.put("fwje", fwje);
        paramMap.put("payType", "WECHAT");
        OrderApiManager.getInstance().request(OrderApiManager.createService(OrderApi.class).payAppOrder(RequestParamEncoder.encode(paramMap)))
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<WxPayBean>() {
                    @Override
                    public void onSuccess(WxPayBean payBean) {
                        super.onSuccess(payBean);
                        if (payBean != null) {
                            PayManager.getInstance().payByWechat(payBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        ToastUtil.show(TOCWebviewActivity.this, "支付失败");
                    }
                });
    }
}
