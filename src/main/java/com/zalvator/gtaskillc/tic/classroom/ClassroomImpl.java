package com.zalvator.gtaskillc.tic.classroom;

import android.content.Context;

import com.zalvator.gtaskillc.tic.listener.MessageDispatcher;
import com.zalvator.gtaskillc.tic.listener.RoomEventDispatcher;
import com.zalvator.gtaskillc.tic.listener.UserStatusDispatcher;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The room manager behind LiveRoomListeners. IM carries the login, the room's group (id = room
 * id) and its messages and member changes; TRTC carries the camera, the microphone and the room's
 * media. Listeners are kept in the listener.* dispatchers, which fan the events out.
 */
class ClassroomImpl extends LiveRoomListeners implements TIMMessageListener {

    private static ClassroomImpl instance;

    private final MessageDispatcher messageDispatcher = new MessageDispatcher();
    private final RoomEventDispatcher roomEventDispatcher = new RoomEventDispatcher();
    private final UserStatusDispatcher userStatusDispatcher = new UserStatusDispatcher();
    private TRTCCloud trtcCloud;
    private int sdkAppId;
    private String userId;
    private String userSig;
    private int role;
    private int orientation = 1;
    /** the room entered, 0 when none */
    private int roomId;
    private RoomCallback<String> enterCallback;
    private RoomCallback<String> roomCallback;

    static ClassroomImpl sharedInstance() {
        if (instance == null) {
            instance = new ClassroomImpl();
        }
        return instance;
    }

    @Override
    public int init(Context context, int sdkAppId) {
        this.sdkAppId = sdkAppId;
        trtcCloud = TRTCCloud.sharedInstance(context.getApplicationContext());
        trtcCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long elapsed) {
                RoomCallback<String> callback = enterCallback;
                enterCallback = null;
                CallbackHelper.notifySuccess(callback, String.valueOf(roomId));
            }

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                RoomCallback<String> callback = enterCallback != null ? enterCallback : roomCallback;
                enterCallback = null;
                CallbackHelper.notifyError(callback, "TRTC", errCode, errMsg);
            }

            @Override
            public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
                roomEventDispatcher.onNetworkQualityChanged(localQuality, remoteQuality);
            }
        });
        TIMManager.getInstance().addMessageListener(this);
        TIMManager.getInstance().setUserStatusListener(userStatusDispatcher);
        return 0;
    }

    @Override
    public TRTCCloud getTrtcCloud() {
        return trtcCloud;
    }

    @Override
    public void setUserRole(int role) {
        this.role = role;
    }

    @Override
    public void getUserList(int startIndex, int count, RoomCallback<List<TIMUserProfile>> callback) {
        TIMGroupManager.getInstance().getGroupMembers(String.valueOf(roomId), new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                CallbackHelper.notifyError(callback, "IM", code, desc);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> members) {
                List<String> ids = new ArrayList<>();
                for (int i = startIndex; i < members.size() && ids.size() < count; i++) {
                    ids.add(members.get(i).getUser());
                }
                TIMFriendshipManager.getInstance().getUsersProfile(ids, false, profiles(callback));
            }
        });
    }

    @Override
    public void getUserInfo(int count, RoomCallback<List<TIMUserProfile>> callback) {
        List<String> ids = new ArrayList<>();
        ids.add(userId);
        TIMFriendshipManager.getInstance().getUsersProfile(ids, false, profiles(callback));
    }

    private static TIMValueCallBack<List<TIMUserProfile>> profiles(RoomCallback<List<TIMUserProfile>> callback) {
        return new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                CallbackHelper.notifyError(callback, "IM", code, desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> data) {
                CallbackHelper.notifySuccess(callback, data);
            }
        };
    }

    @Override
    public void login(String userId, String userSig, RoomCallback<Void> callback) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                CallbackHelper.notifyError(callback, "IM", code, desc);
            }

            @Override
            public void onSuccess() {
                ClassroomImpl.this.userId = userId;
                ClassroomImpl.this.userSig = userSig;
                CallbackHelper.notifySuccess(callback, null);
            }
        });
    }

    @Override
    public void createRoom(int roomId, int scene, RoomCallback<String> callback) {
        TIMGroupManager.getInstance().createGroup("AVChatRoom", String.valueOf(roomId), String.valueOf(roomId),
                new TIMValueCallBack<String>() {
                    @Override
                    public void onError(int code, String desc) {
                        CallbackHelper.notifyError(callback, "IM", code, desc);
                    }

                    @Override
                    public void onSuccess(String groupId) {
                        CallbackHelper.notifySuccess(callback, groupId);
                    }
                });
    }

    /** Joins the room's group, then its media; the callback hears when the media room is entered. */
    @Override
    public void enterRoom(EnterRoomRequest option, RoomCallback<String> callback) {
        TIMGroupManager.getInstance().applyJoinGroup(String.valueOf(option.classId), "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                CallbackHelper.notifyError(callback, "IM", code, desc);
            }

            @Override
            public void onSuccess() {
                roomId = option.classId;
                enterCallback = callback;
                TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
                params.sdkAppId = sdkAppId;
                params.userId = userId;
                params.userSig = userSig;
                params.roomId = option.classId;
                trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
            }
        });
    }

    /** Leaves the media room, and the room's group too when quitGroup is set. */
    @Override
    public void exitRoom(boolean quitGroup, RoomCallback<String> callback) {
        int room = roomId;
        roomId = 0;
        if (trtcCloud != null) {
            trtcCloud.exitRoom();
        }
        if (!quitGroup || room == 0) {
            CallbackHelper.notifySuccess(callback, null);
            return;
        }
        TIMGroupManager.getInstance().quitGroup(String.valueOf(room), done(callback));
    }

    @Override
    public void destroyRoom(int roomId, RoomCallback<String> callback) {
        TIMGroupManager.getInstance().deleteGroup(String.valueOf(roomId), done(callback));
    }

    /** Hands a group call's end on to the callback, with no data. */
    private static TIMCallBack done(RoomCallback<String> callback) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                CallbackHelper.notifyError(callback, "IM", code, desc);
            }

            @Override
            public void onSuccess() {
                CallbackHelper.notifySuccess(callback, null);
            }
        };
    }

    @Override
    public void setRoomCallback(RoomCallback<String> callback) {
        roomCallback = callback;
    }

    @Override
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void setClassroomListener(MessageListener listener) {
        roomEventDispatcher.addListener(listener);
    }

    @Override
    public void setStreamListener(ClassroomListener listener) {
        userStatusDispatcher.addListener(listener);
    }

    @Override
    public void setMessageListener(StreamListener listener) {
        messageDispatcher.addListener(listener);
    }

    @Override
    public void setMicrophoneEnabled(boolean isMuted, RoomCallback<Void> callback) {
        if (isMuted) {
            trtcCloud.stopLocalAudio();
        } else {
            trtcCloud.startLocalAudio();
        }
        CallbackHelper.notifySuccess(callback, null);
    }

    /** Messages of the room entered: member changes go to the room events, the rest to the stream. */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage message : msgs) {
            if (roomId == 0 || !String.valueOf(roomId).equals(message.getConversationId())) {
                continue;
            }
            if (message.getTipType() == TIMMessage.TIP_JOIN) {
                roomEventDispatcher.onUsersEntered(message.getTipUsers());
            } else if (message.getTipType() == TIMMessage.TIP_QUIT) {
                roomEventDispatcher.onUsersExited(message.getTipUsers());
            } else {
                messageDispatcher.onMessageReceived(message);
            }
        }
        return false;
    }
}
