package com.zalvator.gtaskillc.bean;

/**
 * WeChat user info response; public fields named as the response keys.
 */
public class WXUnionIdBean {

    public String openid;
    public String unionid;
}
