package com.zalvator.gtaskillc.tic.bean;

import java.io.Serializable;

/**
 * The live-class user as the tenant check returns it (ids and IM signature), cached while a
 * live room is open.
 */
public class TicCheckUserBean implements Serializable {

    private int userId;
    private String tenantId;
    private String loginName;
    private String nickName;
    private String photo;
    private String userSig;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
