/*
 * Relays each of its five StreamListener callbacks, with the same arguments, to every listener
 * added through the inherited addListener. Because it is itself a StreamListener, it can be
 * registered anywhere one is expected. Each callback first copies the weak-reference list. It then
 * calls the listeners that are still reachable, in the order they were added.
 */
package com.zalvator.gtaskillc.tic.listener;

import com.zalvator.gtaskillc.tic.bean.TICLiveUserInfo;
import com.zalvator.gtaskillc.tic.classroom.LiveRoomListeners;
import com.tencent.imsdk.TIMMessage;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * MessageDispatcher 消息事件分发
 * <p>
 * 分发用户进出、自定义数据与消息事件
 */
public class MessageDispatcher extends ListenerList<LiveRoomListeners.StreamListener> implements LiveRoomListeners.StreamListener {

    @Override
    public void onUserJoined(TICLiveUserInfo userInfo, String userId) {
        // Iterating a copy means a listener that calls addListener during the callback does not
        // cause a ConcurrentModificationException from the LinkedList iterator; a listener added
        // this way hears only later events.
        LinkedList<WeakReference<LiveRoomListeners.StreamListener>> listenerList = new LinkedList<>(listeners);
        for (WeakReference<LiveRoomListeners.StreamListener> listenerWeakReference : listenerList) {
            LiveRoomListeners.StreamListener listener = listenerWeakReference.get();
            // A null here means the listener was garbage-collected; its entry is skipped, not
            // removed, and is skipped again on every later event.
            if (listener != null) {
                listener.onUserJoined(userInfo, userId);
            }
        }
    }

    @Override
    public void onUserLeft(TICLiveUserInfo userInfo, String userId) {
        LinkedList<WeakReference<LiveRoomListeners.StreamListener>> listenerList = new LinkedList<>(listeners);
        for (WeakReference<LiveRoomListeners.StreamListener> listenerWeakReference : listenerList) {
            LiveRoomListeners.StreamListener listener = listenerWeakReference.get();
            if (listener != null) {
                listener.onUserLeft(userInfo, userId);
            }
        }
    }

    @Override
    public void onCustomDataReceived(TICLiveUserInfo userInfo, byte[] userdata) {
        LinkedList<WeakReference<LiveRoomListeners.StreamListener>> listenerList = new LinkedList<>(listeners);
        for (WeakReference<LiveRoomListeners.StreamListener> listenerWeakReference : listenerList) {
            LiveRoomListeners.StreamListener listener = listenerWeakReference.get();
            if (listener != null) {
                // Every listener gets the same byte array instance, so a change one listener makes
                // to it is visible to the listeners called after it.
                listener.onCustomDataReceived(userInfo, userdata);
            }
        }
    }

    @Override
    public void onCustomDataSent(TICLiveUserInfo userInfo, byte[] userdata) {
        LinkedList<WeakReference<LiveRoomListeners.StreamListener>> listenerList = new LinkedList<>(listeners);
        for (WeakReference<LiveRoomListeners.StreamListener> listenerWeakReference : listenerList) {
            LiveRoomListeners.StreamListener listener = listenerWeakReference.get();
            if (listener != null) {
                listener.onCustomDataSent(userInfo, userdata);
            }
        }
    }

    @Override
    public void onMessageReceived(TIMMessage message) {
        LinkedList<WeakReference<LiveRoomListeners.StreamListener>> listenerList = new LinkedList<>(listeners);
        for (WeakReference<LiveRoomListeners.StreamListener> listenerWeakReference : listenerList) {
            LiveRoomListeners.StreamListener listener = listenerWeakReference.get();
            if (listener != null) {
                // The message is forwarded unchanged; a null message reaches every listener as
                // null.
                listener.onMessageReceived(message);
            }
        }
    }

}
