/*
 * Groups five String fields for one course: an image link, name, position, progress and time.
 */
package com.zalvator.gtaskillc.bean;

public class MyCourseBean {
    private String courseImgUrl;
    private String courseName;
    private String learnPosition;
    private String learningProgress;
    private String learningTime;
}
