/*
 * Fetches the user's face verification record from the UserApi service through ApiManager, sending
 * no parameters.
 */
package com.zalvator.gtaskillc.remote;

import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.UserFaceInfoBean;
import com.zalvator.gtaskillc.contract.CoursePresenter;
import com.zalvator.network.ApiManager;

import rx.Observable;

public class FaceInfoApi implements CoursePresenter {

    public Observable<UserFaceInfoBean> getUserFaceInfo() {
        return ApiManager.getInstance().execute(
                ApiManager
                        .getApi(UserApi.class)
                        .getUserFaceVerification());
    }

}
