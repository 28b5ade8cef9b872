// Stand-in for Tencent IM (cloud messaging): profiles of the local cloud (see TIMManager).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> result = new ArrayList<>();
        for (String id : identifiers) {
            result.add(TIMManager.profile(id));
        }
        callBack.onSuccess(result);
    }
}
