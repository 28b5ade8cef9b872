/*
 * Receives the group member list, appends each member's user id to the list supplied by the
 * caller, then requests the profiles of all those users. The result goes to a
 * GroupProfilesCallback, which keeps a reference back to this object to reach its activity, its id
 * list and its load type.
 */
package com.zalvator.gtaskillc.tic;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

class GroupMembersCallback implements TIMValueCallBack<List<TIMGroupMemberInfo>> {
    final TicLiveHomeActivity activity;
    final List userIds;
    final int loadType;

    GroupMembersCallback(TicLiveHomeActivity activity, List userIds, int loadType) {
        this.activity = activity;
        this.userIds = userIds;
        this.loadType = loadType;
    }

    @Override
    public void onError(int code, String desc) {

    }

    @Override
    public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
        for (TIMGroupMemberInfo info : timGroupMemberInfos) {
            userIds.add(info.getUser());
        }
        TIMFriendshipManager.getInstance()
                .getUsersProfile(userIds, false, new GroupProfilesCallback(this));
    }
}
