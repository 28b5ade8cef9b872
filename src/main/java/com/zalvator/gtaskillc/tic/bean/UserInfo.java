/*
 * Pairs a user id with a user signature string. The no-argument constructor starts both as empty
 * strings; the other constructor and setUserInfo store whatever they are passed, null included.
 */
package com.zalvator.gtaskillc.tic.bean;

public class UserInfo {
    private String userId, userSig;

    public UserInfo() {
        userId = "";
        userSig = "";
    }

    public UserInfo(String userId, String userSig) {
        super();
        this.userId = userId;
        this.userSig = userSig;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserInfo(String userId, String userSig) {
        this.userId = userId;
        this.userSig = userSig;
    }

}
