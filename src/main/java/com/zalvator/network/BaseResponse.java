package com.zalvator.network;

/**
 * The envelope every wrapped answer of the backend comes in: {"code": int, "msg": String,
 * "data": T}. code SUCCESS (0) means data holds the result (it may be null); any other code is a
 * failure described by msg, which the managers turn into an ApiError(code, msg).
 */
public class BaseResponse<T> {

    public static final int SUCCESS = 0;

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
