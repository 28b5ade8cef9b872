/*
 * Holds five strings: the open platform's code and name, a class code, a student user code and an
 * accept token. It has no logic, and each getter returns the last value set, or null.
 */
package com.zalvator.gtaskillc.bean;

public class GzjgInfoBean {
    /**
     * 开放平台code
     */
    private String studyPlatformCode;
    /**
     * 开放平台名称
     */
    private String studyPlatformName;

    /**
     * cID
     */
    private String classCode;
    /**
     * uID
     */
    private String studentUserCode;
    /**
     * accept_token
     */
    private String acceptToken;

    /**
     * Returns the token exactly as stored; nothing here checks or expires it.
     */
    public String getAcceptToken() {
        return acceptToken;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getStudentUserCode() {
        return studentUserCode;
    }

    public String getStudyPlatformCode() {
        return studyPlatformCode;
    }

    public String getStudyPlatformName() {
        return studyPlatformName;
    }

    public void setAcceptToken(String acceptToken) {
        this.acceptToken = acceptToken;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public void setStudentUserCode(String studentUserCode) {
        this.studentUserCode = studentUserCode;
    }

    public void setStudyPlatformCode(String studyPlatformCode) {
        this.studyPlatformCode = studyPlatformCode;
    }

    public void setStudyPlatformName(String studyPlatformName) {
        this.studyPlatformName = studyPlatformName;
    }
}
