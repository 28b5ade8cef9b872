// Stand-in for Tencent IM (cloud messaging), v2 interface: sets the logged-in user's profile in
// the local cloud (see com.tencent.imsdk.TIMManager).
package com.tencent.imsdk.v2;

import com.tencent.imsdk.TIMManager;

public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        TIMManager.remote(me, info.nickname == null ? "" : info.nickname, info.faceUrl == null ? "" : info.faceUrl);
        if (callback != null) callback.onSuccess();
    }
}
