/*
 * Supplies the two organization requests that OrgPresenter chains: a lookup of organization info
 * through UploadApiManager and CourseApi, and a submission of name and orgCode to UserApi's
 * perfectUserInfo endpoint through ApiManager.
 */
package com.zalvator.gtaskillc.login.data;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.OrgInfoBean;
import com.zalvator.gtaskillc.login.contract.PhoneRegisterPresenter;
import com.zalvator.network.ApiManager;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class OrgRemoteDataSource implements PhoneRegisterPresenter {

    @Override
    public Observable<String> verifyOrg(String name, String orgCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("name", name);
        param.put("orgCode", orgCode);
        return ApiManager.getInstance()
                .request(ApiManager.create(UserApi.class).perfectUserInfo(RequestParamEncoder.encode(param)));
    }

    /**
     * The single argument is sent under the "name" key, and OrgPresenter passes the org code here
     * rather than the name.
     */
    public Observable<OrgInfoBean> getOrgInfo(String name) {
        Map<String, Object> param = new HashMap<>();
        param.put("name", name);
        return UploadApiManager.getInstance().request(UploadApiManager.create(CourseApi.class).getOrgInfo(RequestParamEncoder.encode(param)));
    }

}
