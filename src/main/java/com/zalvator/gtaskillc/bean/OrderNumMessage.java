/*
 * Pairs two ints that are fixed by the constructor, though both setters let any holder change them
 * afterwards.
 */
package com.zalvator.gtaskillc.bean;

public class OrderNumMessage {

    private int courseNum;
    private int type;

    /**
     * This is the only constructor and it needs both values, so no instance exists without them.
     */
    public OrderNumMessage(int courseNum, int type) {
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
