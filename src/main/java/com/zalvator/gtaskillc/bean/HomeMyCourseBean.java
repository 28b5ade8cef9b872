/*
 * Holds one course entry with the id and name of its latest resource, a count of learned resources
 * and a video count. It implements Serializable without declaring a serialVersionUID. The runtime
 * therefore computes one from the class shape, and adding or removing fields changes it.
 */
package com.zalvator.gtaskillc.bean;

import java.io.Serializable;

public class HomeMyCourseBean implements Serializable {

    /**
     * courseCoverUrl :
     * courseId :
     * courseName :
     * latestResourceId :
     * latestResourceName :
     * learnResourceTotal :
     * learningDate :
     * videoCount : 0
     */

    private String courseCoverUrl;
    private String courseId;
    private String courseName;
    /**
     * latestResourceId and latestResourceName are set independently, so one can be null while the
     * other is not.
     */
    private String latestResourceId;
    private String latestResourceName;
    /**
     * learnResourceTotal and videoCount are ints, so either reads 0 when unset. The sample gives
     * videoCount as 0, so a zero cannot be taken as a missing value.
     */
    private int learnResourceTotal;
    private String learningDate;
    private int videoCount;

    public String getCourseCoverUrl() {
        return courseCoverUrl;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getLatestResourceId() {
        return latestResourceId;
    }

    public String getLatestResourceName() {
        return latestResourceName;
    }

    public int getLearnResourceTotal() {
        return learnResourceTotal;
    }

    public String getLearningDate() {
        return learningDate;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setCourseCoverUrl(String courseCoverUrl) {
        this.courseCoverUrl = courseCoverUrl;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setLatestResourceId(String latestResourceId) {
        this.latestResourceId = latestResourceId;
    }

    public void setLatestResourceName(String latestResourceName) {
        this.latestResourceName = latestResourceName;
    }

    public void setLearnResourceTotal(int learnResourceTotal) {
        this.learnResourceTotal = learnResourceTotal;
    }

    public void setLearningDate(String learningDate) {
        this.learningDate = learningDate;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }
}
