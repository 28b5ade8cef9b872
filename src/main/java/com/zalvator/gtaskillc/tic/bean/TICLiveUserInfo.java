package com.zalvator.gtaskillc.tic.bean;

/**
 * A room member as the room screen shows it.
 */
public class TICLiveUserInfo {
    public String userId;
    public String userName;
    public String userAvatar;
}
