/*
 * Turns the fetched user profiles into TICLiveUserInfo rows. Depending on the load type carried by
 * the members callback, it either opens the activity's members popup, or fills the avatar strip
 * and resets the audience count.
 */
package com.zalvator.gtaskillc.tic;

import com.zalvator.gtaskillc.tic.bean.TICLiveUserInfo;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

class GroupProfilesCallback implements TIMValueCallBack<List<TIMUserProfile>> {
    final GroupMembersCallback membersCallback;

    GroupProfilesCallback(GroupMembersCallback callback) {
        super();
        membersCallback = callback;
    }

    @Override
    public void onError(int code, String desc) {

    }

    @Override
    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
        List<TICLiveUserInfo> userInfos = new ArrayList<>();
        // A null or empty result returns before any UI change, so neither the popup nor the count
        // is touched.
        if (timUserProfiles == null || timUserProfiles.size() == 0) {
            return;
        }
        // The loop walks backwards and moves the current user to index 0: profiles [A, B, self]
        // become [self, B, A].
        for (int i = timUserProfiles.size() - 1; i >= 0; i--) {
            TICLiveUserInfo item = new TICLiveUserInfo();
            item.userName = timUserProfiles.get(i).getNickName();
            item.userId = timUserProfiles.get(i).getIdentifier();
            item.userAvatar = timUserProfiles.get(i).getFaceUrl();
            // This is a suffix match: the login name only has to end with the profile's
            // identifier.
            if (membersCallback.activity.checkUser.getLoginName().endsWith(item.userId)) {
                userInfos.add(0, item);
            } else {
                userInfos.add(item);
            }
            if (membersCallback.loadType == 3) {
                membersCallback.activity.avatarAdapter.addUser(item);
            }
        }
        if (membersCallback.loadType != 3) {
            membersCallback.activity.showMembersPopup(userInfos);
        } else {
            // Type 3 replaces the running count with the number of profiles, and that number
            // includes the current user.
            membersCallback.activity.audienceCount = userInfos.size();
            membersCallback.activity.audienceCountView
                    .setText(String.valueOf(membersCallback.activity.audienceCount));
        }
    }
}
