package com.zalvator.gtaskillc.tic.bean;

import java.io.Serializable;

/**
 * The logged-in user's profile and current site, cached in CacheStore after login and read by the
 * network config, the home/course/live tabs and the live screens.
 */
public class TicUserInfoEntity implements Serializable {

    private String siteId;
    private String siteName;
    private String tenantId;
    private String loginName;
    private String nickName;
    private String realName;
    private String sex;
    private String email;
    private String mobile;
    private String photo;
    private String userRole;
    private int isLivePower;

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public int getIsLivePower() {
        return isLivePower;
    }

    public void setIsLivePower(int isLivePower) {
        this.isLivePower = isLivePower;
    }
}
