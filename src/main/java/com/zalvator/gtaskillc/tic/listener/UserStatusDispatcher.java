/*
 * Adapts the Tencent IM SDK's TIMUserStatusListener to the app's ClassroomListener. When it is set
 * as the SDK's status listener, it forwards forced-offline and expired-signature notices to every
 * ClassroomListener added through addListener. Each event copies the weak-reference list, skips
 * collected listeners and calls the rest in registration order.
 */
package com.zalvator.gtaskillc.tic.listener;

import com.zalvator.gtaskillc.tic.classroom.LiveRoomListeners;
import com.tencent.imsdk.TIMUserStatusListener;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * UserStatusDispatcher 状态事件分发
 * <p>
 * 分发被踢下线与签名过期事件
 */

public class UserStatusDispatcher extends ListenerList<LiveRoomListeners.ClassroomListener> implements TIMUserStatusListener {

    @Override
    public void onForceOffline() {
        // Looping over the copy lets a listener register another during this call without breaking
        // the loop.
        LinkedList<WeakReference<LiveRoomListeners.ClassroomListener>> listenerList = new LinkedList<>(listeners);
        for (WeakReference<LiveRoomListeners.ClassroomListener> listenerWeakReference : listenerList) {
            LiveRoomListeners.ClassroomListener listener = listenerWeakReference.get();
            if (listener != null) {
                listener.onForceOffline();
            }
        }
    }

    @Override
    public void onUserSigExpired() {
        LinkedList<WeakReference<LiveRoomListeners.ClassroomListener>> listenerList = new LinkedList<>(listeners);
        for (WeakReference<LiveRoomListeners.ClassroomListener> listenerWeakReference : listenerList) {
            LiveRoomListeners.ClassroomListener listener = listenerWeakReference.get();
            if (listener != null) {
                listener.onUserSigExpired();
            }
        }
    }

}
