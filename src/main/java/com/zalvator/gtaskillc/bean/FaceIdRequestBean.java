package com.zalvator.gtaskillc.bean;

/**
 * Request body for getting a face id. The fields are public and callers write them directly, with
 * no setters.
 */
public class FaceIdRequestBean {
    /**
     * idNo : aaa
     * name : bbb
     * nonce :
     * orderNo :
     * photoStr :
     * sign :
     * sourcePhotoStr :
     * version : 1.0.0
     * webankAppId :
     */

    public String idNo;
    public String name;
    public String nonce;
    public String orderNo;
    public String photoStr;
    public String sign;
    public String sourcePhotoStr;
    public String sourcePhotoType;
    /**
     * Defaults to "1.0.0" on every new instance unless a caller overwrites it.
     */
    public String version = "1.0.0";
    public String webankAppId;

    public String userId;

}
