/*
 * Null-tolerant helpers that forward a success result or an error to a RoomCallback.
 */
package com.zalvator.gtaskillc.tic.classroom;

import com.tencent.liteav.basic.log.TXCLog;

public class CallbackHelper {

    public static void notifySuccess(LiveRoomListeners.RoomCallback roomCallback, Object data) {
        if (roomCallback != null) {
            roomCallback.onSuccess(data);
        }
    }

    public static void notifyError(LiveRoomListeners.RoomCallback roomCallback, String logTag, int code, String msg) {
        if (roomCallback != null) {
            roomCallback.onError(logTag, code, msg);
        }
        // The error message is logged under logTag even when no callback is given.
        TXCLog.e(logTag, msg);
    }

}
