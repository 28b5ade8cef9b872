/*
 * Relays room-level events from a single MessageListener entry point to every MessageListener
 * registered through addListener. These cover mic, camera and screen-share state, room reset,
 * members entering and leaving, and network quality. Each of its seven callbacks copies the
 * weak-reference list and skips listeners that have been collected. It forwards the same arguments
 * in registration order and keeps no state beyond the inherited list.
 */
package com.zalvator.gtaskillc.tic.listener;

import com.zalvator.gtaskillc.tic.classroom.LiveRoomListeners;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.trtc.TRTCCloudDef;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * RoomEventDispatcher 房间事件分发
 * <p>
 * 分发麦克风、摄像头、屏幕分享、成员进出与网络质量等事件
 */
public class RoomEventDispatcher extends ListenerList<LiveRoomListeners.MessageListener> implements LiveRoomListeners.MessageListener {

    @Override
    public void onMicStateChanged(String cmd, boolean state) {
        // The copy lets a listener register others while it is being notified without breaking the
        // loop; any listener added this way is first reached on the next event.
        LinkedList<WeakReference<LiveRoomListeners.MessageListener>> listenerList = new LinkedList<>(listeners);
        for (WeakReference<LiveRoomListeners.MessageListener> listenerWeakReference : listenerList) {
            LiveRoomListeners.MessageListener listener = listenerWeakReference.get();
            // A null get() means the listener was collected; its entry stays in the list and is
            // skipped on every later dispatch too.
            if (listener != null) {
                listener.onMicStateChanged(cmd, state);
            }
        }
    }

    @Override
    public void onCameraStateChanged(String cmd, boolean state) {
        LinkedList<WeakReference<LiveRoomListeners.MessageListener>> listenerList = new LinkedList<>(listeners);
        for (WeakReference<LiveRoomListeners.MessageListener> listenerWeakReference : listenerList) {
            LiveRoomListeners.MessageListener listener = listenerWeakReference.get();
            if (listener != null) {
                // cmd and state are forwarded as received; this class does not interpret cmd.
                listener.onCameraStateChanged(cmd, state);
            }
        }
    }

    @Override
    public void onScreenShareChanged(String cmd, boolean state) {
        LinkedList<WeakReference<LiveRoomListeners.MessageListener>> listenerList = new LinkedList<>(listeners);
        for (WeakReference<LiveRoomListeners.MessageListener> listenerWeakReference : listenerList) {
            LiveRoomListeners.MessageListener listener = listenerWeakReference.get();
            if (listener != null) {
                listener.onScreenShareChanged(cmd, state);
            }
        }
    }

    @Override
    public void onRoomReset() {
        LinkedList<WeakReference<LiveRoomListeners.MessageListener>> listenerList = new LinkedList<>(listeners);
        for (WeakReference<LiveRoomListeners.MessageListener> listenerWeakReference : listenerList) {
            LiveRoomListeners.MessageListener listener = listenerWeakReference.get();
            if (listener != null) {
                listener.onRoomReset();
            }
        }
    }

    @Override
    public void onUsersEntered(List<TIMUserProfile> users) {
        LinkedList<WeakReference<LiveRoomListeners.MessageListener>> listenerList = new LinkedList<>(listeners);
        for (WeakReference<LiveRoomListeners.MessageListener> listenerWeakReference : listenerList) {
            LiveRoomListeners.MessageListener listener = listenerWeakReference.get();
            if (listener != null) {
                listener.onUsersEntered(users);
            }
        }
    }

    @Override
    public void onUsersExited(List<TIMUserProfile> users) {
        LinkedList<WeakReference<LiveRoomListeners.MessageListener>> listenerList = new LinkedList<>(listeners);
        for (WeakReference<LiveRoomListeners.MessageListener> listenerWeakReference : listenerList) {
            LiveRoomListeners.MessageListener listener = listenerWeakReference.get();
            if (listener != null) {
                listener.onUsersExited(users);
            }
        }
    }

    @Override
    public void onNetworkQualityChanged(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        LinkedList<WeakReference<LiveRoomListeners.MessageListener>> listenerList = new LinkedList<>(listeners);
        for (WeakReference<LiveRoomListeners.MessageListener> listenerWeakReference : listenerList) {
            LiveRoomListeners.MessageListener listener = listenerWeakReference.get();
            if (listener != null) {
                listener.onNetworkQualityChanged(localQuality, remoteQuality);
            }
        }
    }

}
