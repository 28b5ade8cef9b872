/*
 * Loads the user profile and sends single-field edits. Each call turns a map into a request body
 * and runs it through ApiManager.
 */
package com.zalvator.gtaskillc.personal.model;

import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.UserInfoBean;
import com.zalvator.gtaskillc.personal.contract.UserInfoModel;
import com.zalvator.network.ApiManager;
import com.zalvator.network.util.RequestBodyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 我的模块    用户信息Repository
 * 大概：获取用户信息，更新用户信息
 */
public class UserInfoRepository implements UserInfoModel{

    public Observable<UserInfoBean> getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        // getUserInfo takes a body, so an empty map is sent as one.
        return ApiManager.getInstance().request(ApiManager.createService(UserApi.class).getUserInfo(RequestBodyUtils.create(params)));
    }
    public Observable<String> updateSex(int  sex){
        Map<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        // Uses the same editUserBaseInfo endpoint as the profile field edits, sending only the sex
        // field.
        return ApiManager.getInstance().request(ApiManager.createService(UserApi.class).editUserBaseInfo(RequestBodyUtils.create(params)));
    }
    public Observable<String> getUsersByIds(int hostId){
        Map<String,Object>params=new HashMap<>();
        List<Integer> listId = new ArrayList<>();
        // The single id is wrapped in a one-element list under "ids" and sent to the
        // batchDeleteUsers endpoint.
        listId.add(hostId);
        params.put("ids",listId);
        return ApiManager.getInstance().request(ApiManager.createService(UserApi.class).batchDeleteUsers(RequestBodyUtils.create(params)));
    }


}
