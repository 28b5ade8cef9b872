package com.zalvator.gtaskillc.tic.classroom;

import android.content.Context;

import com.zalvator.gtaskillc.tic.bean.TICLiveUserInfo;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract entry point for the classroom. getInstance hands out the object from
 * ClassroomImpl.sharedInstance(), and every call goes through that object.
 */
public abstract class LiveRoomListeners {
    /**
     * CallbackHelper takes this type raw, so data passed through it is not type-checked.
     */
    public interface RoomCallback<T> {
        /**
         * 接口调用成功回调.
         * @param data 返回数据
         */
        void onSuccess(T data);

        /**
         * 接口调用失败回调.
         * @param module 错误所属模块
         * @param errCode 错误码
         * @param errMsg 错误信息
         */
        void onError(String module, int errCode, String errMsg);
    }

    /**
     * Delivers per-sender payloads (raw data, custom bytes, text, signal) and raw IM messages.
     */
    public interface StreamListener {

        /**
         * 收到来自发送方user的数据.
         *
         * @param user               发送方信息。
         * @param data               数据.
         */
        default void onGroupCustomMessage(TICLiveUserInfo user, byte[] data) {
        }

        /**
         * 收到来自发送方user的自定义消息。
         *
         * @param user               发送方信息。
         * @param customData         自定义数据.
         */
        default void onCustomMessage(TICLiveUserInfo user, byte[] customData) {
        }

        /**
         * 收到来自发送方user的文本消息.
         *
         * @param user               发送方信息。
         * @param text               文本数据.
         */
        default void onTextMessage(TICLiveUserInfo user, String text) {
        }

        /**
         * 收到来自发送方user的信令消息.
         *
         * @param user               发送方信息。
         * @param msg                信令数据.
         */
        default void onGroupTextMessage(TICLiveUserInfo user, String msg) {
        }

        /**
         * 收到来自IM的消息.
         *
         * @param msg                IM消息
         */
        default void onMessage(TIMMessage msg) {
        }

        // The names the fan-out (listener.MessageDispatcher) calls.
        default void onUserJoined(TICLiveUserInfo userInfo, String userId) {
        }

        default void onUserLeft(TICLiveUserInfo userInfo, String userId) {
        }

        default void onCustomDataReceived(TICLiveUserInfo userInfo, byte[] data) {
            onGroupCustomMessage(userInfo, data);
        }

        default void onCustomDataSent(TICLiveUserInfo userInfo, byte[] data) {
        }

        /** A group message: a text goes to onGroupTextMessage, then the message to onMessage. */
        default void onMessageReceived(TIMMessage message) {
            if (message.getText() != null) {
                TICLiveUserInfo user = new TICLiveUserInfo();
                user.userId = message.getSenderProfile().getIdentifier();
                user.userName = message.getSenderProfile().getNickName();
                user.userAvatar = message.getSenderProfile().getFaceUrl();
                onGroupTextMessage(user, message.getText());
            }
            onMessage(message);
        }

    }

    /**
     * 课堂状态、消息变更回调
     */
    public interface MessageListener {

        /**
         * 远端用户音频开启或关闭回调.
         *
         * @param userId      通知该事件的用户id。
         * @param available   是否开启.
         */
        default void onUserAudioAvailable(String userId, boolean available) {
        }

        /**
         * 远端用户视频开启或关闭回调.
         *
         * @param userId      通知该事件的用户id。
         * @param available   是否开启.
         *
         */
        default void onUserVideoAvailable(String userId, boolean available) {
        }

        /**
         * 远端用户辅流画面开启或关闭回调.
         *
         * @param userId      通知该事件的用户id。
         * @param available   是否开启.
         */
        default void onUserSubStreamAvailable(String userId, boolean available) {
        }

        /**
         * 远端用户进入课堂回调.
         *
         * @param userList      进入用户信息列表。
         */
        default void onMembersJoined(List<TIMUserProfile> userList) {
        }

        /**
         * 远端用户退出课堂回调.
         *
         * @param userList      退出用户信息列表。
         */
        default void onMembersQuit(List<TIMUserProfile> userList) {
        }

        /**
         * 网络质量回调.
         * @param localQuality  本地网络质量
         * @param remoteQuality 远端网络质量列表
         */
        default void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        }

        // The names the fan-out (listener.RoomEventDispatcher) calls.
        default void onMicStateChanged(String cmd, boolean state) {
        }

        default void onCameraStateChanged(String cmd, boolean state) {
        }

        default void onScreenShareChanged(String cmd, boolean state) {
        }

        default void onRoomReset() {
        }

        default void onUsersEntered(List<TIMUserProfile> users) {
            onMembersJoined(users);
        }

        default void onUsersExited(List<TIMUserProfile> users) {
            onMembersQuit(users);
        }

        default void onNetworkQualityChanged(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            onNetworkQuality(localQuality, remoteQuality);
        }
    }

    /**
     * 课堂状态回调通知.
     */
    public interface ClassroomListener {
        /**
         * 课堂已销毁.
         */
        default void onClassroomDestroy() {
        }

        /**
         * 直播中断 / 直播结束.
         */
        default void onLiveInterrupted() {
        }

        default void onLiveEnded() {
        }

        // The names the fan-out (listener.UserStatusDispatcher) calls: IM logged in elsewhere, or
        // the signature ran out.
        default void onForceOffline() {
            onLiveInterrupted();
        }

        default void onUserSigExpired() {
            onLiveEnded();
        }
    }

    /**
     * 获取课堂单例
     */
    public static LiveRoomListeners getInstance() {
        // The lock only serialises calls that go through this method.
        synchronized (LiveRoomListeners.class) {
            return ClassroomImpl.sharedInstance();
        }
    }

    /**
     * 初始化
     */
    public abstract int init(Context context, int sdkAppId);

    /**
     * 获取TRTCCloud实例
     */
    public abstract TRTCCloud getTrtcCloud();

    public abstract void setUserRole(int role);

    /*
     *获取房间成员
     */
    public abstract void getUserList(int startIndex, int count, RoomCallback<List<TIMUserProfile>> callback);

    /*
     *获取个人信息
     */
    public abstract void getUserInfo(int count, RoomCallback<List<TIMUserProfile>> callback);

    /**
     * 进入课堂
     */
    public abstract void enterRoom(EnterRoomRequest option, RoomCallback<String> callback);

    /**
     * 退出课堂
     */
    public abstract void exitRoom(boolean quitGroup, RoomCallback<String> callback);

    /**
     * 创建课堂（房间的群）
     */
    public abstract void createRoom(int roomId, int scene, RoomCallback<String> callback);

    /**
     * 销毁课堂
     */
    public abstract void destroyRoom(int roomId, RoomCallback<String> callback);

    /**
     * 房间级错误的回调；null 时不再回调
     */
    public abstract void setRoomCallback(RoomCallback<String> callback);

    /**
     * 屏幕方向：0 横屏，1 竖屏
     */
    public abstract void setOrientation(int orientation);

    /**
     * 设置监听器
     */
    public abstract void setClassroomListener(MessageListener listener);

    /**
     * 设置监听器
     */

    public abstract void setStreamListener(ClassroomListener listener);


    /**
     * 设置监听器
     */
    public abstract void setMessageListener(StreamListener listener);


    /**
     * 登陆
     * @param userId   用户id
     * @param userSig  用户签名
     * @param callback 登录回调
     */
    public abstract void login(String userId, String userSig, RoomCallback<Void> callback);

    /**
     * 开启或者关闭--本地视频麦克风
     */
    public abstract void setMicrophoneEnabled(boolean isMuted, RoomCallback<Void> callback);
}
