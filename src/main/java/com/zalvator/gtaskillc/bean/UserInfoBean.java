package com.zalvator.gtaskillc.bean;

/**
 * The profile read from uc/userloginandreg/getUserInfo. sex 0 is male, 1 female; faceVerification
 * 0 means the real name and ID number may still be edited.
 */
public class UserInfoBean {
    private int id;
    private int sex;
    private int faceVerification;
    private String photo;
    private String loginName;
    private String nickName;
    private String realName;
    private String idcard;
    private String mobile;
    private String no;
    private String tenantName;

    public int getId() {
        return id;
    }

    public int getSex() {
        return sex;
    }

    public int getFaceVerification() {
        return faceVerification;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNo() {
        return no;
    }

    public String getTenantName() {
        return tenantName;
    }
}
