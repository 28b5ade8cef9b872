/*
 * Holds the response returned after a live session is created, as twenty private fields, each with
 * a getter and a setter and no other logic. Fields that are never set keep Java defaults: 0 for
 * the int fields and null for the String fields. Callers therefore cannot tell an absent int from
 * a real 0.
 */
package com.zalvator.gtaskillc.tic.bean;

//创建直播后接口返回的对象
public class TicLiveCreateBean {

    /**
     * Times are kept as plain strings, so this class does no date parsing or time-zone handling.
     */
    private String createTime;
    /**
     * createUserId is a String here although LiveCreateApi.createLive takes it as an int, so
     * comparing it with the value sent needs a conversion on one side.
     */
    private String createUserId;
    private int deleteFlag;
    private String id;
    private int isExperience;
    /**
     * Holds whatever the response carries; LiveCreateApi.createLive always sends 1 for this key.
     */
    private int isFree;
    private int isPlayback;
    /**
     * liveClassId is a String here while createLive takes an int for it, the same type mismatch as
     * createUserId.
     */
    private String liveClassId;
    private String liveName;
    private String livePictureUrl;
    private int onlineCardinal;
    private int realityDuration;
    /**
     * roomId is a String, so it must be converted if some other API expects a numeric room id.
     */
    private String roomId;
    private int status;
    private int subscribeNumber;
    private String tenantId;
    private String updateTime;
    private String userId;
    private int watchNumber;
    private String watchPassword;


    /**
     * Getters return the stored references directly; Strings are immutable, so callers cannot
     * change the bean through them.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public String getId() {
        return id;
    }

    public int getIsExperience() {
        return isExperience;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getIsPlayback() {
        return isPlayback;
    }

    public String getLiveClassId() {
        return liveClassId;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getLivePictureUrl() {
        return livePictureUrl;
    }

    public int getOnlineCardinal() {
        return onlineCardinal;
    }

    public int getRealityDuration() {
        return realityDuration;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }

    public int getSubscribeNumber() {
        return subscribeNumber;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public int getWatchNumber() {
        return watchNumber;
    }

    public String getWatchPassword() {
        return watchPassword;
    }

    /**
     * Setters assign without validation, so null strings or negative counts are stored exactly as
     * given.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsExperience(int isExperience) {
        this.isExperience = isExperience;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setIsPlayback(int isPlayback) {
        this.isPlayback = isPlayback;
    }

    public void setLiveClassId(String liveClassId) {
        this.liveClassId = liveClassId;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public void setLivePictureUrl(String livePictureUrl) {
        this.livePictureUrl = livePictureUrl;
    }

    public void setOnlineCardinal(int onlineCardinal) {
        this.onlineCardinal = onlineCardinal;
    }

    public void setRealityDuration(int realityDuration) {
        this.realityDuration = realityDuration;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubscribeNumber(int subscribeNumber) {
        this.subscribeNumber = subscribeNumber;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWatchNumber(int watchNumber) {
        this.watchNumber = watchNumber;
    }

    public void setWatchPassword(String watchPassword) {
        this.watchPassword = watchPassword;
    }
}
