/*
 * Carries a course count together with an int type code. Both are set by the constructor, can be
 * changed later, and get no meaning or range here.
 */
package com.zalvator.gtaskillc.bean;

public class CourseNumMessage {
    private int courseNum;
    private int type;

    public CourseNumMessage(int courseNum, int type) {
        this.courseNum = courseNum;
        this.type = type;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public int getType() {
        return type;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void setType(int type) {
        this.type = type;
    }
}
