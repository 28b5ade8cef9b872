/*
 * Builds a two-part request body: a DataBean with the study record and a HeadersBean with device
 * and user-session values. The sample comment shows data and headers as sibling objects, and the
 * outer class only links the two. A caller fills both nested beans, attaches them with the setters
 * and then passes the whole object on. Neither part is created here, so getData and getHeaders
 * return null until their setters run.
 */
package com.zalvator.gtaskillc.bean;

public class GzjgRequestBean {
    /**
     * data : {"bizCode":"1","classCode":"","compareMode":0,"courseCode":"","recordVideoUrl":"","resCode":"","sectionCode":"","studentUserCode":"","studyPlatformCode":"","target":"1","videoStudyTime":""}
     * headers : {"deviceId":"","deviceType":"40","timestamp":"","userToken":""}
     */

    private DataBean data;
    private HeadersBean headers;

    public DataBean getData() {
        return data;
    }

    public HeadersBean getHeaders() {
        return headers;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setHeaders(HeadersBean headers) {
        this.headers = headers;
    }

    /**
     * Static nested, created on its own and attached with setData. Every code here except
     * compareMode is a String, so values such as bizCode carry digits as text, like "1".
     */
    public static class DataBean {
        /**
         * bizCode : 1
         * classCode :
         * compareMode : 0
         * courseCode :
         * recordVideoUrl :
         * resCode :
         * sectionCode :
         * studentUserCode :
         * studyPlatformCode :
         * target : 1
         * videoStudyTime :
         */

        private String bizCode;
        /**
         * The compareMode comment pairs its values with single resource, class and chapter, the
         * same levels named by resCode, classCode and sectionCode.
         */
        private String classCode;
        /**
         * 0 单资源对单资源
         * 1 班级对班级
         * 2 章节对章节
         */
        private int compareMode;
        private String courseCode;
        private String recordVideoUrl;
        private String resCode;
        private String sectionCode;
        private String studentUserCode;
        private String studyPlatformCode;
        /**
         * 课程学习等于1；考试=2
         */
        private String target;
        /**
         * Held as text, so the caller must produce whatever unit or format is expected, since this
         * class does no conversion.
         */
        private String videoStudyTime;

        public String getBizCode() {
            return bizCode;
        }

        public String getClassCode() {
            return classCode;
        }

        /**
         * Primitive int, so an unset compareMode reads 0, the single-resource mode in its field
         * comment. Class or chapter comparison must be set explicitly.
         */
        public int getCompareMode() {
            return compareMode;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public String getRecordVideoUrl() {
            return recordVideoUrl;
        }

        public String getResCode() {
            return resCode;
        }

        public String getSectionCode() {
            return sectionCode;
        }

        public String getStudentUserCode() {
            return studentUserCode;
        }

        public String getStudyPlatformCode() {
            return studyPlatformCode;
        }

        /**
         * target is a String, so the course-study and exam values from its field comment are set
         * as "1" and "2", not as numbers.
         */
        public String getTarget() {
            return target;
        }

        public String getVideoStudyTime() {
            return videoStudyTime;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public void setClassCode(String classCode) {
            this.classCode = classCode;
        }

        public void setCompareMode(int compareMode) {
            this.compareMode = compareMode;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public void setRecordVideoUrl(String recordVideoUrl) {
            this.recordVideoUrl = recordVideoUrl;
        }

        public void setResCode(String resCode) {
            this.resCode = resCode;
        }

        public void setSectionCode(String sectionCode) {
            this.sectionCode = sectionCode;
        }

        public void setStudentUserCode(String studentUserCode) {
            this.studentUserCode = studentUserCode;
        }

        public void setStudyPlatformCode(String studyPlatformCode) {
            this.studyPlatformCode = studyPlatformCode;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setVideoStudyTime(String videoStudyTime) {
            this.videoStudyTime = videoStudyTime;
        }
    }

    /**
     * Static nested holder for per-request metadata. The sample shows deviceType as "40" in String
     * form, and timestamp is also a String, so callers format the time themselves.
     */
    public static class HeadersBean {
        /**
         * deviceId :
         * deviceType : 40
         * timestamp :
         * userToken :
         */

        private String deviceId;
        private String deviceType;
        private String timestamp;
        /**
         * Stored as plain text with no checks or expiry.
         */
        private String userToken;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }
    }
}
