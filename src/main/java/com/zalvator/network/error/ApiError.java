package com.zalvator.network.error;

/**
 * A failed call as the callbacks see it: the envelope's (or the HTTP status') code and a message
 * that can be shown.
 */
public class ApiError extends RuntimeException {

    public int code;
    public String message;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    /** An error the app raises itself; it reaches onError unchanged. */
    public static class CustomError extends ApiError {

        public CustomError(int code, String message) {
            super(code, message);
        }
    }
}
