package com.zalvator.network.util;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Same JSON body as RequestParamEncoder; an empty map sends {}.
 */
public class RequestBodyUtils {

    public static RequestBody create(Map<String, Object> params) {
        return RequestParamEncoder.encode(params);
    }
}
