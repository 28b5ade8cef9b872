package com.zalvator.gtaskillc.tic.live;

/**
 * Loads of the user check.
 */
public interface CheckUserModel {
    void checkUser(String loginName, int isLivePower, String mobile, String nickName, String photo, String realName, String sex, String tenantId, String userId);
}
