/*
 * Network calls for editing the profile: updating one field at a time, a lookup by number and an
 * organisation search by name. Each builds a parameter map and wraps it with RequestBodyUtils. It
 * then hands the service call to a manager that returns an Observable. Only the organisation
 * search goes through UploadApiManager and CourseApi.
 */
package com.zalvator.gtaskillc.personal.model;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.OrgInfoBean;
import com.zalvator.gtaskillc.personal.contract.ProfileModel;
import com.zalvator.network.ApiManager;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestBodyUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 修改个人信息各个字段
 */
public class ProfileRepository implements ProfileModel {
    public Observable<String> updateProfile(String idcard, String nickName, String realName, String orgCode, int type) {
        Map<String, Object> params = new HashMap<>();
        // The type code picks the one field that is sent. For example, type 1010 sends only
        // nickName and ignores the other three arguments. Any unlisted code sends an empty map.
        switch (type) {
            case 1012:
                params.put("idcard", idcard);
                break;
            case 1010:
                params.put("nickName", nickName);
                break;
            case 1011:
                params.put("realName", realName);
                break;
            case 1015:
                params.put("orgCode", orgCode);
                break;

        }
        return ApiManager.getInstance().request(ApiManager.createService(UserApi.class).editUserBaseInfo(RequestBodyUtils.create(params)));
    }

    public Observable<String> queryByNo(String no) {
        Map<String, Object> params = new HashMap<>();
        params.put("no", no);
        // The number is sent under the key "no" to the updateUserNo endpoint.
        return ApiManager.getInstance().request(ApiManager.createService(UserApi.class).updateUserNo(RequestBodyUtils.create(params)));
    }

    public Observable<OrgInfoBean> getOrgByName(String orgName) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", orgName);
        // Uses a different manager and API interface from the other two methods, so this call
        // follows that manager's setup.
        return UploadApiManager.getInstance().request(UploadApiManager.createService(CourseApi.class).getOrgInfo(RequestBodyUtils.create(params)));
    }
}
