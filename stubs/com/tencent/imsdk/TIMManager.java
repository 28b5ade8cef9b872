// Stand-in for Tencent IM (cloud messaging). The cloud is local: one in-process store of profiles
// and groups that every client shares. This app's client is the one that logs in here; any other
// user is a client made with remote(...), and its joins, quits and texts reach the listeners of
// the logged-in client when both are in the group. Nothing goes over the network.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final Map<String, TIMUserProfile> profiles = new HashMap<>();
    /** group id to its member ids, in join order; the owner is first */
    static final Map<String, List<String>> groups = new LinkedHashMap<>();
    static final Map<String, String> owners = new HashMap<>();
    private static final TIMManager instance = new TIMManager();

    String loginUser;
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private TIMUserStatusListener statusListener;

    public static TIMManager getInstance() {
        return instance;
    }

    public synchronized void login(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            callBack.onError(6017, "invalid identifier or userSig");
            return;
        }
        // A second login under another id takes this client over, as a new login does on a device.
        if (loginUser != null && !loginUser.equals(identifier) && statusListener != null) {
            statusListener.onForceOffline();
        }
        loginUser = identifier;
        profile(identifier);
        callBack.onSuccess();
    }

    public synchronized void logout(TIMCallBack callBack) {
        loginUser = null;
        if (callBack != null) callBack.onSuccess();
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        statusListener = listener;
    }

    static synchronized TIMUserProfile profile(String identifier) {
        TIMUserProfile p = profiles.get(identifier);
        if (p == null) {
            p = new TIMUserProfile(identifier);
            profiles.put(identifier, p);
        }
        return p;
    }

    /** Hands a group message to the logged-in client if it is in the group and did not send it. */
    static void deliver(TIMMessage message) {
        String me = instance.loginUser;
        List<String> members = groups.get(message.groupId);
        if (me == null || members == null || !members.contains(me) || me.equals(message.sender.identifier)) {
            return;
        }
        for (TIMMessageListener l : instance.listeners) {
            l.onNewMessages(Collections.singletonList(message));
        }
    }

    /** Another user of the local cloud, with its own profile. */
    public static Remote remote(String identifier, String nickName, String faceUrl) {
        TIMUserProfile p = profile(identifier);
        p.nickName = nickName;
        p.faceUrl = faceUrl;
        return new Remote(p);
    }

    public static class Remote {
        private final TIMUserProfile user;

        Remote(TIMUserProfile user) {
            this.user = user;
        }

        /** Joins the group; false if there is no such group. */
        public boolean join(String groupId) {
            List<String> members = groups.get(groupId);
            if (members == null) return false;
            if (!members.contains(user.identifier)) members.add(user.identifier);
            deliver(new TIMMessage(groupId, user, null, null, TIMMessage.TIP_JOIN, Collections.singletonList(user)));
            return true;
        }

        public void quit(String groupId) {
            List<String> members = groups.get(groupId);
            if (members != null && members.remove(user.identifier)) {
                deliver(new TIMMessage(groupId, user, null, null, TIMMessage.TIP_QUIT, Collections.singletonList(user)));
            }
        }

        public void sendText(String groupId, String text) {
            deliver(new TIMMessage(groupId, user, text, null, TIMMessage.TIP_NONE, new ArrayList<TIMUserProfile>()));
        }
    }
}
