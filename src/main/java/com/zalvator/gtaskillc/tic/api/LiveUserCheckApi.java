/*
 * Sends one user's profile fields to the checkUser endpoint and returns the response as an
 * Observable of TicCheckUserBean; each of the nine arguments maps to exactly one key.
 */
package com.zalvator.gtaskillc.tic.api;

import com.zalvator.gtaskillc.api.ApiService;
import com.zalvator.gtaskillc.tic.bean.TicCheckUserBean;
import com.zalvator.gtaskillc.tic.live.LiveListPresenter;
import com.zalvator.network.HttpManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

//用户信息检查
public class LiveUserCheckApi implements LiveListPresenter {

    @Override
    public Observable<TicCheckUserBean> checkUser(String loginName, int isLivePower, String mobile, String nickName, String pic, String realName, String sex, String tenantid, String userID) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("isLivePower", isLivePower);
        params.put("mobile", mobile);
        params.put("nickName", nickName);
        // The pic argument goes out under the key "photo", while tenantid and userID go out under
        // "tenantId" and "userId"; every value is passed through unchanged.
        params.put("photo", pic);
        params.put("realName", realName);
        params.put("sex", sex);
        params.put("tenantId", tenantid);
        params.put("userId", userID);
        return HttpManager.getInstance().execute(HttpManager.createService(ApiService.class).checkUser(RequestParamEncoder.encode(params)));
    }
}
