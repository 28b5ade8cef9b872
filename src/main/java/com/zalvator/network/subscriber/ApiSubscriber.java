package com.zalvator.network.subscriber;

import com.google.gson.Gson;
import com.zalvator.network.BaseResponse;
import com.zalvator.network.error.ApiError;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Turns a call's result into onSuccess and any error into an ApiError that is handed to onError
 * and then to onFailure. An HTTP error keeps its status as the code (so 401 stays 401), with the
 * envelope's msg when the body has one.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    public static final int NETWORK_ERROR = -1;
    public static final int UNKNOWN_ERROR = -2;

    public abstract void onSuccess(T t);

    public void onError(ApiError error) {
    }

    public void onFailure(ApiError error) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ApiError error = toApiError(e);
        onError(error);
        onFailure(error);
    }

    static ApiError toApiError(Throwable e) {
        if (e instanceof ApiError) {
            return (ApiError) e;
        }
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            String message = http.message();
            try {
                BaseResponse<?> body = new Gson().fromJson(http.response().errorBody().string(), BaseResponse.class);
                if (body != null && body.msg != null) {
                    message = body.msg;
                }
            } catch (Exception ignored) {
                // no envelope in the body: the HTTP reason stays the message
            }
            return new ApiError(http.code(), message);
        }
        if (e instanceof IOException) {
            return new ApiError(NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        return new ApiError(UNKNOWN_ERROR, e.getMessage() != null ? e.getMessage() : e.toString());
    }
}
