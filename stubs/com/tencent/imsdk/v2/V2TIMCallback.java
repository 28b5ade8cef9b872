// Stand-in for Tencent IM (cloud messaging), v2 interface: callback of a call that returns nothing.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onError(int code, String desc);

    void onSuccess();
}
