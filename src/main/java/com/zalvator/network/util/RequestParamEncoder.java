package com.zalvator.network.util;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Encodes request parameters as a JSON body.
 */
public class RequestParamEncoder {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody encode(Map<String, Object> params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
