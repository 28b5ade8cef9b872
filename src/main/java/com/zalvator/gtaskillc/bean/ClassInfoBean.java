/*
 * Holds one class record as plain mutable fields: location text, class and user codes,
 * organization identity, start and end days kept as strings, and a set of int settings for video,
 * triggers, study hours and real-name checks. No method computes, validates or converts anything.
 * Each getter returns its field and each setter overwrites it, so parsing the day and time strings
 * and giving meaning to the int codes is left to callers. Until a setter runs, String fields read
 * null and int fields read 0, which cannot be told apart from a stored 0.
 */
package com.zalvator.gtaskillc.bean;

public class ClassInfoBean {

    private int recordVideoTime; //摄像录制时长
    /**
     * Paired with recordVideoTime above, and neither is range-checked, so any int a caller sets is
     * kept as given.
     */
    private int recordVideoState; //摄像

    private String province;
    private String county;
    private String city;
    private String classCode;
    private String userCode;
    private String userName;

    /**
     * Start and end days (classEndDay is further down) are text, not dates, so comparing or
     * ordering them needs parsing first, and nothing here checks that the start comes before the
     * end.
     */
    private String classStartDay;
    private String socialCreditCode;
    /**
     * An int rather than a boolean, so any number can be stored; 0 is also what an unset bean
     * reports.
     */
    private int deletedFlag;
    /**
     * Identifier held as a String, with no uniqueness or non-null rule kept here.
     */
    private String id;
    /**
     * Both timestamps, this and createdTime below, are strings whose format this class does not
     * enforce.
     */
    private String updatedTime;
    private String classEndDay;
    private String workName;
    private String orgName;
    private String orgCode;
    private String trainClassName;
    private String createdTime;
    /**
     * The trigger pair is stored independently: setting triggerType neither changes nor checks
     * triggerValue, so callers must set both to keep them consistent.
     */
    private int triggerType;
    private int triggerValue;
    /**
     * The video and study settings that follow are ints with no named constants or bounds in this
     * class.
     */
    private int videoStartFace;
    private int videoOnHook;
    private int videoPlayRecord;
    private int studyHourLimit;
    private int realNameAuthentication;

    public String getCity() {
        return city;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getClassEndDay() {
        return classEndDay;
    }

    public String getClassStartDay() {
        return classStartDay;
    }

    public String getCounty() {
        return county;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getDeletedFlag() {
        return deletedFlag;
    }

    public String getId() {
        return id;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getProvince() {
        return province;
    }

    public int getRealNameAuthentication() {
        return realNameAuthentication;
    }

    public int getRecordVideoState() {
        return recordVideoState;
    }

    public int getRecordVideoTime() {
        return recordVideoTime;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public int getStudyHourLimit() {
        return studyHourLimit;
    }

    public String getTrainClassName() {
        return trainClassName;
    }

    public int getTriggerType() {
        return triggerType;
    }

    public int getTriggerValue() {
        return triggerValue;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public int getVideoOnHook() {
        return videoOnHook;
    }

    public int getVideoPlayRecord() {
        return videoPlayRecord;
    }

    public int getVideoStartFace() {
        return videoStartFace;
    }

    public String getWorkName() {
        return workName;
    }

    /**
     * Setters only assign, so a null argument is stored and later returned as is by the matching
     * getter.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public void setClassEndDay(String classEndDay) {
        this.classEndDay = classEndDay;
    }

    public void setClassStartDay(String classStartDay) {
        this.classStartDay = classStartDay;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDeletedFlag(int deletedFlag) {
        this.deletedFlag = deletedFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealNameAuthentication(int realNameAuthentication) {
        this.realNameAuthentication = realNameAuthentication;
    }

    public void setRecordVideoState(int recordVideoState) {
        this.recordVideoState = recordVideoState;
    }

    public void setRecordVideoTime(int recordVideoTime) {
        this.recordVideoTime = recordVideoTime;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public void setStudyHourLimit(int studyHourLimit) {
        this.studyHourLimit = studyHourLimit;
    }

    public void setTrainClassName(String trainClassName) {
        this.trainClassName = trainClassName;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }

    public void setTriggerValue(int triggerValue) {
        this.triggerValue = triggerValue;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoOnHook(int videoOnHook) {
        this.videoOnHook = videoOnHook;
    }

    public void setVideoPlayRecord(int videoPlayRecord) {
        this.videoPlayRecord = videoPlayRecord;
    }

    public void setVideoStartFace(int videoStartFace) {
        this.videoStartFace = videoStartFace;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }
}
