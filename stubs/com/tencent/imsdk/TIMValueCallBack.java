// Stand-in for Tencent IM (cloud messaging): callback of a call that returns a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T data);
}
