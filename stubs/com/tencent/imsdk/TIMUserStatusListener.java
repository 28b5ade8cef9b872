// Stand-in for Tencent IM (cloud messaging): login state of this client.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
