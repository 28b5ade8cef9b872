package com.zalvator.gtaskillc.bean;

/**
 * One education stage option of the course filter (courseCenter/getEducationStageList).
 */
public class CourseFilterEduBean {
    private String id;
    private String educationLevel;

    public String getId() {
        return id;
    }

    public String getEducationLevel() {
        return educationLevel;
    }
}
