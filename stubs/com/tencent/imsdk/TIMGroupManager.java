// Stand-in for Tencent IM (cloud messaging): groups of the local cloud (see TIMManager).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    private static String me() {
        return TIMManager.getInstance().loginUser;
    }

    /** 10025: this user made the group already; 10021: another user owns that group id. */
    public void createGroup(String type, String name, String groupId, TIMValueCallBack<String> callBack) {
        if (me() == null) {
            callBack.onError(6014, "not logged in");
        } else if (TIMManager.groups.containsKey(groupId)) {
            boolean mine = me().equals(TIMManager.owners.get(groupId));
            callBack.onError(mine ? 10025 : 10021, mine ? "group already created" : "group id in use");
        } else {
            List<String> members = new ArrayList<>();
            members.add(me());
            TIMManager.groups.put(groupId, members);
            TIMManager.owners.put(groupId, me());
            callBack.onSuccess(groupId);
        }
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        List<String> members = TIMManager.groups.get(groupId);
        if (me() == null) {
            callBack.onError(6014, "not logged in");
        } else if (members == null) {
            callBack.onError(10010, "group not found");
        } else {
            if (!members.contains(me())) members.add(me());
            callBack.onSuccess();
        }
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        List<String> members = TIMManager.groups.get(groupId);
        if (members == null || !members.remove(me())) {
            callBack.onError(10007, "not a member");
        } else {
            callBack.onSuccess();
        }
    }

    /** Only the owner may dismiss a group. */
    public void deleteGroup(String groupId, TIMCallBack callBack) {
        if (me() == null || !me().equals(TIMManager.owners.get(groupId))) {
            callBack.onError(10007, "not the owner");
        } else {
            TIMManager.groups.remove(groupId);
            TIMManager.owners.remove(groupId);
            callBack.onSuccess();
        }
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        List<String> members = TIMManager.groups.get(groupId);
        if (members == null) {
            callBack.onError(10010, "group not found");
            return;
        }
        List<TIMGroupMemberInfo> infos = new ArrayList<>();
        for (String id : members) {
            infos.add(new TIMGroupMemberInfo(id));
        }
        callBack.onSuccess(Collections.unmodifiableList(infos));
    }
}
