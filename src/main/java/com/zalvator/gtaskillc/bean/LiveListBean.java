/*
 * Models one page of live-session listings: a list of ContentBean entries with the overall total
 * and page count. Each ContentBean describes one live session as plain fields that the class
 * stores without checks: its ids, owner and tenant, schedule, picture and synopsis, room, status
 * codes, viewer counts and watch password. Times are all kept as strings and the flag-like values
 * are ints, so callers interpret both outside this class.
 */
package com.zalvator.gtaskillc.bean;

import java.util.List;

public class LiveListBean {
    private List<ContentBean> content;
    /**
     * total is text while total_pages is an int that reads 0 when unset, so a page count of 0 may
     * mean either no pages or a missing value.
     */
    private String            total;
    private int               total_pages;

    /**
     * Hands back the stored list reference, so edits made through it change this bean; the field
     * is null until setContent runs.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public String getTotal() {
        return total;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    /**
     * Keeps the caller's list reference as it is, with no copy, so later changes to that list also
     * change this bean.
     */
    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public static class ContentBean {
        /**
         * createTime, lastUpdateTime, updateTime and the live start and end times are all Strings.
         * Ordering them or working out a duration therefore needs parsing with a format this class
         * does not define.
         */
        private String createTime;
        private String createUserId;
        /**
         * The only numeric id. createUserId, liveClassId, roomId, tenantId and userId are Strings,
         * so comparing ids across these fields needs a conversion.
         */
        private int    id;
        private String idPath;
        /**
         * isExperience, isFree and isPlayback are int codes rather than booleans. The meaning of
         * each value is not defined here, and each reads 0 when unset.
         */
        private int    isExperience;
        private int    isFree;
        private int    isPlayback;
        private String lastUpdateTime;
        private String liveClassId;
        private String liveEndTime;
        private String liveName;
        private String livePictureUrl;
        private String liveStartTime;
        private String liveSynopsis;
        /**
         * loginName, nickName and photo are stored alongside userId without any check that they
         * match it.
         */
        private String loginName;
        private String nickName;
        /**
         * onlineCardinal, subscribeNumber and watchNumber are plain ints that default to 0, so a
         * missing count and a real zero look the same.
         */
        private int    onlineCardinal;
        private String photo;
        private String roomId;
        /**
         * roomStatus and status are separate int codes, and this class never links or checks one
         * against the other.
         */
        private int    roomStatus;
        private int    status;
        private int    subscribeNumber;
        /**
         * A single tenant id held as a String; LiveWatchStudentRequest takes a list of these.
         */
        private String tenantId;
        private String updateTime;
        private String updateUserId;
        private String userId;
        private int    watchNumber;
        /**
         * Returned as stored by getWatchPassword, and null when no password was set.
         */
        private String watchPassword;
        /**
         * Planned and actual length of the live, in minutes.
         */
        private String liveTimeLong;
        private String actualLiveTimeLong;

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public int getId() {
            return id;
        }

        public String getIdPath() {
            return idPath;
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

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getLiveClassId() {
            return liveClassId;
        }

        public String getLiveEndTime() {
            return liveEndTime;
        }

        public String getLiveName() {
            return liveName;
        }

        public String getLivePictureUrl() {
            return livePictureUrl;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }

        public String getLiveSynopsis() {
            return liveSynopsis;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getNickName() {
            return nickName;
        }

        public int getOnlineCardinal() {
            return onlineCardinal;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getRoomStatus() {
            return roomStatus;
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

        public String getUpdateUserId() {
            return updateUserId;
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

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdPath(String idPath) {
            this.idPath = idPath;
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

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setLiveClassId(String liveClassId) {
            this.liveClassId = liveClassId;
        }

        public void setLiveEndTime(String liveEndTime) {
            this.liveEndTime = liveEndTime;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public void setLivePictureUrl(String livePictureUrl) {
            this.livePictureUrl = livePictureUrl;
        }

        public void setLiveStartTime(String liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public void setLiveSynopsis(String liveSynopsis) {
            this.liveSynopsis = liveSynopsis;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOnlineCardinal(int onlineCardinal) {
            this.onlineCardinal = onlineCardinal;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setRoomStatus(int roomStatus) {
            this.roomStatus = roomStatus;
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

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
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

        /**
         * liveTimeLong and actualLiveTimeLong have getters only. No method in this class writes
         * them, so they stay null unless something assigns the fields directly.
         */
        public String getLiveTimeLong() {
            return liveTimeLong;
        }

        public String getActualLiveTimeLong() {
            return actualLiveTimeLong;
        }
    }
}
