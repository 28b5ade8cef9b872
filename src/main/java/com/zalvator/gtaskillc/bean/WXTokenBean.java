/*
 * Five public fields that callers read and write directly, with no accessors or checks.
 */
package com.zalvator.gtaskillc.bean;

public class WXTokenBean {

    public String access_token;
    public int expires_in;
    public String openid;
    public String refresh_token;
    public String scope;
}
