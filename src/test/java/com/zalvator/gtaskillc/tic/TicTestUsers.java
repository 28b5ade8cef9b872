package com.zalvator.gtaskillc.tic;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.image.GlideLoader;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.tic.bean.TicCheckUserBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.ContextHolder;

import org.robolectric.RuntimeEnvironment;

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
        info.setTenantId("1");
        info.setIsLivePower(1);
        CacheStore.getInstance().put(info);
        return info;
    }

    /** As the seed's checked user 1 of tenant 1. */
    static void cacheCheckedUser() {
        cacheUserInfo();
        TicCheckUserBean user = new TicCheckUserBean();
        user.setUserId(1);
        user.setTenantId("1");
        user.setLoginName("teacher01");
        user.setNickName("王老师");
        user.setPhoto("");
        user.setUserSig("seed-signature");
        CacheStore.getInstance().put(user);
    }

    private TicTestUsers() {
    }
}
