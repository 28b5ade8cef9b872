package com.zalvator.gtaskillc.tic;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.api.AppNetworkConfig;
import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.image.GlideLoader;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.tic.bean.TicCheckUserBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.network.ApiManager;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.event.EventPoster;
import com.zalvator.network.util.RequestParamEncoder;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** What the App sets up for the live screens, and the cached users they read: the app's live user, and the checked one. */
final class TicTestUsers {

    static TicUserInfoEntity cacheUserInfo() {
        CacheStore.init(RuntimeEnvironment.getApplication());
        ContextHolder.init(RuntimeEnvironment.getApplication());
        ImageManager.getInstance().setLoader(new GlideLoader());
        TicUserInfoEntity info = new TicUserInfoEntity();
        info.setLoginName("teacher01");
        info.setNickName("王老师");
        info.setRealName("王明");
        info.setMobile("13800000001");
        info.setSex("1");
        info.setTenantId("ORG001");
        info.setIsLivePower(1);
        CacheStore.getInstance().put(info);
        return info;
    }

    /** As the seed's checked user 1 of tenant ORG001. */
    static void cacheCheckedUser() {
        cacheUserInfo();
        TicCheckUserBean user = new TicCheckUserBean();
        user.setUserId(1);
        user.setTenantId("ORG001");
        user.setLoginName("teacher01");
        user.setNickName("王老师");
        user.setPhoto("");
        user.setUserSig("seed-signature");
        CacheStore.getInstance().put(user);
    }

    /** The seeded teacher logged in on the stand-in server, login and user info cached as the login screens do. */
    static void logInTeacher() {
        cacheUserInfo();
        EventPoster.init(new AppNetworkConfig(RuntimeEnvironment.getApplication()));
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", "teacher01");
        params.put("pwd", "teach123456");
        CacheStore.getInstance().put(ApiManager.getInstance().request(ApiManager.createService(UserApi.class)
                .loginByAccount(RequestParamEncoder.encode(params))).toBlocking().first());
        CacheStore.getInstance().put(UploadApiManager.getInstance()
                .execute(UploadApiManager.create(CourseApi.class).getUserInfo()).toBlocking().first());
    }

    private TicTestUsers() {
    }
}
